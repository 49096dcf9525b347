/*
 * Declares one callback that hands a page type, project id, title and request list to an
 * implementer.
 */
package com.caltelio.presenter;

import com.caltelio.bean.requestData;

import java.util.List;

public interface Host2View {
    void requestCallAndSMS(String releasePageType, String projectId, String requestTitle, List<requestData> requestDataList);
}
