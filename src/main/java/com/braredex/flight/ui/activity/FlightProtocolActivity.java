/*
 * Shows the flight protocol screen from its layout, taking the title from a string resource and
 * replacing the back button's icon with a close icon; no data is loaded.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

public class FlightProtocolActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_flight_protocol)
    LinearLayout activityFlightProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_protocol);
    }

    @Override
    public void loadData(int type) {

    }

    @Override
    public void initData() {

        // back is a bound view, so this needs binding to have happened before initData; otherwise
        // back is null.
        back.setImageResource(R.drawable.ic_close);
    }

    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.flight_protocol_titile);
    }
}
