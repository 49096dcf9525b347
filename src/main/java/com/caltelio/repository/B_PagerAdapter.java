/*
 * Pager adapter that shows the given fragments as pages, titled from a parallel list of strings.
 */
package com.caltelio.repository;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class B_PagerAdapter extends FragmentPagerAdapter {
    //设置标题

    private static final String[] CHANNELS = new String[] {"回答草稿", "提问草稿"};
    /**
     * The defaults here, including the CHANNELS titles, are replaced by the constructor's
     * arguments.
     */
    private ArrayList<FragmentHdCg> mFragments = new ArrayList<FragmentHdCg>();
    private List<String> mDataList = Arrays.asList(CHANNELS);

    public B_PagerAdapter(FragmentManager fm, ArrayList<FragmentHdCg> fragments, List<String> dataList){
        super(fm);
        this.mFragments = fragments;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments, so dataList needs at least as many entries or
        // getPageTitle fails at the extra positions.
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
