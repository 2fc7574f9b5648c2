/*
 * Binds OrderBusinessListActivity's list, pull-to-refresh frame, search area and empty-state views
 * from its root view by id, and stops with an exception when any id is missing or has the wrong
 * type. Only the search cancel button gets a click listener, which forwards to the activity's
 * onClick through a debouncing listener. Unbind nulls all sixteen fields, detaches that listener
 * and then clears target, so a second call throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.InterceptTouchView;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class OrderBusinessListActivity_ViewBinding<T extends OrderBusinessListActivity> implements Unbinder {
    protected T target;

    /**
     * The one clickable view is kept so that unbind can detach its listener.
     */
    private View searchCancelView;

    public OrderBusinessListActivity_ViewBinding(final T target, View source) {
        this.target = target;


        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
        target.mListViewFrame = Utils.findRequiredViewAsType(source, R.id.list_view_frame, "field 'mListViewFrame'",
                PtrClassicFrameLayout.class);
        // Bound as a plain View with no type check, unlike the other fields.
        target.mGrayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'mGrayLayout'");
        View view;
        // Looked up once and used both as the mSearchCancel field and as the click source.
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mSearchCancel' and method 'onClick'");
        target.mSearchCancel = Utils.castView(view, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
        searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                // The clicked view is passed on, so the activity's onClick can tell by id which
                // control fired.
                target.onClick(clickedView);
            }
        });
        // The remaining lookups have no listeners; the first missing id among them stops binding
        // with an exception, leaving the later fields unset.
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mSearchBg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'mSearchBg'", InterceptTouchView.class);
        target.mSpokenList = Utils.findRequiredViewAsType(source, R.id.spoken_list, "field 'mSpokenList'", MyFixedListView.class);
        target.mCustomerList = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'mCustomerList'", MyFixedListView.class);
        target.mSearchScroll = Utils.findRequiredViewAsType(source, R.id.search_scroll, "field 'mSearchScroll'", ScrollView.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
        target.mAdvisoryTxt = Utils.findRequiredViewAsType(source, R.id.advisory_txt, "field 'mAdvisoryTxt'", TextView.class);
        target.mAdvisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'mAdvisory'", TextView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails on a repeated call, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mList = null;
        target.mListViewFrame = null;
        target.mGrayLayout = null;
        target.mSearchCancel = null;
        target.mSearchEt = null;
        target.mSearchBg = null;
        target.mSpokenList = null;
        target.mCustomerList = null;
        target.mSearchScroll = null;
        target.mSearchLayout = null;
        target.mZzFrameLayout = null;
        target.mBg = null;
        target.mDes = null;
        target.mAdvisoryTxt = null;
        target.mAdvisory = null;
        target.mNoDataLayout = null;

        // searchCancelView is assigned only in the constructor, so it is set here whenever the
        // constructor finished.
        searchCancelView.setOnClickListener(null);
        searchCancelView = null;

        this.target = null;
    }
}
