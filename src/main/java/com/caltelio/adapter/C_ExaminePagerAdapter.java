package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.C_Fragment;

import java.util.ArrayList;

/**
 * The two pages of CMP account approval: applications to approve (accessType 11) and those
 * approved (12). The titles feed the TabLayout.
 */
public class C_ExaminePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"待办", "已办"};
    private ArrayList<C_Fragment> mFragments;

    public C_ExaminePagerAdapter(FragmentManager fragmentManager, ArrayList<C_Fragment> fragments) {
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
