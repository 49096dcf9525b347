/*
 * Hosts three ReadListFragment pages in a ViewPager whose tabs come from a linked TabLayout, all
 * built when initView runs after the views are bound. requestData is left empty here, and the
 * screen button's click handler has no action in its only case.
 */
package com.caltelio.view.front_line_support.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.ReadListPagerAdapter;
import com.caltelio.view.fragment.BaseFragment;
import com.caltelio.view.fragment.ReadListFragment;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;

public class ReadFragment extends BaseFragment {


    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.viewpager)
    ViewPager vp;
    private ArrayList<ReadListFragment> mFragments = new ArrayList<>();

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_read;
    }

    @Override
    public void initView() {
        initViewPager();
    }

    @Override
    public void requestData() {

    }

    /**
     * Builds pages for indexes 0, 1 and 2 and appends them to mFragments; the list only grows, so
     * it holds exactly three pages only if this runs once per fragment instance.
     */
    private void initViewPager() {
        for (int i = 0; i < 3; i++) {

            ReadListFragment instance = ReadListFragment.getInstance(i);
            mFragments.add(instance);
        }
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        ReadListPagerAdapter mPagerAdapter = new ReadListPagerAdapter(getChildFragmentManager(),mFragments);
        vp.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(vp);
        // A limit of 2 keeps both other pages alive while any one is shown, so with three pages
        // none is torn down when swiping.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(0);
    }

    @OnClick(R.id.ll_screen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_screen:

                break;
        }
    }
}
