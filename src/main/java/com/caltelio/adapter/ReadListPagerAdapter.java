package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.ReadListFragment;

import java.util.ArrayList;

/**
 * The three log lists of ReadFragment, nested pages of its child fragment manager; page i is asked
 * for as showType i (page 2 is not served yet). The titles feed TabLayout.setupWithViewPager.
 */
public class ReadListPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"我发起的", "我参与的", "全部"};
    private ArrayList<ReadListFragment> mFragments;

    public ReadListPagerAdapter(FragmentManager fragmentManager, ArrayList<ReadListFragment> fragments) {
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
