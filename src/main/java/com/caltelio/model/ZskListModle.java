/*
 * Callback pair for one request: success delivers ZskListInfosBeans, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.ZskListInfosBeans;

public interface ZskListModle {

    void onCallSuccess(ZskListInfosBeans listInfosBeans);

    void onCallError(String errorCode);
}
