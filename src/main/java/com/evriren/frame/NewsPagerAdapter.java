package com.evriren.frame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of fragments, in the order of the list; the tabs are the callers' own views.
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final Map<Fragment, Long> ids = new HashMap<>();
    private long nextId;

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        ids.keySet().retainAll(this.fragments);
        for (Fragment fragment : this.fragments) {
            if (!ids.containsKey(fragment)) {
                ids.put(fragment, nextId++);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
