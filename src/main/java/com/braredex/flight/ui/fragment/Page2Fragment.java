/*
 * Home-tab fragment that opens the booking and house-listing screens. It loads no data itself and
 * serves as the click listener for its four entry views.
 */
package com.braredex.flight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrofen.network.BaseFragment;
import com.welrofen.network.R;
import com.braredex.flight.ui.activity.BookCarActivity;
import com.braredex.flight.ui.activity.BookFlightActivity;
import com.braredex.flight.ui.activity.BookRentActivity;
import com.braredex.flight.ui.activity.SellHouseListActivity;

/**
 * Home tab: the entries to the flight, house rental and airport transfer bookings and the houses
 * for sale.
 */
public class Page2Fragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void loadData(int requestCode) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Each id registered here needs a matching case in onClick, because the switch ignores any
        // other id.
        rootView.findViewById(R.id.home_flight).setOnClickListener(this);
        rootView.findViewById(R.id.home_rent).setOnClickListener(this);
        rootView.findViewById(R.id.home_car).setOnClickListener(this);
        rootView.findViewById(R.id.home_sell).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_flight:
                startActivity(new Intent(getActivity(), BookFlightActivity.class));
                break;
            case R.id.home_rent:
                startActivity(new Intent(getActivity(), BookRentActivity.class));
                break;
            case R.id.home_car:
                startActivity(new Intent(getActivity(), BookCarActivity.class));
                break;
            case R.id.home_sell:
                // The sell list is built through its own createIntent factory instead of a plain
                // Intent like the three booking screens.
                startActivity(SellHouseListActivity.createIntent(getActivity()));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so the base fragment builds the view from this layout.
        layoutId = R.layout.fragment_page2;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
