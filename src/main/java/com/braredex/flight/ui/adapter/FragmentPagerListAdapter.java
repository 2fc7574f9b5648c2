/*
 * Serves a fixed list of BaseFragment instances to a ViewPager by index. The page count is the
 * list size. The list is stored by reference, so it must not be null, and getItem returns the
 * existing instances rather than creating new ones.
 */
package com.braredex.flight.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrofen.network.BaseFragment;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<BaseFragment> fragments;

    public FragmentPagerListAdapter(FragmentManager manager, List<BaseFragment> fragments) {
        super(manager);
        this.fragmentManager = manager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

}
