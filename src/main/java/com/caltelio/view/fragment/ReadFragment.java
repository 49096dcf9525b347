/*
 * Hosts three ReadListFragment tabs, indexed 0 to 2, in a ViewPager joined to a TabLayout.
 * initView builds the pages, requestData does nothing, and the screen button's click handler takes
 * no action.
 */
package com.caltelio.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.ReadListPagerAdapter;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;

public class ReadFragment extends BaseFragment {

  @BindView(R.id.tablayout)
  TabLayout mTablayout;
  @BindView(R.id.viewpager)
  ViewPager vp;
  @BindView(R.id.ll_screen)
  LinearLayout ll_screen;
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

  private void initViewPager() {
    // Each page gets its index as the tab position that ReadListFragment sends to its presenter.
    for (int i = 0; i < 3; i++) {
      ReadListFragment mReadFragment = ReadListFragment.getInstance(i);
      mFragments.add(mReadFragment);
    }
    ReadListPagerAdapter mPagerAdapter = new ReadListPagerAdapter(getChildFragmentManager(), mFragments);
    vp.setAdapter(mPagerAdapter);
    mTablayout.setupWithViewPager(vp);
    /**每个页面保持的定限数量*/
    vp.setOffscreenPageLimit(2);
    vp.setCurrentItem(0);
  }

  @OnClick({R.id.ll_screen})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_screen:

        break;
    }
  }
}
