package com.caltelio.model;

import com.caltelio.bean.ProdectOrdeterDetailsBean;

/**
 * Callback pair: success delivers a ProdectOrdeterDetailsBean, failure an error message string.
 */
public interface Product_OrderDetails_Modle {

    void onCallSuccess(ProdectOrdeterDetailsBean bean);

    void onCallError(String errorMsg);
}
