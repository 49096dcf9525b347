/*
 * Contract for requesting one filtered page of pool members, with every argument passed as a
 * string.
 */
package com.caltelio.presenter;

public interface PoolFragmentView {

    void requestListPool(String expertId, String projectId, String pageNo, String pageSize, String searchText,
                         String province, String showType);


}
