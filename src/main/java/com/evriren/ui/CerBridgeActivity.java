/*
 * Opens IndexActivity and finishes at once, with no layout of its own, writing preferences along
 * the way. Both branches set STARCER_TYPE to "1" and CERTIFERTYPE to "1003". Only a stored
 * LOGIN_TYPE of "1003" also sets operator_type to an empty string.
 */
package com.evriren.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;

public class CerBridgeActivity extends Activity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = PreferencesUtils.getSharePreStr(this,"LOGIN_TYPE");
        if (type.equals("1003")){
            SysUtils.startActivity(this,IndexActivity.class);
            PreferencesUtils.putSharePre(this,"operator_type","");
            PreferencesUtils.putSharePre(this,"STARCER_TYPE","1");
            PreferencesUtils.putSharePre(this,"CERTIFERTYPE","1003");
        }else{
            SysUtils.startActivity(this,IndexActivity.class);
            PreferencesUtils.putSharePre(this,"STARCER_TYPE","1");
            PreferencesUtils.putSharePre(this,"CERTIFERTYPE","1003");
        }
        finish();
    }
}
