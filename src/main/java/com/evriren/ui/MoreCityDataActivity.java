/*
 * Shows per-city figures in four categories as a horizontal bar chart, switched by four tabs.
 * onCreate reads timeType, regionCode, netType and the starting tab from the launching Intent. It
 * then finds the views, wires the click handlers and posts one request, whose JSON body carries
 * those three values plus isMore "1". The success callback decodes the reply, fills one pair of
 * label and value lists per category, each in reversed order, and draws the starting tab's pair.
 * Later tab clicks redraw from those same lists without another request, using the same
 * tab-to-list-and-color mapping as setHorizontalChartView.
 */
package com.evriren.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更多地区数据界面
 */
public class MoreCityDataActivity extends BaseActivity{
    private static final String TAG = "MoreCityDataActivity";
    private HorizontalBarChart horizontalBarChart;
    private ImageView tvBack;
    private LinearLayout llArrival,llJihuo,llYeargrowth,llFinishpercent;
    private TextView tvArrival,tvJihuo,tvYeargrowth,tvFinishpercent;

    /**
     * Index of the tab to show first, 0 to 3, read from the Intent with a default of 0. Any other
     * value marks no tab in switchSelectView and draws nothing in setHorizontalChartView.
     */
    private int topSevenSelectpos;//默认选择到基站下排名前柱状图

    /**
     * Each value list pairs by index with one label list: arrive with cityList, active with
     * cityList1, growth with cityList2 and finish with cityList3. Values are stored as text
     * produced by String.valueOf on each JSON element.
     */
    private List<String> dataValuesarrive=new ArrayList<>();//到货基站柱状图集合
    private List<String> dataValuesactive=new ArrayList<>();//激活基站柱状图集合
    private List<String> dataValuesgrowth=new ArrayList<>();//年增长基站柱状图集合
    private List<String> dataValuesfinish=new ArrayList<>();//完成率基站柱状图集合

    /**
     * Bar labels for tab 0; cityList1 to cityList3 serve tabs 1 to 3. All four lists hold the
     * server's names in reversed order.
     */
    private List<String> cityList=new ArrayList<>();//城市横坐标集合
    private List<String> cityList1=new ArrayList<>();//城市横坐标集合
    private List<String> cityList2=new ArrayList<>();//城市横坐标集合
    private List<String> cityList3=new ArrayList<>();//城市横坐标集合

    private LoadingDialog loadingDialog;


    /**
     * getStringExtra returns null when an extra is absent, which replaces these empty defaults. A
     * null value passed to JSONObject.put removes that key, so it is left out of the request body.
     */
    private String timeType="";//时间类型
    private String regionCode="";//分公司id
    private String netType="";//基站/桩

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById in initView, and loadingDialog must
        // exist before initData shows it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_city_data);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this,false);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(R.string.loading));
        // If reading the extras throws, the fields keep whatever values they had already received,
        // and startup continues.
        try {
            timeType=getIntent().getStringExtra("timeType");
            regionCode=getIntent().getStringExtra("regionCode");
            netType=getIntent().getStringExtra("netType");
            topSevenSelectpos=getIntent().getIntExtra("topSevenSelectpos",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must run first: initListener attaches to the views it finds, and the request
        // callback draws on horizontalBarChart.
        initView();
        initListener();
        initData();
    }
    private void initView() {
        // These four views are the colored legend swatches, one per tab. Their colors match the
        // bar colors used in setHorizontalChartView and onClick.
        View view_arrival=findViewById(R.id.view_arrival);
        View view_jihuo=findViewById(R.id.view_jihuo);
        View view_net_growth=findViewById(R.id.view_net_growth);
        View view_complete=findViewById(R.id.view_complete);

        setViewBackGround( view_arrival, view_jihuo, view_net_growth, view_complete);

        tvBack =(ImageView)findViewById(R.id.tv_back);

        //四个tab
        llArrival=(LinearLayout)findViewById(R.id.ll_arrival);
        llJihuo=(LinearLayout)findViewById(R.id.ll_jihuo);
        llYeargrowth=(LinearLayout)findViewById(R.id.ll_year_growth);
        llFinishpercent=(LinearLayout)findViewById(R.id.ll_finish);

        //四个tab对应的上面TextView
        tvArrival=(TextView)findViewById(R.id.tv_arrival);
        tvJihuo=(TextView)findViewById(R.id.tv_jihuo);
        tvYeargrowth=(TextView)findViewById(R.id.tv_year_growth);
        tvFinishpercent=(TextView)findViewById(R.id.tv_finish);
        // Marking the starting tab here, before any data exists, means onClick's isSelected check
        // will skip a redraw if that same tab is tapped.
        switchSelectView(topSevenSelectpos);

        horizontalBarChart=(HorizontalBarChart)findViewById(R.id.bar_chart);
        // Only the chart's look is set up here; its bars come later from the request callback.
        ChartUtils.initHorizontalBarChartView(horizontalBarChart,true);

    }

    /**
     * 设置四个图例色块的背景颜色
     * @param view_arrival
     * @param view_jihuo
     * @param view_net_growth
     * @param view_complete
     */
    private void setViewBackGround(View view_arrival, View view_jihuo, View view_net_growth, View view_complete) {
        // mutate() gives this view its own drawable state, so setColor does not recolor other
        // views that share the same background resource. The cast requires each background to be a
        // GradientDrawable; any other type throws ClassCastException.
        GradientDrawable myGrad = (GradientDrawable)view_arrival.getBackground().mutate();
        myGrad.setColor(Color.parseColor("#87a2f9"));

        GradientDrawable myGrad1 = (GradientDrawable)view_jihuo.getBackground().mutate();
        myGrad1.setColor(Color.parseColor("#fa947f"));

        GradientDrawable myGrad2 = (GradientDrawable)view_net_growth.getBackground().mutate();
        myGrad2.setColor(Color.parseColor("#62cdb7"));

        GradientDrawable myGrad3 = (GradientDrawable)view_complete.getBackground().mutate();
        myGrad3.setColor(Color.parseColor("#2cc2ea"));

    }
    /**
     * 切换选择后view切换
     * @param position
     */
    private void switchSelectView(int position) {

        // Only updates the tab highlight; the chart is left unchanged. Exactly one of the four
        // text views ends up selected for 0 to 3.
        switch (position)
        {
            case 0:
                //到货基站
                tvArrival.setSelected(true);
                tvJihuo.setSelected(false);
                tvYeargrowth.setSelected(false);
                tvFinishpercent.setSelected(false);

                break;
            case 1:
                //激活基站
                tvArrival.setSelected(false);
                tvJihuo.setSelected(true);
                tvYeargrowth.setSelected(false);
                tvFinishpercent.setSelected(false);
                break;
            case 2:
                //年增长基站
                tvArrival.setSelected(false);
                tvJihuo.setSelected(false);
                tvYeargrowth.setSelected(true);
                tvFinishpercent.setSelected(false);
                break;
            case 3:
                //基站完成率
                tvArrival.setSelected(false);
                tvJihuo.setSelected(false);
                tvYeargrowth.setSelected(false);
                tvFinishpercent.setSelected(true);
                break;

        }
    }

    private void initListener() {
        // The activity itself is the listener, so all five clicks are routed through onClick by
        // view id.
        tvBack.setOnClickListener(this);
        llArrival.setOnClickListener(this);
        llJihuo.setOnClickListener(this);
        llYeargrowth.setOnClickListener(this);
        llFinishpercent.setOnClickListener(this);

    }
    private void initData() {
        // One request per activity instance, so the result lists start empty when the callback
        // fills them.
        requestMoreDataUrl(timeType, regionCode, netType);//请求数据
    }
    /**
     * 请求地市数据
     */
    private void requestMoreDataUrl(String timeTyoe, String code, String position) {
        // The dialog is shown before the request is sent and dismissed in both onSuccess and
        // onFailure.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        // If building or encoding the body throws, param stays an empty string and the request is
        // still sent.
        try {
            jsonParam.put("param1", timeTyoe);
            jsonParam.put("param2", code);
            jsonParam.put("param3", position);
            jsonParam.put("isMore", "1");
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, loadingDialog, "http://iotapp.example:9090/uappapi/bussApp/queryProvinceTopSevenApi", param, new OkHttpRequestCallback() {
            // This matches the annotation on setHorizontalChartView, which lint requires of any
            // method that calls it.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // The reply is passed through Des3.decode before JSON parsing. A decode or
                    // parse failure reaches the catch below and shows the time-out message.
                    JSONObject object = new JSONObject(Des3.decode(result));
                    String re_code = object.optString("re_code");
                    String re_msg = object.optString("re_msg");
                    // re_code "0" means success. "-3", "-4" or "-5" show re_msg and return the
                    // user to the login screen. Any other code only shows re_msg.
                    if ("0".equals(re_code)) {
                        JSONObject jsonObject = object.optJSONObject("re_value");
                        if (jsonObject != null) {
                            //获取到货基站集合
                            JSONObject arriveObject = jsonObject.optJSONObject("arrive");
                            // If the arrive section is absent, both tab-0 lists stay as they were
                            // and parsing continues with the next section.
                            JSONArray orgNameArray = arriveObject == null ? null : arriveObject.optJSONArray("orgNameArray");
                            if(orgNameArray!=null&&orgNameArray.length()>0){
                                // The loop copies from the last element to the first. For example,
                                // names ["A","B","C"] become ["C","B","A"] and values [5,3,1]
                                // become ["1","3","5"], so index i in both lists still refers to
                                // the same city. The cast requires every name to be a JSON string.
                                for (int i =orgNameArray.length()-1; i >=0; i--) {
                                    String cityName = (String) orgNameArray.get(i);
                                    cityList.add(cityName);
                                }
                            }

                            JSONArray arriveValuearray = arriveObject == null ? null : arriveObject.optJSONArray("valueArray");
                            if(arriveValuearray!=null&&arriveValuearray.length()>0){
                                for (int j = arriveValuearray.length()-1; j >=0; j--) {
                                    // String.valueOf turns a numeric element into its text form,
                                    // for example 12 into "12" or 0.5 into "0.5".
                                    String value = String.valueOf(arriveValuearray.get(j));
                                    dataValuesarrive.add(value);
                                }
                            }

                            //激活基站集合
                            JSONObject activeObject = jsonObject.optJSONObject("active");
                            // If the active section is absent, activeObject is null and this call
                            // throws. The catch then shows the time-out message and nothing is
                            // drawn.
                            JSONArray orgNameArray1 = activeObject.optJSONArray("orgNameArray");
                            if(orgNameArray1!=null&&orgNameArray1.length()>0){
                                // The label list is cleared before the refill, while the value
                                // lists are only appended to. Since there is one request per
                                // instance, both start empty either way.
                                cityList1.clear();//将上一次数据清空
                                for (int i =orgNameArray1.length()-1; i >=0; i--) {
                                    String cityName = (String) orgNameArray1.get(i);
                                    cityList1.add(cityName);
                                }
                            }

                            JSONArray activevalueArray = activeObject.optJSONArray("valueArray");
                            if(activevalueArray!=null&&activevalueArray.length()>0){
                                for (int j = activevalueArray.length()-1; j >=0; j--) {
                                    String value = String.valueOf(activevalueArray.get(j));
                                    dataValuesactive.add(value);
                                }
                            }

                            //年增长基站集合
                            JSONObject yearObject = jsonObject.optJSONObject("netgrowth_year");
                            JSONArray orgNameArray2 = yearObject.optJSONArray("orgNameArray");
                            if(orgNameArray2!=null&&orgNameArray2.length()>0){
                                cityList2.clear();
                                for (int i =orgNameArray2.length()-1; i >=0; i--) {
                                    String cityName = (String) orgNameArray2.get(i);
                                    cityList2.add(cityName);
                                }
                            }
                            JSONArray yearvalueArray = yearObject.optJSONArray("valueArray");
                            if(yearvalueArray!=null&&yearvalueArray.length()>0){
                                for (int j = yearvalueArray.length()-1; j >=0; j--) {
                                    String value = String.valueOf(yearvalueArray.get(j));
                                    dataValuesgrowth.add(value);
                                }
                            }


                            //基站完成率集合
                            JSONObject finishObject = jsonObject.optJSONObject("netgrowth_comrate");
                            JSONArray orgNameArray3= finishObject.optJSONArray("orgNameArray");
                            if(orgNameArray3!=null&&orgNameArray3.length()>0){
                                cityList3.clear();
                                for (int i =orgNameArray3.length()-1; i >=0; i--) {
                                    String cityName = (String) orgNameArray3.get(i);
                                    cityList3.add(cityName);
                                }
                            }
                            JSONArray finishvalueArray = finishObject.optJSONArray("valueArray");
                            if(finishvalueArray!=null&&finishvalueArray.length()>0){
                                for (int j = finishvalueArray.length()-1; j >=0; j--) {
                                    String value = String.valueOf(finishvalueArray.get(j));
                                    dataValuesfinish.add(value);
                                }
                            }

                            // Only the starting tab is drawn now; the other three are drawn from
                            // their already-filled lists when tapped.
                            setHorizontalChartView(topSevenSelectpos);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code)|| "-5".equals(re_code)) {
                        // The toast is shown first, so the server's message is still visible while
                        // backLoginActivity moves the user to the login screen.
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(MoreCityDataActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing failure ends here, including a wrong element type or a missing
                    // section, and is reported as a time-out.
                    ToastUtil.showToast(context, getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure all lists stay empty, and the chart keeps the empty state set up in
                // initView.
                loadingDialog.dismiss();
                ToastUtil.showToast(context, getString(R.string.time_out));
            }
        });
    }

    /**
     * 根据选中的tab设置横向柱状图数据
     * @param muszIndex
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setHorizontalChartView(int muszIndex) {

        // Each case sets the axis labels before the values, and uses the same color as that tab's
        // legend swatch. The false argument is passed unchanged to ChartUtils.setData.
        switch (muszIndex) {
            case 0://到货基站
                ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList);
                ChartUtils.setData(horizontalBarChart,dataValuesarrive,"#87a2f9",false);
                break;
            case 1://激活基站
                ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList1);
                ChartUtils.setData(horizontalBarChart,dataValuesactive,"#fa947f",false);
                break;
            case 2://年增长基站
                ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList2);
                ChartUtils.setData(horizontalBarChart,dataValuesgrowth,"#62cdb7",false);
                break;
            case 3://基站完成率
                ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList3);
                ChartUtils.setData(horizontalBarChart,dataValuesfinish,"#2cc2ea",false);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Finishing with overridePendingTransition right after finish() applies the slide-out
        // animation to this screen's exit.
        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
            case R.id.ll_arrival://到货基站
                // The isSelected guard skips the redraw when this tab is already shown. A tap
                // before the response arrives passes the still-empty lists to the chart.
                if(!tvArrival.isSelected())
                {
                    tvArrival.setSelected(true);
                    tvJihuo.setSelected(false);
                    tvYeargrowth.setSelected(false);
                    tvFinishpercent.setSelected(false);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList);
                    ChartUtils.setData(horizontalBarChart,dataValuesarrive,"#87a2f9",false);
                }

                break;
            case R.id.ll_jihuo://激活基站
                // Same pattern for tab 1, using cityList1 and the active values with the second
                // legend color.
                if(!tvJihuo.isSelected())
                {
                    tvArrival.setSelected(false);
                    tvJihuo.setSelected(true);
                    tvYeargrowth.setSelected(false);
                    tvFinishpercent.setSelected(false);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList1);
                    ChartUtils.setData(horizontalBarChart,dataValuesactive,"#fa947f",false);
                }

                break;
            case R.id.ll_year_growth://年增长基站
                // Same pattern for tab 2, using cityList2 and the growth values.
                if(!tvYeargrowth.isSelected())
                {
                    tvArrival.setSelected(false);
                    tvJihuo.setSelected(false);
                    tvYeargrowth.setSelected(true);
                    tvFinishpercent.setSelected(false);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList2);
                    ChartUtils.setData(horizontalBarChart,dataValuesgrowth,"#62cdb7",false);
                }

                break;
            case R.id.ll_finish://基站完成率
                // Same pattern for tab 3, using cityList3 and the finish values; these four click
                // branches repeat the mappings in setHorizontalChartView, so any change must be
                // made in both places.
                if(!tvFinishpercent.isSelected())
                {
                    tvArrival.setSelected(false);
                    tvJihuo.setSelected(false);
                    tvYeargrowth.setSelected(false);
                    tvFinishpercent.setSelected(true);
                    ChartUtils.setProductHorizontalXAxis(horizontalBarChart,cityList3);
                    ChartUtils.setData(horizontalBarChart,dataValuesfinish,"#2cc2ea",false);
                }

                break;

        }

    }
}
