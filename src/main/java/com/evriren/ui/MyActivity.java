/*
 * The "my" page shows the logged-in user's name and routes taps to the profile, feedback,
 * settings, about, pool and address-book screens. The name comes from stored preferences, first
 * "STAR_LOGIN_NAME" and then "ACCOUNT" as fallback, and is read again in onRestart. Three of the
 * entries first send a Des3-encrypted click log with a module id through requestClickRecordUrl;
 * the request does not block navigation and its reply only reports errors.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.view.activity.AddressBookActivity;
import com.caltelio.view.activity.PoolActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.des.Des3;

import org.json.JSONObject;

public class MyActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout ll_sys_bind;
    private LinearLayout my_setting;

    private static final String TAG = "MyActivity";
    private LinearLayout l_change_info;
    private TextView t_user_name;

    private String user_name = "";
    private TextView index_home_btn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        initView();
        // initView must run first because getPreShareString writes into t_user_name, which is
        // looked up there.
        getPreShareString();

    }

    private LinearLayout my_exit;

    private LinearLayout my_aboutus;

    private TextView index_home_myapp;
    private RelativeLayout rlNewAdd;
    private RelativeLayout rlNewAdd1;

    /**获得控件对应的ID值*/
    private void initView() {
        index_home_btn = (TextView) findViewById(R.id.index_home_btn);
        index_home_btn.setOnClickListener(this);
        t_user_name = (TextView) findViewById(R.id.t_user_name);
        my_aboutus=(LinearLayout) findViewById(R.id.my_aboutus);
        l_change_info = (LinearLayout) findViewById(R.id.l_change_info);
        ll_sys_bind = (LinearLayout) findViewById(R.id.ll_sys_bind);
        rlNewAdd = (RelativeLayout) findViewById(R.id.rl_newAdd);
        rlNewAdd1 = (RelativeLayout) findViewById(R.id.rl_newAdd1);
        l_change_info.setOnClickListener(this);
        my_aboutus.setOnClickListener(this);
        rlNewAdd.setOnClickListener(this);
        rlNewAdd1.setOnClickListener(this);

        index_home_myapp = (TextView) findViewById(R.id.index_home_myapp);
        my_setting = (LinearLayout) findViewById(R.id.my_setting);
        my_setting.setOnClickListener(this);

        ll_sys_bind.setOnClickListener(this);


        my_exit = (LinearLayout) findViewById(R.id.my_exit);
        my_exit.setOnClickListener(this);
        index_home_myapp.setOnClickListener(this);

    }

    private void getPreShareString() {
        // The login name is preferred; if it is null or empty the account string is shown instead,
        // so the label is blank only when both are empty.
        user_name = PreferencesUtils.getSharePreStr(this, "STAR_LOGIN_NAME");
        if (StringUtil.isNullOrEmpty(user_name)) {
            user_name = PreferencesUtils.getSharePreStr(this, "ACCOUNT");
        }
        t_user_name.setText(user_name);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            // The two bottom tab entries start their screen and then finish this one, so the "my"
            // page is not kept on the back stack.
            case R.id.index_home_myapp:
                SysUtils.startActivity(this, PMyApplicationL.class, false);
                finish();
                break;
            case R.id.index_home_btn:
                SysUtils.startActivity(this, IndexToCerActivity.class, false);
                finish();
                break;
            case R.id.l_change_info:
                // Module ids "44", "45" and "46" label the profile, feedback and about clicks in
                // the log; the log call is asynchronous and the screen opens at once.
                requestClickRecordUrl("44");
                SysUtils.startActivity(this, MyInfoActivity.class, true);
                break;
            case R.id.my_setting:
                requestClickRecordUrl("45");
                SysUtils.startActivity(this, FeedBackActivity.class, true);

                break;
            case R.id.my_exit:
                SysUtils.startActivity(this, MySettingActivity.class, true);
                break;
            case R.id.my_aboutus:
                requestClickRecordUrl("46");
                SysUtils.startActivity(this, AboutUsActivity.class, true);
                break;
            case R.id.rl_newAdd:
                startActivity(new Intent(this, PoolActivity.class));
                break;
            case R.id.rl_newAdd1:
                startActivity(new Intent(this, AddressBookActivity.class));
                break;

        }
    }

    /**
     * Sends one click-log entry; the module id goes inside a Des3-encrypted JSON body, and if
     * encoding throws, an empty body is posted.
     */
    private void requestClickRecordUrl(String module_id) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("module_id", module_id);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(this, null, "http://api.example:9090/uappapi/syslog/insertClickLog", param, new OkHttpRequestCallback() {
            @Override public void onSuccess(String result) {
                try {
                    // A decode or parse failure is only printed; the result does not change
                    // anything on screen.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override public void onFailure(String error) {
            }
        });
    }

    /**
     * Repeats the name lookup from getPreShareString so the label shows whatever the preferences
     * hold when the activity comes back to the front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        user_name = PreferencesUtils.getSharePreStr(this, "STAR_LOGIN_NAME");
        if (StringUtil.isNullOrEmpty(user_name)) {
            user_name = PreferencesUtils.getSharePreStr(this, "ACCOUNT");
        }
        t_user_name.setText(user_name);
    }
}
