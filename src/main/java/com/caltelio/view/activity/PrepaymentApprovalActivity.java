/*
 * Shows the prepaid top-up approval screen: initView sets the title and builds a three-page
 * ViewPager of D_Fragment instances, indexed 0 to 2, linked to the TabLayout, and the back arrow
 * finishes the activity.
 */
package com.caltelio.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.D_ExaminePagerAdapter;
import com.caltelio.view.fragment.D_Fragment;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;

/**
 *预付费充值审批
 */
public class PrepaymentApprovalActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;

    /**
     * Holds the three pages in index order; the adapter receives this same list, so the page at
     * position i is the fragment created with index i.
     */
    private ArrayList<D_Fragment> mFragments = new ArrayList<>();
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_prepayment_approval;
    }

    @Override
    public void initView() { // 标题赋值
        tvMiddle.setText("预付费充值审批");
        // viewpager条目fragment的添加
        initViewPager();
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * viewpager条目fragment的添加
     */
    private void initViewPager() {
        for (int i=0;i<3;i++){
            D_Fragment instance = D_Fragment.getInstance(i);
            mFragments.add(instance);
        }
        D_ExaminePagerAdapter mPagerAdapter = new D_ExaminePagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(vp);
        // A limit of 2 with three pages keeps every page alive, so switching tabs never recreates
        // a fragment.
        vp.setOffscreenPageLimit(2);//fragment的优化缓存
        vp.setCurrentItem(0);
    }

}
