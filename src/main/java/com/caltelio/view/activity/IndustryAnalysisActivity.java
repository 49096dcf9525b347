/*
 * Shows an industry-analysis screen: a pie chart, a ten-row colour legend and a horizontal bar
 * chart, all filtered by time, region and network type. requestData fetches the filter header
 * (areas, dates, networks) and picks default filters. Its success callback then makes the first
 * call to initData, which requests the analysis data and hands the result to setTopAndBootomData
 * for rendering. The three popups each change one filter, show the loading dialog, clear the
 * shared lists that setTopAndBootomData appends to, and call initData again. Filter state is kept
 * in the timeType, regionCode and netType fields and is also forwarded to LndustryMoreActivity.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.caltelio.bean.LabelBean;
import com.caltelio.bean.LindanalyBean;
import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.model.LindanalyModle;
import com.caltelio.model.QueryHeaderModle;
import com.caltelio.pipview.PercentPieView;
import com.caltelio.popupUtils.City_PopupWindow;
import com.caltelio.popupUtils.Day_PopupWindow;
import com.caltelio.popupUtils.Qw_PopupWindow;
import com.caltelio.presenter.LindanalyPresenter;
import com.caltelio.presenter.QueryHeaderPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.PieCharUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.ChartUtils;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IndustryAnalysisActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_choose_city)
    TextView tv_choose_city;
    @BindView(R.id.tv_choosed_date)
    TextView tv_choosed_date;
    @BindView(R.id.tv_choose_net)
    TextView tv_choose_net;
    @BindView(R.id.ll_choose_city)
    LinearLayout ll_choose_city;
    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.ll_choose_net)
    LinearLayout ll_choose_net;
    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;
    @BindView(R.id.tv_bootom_gd)
    TextView tv_bootom_gd;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.bar_chart)
    HorizontalBarChart horizontalBarChart;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_notdata)
    TextView tv_notdata;
    @BindView(R.id.tv_bootom_notdata)
    TextView tv_bootom_notdata;
    /**
     * Two-level area tree. Each entry carries a nested `list`, and showCityPopup selects a region
     * by indexing first into this list and then into that nested list.
     */
    private List<QueryHeaderBean.ReValueBean.ArealistBean> arealist;

    /**
     * Bar-chart labels and values, built in reverse topList order. They are only appended to,
     * never replaced, so every reload path must clear them first.
     */
    private List<String> cityList = new ArrayList<String>();
    private List<String> dataValues = new ArrayList<String>();
    /**
     * Pie entries appended by setTopAndBootomData. They must stay index-aligned with the colors
     * array built alongside them, which holds only as long as the list is cleared before each
     * reload.
     */
    private List<LabelBean> labelBeanList = new ArrayList<LabelBean>();
    //时间时的一些参数
    private List<QueryHeaderBean.ReValueBean.DatelistBean> datelist;
    /**
     * Last chosen indices in the City_PopupWindow. They are passed back in when the popup is
     * reopened and also used to pick the SORT_ID out of arealist.
     */
    private int selectLeftPositon;
    private int selectRightPositon;
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> networklist;
    /**
     * Only set when the date popup reports item index 2. It stays null until then and is handed
     * back to the popup on each open.
     */
    private Date currentDate;

    @BindView(R.id.percentPieView)
    PercentPieView percentPieView;

    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.view3)
    TextView view3;
    @BindView(R.id.view4)
    TextView view4;
    @BindView(R.id.view5)
    TextView view5;
    @BindView(R.id.view6)
    TextView view6;
    @BindView(R.id.view7)
    TextView view7;
    @BindView(R.id.view8)
    TextView view8;
    @BindView(R.id.view9)
    TextView view9;
    @BindView(R.id.view10)
    TextView view10;
    @BindView(R.id.tv_left_name)
    TextView tv_left_name;
    @BindView(R.id.tv_left_name1)
    TextView tv_left_name1;
    @BindView(R.id.tv_left_name2)
    TextView tv_left_name2;
    @BindView(R.id.tv_left_name3)
    TextView tv_left_name3;
    @BindView(R.id.tv_left_name4)
    TextView tv_left_name4;
    @BindView(R.id.tv_left_name5)
    TextView tv_left_name5;
    @BindView(R.id.tv_left_name6)
    TextView tv_left_name6;
    @BindView(R.id.tv_left_name7)
    TextView tv_left_name7;
    @BindView(R.id.tv_left_name8)
    TextView tv_left_name8;
    @BindView(R.id.tv_left_name9)
    TextView tv_left_name9;
    @BindView(R.id.tv_left_number)
    TextView tv_left_number;
    @BindView(R.id.tv_left_number1)
    TextView tv_left_number1;
    @BindView(R.id.tv_left_number2)
    TextView tv_left_number2;
    @BindView(R.id.tv_left_number3)
    TextView tv_left_number3;
    @BindView(R.id.tv_left_number4)
    TextView tv_left_number4;
    @BindView(R.id.tv_left_number5)
    TextView tv_left_number5;
    @BindView(R.id.tv_left_number6)
    TextView tv_left_number6;
    @BindView(R.id.tv_left_number7)
    TextView tv_left_number7;
    @BindView(R.id.tv_left_number8)
    TextView tv_left_number8;
    @BindView(R.id.tv_left_number9)
    TextView tv_left_number9;


    /**
     * Read from preferences under "OPRATER_ORGID" and sent as the only argument of the header
     * request.
     */
    private String orgId;
    /**
     * Network SORT_ID passed in by the launching screen and matched in requestData to preselect a
     * network. If it is absent or matches nothing, netType stays "" for the first request.
     */
    private String industryselectedNetType;
    /**
     * One dialog is shared by all reloads. Popup callbacks show it, and every path out of
     * initData's callback dismisses it.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_industry_analysis;
    }

    @Override
    public void initView() {
        try {
            // getStringExtra returns null when the extra is missing. The catch only guards against
            // the intent itself failing, so a null value still flows into the network match.
            industryselectedNetType = getIntent().getStringExtra("industryselectedNetType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        orgId = PreferencesUtils.getSharePreStr(this, "OPRATER_ORGID");

        tvMiddle.setText("行业分析");
        //设置布局管理器
        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false));
        zc_RecyclerView.setNestedScrollingEnabled(false);
        // The bar chart is configured once here, while its axis labels and data are set anew on
        // each response in setTopAndBootomData.
        ChartUtils.initHorizontalBarChartView(horizontalBarChart, false);
        logingDialog = DialogUtils.createLogingDialog(this);
        setPreChart();
    }

    private void setPreChart() {
        PieCharUtils.initPieChart(pieChart);
    }

    /**
     * Filter values sent with every analysis request. They stay empty until the header response
     * fills them in, and then each popup overwrites its own one.
     */
    private String timeType = "";
    private String regionCode = "";
    private String netType = "";

    /**
     * A new presenter and callback are built on each call, so every filter change issues a fresh
     * request using the field values current at call time.
     */
    private void initData() {
        LindanalyPresenter presenter = new LindanalyPresenter(this, new LindanalyModle() {
            @Override
            public void onCallSuccess(LindanalyBean mPoolBean) {

                // A re_code other than "0" leaves the charts and legend exactly as the previous
                // response left them, apart from the loading dialog being dismissed.
                if ("0".equals(mPoolBean.re_code)) {
                    logingDialog.dismiss();
                    // An empty pie list swaps the whole data block for the no-data text. A
                    // non-empty one restores it, since an earlier empty result may have hidden it.
                    if (mPoolBean.re_value.bingtuList.size() > 0) {
                        ll_data.setVisibility(View.VISIBLE);
                        tv_notdata.setVisibility(View.GONE);
                    } else {
                        tv_notdata.setVisibility(View.VISIBLE);
                        ll_data.setVisibility(View.GONE);
                    }
                    // The bottom no-data text depends only on topList, independently of the pie
                    // data above.
                    if (mPoolBean.re_value.topList.size() > 0) {
                        tv_bootom_notdata.setVisibility(View.GONE);
                    } else {
                        tv_bootom_notdata.setVisibility(View.VISIBLE);
                    }
                    setTopAndBootomData(mPoolBean.re_value);
                }
                // Runs for any re_code, so the dialog closes even when the response is rejected.
                // On the success path this is a second dismiss after the one above.
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        presenter.requestCallAndSMS(timeType, regionCode, netType);
    }

    @Override
    public void requestData() {
        // Loads the filter options and sets defaults: the first area, the first date entry, and
        // the network whose SORT_ID equals industryselectedNetType. The analysis request depends
        // on these values, so it starts only from here.
        QueryHeaderPresenter queryHeaderPresenter = new QueryHeaderPresenter(this, new QueryHeaderModle() {

            @Override
            public void onSuccess(QueryHeaderBean mPoolBean) {

                if ("0".equals(mPoolBean.re_code)) {

                    //赋值地域list
                    arealist = mPoolBean.re_value.arealist;
                    //显示默认地域
                    if (arealist != null && arealist.size() > 0) {
                        // The default region is the top-level area's SORT_ID, not a nested
                        // sub-area, whereas later popup choices always come from the nested list.
                        regionCode = arealist.get(0).SORT_ID;
                        tv_choose_city.setText(arealist.get(0).SORT_NAME);
                    }
                    //日期 时间
                    datelist = mPoolBean.re_value.datelist;
                    networklist = mPoolBean.re_value.networklist;

                    // Flags the first date option as selected for Day_PopupWindow. This requires
                    // datelist to have at least one entry, since get(0) throws on an empty list.
                    datelist.get(0).day_Flag = true;
                    // Every matching entry is flagged. If several share the SORT_ID, the last one
                    // decides the label and netType.
                    for (int i = 0; i < networklist.size(); i++) {
                        if (networklist.get(i).SORT_ID.equals(industryselectedNetType)) {
                            networklist.get(i).isFlag = true;
                            tv_choose_net.setText(networklist.get(i).SORT_NAME);
                            netType = networklist.get(i).SORT_ID;
                        }
                    }

                    // The default time filter is the first date option, matching the flag set
                    // above. For example, if datelist[0].SORT_ID is "M", the first request goes
                    // out with timeType "M".
                    timeType =  datelist.get(0).SORT_ID;

                    initData();
                }
            }

            // On failure nothing is requested, so initData is never reached and no analysis data
            // loads.
            @Override
            public void onError(String mMassage) {

            }
        });

        queryHeaderPresenter.requestQueryHeader(orgId);
    }

    @OnClick({R.id.iv_left, R.id.ll_choose_date, R.id.ll_choose_city, R.id.ll_choose_net, R.id.tv_bootom_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_choose_date://年月
                showDayPopup();
                break;
            case R.id.ll_choose_city:
                showCityPopup();
                break;
            case R.id.ll_choose_net:
                showNetPopup();
                break;

            case R.id.tv_bootom_gd:
                // Carries the three current filter values so the detail screen queries with the
                // same selection shown here.
                Intent intent = new Intent(this, LndustryMoreActivity.class);
                intent.putExtra("timeType", timeType);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("netType", netType);

                startActivity(intent);
                break;
        }
    }

    /**
     * 显示时间控件
     */
    private void showDayPopup() {
        // Reopens with datelist, whose day_Flag marks the chosen option, and with the last custom
        // date, so the popup can restore its prior state.
        Day_PopupWindow dayPopupWindow = new Day_PopupWindow(this, ll_choose_date, datelist, currentDate);
        dayPopupWindow.setOnDaySelectClickListenr(new Day_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int i, String str_time, Date date) {
                // Index 2 is the custom-date entry. Its returned text is used both as the
                // request's timeType and as the label. Any other index uses that datelist entry's
                // SORT_ID and SORT_NAME, e.g. i = 0 gives datelist[0].SORT_ID.
                if (i == 2) {
                    currentDate = date;
                    timeType = str_time;
                    tv_choosed_date.setText(str_time);
                } else {
                    timeType = datelist.get(i).SORT_ID;
                    tv_choosed_date.setText(datelist.get(i).SORT_NAME);
                }
                logingDialog.show();
                // Without clearing, the next response would append after the old entries. The pie
                // would then get stale labels ahead of the new ones, while colors is sized only
                // for the new list.
                cityList.clear();
                dataValues.clear();
                labelBeanList.clear();
                initData();
            }
        });

    }

    /**
     * 显示网络控件
     */
    private void showNetPopup() {
        Qw_PopupWindow qwPopupWindow = new Qw_PopupWindow(this, ll_choose_net, networklist);
        qwPopupWindow.setOnMenuItemClickListener(new Qw_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int i) {
                // i indexes networklist directly, so the popup's rows must keep the list's order.
                tv_choose_net.setText(networklist.get(i).SORT_NAME);
                netType = networklist.get(i).SORT_ID;
                logingDialog.show();
                cityList.clear();
                dataValues.clear();
                labelBeanList.clear();
                initData();
            }
        });
    }

    /**
     * 显示网格控件
     */
    private void showCityPopup() {
        // The previous left and right indices are passed in so the popup can reopen on the current
        // region.
        City_PopupWindow cityPopupWindow = new City_PopupWindow(this, ll_choose_city, arealist, selectLeftPositon
                , selectRightPositon);
        cityPopupWindow.setOnPopupOnClickListener(new City_PopupWindow.OnPopupOnClickListener() {
            @Override
            public void setCheckListener(int left_position, int right_position) {
                selectLeftPositon = left_position;
                selectRightPositon = right_position;

                // Only nested sub-areas are selectable here. For example, left 1 and right 0 takes
                // arealist[1].list[0].SORT_ID as regionCode.
                regionCode = arealist.get(left_position).list.get(right_position).SORT_ID;
                tv_choose_city.setText(arealist.get(left_position).list.get(right_position).SORT_NAME);
                logingDialog.show();
                cityList.clear();
                dataValues.clear();
                labelBeanList.clear();
                initData();
            }
        });
    }

    /**
     * Fills ten fixed legend slots. Slot k is shown only when bingtuList has more than k entries,
     * so with 3 entries slots 0–2 are filled and 3–9 set INVISIBLE, keeping their space in the
     * layout. Entries past the tenth appear only in the pie chart. Every COLOR must be a string
     * Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    public void setTopAndBootomData(LindanalyBean.ReValueBean bean) {
        List<LindanalyBean.ReValueBean.BingtuListBean> bingtuList = bean.bingtuList;
        if (bingtuList.size() > 0) {
            // mutate() gives this view its own drawable state, so recolouring it does not recolour
            // other views sharing the same background resource.
            GradientDrawable gradientDrawableZC = (GradientDrawable) view1.getBackground().mutate();
            gradientDrawableZC.setColor(Color.parseColor(bingtuList.get(0).COLOR));
            // The view named tv_left_name receives the formatted percentage, and tv_left_number
            // receives the industry name.
            tv_left_name.setText(CommenUtils.getHyFx(bingtuList.get(0).PCT_VAL));
            tv_left_number.setText(bingtuList.get(0).INDUSTRY_NAME);
            tv_left_name.setVisibility(View.VISIBLE);
            tv_left_number.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        } else {
            tv_left_name.setVisibility(View.INVISIBLE);
            tv_left_number.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 1) {
            GradientDrawable gradientDrawable01 = (GradientDrawable) view2.getBackground().mutate();
            gradientDrawable01.setColor(Color.parseColor(bingtuList.get(1).COLOR));
            tv_left_name1.setText(CommenUtils.getHyFx(bingtuList.get(1).PCT_VAL));
            tv_left_number1.setText(bingtuList.get(1).INDUSTRY_NAME);
            tv_left_name1.setVisibility(View.VISIBLE);
            tv_left_number1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            tv_left_name1.setVisibility(View.INVISIBLE);
            tv_left_number1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 2) {
            GradientDrawable gradientDrawable02 = (GradientDrawable) view3.getBackground().mutate();
            gradientDrawable02.setColor(Color.parseColor(bingtuList.get(2).COLOR));
            tv_left_name2.setText(CommenUtils.getHyFx(bingtuList.get(2).PCT_VAL));
            tv_left_number2.setText(bingtuList.get(2).INDUSTRY_NAME);
            tv_left_name2.setVisibility(View.VISIBLE);
            tv_left_number2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        } else {
            tv_left_name2.setVisibility(View.INVISIBLE);
            tv_left_number2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 3) {
            GradientDrawable gradientDrawable03 = (GradientDrawable) view4.getBackground().mutate();
            gradientDrawable03.setColor(Color.parseColor(bingtuList.get(3).COLOR));
            tv_left_name3.setText(CommenUtils.getHyFx(bingtuList.get(3).PCT_VAL));
            tv_left_number3.setText(bingtuList.get(3).INDUSTRY_NAME);
            tv_left_name3.setVisibility(View.VISIBLE);
            tv_left_number3.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        } else {
            tv_left_name3.setVisibility(View.INVISIBLE);
            tv_left_number3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 4) {
            GradientDrawable gradientDrawable04 = (GradientDrawable) view5.getBackground().mutate();
            gradientDrawable04.setColor(Color.parseColor(bingtuList.get(4).COLOR));
            tv_left_name4.setText(CommenUtils.getHyFx(bingtuList.get(4).PCT_VAL));
            tv_left_number4.setText(bingtuList.get(4).INDUSTRY_NAME);
            tv_left_name4.setVisibility(View.VISIBLE);
            tv_left_number4.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
        } else {
            tv_left_name4.setVisibility(View.INVISIBLE);
            tv_left_number4.setVisibility(View.INVISIBLE);
            view5.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 5) {
            GradientDrawable gradientDrawable05 = (GradientDrawable) view6.getBackground().mutate();
            gradientDrawable05.setColor(Color.parseColor(bingtuList.get(5).COLOR));
            tv_left_name5.setText(CommenUtils.getHyFx(bingtuList.get(5).PCT_VAL));
            tv_left_number5.setText(bingtuList.get(5).INDUSTRY_NAME);
            tv_left_name5.setVisibility(View.VISIBLE);
            tv_left_number5.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
        } else {
            tv_left_name5.setVisibility(View.INVISIBLE);
            tv_left_number5.setVisibility(View.INVISIBLE);
            view6.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 6) {
            GradientDrawable gradientDrawable06 = (GradientDrawable) view7.getBackground().mutate();
            gradientDrawable06.setColor(Color.parseColor(bingtuList.get(6).COLOR));
            tv_left_name6.setText(CommenUtils.getHyFx(bingtuList.get(6).PCT_VAL));
            tv_left_number6.setText(bingtuList.get(6).INDUSTRY_NAME);
            tv_left_name6.setVisibility(View.VISIBLE);
            tv_left_number6.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
        } else {
            tv_left_name6.setVisibility(View.INVISIBLE);
            tv_left_number6.setVisibility(View.INVISIBLE);
            view7.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 7) {
            GradientDrawable gradientDrawable07 = (GradientDrawable) view8.getBackground().mutate();
            gradientDrawable07.setColor(Color.parseColor(bingtuList.get(7).COLOR));
            tv_left_name7.setText(CommenUtils.getHyFx(bingtuList.get(7).PCT_VAL));
            tv_left_number7.setText(bingtuList.get(7).INDUSTRY_NAME);
            tv_left_name7.setVisibility(View.VISIBLE);
            tv_left_number7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
        } else {
            tv_left_name7.setVisibility(View.INVISIBLE);
            tv_left_number7.setVisibility(View.INVISIBLE);
            view8.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 8) {
            GradientDrawable gradientDrawable08 = (GradientDrawable) view9.getBackground().mutate();
            gradientDrawable08.setColor(Color.parseColor(bingtuList.get(8).COLOR));
            tv_left_name8.setText(CommenUtils.getHyFx(bingtuList.get(8).PCT_VAL));
            tv_left_number8.setText(bingtuList.get(8).INDUSTRY_NAME);
            tv_left_name8.setVisibility(View.VISIBLE);
            tv_left_number8.setVisibility(View.VISIBLE);
            view9.setVisibility(View.VISIBLE);
        } else {
            tv_left_name8.setVisibility(View.INVISIBLE);
            tv_left_number8.setVisibility(View.INVISIBLE);
            view9.setVisibility(View.INVISIBLE);
        }
        if (bingtuList.size() > 9) {
            GradientDrawable gradientDrawable09 = (GradientDrawable) view10.getBackground().mutate();
            gradientDrawable09.setColor(Color.parseColor(bingtuList.get(9).COLOR));
            tv_left_name9.setText(CommenUtils.getHyFx(bingtuList.get(9).PCT_VAL));
            tv_left_number9.setText(bingtuList.get(9).INDUSTRY_NAME);
            tv_left_name9.setVisibility(View.VISIBLE);
            tv_left_number9.setVisibility(View.VISIBLE);
            view10.setVisibility(View.VISIBLE);
        } else {
            tv_left_name9.setVisibility(View.INVISIBLE);
            tv_left_number9.setVisibility(View.INVISIBLE);
            view10.setVisibility(View.INVISIBLE);
        }

        //饼图
        int[] colors = new int[bingtuList.size()];
        for (int i = 0; i < bingtuList.size(); i++) {

            // Each pie entry carries the industry name, the raw TARG_VAL, and PCT_VAL converted to
            // a float by CommenUtils.getPieFloat.
            labelBeanList.add(new LabelBean(bingtuList.get(i).INDUSTRY_NAME, bingtuList.get(i).
                    TARG_VAL, CommenUtils.getPieFloat(bingtuList.get(i).PCT_VAL)));
            colors[i] = Color.parseColor(bingtuList.get(i).COLOR);
        }
        PieCharUtils.initPieChartData(IndustryAnalysisActivity.this, pieChart, labelBeanList, colors);
        //柱状图

        //赋值城市 及 数值集合
        List<LindanalyBean.ReValueBean.TopListBean> topList = bean.topList;
        if (topList.size() > 0) {
            // Walks topList backwards, so topList [A, B, C] yields cityList [C, B, A], with
            // dataValues kept in the same reversed order.
            for (int i = topList.size() - 1; i >= 0; i--) {
                cityList.add(topList.get(i).MODALITY_NAME);
                dataValues.add(topList.get(i).TARG_VAL);
            }

        }
        // Axis labels come from cityList, which must be index-aligned with dataValues set on the
        // next line.
        ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList);

        // Every bar uses one fixed colour, "#87a2f9", unlike the per-industry colours of the pie
        // chart.
        ChartUtils.setData(horizontalBarChart, dataValues, "#87a2f9", false);
    }

}
