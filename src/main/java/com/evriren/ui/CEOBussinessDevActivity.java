/*
 * Builds a business dashboard that shows four key indicator tiles, four trend pages in a pager and
 * a top-seven horizontal bar chart, all filtered by a time type, a region code and a network type.
 * onCreate binds the views, builds the pager and listeners, then loads the filter option lists and
 * fires three Des3-encoded POST requests that send the same three filter values. Each response
 * callback parses JSON into the activity's own lists and redraws only its own widget. Picking a
 * new date, region or network in a popup updates the matching field and sends all three requests
 * again.
 */
package com.evriren.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.model.QueryHeaderModle;
import com.caltelio.popupUtils.City_PopupWindow;
import com.caltelio.popupUtils.Day_PopupWindow;
import com.caltelio.popupUtils.Qw_PopupWindow;
import com.caltelio.presenter.QueryHeaderPresenter;
import com.caltelio.utils.DialogUtils;
import com.ruffian.library.RVPIndicator;
import com.evriren.bean.DevelopTrendBean;
import com.evriren.bean.DevelopTrendChildBean;
import com.evriren.bean.KeyIndicatorBean;
import com.evriren.frame.KeyIndicatorAdapter;
import com.evriren.frame.KeyIndicatorItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.fragment.ActiveDegreeFragment;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.ui.fragment.IncreaseAndLossFragment;
import com.evriren.ui.fragment.NetAnnualIncreaseFragment;
import com.evriren.ui.fragment.OutOfAccountFragment;
import com.evriren.util.ChartUtils;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 业务关键指标及发展趋势
 */

public class CEOBussinessDevActivity extends BaseActivity {
    private static final String TAG = "CEOBussinessDevActivity";
    private RVPIndicator rvpIndicator;
    private LinearLayout llTopSevenView;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles for the four trend pages; their order must match the fragment indices built in
     * init() and the cast order in setFramentData().
     */
    private List<String> titleList = new ArrayList<String>();
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Category names for the four bar-chart metrics, each paired by index with one value list
     * below: cityList with dataValuesarrive, cityList1 with dataValuesactive, cityList2 with
     * dataValuesgrowth and cityList3 with dataValuesfinish.
     */
    private List<String> cityList = new ArrayList<String>();
    private List<String> cityList1 = new ArrayList<String>();
    private List<String> cityList2 = new ArrayList<String>();
    private List<String> cityList3 = new ArrayList<String>();
    private HorizontalBarChart horizontalBarChart;
    private ImageView imgBack;
    private LinearLayout ll_choose_city;
    private LinearLayout ll_choose_date;
    private LinearLayout ll_choose_net;
    private TextView tvChoosedcity, tvChooseddate, tvChoosednet;
    private LoadingDialog loadingDialog;
    private List<QueryHeaderBean.ReValueBean.ArealistBean> arealist;
    private List<QueryHeaderBean.ReValueBean.DatelistBean> datelist;
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> networklist;
    private ImageView imgQuestionindicator;
    private ImageView imgQuestiontrend;
    private RecyclerView rvKeyindicator;
    private KeyIndicatorAdapter keyIndicatorAdapter;
    /**
     * Date last picked through the day popup's custom entry, passed back into the next
     * Day_PopupWindow.
     */
    private Date currentDate;
    /**
     * Left and right indices of the last region picked, passed back into the next
     * City_PopupWindow.
     */
    private int selectLeftPositon;
    private int selectRightPositon;
    private LinearLayout llArrival, llJihuo, llYeargrowth, llFinishpercent;
    private TextView tvLookmore, tvArea, tvNum, tvArrival, tvJihuo, tvYeargrowth, tvFinishpercent;
    private String orgId;
    /**
     * The same list object is handed to keyIndicatorAdapter in initView, so requestKeyIndicatorUrl
     * refills it in place with clear and add and then only needs notifyDataSetChanged.
     */
    private List<KeyIndicatorBean> indicatorBeanList = new ArrayList<KeyIndicatorBean>();
    /**
     * Bar values kept as text, in the same reversed order as their paired category lists.
     */
    private List<String> dataValuesarrive = new ArrayList<String>();
    private List<String> dataValuesactive = new ArrayList<String>();
    private List<String> dataValuesgrowth = new ArrayList<String>();
    private List<String> dataValuesfinish = new ArrayList<String>();
    /**
     * netType comes from the launching Intent and is one of the three request filters; the two
     * Desc strings hold help text for the two question icons and start empty, so a tap before any
     * data arrives opens nothing.
     */
    private String netType, keyindicatorDesc = "", devtrendDesc = "";
    /**
     * Trend data for the pager, where entry i feeds page i.
     */
    private List<DevelopTrendBean> developTrendBeanList = new ArrayList<DevelopTrendBean>();
    /**
     * Filters used by the first load; setHorizontalChartView also compares regionCode with this
     * default value to choose the chart title.
     */
    private String timeType = "1", regionCode = "8100000";
    /**
     * Which bar metric is on screen: 0 arrival, 1 jihuo, 2 year growth, 3 finish, as set by the
     * ll_ cases in onClick.
     */
    private int topSevenSelectpos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceo_business_dev);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // Organisation id read from shared preferences and sent with the header query in
        // initHeaderData.
        orgId = PreferencesUtils.getSharePreStr(this, "OPRATER_ORGID");
        try {
            netType = getIntent().getStringExtra("netType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One dialog instance serves every top-seven request; only that request shows and
        // dismisses it, so the key indicator and trend requests run without it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle("");
        // The order matters: init and initListener use the views and the adapter that initView
        // creates, and initData runs last so that responses find the widgets and listeners already
        // in place.
        initView();
        init();
        initListener();
        initData();
    }

    private void initView() {
        View viewArrival = findViewById(R.id.view_arrival);
        View viewJihuo = findViewById(R.id.view_jihuo);
        View viewNetgrowth = findViewById(R.id.view_net_growth);
        View viewComplete = findViewById(R.id.view_complete);
        // The four marker views get the same colors that onClick uses for the matching bar
        // metrics.
        setViewBackGround(viewArrival, viewJihuo, viewNetgrowth, viewComplete);
        ll_choose_city = (LinearLayout) findViewById(R.id.ll_choose_city);
        ll_choose_date = (LinearLayout) findViewById(R.id.ll_choose_date);
        ll_choose_net = (LinearLayout) findViewById(R.id.ll_choose_net);
        tvChoosedcity = (TextView) findViewById(R.id.tv_choose_city);
        tvChooseddate = (TextView) findViewById(R.id.tv_choosed_date);
        tvChoosednet = (TextView) findViewById(R.id.tv_choose_net);
        setChoosedNetType(netType);
        rvpIndicator = (RVPIndicator) findViewById(R.id.rvp_indicator);
        llTopSevenView = (LinearLayout) findViewById(R.id.ll_top_seven);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        imgQuestionindicator = (ImageView) findViewById(R.id.img_question_indicator);
        imgQuestiontrend = (ImageView) findViewById(R.id.img_question_trend);
        imgBack = (ImageView) findViewById(R.id.tv_back);
        llArrival = (LinearLayout) findViewById(R.id.ll_arrival);
        llJihuo = (LinearLayout) findViewById(R.id.ll_jihuo);
        llYeargrowth = (LinearLayout) findViewById(R.id.ll_year_growth);
        llFinishpercent = (LinearLayout) findViewById(R.id.ll_finish);
        tvLookmore = (TextView) findViewById(R.id.tv_look_more);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvNum = (TextView) findViewById(R.id.tv_number);
        tvArrival = (TextView) findViewById(R.id.tv_arrival);
        // Arrival starts selected because setHorizontalChartView first draws the chart with the
        // arrival data.
        tvArrival.setSelected(true);
        tvJihuo = (TextView) findViewById(R.id.tv_jihuo);
        tvYeargrowth = (TextView) findViewById(R.id.tv_year_growth);
        tvFinishpercent = (TextView) findViewById(R.id.tv_finish);
        rvKeyindicator = (RecyclerView) findViewById(R.id.rv_key_indicator);
        // The tiles are laid out in a horizontal row, but this manager refuses horizontal
        // scrolling, so the items stay fixed and respond only to taps.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//锁定水平滑动
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        keyIndicatorAdapter = new KeyIndicatorAdapter(context);
        keyIndicatorAdapter.setDatas(indicatorBeanList);
        rvKeyindicator.addItemDecoration(new KeyIndicatorItemDecoration(context));
        rvKeyindicator.setLayoutManager(manager);
        rvKeyindicator.setAdapter(keyIndicatorAdapter);
        horizontalBarChart = (HorizontalBarChart) findViewById(R.id.bar_chart);
        ChartUtils.initHorizontalBarChartView(horizontalBarChart, false);
    }

    /**
     * Recolors the background of each marker view. mutate() gives each view its own drawable
     * state, so setColor changes only that view and not other views inflated from the same
     * drawable resource. The casts require each background to be a GradientDrawable; any other
     * type throws ClassCastException.
     */
    private void setViewBackGround(View viewArrival, View viewJihuo, View viewNetgrowth, View viewComplete) {
        GradientDrawable myGrad1 = (GradientDrawable) viewArrival.getBackground().mutate();
        myGrad1.setColor(Color.parseColor("#87a2f9"));
        GradientDrawable myGrad2 = (GradientDrawable) viewJihuo.getBackground().mutate();
        myGrad2.setColor(Color.parseColor("#fa947f"));
        GradientDrawable myGrad3 = (GradientDrawable) viewNetgrowth.getBackground().mutate();
        myGrad3.setColor(Color.parseColor("#62cdb7"));
        GradientDrawable myGrad4 = (GradientDrawable) viewComplete.getBackground().mutate();
        myGrad4.setColor(Color.parseColor("#2cc2ea"));
    }

    /**
     * Maps the network type code to a label: "1" to whole_net, "2" to broadband, "3" to nb; any
     * other value leaves the text unchanged.
     */
    private void setChoosedNetType(String netType) {
        switch (netType) {
            case"1":
                tvChoosednet.setText(getString(R.string.whole_net));
                break;
            case"2":
                tvChoosednet.setText(getString(R.string.broadband));
                break;
            case"3":
                tvChoosednet.setText(getString(R.string.nb));
                break;
        }
    }

    /**
     * Creates one fragment per title through FragmentFactory with index 0 to 3. The pager adapter
     * returns these stored instances directly, so the same objects later receive data in
     * setFramentData.
     */
    private void init() {
        titleList.add("年净增完成");
        titleList.add("活跃度");
        titleList.add("新增与拆机");
        titleList.add("出账分析");
        rvpIndicator.setTitleList(titleList);
        for (int i = 0; i < titleList.size(); i++) {
            BaseFragment fragment = FragmentFactory.createBusinessFragment(i);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        rvpIndicator.setViewPager(viewPager, 0);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every other page alive next to the current one, so
        // swiping never destroys a page.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initListener() {
        // Clicks from these views and the ones below all go to this activity's onClick, which
        // dispatches on the view id.
        ll_choose_city.setOnClickListener(this);
        ll_choose_date.setOnClickListener(this);
        ll_choose_net.setOnClickListener(this);
        // When a trend tab is chosen, the help text for the trend question icon switches to that
        // page's targetDesc; positions 0 to 3 map straight to developTrendBeanList indices, and
        // while the list is empty the previous text stays.
        rvpIndicator.setOnIndicatorSelected(new RVPIndicator.OnIndicatorSelected() {
            @Override
            public void setOnIndicatorSelected(int position, String back_str_ld) {
                switch (position) {
                    case 0:
                        if (developTrendBeanList.size() != 0) {
                            devtrendDesc = developTrendBeanList.get(0).targetDesc;
                        }
                        break;
                    case 1:
                        if (developTrendBeanList.size() != 0) {
                            devtrendDesc = developTrendBeanList.get(1).targetDesc;
                        }
                        break;
                    case 2:
                        if (developTrendBeanList.size() != 0) {
                            devtrendDesc = developTrendBeanList.get(2).targetDesc;
                        }
                        break;
                    case 3:
                        if (developTrendBeanList.size() != 0) {
                            devtrendDesc = developTrendBeanList.get(3).targetDesc;
                        }
                        break;
                }
            }
        });
        tvLookmore.setOnClickListener(this);
        llArrival.setOnClickListener(this);
        llJihuo.setOnClickListener(this);
        llYeargrowth.setOnClickListener(this);
        llFinishpercent.setOnClickListener(this);
        imgQuestionindicator.setOnClickListener(this);
        imgQuestiontrend.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // Tapping a tile opens HorizontalChartActivity with the tile's id as methodType plus the
        // three current filters.
        keyIndicatorAdapter.setOnItemClickListener(new KeyIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(KeyIndicatorBean keyIndicatorBean) {
                Intent intent = new Intent(context, HorizontalChartActivity.class);
                intent.putExtra("methodType", keyIndicatorBean.id);
                intent.putExtra("timeType", timeType);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("netType", netType);
                startActivity(intent);
            }
        });
    }

    /**
     * First load: the filter option lists, then three requests with the default timeType and
     * regionCode and the netType from the Intent. Each response writes only its own fields, so the
     * order in which they arrive does not matter.
     */
    private void initData() {
        initHeaderData();
        requestKeyIndicatorUrl(timeType, regionCode, netType);
        requestDevTrendUrl(timeType, regionCode, netType);
        requestTopSevenUrl(timeType, regionCode, netType);
    }

    /**
     * Fetches the options for the three filter popups. When re_code is "0" it stores the area,
     * date and network lists and sets selection flags on the first area, the first date and the
     * network that matches netType. onError is empty, so a failed call leaves the lists as they
     * were.
     */
    private void initHeaderData() {
        QueryHeaderPresenter queryHeaderPresenter = new QueryHeaderPresenter(this, new QueryHeaderModle() {
            @Override
            public void onSuccess(QueryHeaderBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.arealist != null && mPoolBean.re_value.arealist.size() > 0) {
                        arealist = mPoolBean.re_value.arealist;
                        arealist.get(0).qg_isFlag = true;
                    }
                    datelist = mPoolBean.re_value.datelist;
                    networklist = mPoolBean.re_value.networklist;
                    setNetSelectPos();
                    datelist.get(0).day_Flag = true;
                }
            }

            @Override
            public void onError(String mMassage) {

            }
        });
        queryHeaderPresenter.requestQueryHeader(orgId);
    }

    /**
     * Flags the network entry that matches netType: "1" marks index 0, "2" index 1 and "3" index
     * 2, assuming networklist comes in that order; any other value flags nothing.
     */
    private void setNetSelectPos() {
        switch (netType) {
            case"1":
                networklist.get(0).isFlag = true;
                break;
            case"2":
                networklist.get(1).isFlag = true;
                break;
            case"3":
                networklist.get(2).isFlag = true;
                break;
        }
    }

    /**
     * Loads the top-seven ranking for the bar chart. The request JSON holds param1 timeType,
     * param2 regionCode, param3 netType and isMore "0", and is Des3-encoded; the reply is
     * Des3-decoded before it is parsed.
     */
    private void requestTopSevenUrl(String timeType, String regionCode, String netType) {
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("param1", timeType);
            jsonParam.put("param2", regionCode);
            jsonParam.put("param3", netType);
            jsonParam.put("isMore", "0");
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://app.service.example:9090/uappapi/bussApp/queryProvinceTopSevenApi", param, new OkHttpRequestCallback() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                // Dismissing first closes the dialog whichever branch runs below, including the
                // exception path.
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // The whole section is shown only when re_value contains a netgrowth_year
                        // object; otherwise it is hidden and the previous chart data is left
                        // untouched.
                        if (valueObj.optJSONObject("netgrowth_year") != null) {
                            llTopSevenView.setVisibility(View.VISIBLE);
                            JSONObject arrive = valueObj.optJSONObject("arrive");
                            JSONArray orgNameArray = arrive.optJSONArray("orgNameArray");
                            if (orgNameArray != null && orgNameArray.length() > 0) {
                                cityList.clear();
                                // Reads the array backwards, so server names [A, B, C] become [C,
                                // B, A]. Every name and value array is reversed the same way, so
                                // index i of cityList still matches index i of dataValuesarrive. A
                                // list is cleared only when its new array is non-empty, so an
                                // empty array keeps the old entries.
                                for (int i = orgNameArray.length() - 1; i >= 0; i--) {
                                    String cityName = (String) orgNameArray.get(i);
                                    cityList.add(cityName);
                                }
                            }
                            JSONArray arriveValuearray = arrive.optJSONArray("valueArray");
                            if (arriveValuearray != null && arriveValuearray.length() > 0) {
                                dataValuesarrive.clear();
                                for (int i = arriveValuearray.length() - 1; i >= 0; i--) {
                                    // String.valueOf turns numeric JSON values into text, the form
                                    // ChartUtils.setData receives here.
                                    dataValuesarrive.add(String.valueOf(arriveValuearray.get(i)));
                                }
                            }
                            JSONObject active = valueObj.optJSONObject("active");
                            JSONArray orgNameArray1 = active.optJSONArray("orgNameArray");
                            if (orgNameArray1 != null && orgNameArray1.length() > 0) {
                                cityList1.clear();
                                for (int i = orgNameArray1.length() - 1; i >= 0; i--) {
                                    String cityName = (String) orgNameArray1.get(i);
                                    cityList1.add(cityName);
                                }
                            }
                            JSONArray activevalueArray = active.optJSONArray("valueArray");
                            if (activevalueArray != null && activevalueArray.length() > 0) {
                                dataValuesactive.clear();
                                for (int i = activevalueArray.length() - 1; i >= 0; i--) {
                                    dataValuesactive.add(String.valueOf(activevalueArray.get(i)));
                                }
                            }
                            JSONObject netgrowth_year = valueObj.optJSONObject("netgrowth_year");
                            JSONArray orgNameArray2 = netgrowth_year.optJSONArray("orgNameArray");
                            if (orgNameArray2 != null && orgNameArray2.length() > 0) {
                                cityList2.clear();
                                for (int i = orgNameArray2.length() - 1; i >= 0; i--) {
                                    String cityName = (String) orgNameArray2.get(i);
                                    cityList2.add(cityName);
                                }
                            }
                            JSONArray yearvalueArray = netgrowth_year.optJSONArray("valueArray");
                            if (yearvalueArray != null && yearvalueArray.length() > 0) {
                                dataValuesgrowth.clear();
                                for (int i = yearvalueArray.length() - 1; i >= 0; i--) {
                                    dataValuesgrowth.add(String.valueOf(yearvalueArray.get(i)));
                                }
                            }
                            JSONObject netgrowth_comrate = valueObj.optJSONObject("netgrowth_comrate");
                            JSONArray orgNameArray3 = netgrowth_comrate.optJSONArray("orgNameArray");
                            if (orgNameArray3 != null && orgNameArray3.length() > 0) {
                                cityList3.clear();
                                for (int i = orgNameArray3.length() - 1; i >= 0; i--) {
                                    String cityName = (String) orgNameArray3.get(i);
                                    cityList3.add(cityName);
                                }
                            }
                            JSONArray finishvalueArray = netgrowth_comrate.optJSONArray("valueArray");
                            if (finishvalueArray != null && finishvalueArray.length() > 0) {
                                dataValuesfinish.clear();
                                for (int i = finishvalueArray.length() - 1; i >= 0; i--) {
                                    dataValuesfinish.add(String.valueOf(finishvalueArray.get(i)));
                                }
                            }
                            // Redraws the chart with the freshly loaded arrival metric.
                            setHorizontalChartView();
                        } else {
                            llTopSevenView.setVisibility(View.GONE);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(CEOBussinessDevActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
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

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setHorizontalChartView() {
        tvArea.setText("8100000".equals(regionCode) ? getString(R.string.top_seven_province) : getString(R.string.top_seven_city));
        tvNum.setText(String.valueOf(cityList.size()));
        if (!tvArrival.isSelected()) {
            topSevenSelectpos = 0;
            tvArrival.setSelected(true);
            tvJihuo.setSelected(false);
            tvYeargrowth.setSelected(false);
            tvFinishpercent.setSelected(false);
        }
        ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList);
        ChartUtils.setData(horizontalBarChart, dataValuesarrive, "#87a2f9", false);
    }

    /**
     * Loads the four trend pages with param1 to param3 as in the other requests but without
     * isMore. Each entry of re_value.list becomes a DevelopTrendBean holding id, modelCompany,
     * targetDesc, the x-axis titles and one child bean per headList entry.
     */
    private void requestDevTrendUrl(String timeType, String regionCode, String netType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("param1", timeType);
            jsonParam.put("param2", regionCode);
            jsonParam.put("param3", netType);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://app.service.example:9090/uappapi/bussApp/queryDevelopTrendApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONArray list = valueObj.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            developTrendBeanList.clear();
                            for (int i = 0; i < list.length(); i++) {
                                List<String> xTitles = new ArrayList<String>();
                                List<DevelopTrendChildBean> childBeanList = new ArrayList<DevelopTrendChildBean>();
                                JSONObject listObj = (JSONObject) list.get(i);
                                String id = listObj.optString("id");
                                String modelCompany = listObj.optString("modelCompany");
                                String targetDesc = listObj.optString("targetDesc");
                                JSONArray xTitlearray = listObj.optJSONArray("xTitle");
                                if (xTitlearray != null && xTitlearray.length() > 0) {
                                    for (int j = 0; j < xTitlearray.length(); j++) {
                                        // X-axis titles are kept in server order; unlike the
                                        // top-seven data, they are not reversed.
                                        String xDtae = String.valueOf(xTitlearray.get(j));
                                        xTitles.add(xDtae);
                                    }
                                }
                                JSONArray headList = listObj.optJSONArray("headList");
                                if (headList != null && headList.length() > 0) {
                                    for (int j = 0; j < headList.length(); j++) {
                                        List<Float> yValues = new ArrayList<Float>();
                                        JSONObject headObj = (JSONObject) headList.get(j);
                                        String targetName = headObj.optString("targetName");
                                        String indexType = headObj.optString("indexType");
                                        String targetUnit = headObj.optString("targetUnit");
                                        String targetValue = headObj.optString("targetValue");
                                        JSONArray xValuearray = headObj.optJSONArray("XValue");
                                        if (xValuearray != null && xValuearray.length() > 0) {
                                            for (int k = 0; k < xValuearray.length(); k++) {
                                                // Each XValue element goes through String.valueOf
                                                // and then Float.parseFloat, so both numbers and
                                                // numeric strings work: 12 and "12.5" become 12.0f
                                                // and 12.5f. A non-numeric string throws
                                                // NumberFormatException, which the catch below turns
                                                // into a time_out toast.
                                                yValues.add(Float.parseFloat(String.valueOf(xValuearray.get(k))));
                                            }
                                        }
                                        DevelopTrendChildBean developTrendChildBean = new DevelopTrendChildBean(targetName, indexType, targetUnit, targetValue, yValues);
                                        childBeanList.add(developTrendChildBean);
                                    }
                                }
                                DevelopTrendBean developTrendBean = new DevelopTrendBean(id, modelCompany, targetDesc, xTitles, childBeanList);
                                developTrendBeanList.add(developTrendBean);
                            }
                            // Pages are updated only when the list is non-empty; an empty list
                            // keeps the previous beans and page contents.
                            setFramentData(developTrendBeanList);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(CEOBussinessDevActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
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

    /**
     * Hands bean i to fragment i. The casts require index 0 to be NetAnnualIncreaseFragment, 1
     * ActiveDegreeFragment, 2 IncreaseAndLossFragment and 3 OutOfAccountFragment, and the list
     * must hold at least four entries; otherwise get or the cast throws, and the caller's catch
     * shows the time_out toast.
     */
    private void setFramentData(List<DevelopTrendBean> developTrendBeanList) {
        // The help text is refreshed for the page now showing, because the tab listener changes it
        // only when the tab changes.
        devtrendDesc = developTrendBeanList.get(viewPager.getCurrentItem()).targetDesc;
        NetAnnualIncreaseFragment increaseFragment = (NetAnnualIncreaseFragment) fragments.get(0);
        increaseFragment.setViewData(developTrendBeanList.get(0), timeType, regionCode, netType);
        ActiveDegreeFragment degreeFragment = (ActiveDegreeFragment) fragments.get(1);
        degreeFragment.setViewData(developTrendBeanList.get(1), timeType, regionCode, netType);
        IncreaseAndLossFragment increaseAndLossFragment = (IncreaseAndLossFragment) fragments.get(2);
        increaseAndLossFragment.setViewData(developTrendBeanList.get(2), timeType, regionCode, netType);
        OutOfAccountFragment outOfAccountFragment = (OutOfAccountFragment) fragments.get(3);
        outOfAccountFragment.setViewData(developTrendBeanList.get(3), timeType, regionCode, netType);
    }

    /**
     * Loads the key indicator tiles and their help text. It reads exactly the first four entries
     * of list, each turned into a KeyIndicatorBean, so the list must hold at least four objects.
     */
    private void requestKeyIndicatorUrl(String timeType, String regionCode, String netType) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("param1", timeType);
            jsonParam.put("param2", regionCode);
            jsonParam.put("param3", netType);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://app.service.example:9090/uappapi/bussApp/queryKeyIndicatorsApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // The help text is stored even when the list below turns out empty.
                        keyindicatorDesc = valueObj.optString("targetDesc");
                        JSONArray list = valueObj.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            indicatorBeanList.clear();
                            for (int i = 0; i < 4; i++) {
                                JSONObject listObj = (JSONObject) list.get(i);
                                String targetTypeMc = listObj.optString("targetTypeMc");
                                String targetName = listObj.optString("targetName");
                                String targetUnit = listObj.optString("targetUnit");
                                String sign = listObj.optString("sign");
                                String targetValue = listObj.optString("targetValue");
                                String id = listObj.optString("id");
                                String percent = listObj.optString("percent");
                                KeyIndicatorBean keyIndicatorBean = new KeyIndicatorBean(targetTypeMc, targetName, targetUnit, sign, targetValue, id, percent);
                                indicatorBeanList.add(keyIndicatorBean);
                            }
                            // The adapter already holds indicatorBeanList, so a notify is enough
                            // to show the new tiles.
                            keyIndicatorAdapter.notifyDataSetChanged();
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(CEOBussinessDevActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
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

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                // Plays a slide-out animation when leaving the screen.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.img_question_indicator:
                // Each help dialog opens only once its text has loaded; an empty string means
                // nothing happens.
                if (!TextUtils.isEmpty(keyindicatorDesc)) {
                    Dialog zb = DialogUtils.createZB(this, keyindicatorDesc);
                    zb.show();
                }
                break;
            case R.id.img_question_trend:
                if (!TextUtils.isEmpty(devtrendDesc)) {
                    Dialog zb = DialogUtils.createZB(this, devtrendDesc);
                    zb.show();
                }
                break;
            case R.id.tv_look_more:
                Intent intent = new Intent(context, MoreCityDataActivity.class);
                intent.putExtra("timeType", timeType);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("netType", netType);
                // Passes the current filters and the index of the bar metric on screen to
                // MoreCityDataActivity.
                intent.putExtra("topSevenSelectpos", topSevenSelectpos);
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            // The four metric tabs work alike: they select one tab and clear the others, record
            // the index in topSevenSelectpos and redraw the chart with that metric's names, values
            // and color. Tapping the tab that is already selected does nothing.
            case R.id.ll_arrival:
                if (!tvArrival.isSelected()) {
                    topSevenSelectpos = 0;
                    tvArrival.setSelected(true);
                    tvJihuo.setSelected(false);
                    tvYeargrowth.setSelected(false);
                    tvFinishpercent.setSelected(false);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList);
                    ChartUtils.setData(horizontalBarChart, dataValuesarrive, "#87a2f9", false);
                }
                break;
            case R.id.ll_jihuo:
                if (!tvJihuo.isSelected()) {
                    topSevenSelectpos = 1;
                    tvArrival.setSelected(false);
                    tvJihuo.setSelected(true);
                    tvYeargrowth.setSelected(false);
                    tvFinishpercent.setSelected(false);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList1);
                    ChartUtils.setData(horizontalBarChart, dataValuesactive, "#fa947f", false);
                }
                break;
            case R.id.ll_year_growth:
                if (!tvYeargrowth.isSelected()) {
                    topSevenSelectpos = 2;
                    tvArrival.setSelected(false);
                    tvJihuo.setSelected(false);
                    tvYeargrowth.setSelected(true);
                    tvFinishpercent.setSelected(false);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList2);
                    ChartUtils.setData(horizontalBarChart, dataValuesgrowth, "#62cdb7", false);
                }
                break;
            case R.id.ll_finish:
                if (!tvFinishpercent.isSelected()) {
                    topSevenSelectpos = 3;
                    tvArrival.setSelected(false);
                    tvJihuo.setSelected(false);
                    tvYeargrowth.setSelected(false);
                    tvFinishpercent.setSelected(true);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList3);
                    ChartUtils.setData(horizontalBarChart, dataValuesfinish, "#2cc2ea", false);
                }
                break;
            case R.id.ll_choose_date:
                showDayPopup();
                break;
            case R.id.ll_choose_city:
                showCityPopup();
                break;
            case R.id.ll_choose_net:
                showNetPopup();
                break;
        }
    }

    /**
     * Position 2 is the custom-date entry: the picked Date is kept in currentDate, and the
     * returned mday string becomes both timeType and the label. Any other position uses the
     * entry's SORT_ID as timeType and its SORT_NAME as the label. All three requests then reload
     * with the new timeType.
     */
    private void showDayPopup() {
        Day_PopupWindow dayPopupWindow = new Day_PopupWindow(this, ll_choose_date, datelist, currentDate);
        dayPopupWindow.setOnDaySelectClickListenr(new Day_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position, String mday, Date date) {
                String sort_name = datelist.get(position).SORT_NAME;
                if (position == 2) {
                    currentDate = date;
                    timeType = mday;
                    tvChooseddate.setText(mday);
                } else {
                    timeType = datelist.get(position).SORT_ID;
                    tvChooseddate.setText(sort_name);
                }
                requestKeyIndicatorUrl(timeType, regionCode, netType);
                requestDevTrendUrl(timeType, regionCode, netType);
                requestTopSevenUrl(timeType, regionCode, netType);
            }
        });
    }

    /**
     * The chosen entry's SORT_ID becomes netType and its SORT_NAME the label, then all three
     * requests reload.
     */
    private void showNetPopup() {
        Qw_PopupWindow qwPopupWindow = new Qw_PopupWindow(this, ll_choose_net, networklist);
        qwPopupWindow.setOnMenuItemClickListener(new Qw_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position) {
                String sort_name = networklist.get(position).SORT_NAME;
                netType = networklist.get(position).SORT_ID;
                tvChoosednet.setText(sort_name);
                requestKeyIndicatorUrl(timeType, regionCode, netType);
                requestDevTrendUrl(timeType, regionCode, netType);
                requestTopSevenUrl(timeType, regionCode, netType);
            }
        });
    }

    /**
     * Two-level choice: the left index picks an area in arealist and the right index picks an
     * entry in that area's nested list, whose SORT_ID becomes regionCode. The indices are kept for
     * the next popup, and since regionCode changes, the next top-seven title may switch between
     * province and city.
     */
    private void showCityPopup() {
        City_PopupWindow cityPopupWindow = new City_PopupWindow(this, ll_choose_city, arealist, selectLeftPositon, selectRightPositon);
        cityPopupWindow.setOnPopupOnClickListener(new City_PopupWindow.OnPopupOnClickListener() {
            @Override
            public void setCheckListener(int left_position, int right_position) {
                selectLeftPositon = left_position;
                selectRightPositon = right_position;
                regionCode = arealist.get(left_position).list.get(right_position).SORT_ID;
                tvChoosedcity.setText(arealist.get(left_position).list.get(right_position).SORT_NAME);
                requestKeyIndicatorUrl(timeType, regionCode, netType);
                requestDevTrendUrl(timeType, regionCode, netType);
                requestTopSevenUrl(timeType, regionCode, netType);
            }
        });
    }
}
