/*
 * Runs the staff login screen, which switches between two modes held in currentLogintype ("1" for
 * a verification code, "2" for a password) and sends either a login request or a code request.
 * Each request body is a JSON object encoded with Des3.encode and posted through
 * OkHttpUtil.postAddHeader, and each reply is decoded with Des3.decode and branched on its
 * re_code. A successful login stores the staff profile in shared preferences, sets a JPush alias
 * and tags, and opens one of two pattern-lock screens before finishing. A successful code request
 * starts a one-second Timer countdown on the resend button, which onDestroy cancels.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.patternlock.MainNineLockActivity;
import com.evriren.ui.patternlock.NineSettingPActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.IotTextView;
import com.evriren.view.LoadingDialog;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for every clickable view, and onClick dispatches on
 * the view id.
 */
public class NewLoginActivity extends BaseActivity {
    private static final String TAG = "NewLoginActivity";
    private TextView tvLogintype;
    private TextView tvLogin;
    private TextView tvChangedlogintype;
    private TextView tvForgetpwd;
    private EditText edtUsername;
    private EditText edtPwd;
    private IotTextView iotTvgetverify;
    private LinearLayout llChangelogintype;

    /**
     * Login mode: "1" selects verification-code login and "2" password login, as refreshTypeView
     * and the empty-field toast in onClick show. It starts at "1" and changes only through the two
     * toggle clicks.
     */
    private String currentLogintype = "1";
    private LoadingDialog loadingDialog;
    /**
     * Seconds left in the resend countdown. doTimer counts it down from 60 and sets it back to 60
     * when the countdown ends, so a later send starts full again.
     */
    private int sec = 60;
    /**
     * Holds the running countdown so that both the final tick and onDestroy can cancel it. It
     * stays null until the first successful code request.
     */
    private Timer timer;
    private TextView tv_refister;
    private TextView tv_verify_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 系统防截屏
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, true);

        // Created once and reused by every request, and each request sets its own title before
        // showing it.
        loadingDialog = new LoadingDialog(context);

        // Views must be looked up before listeners are attached to them, so initView runs ahead of
        // initListener.
        initView();
        initListener();
        initData();
    }


    private void initView() {
        tvLogintype = (TextView) findViewById(R.id.tv_login_type);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvChangedlogintype = (TextView) findViewById(R.id.tv_current_login_type);
        tvForgetpwd = (TextView) findViewById(R.id.tv_forget_pwd);
        tv_refister = (TextView) findViewById(R.id.tv_refister);
        tv_verify_login = (TextView) findViewById(R.id.tv_verify_login);
        edtUsername = (EditText) findViewById(R.id.edt_user_name);
        edtPwd = (EditText) findViewById(R.id.edt_verify_code);
        iotTvgetverify = (IotTextView) findViewById(R.id.iot_tv_get_verify);
        llChangelogintype = (LinearLayout) findViewById(R.id.ll_change_login_type);
    }

    private void initListener() {
        tvLogin.setOnClickListener(this);
        tvForgetpwd.setOnClickListener(this);
        iotTvgetverify.setOnClickListener(this);
        llChangelogintype.setOnClickListener(this);
        tv_refister.setOnClickListener(this);
        tv_verify_login.setOnClickListener(this);
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {

    }

    /**
     * Handles clicks from the views registered in initListener, after first passing the click on
     * to BaseActivity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_login:
                // Both fields are trimmed, so input made only of spaces counts as empty and stops
                // with a toast. The second field's toast asks for the code or the password,
                // depending on the mode.
                String userName = edtUsername.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(userName)){
                    ToastUtil.showToast(context, getString(R.string.plz_input_username));
                    return;
                }
                if (TextUtils.isEmpty(pwd)){
                    String s;
                    if ("1".equals(currentLogintype)){
                        s = getString(R.string.plz_input_verify);
                    }else {
                        s = getString(R.string.plz_input_pwd);
                    }
                    ToastUtil.showToast(context, s);
                    return;
                }
                // The mode string is sent as loginType, so the server receives the same "1" or "2"
                // that the screen is showing.
                requestLoginUrl(userName, pwd, currentLogintype);
                break;
            case R.id.iot_tv_get_verify:
                // In this screen the user name field is also read as the phone number for the code
                // request.
                String phoneNum = edtUsername.getText().toString().trim();
                requestVerifyCodeUrl(phoneNum);
                break;
            case R.id.ll_change_login_type:
                // Toggles between the two modes, and the forgot-password link is shown only in
                // password mode. refreshTypeView then clears both fields and swaps the hints and
                // labels.
                if ("1".equals(currentLogintype)){
                    tvForgetpwd.setVisibility(View.VISIBLE);
                    currentLogintype = "2";
                }else {
                    tvForgetpwd.setVisibility(View.GONE);
                    currentLogintype = "1";
                }
                refreshTypeView(currentLogintype);
                break;
            case R.id.tv_forget_pwd:
                // 忘记密码
                SysUtils.startActivity(this, ForgetPwdActivity.class);
                break;
            case R.id.tv_refister:
                // 手机注册
                SysUtils.startActivity(this, NewRegisterActivity.class);
                break;
            case R.id.tv_verify_login:
                // This view only switches back to code mode. If code mode is already active, the
                // click does nothing.
                if ("2".equals(currentLogintype)){
                    tvForgetpwd.setVisibility(View.GONE);
                    currentLogintype = "1";
                    refreshTypeView(currentLogintype);
                }
                break;
        }
    }

    /**
     * 请求登陆接口
     * @param userName
     * @param pwd
     * @param loginType
     */
    private void requestLoginUrl(String userName, String pwd, String loginType) {
        // The dialog is shown first, then the three values are packed into JSON, encoded and
        // posted. Both callbacks dismiss the dialog.
        loadingDialog.setTitle(getString(R.string.logining));
        loadingDialog.show();
        JSONObject jsonParam  = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffCode", userName);
            jsonParam.put("passWord", pwd);
            jsonParam.put("loginType", loginType);
            // If building or encoding throws, the trace is printed and param keeps its empty
            // initial value, which is what then gets posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uappapi/staffApp/staffLoginAppApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // Replies come back encoded, so each one is decoded before parsing. A decode
                    // or parse error lands in the catch below, and its text is shown in a toast.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Only re_code "0" counts as success. Any other code shows the server's re_msg
                    // and leaves the user on this screen.
                    if ("0".equals(re_code)){
                        JSONObject re_value = resultObj.optJSONObject("re_value");
                        // optJSONObject returns null for a missing key. So a success reply without
                        // re_value or staffInfo throws on the next lookup, and the catch turns
                        // that into a toast.
                        JSONObject staffInfo = re_value.optJSONObject("staffInfo");
                        String staffId = staffInfo.optString("staffId");
                        String staffCode = staffInfo.optString("staffCode");
                        String staffName = staffInfo.optString("staffName");
                        String fileUrl = staffInfo.optString("fileUrl");
                        String staff_From = staffInfo.optString("STAFF_FROM");
                        String accNbr = staffInfo.optString("accNbr");
                        String staffType = staffInfo.optString("staffType");
                        String roleCodes = staffInfo.optString("roleCodes");
                        String orgId = staffInfo.optString("orgId");
                        String orgName = staffInfo.optString("orgName");
                        String isAdb = staffInfo.optString("isAdb");
                        String tokenId = staffInfo.optString("tokenId");
                        String custType = staffInfo.optString("custType");
                        String isHavePwd = staffInfo.optString("isHavePwd");
                        String orgLevel = staffInfo.optString("orgLevel");
                        JSONArray list = staffInfo.optJSONArray("list");
                        // Each profile field is stored one by one under a fixed preference key,
                        // for other screens to read back.
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "ACCOUNT", staffCode);
                        PreferencesUtils.putSharePre(NewLoginActivity.this,"ORG_LEVEL",orgLevel);
                        PreferencesUtils.putSharePre(NewLoginActivity.this,"isAdb",isAdb);
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "LOGIN_TYPE", staffType);
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "STAR_LOGIN_NAME", staffName);
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "STAR_FILE_URL", fileUrl);
                        PreferencesUtils.putSharePre(getApplicationContext(), "STAR_USER_ID", staffId);
                        PreferencesUtils.putSharePre(getApplicationContext(), "STAR_TOKENID", tokenId);
                        PreferencesUtils.putSharePre(getApplicationContext(), "OPRATER_ORGID", orgId);
                        PreferencesUtils.putSharePre(getApplicationContext(), "OPRATER_ORGNAME", orgName);
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "PHONE", accNbr);
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "ROLE_CODES", roleCodes);
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "CUST_TYPE", custType);
                        JSONArray org_ids = staffInfo.optJSONArray("ORG_IDS");//归属公司id集合
                        // Tags collect the org id, the STAFF_FROM value, every entry of ORG_IDS
                        // and, when list is non-empty, the ids from getSysRoleId. The HashSet
                        // keeps each value once.
                        Set<String> tagString = new HashSet<>();
                        // The staff id becomes the push alias. The integers passed with the alias
                        // (1) and the tags (2) are the sequence numbers JPush returns in its
                        // callback, so the two operations can be told apart.
                        JPushInterface.setAlias(NewLoginActivity.this, 1, staffId);
                        tagString.add(orgId); //当前登录人orgid
                        tagString.add(staff_From); //当前登录人来源
                        for (int i = 0; org_ids != null && i < org_ids.length(); i++) {
                            tagString.add(org_ids.optString(i));
                        }
                        // setSysList always receives an array: an empty one when the reply has no
                        // list.
                        setSysList(list != null ? list : new JSONArray());
                        if (list!=null&&list.length()>0){
                            Set<String> set = getSysRoleId(list);
                            tagString.addAll(set);
                        }
                        // Tags pass through filterValidTags first, so only tags JPush accepts are
                        // sent to setTags.
                        Set<String> tagSet = JPushInterface.filterValidTags(tagString);
                        JPushInterface.setTags(NewLoginActivity.this, 2, tagSet);
                        // The stored pattern value is read before the login flags are written. An
                        // empty or absent value opens NineSettingPActivity, any other value opens
                        // MainNineLockActivity, and this screen finishes either way.
                        String isNineLock = PreferencesUtils.getSharePreStr(getApplicationContext(), "NINELOCKPASSWORD");
                        PreferencesUtils.putSharePre(NewLoginActivity.this, "ISLOGIN", "islogin");
                        PreferencesUtils.putSharePre(context, "LOGIN_PWD",isHavePwd);
                        if (TextUtils.isEmpty(isNineLock)) {
                            SysUtils.startActivity(NewLoginActivity.this, NineSettingPActivity.class, true);
                            finish();
                        } else {
                            SysUtils.startActivity(NewLoginActivity.this, MainNineLockActivity.class, true);
                            finish();
                        }
                    }else{
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context, error);
            }
        });
    }

    /**
     * 获取验证码接口
     */
    private void requestVerifyCodeUrl(String phoneNum) {
        // Uses the same encode, post and decode cycle as login, with only staffCode in the body.
        loadingDialog.setTitle(getString(R.string.verify_code_sending));
        loadingDialog.show();
        JSONObject jsonParam  = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffCode", phoneNum);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uappapi/staffApp/IGetVerifCodeApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // On re_code "0", the server's message is shown and the resend countdown
                    // starts. Codes "-3", "-4" and "-5" show the message and then call
                    // SysUtils.backLoginActivity. Any other code only shows the message.
                    if ("0".equals(re_code)){
                        ToastUtil.showToast(context, re_msg);
                        doTimer();
                    }else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(NewLoginActivity.this);
                    }else{
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, e.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                // On a transport failure this shows the generic timeout string, not the error text
                // passed in.
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    /**
     * 发送验证码等待定时器
     */
    private void doTimer() {
        // The button stays unclickable while the countdown runs, so no new code request can start
        // from it until the countdown ends.
        iotTvgetverify.setClickable(false);
        iotTvgetverify.setText("重新发送("+sec+")秒");
        timer = new Timer();
        TimerTask task = new TimerTask(){
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The tick runs through runOnUiThread, so sec and the button are only
                        // touched on the UI thread. Example: the label shows 60 at once, then 59
                        // after one second, and so on down to 2. The tick that brings sec to 1
                        // re-enables the button, cancels the timer, restores the label and resets
                        // sec to 60, about 59 seconds after the send.
                        sec--;
                        if (sec<2){
                            iotTvgetverify.setClickable(true);
                            timer.cancel();
                            iotTvgetverify.setText("获取验证码");
                            sec=60;
                        }else{
                            iotTvgetverify.setText("重新发送("+String.valueOf(sec)+")秒");
                        }
                    }
                });
            }
        };
        timer.schedule(task, 1000, 1000);// 1s 后启动任务，每1s 执行一次
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps queued ticks from touching views after the activity is destroyed. timer
        // is null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 修改输入框布局，切换验证码密码输入
     * @param currentLogintype
     */
    private void refreshTypeView(String currentLogintype) {
        // Both fields are emptied and unfocused on every switch, so text typed in one mode never
        // carries over into the other.
        edtUsername.setText("");
        edtPwd.setText("");
        edtUsername.clearFocus();
        edtPwd.clearFocus();
        // Only "1" and "2" change the labels. Any other string would clear the fields and leave
        // the labels as they were.
        switch (currentLogintype){
            case "1":
                // 验证码登陆
                tvLogintype.setText(getString(R.string.verify_code_login));
                edtPwd.setHint(getString(R.string.verifycode));
                iotTvgetverify.setVisibility(View.VISIBLE);
                tvChangedlogintype.setText(getString(R.string.pwd_login));
                break;
            case "2":
                // 密码登陆
                tvLogintype.setText(getString(R.string.pwd_login));
                edtPwd.setHint(getString(R.string.pwd));
                iotTvgetverify.setVisibility(View.GONE);
                tvChangedlogintype.setText(getString(R.string.verify_code_login));
                break;
        }
    }

    /**
     * 获取角色id
     * @param jsonArray
     * @return
     */
    @Override
    public Set<String> getSysRoleId(JSONArray jsonArray){
        // Overrides BaseActivity's version. It collects each element's SYSTEM_ID and every
        // comma-separated part of its ROLE_IDS into one set. Example:
        // [{"SYSTEM_ID":"7","ROLE_IDS":"3,5"},{"SYSTEM_ID":"7","ROLE_IDS":"5"}] yields
        // {"7","3","5"}. Split parts are not trimmed, so "3, 5" gives "3" and " 5".
        Set<String> set=new HashSet<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            String systemId = jsonObject.optString("SYSTEM_ID");
            set.add(systemId);
            String[] roleIds = jsonObject.optString("ROLE_IDS").split(",");
            for (int i1 = 0; i1 < roleIds.length; i1++) {
                set.add(roleIds[i1]);
            }
        }
        return set;
    }

}
