/*
 * Drives a screen of business quality figures: two rate panels with progress bars and four line
 * charts, all filtered by a time type, region code and network type. requestData first fetches the
 * filter choices for the organisation id kept in preferences. It takes the first date and first
 * area, plus the network whose id matches the intent extra, and then initData asks
 * BusposturePresenter for the figures. Those figures arrive in onCallSuccess and are drawn by
 * setUI. Each popup selection rewrites one filter, shows the loading dialog, empties the chart
 * buffers through clearn and requests again, while taps on panels and charts open
 * HorizontalChartActivity with the current filters and an id from the last response.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.caltelio.bean.BusinessBean;
import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.model.BuspostureModle;
import com.caltelio.model.QueryHeaderModle;
import com.caltelio.pipview.BGAProgressBar;
import com.caltelio.popupUtils.City_PopupWindow;
import com.caltelio.popupUtils.Day_PopupWindow;
import com.caltelio.popupUtils.Qw_PopupWindow;
import com.caltelio.presenter.BusposturePresenter;
import com.caltelio.presenter.QueryHeaderPresenter;
import com.caltelio.utils.AndroidChartUtils;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the BuspostureModle callback for its own presenter, so onCallSuccess and onCallError
 * receive the results of requestCallAndSMS.
 */
public class BusinessQualityActivity extends BaseActivity implements BuspostureModle {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_choosed_date)
    TextView tv_choosed_date;
    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.tv_choose_city)
    TextView tv_choose_city;
    @BindView(R.id.ll_choose_city)
    LinearLayout ll_choose_city;
    @BindView(R.id.ll_choose_net)
    LinearLayout ll_choose_net;
    @BindView(R.id.tv_choose_net)
    TextView tv_choose_net;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.tv_left_name1)
    TextView tv_left_name1;
    @BindView(R.id.tv_left_name2)
    TextView tv_left_name2;
    @BindView(R.id.tv_left_name3)
    TextView tv_left_name3;
    @BindView(R.id.tv_right_name1)
    TextView tv_right_name1;
    @BindView(R.id.tv_right_name2)
    TextView tv_right_name2;
    @BindView(R.id.tv_right_name3)
    TextView tv_right_name3;
    @BindView(R.id.tv_bootom1)
    TextView tv_bootom1;
    @BindView(R.id.tv_bootom2)
    TextView tv_bootom2;
    @BindView(R.id.tv_bootom3)
    TextView tv_bootom3;
    @BindView(R.id.tv_bootom4)
    TextView tv_bootom4;
    @BindView(R.id.tv_left_number)
    TextView tv_left_number;
    @BindView(R.id.tv_right_number)
    TextView tv_right_number;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.lineChart4)
    LineChart lineChart4;
    @BindView(R.id.iv_right1)
    RelativeLayout iv_right1;
    @BindView(R.id.bgaprogressBar)
    BGAProgressBar bgaprogressBar;
    @BindView(R.id.bgaprogressBar1)
    BGAProgressBar bgaprogressBar1;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    /**
     * Created in initView and used by initData, which first runs from requestData's success
     * callback.
     */
    private BusposturePresenter presenter;
    @BindView(R.id.rl_top_right)
    RelativeLayout rl_top_right;
    /**
     * Stay null until the header request succeeds; the three popups and their callbacks index
     * straight into these lists.
     */
    private List<QueryHeaderBean.ReValueBean.DatelistBean> datelist;
    private List<QueryHeaderBean.ReValueBean.ArealistBean> arealist;
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> networklist;


    /**
     * Null until a date is picked at popup position 2, then handed back to the next date popup.
     */
    private Date currentDate;

    private int selectLeftPositon;//弹出框左侧リストの選択位置
    private int selectRightPositon;//弹出框的右侧リストの選択位置
    private String orgId; //组织id
    /**
     * Shown by each popup selection before a re-request and dismissed by onCallSuccess or
     * onCallError; the first request from requestData does not show it.
     */
    private Dialog logingDialog;

    /**
     * Label and point buffers for the four charts, one pair per chart in order; setUI appends to
     * them and clearn empties them before each re-request, so a new response does not stack its
     * points onto the previous ones.
     */
    private List<String> xTitle = new ArrayList<>();
    private List<Entry> mValues = new ArrayList<>();
    private List<String> xTitle1 = new ArrayList<>();
    private List<Entry> mValues1 = new ArrayList<>();
    private List<String> xTitle2 = new ArrayList<>();
    private List<Entry> mValues2 = new ArrayList<>();
    private List<String> xTitle3 = new ArrayList<>();
    private List<Entry> mValues3 = new ArrayList<>();
    /**
     * These three filters start empty, get defaults in requestData and are sent on every data
     * request and forwarded to the detail screen.
     */
    private String timeType = ""; //时间类型
    private String regionCode = ""; //地区类型
    private String netType = ""; //网络类型
    /**
     * Only a network whose SORT_ID equals this value is preselected; when the extra is absent the
     * value is null, nothing matches and netType stays empty.
     */
    private String qulaityselectedNetType;//在综合质态过来的类型

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_business_qualitys;
    }

    @Override
    public void initView() {
        try {
            qulaityselectedNetType = getIntent().getStringExtra("qulaityselectedNetType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The organisation id is the only argument of the header request in requestData.
        orgId = PreferencesUtils.getSharePreStr(this, "OPRATER_ORGID");
        tvMiddle.setText("业务质态");

        logingDialog = DialogUtils.createLogingDialog(this); //加载窗
        // Charts are configured once here, before any data exists; later responses only replace
        // their labels and entries.
        setTbData();
        presenter = new BusposturePresenter(this, this);
    }

    private void setTbData() {
        AndroidChartUtils.initChart1(lineChart1);
        AndroidChartUtils.initChart1(lineChart2);
        AndroidChartUtils.initChart1(lineChart3);
        AndroidChartUtils.initChart1(lineChart4);
    }

    private void initData() {
        presenter.requestCallAndSMS(timeType, regionCode, netType);
    }

    @Override
    public void requestData() {
        // Loads the filter choices; the figures themselves are requested only from this success
        // callback, so the screen shows no data until it arrives.
        QueryHeaderPresenter queryHeaderPresenter = new QueryHeaderPresenter(BusinessQualityActivity.this, new QueryHeaderModle() {
            @Override
            public void onSuccess(QueryHeaderBean mPoolBean) {
                // Any other re_code, like onError below, leaves the filters empty and makes no
                // data request.
                if ("0".equals(mPoolBean.re_code)) {
                    arealist = mPoolBean.re_value.arealist;
                    // A null or empty area list leaves regionCode empty and the city label
                    // unchanged.
                    if (arealist != null) {
                        if (arealist.size() > 0) {
                            regionCode = arealist.get(0).SORT_ID;
                            tv_choose_city.setText(arealist.get(0).SORT_NAME);
                        }
                    }
                    datelist = mPoolBean.re_value.datelist;
                    networklist = mPoolBean.re_value.networklist;
                    // Requires at least one date entry; the first one is flagged here and its
                    // SORT_ID becomes timeType below.
                    datelist.get(0).day_Flag = true;

                    //选中传入的网络类型
                    for (int i = 0; i < networklist.size(); i++) {
                        // If several networks match, each is flagged but the last one sets the
                        // label and netType.
                        if ((networklist.get(i).SORT_ID).equals(qulaityselectedNetType)) {
                            networklist.get(i).isFlag = true;
                            tv_choose_net.setText(networklist.get(i).SORT_NAME);
                            netType = networklist.get(i).SORT_ID;
                        }
                    }
                    timeType = datelist.get(0).SORT_ID;
                    // Runs after all three filters have their defaults, so the first data request
                    // uses them.
                    initData();
                }
            }

            @Override
            public void onError(String mMassage) {

            }
        });
        queryHeaderPresenter.requestQueryHeader(orgId);

    }

    @OnClick({R.id.iv_left, R.id.rl_top_right, R.id.ll_one, R.id.ll_two, R.id.iv_right1, R.id.lineChart1, R.id.lineChart2, R.id.lineChart3,
            R.id.lineChart4, R.id.ll_choose_date, R.id.ll_choose_city, R.id.ll_choose_net})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_top_right:
                // Help text comes from the last response, so it is null until setUI has run.
                Dialog zb = DialogUtils.createZB(this, topHelp);
                zb.show();
                break;
            case R.id.ll_one:
                // The two panels open the activeRate and outaccRate details and the four charts
                // open tbInfo entries 0 to 3, using ids stored by setUI; before any response those
                // ids are null and are passed as such.
                startHorizontalActivity(id1);
                break;
            case R.id.ll_two:
                startHorizontalActivity(id2);
                break;
            case R.id.iv_right1:
                Dialog zb1 = DialogUtils.createZB(this, tabHelp);
                zb1.show();
                break;
            case R.id.lineChart1:
                startHorizontalActivity(id3);
                break;
            case R.id.lineChart2:
                startHorizontalActivity(id4);
                break;
            case R.id.lineChart3:
                startHorizontalActivity(id5);
                break;
            case R.id.lineChart4:
                startHorizontalActivity(id6);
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
            default:
                break;
        }
    }

    /**
     * Forwards the current filters with the chosen id so the detail screen queries the same time,
     * region and network.
     */
    private void startHorizontalActivity(String methodType) {
        Intent intent = new Intent(BusinessQualityActivity.this, HorizontalChartActivity.class);
        intent.putExtra("timeType", timeType);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("netType", netType);
        intent.putExtra("methodType", methodType);
        startActivity(intent);
    }

    //筛选日期的pop
    private void showDayPopup() {
        // Gets the current date list and the last picked date, so the popup can show the earlier
        // choice.
        Day_PopupWindow dayPopupWindow = new Day_PopupWindow(this, ll_choose_date, datelist, currentDate);
        dayPopupWindow.setOnDaySelectClickListenr(new Day_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position, String timeType2, Date currentDate2) {
                // Position 2 takes the time value and date supplied by the popup itself; every
                // other position maps to the datelist entry at that index and shows its SORT_NAME.
                if (position == 2) {
                    currentDate = currentDate2;
                    timeType = timeType2;
                    tv_choosed_date.setText(timeType2);
                } else {
                    timeType = datelist.get(position).SORT_ID;
                    tv_choosed_date.setText(datelist.get(position).SORT_NAME);
                }
                // Order matters: the dialog appears, old chart buffers are emptied, and only then
                // the new request starts, whose callback dismisses the dialog.
                logingDialog.show();
                clearn();
                initData();
            }
        });
    }

    //筛选网络的pop
    private void showNetPopup() {
        Qw_PopupWindow qwPopupWindow = new Qw_PopupWindow(this, ll_choose_net, networklist);
        qwPopupWindow.setOnMenuItemClickListener(new Qw_PopupWindow.OnSelectItemListener() {

            @Override
            public void selectItem(int position) {
                // The popup position indexes networklist directly, so label and netType come from
                // the same entry.
                tv_choose_net.setText(networklist.get(position).SORT_NAME);
                netType = networklist.get(position).SORT_ID;
                logingDialog.show();
                clearn();
                initData();
            }
        });
    }

    //弹出地区的POP
    private void showCityPopup() {
        // The last chosen pair of positions is passed in, so the popup reopens at the previous
        // selection; both start at 0.
        City_PopupWindow cityPopupWindow = new City_PopupWindow(this, ll_choose_city, arealist, selectLeftPositon, selectRightPositon);
        cityPopupWindow.setOnPopupOnClickListener(new City_PopupWindow.OnPopupOnClickListener() {
            @Override
            public void setCheckListener(int left_position, int right_position) {
                selectLeftPositon = left_position;
                selectRightPositon = right_position;

                // Two-level lookup: left picks the area, right the entry in its sub list, e.g.
                // left 1 and right 2 read arealist[1].list[2].
                regionCode = arealist.get(left_position).list.get(right_position).SORT_ID;
                tv_choose_city.setText(arealist.get(left_position).list.get(right_position).SORT_NAME);
                logingDialog.show();
                clearn();
                initData();
            }
        });

    }

    private String id1, id2, id3, id4, id5, id6;
    private String tabHelp;
    private String topHelp;

    @Override
    public void onCallSuccess(BusinessBean mPoolBean) {
        // A re_code of "0" dismisses the loading dialog and redraws the screen. Other codes reach
        // onCallError.
        if ("0".equals(mPoolBean.re_code)) {
            // The dialog is dismissed only for re_code "0"; other codes leave it as it is here.
            logingDialog.dismiss();
            setUI(mPoolBean);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        logingDialog.dismiss();
    }

    /**
     * Expects at least four tbInfo entries, because entries 0 to 3 are read by fixed index; each
     * feeds one bottom label, one chart and one click id.
     */
    public void setUI(BusinessBean mPoolBean) {
        //写死的4个model
        id1 = mPoolBean.re_value.busPosReteInfo.activeRate.id;
        id2 = mPoolBean.re_value.busPosReteInfo.outaccRate.id;
        id3 = mPoolBean.re_value.tbInfo.get(0).id;
        id4 = mPoolBean.re_value.tbInfo.get(1).id;
        id5 = mPoolBean.re_value.tbInfo.get(2).id;
        id6 = mPoolBean.re_value.tbInfo.get(3).id;

        textview1.setText(mPoolBean.re_value.busPosReteInfo.activeRate.name);
        textview2.setText(mPoolBean.re_value.busPosReteInfo.outaccRate.name);
        tabHelp = mPoolBean.re_value.tabHelp;
        topHelp = mPoolBean.re_value.busPosReteInfo.topHelp;
        //第一模块
        //第一模块图片下的进度条
        bgaprogressBar.setMax(100);
        // Both bars use a 0 to 100 scale; the raw rate value is turned into a string and converted
        // by CommenUtils before being set as progress.
        bgaprogressBar.setProgress(CommenUtils.getHyFxInt("" + mPoolBean.re_value.busPosReteInfo.activeRate.value));
        bgaprogressBar1.setMax(100);
        bgaprogressBar1.setProgress(CommenUtils.getHyFxInt("" + mPoolBean.re_value.busPosReteInfo.outaccRate.value));

        // The same rate values are shown as text through CommenUtils.getHyFx, next to their three
        // parameter labels.
        tv_left_number.setText(CommenUtils.getHyFx("" + mPoolBean.re_value.busPosReteInfo.activeRate.value));
        tv_left_name1.setText(mPoolBean.re_value.busPosReteInfo.activeRate.param1);
        tv_left_name2.setText(mPoolBean.re_value.busPosReteInfo.activeRate.param2);
        tv_left_name3.setText(mPoolBean.re_value.busPosReteInfo.activeRate.param3);

        tv_right_number.setText(CommenUtils.getHyFx("" + mPoolBean.re_value.busPosReteInfo.outaccRate.value));
        tv_right_name1.setText(mPoolBean.re_value.busPosReteInfo.outaccRate.param1);
        tv_right_name2.setText(mPoolBean.re_value.busPosReteInfo.outaccRate.param2);
        tv_right_name3.setText(mPoolBean.re_value.busPosReteInfo.outaccRate.param3);


        //底部4个空间
        tv_bootom1.setText(mPoolBean.re_value.tbInfo.get(0).ratioName + ":" + mPoolBean.re_value.tbInfo.get(0).ratioMaxCount);
        tv_bootom2.setText(mPoolBean.re_value.tbInfo.get(1).ratioName + ":" + mPoolBean.re_value.tbInfo.get(1).ratioMaxCount);
        tv_bootom3.setText(mPoolBean.re_value.tbInfo.get(2).ratioName + ":" + mPoolBean.re_value.tbInfo.get(2).ratioMaxCount);
        tv_bootom4.setText(mPoolBean.re_value.tbInfo.get(3).ratioName + ":" + mPoolBean.re_value.tbInfo.get(3).ratioMaxCount);

        //折线1
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(0).ratioInfo.x.size(); i++) {
            xTitle.add(mPoolBean.re_value.tbInfo.get(0).ratioInfo.x.get(i));
        }
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(0).ratioInfo.value.size(); i++) {
            mValues.add(new Entry(i, mPoolBean.re_value.tbInfo.get(0).ratioInfo.value.get(i)));
        }
        AndroidChartUtils.setXDate(lineChart1, xTitle);
        // Passes the largest value (7.5 in that example), 0 and the point count to the y-axis
        // setup before the data is set.
        AndroidChartUtils.setYAxisGone(lineChart1, getMaxValue(mPoolBean.re_value.tbInfo.get(0).ratioInfo.value), 0, mValues.size());
        AndroidChartUtils.setChartData(lineChart1, mValues);
        //折线2
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(1).ratioInfo.x.size(); i++) {
            xTitle1.add(mPoolBean.re_value.tbInfo.get(1).ratioInfo.x.get(i));
        }
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(1).ratioInfo.value.size(); i++) {
            mValues1.add(new Entry(i, mPoolBean.re_value.tbInfo.get(1).ratioInfo.value.get(i)));
        }
        AndroidChartUtils.setXDate(lineChart2, xTitle1);
        AndroidChartUtils.setYAxisGone(lineChart2, getMaxValue(mPoolBean.re_value.tbInfo.get(1).ratioInfo.value), 0, mValues1.size());
        AndroidChartUtils.setChartData(lineChart2, mValues1);
        //折线3
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(2).ratioInfo.x.size(); i++) {
            xTitle2.add(mPoolBean.re_value.tbInfo.get(2).ratioInfo.x.get(i));
        }
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(2).ratioInfo.value.size(); i++) {
            mValues2.add(new Entry(i, mPoolBean.re_value.tbInfo.get(2).ratioInfo.value.get(i)));
        }
        AndroidChartUtils.setXDate(lineChart3, xTitle2);
        AndroidChartUtils.setYAxisGone(lineChart3, getMaxValue(mPoolBean.re_value.tbInfo.get(2).ratioInfo.value), 0, mValues2.size());
        AndroidChartUtils.setChartData(lineChart3, mValues2);
        //折线4
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(3).ratioInfo.x.size(); i++) {
            xTitle3.add(mPoolBean.re_value.tbInfo.get(3).ratioInfo.x.get(i));
        }
        for (int i = 0; i < mPoolBean.re_value.tbInfo.get(3).ratioInfo.value.size(); i++) {
            mValues3.add(new Entry(i, mPoolBean.re_value.tbInfo.get(3).ratioInfo.value.get(i)));
        }
        AndroidChartUtils.setXDate(lineChart4, xTitle3);
        AndroidChartUtils.setYAxisGone(lineChart4, getMaxValue(mPoolBean.re_value.tbInfo.get(3).ratioInfo.value), 0, mValues3.size());
        AndroidChartUtils.setChartData(lineChart4, mValues3);

    }

    /**
     * Collections.max throws NoSuchElementException on an empty list, and the returned Float is
     * unboxed to a float on return.
     */
    private float getMaxValue(List<Float> value) {
        Float max = Collections.max(value);
        return max;
    }

    //清理数据
    private void clearn() {
        // Needed before each re-request because setUI only appends; skipping it would add the new
        // labels and points after the old ones.
        xTitle.clear();
        xTitle1.clear();
        xTitle2.clear();
        xTitle3.clear();

        mValues.clear();
        mValues1.clear();
        mValues2.clear();
        mValues3.clear();
    }

}
