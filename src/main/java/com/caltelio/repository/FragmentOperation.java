/*
 * Shows a vertical list filled by OperationAdapter inside a BaseFragment page. initView gives the
 * RecyclerView a vertical LinearLayoutManager, and requestData attaches a new adapter built from
 * the host activity. getInstance creates the fragment with an empty argument Bundle.
 */
package com.caltelio.repository;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

public class FragmentOperation extends BaseFragment {

    @BindView(R.id.operation_recyclerView)
    RecyclerView operation_recyclerView;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_operation;
    }

    @Override
    public void initView() {
        operation_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void requestData() {
        // A new adapter is created on each requestData call and replaces any adapter the list
        // already had.
        OperationAdapter adapter = new OperationAdapter(getActivity());
        operation_recyclerView.setAdapter(adapter);
    }

    public static FragmentOperation getInstance() {
        Bundle bundle = new Bundle();
        FragmentOperation fra = new FragmentOperation();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

}
