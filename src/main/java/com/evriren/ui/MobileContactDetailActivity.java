/*
 * Shows the contact detail screen: onCreate loads the layout, applies the default status bar
 * colour, sets the title text and wires the back area to onClick.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;

/**
 * 通讯录联系人详情页
 */
public class MobileContactDetailActivity extends BaseActivity {
    private LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contact_detail);
        setDefaultStatusBarColor();

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.contact_detail));
        llBack = findViewById(R.id.left_top_back);

        initListener();
    }

    private void initListener() {
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                // Back closes the screen with the same slide-right transition the other pages use.
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            default:
                break;
        }
    }
}
