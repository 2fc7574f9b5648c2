/*
 * Serves a ViewPager one page per fragment in the given list, looked up by position.
 */
package com.braredex.flight.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager taken from a fixed list of fragments.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is held as passed, not copied, so changes to it reach the pager only after
        // notifyDataSetChanged.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for one.
        return fragments == null ? 0 : fragments.size();
    }
}
