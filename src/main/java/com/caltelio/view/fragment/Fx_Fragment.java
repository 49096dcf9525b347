/*
 * Lists the shares of one project and keeps the count in the host activity's `tv_fx` label up to
 * date. `initView` registers a receiver for the `BroadcasUtils.SHARE` action on the activity,
 * reads "projectId" from the arguments and sets a vertical layout. `requestData` and every `SHARE`
 * broadcast both go through `requestFX_Data`, which asks an `FXPresenter` for the list and fills
 * the view in its success callback. The receiver is removed in `onDestroyView`, pairing it with
 * the registration made in `initView`.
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

import com.caltelio.adapter.FXAdapter;
import com.caltelio.bean.FxBean;
import com.caltelio.model.FXModle;
import com.caltelio.presenter.FXPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 分享
 */

public class Fx_Fragment extends BaseFragment {

    /**
     * Set from the arguments in `initView` and sent with every share request.
     */
    private String projectId;

    @BindView(R.id.tv_not)
    TextView tv_not;

    @BindView(R.id.comment_RecyclerView)
    RecyclerView comment_RecyclerView;


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_pl;
    }

    @Override
    public void initView() {

        //注册通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.SHARE);
        // Registered on the activity, so it must be unregistered there too; `onDestroyView` does
        // this.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);

        // Requires the fragment to have been given arguments containing "projectId"; otherwise
        // `getArguments()` returns null and this line throws.
        projectId = getArguments().getString("projectId");

        //设置layoutManager
        comment_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void requestData() {

        requestFX_Data();
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private void requestFX_Data() {

        // Each call builds a new presenter and a new callback, so each broadcast triggers a fresh
        // request.
        FXPresenter fxPresenter = new FXPresenter(getActivity(), new FXModle() {
            @Override
            public void onCallSuccess(FxBean mPoolBean) {

                // Only a response code of "0" updates the screen; any other code leaves the list
                // and labels as they were.
                if ("0".equals(mPoolBean.re_code)){

                    List<FxBean.ReValueBean.ShareListBean> shareList = mPoolBean.re_value.shareList;
                    FXAdapter fxAdapter = new FXAdapter(getActivity(),shareList);
                    comment_RecyclerView.setAdapter(fxAdapter);

                    // `tv_fx` lives in the host activity's layout, not in this fragment's view;
                    // with 3 shares it reads "分享 3".
                    TextView tv_fx = (TextView) getActivity().findViewById(R.id.tv_fx);
                    tv_fx.setText("分享 "+shareList.size());

                    // The `tv_not` placeholder is hidden when there is at least one share and
                    // shown when the list is empty.
                    if (shareList.size()>0){
                        tv_not.setVisibility(View.GONE);
                    }else {
                        tv_not.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onCallError(String mMassage) {

            }

        });

        fxPresenter.requestCallAndSMS(projectId);
    }

    /**广播
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any `SHARE` broadcast simply reloads the whole list for the same `projectId`.
            if (intent.getAction().equals(BroadcasUtils.SHARE)) {
                requestFX_Data();
            }
        }
    };
}
