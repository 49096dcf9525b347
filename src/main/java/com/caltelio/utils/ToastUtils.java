package com.caltelio.utils;

import android.content.Context;

import com.evriren.util.ToastUtil;

/**
 * Short toasts; the same as ToastUtil.showToast.
 */
public class ToastUtils {

    public static void showTextToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
