/*
 * Sets up news_recyclerView as a vertical list once the fragment's view exists.
 */
package com.caltelio.repository;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

public class FragmentNews extends BaseFragment {
    @BindView(R.id.news_recyclerView)
    RecyclerView news_recyclerView;
    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_newss;
    }

    @Override
    public void initView() {
        news_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void requestData() {

    }

    /**
     * Creates the fragment with an empty arguments bundle; unlike the other fragments here it
     * takes no id.
     */
    public static FragmentNews getInstance(){
        Bundle bundle = new Bundle();
        FragmentNews fra = new FragmentNews();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }
}
