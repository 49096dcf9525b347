package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.T_Fragment;

import java.util.ArrayList;

/**
 * The five T_Fragment pages of the enterprise view; the screen has no tabs, so there are no
 * titles.
 */
public class T_ExaminePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{};
    private ArrayList<T_Fragment> mFragments;

    public T_ExaminePagerAdapter(FragmentManager fragmentManager, ArrayList<T_Fragment> fragments) {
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
