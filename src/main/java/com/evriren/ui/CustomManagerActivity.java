/*
 * Shows an enterprise summary screen with four headline figures at the top and a ranked company
 * list below, the list chosen by one of four tabs. onCreate binds the views and click handling,
 * selects the first tab, then initData sends two independent Des3-encoded POST requests, both
 * keyed by the region code stored under "OPRATER_ORGID" in preferences. The title response appends
 * to topBeanList and writes its first four entries into the header slots. The ranking response
 * refills cusDevTopBeanList, the list object handed to the adapter's setDatas, and notifies the
 * adapter. A tab click must call setTextAndViewState before re-requesting, because that call sets
 * the showType the request sends.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.adapter.T1_Adapter;
import com.caltelio.bean.EnterpriseTopBean;
import com.caltelio.view.activity.CustomDevTop50Activity;
import com.evriren.bean.CusDevTopBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 企业视图
 */
public class CustomManagerActivity extends BaseActivity {

    private static final String TAG = "CustomManagerActivity";

    /**
     * Tab containers ll_one, ll_two, ll_four and ll_five select tabs 0, 1, 2 and 3 in onClick;
     * llSearch opens the search screen.
     */
    private LinearLayout ll_one, ll_two, llSearch, ll_five, ll_four;
    private ImageView imgBack;

    private LinearLayout ll_user_arrival, ll_jihuo, ll_qianfei, ll_chuz;

    /**
     * Tab labels and their underline views: setTextAndViewState makes one label black and its
     * underline VISIBLE, and the other three grey and INVISIBLE so they keep their layout space.
     */
    private TextView tv_one, tv_two, tv_four, tv_five;
    private View view_one, view_two, view_four, view_five;
    private TextView tv_look_more;

    /**
     * Header slots 1 to 4, filled by setTopView from topBeanList entries 0 to 3; each unit is
     * wrapped with the kuohao string format.
     */
    private TextView tv_name1, tv_name2, tv_name3, tv_name4;
    private TextView tv_value1, tv_value2, tv_value3, tv_value4;
    private TextView tv_unit1, tv_unit2, tv_unit3, tv_unit4;

    /**
     * Sent as showType in the ranking request; setTextAndViewState maps tabs 0, 1, 2, 3 to "0",
     * "1", "4", "5".
     */
    private String showType = "0";//显示类型
    /**
     * timeType and netType are read only when building the "look more" intent; the ranking
     * requests pass the literal "1" for both.
     */
    private String timeType = "1";//时间类型
    private String netType = "1";//网络类型

    /**
     * fragmentSelPos is the tab index 0 to 3 and goes to the adapter's setSelectedPos; selectPos
     * is sent to CustomDevTop50Activity and skips 2, so tabs 2 and 3 send 3 and 4.
     */
    private int fragmentSelPos = 0;//fragment 选中位置
    private int selectPos = 0;//点击查看更多 标记更多位置

    private RecyclerView rvTop10;
    private T1_Adapter t_adapter;

    /**
     * Title entries, only ever appended to; setTopView reads the first four.
     */
    private List<EnterpriseTopBean> topBeanList = new ArrayList<>();
    /**
     * Ranking rows, handed to the adapter in initView, then cleared and refilled on each
     * successful ranking response.
     */
    private List<CusDevTopBean> cusDevTopBeanList = new ArrayList<>();
    private String helpDescStr;

    /**
     * Used only by the ranking request, which shows it before posting and dismisses it in both
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_manager);

        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);

        // Created before initData so the first ranking request can show it straight away.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        initView();
        initListener();
        // Must run before initData, because it sets showType to "0", which the first ranking
        // request sends.
        setTextAndViewState(0);
        initData();
    }

    /**
     * The adapter receives cusDevTopBeanList while it is still empty, so the list shows no rows
     * until the first ranking response arrives.
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);

        ll_one = (LinearLayout) findViewById(R.id.ll_one);
        ll_two = (LinearLayout) findViewById(R.id.ll_two);
        ll_five = (LinearLayout) findViewById(R.id.ll_five);
        ll_four = (LinearLayout) findViewById(R.id.ll_four);
        ll_user_arrival = (LinearLayout) findViewById(R.id.ll_user_arrival);

        ll_jihuo = (LinearLayout) findViewById(R.id.ll_jihuo);
        ll_qianfei = (LinearLayout) findViewById(R.id.ll_qianfei);
        ll_chuz = (LinearLayout) findViewById(R.id.ll_chuz);

        tv_name1 = (TextView) findViewById(R.id.tv_name1);
        tv_name2 = (TextView) findViewById(R.id.tv_name2);
        tv_name3 = (TextView) findViewById(R.id.tv_name3);
        tv_name4 = (TextView) findViewById(R.id.tv_name4);

        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);
        tv_value3 = (TextView) findViewById(R.id.tv_value3);
        tv_value4 = (TextView) findViewById(R.id.tv_value4);

        tv_unit1 = (TextView) findViewById(R.id.tv_unit1);
        tv_unit2 = (TextView) findViewById(R.id.tv_unit2);
        tv_unit3 = (TextView) findViewById(R.id.tv_unit3);
        tv_unit4 = (TextView) findViewById(R.id.tv_unit4);


        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_look_more = (TextView) findViewById(R.id.tv_look_more);

        view_one = findViewById(R.id.view_one);
        view_two = findViewById(R.id.view_two);
        view_four = findViewById(R.id.view_four);
        view_five = findViewById(R.id.view_five);
        rvTop10 = (RecyclerView) findViewById(R.id.rv_top_10);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        t_adapter = new T1_Adapter(context);
        // The ranking callback changes this same list object and then calls notifyDataSetChanged,
        // with no second setDatas call.
        t_adapter.setDatas(cusDevTopBeanList);
        rvTop10.setLayoutManager(manager);
        rvTop10.setAdapter(t_adapter);
    }

    /**
     * The activity is the listener for the tabs, header blocks, search, "look more" and back;
     * onClick dispatches on the view id.
     */
    private void initListener() {
        llSearch.setOnClickListener(this);
        ll_user_arrival.setOnClickListener(this);
        ll_jihuo.setOnClickListener(this);
        ll_qianfei.setOnClickListener(this);
        ll_chuz.setOnClickListener(this);
        ll_one.setOnClickListener(this);
        ll_two.setOnClickListener(this);
        ll_five.setOnClickListener(this);
        ll_four.setOnClickListener(this);
        tv_look_more.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        t_adapter.setOnCompanyClickListener(new T1_Adapter.OnCompanyItemClickListener() {
            // A row click opens CustomDetailActivity with that row's custId as the "custId" extra
            // and slides the new screen in from the right.
            @Override
            public void onCompanyClickListener(CusDevTopBean cusDevTopBean) {
                Intent intent = new Intent(context,CustomDetailActivity.class);
                intent.putExtra("custId",cusDevTopBean.custId);
                startActivity(intent);
                CustomManagerActivity.this.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });
    }

    /**
     * Sets showType and the tab highlight from a tab index; an index outside 0 to 3 changes
     * nothing. Example: i = 2 sets showType "4", turns tv_four black and shows view_four.
     */
    private void setTextAndViewState(int i) {
        switch (i) {
            case 0:
                showType = "0";//显示类型
                tv_one.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));

                view_one.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 1:
                showType = "1";//显示类型
                tv_two.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));
                view_two.setVisibility(View.VISIBLE);
                view_one.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 2:
                showType = "4";//显示类型
                tv_four.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));

                view_four.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_one.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 3:
                showType = "5";//显示类型
                tv_five.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));

                view_five.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_one.setVisibility(View.INVISIBLE);

                break;
        }
    }

    /**
     * Both requests are sent without waiting for each other. The ranking call sends time "1", net
     * "1", the current showType ("0" after onCreate), count "1", and passes fragmentSelPos (0) as
     * pos.
     */
    private void initData() {
        requestCompanyViewUrl(PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"));
        requestCompanyViewCusDevUrl("1",
                PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"),
                "1", showType, fragmentSelPos, "1");
    }

    /**
     * 企业视图
     */
    private void requestCompanyViewUrl(String regionCode) {
        // The body is a JSON object holding only regionCode, serialized and Des3-encoded; if that
        // throws, param stays "" and the POST is still sent.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("regionCode", regionCode);//登录的ORGID
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No loading dialog is shown for this request.
        OkHttpUtil.postAddHeader(context,
                null,
                "http://api.example:9090/uapi/api/UappCEOViewService/custmanager/getCustManagerTitle",
                param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The response text is Des3-decoded before JSON parsing; any exception
                            // from here on goes to the catch below, which shows the time_out
                            // toast.
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");// 错误码
                            String re_msg = resultObj.optString("re_msg");// 错误信息
                            if ("0".equals(re_code)) {
                                JSONObject reValue = resultObj.optJSONObject("re_value");

                                // If re_value is absent, reValue is null and this call throws,
                                // which lands in the same catch.
                                JSONArray titleList = reValue.optJSONArray("titleList");

                                // A missing or empty titleList adds nothing, but setTopView is
                                // still called.
                                if (titleList != null && titleList.length() > 0) {
                                    for (int i = 0; i < titleList.length(); i++) {
                                        JSONObject titleObj = (JSONObject) titleList.get(i);

                                        String id = titleObj.optString("id");
                                        String custTitleName = titleObj.optString("custTitleName");//名称
                                        String custTitleValue = titleObj.optString("custTitleValue");//值
                                        String custTitleComp = titleObj.optString("custTitleComp");//单位

                                        //存入list
                                        EnterpriseTopBean enterpriseTopBean =
                                                new EnterpriseTopBean(id, custTitleValue,
                                                        custTitleName, custTitleComp);
                                        // The constructor takes id, value, name and unit in that
                                        // order, which differs from the order the fields are read
                                        // above.
                                        topBeanList.add(enterpriseTopBean);
                                    }
                                }

                                // setTopView needs at least four entries in topBeanList.
                                setTopView(topBeanList);
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                                SysUtils.backLoginActivity(CustomManagerActivity.this);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(CustomManagerActivity.this, getString(R.string.time_out));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A transport failure shows the raw error text, whereas the ranking
                        // request shows the generic time_out string.
                        ToastUtil.showToast(context, error);
                    }
                });
    }

    /**
     * 前十企业
     *
     * @param timeType
     * @param regionCode
     * @param netType
     * @param showType
     */
    private void requestCompanyViewCusDevUrl(String timeType, String regionCode, String netType, String showType, int pos, String countType) {
        // pos is not sent to the server; it is passed to the adapter's setSelectedPos only after a
        // successful response.
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("timeType", timeType);
            jsonParam.put("regionCode", regionCode);//登录的ORGID
            jsonParam.put("netType", netType);
            jsonParam.put("showType", showType);
            jsonParam.put("countType", countType);
            // Same encoding as the title request, with five fields; if it throws, the body is the
            // empty string.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(this, null, "http://api.example:9090/uappapi/enterview/getEnterpriseViewByTwoTopApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before parsing, so a parse error still hides it.
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");// 错误码
                    String re_msg = resultObj.optString("re_msg");// 错误信息
                    if ("0".equals(re_code)) {

                        // The old rows are cleared only when re_code is "0"; on error codes the
                        // previous rows stay on screen.
                        cusDevTopBeanList.clear();//清空

                        JSONObject reValue = resultObj.optJSONObject("re_value");
                        // optInt yields 0 when maxCount is absent; the same maxCount is copied
                        // into every row bean along with that row's own value.
                        int maxCount = reValue.optInt("maxCount");
                        JSONArray jsonArray = reValue.optJSONArray("top10");

                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject companyObj = (JSONObject) jsonArray.get(i);

                                String custName = companyObj.optString("custName");
                                String custId = companyObj.optString("custId");
                                // optInt yields 0 when value is missing or not numeric.
                                int value = companyObj.optInt("value");

                                //存入bean
                                CusDevTopBean cusDevTopBean = new CusDevTopBean(custName, custId, value, maxCount);
                                cusDevTopBeanList.add(cusDevTopBean);
                            }
                        }
                        // The adapter is notified even when top10 is empty, which leaves the list
                        // blank.
                        t_adapter.setSelectedPos(pos);
                        t_adapter.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(CustomManagerActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(CustomManagerActivity.this, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                // The error text is ignored here and the generic time_out string is shown instead.
                ToastUtil.showToast(CustomManagerActivity.this, getString(R.string.time_out));
            }
        });
    }

    /**
     * Maps index 0 to slot 1 through index 3 to slot 4, showing value strings as they are. With
     * fewer than four entries, get throws IndexOutOfBoundsException, which the calling try
     * catches.
     */
    private void setTopView(List<EnterpriseTopBean> topBeanList) {
        tv_name1.setText(topBeanList.get(0).custTitleName);
        tv_value1.setText(topBeanList.get(0).value);
        tv_unit1.setText(UIUtils.format(R.string.kuohao, topBeanList.get(0).custTitleComp));

        tv_name2.setText(topBeanList.get(1).custTitleName);
        tv_value2.setText(topBeanList.get(1).value);
        tv_unit2.setText(UIUtils.format(R.string.kuohao, topBeanList.get(1).custTitleComp));

        tv_name3.setText(topBeanList.get(2).custTitleName);
        tv_value3.setText(topBeanList.get(2).value);
        tv_unit3.setText(UIUtils.format(R.string.kuohao, topBeanList.get(2).custTitleComp));

        tv_name4.setText(topBeanList.get(3).custTitleName);
        tv_value4.setText(topBeanList.get(3).value);
        tv_unit4.setText(UIUtils.format(R.string.kuohao, topBeanList.get(3).custTitleComp));
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, including ids with no case below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                // Closes the screen and plays the reverse slide, the opposite of the animation
                // used when opening screens from here.
                this.finish();
                this.overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);//左入右出动画
                break;
            case R.id.ll_one:
                // Each tab case sets both positions and calls setTextAndViewState before the
                // request, because the showType argument is read after that call.
                fragmentSelPos = 0;
                selectPos = 0;
                setTextAndViewState(fragmentSelPos);//底部tab + 显示数据类型
                requestCompanyViewCusDevUrl("1",
                        PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"),
                        "1", showType, fragmentSelPos, "1");
                break;
            case R.id.ll_two:
                fragmentSelPos = 1;
                selectPos = 1;
                setTextAndViewState(fragmentSelPos);
                requestCompanyViewCusDevUrl("1",
                        PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"),
                        "1", showType, fragmentSelPos, "1");
                break;
            case R.id.tv_look_more:
                // The extras are selectPos (0, 1, 3 or 4), the timeType and netType fields (both
                // "1"), a tag naming this activity, and the region code.
                Intent intent = new Intent(context, CustomDevTop50Activity.class);
                intent.putExtra("fragmentSelPos", selectPos);
                intent.putExtra("timeType", timeType);
                intent.putExtra("tag", "CustomManagerActivity");
                intent.putExtra("regionCode", PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"));
                intent.putExtra("netType", netType);
                startActivity(intent);
                this.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);//右入左出动画
                break;
            // Tab index 2 sends selectPos 3, and showType becomes "4".
            case R.id.ll_four:
                fragmentSelPos = 2;
                selectPos = 3;
                setTextAndViewState(fragmentSelPos);
                requestCompanyViewCusDevUrl("1", PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"),
                        "1", showType, fragmentSelPos, "1");
                break;
            // Tab index 3 sends selectPos 4, and showType becomes "5".
            case R.id.ll_five:
                fragmentSelPos = 3;
                selectPos = 4;
                setTextAndViewState(fragmentSelPos);
                requestCompanyViewCusDevUrl("1",
                        PreferencesUtils.getSharePreStr(context, "OPRATER_ORGID"),
                        "1", showType, fragmentSelPos, "1");
                break;
            case R.id.ll_search:
                // The search screen opens through SysUtils.startActivity with no extras.
                SysUtils.startActivity(this, CustomManageSearchActivity.class);
                break;
        }
    }


}
