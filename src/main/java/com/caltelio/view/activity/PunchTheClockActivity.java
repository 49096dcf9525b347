/*
 * Shows the signed-in user's attendance screen: the profile from shared preferences, the day's
 * start and end times, and morning and afternoon punch panels whose visibility follows the list of
 * today's records. requestData loads the profile and then calls requestPunchTheClockData, whose
 * success handler stores startTime and endTime and passes the record list to setUI. Tapping a
 * punch panel sets patchCardTimeType and calls requestMorningData, which reloads the records when
 * the server answers with code "0". Tapping a make-up link opens ApplyPunchTheClockActivity for a
 * result, and a result code of 1 triggers the same reload. While the screen is resumed, a Handler
 * updates both clock labels once a second.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.PunchTheClockBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.DkBkModle;
import com.caltelio.model.PunchTheClockModle;
import com.caltelio.presenter.DkBkPresenter;
import com.caltelio.presenter.PunchTheClockPresenter;
import com.caltelio.utils.DataAndTitlUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.caltelio.utils.gpsutils.GPSLocationManager;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class PunchTheClockActivity extends BaseActivity {
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_not_image)
    TextView tv_not_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_right_time)
    TextView tv_right_time;
    @BindView(R.id.iv_p_imageView)
    RoundedImageView iv_p_imageView;

    @BindView(R.id.rl_morning)
    RelativeLayout rl_morning;
    @BindView(R.id.tv_morning_time)
    TextView tv_morning_time;
    @BindView(R.id.ll_morning_desc)
    LinearLayout ll_morning_desc;
    @BindView(R.id.tv_morning_ok_time)
    TextView tv_morning_ok_time;
    @BindView(R.id.tv_morning_patchCardType)
    TextView tv_morning_patchCardType;
    @BindView(R.id.tv_morning_patchCardRemake)
    TextView tv_morning_patchCardRemake;
    @BindView(R.id.tv_morning_state)
    TextView tv_morning_state;
    @BindView(R.id.ll_morning_bk)
    LinearLayout ll_morning_bk;

    @BindView(R.id.ll_afternoon_desc)
    LinearLayout ll_afternoon_desc;
    @BindView(R.id.tv_afternoon_ok_time)
    TextView tv_afternoon_ok_time;
    @BindView(R.id.tv_afternoon_state)
    TextView tv_afternoon_state;
    @BindView(R.id.ll_afternoon_bk)
    LinearLayout ll_afternoon_bk;
    @BindView(R.id.rl_afternoon)
    RelativeLayout rl_afternoon;
    @BindView(R.id.tv_afternoon_time)
    TextView tv_afternoon_time;
    @BindView(R.id.tv_afternoon_patchCardType)
    TextView tv_afternoon_patchCardType;
    @BindView(R.id.tv_afternoon_patchCardRemake)
    TextView tv_afternoon_patchCardRemake;

    private String phoneNum;
    private String name;
    private String fileUrl;
    /**
     * Created in initView and shown before each punch request; only the callbacks of
     * requestMorningData dismiss it, so initView must have run before any panel is tapped.
     */
    private Dialog logingDialog;
    private GPSLocationManager gpsLocationManager;

    // 时间相关
    private static final int msgKey1 = 1;
    /**
     * msgKey1 drives tv_morning_time and msgKey2 drives tv_afternoon_time; because they are
     * separate message codes, each chain can be removed on its own.
     */
    private static final int msgKey2 = 2;
    /**
     * Each message rewrites its label with the current time string and posts itself again 1000 ms
     * later, so one send starts an endless 1 s tick that only removeMessages in onPause stops. The
     * Handler is built with the looper of the thread that creates the activity, so these callbacks
     * run where setText is allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgKey1:
                    tv_morning_time.setText(DataAndTitlUtils.getSFFFFF());
                    mHandler.sendEmptyMessageDelayed(msgKey1, 1000);
                    break;
                case msgKey2:
                    tv_afternoon_time.setText(DataAndTitlUtils.getSFFFFF());
                    mHandler.sendEmptyMessageDelayed(msgKey2, 1000);
                    break;
            }
        }
    };

    /**
     * Passed as the "time" extra to the apply screen, startTime from the morning link and endTime
     * from the afternoon link.
     */
    private String startTime;
    private String endTime;
    /**
     * Sent unchanged as the coordinates of every punch request; nothing in this class reassigns
     * them.
     */
    private String longitude = "118.76473131";
    private String latitude = "32.04545552";
    /**
     * Set by the tapped panel just before requestMorningData reads it; patchCardRemake is never
     * changed here, so punches from this screen send an empty remark.
     */
    private String patchCardTimeType = "";
    private String patchCardRemake = "";

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_punch_the_clock;
    }


    @Override
    public void initView() {
        tvMiddle.setText("打卡");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("打卡记录");
        // Fills the morning clock at once, because the Handler's first tick only arrives a second
        // after onResume.
        tv_morning_time.setText(DataAndTitlUtils.getSFFFFF());
        logingDialog = DialogUtils.createLogingDialog(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts both tick chains. onPause removes them, so each resume begins one chain per key
        // instead of adding a second chain to one that is already running.
        mHandler.sendEmptyMessageDelayed(msgKey1, 1000);
        mHandler.sendEmptyMessageDelayed(msgKey2, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(msgKey1);
        mHandler.removeMessages(msgKey2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestData() {
        // The phone number read here is also the identifier sent with every request below, so it
        // must be loaded before those requests run.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        name = PreferencesUtils.getSharePreStr(this, "STAR_LOGIN_NAME");
        fileUrl = PreferencesUtils.getSharePreStr(this, "STAR_FILE_URL");
        tv_right_time.setText(DataAndTitlUtils.getBkTime(""));
        tv_name.setText(name);
        tv_phone.setText(phoneNum);
        // Only an exactly empty URL shows the name as a text avatar. Any other value, null
        // included, goes to Glide, which shows user_avatar while loading and on error.
        if ("".equals(fileUrl)) {
            tv_not_image.setVisibility(View.VISIBLE);
            tv_not_image.setText(name);
        } else {
            tv_not_image.setVisibility(View.GONE);
            Glide.with(this)
                    .load(fileUrl)
                    .asBitmap()
                    .placeholder(R.drawable.user_avatar)
                    .error(R.drawable.user_avatar)
                    .into(iv_p_imageView);
        }

        // Runs after phoneNum is read because the request sends it.
        requestPunchTheClockData();

    }

    /**
     * Loads the scheduled times and today's records. startTime and endTime stay null until the
     * first success and feed the apply screen's "time" extra. On error only a toast is shown.
     */
    private void requestPunchTheClockData() {
        PunchTheClockPresenter punchTheClockPresenter = new PunchTheClockPresenter(this, new PunchTheClockModle() {
            @Override
            public void onCallSuccess(PunchTheClockBean mPoolBean) {
                startTime = mPoolBean.re_value.startTime;
                endTime = mPoolBean.re_value.endTime;
                tv_time1.setText("上班时间" + mPoolBean.re_value.startTime);
                tv_time2.setText("下班时间" + mPoolBean.re_value.endTime);
                // setUI changes only the views its branch touches, so visibility set by an earlier
                // load stays in effect.
                setUI(mPoolBean.re_value.patchCardList);
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(PunchTheClockActivity.this, "网络异常!稍后重试");
            }
        });
        punchTheClockPresenter.requestCallAndSMS(phoneNum);
    }

    /**
     * PunchTheClockActivity_ViewBinding attaches the listeners for these six ids and forwards each
     * click here with the clicked view.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.ll_morning_bk, R.id.rl_morning, R.id.ll_afternoon_bk, R.id.rl_afternoon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_morning_bk:
                // Both apply launches share request code 1; onActivityResult reloads on it without
                // telling the morning launch from the afternoon one.
                Intent i = new Intent(this, ApplyPunchTheClockActivity.class);
                i.putExtra("day", "1");
                i.putExtra("time", startTime);
                startActivityForResult(i, 1);
                break;
            case R.id.rl_morning:
                // The card type is set before the call because requestMorningData reads the field,
                // not a parameter.
                logingDialog.show();
                patchCardTimeType = "上午上班卡";
                requestMorningData();
                break;
            case R.id.ll_afternoon_bk:
                Intent i1 = new Intent(this, ApplyPunchTheClockActivity.class);
                i1.putExtra("day", "2");
                i1.putExtra("time", endTime);
                startActivityForResult(i1, 1);
                break;
            case R.id.rl_afternoon:
                logingDialog.show();
                patchCardTimeType = "下午下班卡";
                // The afternoon panel reuses the same request; only patchCardTimeType differs.
                requestMorningData();
                break;
            case R.id.tv_right:
                Intent i2 = new Intent(this, PunchTheClockAllActivity.class);
                startActivity(i2);
                break;
        }
    }

    /**
     * Sends one punch with the current patchCardTimeType, the fixed coordinates, a literal "1" and
     * the empty remark. On either outcome it shows a toast and closes the loading dialog.
     */
    private void requestMorningData() {

        DkBkPresenter dkBkPresenter = new DkBkPresenter(this, new DkBkModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // Only re_code "0" reloads today's records. Any other code leaves the panels
                // unchanged, while the server's re_msg is still shown.
                if ("0".equals(mPoolBean.re_code)) {
                    requestPunchTheClockData();
                }
                ToastUtils.showTextToast(PunchTheClockActivity.this, mPoolBean.re_msg);

                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(PunchTheClockActivity.this, "网络异常!稍后重试");
                logingDialog.dismiss();
            }
        });
        dkBkPresenter.requestCallAndSMS(phoneNum, patchCardTimeType, longitude, latitude, "1", patchCardRemake, "");
    }

    /**
     * Chooses the layout by how many records came back. With 0 it shows the morning make-up link.
     * With 1 it hides the morning punch panel, shows the afternoon one, and fills the morning
     * details if that record is the morning card. With 2 it shows both detail blocks and hides
     * both punch panels. Any other size changes nothing. Example: one "上午上班卡" record of type "1"
     * fills the morning details with a 打卡时间 line and leaves the afternoon panel ready to tap.
     */
    public void setUI(List<PunchTheClockBean.ReValueBean.PatchCardListBean> li) {
        if (li.size() == 0) {
            ll_morning_bk.setVisibility(View.VISIBLE);
        } else if (li.size() == 1) {
            rl_afternoon.setVisibility(View.VISIBLE);
            rl_morning.setVisibility(View.GONE);
            for (int i = 0; i < li.size(); i++) {
                if ("上午上班卡".equals(li.get(i).patchCardType)) {
                    ll_morning_desc.setVisibility(View.VISIBLE);
                    tv_morning_patchCardType.setText(li.get(i).patchCardType);
                    // Type "2" marks a make-up record, shown with its remark and a make-up time
                    // label. Other types show only the punch time and leave the remark view as it
                    // was.
                    if ("2".equals(li.get(i).type)) {
                        tv_morning_patchCardRemake.setText("补卡原因:" + li.get(i).patchCardRemake);
                        tv_morning_ok_time.setText("补卡时间:" + li.get(i).updateTime);
                    } else {
                        tv_morning_ok_time.setText("打卡时间:" + li.get(i).updateTime);
                    }
                }
            }
        } else if (li.size() == 2) {
            ll_morning_desc.setVisibility(View.VISIBLE);
            ll_afternoon_desc.setVisibility(View.VISIBLE);
            rl_morning.setVisibility(View.GONE);
            rl_afternoon.setVisibility(View.GONE);
            for (int i = 0; i < li.size(); i++) {
                // Both checks run for every record, so the order of the two records in the list
                // does not matter; a record matching neither type is ignored.
                if ("上午上班卡".equals(li.get(i).patchCardType)) {
                    tv_morning_patchCardType.setText(li.get(i).patchCardType);
                    if ("2".equals(li.get(i).type)) {
                        tv_morning_patchCardRemake.setText("补卡原因:" + li.get(i).patchCardRemake);
                        tv_morning_ok_time.setText("补卡时间:" + li.get(i).updateTime);
                    } else {
                        tv_morning_ok_time.setText("打卡时间:" + li.get(i).updateTime);
                    }
                }
                if ("下午下班卡".equals(li.get(i).patchCardType)) {
                    tv_afternoon_patchCardType.setText(li.get(i).patchCardType);
                    if ("2".equals(li.get(i).type)) {
                        tv_afternoon_patchCardRemake.setText("补卡原因:" + li.get(i).patchCardRemake);
                        tv_afternoon_ok_time.setText("补卡时间:" + li.get(i).updateTime);
                    } else {
                        tv_afternoon_ok_time.setText("打卡时间:" + li.get(i).updateTime);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the apply screen returns result code 1; a cancel or any other code
        // leaves the screen unchanged.
        if (requestCode == 1 && resultCode == 1) {
            requestPunchTheClockData();
        }
    }

}
