/*
 * Binds NationalitySelectActivity's views from its content view by id, and wires the search hint,
 * the cancel button and the search layout to the activity's onClick. Each lookup throws if the id
 * is missing or the view has another type, and the quoted field name goes into the error message.
 * The three clickable views are kept in fields so that unbind can detach their listeners after
 * nulling every bound field, and unbind may run only once.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.HotLetterListView;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class NationalitySelectActivity_ViewBinding<T extends NationalitySelectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listeners set in the constructor.
     */
    private View searchHintView;
    private View cancelView;
    private View searchLayoutView;

    public NationalitySelectActivity_ViewBinding(final T target, View source) {
        this.target = target;


        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.nationalityLetterListView = Utils.findRequiredViewAsType(source, R.id.nationalityLetterListView, "field " +
                "'nationalityLetterListView'", HotLetterListView.class);
        View view;
        // findRequiredView followed by castView is used where one view is both a field and a click
        // source, so the plain view stays available for the listener.
        view = Utils.findRequiredView(source, R.id.search_hint, "field 'searchHint' and method 'onClick'");
        target.searchHint = Utils.castView(view, R.id.search_hint, "field 'searchHint'", TextView.class);
        searchHintView = view;
        // The debouncing listener filters clicks that arrive in quick succession before passing
        // them to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                // All three views forward to the same onClick, which tells them apart by view id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
        target.nationalitySearch = Utils.findRequiredViewAsType(source, R.id.nationality_search, "field 'nationalitySearch'",
                ClearEditText.class);
        target.searchResultContent = Utils.findRequiredViewAsType(source, R.id.search_result_content, "field 'searchResultContent'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
        target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
        target.activityCountryCodeSelect = Utils.findRequiredViewAsType(source, R.id.activity_country_code_select, "field " +
                "'activityCountryCodeSelect'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails on a second call, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.nationalityLetterListView = null;
        target.searchHint = null;
        target.cancel = null;
        target.nationalitySearch = null;
        target.searchResultContent = null;
        target.searchLayout = null;
        target.zzFrameLayout = null;
        target.activityCountryCodeSelect = null;

        // Removing the listeners keeps these views from calling back into an activity that has
        // been unbound.
        searchHintView.setOnClickListener(null);
        searchHintView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;

        this.target = null;
    }
}
