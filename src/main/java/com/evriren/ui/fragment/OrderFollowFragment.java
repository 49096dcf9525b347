/*
 * Shows a customer's order-tracking list filtered by a date range and a search text, and opens an
 * order's detail screen when a row is tapped. initView builds the views, sets the range to run
 * from the first day of the current month through today, wires the listeners and builds the date
 * picker. A request starts only when the user presses Enter in the search box or confirms the
 * picker, and both paths call requestOrderListUrl. That method clears the list it shares with the
 * adapter, posts an encrypted query and refills the list from the decrypted reply. The fields
 * startDt, endDt and searchText carry the current filter between the picker, the search box and
 * each request.
 */
package com.evriren.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.view.activity.ProdectOrderDetailsActivity;
import com.evriren.bean.CustOrderBean;
import com.evriren.frame.OrderFollowAdapter;
import com.evriren.frame.SetMealItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.timepicker.CustomListener;
import com.timepicker.OnTimeSelectChangeListener;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:用户订单页面
 */
public class OrderFollowFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = "OrderFollowFragment";
    private RecyclerView rvOrderlist;
    private OrderFollowAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "ertra" argument in initView; none of the requests in this class send it.
     */
    private String custId = "";
    /**
     * Both dates are "yyyy-MM-dd" strings, set to defaults in initView and then overwritten by the
     * picker's change listener.
     */
    private String startDt = "";                //用户搜索条件-开始时间
    private String endDt = "";                  //用户搜索条件-结束时间
    /**
     * Updated on every keystroke without trimming; the picker's confirm button sends it as it
     * stands, while the Enter handler trims it first.
     */
    private String searchText = "";             //用户搜索条件-ICCID或手机号
    /**
     * The adapter is given this same list instance, so the rows change only when this list is
     * cleared or filled and notifyDataSetChanged is then called; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<CustOrderBean> custOrderBeanList = new ArrayList<>();
    private EditText edtSearch;
    private ImageView imgChoosedate;
    private TimePickerView pvCustomTime;
    private LinearLayout llNodataview;
    /**
     * The last date picked for each end of the range, used to move the wheels back when the user
     * switches between the start and end labels; endDateSelected stays null until the end date is
     * first changed.
     */
    private Date startDateSelected, endDateSelected;
    private TextView tvStarttime, tvEndtime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_follow;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        // getArguments() must not be null, so the fragment has to be created with an argument
        // bundle.
        custId = getArguments().getString("ertra");
        edtSearch = view.findViewById(R.id.edt_custom_name);
        imgChoosedate = view.findViewById(R.id.img_choose_date);
        llNodataview = view.findViewById(R.id.ll_no_data_view);
        rvOrderlist = view.findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new OrderFollowAdapter(mActivity);
        adapter.setDatas(custOrderBeanList);
        rvOrderlist.addItemDecoration(new SetMealItemDecoration(mActivity, 20));
        rvOrderlist.setLayoutManager(manager);
        rvOrderlist.setAdapter(adapter);
        // Default range, e.g. opened on the 15th of a month, the range runs from the 1st to the
        // 15th of that month.
        startDt = getFirstDayOfMonth();
        endDt = getCurrentDay();
        initListener();
        initCustomTimePicker();
        initData();
    }

    private void initListener() {
        imgChoosedate.setOnClickListener(this);

        // Opens the detail screen for the tapped order, keyed by its custSoNumber, with a
        // slide-in-from-right transition.
        adapter.setOnOrderItemClickListener(new OrderFollowAdapter.OnOrderItemClickListener() {
            @Override
            public void onOrderItemClickListener(CustOrderBean custOrderBean) {
                Intent intent = new Intent(mActivity, ProdectOrderDetailsActivity.class);
                intent.putExtra("custSoNumber", custOrderBean.custSoNumber);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking for ACTION_DOWN means one Enter press, which sends both a down and an
                // up event, starts only one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    hideInputMethod(v);
                    searchText = edtSearch.getText().toString().trim();
                    // Empty or whitespace-only input shows a prompt instead of sending a request.
                    if (TextUtils.isEmpty(searchText)) {
                        ToastUtil.showToast(mActivity, getString(R.string.plz_input_your_iccid));
                    } else {
                        requestOrderListUrl(startDt, endDt, "1", searchText);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as well.
                return false;
            }
        });

    }

    private void initData() {
    }

    /**
     * method：客户服务-产品订单：用户订单跟踪列表
     *
     * @param searchText 用户搜索条件-手机号码
     */
    private void requestOrderListUrl(String startDt, String endDt, String type, String searchText) {
        // Old rows are cleared before the request, so they are not shown while loading or after a
        // failed call.
        custOrderBeanList.clear();
        adapter.notifyDataSetChanged();
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("startDt", startDt);
            jsonParam.put("endDt", endDt);
            // The search text is sent under "phoneNum"; both callers pass "1" as the type.
            jsonParam.put("phoneNum", searchText);
            jsonParam.put("type", type);
            // The whole JSON query is encrypted as one string; if building or encoding throws,
            // param stays empty and the request is still posted.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uapi/api/UappCEOViewService/product/getOrderTrackingList", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // The reply is decrypted before it is parsed; a decode or parse exception is
                    // caught below and shows the time-out message.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // "0" is the success code; within it, an absent or empty list shows the
                    // no-data view in place of the RecyclerView.
                    if ("0".equals(re_code)) {
                        JSONObject jsonObject = resultObj.optJSONObject("re_value");
                        // If re_value is absent, jsonObject is null and the exception this causes
                        // is handled by the catch below.
                        JSONArray custOrderList = jsonObject.optJSONArray("custOrderList");
                        if (custOrderList != null && custOrderList.length() > 0) {
                            for (int i = 0; i < custOrderList.length(); i++) {
                                // Fields absent from an item become empty strings through
                                // optString.
                                JSONObject custOrderObj = (JSONObject) custOrderList.get(i);
                                String custSoNumber = custOrderObj.optString("custSoNumber");
                                String statusName = custOrderObj.optString("statusName");
                                String staffName = custOrderObj.optString("staffName");
                                String acceptTime = custOrderObj.optString("acceptTime");
                                String channelName = custOrderObj.optString("channelName");
                                String custOrderId = custOrderObj.optString("custOrderId");
                                String custName = custOrderObj.optString("custName");
                                CustOrderBean custOrderBean = new CustOrderBean(custSoNumber, statusName, staffName, acceptTime, channelName, custOrderId, custName);
                                custOrderBeanList.add(custOrderBean);
                            }
                            // Visibility changes only on a success reply; on other codes or on
                            // failure the cleared list keeps whatever visibility it had before.
                            rvOrderlist.setVisibility(View.VISIBLE);
                            llNodataview.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            rvOrderlist.setVisibility(View.GONE);
                            llNodataview.setVisibility(View.VISIBLE);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code)|| "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);//跳转到登录页面
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // On a network failure the loader is dismissed and the time-out message is shown;
                // the list stays empty.
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_choose_date:
                // The picker is built in initCustomTimePicker during initView, so it exists before
                // this click can happen.
                pvCustomTime.show();
                break;
        }
    }


    private void initCustomTimePicker() {

        /*
         * 注意事项：
         * 1.自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会影响正常选择时间
         *
         * 2.因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         * setRangDate方法控制起始终止时间
         */
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These two dates bound the wheels through setRangDate below.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            // The final selection callback is left empty: the range is captured as the wheels
            // change by the change listener, and the custom finish button sends the query.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The start label begins selected, so wheel changes update the start date
                        // until the end label is tapped.
                        tvStarttime = (TextView) v.findViewById(R.id.tv_start_time);
                        tvStarttime.setSelected(true);
                        // Shows the first day of the current month, which matches the startDt
                        // default set in initView.
                        Calendar firstDay = Calendar.getInstance();
                        firstDay.set(Calendar.DAY_OF_MONTH, 1);
                        startDateSelected = firstDay.getTime();
                        tvStarttime.setText(getTime(startDateSelected));


                        tvEndtime = (TextView) v.findViewById(R.id.tv_end_time);
                        TextView tvOk = (TextView) v.findViewById(R.id.tv_finish);

                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                                // Sends the dates as last set by the change listener, or the
                                // initView defaults if the wheels were never moved, together with
                                // the current search text even when it is empty.
                                requestOrderListUrl(startDt, endDt, "1", searchText);
                            }
                        });

                        tvStarttime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the label that is already active does nothing; otherwise
                                // the active side switches and the wheels jump to that side's last
                                // chosen date.
                                if (tvStarttime.isSelected()) return;
                                tvStarttime.setSelected(true);
                                tvEndtime.setSelected(false);
                                if (startDateSelected != null) {
                                    selectedDate.setTime(startDateSelected);
                                    pvCustomTime.setDate(selectedDate);
                                }
                            }
                        });
                        tvEndtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tvEndtime.isSelected()) return;
                                tvStarttime.setSelected(false);
                                tvEndtime.setSelected(true);
                                // Until an end date has been chosen, switching to the end label
                                // leaves the wheels where they are.
                                if (endDateSelected != null) {
                                    selectedDate.setTime(endDateSelected);
                                    pvCustomTime.setDate(selectedDate);
                                }
                            }
                        });
                    }

                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel change goes to whichever label is active, updating both the
                        // shown text and the string sent in the next request; e.g. with the end
                        // label active, scrolling to a day sets endDt to that day as "yyyy-MM-dd".
                        if (tvStarttime.isSelected()) {
                            startDateSelected = date;
                            String time = getTime(date);
                            tvStarttime.setText(time);
                            startDt = time;
                        } else if (tvEndtime.isSelected()) {
                            endDateSelected = date;
                            String time = getTime(date);
                            tvEndtime.setText(time);
                            endDt = time;
                        }
                    }
                })

                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
    }

    //隐藏输入法
    private void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //强制隐藏键盘
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the same "yyyy-MM-dd" pattern as the two default helpers, so picker values and
        // defaults reach the request in one format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @return 本月第一天的日期
     */
    private String getFirstDayOfMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // 设置为1号,当前日期既为本月第一天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.getTime();
        return format.format(cal.getTime());
    }

    /**
     * @return 获取当前系统时间
     */
    private String getCurrentDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }
}
