/*
 * Lets the operator pick one of two card-opening flows: the first option starts
 * OperatorOpencardFirstActivity and the second starts OperatorOpencardSecondActivity. The back
 * arrow closes this screen. All three views use the activity as their click listener, and onClick
 * dispatches on the view ID.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

/**
 * Titile: OperatorSyncChooseActiviy
 * Description: 开卡方式选择界面
 */
public class OperatorSyncChooseActiviy extends BaseActivity {

    private ImageView imgBack;
    private LinearLayout llFirstopencard, llSecondopencard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_sync_choose);
        StatusBarCompat.setOverlay(this, true);//第二个参数表示是否悬浮于状态栏之上
        StatusBarModeUtil.setStatusBarMode(this, false);
        initView();
        initListener();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        llFirstopencard = (LinearLayout) findViewById(R.id.ll_first_open_card);
        llSecondopencard = (LinearLayout) findViewById(R.id.ll_second_open_card);
    }

    /**
     * initView must run first, because these views are the ones it looked up. onClick matches on
     * their IDs.
     */
    private void initListener() {
        imgBack.setOnClickListener(this);
        llFirstopencard.setOnClickListener(this);
        llSecondopencard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
            // The two option branches do not call finish() themselves; only the back arrow ends
            // this screen here.
            case R.id.ll_first_open_card:
                SysUtils.startActivity(OperatorSyncChooseActiviy.this, OperatorOpencardFirstActivity.class);
                break;
            case R.id.ll_second_open_card:
                SysUtils.startActivity(OperatorSyncChooseActiviy.this, OperatorOpencardSecondActivity.class);
                break;
        }
    }
}
