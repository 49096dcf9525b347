/*
 * Runs the face-capture step of the qualification check. The start button calls clickFace, and the
 * overridden callbacks receive either the captured bytes or an SDK error. Captured bytes are
 * Base64-encoded and sent, with IDs read from shared preferences, as a Des3-encoded face-check
 * request. When the server returns re_code "0", the next screen is chosen from openCardType and
 * the stored STARCER_TYPE and CERTIFERTYPE. The Base64 string is then saved under MP4STRING and
 * this step finishes. getShareString must run before initView because the title depends on
 * cerType.
 */
package com.evriren.ui.certif;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.OperatorOpencardfirstFourActivity;
import com.evriren.ui.OperatorOpencardsecondFourActivity;
import com.evriren.ui.ResponsibleStepFourActivity;
import com.evriren.util.Base64;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

/**
 * 类功能：资格核实，人脸识别页面
 */
public class CerStepThreeActivity extends ParentOcrActivity {
    private LinearLayout left_top_back;
    private TextView stepone_title;
    private LoadingDialog loadingDialog;
    private Button btn_start;
    private String flag;
    /**
     * Filled from shared preferences in getShareString and sent as fields of the face-check
     * request.
     */
    private String user_id = "", channelLId = "", tokenId = "", posImgId = "", obvImgId = "", iccId = "";
    private String cerType = "";
    /**
     * Holds the last Base64 capture so it can be saved under MP4STRING after a successful check.
     */
    String mp4String = "";
    /**
     * openCardType and type come from the launching intent and only affect which screen follows
     * and what extras it gets.
     */
    private String openCardType;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_cer_step3);
        setDefaultStatusBarColor();
        try {
            flag = getIntent().getStringExtra("flag");
            openCardType = getIntent().getStringExtra("openCardType");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must precede initView, which picks the title from cerType.
        getShareString();
        initView();
    }

    /** 初始化控件 */
    public void initView() {
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        btn_start = (Button) findViewById(R.id.start_collect);
        left_top_back.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        stepone_title = (TextView) findViewById(R.id.stepone_title);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("人像信息上传中");
        if (cerType.equals("2")) {
            stepone_title.setText("责任人新增");
        } else if (cerType.equals("3")) {
            stepone_title.setText("经办人同步");
        } else {
            stepone_title.setText("实名认证");
        }
    }
 /*获得相关信息*/
    public void getShareString() {
        user_id = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_USER_ID");
        channelLId=PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_CHANNELL_ID");
        tokenId = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_TOKENID");
        posImgId = PreferencesUtils.getSharePreStr(getApplicationContext(), "POSIMGID");
        obvImgId = PreferencesUtils.getSharePreStr(getApplicationContext(), "OBVIMGID");
        iccId = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_ICCID");
        cerType = PreferencesUtils.getSharePreStr(this, "STARCER_TYPE");
    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.start_collect:
                // Starts capture. The outcome arrives later through onFaceImageCaptured or
                // onSDKUsingFail.
                clickFace(null);
                break;
        }
    }

    @Override
    public void onFaceImageCaptured(byte[] faceImages) {
        // Kept in the field as well as passed on, because the success callback stores it after
        // navigation.
        mp4String = Base64.getBase64(faceImages);
        iLvngOcrCheck(mp4String);
    }

    @Override
    public void onSDKUsingFail(String errorMessage, String errorCode) {
        // Only the message is shown; errorCode is not used.
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT);
        toast.show();
    }

    // 人脸比对
    public void iLvngOcrCheck(String faceImages) {
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("channelLId", channelLId);
            jsonParam.put("imgType", "1");
            jsonParam.put("img", faceImages);
            // The certification id is read at request time rather than cached with the other
            // preferences.
            String certifid = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_CERTIFID");
            jsonParam.put("certifId", certifid);
            jsonParam.put("fileExtension", "mp4");
            jsonParam.put("iccId", iccId);
            jsonParam.put("posImgId", posImgId);
            jsonParam.put("obvImgId", obvImgId);
            String param = Des3.encode(jsonParam.toString());
            OkHttpUtil.postAddHeader(getApplicationContext(), loadingDialog,
                    "http://app.example:9090/uapp/certifApp/ILvngOcrCheck.action", param, new OkHttpRequestCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject resultObj = new JSONObject(Des3.decode(result));
                                String re_code = resultObj.optString("re_code");
                                String re_msg = resultObj.optString("re_msg");
                                // Any code other than "0" dismisses the dialog, shows re_msg and
                                // returns, so no navigation happens. Codes "-3", "-4" and "-5"
                                // also return to login.
                                if (!"0".equals(re_code)) {
                                    loadingDialog.dismiss();
                                    ToastUtil.showToast(getApplicationContext(), re_msg);
                                    if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                        SysUtils.backLoginActivity(CerStepThreeActivity.this);
                                    }
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                return;
                            }
                            // Checked in order: openCardType "1" or "2" with STARCER_TYPE "3"
                            // opens an operator screen; otherwise CERTIFERTYPE "1001" opens
                            // ResponsibleStepFourActivity; otherwise CerStepFourActivity. For
                            // example, openCardType "2" with STARCER_TYPE "3" opens
                            // OperatorOpencardsecondFourActivity whatever CERTIFERTYPE is.
                            if ("1".equals(openCardType)&&"3".equals(PreferencesUtils.getSharePreStr(context, "STARCER_TYPE"))){
                                //执行开卡流程
                                SysUtils.startActivity(CerStepThreeActivity.this, OperatorOpencardfirstFourActivity.class);
                            }else if("2".equals(openCardType)&&"3".equals(PreferencesUtils.getSharePreStr(context, "STARCER_TYPE"))){
                                //执行开卡流程
                                SysUtils.startActivity(CerStepThreeActivity.this, OperatorOpencardsecondFourActivity.class);
                            } else if ("1001".equals(PreferencesUtils.getSharePreStr(context, "CERTIFERTYPE"))) {
                                Intent intent = new Intent(context, ResponsibleStepFourActivity.class);
                                intent.putExtra("type",type);
                                intent.putExtra("openCardType",openCardType);
                                startActivity(intent);
                                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                            } else {
                                Intent intent = new Intent(context, CerStepFourActivity.class);
                                intent.putExtra("flag", flag);
                                intent.putExtra("openCardType",openCardType);
                                startActivity(intent);
                                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                            }
                            // Saved after the next activity has been started. finish then removes
                            // this step, so back does not return to face capture.
                            PreferencesUtils.putSharePre(getApplicationContext(), "MP4STRING", mp4String);
                            loadingDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onFailure(String error) {
                            // On transport failure the screen stays open, so the user can tap
                            // start again.
                            ToastUtil.showToast(getApplicationContext(), error);
                            loadingDialog.dismiss();
                        }
                    });

        } catch (Exception e) {
            // Catches errors from building or encoding the request so the dialog shown above does
            // not stay on screen.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }
}
