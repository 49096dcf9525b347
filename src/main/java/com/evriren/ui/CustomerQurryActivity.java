/*
 * Looks up customer records by an ICCID or access number. The number is typed in, or filled in
 * from the capture screen started with startActivityForResult. The search button sends a
 * Des3-encoded JSON request through OkHttpUtil.postAddHeader and decodes the reply. On success the
 * reply rebuilds qurryInfoBeanList, which is the same list instance the adapter was given in
 * onCreate. Reply codes "-3", "-4" and "-5" send the user back to login through
 * SysUtils.backLoginActivity.
 */
package com.evriren.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mining.app.zxing.view.MipcaActivityCapture;
import com.evriren.bean.QurryInfoBean;
import com.evriren.bean.QurryInfoChildBean;
import com.evriren.frame.CustomQurryAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerQurryActivity extends BaseActivity {
    private static final String TAG = CustomerQurryActivity.class.getSimpleName();
    //拍照权限请求码
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;
    private ImageView imgBack;
    private ImageView imgSaoyisao;
    private EditText edtIccid;
    private TextView tvSearchBtn;
    private RecyclerView rvQurryInfos;

    /*********
     * 返回结果 码
     ***********/
    private static final int CAR_GREQUEST_CODE = 0;
    /**
     * Shared with the adapter by reference, so requestUrl must clear and refill this list in place
     * rather than assign a new one, or the adapter would keep showing the old data.
     */
    private List<QurryInfoBean> qurryInfoBeanList = new ArrayList<>();
    private CustomQurryAdapter adapter;
    /**
     * Created once in onCreate, shown at the start of each query and dismissed in both request
     * callbacks.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_qurry);
        setDefaultStatusBarColor();
        imgBack = (ImageView) findViewById(R.id.tv_back);
        imgSaoyisao = (ImageView) findViewById(R.id.saoyisao);
        edtIccid = (EditText) findViewById(R.id.input_iccid);
        tvSearchBtn = findViewById(R.id.search_button);
        rvQurryInfos = findViewById(R.id.rv_custom_infos);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CustomQurryAdapter(this);
        // The list is handed to the adapter before the RecyclerView is attached, so later
        // notifyDataSetChanged calls refresh from this same instance.
        adapter.setDatas(qurryInfoBeanList);
        rvQurryInfos.setLayoutManager(manager);
        rvQurryInfos.setAdapter(adapter);
        dialog = new LoadingDialog(this);
        dialog.setTitle("正在查询...");
        initListener();
    }

    /**
     * Must run after the views are looked up in onCreate; all three clicks go to onClick, which
     * dispatches on the view id.
     */
    private void initListener() {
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
            case R.id.saoyisao:  //扫一扫
                // From API 23 the camera permission is requested at runtime, and the scanner opens
                // only once it is granted. On older versions the permission is granted at install,
                // so the scanner is started directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(CustomerQurryActivity.this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(CustomerQurryActivity.this, MipcaActivityCapture.class);
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // The scanned text comes back through onActivityResult under
                                    // CAR_GREQUEST_CODE (0).
                                    CustomerQurryActivity.this.startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                                }
                            })
                            .start();
                } else {
                    Intent intentCar = new Intent();
                    intentCar.setClass(this, MipcaActivityCapture.class);
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }
                break;
            case R.id.search_button: //查询
                hideInputMethod(v);
                // Trimmed before the check, so input of only spaces counts as empty and shows the
                // toast instead of sending a request.
                String iccidNum = edtIccid.getText().toString().trim();
                if (TextUtils.isEmpty(iccidNum)) {
                    ToastUtil.showToast(this, "请输入ICCID/接入号");
                } else {
                    requestUrl(iccidNum);
                }
                break;
        }
    }

    /***
     * 客户资料
     ****/
    private void requestUrl(String iccidNum) {
        dialog.show();
        String url = "http://iotapp.example:9090/uapp/searchApp/queryCustInfoApp.action";
        // Builds {"iccId": number} and encodes it with Des3.encode. If that throws, the trace is
        // printed and the post still goes out with param unchanged.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("iccId", iccidNum);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared before the request is sent, so old results are dropped even when the request
        // fails; each callback later calls notifyDataSetChanged so the screen matches.
        qurryInfoBeanList.clear();
        OkHttpUtil.postAddHeader(this, null, url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // Dismissed first so the dialog closes on every path below, including the catch.
                dialog.dismiss();
                try {
                    // The whole reply is Des3-decoded before parsing; any decode or JSON error,
                    // including a non-object element in a cast below, ends in the catch block.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Example:
                    // {"re_code":"0","re_value":[{"headline":"A","custInfos":[{"title":"t","value":"v"}]}]}
                    // adds one QurryInfoBean "A" holding one child ("t","v").
                    if ("0".equals(re_code)) {
                        JSONArray re_value = resultObj.optJSONArray("re_value");
                        if (re_value != null && re_value.length() > 0) {
                            for (int i = 0; i < re_value.length(); i++) {
                                JSONObject valueObj = (JSONObject) re_value.get(i);
                                String headline = valueObj.optString("headline");
                                // Stays null when custInfos is missing or empty, so such a group
                                // is still added with a null child list.
                                List<QurryInfoChildBean> qurryInfoChildBeanList = null;
                                JSONArray custInfos = valueObj.optJSONArray("custInfos");
                                if (custInfos != null && custInfos.length() > 0) {
                                    qurryInfoChildBeanList = new ArrayList<>();
                                    for (int j = 0; j < custInfos.length(); j++) {
                                        JSONObject custObj = (JSONObject) custInfos.get(j);
                                        String title = custObj.optString("title");
                                        String value = custObj.optString("value");
                                        QurryInfoChildBean childBean = new QurryInfoChildBean(title, value);
                                        qurryInfoChildBeanList.add(childBean);
                                    }
                                }
                                QurryInfoBean qurryInfoBean = new QurryInfoBean(headline, qurryInfoChildBeanList);
                                qurryInfoBeanList.add(qurryInfoBean);
                            }
                        } else {
                            ToastUtil.showToast(CustomerQurryActivity.this, "未查询到相关数据");
                        }
                    } else if ("-3".equals(re_code) ||
                            "-4".equals(re_code) ||
                            "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CustomerQurryActivity.this);
                    } else {
                        ToastUtil.showToast(CustomerQurryActivity.this, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cleared again so a list partly filled before a parse error is not shown.
                    qurryInfoBeanList.clear();
                    ToastUtil.showToast(CustomerQurryActivity.this, "数据解析失败，请稍后重试");
                }
                // Runs after every branch, so the view always reflects the cleared or refilled
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                dialog.dismiss();
                ToastUtil.showToast(CustomerQurryActivity.this, error);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAR_GREQUEST_CODE:  //扫描返回结果
                // Only a successful scan fills the field from the "result" extra; the search is
                // not started automatically.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    edtIccid.setText(bundle.getString("result"));
                    edtIccid.setFocusable(true);
                }
                break;
            // Nothing is done for this request code.
            case REQUEST_TAKE_PHOTO_PERMISSION: //拍照权限
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
