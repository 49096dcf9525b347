/*
 * Looks up product information for a typed or scanned ICCID and shows the grouped results in a
 * RecyclerView. The search button hides the keyboard, rejects blank input and calls requestUrl.
 * requestUrl encrypts {"iccId": value} with Des3, clears the shared result list and posts the
 * request. The success callback decrypts the reply, rebuilds one QurryInfoBean per returned group
 * and refreshes the adapter. The scan icon asks for the camera permission where needed and starts
 * MipcaActivityCapture for a result. onActivityResult copies the scanned text into the input
 * field, so the user still taps search to run the query.
 */
package com.evriren.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mining.app.zxing.view.MipcaActivityCapture;
import com.evriren.bean.QurryInfoBean;
import com.evriren.bean.QurryInfoChildBean;
import com.evriren.frame.ProductQurryAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductQurryActivity extends BaseActivity {

    private TextView tvMenuTitle;
    private ImageView imgBack;
    private ImageView imgSaoyisao;
    private EditText edtIccid;
    private TextView tvSearchBtn;
    private RecyclerView rvProdInfos;

    private ProductQurryAdapter adapter;
    private LoadingDialog dialog;
    /**
     * The same list instance is handed to the adapter in onCreate; requestUrl clears and refills
     * it in place, and each callback path calls notifyDataSetChanged afterwards.
     */
    private List<QurryInfoBean> qurryInfoBeanList = new ArrayList<>();

    private static final String TAG = "ProductQurryActivity";
    /**
     * Request code shared by every scanner launch and matched in onActivityResult.
     */
    private static final int CAR_GREQUEST_CODE = 0;//扫码请求码
    /**
     * Request code checked by onRequestPermissionsResult; launches in this class go through
     * AndPermission or straight to the scanner.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 0x02;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_qurry);
        setDefaultStatusBarColor();

        tvMenuTitle = (TextView) findViewById(R.id.menu_title);
        tvMenuTitle.setText("产品查询");
        imgBack = (ImageView) findViewById(R.id.tv_back);
        imgSaoyisao = (ImageView) findViewById(R.id.saoyisao);
        edtIccid = (EditText) findViewById(R.id.input_iccid);
        tvSearchBtn = (TextView) findViewById(R.id.search_button);

        rvProdInfos = (RecyclerView) findViewById(R.id.rv_custom_infos);
        LinearLayoutManager manager = new LinearLayoutManager(this );
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ProductQurryAdapter(this);
        // The adapter gets the field list itself, so later changes to qurryInfoBeanList only need
        // a notifyDataSetChanged call to show.
        adapter.setDatas(qurryInfoBeanList);
        rvProdInfos.setLayoutManager(manager);
        rvProdInfos.setAdapter(adapter);
        dialog = new LoadingDialog(this);
        dialog.setTitle("正在查询...");

        initListener();

    }

    private void initListener() {

        // Passing this compiles because BaseActivity acts as a View.OnClickListener; all three
        // clicks are routed to the onClick override below.
        imgBack.setOnClickListener(this);
        imgSaoyisao.setOnClickListener(this);
        tvSearchBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.search_button :
                hideInputMethod(v);
                // The value is trimmed, so input made only of spaces counts as empty and triggers
                // the prompt toast instead of a request.
                String iccidNum = edtIccid.getText().toString().trim();
                if (TextUtils.isEmpty(iccidNum)) {
                    ToastUtil.showToast(this, "请输入ICCID/接入号");
                    return;
                }
                requestUrl(iccidNum);
                break;
            case R.id.saoyisao :
                // Below Android M, camera permission is granted at install time, so the scanner
                // starts directly without a runtime request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //调用相机权限
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(ProductQurryActivity.this, MipcaActivityCapture.class);
                                    // CLEAR_TOP makes an existing scanner instance in the task
                                    // come to the front, clearing the activities above it, instead
                                    // of stacking a second scanner.
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // On denial the user gets an error dialog and the scanner is
                                    // not started.
                                    DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                                }
                            })
                            .start();

                } else {
                    Intent intentCar = new Intent();
                    intentCar.setClass(this, MipcaActivityCapture.class);
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }
                break;
        }
    }

    private void requestUrl(String iccidNum) {
        // The loading dialog is shown before the request and dismissed in both callbacks.
        dialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("iccId", iccidNum);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Old results are removed before posting, so each search replaces the previous results
        // rather than appending; the view is refreshed only once a callback arrives.
        qurryInfoBeanList.clear();
        OkHttpUtil.postAddHeader(this, dialog, "http://iotapp.example:9090/uapp/searchApp/queryProductInfoApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // "0" is the only success code; any other code shows the server's re_msg and
                    // leaves the list empty from the earlier clear.
                    if ("0".equals(re_code)) {
                        JSONArray re_value = resultObj.optJSONArray("re_value");
                        // A missing or empty re_value array shows a not-found toast and the list
                        // stays empty.
                        if (re_value != null && re_value.length() > 0) {
                            for (int i = 0; i < re_value.length(); i++) {
                                // Stays null when prodList is missing or empty, so that group is
                                // built with a null child list.
                                List<QurryInfoChildBean> qurryInfoChildBeanList = null;
                                // If an element is not a JSON object, the cast throws; the catch
                                // below then clears any groups already added and shows a
                                // parse-error toast.
                                JSONObject valueObj = (JSONObject) re_value.get(i);
                                String type = valueObj.optString("type");
                                String headline = valueObj.optString("headline");
                                JSONArray prodList = valueObj.optJSONArray("prodList");
                                if (prodList != null && prodList.length() > 0) {
                                    qurryInfoChildBeanList = new ArrayList<>();
                                    for (int j = 0; j < prodList.length(); j++) {
                                        JSONObject proObj = (JSONObject) prodList.get(j);
                                        QurryInfoChildBean childBean;
                                        // Type "1" groups hold title/value pairs. Any other type,
                                        // including a missing one that optString turns into "", is
                                        // read as a product offer with name, status and start/end
                                        // dates. The two constructors take their arguments in
                                        // different orders.
                                        if ("1".equals(type)) {
                                            String title = proObj.optString("title");
                                            String value = proObj.optString("value");
                                            childBean = new QurryInfoChildBean(title, value, type);
                                        } else {
                                            String prodOfferName = proObj.optString("prodOfferName");
                                            String statusName = proObj.optString("statusName");
                                            String startDt = proObj.optString("startDt");
                                            String endDt = proObj.optString("endDt");
                                            childBean = new QurryInfoChildBean(type, prodOfferName, startDt, endDt, statusName);
                                        }
                                        qurryInfoChildBeanList.add(childBean);
                                    }
                                }
                                QurryInfoBean qurryInfoBean = new QurryInfoBean(headline, qurryInfoChildBeanList);
                                qurryInfoBeanList.add(qurryInfoBean);
                            }
                        } else {
                            ToastUtil.showToast(ProductQurryActivity.this, "未找到相关数据");
                        }
                    } else {
                        ToastUtil.showToast(ProductQurryActivity.this, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    qurryInfoBeanList.clear();
                    ToastUtil.showToast(ProductQurryActivity.this, "数据解析异常");
                }
                // Runs on every success path, so the list is redrawn whether it was filled, left
                // empty, or cleared after an exception.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                dialog.dismiss();
                ToastUtil.showToast(ProductQurryActivity.this, error);
                // Refreshing here shows the list emptied by the clear in requestUrl, so stale
                // results do not remain after a failed request.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this request code is handled here; a grant starts the scanner, and other codes go
        // to the superclass.
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentCar = new Intent();
                intentCar.setClass(this, MipcaActivityCapture.class);
                intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intentCar, CAR_GREQUEST_CODE);
            } else {
                Toast.makeText(this, "CAMERA PERMISSION DENIED", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAR_GREQUEST_CODE:
                // Only a successful scan reads the extras; a cancelled scan leaves the input
                // unchanged. The "result" extra is put into the field as it is.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String carcode = bundle.getString("result");
                    edtIccid.setText(carcode);
                    edtIccid.setFocusable(true);
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard through the token of the clicked view's window, but only when
     * isActive() reports an active input method.
     */
    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
