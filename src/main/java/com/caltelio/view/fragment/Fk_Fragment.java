/*
 * Shows the feedback entries for one project in a vertical list. initView registers a receiver for
 * BroadcasUtils.Fk and reads the project id from the arguments. requestData asks FkPresenter for
 * the list, and onSuccess builds a fresh FkAdapter, writes the count into the activity's label and
 * toggles the empty-state text. Each Fk broadcast repeats the request, until onDestroyView
 * unregisters the receiver.
 */
package com.caltelio.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltelio.adapter.FkAdapter;
import com.caltelio.bean.Fk_Bean;
import com.caltelio.model.FkModle;
import com.caltelio.presenter.FkPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class Fk_Fragment extends BaseFragment implements FkModle {

    @BindView(R.id.comment_RecyclerView)
    RecyclerView comment_RecyclerView;
    @BindView(R.id.tv_not)
    TextView tv_not;

    private String projectId;

    private FkPresenter fkPresenter;


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_pl;
    }

    @Override
    public void initView() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.Fk);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // Needs a non-null arguments bundle; without a "projectId" entry the presenter is called
        // with null.
        projectId = getArguments().getString("projectId");
        fkPresenter = new FkPresenter(getActivity(), this);
        comment_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void requestData() {
        fkPresenter.requestCallAndSMS(projectId);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike a full reset, the old adapter stays visible until the new response replaces
            // it.
            if (intent.getAction().equals(BroadcasUtils.Fk))  requestData();
        }
    };

    @Override
    public void onSuccess(Fk_Bean mPoolBean) {
        // Responses whose re_code is not "0" change nothing, and onError ignores failures, so the
        // last list stays on screen.
        if ("0".equals(mPoolBean.re_code)) {
            List<Fk_Bean.ReValueBean.FeedbackListBean> feedbackList = mPoolBean.re_value.feedbackList;
            FkAdapter fkAdapter = new FkAdapter(getActivity(), feedbackList);
            comment_RecyclerView.setAdapter(fkAdapter);
            // tv_fk must exist in the host activity's layout, not in this fragment's; five entries
            // set it to "反馈 5".
            TextView tv_fk= (TextView) getActivity().findViewById(R.id.tv_fk);
            tv_fk.setText("反馈 " + feedbackList.size());
            if (feedbackList.size() > 0) {
                tv_not.setVisibility(View.GONE);
            } else {
                tv_not.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }
}
