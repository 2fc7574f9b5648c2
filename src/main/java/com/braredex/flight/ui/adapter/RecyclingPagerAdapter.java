/*
 * Base PagerAdapter that reuses page views. destroyItem removes a page view and parks it in a
 * ViewRecycler, keyed by position and view type. instantiateItem passes a parked view, or null, to
 * the subclass's createItemView and adds the result to the container. Each page's key object is
 * the View itself, matched by identity. Subclasses with several layouts override getViewTypeCount
 * and getItemViewType. A view type of -1 opts a page out of reuse.
 */
package com.braredex.flight.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler recycleBin;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        recycleBin = viewRecycler;
        // getViewTypeCount runs inside this constructor, before any subclass field is initialised.
        // An override must therefore not depend on subclass state.
        viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View createItemView(int position, View convertView,
                                        ViewGroup container);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        // a view type of -1 is never recycled
        if (viewType != -1) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View scrap = null;
        if (viewType != -1) {
            scrap = recycleBin.getScrapView(position, viewType);
        }
        // scrap is null when the type is -1 or no parked view exists, and createItemView must then
        // build a new view.
        View view = createItemView(position, scrap, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to the scrap piles before the superclass notifies observers, so
        // pages rebuilt after the change can reuse them.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
