package com.caltelio.repository;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The channel pages of the knowledge base. The caller adds and removes channels in both lists and
 * then calls notifyDataSetChanged, so every fragment gets its own item id and a removed one
 * reports POSITION_NONE; pages that stay keep their fragment.
 */
public class RepositoryPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private List<String> mDataList;
    private final Map<Fragment, Long> ids = new IdentityHashMap<>();
    private long nextId;

    public RepositoryPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, List<String> mDataList) {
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
    public long getItemId(int position) {
        Fragment fragment = mFragments.get(position);
        Long id = ids.get(fragment);
        if (id == null) {
            id = nextId++;
            ids.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
