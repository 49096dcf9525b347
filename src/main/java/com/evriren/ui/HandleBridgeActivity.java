/*
 * Acts as a pass-through screen with no layout of its own: it launches CerStepOneActivity, stores
 * two certification-type preference values and finishes at once.
 */
package com.evriren.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evriren.ui.certif.CerStepOneActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;

/**
 * 跳转到认证第一步，并保存认证类型
 */
public class HandleBridgeActivity extends Activity {
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUtils.startActivity(this, CerStepOneActivity.class);
        PreferencesUtils.putSharePre(this, "STARCER_TYPE", "3");
        PreferencesUtils.putSharePre(this, "CERTIFERTYPE", "1002");
        // Finishing inside onCreate keeps this bridge off the back stack.
        finish();
    }
}
