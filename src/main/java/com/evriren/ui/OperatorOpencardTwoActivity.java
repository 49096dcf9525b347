/*
 * Runs the ID-card capture step of an operator card-opening flow: the user photographs the
 * portrait side and the emblem side, and each image is Base64-encoded and posted as DES3-encrypted
 * JSON to a server for recognition. A portrait capture goes first to a parsing endpoint. The
 * parsed name, number and address then appear in an editable confirmation dialog, and only
 * confirming sends the image with the confirmed text to the recognition endpoint. An emblem
 * capture goes straight to its recognition endpoint, and the validity period it returns is checked
 * against the current date. imgStringPositive and imgStringOpposite stay empty until the server
 * accepts each side, and onClick will not advance while either is empty.
 */
package com.evriren.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gzt.faceid5sdk.DetectionAuthentic;
import com.oliveapp.libimagecapture.datatype.DetectedRect;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.certif.CerStepThreeActivity;
import com.evriren.ui.certif.ParentOcrActivity;
import com.evriren.util.Base64;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class OperatorOpencardTwoActivity extends ParentOcrActivity {

    private ImageView imgBack;
    private ImageView imgPositive, imgBackside;
    private Button btnNext;
    private LinearLayout llPositiveinfo, llOppositeinfo;
    private TextView tv_name, tv_idcard_num, tv_signing_organization, tv_validity_period, edt_idcard_addr;
    private Bitmap positiveBm;
    /**
     * View id of the last capture trigger, set in clickOCR. Both capture callbacks compare it with
     * do_camara1 and do_camara2 to decide which side an image belongs to, so any other value makes
     * them ignore the image.
     */
    private int imagId = 0;
    /**
     * Base64 of each side, set only after the server answers re_code "0". A new capture clears the
     * matching field, so the previous accepted image no longer counts while the new one is
     * pending.
     */
    private String imgStringPositive = "", imgStringOpposite = "";
    /**
     * Base64 of the latest portrait capture, held between the parse request and the user's
     * confirmation, because the dialog callback needs it after the parse reply is gone.
     */
    private String pendingPositive = "";
    private String openCardType;
    private LoadingDialog loadingDialog;
    private String cer_type;
    /**
     * Filled from the parse reply. On confirm, certNum is sent as parsed, while name and address
     * come from the dialog's edit fields.
     */
    private String certifId, certName, certNum, address;
    /**
     * Channel id from the portrait recognition reply, also saved under STAR_CHANNELL_ID.
     */
    private String channelLId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_open_card_two);
        // The extras are read inside a try, so a failure leaves these fields null and the screen
        // still opens.
        try {
            certifId = getIntent().getStringExtra("certifId");
            openCardType = getIntent().getStringExtra("openCardType");
            cer_type = getIntent().getStringExtra("cer_type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // One loading dialog is shared by all three requests. Each request shows it before posting
        // and dismisses it when a reply or failure arrives.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.uploading_idcard));
        initView();
        initListener();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        imgPositive = (ImageView) findViewById(R.id.do_camara1);
        imgBackside = (ImageView) findViewById(R.id.do_camara2);
        btnNext = (Button) findViewById(R.id.btn_next);
        llPositiveinfo = (LinearLayout) findViewById(R.id.ll_positive_info);
        llOppositeinfo = (LinearLayout) findViewById(R.id.ll_opposite_info);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_idcard_num = (TextView) findViewById(R.id.tv_idcard_num);
        tv_signing_organization = (TextView) findViewById(R.id.tv_signing_organization);
        tv_validity_period = (TextView) findViewById(R.id.tv_validity_period);
        edt_idcard_addr = (TextView) findViewById(R.id.edt_idcard_addr);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * Records which view was tapped, then starts automatic ID-card capture through
     * DetectionAuthentic only when requestPermission returns true. Otherwise nothing starts and
     * imagId still holds the new id.
     */
    @Override
    public void clickOCR(View v) {
        imagId = v.getId();
        authentic = DetectionAuthentic.getInstance(context, this);
        if (requestPermission()) {
            try {
                authentic.autenticateToAutoCaptureIdCard(context, 16, 272);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives a captured image and a face rectangle. A null rectangle only shows a "no face"
     * toast, and processing continues either way. A portrait image is decoded into positiveBm but
     * is not displayed until the server accepts it. An emblem image is displayed at once.
     */
    @Override
    public void onIDCardImageCaptured(byte[] idImg, DetectedRect faceRect) {
        if (faceRect == null) {
            Toast toast = Toast.makeText(context, "无人脸", Toast.LENGTH_SHORT);
            toast.show();
        }
        if (imagId == R.id.do_camara1) {//正面人像
            positiveBm = BitmapFactory.decodeByteArray(idImg, 0, idImg.length);
            imgStringPositive = "";
            // The encoded portrait is kept in pendingPositive so the confirmation dialog can
            // resend it later.
            pendingPositive = Base64.getBase64(idImg);
            requestNewPositiveUrl(certifId, pendingPositive);
        } else if (imagId == R.id.do_camara2) {//反面国徽
            ImageView img = (ImageView) findViewById(R.id.do_camara2);
            Bitmap bm = BitmapFactory.decodeByteArray(idImg, 0, idImg.length);
            img.setImageBitmap(bm);
            imgStringOpposite = "";
            requestOppositeUrl(certifId, Base64.getBase64(idImg));
        }
    }


    /**
     * Uses the same routing as onIDCardImageCaptured, but no face rectangle arrives here, so no
     * face toast is shown.
     */
    @Override
    public void onIDCardAutoCaptured(byte[] idImg) {
        if (imagId == R.id.do_camara1) {//正面人像
            positiveBm = BitmapFactory.decodeByteArray(idImg, 0, idImg.length);
            imgStringPositive = "";
            pendingPositive = Base64.getBase64(idImg);
            requestNewPositiveUrl(certifId, pendingPositive);
        } else if (imagId == R.id.do_camara2) {//反面国徽
            ImageView img = (ImageView) findViewById(R.id.do_camara2);
            Bitmap bm = BitmapFactory.decodeByteArray(idImg, 0, idImg.length);
            img.setImageBitmap(bm);
            imgStringOpposite = "";
            requestOppositeUrl(certifId, Base64.getBase64(idImg));
        }
    }


    //正面ocr
    private void requestPositiveUrl(String certifId, String imgStringPositive, String certName, String certNum, String address) {
        // Second portrait step, called only from the confirmation dialog with the user's name and
        // address. The server response decides whether the portrait counts as accepted.
        loadingDialog.show();
        String url = "http://api.example:9090/uapp/certifApp/recognPosIdCard.action";
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("imgPosStr", imgStringPositive);
            jsonParam.put("certName", certName);
            jsonParam.put("certNum", certNum);
            jsonParam.put("address", address);
            // If building or encrypting the JSON throws, param stays "" and the empty body is
            // still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, loadingDialog, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // The reply is encrypted JSON. A decode or parse failure falls into the catch
                    // below and shows the timeout text, and the portrait stays unaccepted.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Only re_code "0" shows the bitmap on the capture view and stores the Base64
                    // in the field. Storing it is what lets the portrait check in onClick pass.
                    if ("0".equals(re_code)) {
                        imgPositive.setImageBitmap(positiveBm);
                        // The qualified name is required because the parameter with the same name
                        // shadows the field.
                        OperatorOpencardTwoActivity.this.imgStringPositive = imgStringPositive;
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String name = valueObj.optString("name");
                        String pprwrkNbr = valueObj.optString("pprwrkNbr");
                        String address = valueObj.optString("address");
                        String posImgId = valueObj.optString("posImgId");
                        channelLId = valueObj.optString("channelLId");
                        // This local shadows the parameter. The returned certifId is only saved to
                        // preferences under STAR_CERTIFID, and the field keeps its intent value.
                        String certifId = valueObj.optString("certifId");
                        PreferencesUtils.putSharePre(context, "POSIMGID", posImgId);
                        PreferencesUtils.putSharePre(context, "STAR_CERTIFID", certifId);
                        PreferencesUtils.putSharePre(context, "STAR_CHANNELL_ID", channelLId);
                        PreferencesUtils.putSharePre(context, "STAR_IMGPOSITIV", imgStringPositive);

                        llPositiveinfo.setVisibility(View.VISIBLE);
                        tv_name.setText(name);
                        tv_idcard_num.setText(pprwrkNbr);
                        edt_idcard_addr.setText(address);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(OperatorOpencardTwoActivity.this);
                    } else {
                        // Any other code hides the portrait info block and leaves
                        // imgStringPositive empty.
                        llPositiveinfo.setVisibility(View.GONE);
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure only shows the timeout text, and the accepted portrait
                // string stays empty.
                loadingDialog.dismiss();
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });


    }

    //反面ocr
    private void requestOppositeUrl(String certifId, String imgStringOpposite) {
        // Sends the emblem image directly, with no confirmation step, and shows the loading dialog
        // for the whole request.
        loadingDialog.show();
        String url = "http://api.example:9090/uapp/certifApp/recognObvIdCard.action";
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("imgObvStr", imgStringOpposite);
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
                        // The field is set before the validity check. When the period fails the
                        // check, the Next button is disabled and greyed out instead.
                        OperatorOpencardTwoActivity.this.imgStringOpposite = imgStringOpposite;
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String obvImgId = valueObj.optString("obvImgId");
                        String validity = valueObj.optString("validity");
                        String pprwrkOrgen = valueObj.optString("pprwrkOrgen");
                        PreferencesUtils.putSharePre(context, "OBVIMGID", obvImgId);
                        // validatePeriod returns true for a usable period. A false result disables
                        // Next, while a true result re-enables it and shows the issuing
                        // organization and validity text.
                        boolean isFailDate = validatePeriod(validity);  //true有效 false无效
                        if (!isFailDate) {
                            btnNext.setEnabled(false);
                            btnNext.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                            ToastUtil.showToast(getApplicationContext(), "身份证已过期，请重新上传");
                            loadingDialog.dismiss();
                        } else {
                            btnNext.setEnabled(true);
                            btnNext.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                            llOppositeinfo.setVisibility(View.VISIBLE);
                            tv_signing_organization.setText(pprwrkOrgen);
                            tv_validity_period.setText(validity);
                        }

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(OperatorOpencardTwoActivity.this);
                    } else {
                        // Any other code hides the emblem info block and leaves imgStringOpposite
                        // empty.
                        llOppositeinfo.setVisibility(View.GONE);
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    @Override
    public void onClick(View v) {
        // The parent handler runs first, for every click.
        super.onClick(v);
        switch (v.getId()) {
            // Back finishes the screen with a slide-right animation.
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.btn_next:
                // The portrait is checked before the emblem, so when both are missing only the
                // portrait message appears.
                if (TextUtils.isEmpty(imgStringPositive)) {
                    ToastUtil.showToast(context, getString(R.string.positive_side_empty));
                } else if (TextUtils.isEmpty(imgStringOpposite)) {
                    ToastUtil.showToast(context, getString(R.string.back_side_empty));
                } else {
                    // Only openCardType travels in the intent. The image ids, certifId and channel
                    // id were saved to preferences during recognition.
                    Intent intent = new Intent(context, CerStepThreeActivity.class);
                    intent.putExtra("openCardType", openCardType);
                    startActivity(intent);
                    overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expects "start?end": the first 10 characters are a yyyy.MM.dd start, the character at index
     * 10 is skipped, and the end starts at index 11. A null value or one shorter than 11
     * characters returns false. If the end is "长期" (long-term), the method returns true without
     * parsing anything. Otherwise both dates are parsed, and the period is valid only when now is
     * strictly after the start and strictly before the end.
     */
    private boolean validatePeriod(String startEndDate) {
        boolean flag = true;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The limit of 11 keeps substring(11) from throwing. With exactly 11 characters, end_time
        // is "", which fails to parse and returns false.
        if (startEndDate == null || startEndDate.length() < 11) {
            return false;
        }
        String start_time = startEndDate.substring(0, 10);
        String end_time = startEndDate.substring(11);
        Date dt1 = null;
        Date dt2 = null;
        if (!"长期".equals(end_time)) {
            try {
                dt1 = sdf.parse(start_time);
                dt2 = sdf.parse(end_time);
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure on either date counts as an invalid period.
                return false;
            }
            // Both bounds are exclusive. Because the format has no time part, each date parses to
            // midnight in the default zone, so a period ending today is already expired once that
            // midnight has passed.
            if (dt1.getTime() < date.getTime() && date.getTime() < dt2.getTime()) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    //证件解析接口（证件外放）
    private void requestNewPositiveUrl(String certifId, final String imgStringPositive) {
        // First portrait step. It posts the image to the parse endpoint, and on "0" it stores the
        // parsed name, number and address and opens the confirmation dialog. Nothing is marked as
        // accepted here.
        loadingDialog.show();
        String url = "http://api.example:9090/uappnetapi/certifApp/accessCardIdInfoApi";
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("imgPosStr", imgStringPositive);
            // As in the other requests, an encoding failure leaves param as "" and the empty body
            // is still sent.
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
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        certName = valueObj.optString("name");
                        certNum = valueObj.optString("pprwrkNbr");
                        address = valueObj.optString("address");

                        // The dialog shows the unaccepted bitmap so the user can compare it with
                        // the parsed text.
                        showConfirmDialog(certName, certNum, address, positiveBm);
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(OperatorOpencardTwoActivity.this);
                    } else {
                        // Other codes only show the message. No dialog opens, and pendingPositive
                        // waits for a new capture.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // Unlike the other two requests, this failure toast shows the error text itself
                // rather than the timeout string.
                loadingDialog.dismiss();
                ToastUtil.showToast(context, error);
            }
        });

    }

    //弹出证件解析确认窗口
    private void showConfirmDialog(String name, String idcard, String address, Bitmap positiveBm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_idcard_info_confirm, null);
        // The dialog cannot be cancelled by back or outside touch, so it closes only through the
        // confirm button or the close icon.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.UpdateDialogStyle).setView(view).setCancelable(false).create();
        LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Sets the content width to 88% of the display width; for example, a 1080 px wide display
        // gives (int) 950.4 = 950 px.
        llContent.setLayoutParams(new LinearLayout.LayoutParams((int) (display.getWidth() * 0.88), LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView img_idcard = (ImageView) view.findViewById(R.id.img_idcard);
        img_idcard.setImageBitmap(positiveBm);
        final EditText edt_name = (EditText) view.findViewById(R.id.tv_name);
        TextView tv_idcard_num = (TextView) view.findViewById(R.id.tv_idcard_num);
        final EditText edt_idcard_addr = (EditText) view.findViewById(R.id.edt_idcard_addr);
        edt_name.setText(name);
        // The edit fields start without focus. The edit buttons below make each field focusable,
        // focus it, and put the cursor after its text.
        edt_name.clearFocus();
        // The ID number sits in a plain TextView, so the user cannot change it in this dialog.
        tv_idcard_num.setText(idcard);
        edt_idcard_addr.setText(address);
        edt_idcard_addr.clearFocus();
        TextView tv_edit_name = (TextView) view.findViewById(R.id.tv_edit_name);
        TextView tv_edit_addr = (TextView) view.findViewById(R.id.tv_edit_addr);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);


        tv_edit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_name.setFocusable(true);
                edt_name.setFocusableInTouchMode(true);
                edt_name.requestFocus();
                edt_name.setSelection(edt_name.getText().length());
            }
        });

        tv_edit_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_idcard_addr.setFocusable(true);
                edt_idcard_addr.setFocusableInTouchMode(true);
                edt_idcard_addr.requestFocus();
                edt_idcard_addr.setSelection(edt_idcard_addr.getText().length());
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends pendingPositive with the trimmed edited name and
                // address, plus certNum as parsed.
                dialog.dismiss();
                String name = edt_name.getText().toString().trim();
                String address = edt_idcard_addr.getText().toString().trim();
                requestPositiveUrl(certifId, pendingPositive, name, certNum, address);
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends nothing, so the portrait stays unaccepted until a new capture is
                // confirmed.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
