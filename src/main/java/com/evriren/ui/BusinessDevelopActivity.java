/*
 * Shows a business development screen: a line chart with up to four series and two non-scrolling
 * lists of title/value rows, all filled from one POST made during onCreate. The response is passed
 * through Des3.decode and parsed as JSON. On re_code "0", its arrays become chart entries and
 * month labels for initChartDatas, and its specialDev and nbDev lists are appended to the two bean
 * lists behind the two adapters. Codes -3, -4 and -5 send the user back to login; other codes and
 * parse errors only show a toast.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.evriren.bean.BusinessDevBean;
import com.evriren.frame.BGgrayItemDecoration;
import com.evriren.frame.BusinessCommenAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.ChartUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessDevelopActivity extends BaseActivity {

    private static final String TAG = BusinessDevelopActivity.class.getSimpleName();
    /**
     * Shows the specialDev rows from the response, through routeAdapter.
     */
    private RecyclerView rvInrouteProcess;
    private BusinessCommenAdapter routeAdapter;

    private ImageView imgBack;
    private RecyclerView rvBusinessdevelop;//新业态业务发展
    private BusinessCommenAdapter businessAdapter;

    /**
     * These lists back routeAdapter and businessAdapter. They are handed to setDatas in initView
     * before any response arrives and are only appended to after that.
     */
    private List<BusinessDevBean> businessDevBeanListSpecial = new ArrayList<>();
    private List<BusinessDevBean> businessDevBeanListNB = new ArrayList<>();

    private LineChart lineChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_develop);
        StatusBarCompat.setOverlay(this, false);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // initView must run before initListener, because initListener sets the click listener on
        // the imgBack view that initView looks up.
        initView();
        initListener();
        initData();
        ChartUtils.initChart(lineChart);
    }

    /**
     * Rounds the reported maximum up to a multiple of 100, never below 100, and applies it
     * together with the x labels and the series through ChartUtils. maxY is parsed as a float and
     * truncated, so a non-numeric value throws, and the onSuccess catch turns that into the
     * time-out toast.
     */
    private void initChartDatas(List<Entry> yValues1,List<Entry> yValues2,List<Entry> yValues3,List<Entry> yValues4,List<String> times,String maxY) {
        int maxValue = (int) Float.parseFloat(maxY);
        int processedMaxvalue = 100;
        // Examples: maxY "80" gives 100, and "400" stays 400. "235.6" truncates to 235, which
        // leaves a remainder of 35, so 235 + 65 = 300. Negative values also take this first branch
        // and give 100.
        if(maxValue<=100){
            processedMaxvalue = 100;
        }else if(maxValue%100==0){
            processedMaxvalue = maxValue;
        }else{
            int yuValue = maxValue%100;
            processedMaxvalue = maxValue+(100-yuValue);
        }
        ChartUtils.setXDate(lineChart, times);
        ChartUtils.setYAxis(lineChart, processedMaxvalue, 0f, 6);
        // Any of the four series, or times, is null when the response lacked that array or it was
        // empty; they are passed on as they are.
        ChartUtils.setChartData(lineChart, yValues1,yValues2,yValues3,yValues4);
    }

    private void initView() {
        imgBack = findViewById(R.id.tv_back);

        lineChart = findViewById(R.id.line_chart);

        rvInrouteProcess = findViewById(R.id.rv_in_toute_process);

        // Vertical scrolling is turned off on this layout manager, so the list does not scroll by
        // itself; the second list below gets the same treatment.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        routeAdapter = new BusinessCommenAdapter(context);
        routeAdapter.setDatas(businessDevBeanListSpecial);
        rvInrouteProcess.addItemDecoration(new BGgrayItemDecoration(context, 20));
        rvInrouteProcess.setLayoutManager(manager);
        rvInrouteProcess.setAdapter(routeAdapter);

        rvBusinessdevelop = findViewById(R.id.rv_nb_business_develop);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        businessAdapter = new BusinessCommenAdapter(context);
        businessAdapter.setDatas(businessDevBeanListNB);
        rvBusinessdevelop.addItemDecoration(new BGgrayItemDecoration(context, 20));
        rvBusinessdevelop.setLayoutManager(layoutManager);
        rvBusinessdevelop.setAdapter(businessAdapter);

    }

    private void initListener() {
        // The activity itself handles the click; see onClick.
        imgBack.setOnClickListener(this);
    }

    private void initData() {

        requestBusinessDevelopUrl();
    }

    /**
     * Posts with an empty body; the callback does all parsing and view updates.
     */
    private void requestBusinessDevelopUrl() {
        String url = "http://app-server.example:9090/uappapi/homeApp/queryBusinessDevelopApi";

        OkHttpUtil.postAddHeader(context, null, url, "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The body goes through Des3.decode before JSON parsing; a decode or parse
                    // failure lands in the catch below.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Each series stays null unless its array is present and non-empty.
                    List<Entry> yValues1 = null;
                    List<Entry> yValues2 = null;
                    List<Entry> yValues3 = null;
                    List<Entry> yValues4 = null;
                    List<String> times = null;
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");

                        JSONArray addArr = valueObj.optJSONArray("addArr");
                        if (addArr !=null && addArr.length()>0) {
                            yValues1 = new ArrayList<>();
                            for (int i=0;i<addArr.length();i++) {
                                // Each element must be a JSON string that holds a number. The x
                                // value is the array index and y is the parsed value, so ["3","5"]
                                // becomes (0,3) and (1,5). A non-string element fails the cast and
                                // ends in the catch.
                                yValues1.add(new Entry(i, Float.parseFloat((String)addArr.get(i))));
                            }
                        }
                        // The net growth, active and deleted arrays are read the same way as
                        // addArr, into the second, third and fourth series.
                        JSONArray netgrowthArr = valueObj.optJSONArray("netgrowthArr");
                        if (netgrowthArr != null &&netgrowthArr.length()>0) {
                            yValues2 = new ArrayList<>();
                            for (int i=0;i<netgrowthArr.length();i++) {
                                yValues2.add(new Entry(i, Float.parseFloat((String)netgrowthArr.get(i))));
                            }
                        }

                        JSONArray activeArr = valueObj.optJSONArray("activeArr");
                        if (activeArr!=null && activeArr.length()>0) {
                            yValues3 = new ArrayList<>();
                            for (int i=0;i<activeArr.length();i++) {
                                yValues3.add(new Entry(i, Float.parseFloat((String)activeArr.get(i))));
                            }
                        }

                        JSONArray delArr = valueObj.optJSONArray("delArr");
                        if (delArr!=null && delArr.length()>0) {
                            yValues4 = new ArrayList<>();
                            for (int i=0;i<delArr.length();i++) {
                                yValues4.add(new Entry(i, Float.parseFloat((String)delArr.get(i))));
                            }
                        }
                        JSONArray monthArr = valueObj.optJSONArray("monthArr");
                        if (monthArr != null && monthArr.length()>0) {
                            times = new ArrayList<>();
                            for (int i=0;i<monthArr.length();i++) {
                                // Month labels are taken as strings in order, so they match the x
                                // indexes of the series.
                                times.add((String)monthArr.get(i));
                            }
                        }
                        String maxY = valueObj.optString("maxY");

                        // The chart is set before the lists are read, so if reading specialDev or
                        // nbDev throws, the chart has already been updated.
                        initChartDatas(yValues1,yValues2,yValues3,yValues4,times,maxY);

                        JSONObject specialDev =valueObj.optJSONObject("specialDev");
                        JSONArray listSpecial = specialDev.optJSONArray("list");
                        if (listSpecial != null && listSpecial.length()>0) {
                            for (int i=0;i<listSpecial.length();i++) {
                                JSONObject specialObj = (JSONObject) listSpecial.get(i);
                                // Each row's four strings become one BusinessDevBean; missing keys
                                // do not throw, because optString is used.
                                String title = specialObj.optString("title");
                                String value = specialObj.optString("value");
                                String title2 = specialObj.optString("title2");
                                String value2 = specialObj.optString("value2");
                                BusinessDevBean businessDevBean = new BusinessDevBean(title,value,title2,value2);
                                // Rows are appended and never replace earlier ones. initData is
                                // called only from onCreate, so each activity instance fills the
                                // list once.
                                businessDevBeanListSpecial.add(businessDevBean);
                            }
                            // The adapter is refreshed only when at least one row was added to the
                            // list handed to setDatas in initView.
                            routeAdapter.notifyDataSetChanged();
                        }
                        // nbDev rows are read the same way into the second list and its adapter.
                        JSONObject nbDev =valueObj.optJSONObject("nbDev");
                        JSONArray listNB = nbDev.optJSONArray("list");
                        if (listNB != null && listNB.length()>0) {
                            for (int i=0;i<listNB.length();i++) {
                                JSONObject nbObj = (JSONObject) listNB.get(i);
                                String title = nbObj.optString("title");
                                String value = nbObj.optString("value");
                                String title2 = nbObj.optString("title2");
                                String value2 = nbObj.optString("value2");
                                BusinessDevBean businessDevBean = new BusinessDevBean(title,value,title2,value2);
                                businessDevBeanListNB.add(businessDevBean);
                            }
                            businessAdapter.notifyDataSetChanged();
                        }

                    }else if("-3".equals(re_code)||"-4".equals(re_code) || "-5".equals(re_code)){
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(BusinessDevelopActivity.this);
                    }else {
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

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every click; then the back view closes this screen
        // with a slide transition.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }
}
