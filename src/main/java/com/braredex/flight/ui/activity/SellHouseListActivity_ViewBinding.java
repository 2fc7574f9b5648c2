/*
 * Binds the list screen's seven widgets by id and routes clicks on the share icon to the
 * activity's onClick through a debouncing listener. The icon view is kept in viewIv, so unbind can
 * remove that listener as well as null every bound field. This leaves no reference from the view
 * back to the activity.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class SellHouseListActivity_ViewBinding<T extends SellHouseListActivity> implements Unbinder {
    protected T target;

    private View viewIv;

    public SellHouseListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding, so the error text for a missing
        // view names both.
        view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
        target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
        viewIv = view;
        // Butter Knife's debouncing listener drops clicks that follow another too quickly, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
        target.mListViewFrame = Utils.findRequiredViewAsType(source, R.id.list_view_frame, "field 'mListViewFrame'", PtrClassicFrameLayout.class);
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mIv = null;
        target.mTvRight = null;
        target.mList = null;
        target.mListViewFrame = null;
        target.mZzFrameLayout = null;

        viewIv.setOnClickListener(null);
        viewIv = null;

        this.target = null;
    }
}
