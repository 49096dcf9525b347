/*
 * Shows a full-screen chart screen whose charts are drawn by a local HTML page inside MyWebView.
 * It takes four request values from the launching intent, posts them through Des3.encode, and
 * decodes the reply into three lists filled in step per tab: raw tab JSON in tabStrs, titles in
 * tabTitles and parsed beans in chartBeanList. A tab's chart is shown by passing its raw JSON to
 * the page's "onlocalMpp" handler, while the legend, model-detail and unit views are refilled from
 * the matching bean. The page load and the network reply can finish in either order, so both the
 * page-finished callback and the reply handler can push the first tab and close the loading
 * dialog.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.caltelio.popupUtils.MyWebView;
import com.evriren.bean.TabChartBean;
import com.evriren.bean.TabChartIndexTitleBean;
import com.evriren.bean.TabLengendBean;
import com.evriren.frame.HorizontalTabDetailAdapter;
import com.evriren.frame.HorizontalTabTitleAdapter;
import com.evriren.frame.TabChartLengendAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.OnReturnValue;

/**
 * 横屏显示Charts的Activity
 */
public class HorizontalChartActivity extends BaseActivity {

    private static final String TAG = HorizontalChartActivity.class.getSimpleName();
    private LoadingDialog loadingDialog;
    private ImageView imgFinish;
    private RecyclerView rvTabs;
    private TextView tvTitle,tvDate,tvUnit;
    private LineChart lineChart;
    public MyWebView webView;
    private RecyclerView rvChartlengend,rvModeldetail;
    private HorizontalTabTitleAdapter titleAdapter;
    private TabChartLengendAdapter lengendAdapter;
    private HorizontalTabDetailAdapter detailAdapter;

    /**
     * These four values come from intent extras and are forwarded unchanged as the request fields;
     * getStringExtra yields null for an absent extra, replacing the "" default.
     */
    private String methodType="";//业务类型
    private String timeType="";//时间选择
    private String regionCode="";//区域
    private String netType="";//网络制式

    /**
     * The same index means the same tab in tabStrs, tabTitles and chartBeanList, since all three
     * get one entry per tab in the same loop iteration; tab clicks resend the stored JSON instead
     * of making another request.
     */
    private List<String> tabStrs = new ArrayList<>();//tab页json数组
    private List<String> tabTitles = new ArrayList<>();//tab标题
    /**
     * Given to lengendAdapter once in initView and afterwards only cleared and refilled, each time
     * followed by notifyDataSetChanged.
     */
    private List<TabLengendBean> lengendBeanList = new ArrayList<>();//图表图例数据
    /**
     * Reassigned to a different tab's list on each switch, so each switch also passes it to
     * detailAdapter again through setDatas.
     */
    private List<String> modelDetails=new ArrayList<>();//模型说明值
    private List<TabChartBean> chartBeanList=new ArrayList<>();//每个图表所有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, as Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_horizontal_chart);
        try{
            methodType= getIntent().getStringExtra("methodType");
            timeType= getIntent().getStringExtra("timeType");
            regionCode= getIntent().getStringExtra("regionCode");
            netType= getIntent().getStringExtra("netType");
        } catch (Exception e){
            e.printStackTrace();
        }
        // Created before initView because initView shows it right after starting the page load.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.chart_data_loading));

        // initView must run first: it builds titleAdapter, which initListener registers on, and
        // the views the reply handler writes to.
        initView();
        initListener();
        initData();
    }


    private void initView() {

        webView = (MyWebView) findViewById(R.id.dwebview);
        //禁用滚动
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The cache is cleared before the bundled chart page is loaded from the app's assets.
        webView.clearCache(true);
        webView.loadUrl("file:///android_asset/web/html5app_echarts/lineEcharts.html");
        // Stays up until the page returns a value for the first tab, or until a failure path in
        // the request callback dismisses it.
        loadingDialog.show();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the reply has already filled tabStrs, the page was not ready when the reply
                // handler pushed tab 0, so tab 0 is sent again here; with no data yet, nothing is
                // sent and the reply handler does it instead.
                if (tabStrs.size() >= 1) {
                    webView.callHandler("onlocalMpp", new Object[]{tabStrs.get(0)}, new OnReturnValue() {
                        @Override
                        public void onValue(String v) {
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
        imgFinish = (ImageView) findViewById(R.id.img_finish);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        lineChart = (LineChart) findViewById(R.id.line_chart);

        rvTabs = (RecyclerView) findViewById(R.id.rv_tabs);
        // Each of the three lists uses a horizontal LinearLayoutManager that refuses horizontal
        // scrolling, so items lie in one fixed row.
        LinearLayoutManager manager=new LinearLayoutManager(context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleAdapter=new HorizontalTabTitleAdapter(context);
        // Bound to the still-empty tabTitles; the reply handler fills it and then notifies the
        // adapter.
        titleAdapter.setDatas(tabTitles);
        rvTabs.setLayoutManager(manager);
        rvTabs.setAdapter(titleAdapter);

        rvChartlengend=(RecyclerView)findViewById(R.id.rv_lengend);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lengendAdapter =new TabChartLengendAdapter(context);
        lengendAdapter.setDatas(lengendBeanList);
        rvChartlengend.setLayoutManager(layoutManager);
        rvChartlengend.setAdapter(lengendAdapter);

        rvModeldetail=(RecyclerView)findViewById(R.id.rv_model_details);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detailAdapter=new HorizontalTabDetailAdapter(context);
        detailAdapter.setDatas(modelDetails);
        rvModeldetail.setLayoutManager(linearLayoutManager);
        rvModeldetail.setAdapter(detailAdapter);

    }

    private void initListener() {

        // The activity itself handles the click; onClick below reacts only to img_finish.
        imgFinish.setOnClickListener(this);

        titleAdapter.setOnTabClickListener(new HorizontalTabTitleAdapter.OnTabClickListener() {
            @Override
            public void onTabClickListener(int pos) {
                // Rebuilds the legend for the tapped tab, using its index titles and colours, with
                // the fixed "#87a2f9" for any empty colour.
                lengendBeanList.clear();
                // pos indexes chartBeanList directly, so it must be below that list's size; titles
                // and beans are appended together per tab, which keeps a tab position valid for
                // both.
                List<TabChartIndexTitleBean> indexTitleBeanList=chartBeanList.get(pos).indexTitleBeanList;
                // The null check covers a bean whose index list stayed null because no tab up to
                // and including it had indexDatas; the legend is then left empty.
                for (int i=0;indexTitleBeanList!=null&&i< indexTitleBeanList.size();i++){
                    String color=indexTitleBeanList.get(i).color;
                    TabLengendBean tabLengendBean;
                    if (TextUtils.isEmpty(color)){
                        tabLengendBean=new TabLengendBean(indexTitleBeanList.get(i).indexTitle, "#87a2f9");
                    } else {
                        tabLengendBean=new TabLengendBean(indexTitleBeanList.get(i).indexTitle, color);
                    }
                    lengendBeanList.add(tabLengendBean);
                }
                lengendAdapter.notifyDataSetChanged();

                modelDetails=chartBeanList.get(pos).modelDetails;
                detailAdapter.setDatas(modelDetails);
                detailAdapter.notifyDataSetChanged();

                // All three branches do the same work for their position: set the unit text from
                // that tab's bean and resend its stored JSON if tabStrs has that index; for
                // example, with 3 tabs a tap on pos 2 takes default, 3 > 2 holds, and
                // tabStrs.get(2) is sent.
                switch (pos){
                    case 0:
                        tvUnit.setText(chartBeanList.get(0).modelCompany);
                        if (tabStrs.size()>=1){
                            // No return callback is passed on a tab switch, so the loading dialog
                            // is not touched.
                            webView.callHandler("onlocalMpp", new Object[]{tabStrs.get(0)});
                        }
                        break;
                    case 1:
                        tvUnit.setText(chartBeanList.get(1).modelCompany);
                        if (tabStrs.size()>=2){
                            webView.callHandler("onlocalMpp", new Object[]{tabStrs.get(1)});
                        }
                        break;
                    default:
                        tvUnit.setText(chartBeanList.get(pos).modelCompany);
                        if (tabStrs.size()>pos){
                            webView.callHandler("onlocalMpp", new Object[]{tabStrs.get(pos)});
                        }
                        break;
                }
            }
        });

    }

    private void initData() {
        // Runs once per onCreate; the handlers above act only once this reply has filled the
        // lists.
        requestHorizontalDataUrl(timeType,regionCode,netType,methodType);
    }

    private  void requestHorizontalDataUrl(final String timeType, String regionCode, String netType, String methodType){

        // The four fields are wrapped in JSON and encoded; if encoding throws, param stays "" and
        // the request is still sent.
        JSONObject jsonParam = new JSONObject();
        String param="";
        try {
            jsonParam.put("timeType",timeType);
            jsonParam.put("regionCode",regionCode);
            jsonParam.put("netType",netType);
            jsonParam.put("methodType",methodType);
            param= Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs the whole parse-and-fill sequence below.
        OkHttpUtil.postAddHeader(context,null, "http://api.example:9090/uappapi/ceobase/getBaseServiceByTypeApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String s) {
                try{
                    // The reply body is decoded before parsing; any exception from here on,
                    // including a missing re_value or a bad number, ends in the catch that shows
                    // the time_out message.
                    JSONObject resultObj=new JSONObject(Des3.decode(s));
                    String re_code=resultObj.optString("re_code");
                    String re_msg=resultObj.optString("re_msg");
                    // a tab without its own list keeps the previous tab's list
                    List<String> xTitles=null;
                    List<String> modelDetailsStr=null;
                    List<TabChartIndexTitleBean> chartIndexTitleBeanList=null;
                    // re_code "0" fills the screen; "-3", "-4" and "-5" show re_msg and return to
                    // login; any other code only shows re_msg.
                    if ("0".equals(re_code)){
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String modelTile=valueObj.optString("modelTile");
                        String modelTime=valueObj.optString("modelTime");
                        tvTitle.setText(modelTile);
                        tvDate.setText(modelTime);
                        JSONArray tabesList=valueObj.optJSONArray("tabesList");
                        // A missing or empty tabesList only closes the dialog, leaving the tab
                        // row, legend and details empty.
                        if (tabesList!=null&&tabesList.length()>0){
                            for (int i=0;i<tabesList.length();i++){
                                JSONObject tabObj=(JSONObject)tabesList.get(i);
                                tabStrs.add(tabObj.toString());//json添加到一个数组中，方便tab切换时，不重复网络请求
                                // Tab 0 is pushed to the page as soon as it is read; if the page
                                // has not finished loading, onPageFinished pushes it again.
                                if (i==0){
                                    webView.callHandler("onlocalMpp",new Object[]{tabObj.toString()}, new OnReturnValue() {
                                        @Override
                                        public void onValue(String v) {
                                            loadingDialog.dismiss();
                                        }
                                    });
                                }

                                String tabTitle=tabObj.optString("tabTitle");
                                tabTitles.add(tabTitle);
                                String modelCompany=tabObj.optString("modelCompany");
                                JSONArray xTitle=tabObj.optJSONArray("XTitle");
                                if (xTitle!=null&&xTitle.length()>0){
                                    xTitles=new ArrayList<>();
                                    for (int j=0;j<xTitle.length();j++){
                                        // Each entry is cast to String, so a non-string entry
                                        // throws ClassCastException and falls into the catch.
                                        xTitles.add((String) xTitle.get(j));
                                    }
                                }
                                JSONArray modelDetails1=tabObj.optJSONArray("modelDetails");
                                if (modelDetails1!=null&&modelDetails1.length()>0){
                                    modelDetailsStr=new ArrayList<>();
                                    for (int j=0;j<modelDetails1.length();j++){
                                        modelDetailsStr.add((String) modelDetails1.get(j));
                                    }
                                }

                                JSONArray indexDatas=tabObj.optJSONArray("indexDatas");
                                if (indexDatas!=null&&indexDatas.length()>0){
                                    chartIndexTitleBeanList=new ArrayList<>();
                                    for (int j=0;j<indexDatas.length();j++){
                                        // A new value list per index series, so series never share
                                        // values.
                                        List<Float> YValue=new ArrayList<>();
                                        JSONObject dataObj=(JSONObject)indexDatas.get(j);
                                        String indexType=dataObj.optString("indexType");
                                        String color=dataObj.optString("color");
                                        String indexTitle=dataObj.optString("indexTitle");
                                        TabLengendBean tabLengendBean=null;
                                        // Only tab 0's legend is built during loading; other tabs
                                        // get theirs when tapped.
                                        if (i==0){
                                            if (TextUtils.isEmpty(color)){
                                                tabLengendBean=new TabLengendBean(indexTitle, "#87a2f9");
                                            } else {
                                                tabLengendBean=new TabLengendBean(indexTitle, color);
                                            }
                                            lengendBeanList.add(tabLengendBean);
                                        }
                                        JSONArray xValue=dataObj.optJSONArray("XValue");
                                        if (xValue!=null&&xValue.length()>0){
                                            for (int k=0;k<xValue.length();k++){
                                                // Each value goes through String.valueOf and then
                                                // Float.parseFloat, so both numbers and numeric
                                                // strings work: 12 becomes "12" and then 12.0f,
                                                // "3.5" becomes 3.5f; a non-numeric entry throws
                                                // NumberFormatException.
                                                YValue.add(Float.parseFloat(String.valueOf(xValue.get(k))));
                                            }
                                        }
                                        TabChartIndexTitleBean indexTitleBean=new TabChartIndexTitleBean(indexType,indexTitle,color,YValue);
                                        chartIndexTitleBeanList.add(indexTitleBean);
                                    }
                                }
                                // Whatever xTitles, modelDetailsStr and chartIndexTitleBeanList
                                // hold at this point go into this tab's bean.
                                TabChartBean tabChartBean=new TabChartBean(modelCompany,xTitles,modelDetailsStr,chartIndexTitleBeanList);

                                chartBeanList.add(tabChartBean);
                            }

                            // chartBeanList has at least one bean here, because the loop ran over
                            // a non-empty tabesList and adds a bean each time.
                            tvUnit.setText(chartBeanList.get(0).modelCompany);
                            lengendAdapter.notifyDataSetChanged();
                            // Notified only after the loop, so the tab row appears once every
                            // title is added.
                            titleAdapter.notifyDataSetChanged();

                            modelDetails=chartBeanList.get(0).modelDetails;
                            detailAdapter.setDatas(modelDetails);
                            detailAdapter.notifyDataSetChanged();
                        } else {
                            loadingDialog.dismiss();
                        }
                    } else if ("-3".equals(re_code)||"-4".equals(re_code)||"-5".equals(re_code)){
                        loadingDialog.dismiss();
                        ToastUtil.showToast(context,re_msg);
                        SysUtils.backLoginActivity(HorizontalChartActivity.this);
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(context,re_msg);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtil.showToast(context,getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String e) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context,getString(R.string.time_out));
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the close button is handled here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.img_finish:
                finish();
                break;
            default:
                break;
        }
    }

}
