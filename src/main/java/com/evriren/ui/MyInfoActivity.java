package com.evriren.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.config.Const;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

/**
 * 个人信息: the signed-in user's name, phone, department and post, looked up by the login phone.
 * Tapping the head opens LookHeadActivity to change it.
 */
public class MyInfoActivity extends BaseActivity {

    private SimpleDraweeView sdvHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDepartment;
    private TextView tvPost;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        setDefaultStatusBarColor();
        ImageView tvBack = (ImageView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        LinearLayout llHead = (LinearLayout) findViewById(R.id.ll_head);
        llHead.setOnClickListener(this);
        sdvHead = (SimpleDraweeView) findViewById(R.id.sdv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        tvPost = (TextView) findViewById(R.id.tv_post);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("请稍等...");
        requestUserInfo(PreferencesUtils.getSharePreStr(this, "PHONE"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String headUrl = PreferencesUtils.getSharePreStr(this, "HEAD_URL");
        if (!TextUtils.isEmpty(headUrl)) {
            sdvHead.setImageURI(headUrl);
        }
    }

    private void requestUserInfo(String phone) {
        String param = "";
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("currentPhone", phone);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        OkHttpUtil.postAddHeader(this, loadingDialog, Const.STAR_URL_USER_INFO, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        if (valueObj == null) {
                            return;
                        }
                        String userImgPic = valueObj.optString("userImgPic");
                        String userName = valueObj.optString("userName");
                        PreferencesUtils.putSharePre(MyInfoActivity.this, "HEAD_URL", userImgPic);
                        PreferencesUtils.putSharePre(MyInfoActivity.this, "STAR_USER_NAME", userName);
                        if (!TextUtils.isEmpty(userImgPic)) {
                            sdvHead.setImageURI(userImgPic);
                        }
                        tvName.setText(userName);
                        tvPhone.setText(valueObj.optString("userPhone"));
                        tvDepartment.setText(valueObj.optString("department"));
                        tvPost.setText(valueObj.optString("post"));
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(MyInfoActivity.this, re_msg);
                        SysUtils.backLoginActivity(MyInfoActivity.this);
                    } else {
                        ToastUtil.showToast(MyInfoActivity.this, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(MyInfoActivity.this, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(MyInfoActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_head:
                SysUtils.startActivity(this, LookHeadActivity.class);
                break;
            default:
                break;
        }
    }
}
