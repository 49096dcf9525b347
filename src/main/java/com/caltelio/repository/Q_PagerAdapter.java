/*
 * Supplies a ViewPager with a caller-built list of FragmentTwDetails pages and their tab titles.
 * The page count comes from the fragment list, and titles are read by the same index, so the title
 * list needs at least as many entries as there are fragments.
 */
package com.caltelio.repository;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.repository.fragment.FragmentTwDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  资料详情里面的viewpager适配器
 */

public class Q_PagerAdapter extends FragmentPagerAdapter {
    private ArrayList<FragmentTwDetails> mFragments = new ArrayList<>();
    private static final String[] CHANNELS = new String[]{"默认", "最新"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Both lists are stored as given, pairing fragment i with title i.
     */
    public Q_PagerAdapter(FragmentManager fm, ArrayList<FragmentTwDetails> mFragments,List<String> mDataList) {
        super(fm);
        this.mFragments = mFragments;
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
        // A position past the end of the title list throws IndexOutOfBoundsException.
        return mDataList.get(position);
    }
}
