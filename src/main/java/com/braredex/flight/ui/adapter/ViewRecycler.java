/*
 * Keeps parked views in one SparseArray per view type, keyed by the index they were stored under.
 * A later request can then get back the same view, or failing that any view of that type.
 * setViewTypeCount must run first, because it builds the piles. addScrapView and getScrapView
 * store and take views. scrapActiveViews moves entries from activeViews into the piles, and
 * pruneScrapViews then trims each pile. With one type, currentScrapViews is the only pile and type
 * arguments are ignored.
 */
package com.braredex.flight.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewRecycler is used by an adapter such as PagerAdapter to hold views that
 * can later be scrapped or retrieved for recycling.
 */

public class ViewRecycler {
    /**
     * These two arrays run in parallel: slot i holds a view and its view type.
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    private SparseArray<View> currentScrapViews;
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;

    /**
     * Returns the view stored under position and removes it. Otherwise it takes the entry with the
     * largest key, since SparseArray keeps keys sorted ascending. For example, with keys {0,2,5},
     * a request for 2 returns key 2, and a request for 3 returns key 5. An empty pile returns
     * null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position or ID
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            // Otherwise just pull off the end
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }

    /**
     * Trims each pile to at most activeViews.length entries, dropping the highest keys first. For
     * example, with a pile of 5 and a limit of 3, extras is 2, so the entries at index 4 and then
     * index 3 go. When extras is 0 or negative, nothing is removed.
     */
    private void pruneScrapViews() {
        final int maxViews = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();
            final int extras = size - maxViews;
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    /**
     * With several types, a type outside the bounds of scrapViews returns null instead of
     * throwing.
     */
    View getScrapView(int position, int type) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else {
            if (type >= 0 && type < scrapViews.length) {
                return retrieveFromScrap(scrapViews[type], position);
            }
        }
        return null;
    }

    @SuppressLint("NewApi")
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews;
        scrapViews = currentScrapViews;
        for (int i = activeViews.length - 1; i >= 0; --i) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    // Discard
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }

                scrapViews.put(i, victim);

                // Clearing the accessibility delegate keeps a reused view from carrying the old
                // one. The version check skips this call on platforms older than
                // ICE_CREAM_SANDWICH.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        pruneScrapViews();
    }

    /**
     * Replaces every pile, so views already parked are discarded. A count below 1 is rejected
     * because pile 0 must exist for currentScrapViews.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    @SuppressLint("NewApi")
    void addScrapView(View scrap, int position, int viewType) {
        // With one type, viewType is ignored. With several, a viewType outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException. A view already parked at the same position is replaced.
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Negative types are discarded rather than parked. Subclasses may override this to opt more
     * types out of reuse.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
