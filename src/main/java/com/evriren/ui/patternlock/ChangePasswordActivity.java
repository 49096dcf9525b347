/*
 * Checks the user's current pattern before letting them set a new one. onCreate loads the saved
 * pattern from shared preferences under "NINELOCKPASSWORD" and registers this activity as the lock
 * layout's listener. When a drawing of at least five points matches, onFinish opens
 * NineSettingPActivity and closes this screen; otherwise it marks the drawn points as errors. The
 * back bar closes the screen with a slide animation.
 */
package com.evriren.ui.patternlock;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;

public class ChangePasswordActivity extends BaseActivity implements PatternLockLayout.OnPatternStateListener {
    private TextView tvInfo;
    private PatternLockLayout lockLayout;
    private LinearLayout nine_title, l_left_top_back;
    private String nineLockPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_lock);
        setDefaultStatusBarColor();
        tvInfo = (TextView) findViewById(R.id.txt_patternlock_info);
        tvInfo.setText("请输入原手势密码");
        lockLayout = (PatternLockLayout) findViewById(R.id.layout_lock);
        lockLayout.setOnPatternStateListener(this);
        nine_title = (LinearLayout) findViewById(R.id.nine_title);
        nine_title.setVisibility(View.VISIBLE);
        l_left_top_back = (LinearLayout) findViewById(R.id.l_left_top_back);
        // Passing this as the click listener sends taps to onClick below, which calls
        // BaseActivity's onClick first.
        l_left_top_back.setOnClickListener(this);
        nineLockPassword = PreferencesUtils.getSharePreStr(getApplicationContext(), "NINELOCKPASSWORD");
    }

    @Override
    public void onFinish(String password, int sizeOfPoints) {
        // Short patterns are rejected before any comparison, so they are never checked against the
        // saved pattern.
        if (sizeOfPoints < 5) {
            tvInfo.setText("请连接至少5个点");
            lockLayout.setAllSelectedPointsError();
        } else {
            if (!password.equals(nineLockPassword)) {
                tvInfo.setText("图案密码错误");
                lockLayout.setAllSelectedPointsError();

            } else {
                tvInfo.setText("图案正确");
                // Finishing after the launch keeps this check screen off the back stack, so going
                // back from the setting screen does not return here.
                SysUtils.startActivity(this, NineSettingPActivity.class);
                finish();
            }
        }
    }
    @Override
    public void onReset() {
        tvInfo.setText("图案密码错误，请重新绘制");
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.l_left_top_back://返回
                finish();
                // Called after finish so the closing transition uses these slide animations
                // instead of the default one.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;

            default:
                break;
        }
    }

}
