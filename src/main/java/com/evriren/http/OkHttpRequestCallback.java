/*
 * Reports a request's outcome as either a result string or an error string.
 */
package com.evriren.http;

public interface OkHttpRequestCallback {

    //请求成功
    void onSuccess(String result);

    //请求失败
    void onFailure(String error);
}
