package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.PoolFragment;

import java.util.ArrayList;

/**
 * Pages of the expert pool, one PoolFragment per expert type. The tabs get their own views from
 * the activity, so there are no built-in titles.
 */
public class PPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{};
    private ArrayList<PoolFragment> mFragments;

    public PPagerAdapter(FragmentManager fragmentManager, ArrayList<PoolFragment> fragments) {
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
