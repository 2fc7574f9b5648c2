package com.braredex.flight.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * The older adapters' name for ui.adapter.RecyclingPagerAdapter; subclasses build pages in getView.
 */
public abstract class RecyclingPagerAdapter extends com.braredex.flight.ui.adapter.RecyclingPagerAdapter {

    /**
     * Subclasses build pages here. createItemView forwards to it, so they work on the ui.adapter
     * base without change.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public View createItemView(int position, View convertView, ViewGroup container) {
        return getView(position, convertView, container);
    }
}
