/*
 * Callback pair for one request: success delivers a PDBeans result, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.repository.bean.PDBeans;

public interface ZskPDModle {

    void onCallSuccess(PDBeans serchBeans);

    void onCallError(String errorCode);
}
