/*
 * Shows the outcome of a real-name check while opening a card. It fills the customer's name, ID
 * number and ICCID from a lookup by a stored certificate ID, and it polls a check endpoint for the
 * verdict. The check callback turns the server's result code into a handler message (1004 to
 * 1007), so the handler alone decides what the result area, icon and complete button show. A 1004
 * "still checking" reply makes the handler re-run the check after 10 seconds until checkTime
 * passes 5. The back arrow, the complete button and the system back key all lead to
 * OperatorSyncChooseActiviy.
 */
package com.evriren.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * Titile: OperatorOpencardsecondFourActivity
 * Description: 开卡第四步：实名核验结果界面
 */
public class OperatorOpencardsecondFourActivity extends BaseActivity {

    private ImageView   imgBack;
    private ImageView   imgResult;
    private TextView    tv_name;
    private TextView    tv_idcard;
    private TextView    tv_iccid_num;
    private TextView    tvResult;
    private LinearLayout llCerresult;
    private Button btn_complete;
    private Dialog      dialog;
    /**
     * Counts check requests. It starts at 1 for the first request and each 1004 reply raises it,
     * so polling stops when it reaches 6: the first request plus four retries.
     */
    private int checkTime = 1;
    private LoadingDialog loadingDialog;
    /**
     * Set by the check callback just before it sends 1005 or 1006. An empty message carries no
     * text, so the handler reads the reply's message from these fields.
     */
    private String cer_msg_1005 = "",cer_msg_1006 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_open_card_second_four);
        StatusBarCompat.setOverlay(this, true);//第二个参数表示是否悬浮于状态栏之上
        StatusBarModeUtil.setStatusBarMode(this, false);
        // Created before checkRealnameUrl runs at the end of onCreate, which shows it and also
        // passes it to the request.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.system_checking));
        initView();
        initListener();
        initDialog();
        initData();
        // Both requests are in flight at once and may answer in either order. They write to
        // different views, so their order does not matter.
        checkRealnameUrl();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        imgResult = (ImageView) findViewById(R.id.img_result);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_idcard = (TextView) findViewById(R.id.tv_idcard);
        tv_iccid_num = (TextView) findViewById(R.id.tv_iccid_num);
        tvResult = (TextView) findViewById(R.id.tv_result);
        llCerresult = (LinearLayout) findViewById(R.id.ll_cer_result);
        btn_complete = (Button) findViewById(R.id.btn_complete);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        btn_complete.setOnClickListener(this);
    }

    private void initDialog() {
        dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cer_complete, null);
        Button bind_btn_complete = (Button) view.findViewById(R.id.bind_btn_complete);
        bind_btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysUtils.startActivity(OperatorOpencardsecondFourActivity.this, OperatorSyncChooseActiviy.class);
                dialog.dismiss();
                finish();
            }
        });

        Button btn_continue = (Button) view.findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context,OperatorOpencardSecondActivity.class);
                intent.putExtra("continue", "1");
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right,R.anim.evriren_push_out_left);
                finish();
            }
        });
        dialog.setContentView(view);
    }

    private void initData() {
        // The certificate ID is read from shared preferences under STAR_CERTIFID. The reply only
        // fills the three text views.
        requestRealnameInfoUrl(PreferencesUtils.getSharePreStr(context, "STAR_CERTIFID"));//根据建档ID查询对应建档信息
    }


    private void requestRealnameInfoUrl(String certifId) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certifId", certifId);
            // If building or encoding the JSON throws, param stays "" and the request is still
            // sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, null, "http://app-backend.example:9090/uapp/certifApp/IFindCertifInfoByCertifId.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is Des3-encrypted JSON. Only re_code "0" fills the views; other
                    // codes leave them unchanged without notice. A decode or parse error, or a
                    // missing re_value (null access), lands in the catch and shows the timeout
                    // toast.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String name = valueObj.optString("name");
                        String iccId = valueObj.optString("iccId");
                        String pprwrkNbr = valueObj.optString("pprwrkNbr");
                        tv_name.setText(name);
                        // The pprwrkNbr value goes into the ID-card field.
                        tv_idcard.setText(pprwrkNbr);
                        tv_iccid_num.setText(iccId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(OperatorOpencardsecondFourActivity.this.context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(OperatorOpencardsecondFourActivity.this.context, getString(R.string.time_out));
            }
        });
    }

    private void checkRealnameUrl() {
        // Shown for every attempt, retries included. A 1004 reply does not dismiss it, so it stays
        // up through the 10-second wait between polls.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // All values except the fixed certiferType come from shared preferences and are sent
            // Des3-encrypted.
            jsonParam.put("channelLId", PreferencesUtils.getSharePreStr(context, "STAR_CHANNELL_ID"));
            jsonParam.put("certiferType", "1002");
            jsonParam.put("imgPosStr", PreferencesUtils.getSharePreStr(context, "STAR_IMGPOSITIV"));
            jsonParam.put("img", PreferencesUtils.getSharePreStr(context, "MP4STRING"));
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, loadingDialog, "http://app-backend.example:9090/uapp/certifApp/ILvngOcrCheckResult.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    // re_value is read before re_code is checked. If re_code is "0" but re_value
                    // is missing, the null access goes to the catch, which only dismisses the
                    // dialog and shows no result.
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        String result_code = re_value.optString("result_code");
                        String msg = re_value.optString("result_msg");
                        Log.e("step4_result_code",result_code);
                        // Mapping: 1004 keeps polling, 1005 is success, 1006 is failure with the
                        // server text, and any other code becomes 1007. For example, a result_code
                        // of "2000" sends 1007, which shows the cer_finish text with the failure
                        // icon.
                        if ("1004".equals(result_code)) {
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
                            handler.sendEmptyMessage(1007);
                            loadingDialog.dismiss();
                        }
                    } else {
                        // A non-zero re_code counts as a failed check. re_msg appears both in the
                        // result area (through message 1006) and as a toast.
                        loadingDialog.dismiss();
                        cer_msg_1006 = re_msg;
                        handler.sendEmptyMessage(1006);
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors only close the dialog. The result area and the complete button
                    // keep their current state.
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(OperatorOpencardsecondFourActivity.this.context, getString(R.string.time_out));
            }
        });
    }

    /**
     * Created as a field initializer while the activity is constructed, so it handles messages on
     * the main thread. All result-area updates happen here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1004) {//核验中，最多重试5次
                checkTime++;
                // While checking, the result area is hidden and the complete button cannot be
                // tapped.
                llCerresult.setVisibility(View.INVISIBLE);
                btn_complete.setClickable(false);
                // Trace: the first 1004 reply gives checkTime 2, so it retries. The retries give
                // 3, 4 and 5, so it retries again. The fifth 1004 gives 6 and falls to the failure
                // branch.
                if (checkTime <= 5) {
                    // Posted on this same handler, so removeCallbacksAndMessages in onDestroy
                    // cancels a pending retry.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkRealnameUrl();
                        }
                    }, 10000L);
                } else {
                    llCerresult.setVisibility(View.VISIBLE);
                    tvResult.setText(getString(R.string.authrize_failed));
                    imgResult.setImageResource(R.drawable.authentication_failed);
                    btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                    btn_complete.setClickable(true);
                    // Only this branch closes the dialog on 1004, because earlier 1004 replies
                    // left it open for the next attempt.
                    loadingDialog.dismiss();
                }
            } else if (msg.what == 1005) {//认证成功
                llCerresult.setVisibility(View.VISIBLE);
                tvResult.setText(cer_msg_1005);
                imgResult.setImageResource(R.drawable.authentication_success);
                btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                btn_complete.setClickable(true);
            } else if (msg.what == 1006) {//认证失败
                llCerresult.setVisibility(View.VISIBLE);
                tvResult.setText(cer_msg_1006);
                imgResult.setImageResource(R.drawable.authentication_failed);
                btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                btn_complete.setClickable(true);
            } else if (msg.what == 1007) {
                llCerresult.setVisibility(View.VISIBLE);
                tvResult.setText(getString(R.string.cer_finish));
                imgResult.setImageResource(R.drawable.authentication_failed);
                btn_complete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                btn_complete.setClickable(true);
            }
        }
    };
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, then the choose screen is started.
        super.onBackPressed();
        SysUtils.startActivity(OperatorOpencardsecondFourActivity.this, OperatorSyncChooseActiviy.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back arrow and the complete button do the same thing: open the choose screen,
            // finish, and slide out to the right.
            case R.id.tv_back:
                SysUtils.startActivity(OperatorOpencardsecondFourActivity.this, OperatorSyncChooseActiviy.class);
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
            case R.id.btn_complete:
                SysUtils.startActivity(OperatorOpencardsecondFourActivity.this, OperatorSyncChooseActiviy.class);
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result message and any delayed checkRealnameUrl, so no request or view
        // update runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
