/*
 * Contract for requesting one member's record by phone number.
 */
package com.caltelio.presenter;

public interface PeopleView {
    
    void requestPeopleInfo(String memberPhone);

   
}
