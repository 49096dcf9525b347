/*
 * Shows a paged list of certification records fetched from a server, optionally filtered by an
 * ICCID that is typed in or filled in from a scanner activity. Every request goes through
 * initData, which builds a JSON body, encrypts it with Des3, posts it through OkHttpUtil and
 * decodes the reply into CerSearchBean rows. Those rows are appended to the shared data list that
 * CerSearchAdapt renders. A new search resets pageNum to 1 and clears data. Scrolling to the end
 * of the list after a full page schedules a delayed request for the next page. The login type
 * stored in preferences decides whether the first page loads at startup and whether a search with
 * an empty ICCID is allowed.
 */
package com.evriren.ui.certif;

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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mining.app.zxing.view.MipcaActivityCapture;
import com.evriren.bean.CerSearchBean;
import com.evriren.frame.CerSearchAdapt;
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
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 认证查询
 */
public class CerSearchInfoActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener {

    private TextView menu_title, list_title;
    private TextView search_button;
    private String login_type = "";
    private ListView message_chat_listview;
    private BaseAdapter comCardInfoAdapt;
    private View footer;
    /**
     * Last page number requested. It starts at 0 so that the first sliding request asks for page
     * 1. Each sliding request increments it, and each non-sliding request sets it back to 1.
     */
    public int pageNum = 0;
    /**
     * Prevents a second next-page load from being scheduled while one is pending.
     * onScrollStateChanged and loadMoreData set it, and only loadComplete clears it.
     */
    private boolean isLoading;
    /**
     * Filled in by onScroll as firstVisibleItem plus visibleItemCount. It equals totalItemCount
     * once the last row, footer included, is on screen.
     */
    private int lastItem;
    private int totalItemCount;
    private LoadingDialog loadingDialog;
    private TextView nodata;
    /**
     * True only when the last successful page returned at least 15 items, the requested page size.
     * A shorter page means there is nothing more to fetch.
     */
    private boolean isCanSlide = false;
    /**
     * Single list shared with the adapter. initData appends to it and clears it, and item clicks
     * read from it, so it must not be replaced by a new instance.
     */
    private List<CerSearchBean> data = new ArrayList<>();
    private LinearLayout left_top_back;
    /**
     * Session values read from preferences in getPreStrings.
     */
    private String tokenId = "";
    private String operateId = "";
    private String terminalCode = "";
    private String certifId = "";
    private ImageView saoyisao;
    private EditText input_iccid;
    private String orgId = "";

    /**
     * Request codes for onActivityResult. Both scan codes are handled the same way, by copying the
     * returned "result" extra into the ICCID field.
     */
    private static final int CAR_GREQUEST_CODE = 0;
    private static final int TERMINAL_GREQUEST_CODE = 1;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_certification);
        setDefaultStatusBarColor();
        initView();
        // Must run before any initData call so that orgId is filled in when the request body is
        // built.
        getPreStrings();
        login_type = PreferencesUtils.getSharePreStr(this, "LOGIN_TYPE");
        message_chat_listview.setOnScrollListener(this);
        // Must run before initData, because initData calls notifyDataSetChanged on the adapter
        // created here.
        showListView(data);
        // 1001 类型登录直接加载列表，不用ICCID查询
        if (login_type.equals("1001")) {
            // Passing isSlide true moves pageNum from 0 to 1 and skips clearing data. The empty
            // ICCID asks for an unfiltered first page, and no "no data" toast is shown if it comes
            // back empty.
            loadingDialog.show();
            initData(true, "");
        }
        Intent intent = getIntent();
        String action = null;
        // Any non-empty "action" extra focuses the ICCID field and forces the soft keyboard to
        // open.
        try {
            action = intent.getStringExtra("action");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtil.isNotNullOrEmpty(action)) {
            showSoftInputFromWindow(this, input_iccid);
        }
    }

    public void initView() {
        menu_title = (TextView) findViewById(R.id.menu_title);
        list_title = (TextView) findViewById(R.id.list_title);
        search_button = (TextView) findViewById(wendu.ixdato.R.id.search_button);
        search_button.setOnClickListener(this);
        saoyisao = (ImageView) findViewById(R.id.saoyisao);
        saoyisao.setOnClickListener(this);
        input_iccid = (EditText) findViewById(R.id.input_iccid);
        input_iccid.setOnEditorActionListener(this);
        menu_title.setText("认证查询");
        list_title.setVisibility(View.GONE);
        message_chat_listview = (ListView) findViewById(R.id.message_chat_listview);
        // showListView later assigns footer again to a newly inflated view. That second view is
        // the one added to the list and the one loadComplete hides.
        footer = LayoutInflater.from(this).inflate(R.layout.foot_boot, null);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        left_top_back.setOnClickListener(this);
        nodata = (TextView) findViewById(R.id.nodata);
        nodata.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("数据正在加载中...");
        message_chat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail web page for the tapped record, passing its certifId as a query
                // parameter.
                CerSearchBean cerSearchBean = data.get(position - 1);
                String certifId = cerSearchBean.getCertifId();
                String url = "http://app.example:9090/uapp/html5app_certif/certifInfo.html?certifId=" + certifId;
                SysUtils.startWebActivity(CerSearchInfoActivity.this, url);
            }

        });
    }

    private void getPreStrings() {
        tokenId = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_TOKENID");
        operateId = PreferencesUtils.getSharePreStr(getApplicationContext(), "STAR_USER_ID");
        terminalCode = TelephonyInfo.getIMEI(this);
        orgId = PreferencesUtils.getSharePreStr(getApplicationContext(), "OPRATER_ORGID");
    }


    /**
     * isSlide true fetches the next page and appends to data. False starts again at page 1, clears
     * data and refreshes the list right away, so old rows disappear before the reply arrives. For
     * example, after two sliding loads pageNum is 2, and a button search sets it back to 1.
     */
    public void initData(final boolean isSlide, String iccid) {
        JSONObject jsonParam = new JSONObject();
        if (isSlide) {
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;// 不是滑动的时候始终从第一页开始查
            data.clear();
            comCardInfoAdapt.notifyDataSetChanged();
        }
        String param = "";
        try {
            jsonParam.put("iccId", iccid);
            jsonParam.put("pageSize", 15);
            jsonParam.put("pageNum", pageNum);
            jsonParam.put("orgId", orgId);
            jsonParam.put("certiferType", "1003");
            // If building or encoding throws, param stays empty and the request is still sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(getApplicationContext(), loadingDialog, "http://app.example:9090/uapp/certifApp/IQueryRealNameCertifList.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is Des3-decoded before parsing. re_code "0" means success; "-3",
                    // "-4" and "-5" show the message and send the user back to login; any other
                    // code only shows re_msg.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // If re_value or certifList is absent, the opt call returns null and the
                        // following dereference throws. The catch below then shows the
                        // parse-failure toast.
                        JSONArray certifList = re_value.optJSONArray("certifList");
                        // Example: a page of 15 rows sets the flag, so the next scroll to the end
                        // asks for pageNum + 1. A page of 7 rows clears it and paging stops.
                        if (certifList.length() >= 15) {
                            isCanSlide = true;
                        } else {
                            isCanSlide = false;
                        }
                        for (int i = 0; i < certifList.length(); i++) {
                            JSONObject jsonObject = certifList.getJSONObject(i);
                            // 创建一个CerSearchBean类型的对象
                            CerSearchBean card = new CerSearchBean();
                            // 认证来源
                            card.setCer_from(jsonObject.optString("CERTIF_FROM_NAME"));
                            // 认证时间
                            card.setCer_time(jsonObject.optString("OPERATE_TIME"));
                            // ICCID
                            card.setIccid_num(jsonObject.optString("ICCID"));
                            // 认证状态
                            card.setIccid_State(jsonObject.optString("AUTH_STATUS_NAME"));
                            // 户名
                            card.setUser_name(jsonObject.optString("NAME"));

                            // 户证件号码
                            card.setIdcard_num(jsonObject.optString("PPRWRK_NBR"));
                            // 主键ID（认证ID）
                            card.setCertifId(jsonObject.optString("CERTIF_ID"));
                            // 接入号码
                            card.setAccess_num(jsonObject.optString("ACC_NBR"));
                            // 将单条数据添加到list中
                            data.add(card);
                        }
                        // list中没有数据的时候给出提示
                        if (data.size() == 0 && !isSlide) {
                            // Shown only for a non-sliding search with no results. An empty later
                            // page stays silent.
                            ToastUtil.showToast(CerSearchInfoActivity.this, "未找到相关数据");
                        }
                        comCardInfoAdapt.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CerSearchInfoActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getApplicationContext(), "数据解析失败");
                }
                // Only sliding requests show the footer and rely on isLoading, so only they need
                // it reset here.
                if (isSlide) {
                    loadComplete();
                }
                // The dialog is dismissed after every reply, whatever re_code was.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure shows the error text and gets the same cleanup as a reply:
                // footer reset for sliding requests and dialog dismissed.
                ToastUtil.showToast(getApplicationContext(), error);
                if (isSlide) {
                    loadComplete();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The footer is added hidden before setAdapter. The adapter wraps the shared data list, so
     * later changes to data appear after notifyDataSetChanged.
     */
    private void showListView(List<CerSearchBean> data) {
        message_chat_listview = (ListView) findViewById(R.id.message_chat_listview);
        footer = LayoutInflater.from(this).inflate(R.layout.foot_boot, null);
        footer.setVisibility(View.GONE);
        message_chat_listview.addFooterView(footer);
        comCardInfoAdapt = new CerSearchAdapt(data, this);
        message_chat_listview.setAdapter(comCardInfoAdapt);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All five conditions must hold: no load pending, last row visible, scrolling stopped,
        // previous page full, list not empty. Example: 15 rows plus the footer give totalItemCount
        // 16, and with firstVisibleItem 6 and 10 rows visible, lastItem is 16, so a load starts.
        if (!isLoading && lastItem == totalItemCount && scrollState == SCROLL_STATE_IDLE && isCanSlide && data.size() != 0) {
            footer.setVisibility(View.VISIBLE);
            isLoading = true;
            // The Handler is created on the UI thread, so the delayed load also runs there. The
            // footer stays visible for the 2000 ms delay before the request is sent.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMoreData();
                    comCardInfoAdapt.notifyDataSetChanged();
                }
            }, 2000);
        }
    }

    /**
     * 上拉加载更多结束后的操作
     **/
    private void loadComplete() {
        // Reopens paging by clearing the guard and hiding the footer again.
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    /**
     * 加载更多的具体实现
     */
    private void loadMoreData() {
        isLoading = true;
        // Reads the field when the load runs, so the next page is filtered by whatever the field
        // holds at that moment.
        String iccid = input_iccid.getText().toString().trim();
        initData(true, iccid);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stores only positions; the paging decision is made when scrolling stops, in
        // onScrollStateChanged.
        lastItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case wendu.ixdato.R.id.search_button:
                // A non-empty ICCID starts a filtered search from page 1. When it is empty, login
                // types 1002, 1003 and 1004 get a "required" toast and no request, while other
                // types run an unfiltered search.
                String iccid = input_iccid.getText().toString().trim();
                if (StringUtil.isNotNullOrEmpty(iccid)) {
                    loadingDialog.show();
                    initData(false, iccid);
                } else {
                    if (login_type.equals("1002") || login_type.equals("1003") || login_type.equals("1004")) {
                        if (StringUtil.isNullOrEmpty(iccid)) {
                            ToastUtil.showToast(this, "ICCID必填");
                            break;
                        }
                    }
                    loadingDialog.show();
                    // initData(false, ...) itself sets pageNum to 1 and clears data as well.
                    pageNum = 0;
                    data.clear();
                    initData(false, "");

                }
                break;

            case R.id.left_top_back:
                finish();
                // Applied after finish so that the closing screen slides out to the right.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.saoyisao:
                // On Android 6.0 and later, camera access is a runtime permission. AndPermission
                // starts the scanner only when access is granted and shows an error dialog when it
                // is denied. Older versions grant it at install, so the scanner starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intentCar = new Intent();
                                    intentCar.setClass(CerSearchInfoActivity.this, MipcaActivityCapture.class);
                                    // CLEAR_TOP reuses an existing scanner instance in the task
                                    // instead of stacking a second one.
                                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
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
                    startActivityForResult(intentCar, CAR_GREQUEST_CODE);
                }

                break;
        }
    }


    /**
     * 上面的输入法的回车键执行事件，搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // Only the keyboard's search action is handled, and returning true consumes it. Other
        // actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) input_iccid.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // 点搜索的时候,数据必须有数值
            String iccid = input_iccid.getText().toString().trim();
            // Unlike the search button, an empty field here does nothing: no toast, no unfiltered
            // search and no loading dialog.
            if (StringUtil.isNotNullOrEmpty(iccid)) {
                initData(false, iccid);
            }
            result = true;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 扫描结果处理
            case CAR_GREQUEST_CODE:
                // The scanned text only fills the field. The user still has to start the search.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    input_iccid.setText(bundle.getString("result"));
                    input_iccid.setFocusable(true);// 让该EditText自动获取焦点
                }
                break;
            case TERMINAL_GREQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    input_iccid.setText(bundle.getString("result"));
                    input_iccid.setFocusable(true);// 让该EditText自动获取焦点
                }

                break;
        }
    }

    /**
     * Makes the field focusable and focused, then sets the window's soft-input mode to always
     * visible so the keyboard opens when the window gains focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
