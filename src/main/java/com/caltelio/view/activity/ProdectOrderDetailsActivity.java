/*
 * Shows the details of one customer order, identified by the custSoNumber intent extra. initView
 * reads that extra, sets up the vertical detail list and creates the presenter, and requestData
 * then asks the presenter for that order. Results come back through the Product_OrderDetails_Modle
 * callbacks that this activity implements. On success, setUI fills the header text views and the
 * detail lines go into the list. On error, the loading layout shows its no-network state with a
 * reload button that repeats the request.
 */
package com.caltelio.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.ProdectBootomAdapter;
import com.caltelio.bean.ProdectOrdeterDetailsBean;
import com.caltelio.model.Product_OrderDetails_Modle;
import com.caltelio.presenter.Prodect_OrderDetails_Presenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ProdectOrderDetailsActivity extends BaseActivity implements Product_OrderDetails_Modle {
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.rv_detail_list)
    RecyclerView rv_detail_list;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_serial_num)
    TextView tv_serial_num;
    @BindView(R.id.tv_emplyee_name)
    TextView tv_emplyee_name;
    @BindView(R.id.tv_acceptance_time)
    TextView tv_acceptance_time;
    @BindView(R.id.tv_acceptance_channel)
    TextView tv_acceptance_channel;
    @BindView(R.id.tv_custom_name)
    TextView tv_custom_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private Prodect_OrderDetails_Presenter presenter;
    /**
     * Read once in initView. It is null when the intent has no such extra, and the same value is
     * sent on every request, including reloads.
     */
    private String custSoNumber;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_prodect_order_detail;
    }

    @Override
    public void initView() {
        // The screen stays in LOADING until a callback arrives. onCallSuccess switches to SUCCESS
        // only for code "0", and onCallError switches to NO_NETWORK.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        try {
            custSoNumber = getIntent().getStringExtra("custSoNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_moddle.setText("订单详情");
        rv_detail_list.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // getDimension returns the m2dp size in pixels as a float, and the cast drops any fraction
        // before it is used as the item spacing.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) this.getResources().getDimension(R.dimen.m2dp));
        recyclerViewDecoration.setBottomSpace(true);
        rv_detail_list.addItemDecoration(recyclerViewDecoration);
        // Turns off nested scrolling, so the list does not dispatch its scroll events to a
        // nested-scrolling parent.
        rv_detail_list.setNestedScrollingEnabled(false);
        // The activity implements Product_OrderDetails_Modle, so the presenter's results return to
        // onCallSuccess and onCallError here.
        presenter = new Prodect_OrderDetails_Presenter(this, this);
    }

    @Override
    public void requestData() {
        // Uses the presenter created in initView, so initView must run first. The reload listener
        // in onCallError also calls this method.
        presenter.requestCallAndSMS(custSoNumber);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onCallSuccess(ProdectOrdeterDetailsBean mPoolBean) {
        // Only re_code "0" updates the screen. The presenter sends other codes to onCallError.
        if ("0".equals(mPoolBean.re_code)) {
            setUI(mPoolBean.re_value.custOrderInfo);
            // re_value, custOrderInfo and orderDetailList are read without null checks, so a
            // code-"0" response must carry all of them. An empty list leaves the RecyclerView
            // without an adapter.
            if (mPoolBean.re_value.orderDetailList.size() > 0) {
                List<ProdectOrdeterDetailsBean.ReValueBean.OrderDetailListBean> orderDetailList = mPoolBean.re_value.orderDetailList;
                // Each successful response builds a new adapter, which replaces any earlier one.
                ProdectBootomAdapter adapter = new ProdectBootomAdapter(ProdectOrderDetailsActivity.this, orderDetailList);
                rv_detail_list.setAdapter(adapter);
            }
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // The same no-network state is shown whatever message is passed in.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // Every error installs a new listener in place of the previous one. A reload returns the
        // screen to LOADING and sends the same custSoNumber again.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }

    /**
     * Copies eight fields of the order header straight into their text views. Only the order
     * number gets a label in front of it.
     */
    public void setUI(ProdectOrdeterDetailsBean.ReValueBean.CustOrderInfoBean titleInfo) {
        tv_order_num.setText("订单："+titleInfo.custOrderId);
        tv_order_state.setText(titleInfo.statusName);
        tv_serial_num.setText(titleInfo.custSoNumber);
        tv_emplyee_name.setText(titleInfo.staffName);
        tv_acceptance_time.setText(titleInfo.acceptTime);
        tv_acceptance_channel.setText(titleInfo.channelName);
        tv_custom_name.setText(titleInfo.custName);
        tv_time.setText(titleInfo.statusDt);
    }

}
