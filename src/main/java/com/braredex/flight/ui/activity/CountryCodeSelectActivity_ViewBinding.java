package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.HotLetterListView;
import com.welrofen.network.R;

public class CountryCodeSelectActivity_ViewBinding<T extends CountryCodeSelectActivity> implements Unbinder {
    protected T target;

    public CountryCodeSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.countryCodeSearch = Utils.findRequiredViewAsType(source, R.id.country_code_search, "field 'countryCodeSearch'", ClearEditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.countryLetterListView = Utils.findRequiredViewAsType(source, R.id.countryLetterListView, "field 'countryLetterListView'", HotLetterListView.class);
        target.activityCountryCodeSelect = Utils.findRequiredViewAsType(source, R.id.activity_country_code_select, "field 'activityCountryCodeSelect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.countryCodeSearch = null;
        target.listView = null;
        target.countryLetterListView = null;
        target.activityCountryCodeSelect = null;

        this.target = null;
    }
}
