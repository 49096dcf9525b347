/*
 * Contract for requesting a project's expert-pool summary by project id and display type.
 */
package com.caltelio.presenter;

public interface PoolView {

    void requestPool(String projectId, String showType);


}
