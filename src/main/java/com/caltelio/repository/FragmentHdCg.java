/*
 * Shows a vertical list backed by BaseInfoAdapter; each requestData call attaches a fresh adapter
 * in place of any earlier one.
 */
package com.caltelio.repository;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

public class FragmentHdCg extends BaseFragment {
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_hdcg;
    }

    @Override
    public void initView() {
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    /**
     * Packs the id into the arguments bundle under "id".
     */
    public static FragmentHdCg getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        FragmentHdCg fra = new FragmentHdCg();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        args.getString("id");
    }

    @Override
    public void requestData() {
        BaseInfoAdapter myQuziAdapter = new BaseInfoAdapter(getActivity());
        myQuzi_recyclerView.setAdapter(myQuziAdapter);
    }
}
