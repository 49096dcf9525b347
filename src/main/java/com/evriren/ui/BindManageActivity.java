/*
 * Shows a paged list of the user's card bindings, searchable by an ICCID that is typed in or
 * filled from a barcode capture screen; tapping a row opens its details page in a web view, and
 * long-pressing offers unbinding. onCreate reads the stored login type, token, operator id and
 * device code, wires the views, and then showListView attaches the adapter over the shared data
 * list and loads page one through initData. initData posts a Des3-encoded JSON query, decodes the
 * reply and appends CardInfo rows to data. Scrolling to the end while idle fetches the next page,
 * guarded by isLoading and isCanSlide. pageNum, data and r_cardInfo are shared by all the
 * callbacks, and the reply codes -3, -4 and -5 send the user back to the login screen.
 */
package com.evriren.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mining.app.zxing.view.MipcaActivityCapture;
import com.evriren.bean.CardInfo;
import com.evriren.frame.CardInfoAdapt;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.TelephonyInfo;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.ActionSheetBottomDialog;
import com.evriren.view.DropdownListView;
import com.evriren.view.LoadingDialog;
import com.evriren.config.MyApplication;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BindManageActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener {
    /**
     * Request code for the scanner screen; onActivityResult uses it to copy the scanned text into
     * input_iccid.
     */
    private final static int CAR_GREQUEST_CODE = 0;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;
    private static final int TERMINAL_GREQUEST_CODE = 1;
    private LinearLayout left_top_back;
    private DropdownListView message_chat_listview;
    private String login_type = "";
    private EditText input_iccid;
    private TextView search_button;
    /**
     * Last page requested, counted from 1. initData raises it before a scroll request and lowers
     * it again if that request fails, so the next scroll retries the same page.
     */
    private int pageNum = 0;
    private ImageView saoyisao;
    LoadingDialog loadingDialog;
    private List<CardInfo> data = new ArrayList<CardInfo>();// 数据
    /**
     * Written by onScroll and read by onScrollStateChanged to tell when the last row, including
     * the footer, is on screen.
     */
    private int lastItem; // 最后一项的索引
    private int totalItemCount; // Item总数
    private View footer;
    /**
     * Set after each successful page: true when the page came back full (15 rows), so another page
     * may exist.
     */
    private boolean isCanSlide = true;
    private CardInfoAdapt cardInfoAdapt;
    /**
     * tokenId, operateId and terminalCode are filled once in getPreStrings and passed as query
     * parameters to the details page.
     */
    private String tokenId = "";
    private String operateId = "";
    private String terminalCode = "";
    private Button bind_btn;
    /**
     * Card picked by the most recent tap or long press; doCancelBind removes this object from data
     * when the unbind succeeds.
     */
    private CardInfo r_cardInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_manage);
        setDefaultStatusBarColor();
        MyApplication.getInstance().addActivity(this);
        getPreStrings();
        initView();
        message_chat_listview.setOnScrollListener(this);
        showListView(data);
    }

    public void initView() {
        message_chat_listview = (DropdownListView) findViewById(R.id.message_chat_listview);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        bind_btn = (Button) findViewById(R.id.bind_btn);
        bind_btn.setOnClickListener(this);
        left_top_back.setOnClickListener(this);
        search_button = (TextView) findViewById(wendu.ixdato.R.id.search_button);
        search_button.setOnClickListener(this);
        saoyisao = (ImageView) findViewById(R.id.saoyisao);
        saoyisao.setOnClickListener(this);
        input_iccid = (EditText) findViewById(R.id.input_iccid);
        input_iccid.setOnEditorActionListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("正在查询...");
        message_chat_listview = (DropdownListView) findViewById(R.id.message_chat_listview);
        footer = LayoutInflater.from(this).inflate(R.layout.foot_boot, null);
        // Long press opens a bottom action sheet with a single unbind entry. Returning true
        // consumes the event, so the normal item click does not also fire.
        message_chat_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int i, long id) {
                ActionSheetBottomDialog actionSheetBottomDialog = new ActionSheetBottomDialog(BindManageActivity.this);
                actionSheetBottomDialog.builder().
                        addSheetItem("解绑", ActionSheetBottomDialog.SheetItemColor.Blue,
                                new ActionSheetBottomDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Only which == 1 starts the unbind; the card is taken
                                        // from the same i - 1 offset used by the item click
                                        // handler.
                                        if (which == 1) {
                                            r_cardInfo = data.get(i - 1);
                                            String bindId = r_cardInfo.getBindId();
                                            doCancelBind(bindId);
                                        }
                                    }
                                }).show();
                return true;
            }
        });
        message_chat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The data index is the list position minus one, so position 1 maps to
                // data.get(0).
                r_cardInfo = data.get(i - 1);
                String bindId = r_cardInfo.getBindId();
                // The details page gets the session values, the device code and the row's bindId
                // in its query string.
                String url = "http://api.example:9090/uapp/html5app_bindInfo/personInfo.html?tokenId=" + tokenId + "&operateId=" + operateId + "&terminalCode=" + terminalCode + "&bindId=" + bindId;
                SysUtils.startWebActivity(BindManageActivity.this, url);
            }
        });
    }


    /**
     * 根据登录方式获取有标示的数据
     */
    private void getPreStrings() {
        // Login type only affects the empty-search check in onClick; the token and user id come
        // from the application-wide preferences.
        login_type = PreferencesUtils.getSharePreStr(this, "LOGIN_TYPE");
        tokenId = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_TOKENID");
        operateId = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_USER_ID");
        // Device identifier from TelephonyInfo, later sent to the details page as terminalCode.
        terminalCode = TelephonyInfo.getIMEI(this);
    }


    /**
     * 加载展示数据
     *
     * @param data
     */
    private void showListView(List<CardInfo> data) {
        message_chat_listview = (DropdownListView) findViewById(R.id.message_chat_listview);
        /**在这个地方加载这个footer**/
        footer = LayoutInflater.from(this).inflate(R.layout.foot_boot, null);
        // The footer starts hidden and is shown only while onScrollStateChanged is waiting to load
        // the next page.
        footer.setVisibility(View.GONE);
        message_chat_listview.addFooterView(footer);
        // The adapter holds the same list object that initData fills, so calling
        // notifyDataSetChanged is enough to redraw it.
        cardInfoAdapt = new CardInfoAdapt(data, this);
        message_chat_listview.setAdapter(cardInfoAdapt);
        // The first load is made with isSlide true: pageNum goes from 0 to 1, and the list is not
        // cleared.
        initData(true, "");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case wendu.ixdato.R.id.search_button:
                String iccid = input_iccid.getText().toString().trim();
                // A non-empty ICCID starts a fresh search filtered by that value from page one.
                if (StringUtil.isNotNullOrEmpty(iccid)) {
                    loadingDialog.show();
                    initData(false, iccid);
                } else {
                    if (login_type.equals("1002") || login_type.equals("1003") || login_type.equals("1004")) {
                        if (StringUtil.isNullOrEmpty(iccid)) {
                            ToastUtil.showToast(this, "ICCID必填");
                            return;
                        }
                    }
                    loadingDialog.show();
                    // An empty field reloads the unfiltered list; initData itself also sets
                    // pageNum to 1 and clears data.
                    pageNum = 0;
                    data.clear();
                    initData(false, "");
                }
                break;
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.saoyisao:
                // From Android 6 onward, camera access is requested at runtime through
                // AndPermission. The scanner opens only when access is granted; a refusal shows an
                // error dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(BindManageActivity.this, MipcaActivityCapture.class);
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                                }
                            }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                        }
                    }).start();


                } else {
                    // Older versions grant the camera permission at install time, so the scanner
                    // opens directly.
                    Intent intentCar = new Intent();
                    intentCar.setClass(this, MipcaActivityCapture.class);
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }
                break;
            case R.id.bind_btn:
                SysUtils.startActivity(this, PerCardBindActivity.class, true);
                break;
            default:
                break;
        }
    }

    /*
        分页查询绑定数据
         */
    public void initData(final boolean isSlide, String iccid) {
        JSONObject jsonParam = new JSONObject();
        // isSlide true means the next page is appended to the list. Otherwise paging restarts at 1
        // and the list is emptied and redrawn at once, before the reply arrives.
        if (isSlide) {
            pageNum++;
        } else {
            pageNum = 1;
            data.clear();
            cardInfoAdapt.notifyDataSetChanged();
        }
        String param = "";

        try {
            jsonParam.put("iccId", iccid);
            jsonParam.put("pageSize", 15);
            jsonParam.put("pageNum", pageNum);
            // The whole JSON query, with the ICCID filter, a page size of 15 and the page number,
            // is Des3-encoded and sent as the request body.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.setTitle("查询中...");
        loadingDialog.show();

        OkHttpUtil.postAddHeader(getApplicationContext(), loadingDialog,
                "http://api.example:9090/uapp/certifApp/queryIPersonBindData.action", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Clears isLoading and hides the footer first, so scroll loading can start
                        // again whatever the reply contains.
                        loadComplete();
                        try {
                            // The reply body is Des3-encoded as well; it is decoded before being
                            // parsed into re_code, re_msg and re_value.
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            JSONObject re_value = resultObj.optJSONObject("re_value");
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");

                            if ("0".equals(re_code)) {
                                JSONArray certifList = re_value.optJSONArray("list");
                                // A page with fewer rows than the page size ends paging: for
                                // example, 15 rows keep scroll loading on, while 7 rows turn it
                                // off.
                                if (certifList.length() >= 15) {
                                    isCanSlide = true;
                                } else {
                                    isCanSlide = false;
                                }
                                for (int i = 0; i < certifList.length(); i++) {
                                    JSONObject jsonObject = certifList.getJSONObject(i);
                                    CardInfo card = new CardInfo();
                                    card.setIccid_num(jsonObject.optString("ICCID"));
                                    card.setT_ifCertify(jsonObject.optString("ISCERTIFMC"));
                                    card.setT_ifCertify_time(jsonObject.optString("OPERATE_TIME"));
                                    card.setBindId(jsonObject.optString("BIND_ID"));
                                    card.setAccess_num(jsonObject.optString("ACC_NBR"));
                                    data.add(card);
                                }
                                // The "no data found" toast appears only for a fresh query; an
                                // empty later page just stops paging.
                                if (data.size() == 0 && !isSlide) {
                                    ToastUtil.showToast(BindManageActivity.this, "未找到相关数据");
                                }
                                cardInfoAdapt.notifyDataSetChanged();
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                                SysUtils.backLoginActivity(BindManageActivity.this);
                            } else {
                                // On any other error code, a page request that failed is rolled
                                // back so that the same page is asked for again.
                                if (isSlide) {
                                    pageNum--;
                                }
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isSlide) {
                                pageNum--;
                            }
                            ToastUtil.showToast(context, getString(R.string.time_out));
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A network failure rolls back the page number in the same way before
                        // showing the error text.
                        if (isSlide) {
                            pageNum--;
                        }
                        loadComplete();
                        ToastUtil.showToast(getApplicationContext(), error);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    private boolean isLoading;

    /**
     * Resets the state set by onScrollStateChanged; called from both the success and the failure
     * callbacks of initData.
     */
    private void loadComplete() {
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        //访问数据分页读取
        isLoading = true;
        // Reads the current field so that paging keeps the same filter: after a search for one
        // ICCID, the next page is fetched for that ICCID too.
        String iccid = input_iccid.getText().toString().trim();
        initData(true, iccid);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with firstVisibleItem 10, visibleItemCount 6 and totalItemCount 16,
        // lastItem is 16, which equals the total, so the end of the list is on screen.
        lastItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loading starts only when no load is running, the end of the list is visible, scrolling
        // has stopped, and the last page was full.
        if (!isLoading && lastItem == totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isCanSlide) {
            // An empty list never pages, so the footer is not shown for a search that found
            // nothing.
            if (data.size() != 0) {
                footer.setVisibility(View.VISIBLE);
                // isLoading is set before the delay, so further scroll stops during the wait
                // cannot queue a second load.
                isLoading = true;
                Handler handler = new Handler();
                // The Handler is created on the UI thread, so the load runs there after a
                // two-second pause while the footer is visible.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        cardInfoAdapt.notifyDataSetChanged();
                    }
                }, 2000);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //点击搜索的时候隐藏软键盘
        boolean ret = false;
        // On the keyboard's search action, the soft keyboard is hidden and true is returned to
        // consume the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) input_iccid.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(BindManageActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String iccid = input_iccid.getText().toString().trim();
            if (StringUtil.isNotNullOrEmpty(iccid)) {
            }
            ret = true;
        }
        return ret;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The decoded text comes back in the "result" extra and is placed in the ICCID field; the
        // user still has to press search.
        switch (requestCode) {
            case CAR_GREQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    input_iccid.setText(bundle.getString("result"));
                    input_iccid.setFocusable(true);
                }
                break;
            case TERMINAL_GREQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    input_iccid.setText(bundle.getString("result"));
                    input_iccid.setFocusable(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 自动打开软键盘
     *
     * @param activity
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable by touch, gives it focus, and sets the window's soft input
        // mode so the keyboard is always shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * 解绑
     *
     * @param bindId
     */
    public void doCancelBind(String bindId) {
        // Sends only the bindId, Des3-encoded in the same way as the list query.
        JSONObject jsonObject = new JSONObject();
        String param = "";
        try {
            jsonObject.put("bindId", bindId);
            param = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.setTitle("解绑中...");
        loadingDialog.show();
        OkHttpUtil.postAddHeader(getApplicationContext(), loadingDialog, "http://api.example:9090/uapp/certifApp/IPersonUnBind.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The dialog is closed before parsing, so it also goes away when the reply cannot
                // be decoded.
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), "解绑成功");
                        // Removes the card held in r_cardInfo, which is set by the long press that
                        // opened this unbind, and redraws the list without asking the server
                        // again.
                        data.remove(r_cardInfo);
                        cardInfoAdapt.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(BindManageActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(getApplicationContext(), msg);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Whenever the activity comes back after being hidden by another screen, the list is
        // reloaded unfiltered from page one, so bindings changed elsewhere appear.
        initData(false, "");
    }
}
