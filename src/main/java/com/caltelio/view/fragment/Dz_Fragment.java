/*
 * Shows the likes for one project in a vertical list. initView reads the stored phone number and
 * the project id and registers a receiver. requestData passes both to DzPresenter, which answers
 * through onCallSuccess; that method installs a new adapter, updates the count label and toggles
 * the empty-state text. A BroadcasUtils.PROJECT broadcast clears the list and requests it again,
 * until onDestroyView unregisters the receiver.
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

import com.caltelio.adapter.ProjectDetailsBootomAdapter;
import com.caltelio.bean.LikeInfoListBean;
import com.caltelio.model.DzModle;
import com.caltelio.presenter.DzPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class Dz_Fragment extends BaseFragment implements DzModle {

    @BindView(R.id.comment_RecyclerView)
    RecyclerView comment_RecyclerView;
    @BindView(R.id.tv_not)
    TextView tv_not;

    private String phoneNum;
    private String projectId;

    private DzPresenter dzPresenter;
    private ProjectDetailsBootomAdapter projectDetailsBootomAdapter;


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_pl;
    }

    @Override
    public void initView() {
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        // getArguments() must be non-null, so the fragment has to be created with a bundle; a
        // missing "projectId" key leaves projectId null, and that null goes to the presenter.
        projectId = getArguments().getString("projectId");
        dzPresenter = new DzPresenter(getActivity(), this);
        comment_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.PROJECT);
        // Registered on the activity and removed in onDestroyView, so refresh broadcasts reach
        // this fragment only while its view exists.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcasUtils.PROJECT)) {
                // The adapter stays null until the first successful response, hence the check;
                // clearing it empties the list while the new request runs.
                if (projectDetailsBootomAdapter != null) projectDetailsBootomAdapter.clear();
                requestData();
            }

        }
    };

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void requestData() {
        dzPresenter.requestCallAndSMS(projectId,phoneNum);
    }

    @Override
    public void onCallSuccess(LikeInfoListBean mPoolBean) {
        // Only a re_code of "0" is handled; any other code, or a call to onCallError, leaves the
        // list and the count as they were.
        if ("0".equals(mPoolBean.re_code)) {
            List<LikeInfoListBean.ReValueBean.LikeInfoBean.LikeListBean> likeList = mPoolBean.re_value.likeInfo.likeList;
            projectDetailsBootomAdapter = new ProjectDetailsBootomAdapter(getActivity(), likeList);
            comment_RecyclerView.setAdapter(projectDetailsBootomAdapter);
            // The label is looked up in the host activity, not in this fragment's layout, so the
            // activity must contain a view with id tv_dz.
            TextView tv_dz = (TextView) getActivity().findViewById(R.id.tv_dz);
            // Three likes give "点赞 3"; an empty list gives "点赞 0" and shows tv_not.
            tv_dz.setText("点赞 " + likeList.size());
            if (likeList.size() > 0) {
                tv_not.setVisibility(View.GONE);
            } else {
                tv_not.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCallError(String mMassage) {
    }

}
