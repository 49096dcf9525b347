package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.CMP_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four pages of my CMP account applications, with the titles the activity passes.
 */
public class CmpPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<CMP_Fragment> mFragments;
    private List<String> mDataList;

    public CmpPagerAdapter(FragmentManager fragmentManager, ArrayList<CMP_Fragment> fragments, List<String> dataList) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mDataList = dataList;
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
