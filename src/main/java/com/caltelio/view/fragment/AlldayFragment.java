/*
 * Shows a paged list of entries for a date range chosen by the user, and opens a detail screen
 * when an entry is tapped. The start and end dates both begin as today; one shared picker edits
 * either of them, and dateType, set by onViewClicked, decides which. Every new query (a date
 * change that passes DateUtil.compareDate, or a pull-to-refresh) resets pageNum to 1 and empties
 * detailBeanList before asking the presenter. Load-more increments pageNum, and onCallSuccess
 * appends the returned rows. onCallError rolls pageNum back, so a failed page is asked for again.
 * initView has to run before requestData, because it creates the presenter.
 */
package com.caltelio.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.caltelio.bean.PatchCardListInfosBean;
import com.caltelio.model.PatchCardListModle;
import com.caltelio.presenter.PatchCardListPresenter;
import com.caltelio.view.activity.PatchCardDetailActivity;
import com.evriren.bean.AllDayPatchBean;
import com.evriren.frame.PatchCardListAdapter;
import com.evriren.frame.PushMsgItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.DateUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.evriren.view.LoadingDialog;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlldayFragment extends BaseFragment implements PatchCardListModle{

    @BindView(R.id.ll_choose_start_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.ll_choose_end_date)
    LinearLayout ll_choose_end_date;
    @BindView(R.id.tv_start_date)
    TextView tv_selected_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_no_today_data_view)
    LinearLayout ll_no_today_data_view;

    //当前日期所选类型（1为开始日期，2为结束日期）
    private int dateType;
    private LoadingDialog loadingDialog;
    private TimePickerView pickerView;
    /**
     * Both are kept as "yyyy-MM-dd" strings and are sent to the presenter as the range bounds.
     */
    private String currentDate,endDateStr;
    /**
     * A 1-based page index, sent as a string with a fixed page size of "10".
     */
    private int pageNum = 1;
    private PatchCardListPresenter presenter;
    private PatchCardListAdapter adapter;
    /**
     * Collects rows across pages; it is emptied before each page-1 request so that results from an
     * older range or refresh do not stay on screen.
     */
    private List<AllDayPatchBean> detailBeanList = new ArrayList<>();

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_all_day;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        // Start and end both begin as today, so the first request covers a single day.
        currentDate = DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        endDateStr = DateUtil.datechange(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        tv_selected_date.setText(currentDate);
        tv_end_date.setText(endDateStr);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new PatchCardListAdapter(getActivity());
        adapter.setDatas(detailBeanList);
        recyclerView.addItemDecoration(new PushMsgItemDecoration(getActivity()));
        recyclerView.setAdapter(adapter);
        initLunarPicker();
        initListener();
        // Created last, yet the picker and swipe listeners created above only reach it from
        // callbacks that fire later, so their order here does not matter; requestData, however,
        // needs it to exist.
        presenter = new PatchCardListPresenter(getActivity(),this);
    }

    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
        adapter.setOnEventItemClickListener(new PatchCardListAdapter.OnEventItemClickListener() {
            @Override
            public void onEventItemClickListener(AllDayPatchBean leaveEventBean) {
                Intent intent = new Intent(AlldayFragment.this.getActivity(), PatchCardDetailActivity.class);
                // The detail screen gets only the entry's id and has to load the rest itself.
                intent.putExtra("patchCardId",leaveEventBean.patchCardId);
                startActivity(intent);
                // Must follow startActivity to apply the slide animation to this transition.
                getActivity().overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
            }
        });
    }

    private void initLunarPicker() {
        // The picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so (2014, 1, 23) is 23 February 2014 and (2069, 2, 28)
        // below is 28 March 2069; these bound what the picker allows.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器
        pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = DateUtil.datechange(date, "yyyy-MM-dd");
                // The new date is stored and shown even when the range check fails, so the labels
                // can show a range that has not been loaded.
                if (dateType == 1) {
                    currentDate = dateStr;
                    tv_selected_date.setText(dateStr);
                    if (DateUtil.compareDate(currentDate, endDateStr)) {
                        pageNum = 1;
                        detailBeanList.clear();
                        adapter.notifyDataSetChanged();
                        // Example: with pageNum reset to 1, the page goes out as "1" with size
                        // "10", together with the phone number stored under "PHONE".
                        presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), currentDate, endDateStr, pageNum + "", "10");
                    }
                } else if (dateType == 2) {
                    endDateStr = dateStr;
                    tv_end_date.setText(dateStr);
                    if (DateUtil.compareDate(currentDate, endDateStr)) {
                        pageNum = 1;
                        detailBeanList.clear();
                        adapter.notifyDataSetChanged();
                        presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), currentDate, endDateStr, pageNum + "", "10");
                    }
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
    }

    @Override
    public void requestData() {
        // Sends a request built from the current start, end and page, without clearing the list.
        presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), currentDate, endDateStr, pageNum + "", "10");
    }

    //刷新加载
    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            // Waits 300 ms on the layout's handler before doing the request work.
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A refresh always starts over at page 1 with an empty list.
                    pageNum = 1;
                    detailBeanList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), currentDate,endDateStr, pageNum + "", "10");
                }
            }, 300);
        }
    }

    //加载更多
    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Raised before the request; if the request fails, onCallError lowers it
                    // again.
                    pageNum++;
                    presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(), "PHONE"), currentDate, endDateStr, pageNum + "", "10");
                }
            }, 300);
        }
    }

    @Override
    public void onCallSuccess(PatchCardListInfosBean mPoolBean) {
        loadingDialog.dismiss();
        // The views are unbound once the user has left the screen; the answer is then dropped.
        if (swipeToLoadLayout == null) return;
        // Both indicators are stopped, whichever of them started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Only a re_code of "0" is treated as success; any other code shows the server's re_msg.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.patchCardList != null && mPoolBean.re_value.patchCardList.size() > 0) {
                // Each entry is copied into an AllDayPatchBean and appended, so rows from earlier
                // pages stay above it.
                for (int i = 0; i < mPoolBean.re_value.patchCardList.size(); i++) {

                    String patchCardId = mPoolBean.re_value.patchCardList.get(i).patchCardId;
                    String userName = mPoolBean.re_value.patchCardList.get(i).userName;
                    String overTimeTitle = mPoolBean.re_value.patchCardList.get(i).overTimeTitle;
                    String patchCardType = mPoolBean.re_value.patchCardList.get(i).patchCardType;
                    String patchTime = mPoolBean.re_value.patchCardList.get(i).patchTime;
                    String imgPath = mPoolBean.re_value.patchCardList.get(i).imgPath;
                    AllDayPatchBean detailBean = new AllDayPatchBean(patchCardId,userName,imgPath,overTimeTitle,patchCardType,patchTime);
                    detailBeanList.add(detailBean);
                }
                recyclerView.setVisibility(View.VISIBLE);
                ll_no_today_data_view.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                // An empty result shows the empty view only for page 1; for later pages it shows a
                // toast and leaves the loaded rows as they are.
                if (pageNum == 1) {
                    recyclerView.setVisibility(View.GONE);
                    ll_no_today_data_view.setVisibility(View.VISIBLE);
                } else
                    ToastUtil.showToast(mContext, mContext.getString(R.string.no_more_data));
            }
        } else ToastUtil.showToast(getActivity(), mPoolBean.re_msg);
    }

    @Override
    public void onCallError(String mMassage) {
        // The views check comes first here, so the loading dialog is not dismissed once the views
        // are unbound.
        if (swipeToLoadLayout == null) return;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        loadingDialog.dismiss();
        // Example: a load-more raised pageNum from 2 to 3 and the request failed; it returns to 2,
        // so the next load-more asks for 3 again. Page 1 is never lowered.
        if (pageNum > 1) pageNum--;
        ToastUtil.showToast(mContext, mContext.getString(R.string.time_out));
    }

    /**
     * Both choosers open the same picker; dateType decides whether the chosen date replaces the
     * start or the end.
     */
    @OnClick({R.id.ll_choose_start_date, R.id.ll_choose_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_start_date:
                dateType = 1;
                pickerView.show();
                break;
            case R.id.ll_choose_end_date:
                dateType = 2;
                pickerView.show();
                break;
        }
    }
}
