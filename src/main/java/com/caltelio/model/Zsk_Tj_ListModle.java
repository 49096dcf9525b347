/*
 * Callback pair for one request: success delivers Zsk_Tj_Beans, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.Zsk_Tj_Beans;

public interface Zsk_Tj_ListModle {

    void onCallSuccess(Zsk_Tj_Beans listInfosBeans);

    void onCallError(String errorCode);
}
