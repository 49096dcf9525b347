/*
 * Shows the home screen, reads the stored login type and user id before building the views, and
 * wires the back, certification, search and upgrade entries to one click handler. The back entry
 * finishes the screen with a slide-out animation, and the search entry opens
 * CerSearchInfoActivity. The certification entry opens CerStepOneActivity and stores two
 * preference values in the same click.
 */
package com.evriren.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.certif.CerSearchInfoActivity;
import com.evriren.ui.certif.CerStepOneActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;

/**
 * 首页
 */
public class IndexActivity extends BaseActivity implements  View.OnClickListener{

    private LinearLayout left_top_back, index_cer_btn, index_search_btn, home_btn, l_upgrade;

    private String login_type = "";
    private String user_id = "";

    @Override
    @TargetApi(23)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        setDefaultStatusBarColor();
        // Must run before initView, which reads login_type to set the upgrade entry's visibility.
        getPreShareString();
        initView();
    }

    /**
     * 获取用户信息
     */
    private void getPreShareString() {
        login_type = PreferencesUtils.getSharePreStr(this, "LOGIN_TYPE");
        user_id = PreferencesUtils.getSharePreStr(this, "STAR_USER_ID");
    }

    public void initView() {
        index_cer_btn = (LinearLayout) findViewById(R.id.index_cer_btn);
        index_search_btn = (LinearLayout) findViewById(R.id.index_search_btn);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        left_top_back.setOnClickListener(this);
        l_upgrade = (LinearLayout) findViewById(R.id.l_upgrade);
        home_btn = (LinearLayout) findViewById(R.id.home_btn);
        index_cer_btn.setOnClickListener(this);
        index_search_btn.setOnClickListener(this);
        l_upgrade.setOnClickListener(this);
        // The upgrade entry is shown only when the stored LOGIN_TYPE equals "1004" and is hidden
        // for every other value.
        if (login_type.equals("1004")){
            l_upgrade.setVisibility(View.VISIBLE);
        }else {
            l_upgrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_back:
                finish();//销毁当前activity
                // Called right after finish so the closing screen uses these slide animations
                // instead of the default transition.
                this.overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);//回退动画
                break;
            case R.id.index_cer_btn:
                SysUtils.startActivity(this, CerStepOneActivity.class);
                // STARCER_TYPE is set to "1" and CERTIFERTYPE to "1003" each time this entry is
                // tapped, overwriting earlier values.
                PreferencesUtils.putSharePre(this, "STARCER_TYPE", "1");
                PreferencesUtils.putSharePre(this, "CERTIFERTYPE", "1003");
                break;
            case R.id.index_search_btn:
                SysUtils.startActivity(this, CerSearchInfoActivity.class);
                break;
            default:
                break;
        }
    }
}
