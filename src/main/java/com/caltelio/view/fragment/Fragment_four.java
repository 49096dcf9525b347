/*
 * Shows a phone number's orders in a list and lets the user narrow them by search text or by a
 * date range picked in a custom picker. The fragment implements OrderModle, so OrderPresenter
 * calls back into onSuccess or onError. Those callbacks either fill the list with a new adapter or
 * show the empty-state view. requestData sends the current range and search text without a loading
 * dialog. requestSerch (search box) and the picker's finish button both go through
 * requestSerchData, which shows a loading dialog first. initView must run before either request
 * path, because it creates the presenter they use.
 */
package com.caltelio.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.FragmentFourAdapter;
import com.caltelio.bean.OrderListInfoBean;
import com.caltelio.model.OrderModle;
import com.caltelio.presenter.OrderPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DataAndTitlUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.timepicker.CustomListener;
import com.timepicker.OnTimeSelectChangeListener;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implementing OrderModle is what lets OrderPresenter hand its results to onSuccess and onError
 * below.
 */
public class Fragment_four extends BaseFragment implements OrderModle {


    @BindView(R.id.recyclerView_four)
    RecyclerView recyclerView_four;
    @BindView(R.id.iv_select_time)
    ImageView iv_select_time;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.et_serch)
    EditText et_serch;
    @BindView(R.id.ll_notData)
    LinearLayout ll_notData;
    private OrderPresenter presenter;
    /**
     * Trimmed search text from et_serch. It is null until the first non-blank search, and it is
     * kept afterwards, so a later date-range search still filters by it.
     */
    private String custSoNumber;
    /**
     * Read from the "phoneNum" argument in setArguments and sent with every request.
     */
    private String phoneNum;
    private String iccId;
    private String custNumber;
    /**
     * Sent as the range for every request. The picker's finish button overwrites both with the
     * label text once the picked range is valid.
     */
    private String startDt, endDt;
    /**
     * A new dialog is created on each requestSerchData call, and both callbacks dismiss whichever
     * one was created last.
     */
    private Dialog logingDialog;
    private TimePickerView pvCustomTime;
    /**
     * Both labels are found in customLayout. Whichever one is selected decides which label
     * onTimeSelectChanged writes to.
     */
    private TextView tvStarttime;
    private TextView tvEndtime;
    /**
     * startDateSelected is seeded with the current time when the picker layout is built.
     * endDateSelected stays null until the wheel moves while the end label is selected. The label
     * click handlers use them to put the wheel back on a tab's last date.
     */
    private Date startDateSelected;
    private Date endDateSelected;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_four;
    }

    @Override
    public void initView() {
        // 开始结束时间
        startDt = DataAndTitlUtils.getPastDate(3);

        endDt = DataAndTitlUtils.getToDay();
        recyclerView_four.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Item spacing comes from the m8dp dimension, converted to pixels and truncated to int,
        // with spacing below items as well.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        recyclerView_four.addItemDecoration(recyclerViewDecoration);
        recyclerView_four.setNestedScrollingEnabled(false);
        initCustomTimePicker();
        initEditTextListener();
        // Created last, but requestData and requestSerchData both dereference it, so neither may
        // run before initView.
        presenter = new OrderPresenter(getActivity(), this);
    }

    @Override
    public void requestData() {
        // Sends whatever range and custSoNumber are current. custSoNumber is null if no search has
        // run yet.
        presenter.requestBookInfoData(phoneNum, custNumber, startDt, endDt, custSoNumber, "2");
    }

    /**
     * 获取实例
     */
    public static Fragment_four getInstance(String phoneNum) {
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phoneNum);
        Fragment_four fra = new Fragment_four();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        phoneNum = args.getString("phoneNum");

    }

    @OnClick({R.id.iv_select_time, R.id.iv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_time:

                pvCustomTime.show();
                break;
            case R.id.iv_serch:
                requestSerch();
                break;
        }
    }

    @Override
    public void onSuccess(OrderListInfoBean mPoolBean) {
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.custOrderList.size() > 0) {
                List<OrderListInfoBean.ReValueBean.CustOrderListBean> custOrderList = mPoolBean.re_value.custOrderList;
                FragmentFourAdapter adapter = new FragmentFourAdapter(getActivity(), custOrderList);
                recyclerView_four.setAdapter(adapter);
                recyclerView_four.setVisibility(View.VISIBLE);
                ll_notData.setVisibility(View.GONE);
            } else {
                recyclerView_four.setVisibility(View.GONE);
                ll_notData.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
        }
        // requestData() loads without a loading dialog
        if (logingDialog != null)
            logingDialog.dismiss();
    }

    @Override
    public void onError(String mMassage) {
        if (logingDialog != null)

            logingDialog.dismiss();
        ToastUtils.showTextToast(getActivity(), "网络异常");
    }

    /**
     * 自定义时间选择器
     */
    private void initCustomTimePicker() {

        // This one Calendar is captured by the two label click handlers, which reuse it to move
        // the wheel to a remembered date.
        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Checks run in this order: the end label must not still read the end
                        // placeholder, then the start label must not read the start placeholder,
                        // then CommenUtils.isDateOneBigger(start, end) must be false. Only then
                        // are the fields updated and a search run. Any failure shows a toast and
                        // leaves the picker open.
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // These locals shadow the fields of the same name, which is why
                                // the assignments below go through Fragment_four.this.
                                String startDt=tvStarttime.getText().toString().trim();
                                String endDt=tvEndtime.getText().toString().trim();
                                if("结束时间".equals(endDt)){
                                    ToastUtils.showTextToast(getActivity(), "请选择结束时间");
                                }else if("开始时间".equals(startDt)){
                                    ToastUtils.showTextToast(getActivity(), "请选择开始时间");
                                }else{
                                    boolean dateOneBigger = CommenUtils.isDateOneBigger(startDt,endDt);
                                    if(dateOneBigger){
                                        ToastUtils.showTextToast(getActivity(), "结束时间比开始时间小");
                                    }else{


                                        // Writing the fields makes later requestData and
                                        // requestSerchData calls reuse this range.
                                        Fragment_four.this.startDt = startDt;
                                        Fragment_four.this.endDt = endDt;
                                        // The search also sends the current custSoNumber, so a
                                        // previous text search still applies.
                                        requestSerchData();
                                        pvCustomTime.dismiss();
                                    }
                                }

                            }
                        });
                        //显示时间
                        tvStarttime = (TextView) v.findViewById(R.id.tv_start_time);
                        // The start label begins selected, so wheel changes go to the start date
                        // until the end label is tapped.
                        tvStarttime.setSelected(true);

                        startDateSelected = new Date(System.currentTimeMillis());
                        tvStarttime.setText(getTime(startDateSelected));
                        tvEndtime = (TextView) v.findViewById(R.id.tv_end_time);
                        tvStarttime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the already-selected label does nothing. Otherwise
                                // selection swaps, and the wheel jumps to that label's last date
                                // if one has been recorded.
                                if (!tvStarttime.isSelected()) {
                                    tvStarttime.setSelected(true);
                                    tvEndtime.setSelected(false);
                                    if (startDateSelected != null) {
                                        selectedDate.setTime(startDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }

                            }
                        });
                        tvEndtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!tvEndtime.isSelected()) {
                                    tvStarttime.setSelected(false);
                                    tvEndtime.setSelected(true);
                                    // endDateSelected is null until the wheel has moved while the
                                    // end label was selected, so the first tap on the end label
                                    // leaves the wheel where it is.
                                    if (endDateSelected != null) {
                                        selectedDate.setTime(endDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }

                            }
                        });

                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//时间改变监听
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Writes the new date into the selected label and into its remembered
                        // Date. If neither label is selected, the change is dropped.
                        if (tvStarttime.isSelected()) {
                            startDateSelected = date;
                            tvStarttime.setText(getTime(date));
                        } else if (tvEndtime.isSelected()) {
                            endDateSelected = date;
                            tvEndtime.setText(getTime(date));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 年月日时分秒，只显示年月日
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.base_color2))
                .build();
    }

    private String getTime(Date date) {
        // yyyy-MM-dd is the format of both labels, and therefore of the strings given to
        // isDateOneBigger and sent as startDt and endDt. A new formatter is created on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 搜索框回车键事件
     */
    private void initEditTextListener() {
        et_serch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;

                // Returning true consumes only the keyboard's search action. Any other action
                // returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 点击搜索按钮请求
                    requestSerch();
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void requestSerch() {
        // The keyboard is hidden before validation, so it closes even when the search is rejected.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_serch.getWindowToken(), 0);

        // Empty or whitespace-only text is rejected with a toast, and custSoNumber keeps its
        // previous value.
        if ("".equals(et_serch.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "搜索内容不能为空");
        } else {
            custSoNumber = et_serch.getText().toString().trim();
            requestSerchData();
        }
    }

    private void requestSerchData() {
        // A new dialog replaces the previous reference each time. onSuccess or onError dismisses
        // it.
        logingDialog = DialogUtils.createLogingDialog(getActivity());
        logingDialog.show();
        presenter.requestBookInfoData(phoneNum, custNumber, startDt, endDt, custSoNumber, "2");
    }
}
