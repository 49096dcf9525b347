/*
 * Edits the address on an ID card record. It is started with "addr" and "certifId" extras; the
 * finish button posts the trimmed text only when it differs from the original. On success it
 * returns the server's address to the caller under the "address" extra with RESULT_OK. ButterKnife
 * binds the views and routes both clicks to onViewClicked.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.IotTextView;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

public class EditIdcardAddrActivity extends BaseActivity {
    private static final String TAG = EditIdcardAddrActivity.class.getSimpleName();
    /**
     * These fields are filled by ButterKnife.bind in onCreate, which must follow setContentView.
     */
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.menu_title)
    TextView menuTitle;
    @BindView(R.id.tv_finish)
    IotTextView tvFinish;
    @BindView(R.id.edt_input_addr)
    EditText edt_input_addr;
    /**
     * The address passed in by the caller, kept so an unchanged edit can be detected.
     */
    private String addrStr;
    private LoadingDialog loadingDialog;
    private String certifId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_idcard_addr);
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        loadingDialog = new LoadingDialog(context);
        try {
            // getStringExtra yields null for a missing extra, so both fields may be null here.
            addrStr = getIntent().getStringExtra("addr");
            certifId = getIntent().getStringExtra("certifId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        edt_input_addr.setText(addrStr);
        edt_input_addr.clearFocus();
    }

    @OnClick({R.id.tv_back, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_finish:
                String addr = edt_input_addr.getText().toString().trim();
                if (TextUtils.isEmpty(addr)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_idcard_addr));
                } else if (!addr.equals(addrStr)) {
                    requestEditAddrUrl(certifId, addr);
                } else {
                    finish();
                    overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                }
                break;
        }
    }

    /*****
     * 修改身份证地址
     ****/
    private void requestEditAddrUrl(String certifId,
                                    final String address) {
        // Builds {"certifId", "address"}, encodes it with Des3.encode and posts it; the loading
        // dialog is also passed to postAddHeader.
        loadingDialog.setTitle("修改地址中");
        loadingDialog.show();
        String url = "http://iotapp.example:9090/uapp/certifApp/updateIdCardAddress.action";
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("address", address);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject value = resultObj.optJSONObject("re_value");
                        String address = value.optString("address");
                        // The launching intent is reused as the result, so the caller gets its own
                        // extras back plus "address", taken from the server reply rather than the
                        // typed text.
                        Intent intent = getIntent();
                        intent.putExtra("address", address);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if ("-3".equals(re_code) ||
                            "-4".equals(re_code) ||
                            "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(EditIdcardAddrActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "修改地址失败");
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                // The callback's error text is not shown; the user always sees the fixed time_out
                // string.
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }
}
