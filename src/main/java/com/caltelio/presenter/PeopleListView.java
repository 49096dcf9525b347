/*
 * Contract for requesting a paged list by member phone.
 */
package com.caltelio.presenter;

public interface PeopleListView {
    
    void requestPeopleListInfo(String memberPhone,String pageNo,String pageSize);


}
