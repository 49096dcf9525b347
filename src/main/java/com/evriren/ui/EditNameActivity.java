/*
 * Edits a single name field and sends it to the server. onCreate binds views with ButterKnife,
 * prepares a loading dialog, and reads channelLId, certifId, name and pprwrkNbr from the launching
 * intent. The finish button checks the trimmed input and posts only when it differs from the
 * original name. On success the new name goes back to the caller through setResult with RESULT_OK.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_finish)
    IotTextView tvFinish;
    @BindView(R.id.edt_input_addr)
    EditText edtInputAddr;
    private LoadingDialog loadingDialog;
    private String channelLId;
    private String certifId;
    private String name;
    private String pprwrkNbr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle("修改中");
        Intent intent = getIntent();
        // A missing extra leaves its field null, since getStringExtra returns null; the catch only
        // prints the stack trace.
        try {
            channelLId = intent.getStringExtra("channelLId");
            certifId = intent.getStringExtra("certifId");
            name = intent.getStringExtra("name");
            pprwrkNbr = intent.getStringExtra("pprwrkNbr");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @OnClick({R.id.tv_back, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_finish:
                String input_name = edtInputAddr.getText().toString().trim();
                // Empty or whitespace-only input shows a prompt and keeps the screen open.
                if (TextUtils.isEmpty(input_name)) {
                    ToastUtil.showToast(context, getString(R.string.plz_input_name));
                    break;
                }
                // An input equal to the original name closes without a request; e.g. original "Li"
                // and typed " Li " trim to equal strings.
                if (!input_name.equals(name)) {
                    requestEditNameUrl(channelLId, certifId, input_name, pprwrkNbr);
                } else {
                    finish();
                    overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                }
                break;
        }
    }

    //修改资料
    private void requestEditNameUrl(String channelLId, String certifId, String name, String pprwrkNbr) {
        // The dialog is shown here and also handed to postAddHeader, and both callbacks dismiss
        // it.
        loadingDialog.show();
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("channelLId", channelLId);
            jsonParam.put("certifId", certifId);
            jsonParam.put("name", name);
            jsonParam.put("pprwrkNbr", pprwrkNbr);
            // If encoding fails, the stack trace is printed and the POST still goes out with an
            // empty param.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://api.example:9090/uapp/certifApp/ILvngOcrUpdateName.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {   //成功
                        Intent intent = getIntent();
                        // Here name is this method's parameter, the new input, which shadows the
                        // field; it is put into the launching intent and returned as the result.
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (("-3".equals(re_code)) || ("-4".equals(re_code)) || ("-5".equals(re_code))) {   //失败
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(EditNameActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decode or parse failures show the same time-out message as a network
                    // failure.
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }




}
