/*
 * Runs a settings screen that sends each row tap to another screen or action, keeps a
 * fingerprint-lock switch in shared preferences, fetches a questionnaire and performs logout. The
 * fingerprint row is shown only when the FingerprintIdentify hardware check passes, and the switch
 * stores a non-empty IS_OPEN_FINGER_LOCK value when on and an empty one when off. Logout starts
 * from a confirmation dialog, which creates logingDialog and then calls requestExitData; that
 * method's callbacks dismiss the same dialog, so it must exist before the request is sent. After a
 * successful logout the app is exited, the login screen is started, stored login values are
 * blanked and the push tags and alias are cleared.
 */
package com.evriren.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.WjInfoBean;
import com.caltelio.model.WjModle;
import com.caltelio.model.ZxModle;
import com.caltelio.presenter.WjPresenter;
import com.caltelio.presenter.ZxPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.caltelio.wjdialog.TestFragmentDialog;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.patternlock.ChangePasswordActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

public class MySettingActivity extends BaseActivity {
    private static final String TAG = "MySettingActivity";
    LinearLayout l_left_top_back;   //返回键
    LinearLayout l_change_pwd;      //修改密码
    LinearLayout l_user_policy;     //用户隐私政策
    LinearLayout l_service_agreement;   //用户服务协议
    LinearLayout l_questionnaire_investigation; //问卷调查
    LinearLayout l_change_password;     //切换登录
    LinearLayout l_finger_print;     //设置指纹

    LinearLayout l_system_bind;     //系统功能绑定
    LinearLayout l_feed_back;   //意见反馈
    LinearLayout l_about_us;    //关于我们
    private SwitchCompat switchCompat;  //开启指纹解锁键

    private TextView tvExit;    //注销
    /**
     * Progress dialog for logout; showExitDialog creates it just before calling requestExitData,
     * and each of that method's callbacks dismisses it.
     */
    private Dialog logingDialog;
    /**
     * Created in onCreate before initView, which queries it for hardware support and for
     * registered fingerprints.
     */
    private FingerprintIdentify identify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setDefaultStatusBarColor();
        identify = new FingerprintIdentify(this);
        initView();
    }

    public void initView() {
        l_left_top_back = (LinearLayout) findViewById(R.id.l_left_top_back);
        l_change_pwd = (LinearLayout) findViewById(R.id.l_change_pwd);
        l_user_policy = (LinearLayout) findViewById(R.id.l_user_policy);
        l_service_agreement = (LinearLayout) findViewById(R.id.l_service_agreement);
        l_questionnaire_investigation = (LinearLayout) findViewById(R.id.l_questionnaire_investigation);
        l_change_password = (LinearLayout) findViewById(R.id.l_change_password);
        l_finger_print = (LinearLayout) findViewById(R.id.l_finger_print);

        l_system_bind = (LinearLayout) findViewById(R.id.l_system_bind);
        l_feed_back = (LinearLayout) findViewById(R.id.l_feed_back);
        l_about_us = (LinearLayout) findViewById(R.id.l_about_us);
        switchCompat = (SwitchCompat) findViewById(R.id.switch_compat);

        tvExit = (TextView) findViewById(R.id.tv_exit);
        // On devices whose fingerprint hardware is not enabled, the whole fingerprint row is
        // hidden.
        if (!identify.isHardwareEnable()) {
            l_finger_print.setVisibility(View.GONE);
        } else {
            l_finger_print.setVisibility(View.VISIBLE);
        }
        String isOpenLock = PreferencesUtils.getSharePreStr(this, "IS_OPEN_FINGER_LOCK");
        // A non-empty stored value counts as on, and a missing or empty one counts as off. The
        // switch is set before its listener is attached below, so restoring it does not write the
        // preference back.
        if (TextUtils.isEmpty(isOpenLock)) {
            switchCompat.setChecked(false);
        } else {
            switchCompat.setChecked(true);
        }

        l_left_top_back.setOnClickListener(this);
        l_change_pwd.setOnClickListener(this);
        l_change_password.setOnClickListener(this);
        l_system_bind.setOnClickListener(this);
        l_feed_back.setOnClickListener(this);
        l_about_us.setOnClickListener(this);
        l_user_policy.setOnClickListener(this);
        l_service_agreement.setOnClickListener(this);
        l_questionnaire_investigation.setOnClickListener(this);

        tvExit.setOnClickListener(this);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // When the switch is turned on with no registered fingerprint, a toast appears
                    // first. Then setChecked(false) calls this listener again with false, which
                    // stores an empty value. Finally the system Settings activity is opened by
                    // explicit component.
                    if (!identify.isRegisteredFingerprint()) {
                        ToastUtil.showToast(MySettingActivity.this, UIUtils.getResString(R.string.finger_print_not_exist));
                        switchCompat.setChecked(false);
                        String pcgName = "com.android.settings";
                        String clsName = "com.android.settings.Settings";
                        Intent intent = new Intent();
                        ComponentName componentName = new ComponentName(pcgName, clsName);
                        intent.setComponent(componentName);
                        intent.setAction(Intent.ACTION_VIEW);
                        MySettingActivity.this.startActivity(intent);
                    } else {
                        // The on value is stored only when a fingerprint is already registered.
                        PreferencesUtils.putSharePre(MySettingActivity.this, "IS_OPEN_FINGER_LOCK", "OPEN_FINGER_LOCK");
                    }
                } else {
                    PreferencesUtils.putSharePre(MySettingActivity.this, "IS_OPEN_FINGER_LOCK", "");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.l_left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.l_change_pwd:
                //修改密码
                SysUtils.startActivity(MySettingActivity.this, ModifyPasswordActivity.class);
                break;

            case R.id.l_change_password:
                SysUtils.startActivity(MySettingActivity.this, ChangePasswordActivity.class, true);
                break;
            case R.id.l_feed_back:
                SysUtils.startActivity(MySettingActivity.this, FeedBackActivity.class);
                break;
            case R.id.l_about_us:
                SysUtils.startActivity(MySettingActivity.this, AboutUsActivity.class);
                break;
            case R.id.l_user_policy://用户隐私政策
                // The policy and agreement rows open fixed web pages through
                // SysUtils.startWebActivity instead of a local screen.
                SysUtils.startWebActivity(this, "http://app.example:9090/uapp/privacy/privacy_policy.html");
                break;
            case R.id.l_service_agreement://用户服务协议
                SysUtils.startWebActivity(this, "http://app.example:9090/uapp/privacy/user_agree.html");
                break;
            case R.id.l_questionnaire_investigation://问卷调查
                requestWjUrl();
                break;
            // Logout does not start at once; it first asks the user to confirm.
            case R.id.tv_exit:
                showExitDialog();
                break;
        }
    }

    /***
     * 问卷调查请求地址
     */
    private void requestWjUrl() {
        // The stored user id is sent along with the fixed arguments "0" and "1".
        String userId = PreferencesUtils.getSharePreStr(context, "STAR_USER_ID");
        new WjPresenter(this, new WjModle() {
            @Override
            public void onCallSuccess(WjInfoBean mPoolBean) {
                // A dialog appears only when the reply has re_value with at least one question; a
                // null re_value, a null list or an empty list shows the no-questionnaire toast
                // instead.
                if (mPoolBean.re_value != null && mPoolBean.re_value.questionList != null && mPoolBean.re_value.questionList.size() > 0) {
                    String paperId = mPoolBean.re_value.paperId;
                    showFragmentDialog(mPoolBean);
                } else {
                    ToastUtil.showToast(context, getString(R.string.no_wj_at_present));
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        }).requestCallAndSMS(userId, "0", "1");

    }

    /**
     * 弹出问卷调查对话框
     *
     * @param bean
     */
    private void showFragmentDialog(WjInfoBean bean) {
        TestFragmentDialog testFragmentDialog = new TestFragmentDialog();
        // The whole reply and the value "1" are handed to the dialog, which is then shown over
        // this activity.
        testFragmentDialog.setPaperId(bean, "1");
        testFragmentDialog.showDialog(this);
    }

    /**
     * 退出登录
     */
    private void requestExitData() {
        ZxPresenter zxPresenter = new ZxPresenter(this
                , new ZxModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // Only re_code "0" counts as success; any other code shows the server's re_msg and
                // leaves the stored login values untouched.
                if ("0".equals(mPoolBean.re_code)) {
                    // MyApplication's exit is called before NewLoginActivity is started, and both
                    // happen before the stored values below are blanked.
                    MyApplication.getInstance().exit();//退出程序App Exit
                    PreferencesUtils.getSharePreStr(MySettingActivity.this, "LOGIN_TYPE");
                    SysUtils.startActivity(MySettingActivity.this, NewLoginActivity.class, true);

                    // ISLOGIN and LOGIN_PWD are overwritten with empty values. The push tags and
                    // alias are then cleared, using 5 and 6 as the JPush sequence numbers that
                    // tell the two operations apart in its callbacks.
                    PreferencesUtils.putSharePre(MySettingActivity.this, "ISLOGIN", "");
                    PreferencesUtils.putSharePre(MySettingActivity.this, "LOGIN_PWD", "");

                    // 清空标签
                    JPushInterface.cleanTags(MySettingActivity.this, 5);
                    // 删除别名
                    JPushInterface.deleteAlias(MySettingActivity.this, 6);
                    ToastUtils.showTextToast(MySettingActivity.this, "注销成功");
                } else {
                    ToastUtils.showTextToast(MySettingActivity.this, mPoolBean.re_msg);
                }
                // Dismissed whether or not the logout succeeded; onCallError below dismisses it as
                // well.
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        zxPresenter.requestCallAndSMS();
    }

    /**
     * 注销确认弹出框
     */
    private void showExitDialog() {
        // The listener performs the logout: it shows a new progress dialog and then sends the
        // request, so logingDialog is set before any callback can dismiss it.
        DialogUtil.showChooseDialog(this, "", "确定注销？", "", ""
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logingDialog = DialogUtils.createLogingDialog(MySettingActivity.this);
                        logingDialog.show();
                        requestExitData();
                    }
                });
    }
}
