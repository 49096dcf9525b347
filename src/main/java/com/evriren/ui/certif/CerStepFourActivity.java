/*
 * Final step of a certification flow: it fills the page from values saved in shared preferences,
 * then sends a Des3-encoded check request. While the server reports the check as pending, it polls
 * again every ten seconds, up to five requests in all. Results go from the network callback to the
 * Handler as message codes, and the Handler updates the status views and enables the complete
 * button. That button opens a dialog that either routes home or restarts at CerStepOneActivity. A
 * second request, keyed by the saved certifId, fetches the stored record and may overwrite the
 * name, id-number, phone, contact and ICCID labels.
 */
package com.evriren.ui.certif;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caltelio.view.activity.AllProductManagementActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.IndexActivity;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * Registers itself as the click listener for the top back layout and the page's complete button,
 * both dispatched in onClick.
 */
public class CerStepFourActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CerStepFourActivity";

    /**
     * Only a starting value: getPreShareString replaces it with the stored LOGIN_TYPE.
     */
    private String login_type = "COMPANY_LOGIN";
    private String operator_type = "";
    /**
     * Each of these starts empty and is filled from preferences, except the following. param keeps
     * the encoded check payload so that every retry resends the same body. cer_msg_1005 and
     * cer_msg_1006 carry the server's text from the network callback to the Handler.
     */
    private String sName = "", sIdcard = "", sAddress = "", sIccid = "",
            user_id = "", channelLId = "", param = "", cer_msg_1005 = "", cer_msg_1006 = "", imgPosStr = "", img = "", cerType = "", contactName = "";// 用户名,用户身份证号

    private TextView T_user_name;
    private TextView T_address;
    private TextView T_idcard_num;
    private TextView T_iccid_num;
    private TextView auto_login; //自动登陆
    private TextView stepone_title;
    private Button bind_btn_complete; //完成绑定
    private Button bind_btn_continue; //继续绑定
    private LinearLayout left_top_back, iccid_num_show, l_cer_msg, cer_address_show, l_auto_login, l_contactname, l_phonenum;//顶部返回按钮,iccid显示布局,实名认证消息节点,地址显示布局,自动登陆布局,经办人姓名布局,经办人手机号布局
    private ImageView cer_img;
    private TextView t_cer_msg; //实名认证消息节点
    private TextView t_contactname;//经办人姓名
    private TextView t_phonenum;
    private ProgressBar progressBar;
    Dialog dialog;
    LoadingDialog loadingDialog;
    private String certifertype = "";
    private String phoneNum;
    /**
     * Counts pending (1004) responses, starting at 1; the Handler increments it before deciding
     * whether to retry.
     */
    private int checkTime = 1;
    /**
     * Taken from the launching intent; when absent or empty, the leave paths route to
     * IndexActivity instead of AllProductManagementActivity.
     */
    private String flag = "";
    private String openCardType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_cer_step4);
        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null as
        // empty, so a missing flag still routes correctly.
        try {
            flag = getIntent().getStringExtra("flag");
            openCardType = getIntent().getStringExtra("openCardType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDefaultStatusBarColor();
        // Order matters: the preference fields must be loaded before initDate and initSchedule
        // read them. initView must run before initDate and before any Handler message, since both
        // use its views; it also shows the loading dialog that the check results later dismiss.
        getPreShareString();
        initView();
        initDate();
        initData();
        initSchedule();
        initDialog();
    }

    private void initData() {
        // Reads the certification id saved under STAR_CERTIFID and fetches that record; its reply
        // can overwrite labels that initDate filled from preferences.
        String certifId = PreferencesUtils.getSharePreStr(context, "STAR_CERTIFID");
        requestRealnameInfoUrl(certifId);
    }

    /**
     * 获取之前填写的实名认证信息
     */
    private void requestRealnameInfoUrl(String certifId) {
        JSONObject jsonParam = new JSONObject();
        // Local variable shadowing the field, so this lookup never replaces the payload that the
        // polling retries resend.
        String param = "";
        try {
            jsonParam.put("certifId", certifId);
            // If encoding throws, param stays "" and the request is still sent with an empty body.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/certifApp/IFindCertifInfoByCertifId.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    // Only re_code "0" changes the screen; any other code is ignored without a
                    // message.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        RealNameAuthInfoBean authInfoBean = new Gson().fromJson(valueObj.toString(), RealNameAuthInfoBean.class);
                        // cerType "2" fills the name, id number, contact phone and contact name;
                        // "1" fills the ICCID instead; any other value, including "3", keeps what
                        // initDate showed.
                        switch (cerType) {
                            case "2":
                                T_user_name.setText(authInfoBean.getName());
                                T_idcard_num.setText(authInfoBean.getPprwrkNbr());
                                t_phonenum.setText(authInfoBean.getContactPhoneNum());
                                t_contactname.setText(authInfoBean.getContactName());
                                break;
                            case "1":
                                T_user_name.setText(authInfoBean.getName());
                                T_idcard_num.setText(authInfoBean.getPprwrkNbr());
                                T_iccid_num.setText(authInfoBean.getIccId());
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A decode or parse failure shows the same time_out toast as a transport
                    // failure.
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }


            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    private void initDialog() {
        // Built once and shown only when the page's complete button is clicked; the dialog holds
        // its own complete and continue buttons.
        dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cer_complete, null);
        // Local variable shadowing the field: this is the button inside the dialog layout, not the
        // one on the page.
        Button bind_btn_complete = (Button) view.findViewById(R.id.bind_btn_complete);
        bind_btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same routing as the back button and onBackPressed: cerType "2" goes to
                // MainFragmentActivity, otherwise flag decides. Keep all three copies in step.
                if (cerType.equals("2")) {
                    //责任人认证返回首页
                    SysUtils.startActivity(CerStepFourActivity.this, MainFragmentActivity.class);
                } else {
                    if (TextUtils.isEmpty(flag)) {
                        SysUtils.startActivity(CerStepFourActivity.this, IndexActivity.class);
                    } else {
                        SysUtils.startActivity(CerStepFourActivity.this, AllProductManagementActivity.class);
                    }
                }
                // Dismissing before finish keeps the dialog window from remaining attached to an
                // activity that is closing.
                dialog.dismiss();
                finish();
            }
        });
        Button btn_continue = (Button) view.findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Restarts the flow at step one with extra "continue" set to "1", then finishes
                // this page so it is not left in the back stack.
                Intent intent = new Intent(context, CerStepOneActivity.class);
                intent.putExtra("continue", "1");
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                finish();

            }
        });
        dialog.setContentView(view);
    }

    /**
     * 读取 数据
     */
    public void getPreShareString() {
        // Every field here is overwritten from shared preferences, so the screen and the check
        // request show whatever the earlier steps stored under these keys.
        operator_type = PreferencesUtils.getSharePreStr(this, "operator_type");
        login_type = PreferencesUtils.getSharePreStr(this, "LOGIN_TYPE");
        channelLId = PreferencesUtils.getSharePreStr(this, "STAR_CHANNELL_ID");
        sName = PreferencesUtils.getSharePreStr(this, "STAR_NAME");
        sIdcard = PreferencesUtils.getSharePreStr(this, "STAR_IDCARD");
        sIccid = PreferencesUtils.getSharePreStr(this, "STAR_ICCID");
        sAddress = PreferencesUtils.getSharePreStr(this, "STAR_ADREES");
        user_id = PreferencesUtils.getSharePreStr(this, "STAR_USER_ID");
        certifertype = PreferencesUtils.getSharePreStr(this, "CERTIFERTYPE");
        imgPosStr = PreferencesUtils.getSharePreStr(this, "STAR_IMGPOSITIV");
        img = PreferencesUtils.getSharePreStr(this, "MP4STRING");
        cerType = PreferencesUtils.getSharePreStr(this, "STARCER_TYPE");
        // Read through the application context; these two values appear in the "2" layout and are
        // sent as contactPhoneNum and contactName.
        phoneNum = PreferencesUtils.getSharePreStr(getApplicationContext(), "OPHONE_NUM");
        contactName = PreferencesUtils.getSharePreStr(getApplicationContext(), "CONNECTNAME");
    }

    public void initView() {
        T_user_name = (TextView) findViewById(R.id.user_name);
        T_idcard_num = (TextView) findViewById(R.id.idcard_num);
        T_iccid_num = (TextView) findViewById(R.id.iccid_num);
        auto_login = (TextView) findViewById(R.id.auto_login);//自动登陆
        stepone_title = (TextView) findViewById(R.id.stepone_title);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);//顶部返回按钮
        iccid_num_show = (LinearLayout) findViewById(R.id.iccid_num_show);//iccid显示布局
        l_cer_msg = (LinearLayout) findViewById(R.id.l_cer_msg);//消息节点

        cer_img = (ImageView) findViewById(R.id.cer_img);//状态图
        t_cer_msg = (TextView) findViewById(R.id.t_cer_msg); //实名认证消息节点
        progressBar = (ProgressBar) findViewById(R.id.progressBar); //进度条
        l_auto_login = (LinearLayout) findViewById(R.id.l_auto_login); //自动登陆布局


        bind_btn_complete = (Button) findViewById(R.id.bind_btn_complete); //完成绑定按钮

        l_contactname = (LinearLayout) findViewById(R.id.l_contactname);//经办人姓名布局
        t_contactname = (TextView) findViewById(R.id.t_contactname);//经办人姓名

        l_phonenum = (LinearLayout) findViewById(R.id.l_phonenum);//经办人手机号布局
        t_phonenum = (TextView) findViewById(R.id.t_phonenum);//经办人手机号


        left_top_back.setOnClickListener(this);
        bind_btn_complete.setOnClickListener(this);

        // Disabled until the Handler receives a final result or polling gives up. A transport
        // failure never enables it.
        bind_btn_complete.setClickable(false);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("系统正在进行实名认证中，请等待...");
        // The loading dialog stays up through pending responses. It closes when the callback gets
        // a final result, an error or a transport failure, or when the Handler stops polling.
        loadingDialog.show();

    }

    /**
     * 对界面进行赋值
     */
    private void initDate() {
        T_user_name.setText(sName);
        T_idcard_num.setText(sIdcard);
        // Example: cerType "2" titles the page for a responsible person, shows the phone and
        // contact rows and hides the ICCID row. "3" and any other value show the ICCID and hide
        // both contact rows.
        switch (cerType) {
            case "2":
                stepone_title.setText("责任人新增");
                l_phonenum.setVisibility(View.VISIBLE);
                l_contactname.setVisibility(View.VISIBLE);
                iccid_num_show.setVisibility(View.GONE);
                t_phonenum.setText(phoneNum);
                t_contactname.setText(contactName);
                break;
            case "3":
                stepone_title.setText("经办人同步");
                T_iccid_num.setText(sIccid);
                l_phonenum.setVisibility(View.GONE);
                l_contactname.setVisibility(View.GONE);
                break;
            default:
                stepone_title.setText("实名认证");
                T_iccid_num.setText(sIccid);
                l_phonenum.setVisibility(View.GONE);
                l_contactname.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 验证 实名认证结果
     */
    private void initSchedule() {
        // 调用实名认证接口
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("channelLId", channelLId);
            jsonParam.put("certiferType", certifertype);
            jsonParam.put("contactPhoneNum", phoneNum);
            jsonParam.put("contactName", contactName);
            // The two image fields are added only when certifertype is "1002"; for any other type
            // the body has four keys.
            if (certifertype.equals("1002")) {
                jsonParam.put("imgPosStr", imgPosStr);
                jsonParam.put("img", img);
            }
            // Logs only the key count, 4 or 6, not the values.
            Log.e("Json", "initSchedule: " + jsonParam.length() );
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The param field set just above is what each delayed retry in the Handler passes back in.
        requestCheckResultUrl(param);
    }

    /**
     * 实名认证结果查询接口
     */
    private void requestCheckResultUrl(String param) {
        OkHttpUtil.postAddHeader(getApplication(), null, "http://iotapp.example:9090/uapp/certifApp/ILvngOcrCheckResult.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject re_value;
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // re_code "0" means the reply itself was accepted; result_code inside re_value
                    // then selects the Handler message.
                    if ("0".equals(re_code)) {
                        String result_code = re_value.optString("result_code");
                        String msg = re_value.optString("result_msg");
                        Log.e("step4_result_code", result_code);
                        /**
                         * result_code
                         * 1004-认证中（认证结果未返回)
                         * 1005-认证成功
                         * 1006-认证失败
                         */
                        if ("1004".equals(result_code)) {
                            // The loading dialog stays up here because the Handler may schedule
                            // another request.
                            handler.sendEmptyMessage(1004);
                        } else if ("1005".equals(result_code)) {
                            cer_msg_1005 = msg;
                            handler.sendEmptyMessage(1005);
                            loadingDialog.dismiss();
                        } else if ("1006".equals(result_code)) {
                            cer_msg_1006 = msg;
                            handler.sendEmptyMessage(1006);
                            loadingDialog.dismiss();
                        } else {
                            // 1007 is a local code for any unlisted result_code; the Handler shows
                            // the cer_finish text for it.
                            handler.sendEmptyMessage(1007);
                            loadingDialog.dismiss();
                        }
                    } else {
                        // A non-zero re_code is shown as a failure, using re_msg both as the
                        // status text and as a toast.
                        loadingDialog.dismiss();
                        cer_msg_1006 = re_msg;
                        handler.sendEmptyMessage(1006);
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    // Decode or parse errors also end in the 1007 state, so the user can still
                    // leave through the complete button.
                    handler.sendEmptyMessage(1007);
                }
            }

            @Override
            public void onFailure(String error) {
                // No Handler message is sent, so the status row stays hidden and the complete
                // button stays unclickable; the back paths still work.
                ToastUtil.showToast(getApplicationContext(), error);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_back:
                if (cerType.equals("2")) {
                    //责任人认证返回首页
                    SysUtils.startActivity(this, MainFragmentActivity.class);
                } else {
                    if (TextUtils.isEmpty(flag)) {
                        SysUtils.startActivity(this, IndexActivity.class);
                    } else {
                        SysUtils.startActivity(this, AllProductManagementActivity.class);
                    }
                }
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;

            case R.id.bind_btn_complete:
                //显示确定dialog
                dialog.show();


                break;
        }
    }

    /**
     * 手机的 返回键
     */
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the chosen target is then started with
        // the same routing as the back button.
        super.onBackPressed();
        if (cerType.equals("2")) {
            //责任人认证返回首页
            SysUtils.startActivity(this, MainFragmentActivity.class);
        } else {
            if (TextUtils.isEmpty(flag)) {
                SysUtils.startActivity(this, IndexActivity.class);
            } else {
                SysUtils.startActivity(this, AllProductManagementActivity.class);
            }
        }
    }

    /**
     * Receives the codes sent by requestCheckResultUrl; 1004 means pending, 1005 success, 1006
     * failure, and 1007 any other outcome. Each final code shows the status row, hides the
     * auto-login row and makes the page's complete button clickable.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1004) {
                // Trace: the first pending reply makes checkTime 2 and schedules a retry. Replies
                // two to four raise it to 5, each with a retry. The fifth pending reply makes it
                // 6, and the else branch stops polling, so at most five requests are sent about 40
                // s apart in total.
                checkTime++;
                l_cer_msg.setVisibility(View.GONE);
                l_auto_login.setVisibility(View.INVISIBLE);
                bind_btn_complete.setClickable(false);
                if (checkTime <= 5) {
                    // postDelayed on this Handler runs the retry after the delay, and onDestroy
                    // can cancel it.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestCheckResultUrl(param);
                        }
                    }, 10 * 1000);

                } else {
                    //显示消息节点
                    l_cer_msg.setVisibility(View.VISIBLE);
                    // Giving up is shown with the authrize_failed text and the error icon, and the
                    // loading dialog is closed here, since the callback left it open for the
                    // pending reply.
                    l_auto_login.setVisibility(View.GONE);
                    t_cer_msg.setText(CerStepFourActivity.this.getString(R.string.authrize_failed));
                    cer_img.setImageResource(R.drawable.certified_error_icon);
                    bind_btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                    bind_btn_complete.setClickable(true);
                    loadingDialog.dismiss();
                }
            } else if (msg.what == 1005) {
                //显示消息节点
                l_cer_msg.setVisibility(View.VISIBLE);
                l_auto_login.setVisibility(View.GONE);
                // Text set from result_msg in the callback just before this message was sent.
                t_cer_msg.setText(cer_msg_1005);
                cer_img.setImageResource(R.drawable.certified_success_icon);
                bind_btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                bind_btn_complete.setClickable(true);
            } else if (msg.what == 1006) {
                //显示消息节点
                l_cer_msg.setVisibility(View.VISIBLE);
                l_auto_login.setVisibility(View.GONE);
                t_cer_msg.setText(cer_msg_1006);
                cer_img.setImageResource(R.drawable.certified_error_icon);
                bind_btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                bind_btn_complete.setClickable(true);
            } else if (msg.what == 1007) {
                //显示消息节点
                l_cer_msg.setVisibility(View.VISIBLE);
                l_auto_login.setVisibility(View.GONE);
                // Fixed local text, because the 1007 case has no usable server message.
                t_cer_msg.setText(getString(R.string.cer_finish));
                cer_img.setImageResource(R.drawable.certified_error_icon);
                bind_btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                bind_btn_complete.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending ten-second retry and any queued result messages, so no request is sent
        // and no view is touched after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
