/*
 * Supplies a view pager with a caller-built list of FragmentDeHdtails pages and a parallel list of
 * tab titles, so the page at index i is titled by entry i of the titles list.
 */
package com.caltelio.repository.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.repository.fragment.FragmentDeHdtails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class H_PagerAdapter extends FragmentPagerAdapter {
    private ArrayList<FragmentDeHdtails> mFragments = new ArrayList<FragmentDeHdtails>();
    private List<String> mDataList = Arrays.asList(H_PagerAdapter.CHANNELS);

    private static final String[] CHANNELS = new String[]{"默认", "最新"};
    /**
     * Both lists are kept by reference and replace the field defaults. The titles list must hold
     * at least as many entries as the fragments list, or getPageTitle throws for the extra pages.
     */
    public H_PagerAdapter(FragmentManager fragmentManager, ArrayList<FragmentDeHdtails> fragments,List<String> mDataList) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mDataList= mDataList;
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
