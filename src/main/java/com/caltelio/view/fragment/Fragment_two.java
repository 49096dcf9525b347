/*
 * Shows a list of offer-detail records handed in when the fragment is created. `getInstance`
 * stores the list in the arguments `Bundle` under "prodOfferInfoList", and the `setArguments`
 * override copies it into `prodOfferInfoList` at once. `initView` prepares the `RecyclerView`.
 * `requestData` then either attaches an adapter over the list or, when the list is empty, reveals
 * the `ll_notData` view instead.
 */
package com.caltelio.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltelio.adapter.FragmentTwoAdapter;
import com.caltelio.bean.ZTG_Bean;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.List;

/**
 * 中金：报价明细
 */

public class Fragment_two extends BaseFragment {

    /**
     * Filled only by `setArguments`; `requestData` reads it, so the arguments must be set before
     * that runs.
     */
    private List<ZTG_Bean.ReValueBean.ProdOfferInfoListBean> prodOfferInfoList;//中金资料

    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerView_two;

    @BindView(R.id.ll_notData)
    LinearLayout ll_notData;


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_two;
    }

    @Override
    public void initView() {
        //设置layoutManager
        recyclerView_two.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        // The list then does not take part in nested scrolling with its parent, so an enclosing
        // scrolling container drives the scroll.
        recyclerView_two.setNestedScrollingEnabled(false);

    }

    @Override
    public void requestData() {

        // An empty list never gets an adapter; only the no-data layout becomes visible. For
        // example, 3 records give 3 rows, and 0 records show `ll_notData`.
        if (prodOfferInfoList.size()>0){
            FragmentTwoAdapter adapter = new FragmentTwoAdapter(getActivity(),prodOfferInfoList);
            recyclerView_two.setAdapter(adapter);
        }else {
            ll_notData.setVisibility(View.VISIBLE);
        }





    }


    /**
     * 获取实例
     *
     * @return
     */
    public static Fragment_two getInstance(List<ZTG_Bean.ReValueBean.ProdOfferInfoListBean> prodOfferInfoList) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's `List` implementation to be `Serializable`, otherwise it
        // throws `ClassCastException` here.
        bundle.putSerializable("prodOfferInfoList", (Serializable) prodOfferInfoList );

        Fragment_two fra = new Fragment_two();
        fra.setArguments(bundle);

        return fra;
    }




    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads back the same key that `getInstance` wrote, so both sides must keep the string
        // "prodOfferInfoList" in step.
        prodOfferInfoList = (List<ZTG_Bean.ReValueBean.ProdOfferInfoListBean>)args.getSerializable("prodOfferInfoList");

    }


}
