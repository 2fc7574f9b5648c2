/*
 * Displays transfer hints for a flight order as up to four titled groups of text lines. The
 * launching Intent, built by createIntent, carries one parcelable hint bean; initData reads it,
 * and initViews turns each non-empty list in it into a group. Each group is an inflated
 * item_flight_transfer_hint view whose title comes from a fixed string resource and whose body
 * holds one TextView per list entry, added in list order. Groups are appended to hintLayout1 in a
 * fixed order: fromTransitVisa, retTransitVisa, exchangeAirPort, then shortTimeStay.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrofen.network.R;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.util.DeviceUtils;

public class FlightExplain2Activity extends BaseActivity {
    public static Intent createIntent(Activity activity, FlightOrderData.FlightBean.TransferHintBean rule) {
        Intent intent = new Intent(activity, FlightExplain2Activity.class);
        intent.putExtra("transferHintBean", rule);
        return intent;
    }

    @BindView
    LinearLayout hintLayout1;

    @BindView
    ScrollView activityFlightExplain2;

    /**
     * Read from the transferHintBean extra. initViews dereferences it without a null check, so the
     * activity must be launched with that extra set, as createIntent does.
     */
    public FlightOrderData.FlightBean.TransferHintBean transferHint;

    @Override
    public void loadData(int actionId) {
    }

    @Override
    public void initData() {
        transferHint = (FlightOrderData.FlightBean.TransferHintBean) getIntent().getParcelableExtra("transferHintBean");
    }

    @Override
    public void initViews() {
        // A null or empty list skips the whole group, title included, so nothing is shown for that
        // list.
        if (transferHint.fromTransitVisa != null && transferHint.fromTransitVisa.size() != 0) {
            // Inflated with no parent; it is added to hintLayout1 only after all its lines are in
            // place.
            LinearLayout hintItem1 = (LinearLayout) View.inflate(activity, R.layout.item_flight_transfer_hint, null);
            for (String s : transferHint.fromTransitVisa) {
                TextView textView = new TextView(activity);
                textView.setText(s);
                // 0xff333333 is an opaque dark grey in ARGB, and 15f is in scaled pixels, the
                // default unit for TextView.setTextSize.
                textView.setTextColor(0xff333333);
                textView.setTextSize(15f);
                // The TextView is added before its params are read. addView gives it default
                // params generated by the LinearLayout parent, and that is what makes the cast to
                // LinearLayout.LayoutParams on the next line hold.
                hintItem1.addView(textView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                // The top margin is 20 times the scaled density, truncated to int; at a scaled
                // density of 2.0 that is 40 px, and at 2.75 it is 55 px.
                layoutParams.setMargins(0, (int) (20 * DeviceUtils.getScaledDensity(activity)), 0, 0);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(layoutParams);
            }
            TextView hintTitle = (TextView) hintItem1.findViewById(R.id.hint_title);
            // hint_title is looked up inside this group's own view, so each group gets its own
            // title.
            hintTitle.setText(R.string.jp_transfer_hint_title1);
            hintLayout1.addView(hintItem1);
        }

        if (transferHint.retTransitVisa != null && transferHint.retTransitVisa.size() != 0) {
            LinearLayout hintItem3 = (LinearLayout) View.inflate(activity, R.layout.item_flight_transfer_hint, null);
            for (String s : transferHint.retTransitVisa) {
                TextView textView = new TextView(activity);
                textView.setText(s);
                // Here the view is added before its colour and size are set; the order does not
                // matter, because the params are read only afterwards.
                hintItem3.addView(textView);
                textView.setTextColor(0xff333333);
                textView.setTextSize(15f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, (int) (20 * DeviceUtils.getScaledDensity(activity)), 0, 0);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(layoutParams);
            }
            TextView hintTitle = (TextView) hintItem3.findViewById(R.id.hint_title);
            hintTitle.setText(R.string.jp_transfer_hint_title3);
            hintLayout1.addView(hintItem3);
        }

        if (transferHint.exchangeAirPort != null && transferHint.exchangeAirPort.size() != 0) {
            LinearLayout hintItem4 = (LinearLayout) View.inflate(activity, R.layout.item_flight_transfer_hint, null);
            for (String s : transferHint.exchangeAirPort) {
                TextView textView = new TextView(activity);
                textView.setText(s);
                textView.setTextColor(0xff333333);
                textView.setTextSize(15f);
                hintItem4.addView(textView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, (int) (20 * DeviceUtils.getScaledDensity(activity)), 0, 0);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(layoutParams);
            }
            TextView hintTitle = (TextView) hintItem4.findViewById(R.id.hint_title);
            hintTitle.setText(R.string.jp_transfer_hint_title4);
            hintLayout1.addView(hintItem4);
        }

        if (transferHint.shortTimeStay != null && transferHint.shortTimeStay.size() != 0) {
            LinearLayout hintItem5 = (LinearLayout) View.inflate(activity, R.layout.item_flight_transfer_hint, null);
            for (String s : transferHint.shortTimeStay) {
                TextView textView = new TextView(activity);
                textView.setText(s);
                textView.setTextColor(0xff333333);
                textView.setTextSize(15f);
                hintItem5.addView(textView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, (int) (20 * DeviceUtils.getScaledDensity(activity)), 0, 0);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(layoutParams);
            }
            TextView hintTitle = (TextView) hintItem5.findViewById(R.id.hint_title);
            hintTitle.setText(R.string.jp_transfer_hint_title5);
            hintLayout1.addView(hintItem5);
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_explain2);
        // Binding runs right after setContentView so it finds hint_layout and
        // activity_flight_explain2 in the inflated layout; each lookup throws if its id is absent.
        ButterKnife.bind(this);
    }
}
