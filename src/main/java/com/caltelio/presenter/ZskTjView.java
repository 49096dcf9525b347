/*
 * Contract for one paged request taking an id, page number and page size.
 */
package com.caltelio.presenter;

public interface ZskTjView {
    void requestCallAndSMS(String id, String pageNo, String pageSize);

}
