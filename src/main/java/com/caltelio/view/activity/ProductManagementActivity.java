/*
 * Builds a product-management dashboard from one CpInfosBean response: three grids with 4, 3 and 2
 * columns and a line chart with three lines. initView sets the grid layouts and creates
 * CpPresenter, and requestData then asks it for the data. The answer comes back through onSuccess
 * or onError. onSuccess hands titleList, the first deveList entry's headList and tbInfo to the
 * grid adapters. When headList has at least three entries, setUI turns their XValue lists into the
 * chart's three series. The search bar opens SerchProductActivity.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.caltelio.adapter.Top_Adapter1;
import com.caltelio.adapter.Top_Adapter2;
import com.caltelio.adapter.Top_Adapter3;
import com.caltelio.bean.CpInfosBean;
import com.caltelio.model.CpModle;
import com.caltelio.presenter.CpPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.Produc_ChartUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductManagementActivity extends BaseActivity implements CpModle {
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.tv_modelCompany)
    TextView tv_modelCompany;
    @BindView(R.id.ll_title_serch)
    LinearLayout ll_title_serch;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    /**
     * One point list per chart line. setUI appends to these lists and never clears them, so they
     * keep the points from every setUI call on this activity.
     */
    private List<Entry> yValues1 = new ArrayList<>();
    private List<Entry> yValues2 = new ArrayList<>();
    private List<Entry> yValues3 = new ArrayList<>();
    private CpPresenter cpPresenter;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_product_management;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tv_moddle.setText("产品管理");
        // The grids get 4, 3 and 2 columns, in order, for titleList, headList and tbInfo.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 2));
        cpPresenter = new CpPresenter(this, this);
    }

    @Override
    public void requestData() {
        cpPresenter.requestBookInfoData();
    }

    @OnClick({R.id.iv_left, R.id.ll_title_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_title_serch:
                // Opens the search screen with no extras, and this activity stays underneath it.
                startActivity(new Intent(this, SerchProductActivity.class));
                break;
        }

    }

    /**
     * For each of the first three headList entries, a value's index becomes x and its float value
     * becomes y; for example, XValue [5, 8, 3] gives (0,5), (1,8), (2,3). Entries after the third
     * are ignored, and the caller checks that there are at least three.
     */
    private void setUI(List<String> xTitle, List<CpInfosBean.ReValueBean.DeveListBean.HeadListBean> headList) {
        for (int i = 0; i < headList.get(0).XValue.size(); i++) {
            float valuse = headList.get(0).XValue.get(i).floatValue();
            yValues1.add(new Entry(i, valuse));
        }
        for (int i = 0; i < headList.get(1).XValue.size(); i++) {
            float valuse = headList.get(1).XValue.get(i).floatValue();
            yValues2.add(new Entry(i, valuse));
        }
        for (int i = 0; i < headList.get(2).XValue.size(); i++) {
            float valuse = headList.get(2).XValue.get(i).floatValue();
            yValues3.add(new Entry(i, valuse));
        }
        // EntryXComparator orders each series by x, which line data in MPAndroidChart expects.
        Collections.sort(yValues1, new EntryXComparator());
        Collections.sort(yValues2, new EntryXComparator());
        Collections.sort(yValues3, new EntryXComparator());

        // One value computed from all three XValue lists is passed to setYAxis along with 0 and
        // the number of x titles.
        float maxNum = CommenUtils.getMaxValue(headList.get(0).XValue, headList.get(1).XValue, headList.get(2).XValue);
        // The chart is set up first, then the x labels, then the y axis, and the three series are
        // added last.
        Produc_ChartUtils.initChart(line_chart);
        Produc_ChartUtils.setXDate(line_chart, xTitle);
        Produc_ChartUtils.setYAxis(line_chart, maxNum, 0, xTitle.size());
        Produc_ChartUtils.setThreeChartData(line_chart, yValues1, yValues2, yValues3);
    }

    @Override
    public void onSuccess(CpInfosBean mPoolBean) {
        // Only re_code "0" fills the screen. The presenter sends other codes to onError.
        if ("0".equals(mPoolBean.re_code)) {
            // An empty titleList leaves the first grid without an adapter.
            if (mPoolBean.re_value.cruxPd.titleList.size() > 0) {
                Top_Adapter1 top_adapter1 = new Top_Adapter1(this, mPoolBean.re_value.cruxPd.titleList);
                recyclerView1.setAdapter(top_adapter1);
            }
            // The middle grid and the chart both come from the first deveList entry. A grid only
            // gets an adapter when its list is non-empty, and headList reaches setUI only when it
            // holds at least three entries.
            if (mPoolBean.re_value.deveList.get(0).headList.size() > 0) {
                List<CpInfosBean.ReValueBean.DeveListBean.HeadListBean> headList = mPoolBean.re_value.deveList.get(0).headList;
                Top_Adapter2 top_adapter2 = new Top_Adapter2(this, headList);
                recyclerView2.setAdapter(top_adapter2);
            }
            if (mPoolBean.re_value.tbInfo.size() > 0) {
                List<CpInfosBean.ReValueBean.TbInfoBean> tbInfo = mPoolBean.re_value.tbInfo;
                Top_Adapter3 top_adapter3 = new Top_Adapter3(this, tbInfo);
                recyclerView3.setAdapter(top_adapter3);
            }
            // deveList.get(0) is read without a size check, so a code-"0" response must have at
            // least one deveList entry.
            tv_modelCompany.setText(mPoolBean.re_value.deveList.get(0).modelCompany);
            List<String> xTitle = mPoolBean.re_value.deveList.get(0).xTitle;
            // With one or two headList entries, the middle grid is still filled but the chart gets
            // no data.
            if (mPoolBean.re_value.deveList.get(0).headList.size() >= 3) {
                setUI(xTitle, mPoolBean.re_value.deveList.get(0).headList);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        }
    }

    @Override
    public void onError(String mMassage) {
        // Every error shows the no-network state, whatever the message says.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            // A reload returns to LOADING and calls requestBookInfoData again through requestData.
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
