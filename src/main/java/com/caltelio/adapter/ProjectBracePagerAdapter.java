package com.caltelio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelio.view.fragment.ProjectBraceFragment;

import java.util.ArrayList;

/**
 * The three project lists of the project support screen; page i is requested as showType i+1. The
 * titles feed TabLayout.setupWithViewPager.
 */
public class ProjectBracePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"全部项目", "我发起的", "我参与的"};
    private ArrayList<ProjectBraceFragment> mFragments;

    public ProjectBracePagerAdapter(FragmentManager fragmentManager, ArrayList<ProjectBraceFragment> fragments) {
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
