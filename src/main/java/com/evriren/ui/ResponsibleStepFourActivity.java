/*
 * Shows the outcome of a real-name verification step and the details that were verified. It reads
 * the business type and card kind from the intent and shows the matching section. It then fires
 * two independent requests: one fills the detail fields from the stored certifId, and the other
 * asks for the check result. That result code is forwarded to a Handler, which updates the result
 * icon and text and re-enables the complete button. While the server still reports checking
 * (1004), the Handler re-runs the check every 10 seconds until checkTime exceeds 5.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ResponsibleStepFourActivity extends BaseActivity {
    private static final String TAG = "ResponsibleStepFour";
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_cer_result)
    LinearLayout llCerResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    @BindView(R.id.tv_company_card_type)
    TextView tvCompanyCardType;
    @BindView(R.id.tv_company_card_num)
    TextView tvCompanyCardNum;
    @BindView(R.id.tv_custom_name)
    TextView tvCustomName;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.ll_open_first)
    LinearLayout llOpenFirst;
    @BindView(R.id.tv_ocontact_name)
    TextView tvOcontactName;
    @BindView(R.id.tv_operator_id_card)
    TextView tvOperatorIdCard;
    @BindView(R.id.ll_open_second_cmp)
    LinearLayout llOpenSecondCmp;
    @BindView(R.id.tv_iccid_num)
    TextView tvIccidNum;
    @BindView(R.id.ll_open_second_dcp)
    LinearLayout llOpenSecondDcp;
    private LoadingDialog loadingDialog;
    /**
     * Incremented before each comparison, so "checking" replies at checkTime 2, 3, 4 and 5 each
     * schedule a retry. The fifth consecutive "checking" reply (checkTime 6) stops polling, so at
     * most five check requests are made.
     */
    private int checkTime = 1;//循环次数
    private Dialog dialog;
    /**
     * Expected values are the three RESPONSIBLE_OPEN_* strings; any other value shows no type
     * section and fills no type-specific fields.
     */
    private String type;//判断是何种业务类型-开通
    /**
     * "1" sends the continue path to ResponsibleFirstStepOneActivity and "2" to
     * ResponsibleSecondStepOneActivity; any other value only finishes this screen.
     */
    private String openCardtype;//判断实名认证开户公卡、母卡、子卡
    /**
     * Written in the network callback just before posting 1005 or 1006, and read by the Handler
     * when it shows the result text.
     */
    private String cer_msg_1005 = "";//实名认证成功提示信息
    private String cer_msg_1006 = "";//实名认证失败提示信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsible_step_four);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(ResponsibleStepFourActivity.this, false);
        ButterKnife.bind(this);
        // The same dialog is passed to the check request and stays up across 1004 polling rounds;
        // it is dismissed only on a final outcome.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.system_checking));

        // getStringExtra returns null for a missing extra rather than throwing.
        try {
            type = getIntent().getStringExtra("type");
            openCardtype = getIntent().getStringExtra("openCardtype");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // initView and initData read type, so it must be set first; the two requests that follow
        // may complete in either order because they update separate views.
        initView();
        initDialog();
        initData();
        checkRealnameUrl();
    }

    private void initView() {
        // Shows exactly one of the three type sections and hides the other two.
        switch (type) {
            case "RESPONSIBLE_OPEN_FIRST":
                llOpenFirst.setVisibility(View.VISIBLE);
                llOpenSecondCmp.setVisibility(View.GONE);
                llOpenSecondDcp.setVisibility(View.GONE);
                break;
            case "RESPONSIBLE_OPEN_SECOND_CMP":
                llOpenFirst.setVisibility(View.GONE);
                llOpenSecondCmp.setVisibility(View.VISIBLE);
                llOpenSecondDcp.setVisibility(View.GONE);
                break;
            case "RESPONSIBLE_OPEN_SECOND_DCP":
                llOpenFirst.setVisibility(View.GONE);
                llOpenSecondCmp.setVisibility(View.GONE);
                llOpenSecondDcp.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The certifId comes from shared preferences under STAR_CERTIFID.
     */
    private void initData() {
        //展示实名认证信息
        requestRealnameInfoUrl(PreferencesUtils.getSharePreStr(context, "STAR_CERTIFID"));
    }

    /**
     * Inflates dialog_cer_complete and wires its two buttons; the dialog is built here but not
     * shown anywhere in this class.
     */
    private void initDialog() {
        dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cer_complete, null);
        Button bind_btn_complete = (Button) view.findViewById(R.id.bind_btn_complete);
        bind_btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完成
                SysUtils.startActivity(ResponsibleStepFourActivity.this, ResponsibleBridgeActivity.class);
                dialog.dismiss();
                ResponsibleStepFourActivity.this.finish();
            }
        });
        Button btn_continue = (Button) view.findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //继续
                dialog.dismiss();
                // The current type goes back to step one as the "continue" extra.
                if ("1".equals(openCardtype)) {
                    Intent intent = new Intent(context, ResponsibleFirstStepOneActivity.class);
                    intent.putExtra("continue", type);
                    startActivity(intent);
                } else if ("2".equals(openCardtype)) {
                    Intent intent = new Intent(context, ResponsibleSecondStepOneActivity.class);
                    intent.putExtra("continue", type);
                    startActivity(intent);
                }
                // Applied right after startActivity so the next screen slides in from the right.
                overridePendingTransition(R.anim.evriren_push_in_right,R.anim.evriren_push_out_left);
                finish();
            }
        });
        dialog.setContentView(view);
    }

    //实名认证结果信息展示
    private void requestRealnameInfoUrl(String certifId) {
        // The request body is a JSON object with certifId, encoded as a whole by Des3.encode; if
        // encoding throws, param keeps its initial value and is still posted.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certifId", certifId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing null for the dialog means this lookup shows no progress indicator of its own.
        OkHttpUtil.postAddHeader(context, null, "http://api.example:9090/uapp/certifApp/IFindCertifInfoByCertifId.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is decoded with Des3.decode before parsing; only re_code "0" fills
                    // the views, and any other code leaves them unchanged with no message.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String name = valueObj.optString("name");
                        String pprwrkNbr = valueObj.optString("pprwrkNbr");
                        tvName.setText(name);
                        // Name and pprwrkNbr are shown for every type; the switch below adds only
                        // the fields of the visible section.
                        tvIdcardNum.setText(pprwrkNbr);

                        switch (type) {
                            case "RESPONSIBLE_OPEN_FIRST"://公卡开通
                                String companyPpType = valueObj.optString("companyPpTypeName");
                                String companyPpNbr = valueObj.optString("companyPpNbr");
                                String custName = valueObj.optString("custName");
                                tvCompanyCardType.setText(companyPpType);
                                tvCompanyCardNum.setText(companyPpNbr);
                                tvCustomName.setText(custName);
                                break;
                            case "RESPONSIBLE_OPEN_SECOND_CMP"://母卡开通
                                String contactName = valueObj.optString("contactName");
                                String contactPhoneNum = valueObj.optString("contactPhoneNum");
                                tvOcontactName.setText(contactName);
                                tvOperatorIdCard.setText(contactPhoneNum);
                                break;
                            case "RESPONSIBLE_OPEN_SECOND_DCP"://子卡开通
                                String iccId = valueObj.optString("iccId");
                                tvIccidNum.setText(iccId);
                                break;
                        }

                    }
                } catch (Exception e) {
                    // A decode or parse error shows the same time_out toast as a network failure.
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    //实名认证结果校验
    private void checkRealnameUrl() {
        // Shown again on each polling round, because 1004 replies leave it open.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // Channel id, image name and video string all come from shared preferences, and
            // certiferType is fixed at "1002". For example, if MP4STRING was never stored, img
            // carries whatever getSharePreStr returns for a missing key.
            jsonParam.put("channelLId", PreferencesUtils.getSharePreStr(context, "STAR_CHANNELL_ID"));
            jsonParam.put("certiferType", "1002");//证件类型
            jsonParam.put("imgPosStr", PreferencesUtils.getSharePreStr(context, "STAR_IMGPOSITIV"));//本人证件正面照文件名称
            jsonParam.put("img", PreferencesUtils.getSharePreStr(context, "MP4STRING"));//需要实名认证的视频文件
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://api.example:9090/uapp/certifApp/ILvngOcrCheckResult.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // With re_code "0", result_code picks the outcome: 1004 keeps polling, 1005 is
                    // success, 1006 is failure, and any other code becomes 1007. For example,
                    // result_code "1006" with result_msg "M" stores "M" in cer_msg_1006 and the
                    // Handler shows "M" with the failed image.
                    if ("0".equals(re_code)) {
                        String result_code = re_value.optString("result_code");
                        String msg = re_value.optString("result_msg");
                        Log.e("step4_result_code", result_code);
                        if ("1004".equals(result_code)) {
                            //系统校验中
                            handler.sendEmptyMessage(1004);
                        } else if ("1005".equals(result_code)) {
                            //人脸核实成功
                            cer_msg_1005 = msg;
                            handler.sendEmptyMessage(1005);
                            // The message is only queued here; the Handler reads cer_msg_1005
                            // later, on the main thread.
                            loadingDialog.dismiss();
                        } else if ("1006".equals(result_code)) {
                            //人脸核实失败
                            cer_msg_1006 = msg;
                            handler.sendEmptyMessage(1006);
                            loadingDialog.dismiss();
                        } else {
                            //人脸识别完成
                            handler.sendEmptyMessage(1007);
                            loadingDialog.dismiss();
                        }
                    } else {
                        loadingDialog.dismiss();
                        cer_msg_1006 = re_msg;
                        handler.sendEmptyMessage(1006);
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    // An exception while reading the reply is treated like an unknown result code
                    // and shown as 1007.
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    handler.sendEmptyMessage(1007);
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure sends no Handler message, so the result area is not updated
                // and only the toast appears.
                loadingDialog.dismiss();
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }


    /**
     * 响应实人认证后,人脸视频分析结果
     **/
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The what values mirror the server result codes posted by checkRealnameUrl, plus 1007
            // for unknown codes or errors.
            if (msg.what == 1004) {
                //系统校验中
                checkTime++;
                // Hides the result area and blocks the complete button while another round is
                // pending.
                llCerResult.setVisibility(View.INVISIBLE);//“实名认证成功”图标和文字
                btnComplete.setClickable(false);
                if (checkTime <= 5) {
                    //循环5次
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkRealnameUrl();
                        }
                    }, 10000);
                } else {
                    // Once the retry limit is passed, the screen shows the authrize_failed text
                    // and the failed image, and the loading dialog is closed here because no
                    // further request is made.
                    llCerResult.setVisibility(View.VISIBLE);//“实名认证成功”图标和文字
                    tvResult.setText(getString(R.string.authrize_failed));
                    imgResult.setImageResource(R.drawable.authentication_failed);
                    btnComplete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                    btnComplete.setClickable(true);
                    loadingDialog.dismiss();
                }
            } else if (msg.what == 1005) {
                //人脸核实成功
                llCerResult.setVisibility(View.VISIBLE);//“实名认证成功”图标和文字
                tvResult.setText(cer_msg_1005);
                imgResult.setImageResource(R.drawable.authentication_success);
                btnComplete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                btnComplete.setClickable(true);
            } else if (msg.what == 1006) {
                //人脸核实失败
                llCerResult.setVisibility(View.VISIBLE);//“实名认证失败”图标和文字
                tvResult.setText(cer_msg_1006);
                imgResult.setImageResource(R.drawable.authentication_failed);
                btnComplete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                btnComplete.setClickable(true);
            } else if (msg.what == 1007) {
                //人脸识别完成
                llCerResult.setVisibility(View.VISIBLE);//“实名认证失败”图标和文字
                tvResult.setText(getString(R.string.cer_finish));
                imgResult.setImageResource(R.drawable.authentication_failed);
                btnComplete.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                btnComplete.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed re-check and any queued result message, so none of them touch views or
        // start requests after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.tv_back, R.id.btn_complete})
    public void onViewClicked(View view) {
        // The back icon and the complete button share one path: open ResponsibleBridgeActivity,
        // finish, then slide in from the left, the reverse of the continue transition.
        switch (view.getId()) {
            case R.id.tv_back://返回上一页
            case R.id.btn_complete://完成
                SysUtils.startActivity(this, ResponsibleBridgeActivity.class);
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }


}
