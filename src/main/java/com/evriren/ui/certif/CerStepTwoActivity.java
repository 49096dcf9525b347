/*
 * Drives the ID-card step of a certification flow: the user photographs the front and back of an
 * ID card, the server reads each image, and the next step opens only once both sides have been
 * accepted. A tap on either card image calls clickOCR, which records the view id in imagId; the
 * capture callbacks then use imagId to send the image to the front or back chain. The front chain
 * runs requestNewPositiveUrl, then showConfirmDialog, then requestPositiveUrl, and only the last
 * call commits imgStringPositive. The back chain runs requestOppositeUrl, which commits
 * imgStringOpposite and enables or disables bind_btn based on the card's validity period.
 */
package com.evriren.ui.certif;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.evriren.ui.EditIdcardAddrActivity;
import com.evriren.ui.EditNameActivity;
import com.evriren.util.Base64;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class CerStepTwoActivity extends ParentOcrActivity{
    private final static int EDIT_ADDR_CODE=1;
    private final static int EDIT_NAME_CODE=2;
    public static final String TAG = CerStepTwoActivity.class.getSimpleName();
    private LinearLayout left_top_back;
    private Button bind_btn;
    private ImageView imgPositive;//身份证正面
    private ImageView imgBackside;//身份证反面
    private static final int DO_CAMARA1=1;
    private static final int DO_CAMARA2=2;
    private static final int DO_CAMARA3=3;
    private TextView stepone_title;

    private LinearLayout llPositiveinfo;//身份证正面信息
    private LinearLayout llOppositeinfo;//身份证反面信息
    private TextView tv_name;
    private TextView tv_idcard_num;
    private TextView edt_idcard_addr;
    private TextView tv_signing_organization;//签发机关
    private TextView tv_validity_period;//有效期限
    private TextView tv_edit_addr;
    private TextView tv_edit_name;

    /**
     * Committed front image as Base64. It is set only after requestPositiveUrl succeeds, and
     * bind_btn checks it before moving on.
     */
    private String imgStringPositive="";
    /**
     * Base64 of the most recently captured front image, held between recognition and confirmation.
     * The confirm button in the dialog uploads this value, not the committed one.
     */
    private String pendingImgPositive="";
    private String imgStringOpposite="";
    private String fillInIccId = "";
    private String certiferType="";
    private String cerType="";
    private String phoneNum = "";
    private String connectName = "";
    private String flag="";
    private String openCardType="";
    /**
     * Filled from the response to a confirmed front upload and forwarded to EditNameActivity. It
     * is null until that upload has succeeded.
     */
    private String channelLId;
    private String certifId;
    /**
     * certName, certNum and address hold the values read by front recognition. The confirm upload
     * sends certNum unchanged, because the dialog shows the number in a TextView and offers no way
     * to edit it.
     */
    private String certName;
    private String certNum;
    private String address;
    private String type;
    private LoadingDialog loadingDialog;
    /**
     * Decoded front photo. The confirm dialog shows it at once, but imgPositive receives it only
     * when the confirmed upload returns code "0".
     */
    private Bitmap positiveBm;
    /**
     * Id of the ImageView that started the current capture. The capture callbacks compare it with
     * do_camara1 and do_camara2 to decide which upload to run.
     */
    private int imagId=0;
    private DetectionAuthentic authentic;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_cer_step2);
        setDefaultStatusBarColor();
        // Must run before initView, because initView picks the title from cerType. If the order
        // were reversed, the switch would see the empty initial value and always show the default
        // title.
        getShareString();
        initView();
    }

    public void initView() {
        left_top_back=(LinearLayout)findViewById(R.id.left_top_back);
        imgPositive = (ImageView) findViewById(R.id.do_camara1);
        imgBackside = (ImageView) findViewById(R.id.do_camara2);
        bind_btn = (Button) findViewById(R.id.bind_btn);
        stepone_title=(TextView)findViewById(R.id.stepone_title);
        left_top_back.setOnClickListener(this);
        bind_btn.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("身份证上传中");
        // 页面标题
        switch(cerType) {
            case "2":
                stepone_title.setText("责任人新增");
                break;
            case "3":
                stepone_title.setText("经办人同步");
                break;
            default:
                stepone_title.setText("实名认证");
                break;
        }
        llPositiveinfo=findViewById(R.id.ll_positive_info);
        llOppositeinfo=findViewById(R.id.ll_opposite_info);
        tv_name=findViewById(R.id.tv_name);
        tv_idcard_num=findViewById(R.id.tv_idcard_num);
        tv_edit_addr=findViewById(R.id.tv_edit_addr);
        tv_signing_organization=findViewById(R.id.tv_signing_organization);
        tv_validity_period=findViewById(R.id.tv_validity_period);
        edt_idcard_addr=findViewById(R.id.edt_idcard_addr);
        tv_edit_name=findViewById(R.id.tv_edit_name);
        tv_edit_addr.setOnClickListener(this);
        tv_edit_name.setOnClickListener(this);
    }
    public void getShareString() {
        Intent intent = getIntent();
        try{
         // Each extra is null when the caller did not supply it. The values are passed on
         // unchanged to later screens.
         certifId=intent.getStringExtra("certifId");
         flag=intent.getStringExtra("flag");
         openCardType=intent.getStringExtra("openCardType");
         type=intent.getStringExtra("type");
        }catch(Exception e){
            e.printStackTrace();
        }
        // Role and contact values come from shared preferences rather than the intent. cerType "2"
        // and "3" select the alternative page titles.
        certiferType = PreferencesUtils.getSharePreStr(this, "CERTIFERTYPE");
        cerType = PreferencesUtils.getSharePreStr(this, "STARCER_TYPE");
        phoneNum = PreferencesUtils.getSharePreStr(getApplicationContext(), "OPHONE_NUM");
        connectName = PreferencesUtils.getSharePreStr(getApplicationContext(), "CONNECTNAME");
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.bind_btn:
                // Both sides must have been committed by a successful upload. The front is checked
                // first, so when both are missing only the front message appears.
                if (TextUtils.isEmpty(imgStringPositive)){
                    ToastUtil.showToast(context, getString(R.string.positive_side_empty));
                    return;
                }
                if (TextUtils.isEmpty(imgStringOpposite)){
                    ToastUtil.showToast(context, getString(R.string.back_side_empty));
                    return;
                }
                Intent intent = new Intent(this,CerStepThreeActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("openCardType",openCardType);
                intent.putExtra("type",type);
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            case R.id.tv_edit_name: {
                final String name = tv_name.getText().toString().trim();
                final String idcard_num=tv_idcard_num.getText().toString().trim();
                // The name can be edited only after front recognition has filled in both the name
                // and the number. Until then the tap does nothing.
                if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(idcard_num)) {
                    Intent intent2 = new Intent(context, EditNameActivity.class);
                    intent2.putExtra("channelLId",channelLId);
                    intent2.putExtra("certifId",certifId);
                    intent2.putExtra("name", name);
                    intent2.putExtra("pprwrkNbr",idcard_num);
                    // The edited name comes back through onActivityResult under EDIT_NAME_CODE.
                    startActivityForResult(intent2, EDIT_NAME_CODE);
                }
            }
            break;
            case R.id.tv_edit_addr: {
                final String addr = edt_idcard_addr.getText().toString().trim();
                // Address editing likewise requires an address already shown. The result returns
                // under EDIT_ADDR_CODE.
                if (!TextUtils.isEmpty(addr)) {
                    Intent intent1 = new Intent(context, EditIdcardAddrActivity.class);
                    intent1.putExtra("addr", addr);
                    intent1.putExtra("certifId",certifId);
                    startActivityForResult(intent1, EDIT_ADDR_CODE);
                }
            }
        break;
            default:
                break;
        }
    }
    @Override
    public void clickOCR(View v){
       imagId = v.getId();
        // The capture helper receives this activity twice, once as the context and once as the
        // listener whose onIDCard callbacks receive the image bytes.
        authentic = DetectionAuthentic.getInstance(this, this);
        // Capture starts only when requestPermission returns true. Any exception thrown by the
        // capture call is printed and otherwise ignored.
        if (requestPermission()) {
            try  {
                // 开启持续拍照模式
                authentic.autenticateToAutoCaptureIdCard(context, 16, 272);
            } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }

    @Override
    public void onIDCardImageCaptured(byte[] idImg, DetectedRect faceRect) {
        // A null face rectangle only triggers a toast. The image is still processed below.
        if (faceRect == null) {
            Toast toast = Toast.makeText(this, "无人脸",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
        if(imagId==R.id.do_camara1){//这个身份证图片显示的时候没有进行压缩，待处理
            positiveBm = BitmapFactory.decodeByteArray(idImg,0, idImg.length);
            // The bitmap is kept for the confirm dialog and the Base64 string is kept for the
            // upload after confirmation. Neither becomes committed state yet.
            pendingImgPositive = Base64.getBase64(idImg);
            requestNewPositiveUrl(certifId,pendingImgPositive);
        }else if(imagId==R.id.do_camara2){
            // The back image is shown as soon as it is captured, even before the server accepts
            // it. This differs from the front, which is shown only after its upload succeeds.
            ImageView img = (ImageView) findViewById(R.id.do_camara2);
            Bitmap bm  = BitmapFactory.decodeByteArray(idImg,0, idImg.length);
            img.setImageBitmap(bm);
            requestOppositeUrl(certifId,Base64.getBase64(idImg));
        }
    }

    @Override
    public void onIDCardAutoCaptured(byte[] idImg) {
        // Follows the same routing as onIDCardImageCaptured but skips the face check.
        if(imagId==R.id.do_camara1){//这个身份证图片显示的时候没有进行压缩，待处理
            positiveBm = BitmapFactory.decodeByteArray(idImg,0, idImg.length);
            pendingImgPositive = Base64.getBase64(idImg);
            requestNewPositiveUrl(certifId,pendingImgPositive);
        }else if(imagId==R.id.do_camara2){
            ImageView img = (ImageView) findViewById(R.id.do_camara2);
            Bitmap bm  = BitmapFactory.decodeByteArray(idImg,0, idImg.length);
            img.setImageBitmap(bm);
            requestOppositeUrl(certifId,Base64.getBase64(idImg));
        }

    }


    /**
     *身份证正面图片及确认信息上传
     * @param certifId
     * @param imgStringPositive
     */
    private void requestPositiveUrl(String certifId, String imgStringPositive,String certName,String certNum,String address) {
        // Uploads the confirmed front image together with the name, number and address, sending
        // them as JSON encoded by Des3.encode. If building or encoding the JSON throws, param
        // stays empty and is posted anyway.
        loadingDialog.show();
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("imgPosStr", imgStringPositive);
            jsonParam.put("certName",certName);
            jsonParam.put("certNum",certNum);
            jsonParam.put("address",address);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://api.example:9090/uapp/certifApp/recognPosIdCard.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Code "0" commits the front side. The codes "-3", "-4" and "-5" hand off to
                    // SysUtils.backLoginActivity. Any other code hides the front info panel and
                    // shows the server message.
                    if ("0".equals(re_code)) {
                        imgPositive.setImageBitmap(positiveBm);
                        // This is the only place imgStringPositive is set, which is what lets
                        // bind_btn pass its first check.
                        CerStepTwoActivity.this.imgStringPositive = imgStringPositive;
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String name = valueObj.optString("name");
                        String pprwrkNbr = valueObj.optString("pprwrkNbr");
                        String address = valueObj.optString("address");
                        String posImgId=valueObj.optString("posImgId");
                        channelLId = valueObj.optString("channelLId");
                        // This local variable shadows the field, so the returned certifId is
                        // stored only in preferences. Later requests in this activity still send
                        // the certifId that came from the intent.
                        String certifId=valueObj.optString("certifId");
                        PreferencesUtils.putSharePre(context, "POSIMGID", posImgId);
                        PreferencesUtils.putSharePre(context, "STAR_CERTIFID", certifId);
                        PreferencesUtils.putSharePre(context, "STAR_CHANNELL_ID", channelLId);
                        PreferencesUtils.putSharePre(context, "STAR_IMGPOSITIV", imgStringPositive);
                        llPositiveinfo.setVisibility(View.VISIBLE);
                        tv_name.setText(name);
                        tv_idcard_num.setText(pprwrkNbr);
                        edt_idcard_addr.setText(address);
                    } else if ("-3".equals(re_code) ||
                            "-4".equals(re_code) || "-5".equals(re_code)) {
                        // Session-level error codes are handled the same way by all three request
                        // methods.
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CerStepTwoActivity.this);
                    }else{
                        llPositiveinfo.setVisibility(View.GONE);
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decode or parse failures show the same timeout message as a network failure.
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

    /**
     * 身份证反面图片上传
     * @param certifId
     * @param imgStringOpposite
     */
    private void requestOppositeUrl(String certifId, String imgStringOpposite) {
        // Uploads the back image for recognition. The response supplies the image id, the validity
        // period and the issuing authority.
        loadingDialog.show();
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("imgObvStr", imgStringOpposite);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog, "http://api.example:9090/uapp/certifApp/recognObvIdCard.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // imgStringOpposite is committed before the validity check runs. An
                        // expired card is therefore stopped by disabling bind_btn, not by the
                        // empty check in onClick.
                        CerStepTwoActivity.this.imgStringOpposite = imgStringOpposite;
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String obvImgId = valueObj.optString("obvImgId");
                        String validity = valueObj.optString("validity");
                        String pprwrkOrgen = valueObj.optString("pprwrkOrgen");//签发机关
                        PreferencesUtils.putSharePre(context, "OBVIMGID", obvImgId);
                        // If the card is expired, the button turns gray and disabled, and the back
                        // info panel keeps its previous visibility. Capturing a valid back image
                        // later enables the button again.
                        if (!validatePeriod(validity)){
                            bind_btn.setEnabled(false);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn_gray);
                            ToastUtil.showToast(getApplicationContext(),"身份证已过期，请重新上传");
                            loadingDialog.dismiss();
                        }else{
                            bind_btn.setEnabled(true);
                            bind_btn.setBackgroundResource(R.drawable.bindmanage_bind_btn);
                            llOppositeinfo.setVisibility(View.VISIBLE);
                            tv_signing_organization.setText(pprwrkOrgen);
                            tv_validity_period.setText(validity);
                        }
                    } else if ("-3".equals(re_code) ||
                            "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CerStepTwoActivity.this);

                    }else{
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
    /**判断身份证有效期
     * @param startEndDate
     * @return true 有效
     */
    public boolean validatePeriod(String startEndDate ){
        // Expects the text as "start-end", with two dates in yyyy.MM.dd form joined by a single
        // separator character.
        Date date = new Date();
        boolean flag = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // Characters 0 to 9 hold the start date, character 10 is the separator, and everything
        // from index 11 on is the end date. For example, "2015.03.01-2025.03.01" splits into
        // "2015.03.01" and "2025.03.01".
        String start_time = startEndDate.substring(0,10);
        String end_time = startEndDate.substring(11);
        Date dt1=null;
        Date dt2=null;
        // An end part equal to the literal 长期 counts as valid without any date parsing.
        if ("长期".equals(end_time)){
            return true;
        }
        try {
            dt1 = sdf.parse(start_time);
            dt2 = sdf.parse(end_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both bounds are exclusive, and each parsed date is midnight at the start of that day.
        // With an end of 2025.03.01, any moment on 1 March 2025 already returns false.
        if (!(dt1.getTime()<date.getTime()&&date.getTime()<dt2.getTime())){
            flag=false;
        }
        return flag;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled, or that return an empty value, leave the displayed text
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_ADDR_CODE: {
                    String address=data.getStringExtra("address");
                    if (!TextUtils.isEmpty(address)){
                        edt_idcard_addr.setText(address);
                    }
                }
                break;
                case EDIT_NAME_CODE: {
                    String name=data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)){
                        tv_name.setText(name);
                    }
                }

                break;
                default:
                    break;
            }
        }

    }
    /**身份证正面识别
     * @param certifId
     * @param imgStringPositive
     */
    private void requestNewPositiveUrl(String certifId, String imgStringPositive) {
        // Sends the front image for recognition only. Nothing is committed here, and on code "0"
        // the recognized values go to the confirm dialog.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("certifId", certifId);
            jsonParam.put("imgPosStr", imgStringPositive);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog,"http://api.example:9090/uappnetapi/certifApp/accessCardIdInfoApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        certName=valueObj.optString("name");
                        certNum= valueObj.optString("pprwrkNbr");
                        address= valueObj.optString("address");
                        // The dialog uses positiveBm from the latest capture. The upload happens
                        // only if the user presses confirm in the dialog.
                        showConfirmDialog(certName,certNum,address,positiveBm);
                    }else if("-3".equals(re_code) ||
                            "-4".equals(re_code) || "-5".equals(re_code)){
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CerStepTwoActivity.this);
                    }else{
                        loadingDialog.dismiss();
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "数据解析失败");
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context, error);
            }
        });
    }

    /**提示框
     * @param name
     * @param idcard
     * @param address
     */
    private void showConfirmDialog(String name,String idcard, String address, Bitmap positiveBm) {
        // The dialog cannot be cancelled with back or an outside touch. Closing it through
        // img_close discards the pending front image without uploading it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_idcard_info_confirm, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.UpdateDialogStyle)
                .setView(view)
                .setCancelable(false)
                .create();
        LinearLayout llContent = (LinearLayout)view.findViewById(R.id.ll_content);
        WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The content width is 88% of the display width, truncated to an int. For example, a
        // 1080-pixel display gives 950 pixels.
        llContent.setLayoutParams(new LinearLayout.LayoutParams((int) (display.getWidth()*0.88),LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView img_idcard=(ImageView)view.findViewById(R.id.img_idcard);
        img_idcard.setImageBitmap(positiveBm);
        final EditText edt_name = (EditText) view.findViewById(R.id.tv_name);
        TextView tv_idcard_num = (TextView)view.findViewById(R.id.tv_idcard_num);
        final EditText edt_idcard_addr = (EditText) view.findViewById(R.id.edt_idcard_addr);
        edt_name.setText(name);
        // The fields start without focus, and the edit links below make them focusable and place
        // the cursor at the end of the text.
        edt_name.clearFocus();
        tv_idcard_num.setText(idcard);
        edt_idcard_addr.setText(address);
        edt_idcard_addr.clearFocus();
        final    TextView tv_edit_name = (TextView)view.findViewById(R.id.tv_edit_name);
        TextView tv_edit_addr = (TextView)view.findViewById(R.id.tv_edit_addr);
        TextView tv_confirm = (TextView)view.findViewById(R.id.tv_confirm);
        ImageView img_close=(ImageView)view.findViewById(R.id.img_close);
        tv_edit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_name.setFocusable(true);
                edt_name.setFocusableInTouchMode(true);
                edt_name.requestFocus();
                edt_name.setSelection(edt_name.getText().length());
            }
        });
        tv_edit_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_idcard_addr.setFocusable(true);
                edt_idcard_addr.setFocusableInTouchMode(true);
                edt_idcard_addr.requestFocus();
                edt_idcard_addr.setSelection(edt_idcard_addr.getText().length());
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                final String name=edt_name.getText().toString().trim();
                final String address=edt_idcard_addr.getText().toString().trim();
                // Sends the name and address as edited in the dialog, the recognized certNum, and
                // pendingImgPositive from the latest capture.
                requestPositiveUrl(certifId,pendingImgPositive,name,certNum,address);
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
