/*
 * Lists one product's function items, passed in through the arguments bundle, using
 * FragmentThreeAdapter. initView sets up a vertical layout manager. requestData shows the adapter
 * when the list has entries, and shows ll_notData when it is empty. Arguments must be attached
 * before requestData, because the list is dereferenced there.
 */
package com.caltelio.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltelio.adapter.FragmentThreeAdapter;
import com.caltelio.bean.ZTG_Bean;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.List;

public class Fragment_three extends BaseFragment {



    @BindView(R.id.recyclerView_three)
    RecyclerView recyclerView_three;
    @BindView(R.id.ll_notData)
    LinearLayout ll_notData;
    /**
     * Set from the "funProdInfoList" argument. requestData calls size() on it, so it must not be
     * null.
     */
    private List<ZTG_Bean.ReValueBean.FunProdInfoListBean> funProdInfoList;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_three;
    }

    @Override
    public void initView() {
        recyclerView_three.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView_three.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
            // A non-empty list gets a new adapter. An empty list only turns ll_notData visible.
            if (funProdInfoList.size() > 0) {
                FragmentThreeAdapter adapter = new FragmentThreeAdapter(getActivity(), funProdInfoList);
                recyclerView_three.setAdapter(adapter);
            } else {
                ll_notData.setVisibility(View.VISIBLE);
            }
    }

    /**
     * 获取实例
     */
    public static Fragment_three getInstance(List<ZTG_Bean.ReValueBean.FunProdInfoListBean> funProdInfoList) {
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the List implementation passed in is not
        // Serializable.
        bundle.putSerializable("funProdInfoList", (Serializable) funProdInfoList);
        Fragment_three fra = new Fragment_three();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Unchecked cast. The element type is not verified, so a list of another element type
        // would only fail later, when its items are used.
        funProdInfoList = (List<ZTG_Bean.ReValueBean.FunProdInfoListBean>) args.getSerializable("funProdInfoList");

    }
}
