package com.caltelio.model;

import com.caltelio.bean.AddressBookBean;

/**
 * Callback pair: success delivers an AddressBookBean, failure an error message string.
 */
public interface AddressBookModle {

    void onSuccess(AddressBookBean bean);

    void onError(String errorMsg);
}
