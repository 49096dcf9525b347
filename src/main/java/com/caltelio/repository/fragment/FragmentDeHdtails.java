/*
 * Shows a vertical list in a RecyclerView whose items are spaced by a decoration sized from the
 * m8dp dimension, with its bottom-space option turned on. getInstance creates the fragment with
 * the given string stored under the key "id" in its arguments. initView sets up layout and
 * spacing, and requestData fills the list by attaching a new HdDetailsAdapter built from the host
 * activity.
 */
package com.caltelio.repository.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltelio.repository.adapter.HdDetailsAdapter;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

public class FragmentDeHdtails extends BaseFragment {
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;
    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_hdcg;
    }

    @Override
    public void initView() {
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // getDimension gives pixels as a float; the cast drops any fraction.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int)getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        myQuzi_recyclerView.addItemDecoration(recyclerViewDecoration);
    }

    /**
     * 获取类实例，并设置参数
     */
    public static FragmentDeHdtails getInstance(String params) {
        Bundle bundle = new Bundle();//创建Bundle对象
        //存储数据
        bundle.putString("id", params);
        FragmentDeHdtails fra = new FragmentDeHdtails();
        //设置参数
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * 获取参数的方法
     */
    @Override
    public void setArguments(Bundle bundle) {
        // bundle must not be null, since getString is called on it next.
        super.setArguments(bundle);
        bundle.getString("id");
    }

    @Override
    public void requestData() {
        HdDetailsAdapter hdDetailsAdapter = new HdDetailsAdapter(getActivity());
        myQuzi_recyclerView.setAdapter(hdDetailsAdapter);
    }
}
