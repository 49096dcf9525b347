/*
 * Offers two card-opening paths and starts the first step of the chosen one. Both choices store
 * STARCER_TYPE "2" and CERTIFERTYPE "1001" in preferences before starting
 * ResponsibleFirstStepOneActivity or ResponsibleSecondStepOneActivity, and the back image closes
 * the screen with a slide animation.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

public class ResponsibleBridgeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llFirstopencard;
    private LinearLayout llSecondopencard;
    private ImageView imgBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsible_bridge);
        // Lays the content under the status bar through setOverlay, then passes false to
        // setStatusBarMode to choose the status bar style.
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        initView();
        initListener();
    }

    private void initView(){
        imgBack = (ImageView) this.findViewById(R.id.tv_back);
        llFirstopencard = (LinearLayout) this.findViewById(R.id.ll_first_open_card);
        llSecondopencard = (LinearLayout) this.findViewById(R.id.ll_second_open_card);
    }

    private void initListener(){
        imgBack.setOnClickListener(this);
        llFirstopencard.setOnClickListener(this);
        llSecondopencard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Closes with the same left and right slide pair that ProjectsManagerActivity uses for
            // its back button.
            case R.id.tv_back:
                this.finish();
                this.overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            // Both entries write the same two preference values and differ only in the activity
            // started; the values are stored before that activity starts, so they are already in
            // place when it opens.
            case R.id.ll_first_open_card:
                PreferencesUtils.putSharePre(this, "STARCER_TYPE", "2");
                PreferencesUtils.putSharePre(this, "CERTIFERTYPE", "1001");
                SysUtils.startActivity(this, ResponsibleFirstStepOneActivity.class);
                break;
            case R.id.ll_second_open_card:
                PreferencesUtils.putSharePre(this, "STARCER_TYPE", "2");
                PreferencesUtils.putSharePre(this, "CERTIFERTYPE", "1001");
                SysUtils.startActivity(this, ResponsibleSecondStepOneActivity.class);
                break;
        }
    }
}
