/*
 * Shows one customer order. It reads the order number from the intent extra custSoNumber and posts
 * it, Des3-encrypted, to the order-track-details endpoint. The reply fills the header text views
 * through a CustOrderBean, and a non-scrolling RecyclerView lists OrderDetailBean rows. The
 * adapter is bound to orderDetailBeanList in initView, and the callback appends to that list and
 * then notifies the adapter, so initView must run before initData. Reply codes -3, -4 and -5 send
 * the user back to the login screen.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.CustOrderBean;
import com.evriren.bean.OrderDetailBean;
import com.evriren.frame.OrderDetailAdapter;
import com.evriren.frame.SetMealItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Titile: OrderDetailActivity
 * Description: 订单详情界面
 */
public class OrderDetailActivity extends BaseActivity {

    private ImageView imgBack;
    private TextView  tv_order_num, tv_serial_num, tv_order_state, tv_emplyee_name, tv_acceptance_time;
    private TextView tv_acceptance_channel, tv_custom_name;
    private RecyclerView            rvDetails;
    private String                  custSoNumber   = "";
    private List<OrderDetailBean>   orderDetailBeanList = new ArrayList<>();
    private OrderDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        StatusBarCompat.setOverlay(this, true);//第二个参数表示是否悬浮于状态栏之上
        StatusBarModeUtil.setStatusBarMode(this, false);
        try {
            // getStringExtra returns null when the extra is absent. Putting null into a JSONObject
            // removes the key, so the request then goes out without custSoNumber.
            custSoNumber = getIntent().getStringExtra("custSoNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initListener();
        initData();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        tv_order_state = (TextView) findViewById(R.id.tv_order_state);
        tv_serial_num = (TextView) findViewById(R.id.tv_serial_num);
        tv_emplyee_name = (TextView) findViewById(R.id.tv_emplyee_name);
        tv_acceptance_time = (TextView) findViewById(R.id.tv_acceptance_time);
        tv_acceptance_channel = (TextView) findViewById(R.id.tv_acceptance_channel);
        tv_custom_name = (TextView) findViewById(R.id.tv_custom_name);

        rvDetails = (RecyclerView) findViewById(R.id.rv_detail_list);
        // Vertical scrolling is turned off, so the list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new OrderDetailAdapter(context);
        // The network callback later appends to orderDetailBeanList and calls notifyDataSetChanged
        // on this adapter.
        adapter.setDatas(orderDetailBeanList);
        rvDetails.addItemDecoration(new SetMealItemDecoration(context, 2));
        rvDetails.setLayoutManager(manager);
        rvDetails.setAdapter(adapter);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
    }

    private void initData() {
        requestOrderDetailUrl(custSoNumber);
    }

    private void requestOrderDetailUrl(String custSoNumber) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("custSoNumber", custSoNumber);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(context, null, "http://app-backend.example:9090/uapi/api/UappCEOViewService/product/getOrderTrackDetails", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Only re_code "0" fills the screen. A missing re_value or custOrderInfo
                    // causes a null access that the catch turns into the timeout toast.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONObject custOrderInfo = valueObj.optJSONObject("custOrderInfo");
                        // This local shadows the field and holds the serial number as the server
                        // returns it.
                        String custSoNumber = custOrderInfo.optString("custSoNumber");
                        String statusName = custOrderInfo.optString("statusName");
                        String staffName = custOrderInfo.optString("staffName");
                        String acceptTime = custOrderInfo.optString("acceptTime");
                        String channelName = custOrderInfo.optString("channelName");
                        String custOrderId = custOrderInfo.optString("custOrderId");
                        String custName = custOrderInfo.optString("custName");
                        // The header is filled before the list is parsed, so it still shows if a
                        // later row fails.
                        CustOrderBean custOrderBean = new CustOrderBean(custSoNumber, statusName, staffName, acceptTime, channelName, custOrderId, custName);
                        setCustInfoView(custOrderBean);

                        JSONArray orderDetailList = valueObj.optJSONArray("orderDetailList");
                        // A missing or empty orderDetailList leaves the list as it is and skips
                        // the adapter refresh.
                        if (orderDetailList != null && orderDetailList.length() > 0) {
                            for (int i = 0; i < orderDetailList.length(); i++) {
                                // An element that is not an object throws here. Rows added before
                                // it stay in the list, but the adapter is not notified.
                                JSONObject orderDetailObj = (JSONObject) orderDetailList.get(i);
                                String custOrderName = orderDetailObj.optString("custOrderName");
                                String actionClassCd = orderDetailObj.optString("actionClassCd");
                                String specName = orderDetailObj.optString("specName");
                                String boId = orderDetailObj.optString("boId");
                                OrderDetailBean orderDetailBean = new OrderDetailBean(custOrderName, actionClassCd, specName, boId);
                                // Rows are appended, not replaced. A single request per onCreate
                                // keeps the list from duplicating.
                                orderDetailBeanList.add(orderDetailBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(OrderDetailActivity.this);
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

    private void setCustInfoView(CustOrderBean custOrderBean) {
        // Only the order number goes through the order_num format string; the other fields are
        // shown as the server sent them.
        tv_order_num.setText(UIUtils.format(R.string.order_num, custOrderBean.custOrderId));//订单号
        tv_serial_num.setText(custOrderBean.custSoNumber);//流水号
        tv_order_state.setText(custOrderBean.statusName);//流水状态
        tv_emplyee_name.setText(custOrderBean.staffName);//员工名称
        tv_acceptance_time.setText(custOrderBean.acceptTime);//受理时间
        tv_acceptance_channel.setText(custOrderBean.channelName);//受理渠道
        tv_custom_name.setText(custOrderBean.custName);//客户姓名
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back arrow only finishes this screen, with a slide-out-to-the-right animation.
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
        }
    }
}
