package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The four pages of the product management screen, titled by the caller's list (also drawn by
 * its MagicIndicator).
 */
public class ProductManagementPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private List<String> mDataList;

    public ProductManagementPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, List<String> mDataList) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mDataList = mDataList;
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
        return mDataList.get(position);
    }
}
