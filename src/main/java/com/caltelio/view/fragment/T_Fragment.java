/*
 * Hosts a vertical list inside a fragment whose layout comes from generateContentViewID.
 * getInstance packs a position into the arguments Bundle, and the overridden setArguments reads it
 * back into a field. setData builds a fresh adapter for each list it receives.
 */
package com.caltelio.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltelio.adapter.T_Adapter;
import com.evriren.bean.CusDevTopBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class T_Fragment extends BaseFragment {

    private String phoneNum;
    private int position;

    @BindView(R.id.zc_RecyclerView)
    RecyclerView zc_RecyclerView;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_t;
    }

    @Override
    public void initView() {
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");
        zc_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so the list does not scroll on its own inside an enclosing
        // scrolling parent.
        zc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {

    }

    public static T_Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        T_Fragment fra = new T_Fragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        //获取传递过来的fragment位置
        super.setArguments(args);
        // Falls back to 0 when the Bundle has no position key.
        position = args.getInt("position", 0);
    }

    public void setData(List<CusDevTopBean> cusDevTopBeanList, int pos){
        // The adapter gets the pos argument, not the position field. zc_RecyclerView must already
        // be bound, so call this only after the view exists.
        T_Adapter adapter = new T_Adapter(getActivity(), pos);
        adapter.setDatas(cusDevTopBeanList);
        zc_RecyclerView.setAdapter(adapter);
    }
}
