package com.evriren.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.view.activity.LsFeedBackActivity;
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

import org.json.JSONObject;

/**
 * 意见反馈: the user writes feedback on the app (up to 200 characters) and sends it; the
 * screen closes once the server has taken it. 历史反馈 opens the earlier feedback and its answers.
 */
public class FeedBackActivity extends BaseActivity {

    private static final int MAX_LENGTH = 200;

    private EditText etFeedback;
    private TextView tvCount;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_app);
        setDefaultStatusBarColor();
        ImageView tvBack = (ImageView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        findViewById(R.id.tv_history).setOnClickListener(this);
        tvCount = (TextView) findViewById(R.id.tv_count);
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        etFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        tvCount.setText("0/" + MAX_LENGTH);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("正在提交...");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_submit:
                String content = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(this, "请输入反馈内容");
                } else {
                    requestFeedBack(content);
                }
                break;
            case R.id.tv_history:
                SysUtils.startActivity(this, LsFeedBackActivity.class);
                break;
            default:
                break;
        }
    }

    private void requestFeedBack(String content) {
        String param = "";
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("fbkContent", content);
            jsonParam.put("userId", PreferencesUtils.getSharePreStr(this, "STAR_USER_ID"));
            jsonParam.put("phone", PreferencesUtils.getSharePreStr(this, "PHONE"));
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        OkHttpUtil.postAddHeader(this, loadingDialog, Const.STAR_URL_NEW_FEED_BACK, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        ToastUtil.showToast(FeedBackActivity.this, "提交成功，感谢您的反馈");
                        finish();
                        overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(FeedBackActivity.this, re_msg);
                        SysUtils.backLoginActivity(FeedBackActivity.this);
                    } else {
                        ToastUtil.showToast(FeedBackActivity.this, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(FeedBackActivity.this, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(FeedBackActivity.this, error);
            }
        });
    }
}
