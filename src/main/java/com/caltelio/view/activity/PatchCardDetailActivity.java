/*
 * Shows one clock-in record, chosen by the patchCardId extra of the launching intent. onCreate
 * reads that id, binds the views, styles the status bar, and then calls initData. initData hands
 * the id to a presenter whose success callback fills the type, time and remark views.
 */
package com.caltelio.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltelio.bean.PatchCardDetailsBeans;
import com.caltelio.model.PatchCard_details_Modle;
import com.caltelio.presenter.PatchCard_detail_Presenter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

public class PatchCardDetailActivity extends com.evriren.ui.base.BaseActivity {
    private static final String TAG = "OverDetailActivity";
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.menu_title)
    TextView menu_title;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private String patchCardId;
    @BindView(R.id.ll_patchCardRemake)
    LinearLayout ll_patchCardRemake;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patchcard_detail);
        try {
            // getStringExtra returns null when the extra is absent, and that null is passed as-is
            // to the presenter in initData.
            patchCardId = getIntent().getStringExtra("patchCardId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding has to run before initData and before the title is set below, because every
        // @BindView field stays null until it does.
        ButterKnife.bind(this);
        //设置状态栏透明
        StatusBarCompat.setOverlay(this, true);
        //设置状态栏深色浅色模式
        StatusBarModeUtil.setStatusBarMode(this, false);
        initData();

        menu_title.setText("打卡详情");
    }

    private void initData() {
        PatchCard_detail_Presenter jb_detail_presenter = new PatchCard_detail_Presenter(this, new PatchCard_details_Modle() {
            @Override
            public void onCallSuccess(PatchCardDetailsBeans mPoolBean) {
                // updateTime is shown in tvStartTime and the remark in tv_end_time, so these field
                // names do not describe what the views show.
                tvLeaveType.setText(mPoolBean.re_value.patchInfo.patchCardType);
                tvStartTime.setText(mPoolBean.re_value.patchInfo.updateTime);
                tv_end_time.setText(mPoolBean.re_value.patchInfo.patchCardRemake);
                // TextUtils.isEmpty treats null and "" alike, so the remark row is visible only
                // when the remark has at least one character.
                if (!TextUtils.isEmpty(mPoolBean.re_value.patchInfo.patchCardRemake)){
                    ll_patchCardRemake.setVisibility(View.VISIBLE);
                }else{
                    ll_patchCardRemake.setVisibility(View.GONE);
                }
                // Putting the literal first keeps a null type from throwing; any value other than
                // "1", null included, picks the second label.
                if ("1".equals(mPoolBean.re_value.patchInfo.type)) {
                    tv_type.setText("打卡时间");
                } else {
                    tv_type.setText("补卡时间");
                }


            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        jb_detail_presenter.requestCallAndSMS(patchCardId);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
        // Called right after finish so that this slide pair replaces the default exit animation.
        overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
    }


}
