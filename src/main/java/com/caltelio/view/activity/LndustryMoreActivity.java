/*
 * Shows the entries of a top list both as a horizontal bar chart and as a RecyclerView list, with
 * both filled from one request. initView sets the title, prepares the chart, reads timeType,
 * regionCode and netType from the launching intent and sets up the list. requestData passes those
 * three values to LindanalyTopPresenter. On a success response, setUI gives the same top list to
 * the chart and to Hy_Adapter. The intent values must be read before requestData runs, or the
 * request is sent with null values.
 */
package com.caltelio.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.caltelio.adapter.Hy_Adapter;
import com.caltelio.bean.LindanalyListBean;
import com.caltelio.model.LindanalyTopModle;
import com.caltelio.presenter.LindanalyTopPresenter;
import com.caltelio.utils.CommenUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class LndustryMoreActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    private List<String> cityList = new ArrayList<>();
    private List<String> dataValues = new ArrayList<>();
    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;
    @BindView(R.id.bar_chart)
    HorizontalBarChart horizontalBarChart;
    private List<Integer> persslist = new ArrayList<>();
    private String timeType;
    private String regionCode;
    private String netType;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_ladustry_more;
    }

    @Override
    public void initView() {
        tvMiddle.setText("产品形态用户量");
        ChartUtils.initHorizontalBarChartView(horizontalBarChart, false);
        try {
            // getStringExtra returns null for an absent key rather than throwing, so a missing
            // extra leaves its field null, and that null is passed on to the request.
            timeType = getIntent().getStringExtra("timeType");
            regionCode = getIntent().getStringExtra("regionCode");
            netType = getIntent().getStringExtra("netType");
        } catch (Exception e) {
            e.printStackTrace();
        }

        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        zc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        LindanalyTopPresenter topPresenter = new LindanalyTopPresenter(this, new LindanalyTopModle() {
            @Override
            public void onCallSuccess(LindanalyListBean mPoolBean) {
                // Putting the constant first means a null re_code cannot throw here. Only code "0"
                // with a non-empty topList reaches setUI, so an error code or an empty list leaves
                // the chart and the list blank.
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.topList.size() > 0) {
                        setUI(mPoolBean.re_value.topList);
                    }
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        topPresenter.requestCallAndSMS(timeType, regionCode, netType);
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is handled, and it closes the screen; any other id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    public void setUI(List<LindanalyListBean.ReValueBean.TopListBean> topList) {
        // chart rows are filled in reverse so the first entry ends up on top
        for (int i = topList.size() - 1; i >= 0; i--) {
            cityList.add(topList.get(i).MODALITY_NAME);
            dataValues.add(topList.get(i).TARG_VAL);
        }
        // After the reverse loop, labels and values share the same index order, so each axis label
        // lines up with its own bar. For a topList of A, B, C, both lists run C, B, A.
        ChartUtils.setProductHorizontalXAxis(horizontalBarChart, cityList);
        ChartUtils.setData(horizontalBarChart, dataValues, "#87a2f9", true);

        // persslist is built in the original order, so index i of persslist matches topList.get(i)
        // when both are handed to Hy_Adapter.
        for (int i = 0; i < topList.size(); i++) {
            persslist.add(CommenUtils.getPieFloat_2(topList.get(i).TARG_VAL));
        }
        Hy_Adapter adapter = new Hy_Adapter(this, topList, persslist);
        zc_RecyclerView.setAdapter(adapter);
    }
}
