/*
 * Shows a menu for filing attendance reports, with entries for travel, leave, overtime and card
 * punching. Each entry opens its own activity through SysUtils.startActivity. ButterKnife
 * annotations wire the views and clicks instead of findViewById, and a single handler branches on
 * the view id.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltelio.view.activity.PunchTheClockActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.view.IotRelativeLayout;

/**
 * 员工提报考勤界面
 */

public class AttendanceReportActivity extends BaseActivity {

     /**
      * ButterKnife fills these fields at bind time, so they must stay non-private, and they are
      * null before ButterKnife.bind runs.
      */
     @BindView(R.id.iot_back)
     IotRelativeLayout iotBack;
     @BindView(R.id.ll_travel)
     LinearLayout llTravel;
     @BindView(R.id.ll_leave)
     LinearLayout llLeave;
     @BindView(R.id.ll_overtime)
     LinearLayout llOvertime;
     @BindView(R.id.ll_patchcard)
     LinearLayout llPatchcard;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_attendance_report);
          // Must come after setContentView because binding looks up the bound ids in the inflated
          // layout; called earlier, the required views would be missing and binding would fail.
          ButterKnife.bind(this);
          StatusBarCompat.setOverlay(this, true);
          StatusBarModeUtil.setStatusBarMode(this, false);
     }

     /**
      * This id list attaches the click handler to all five views, so a new entry needs both an id
      * here and a case below.
      */
     @OnClick({R.id.iot_back, R.id.ll_travel, R.id.ll_leave, R.id.ll_overtime, R.id.ll_patchcard})
     public void onViewClicked(View view) {
          switch (view.getId()) {
               case R.id.iot_back:
                    finish();
                    overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                    break;
               case R.id.ll_travel:
                    SysUtils.startActivity(this, BusinessTravelActivity.class);
                    break;
               case R.id.ll_leave:
                    SysUtils.startActivity(this, LeaveActivity.class);
                    break;
               case R.id.ll_overtime:
                    SysUtils.startActivity(this, OverTimeActivity.class);
                    break;
               case R.id.ll_patchcard:
                    SysUtils.startActivity(this, PunchTheClockActivity.class);
                    break;
          }
     }
}
