package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.D_Fragment;

import java.util.ArrayList;

/**
 * The three pages of prepaid-recharge approval: receipts to confirm, recharges to approve and
 * those approved. The titles feed the TabLayout.
 */
public class D_ExaminePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"待确认", "待办", "已办"};
    private ArrayList<D_Fragment> mFragments;

    public D_ExaminePagerAdapter(FragmentManager fragmentManager, ArrayList<D_Fragment> fragments) {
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
