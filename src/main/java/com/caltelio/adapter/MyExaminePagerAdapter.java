package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.MyExamineFragment;

import java.util.ArrayList;

/**
 * The two approval tabs of MyexamineAndapproveActivity: page i asks for approvalShowPage i+1 (1 waiting,
 * 2 done; only the first shows the 审批 menu). The titles feed TabLayout.setupWithViewPager.
 */
public class MyExaminePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"待审批", "已审批"};
    private ArrayList<MyExamineFragment> mFragments;

    public MyExaminePagerAdapter(FragmentManager fragmentManager, ArrayList<MyExamineFragment> fragments) {
        super(fragmentManager);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : "";
    }
}
