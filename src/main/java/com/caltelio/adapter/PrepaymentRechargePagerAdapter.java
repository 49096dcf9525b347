package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.PrepaymentRechargeFragment;

import java.util.ArrayList;

/**
 * The four pages of my prepaid recharges, by state. The activity gives the tabs their own views
 * with the same titles.
 */
public class PrepaymentRechargePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"全部", "在途单", "待办", "已办"};
    private ArrayList<PrepaymentRechargeFragment> mFragments;

    public PrepaymentRechargePagerAdapter(FragmentManager fragmentManager, ArrayList<PrepaymentRechargeFragment> fragments) {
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
