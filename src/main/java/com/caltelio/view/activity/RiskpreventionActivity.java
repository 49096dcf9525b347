/*
 * Shows a risk-prevention screen with two groups of five indicators, each drawn as a ring plus
 * four name/value rows, and a line chart card. initView sets up the chart and loading dialog.
 * requestData fetches the area, date and network filter lists, picks default filters, then calls
 * initData, which requests the indicators and passes a successful result to setUI. The date, city
 * and network popups overwrite the shared filter fields, clear the chart points and call initData
 * again. Tapping a ring, a row or the chart opens HorizontalChartActivity with the current filters
 * and an id that setUI stored.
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
import com.caltelio.bean.BussAppBean;
import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.model.BussAppModle;
import com.caltelio.model.QueryHeaderModle;
import com.caltelio.pipview.RoundView;
import com.caltelio.popupUtils.City_PopupWindow;
import com.caltelio.popupUtils.Day_PopupWindow;
import com.caltelio.popupUtils.Qw_PopupWindow;
import com.caltelio.presenter.BussAppPresenter;
import com.caltelio.presenter.QueryHeaderPresenter;
import com.caltelio.utils.AndroidChartUtils;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 风险防范指标界面
 */

public class RiskpreventionActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_moddle)
    TextView tvMiddle;

    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;


    @BindView(R.id.tv_choosed_date)
    TextView tv_choosed_date;

    @BindView(R.id.ll_choose_city)
    LinearLayout ll_choose_city;

    @BindView(R.id.tv_choose_city)
    TextView tv_choose_city;

    @BindView(R.id.ll_choose_net)
    LinearLayout ll_choose_net;

    @BindView(R.id.tv_choose_net)
    TextView tv_choose_net;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.iv_right_imageView)
    ImageView iv_right_imageView;

    /**
     * Opens the description of the first indicator group (targetDesc1); iv_top_dialog1 shows the
     * second group's (targetDesc2) and iv_top_dialog2 shows the chart card's (targetDesc).
     */
    @BindView(R.id.iv_top_dialog)
    ImageView iv_top_dialog;

    @BindView(R.id.iv_top_dialog1)
    ImageView iv_top_dialog1;

    @BindView(R.id.iv_top_dialog2)
    ImageView iv_top_dialog2;

    @BindView(R.id.tv_top_name1)
    TextView tv_top_name1;

    @BindView(R.id.tv_top_number1)
    TextView tv_top_number1;


    @BindView(R.id.tv_top_name2)
    TextView tv_top_name2;

    @BindView(R.id.tv_top_number2)
    TextView tv_top_number2;

    @BindView(R.id.tv_top_name3)
    TextView tv_top_name3;

    @BindView(R.id.tv_top_number3)
    TextView tv_top_number3;

    @BindView(R.id.tv_top_name4)
    TextView tv_top_name4;

    @BindView(R.id.tv_top_number4)
    TextView tv_top_number4;


    @BindView(R.id.tv_bootom_name1)
    TextView tv_bootom_name1;

    @BindView(R.id.tv_bootom_number1)
    TextView tv_bootom_number1;


    @BindView(R.id.tv_bootom_name2)
    TextView tv_bootom_name2;

    @BindView(R.id.tv_bootom_number2)
    TextView tv_bootom_number2;

    @BindView(R.id.tv_bootom_name3)
    TextView tv_bootom_name3;

    @BindView(R.id.tv_bootom_number3)
    TextView tv_bootom_number3;

    @BindView(R.id.tv_bootom_name4)
    TextView tv_bootom_name4;

    @BindView(R.id.tv_bootom_number4)
    TextView tv_bootom_number4;

    /**
     * Holds the percentage text of item 0 of the first group; tv_pb_bootom_number holds item 0 of
     * the second group.
     */
    @BindView(R.id.tv_pb_top_number)
    TextView tv_pb_top_number;

    @BindView(R.id.tv_pb_bootom_number)
    TextView tv_pb_bootom_number;


    /**
     * Ring whose angle comes from item 0 of the first group; round1 does the same for the second
     * group, and tapping either opens that item's detail chart.
     */
    @BindView(R.id.round)
    RoundView round;

    @BindView(R.id.round1)
    RoundView round1;

    /**
     * rl_1 to rl_4 open items 1 to 4 of the first group, and rl_5 to rl_8 open items 1 to 4 of the
     * second group.
     */
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    @BindView(R.id.rl_2)
    RelativeLayout rl_2;

    @BindView(R.id.rl_3)
    RelativeLayout rl_3;

    @BindView(R.id.rl_4)
    RelativeLayout rl_4;

    @BindView(R.id.rl_5)
    RelativeLayout rl_5;

    @BindView(R.id.rl_6)
    RelativeLayout rl_6;

    @BindView(R.id.rl_7)
    RelativeLayout rl_7;

    @BindView(R.id.rl_8)
    RelativeLayout rl_8;


    /**
     * Line chart x-axis labels; replaced only when a response has a non-empty list, so an empty
     * list keeps the previous labels and the field is null before the first one.
     */
    private List<String> xTitle;
    private List<String> xValues = new ArrayList<>();
    private List<Float> yValue = new ArrayList<>();
    /**
     * Line chart points; setUI appends to this list, so each popup selection clears it before
     * calling initData, otherwise the old points would stay in front of the new ones.
     */
    private List<Entry> mValues = new ArrayList<>();
    /**
     * These three lists stay null until the header request succeeds, and the popups read them
     * directly.
     */
    private List<QueryHeaderBean.ReValueBean.ArealistBean> arealist;
    private List<QueryHeaderBean.ReValueBean.DatelistBean> datelist;
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> networklist;
    private String timeType = "";//选择的时间范围 月或者日 或者自定义
    private String regionCode = "";//地区Id 用来请求数据
    private String netType = "";//选择的网络Id 用来请求数据
    private String orgId;//请求地区数据的用户OrgId
    /**
     * Last area choice from the city popup, as an index into arealist and an index into that
     * area's child list; both start at 0 and are handed back to the popup on its next opening.
     */
    private int selectLeftPositon;
    private int selectRightPositon;

    /**
     * Description of the chart card; targetDesc1 and targetDesc2 belong to the first and second
     * indicator groups.
     */
    private String targetDesc;
    private String targetDesc1;
    private String targetDesc2;

    /**
     * Created once in initView and reused; both initData callbacks dismiss it.
     */
    private Dialog logingDialog;
    /**
     * Custom date last picked in the date popup, passed back to the popup when it opens again.
     */
    private Date currentDate;
    /**
     * Detail ids filled by setUI: id to id4 are items 0 to 4 of the first group, id5 to id9 are
     * items 0 to 4 of the second group.
     */
    private String id;
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id5;
    private String id6;
    private String id7;
    private String id8;
    private String id9;
    /**
     * Network id passed in by the starting Intent; it may be null, in which case no network
     * matches and the first network stays selected.
     */
    private String riskselectedNetType;
    /**
     * Detail id of the chart card, used when the line chart is tapped.
     */
    private String cardPd_id;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_riskprevention;
    }

    @Override
    public void initView() {
        // Organisation id read from preferences; the header request needs it to return the area
        // list.
        orgId = PreferencesUtils.getSharePreStr(this, "OPRATER_ORGID");
        riskselectedNetType = getIntent().getStringExtra("riskselectedNetType");

        tvMiddle.setText("风险防范");

        // The chart is configured once here, before setUI feeds it axis values and data.
        AndroidChartUtils.initChart(lineChart);
        logingDialog = DialogUtils.createLogingDialog(this);
        iv_right_imageView.setVisibility(View.GONE);

    }

    /**
     * Requests the indicators with the current timeType, regionCode and netType, building a new
     * presenter on each call. Only re_code "0" reaches setUI; any other code and any error still
     * dismiss the loading dialog, so the screen keeps its previous values.
     */
    private void initData() {


        BussAppPresenter bussAppPresenter = new BussAppPresenter(this, new BussAppModle() {
            @Override
            public void onCallSuccess(BussAppBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    setUI(mPoolBean);

                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(RiskpreventionActivity.this, mMassage);
                logingDialog.dismiss();
            }
        });

        //请求数据
        bussAppPresenter.requestCallAndSMS(timeType, regionCode, netType);


    }

    /**
     * Loads the filter lists and chooses default filters before any indicator request; if this
     * request fails, nothing happens and no indicators are loaded.
     */
    @Override
    public void requestData() {
        //初始化界面数据
        QueryHeaderPresenter queryHeaderPresenter = new QueryHeaderPresenter(this, new QueryHeaderModle() {
            @Override
            public void onSuccess(QueryHeaderBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    arealist = mPoolBean.re_value.arealist;//地区数据
                    // An empty or null area list leaves regionCode as "", and the request goes out
                    // with no region.
                    if (arealist != null && arealist.size() > 0) {
                        regionCode = arealist.get(0).SORT_ID;//默认请求该地区数据
                        tv_choose_city.setText(arealist.get(0).SORT_NAME);
                    }
                    datelist = mPoolBean.re_value.datelist;       //时间数据
                    networklist = mPoolBean.re_value.networklist;//网络数据
                    // The date and network lists must hold at least one entry here, because entry
                    // 0 of each becomes the default.
                    datelist.get(0).day_Flag = true;//默认选中第一项时间
                    timeType = datelist.get(0).SORT_ID;//请求默认时间的数据
                    tv_choose_net.setText(networklist.get(0).SORT_NAME);      //设置默认网络制式
                    netType = networklist.get(0).SORT_ID;//默认网络类型
                    // A network whose id equals the one from the Intent replaces the default; if
                    // several match, the last one wins.
                    for (QueryHeaderBean.ReValueBean.NetworklistBean net : networklist) {
                        if (net.SORT_ID.equals(riskselectedNetType)) {
                            tv_choose_net.setText(net.SORT_NAME);
                            netType = net.SORT_ID;
                        }
                    }
                    // Called only after all three filters hold their defaults, so the first
                    // indicator request uses them.
                    initData();
                }

            }

            @Override
            public void onError(String mMassage) {
            }

        });

        //请求数据
        queryHeaderPresenter.requestQueryHeader(orgId);

    }


    @OnClick({R.id.iv_left, R.id.iv_top_dialog, R.id.round, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.iv_top_dialog1, R.id.round1
            , R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_8, R.id.lineChart, R.id.ll_choose_date, R.id.ll_choose_city, R.id.iv_top_dialog2
            , R.id.ll_choose_net
    })
    public void onViewClicked(View view) {
        Dialog dialog;

        switch (view.getId()) {
            // The back arrow closes this screen; every other id opens a dialog, a detail chart or
            // a filter popup.
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_top_dialog:
                dialog = DialogUtils.createZB(this, targetDesc1);
                dialog.show();
                break;
            case R.id.round:
                startHorizontalActivity(id);

                break;
            case R.id.rl_1:
                startHorizontalActivity(id1);

                break;
            case R.id.rl_2:
                startHorizontalActivity(id2);

                break;
            case R.id.rl_3:
                startHorizontalActivity(id3);

                break;
            case R.id.rl_4:
                startHorizontalActivity(id4);

                break;

            case R.id.iv_top_dialog1:
                dialog = DialogUtils.createZB(this, targetDesc2);
                dialog.show();
                break;
            case R.id.round1:
                startHorizontalActivity(id5);

                break;
            case R.id.rl_5:
                startHorizontalActivity(id6);

                break;
            case R.id.rl_6:
                startHorizontalActivity(id7);

                break;
            case R.id.rl_7:
                startHorizontalActivity(id8);

                break;
            case R.id.rl_8:
                startHorizontalActivity(id9);

                break;
            case R.id.iv_top_dialog2:
                dialog = DialogUtils.createZB(this, targetDesc);
                dialog.show();
                break;
            // The chart card opens the detail view with cardPd_id, like the rings and rows do with
            // their own ids.
            case R.id.lineChart:
                startHorizontalActivity(cardPd_id);


                break;
            case R.id.ll_choose_date:
                showDayPopup();   //显示日的选择框

                break;

            case R.id.ll_choose_city:
                showCityPopup();   //显示城市选择popup
                break;
            case R.id.ll_choose_net:
                showNetPopup();
                break;
        }
    }

    /**
     * Sends the filters as they are at tap time, together with the chosen indicator id as
     * methodType.
     */
    private void startHorizontalActivity(String methodType) {
        Intent intent = new Intent(this, HorizontalChartActivity.class);
        intent.putExtra("timeType", timeType);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("netType", netType);
        intent.putExtra("methodType", methodType);
        startActivity(intent);
    }

    /**
     * 显示日的popup
     */
    private void showDayPopup() {

        // The popup receives the date options and the last custom date.
        Day_PopupWindow dayPopupWindow = new Day_PopupWindow(this, ll_choose_date, datelist, currentDate);
        //监听popup
        dayPopupWindow.setOnDaySelectClickListenr(new Day_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position, String time, Date date) {
                // Position 2 is the custom-date entry, so its returned text becomes timeType and
                // the label as-is. Any other position uses that option's SORT_ID and SORT_NAME;
                // for example position 0 uses datelist.get(0).SORT_ID.
                if (position == 2) {
                    currentDate = date;
                    timeType = time;
                    tv_choosed_date.setText(time);
                } else {
                    timeType = datelist.get(position).SORT_ID;
                    tv_choosed_date.setText(datelist.get(position).SORT_NAME);
                }

                //请求数据
                logingDialog.show();
                // Cleared before reloading because setUI only appends points.
                mValues.clear();

                initData();
            }
        });
    }

    /**
     * 网络popup
     */
    private void showNetPopup() {
        Qw_PopupWindow qwPopupWindow = new Qw_PopupWindow(this, ll_choose_net, networklist);
        //监听popup
        qwPopupWindow.setOnMenuItemClickListener(new Qw_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position) {
                // The picked network updates both the label and the id sent with the next request.
                tv_choose_net.setText(networklist.get(position).SORT_NAME);
                netType = networklist.get(position).SORT_ID;


                logingDialog.show();
                mValues.clear();
                initData();
            }
        });
    }

    /**
     * 地区popup
     */
    private void showCityPopup() {
        // Two-level area picker: the left index selects an entry in arealist and the right index
        // selects one of its children. For example, left 1 and right 0 gives regionCode =
        // arealist.get(1).list.get(0).SORT_ID.
        City_PopupWindow cityPopupWindow = new City_PopupWindow(this, ll_choose_city, arealist, selectLeftPositon, selectRightPositon);
        //监听popup
        cityPopupWindow.setOnPopupOnClickListener(new City_PopupWindow.OnPopupOnClickListener() {
            @Override
            public void setCheckListener(int left_position, int right_position) {
                // The positions are stored so the next popup opens on this choice.
                selectLeftPositon = left_position;
                selectRightPositon = right_position;

                regionCode = arealist.get(left_position).list.get(right_position).SORT_ID;
                tv_choose_city.setText(arealist.get(left_position).list.get(right_position).SORT_NAME);

                //请求数据
                logingDialog.show();
                mValues.clear();
                initData();
            }
        });
    }

    //设置界面展示
    public void setUI(BussAppBean bean) {

        // Expects at least two groups in re_value.list, each with at least five items. Item 0 of
        // each group feeds the ring and the percentage text, items 1 to 4 feed the name/value
        // rows, and every item's id is kept for detail taps.
        targetDesc = bean.re_value.cardPd.targetDesc;
        targetDesc1 = bean.re_value.list.get(0).targetDesc;
        targetDesc2 = bean.re_value.list.get(1).targetDesc;
        id = bean.re_value.list.get(0).list.get(0).id;
        id1 = bean.re_value.list.get(0).list.get(1).id;
        id2 = bean.re_value.list.get(0).list.get(2).id;
        id3 = bean.re_value.list.get(0).list.get(3).id;
        id4 = bean.re_value.list.get(0).list.get(4).id;
        id5 = bean.re_value.list.get(1).list.get(0).id;
        id6 = bean.re_value.list.get(1).list.get(1).id;
        id7 = bean.re_value.list.get(1).list.get(2).id;
        id8 = bean.re_value.list.get(1).list.get(3).id;
        id9 = bean.re_value.list.get(1).list.get(4).id;
        cardPd_id = bean.re_value.cardPd.id;

        // Rows show items 1 to 4 of the first group; item 0 appears only in the ring above them.
        tv_top_name1.setText(bean.re_value.list.get(0).list.get(1).targetName);
        tv_top_number1.setText(bean.re_value.list.get(0).list.get(1).targetVal);
        tv_top_name2.setText(bean.re_value.list.get(0).list.get(2).targetName);
        tv_top_number2.setText(bean.re_value.list.get(0).list.get(2).targetVal);
        tv_top_name3.setText(bean.re_value.list.get(0).list.get(3).targetName);
        tv_top_number3.setText(bean.re_value.list.get(0).list.get(3).targetVal);
        tv_top_name4.setText(bean.re_value.list.get(0).list.get(4).targetName);
        tv_top_number4.setText(bean.re_value.list.get(0).list.get(4).targetVal);

        tv_bootom_name1.setText(bean.re_value.list.get(1).list.get(1).targetName);
        tv_bootom_number1.setText(bean.re_value.list.get(1).list.get(1).targetVal);
        tv_bootom_name2.setText(bean.re_value.list.get(1).list.get(2).targetName);
        tv_bootom_number2.setText(bean.re_value.list.get(1).list.get(2).targetVal);
        tv_bootom_name3.setText(bean.re_value.list.get(1).list.get(3).targetName);
        tv_bootom_number3.setText(bean.re_value.list.get(1).list.get(3).targetVal);
        tv_bootom_name4.setText(bean.re_value.list.get(1).list.get(4).targetName);
        tv_bootom_number4.setText(bean.re_value.list.get(1).list.get(4).targetVal);

        // Item 0's raw value is formatted twice: as percentage text by getBfb and as a float for
        // the ring angle by getFloatNumber.
        String bfb = CommenUtils.getBfb(bean.re_value.list.get(0).list.get(0).targetVal);
        String bfb1 = CommenUtils.getBfb(bean.re_value.list.get(1).list.get(0).targetVal);
        tv_pb_top_number.setText(bfb);
        tv_pb_bootom_number.setText(bfb1);
        round.setAngle(CommenUtils.getFloatNumber(bean.re_value.list.get(0).list.get(0).targetVal), 1);
        round1.setAngle(CommenUtils.getFloatNumber(bean.re_value.list.get(1).list.get(0).targetVal), 2);

        // A non-empty title list replaces the stored labels; an empty one leaves them unchanged.
        if (bean.re_value.cardPd.xTitle.size() > 0) {

            xTitle = bean.re_value.cardPd.xTitle;//折线图x轴取值

        }

        // maxY becomes the top of the y-axis, and 0 is passed as the bottom.
        float maxY = bean.re_value.cardPd.maxY;//最大值，用来给折线图设置y轴

        // Each value becomes a point at its index; for example, values [3.5, 4.0] give points (0,
        // 3.5) and (1, 4.0).
        if (bean.re_value.cardPd.xValue.size() > 0) {

            List<Float> xValue = bean.re_value.cardPd.xValue;
            for (int i = 0; i < xValue.size(); i++) {
                mValues.add(new Entry(i, xValue.get(i)));
            }
        }


        // Axis labels and y range are set first, then the points, with mValues.size() passed as
        // the number of points.
        AndroidChartUtils.setXDate(lineChart, xTitle); //传进一个字符串数组
        AndroidChartUtils.setYAxis(lineChart, maxY, 0, mValues.size()); //y轴最大值、最小值和数据集的大小
        AndroidChartUtils.setThreeChartData(lineChart, mValues);//传进折线图数据
    }
}
