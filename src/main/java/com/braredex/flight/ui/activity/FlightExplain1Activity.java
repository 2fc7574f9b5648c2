/*
 * Shows fare rules for one flight: refund and endorse text in a first section and baggage lines in
 * a second. Callers build the launching Intent with one of two factory methods, each storing a
 * different parcelable rule type under its own extra key. initData reads both extras, and
 * initViews, which relies on initData having run first, fills the sections from the order rule
 * when it is present and otherwise from the passenger-list rule. A section's outer layout is
 * hidden when the section would be empty. Every row is an inflated item_flight_explains view
 * appended to the section's inner container.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.R;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.FlightData;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.util.ListUtils;

public class FlightExplain1Activity extends BaseActivity {

    /**
     * Launches with a rule from the flight list data, stored under a key that initData reads into
     * passengerRule.
     */
    public static Intent createIntent(Activity activity, FlightData.ListBean.RuleBean bean) {
        Intent intent = new Intent(activity, FlightExplain1Activity.class);
        intent.putExtra("AddPassengerRuleBean", bean);
        return intent;
    }

    /**
     * Launches with a rule from order data; when this extra is present, initViews ignores
     * passengerRule entirely.
     */
    public static Intent createIntentFromOrderRule(Activity activity, FlightOrderData.FlightBean.RuleBean bean) {
        Intent intent = new Intent(activity, FlightExplain1Activity.class);
        intent.putExtra("ruleBean", bean);
        return intent;
    }

    /**
     * Container that receives the refund and endorse rows; when neither text exists, its wrapper
     * flightExplain11Layout is hidden instead.
     */
    @BindView
    LinearLayout flightExplain11;

    @BindView
    LinearLayout flightExplain11Layout;

    /**
     * Container for baggage rows, one per list entry; flightExplain12Layout is hidden when the
     * list is empty.
     */
    @BindView
    LinearLayout flightExplain12;

    @BindView
    LinearLayout flightExplain12Layout;

    @BindView
    ScrollView activityFlightInsuranceDes;
    /**
     * Set from the ruleBean extra; null when launched through createIntent, which selects the
     * passengerRule branch.
     */
    public FlightOrderData.FlightBean.RuleBean flightOrderRule;
    private FlightData.ListBean.RuleBean passengerRule;

    @Override
    public void loadData(int actionId) {
    }

    @Override
    public void initData() {
        // getParcelableExtra returns null for a missing key, so when the activity is launched
        // through one factory method, only the matching field is non-null.
        flightOrderRule = (FlightOrderData.FlightBean.RuleBean) getIntent().getParcelableExtra("ruleBean");
        passengerRule = (FlightData.ListBean.RuleBean) getIntent().getParcelableExtra("AddPassengerRuleBean");
    }

    @Override
    public void initViews() {
        if (flightOrderRule == null) {
            // The section is hidden only when both texts are empty. TextUtils.isEmpty treats null
            // and "" alike, so a set refund with a null endorse yields one refund row.
            if (TextUtils.isEmpty(passengerRule.refund) && TextUtils.isEmpty(passengerRule.endorse))
                flightExplain11Layout.setVisibility(View.GONE);
            else {
                if (!TextUtils.isEmpty(passengerRule.refund)) {
                    LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.item_flight_explains, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title1);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    title.setText(R.string.refund_price);
                    content.setText(passengerRule.refund);
                    flightExplain11.addView(inflate);
                }
                if (!TextUtils.isEmpty(passengerRule.endorse)) {
                    LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.item_flight_explains, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title1);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    title.setText(R.string.endorse_price);
                    content.setText(passengerRule.endorse);
                    flightExplain11.addView(inflate);
                }
            }
            if (ListUtils.isEmpty(passengerRule.baggage)) flightExplain12Layout.setVisibility(View.GONE);
            else {
                // Each baggage string becomes its own row with the title hidden, so three entries
                // give three untitled rows.
                for (int i = 0; i < passengerRule.baggage.size(); i++) {
                    LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.item_flight_explains, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title1);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    title.setVisibility(View.GONE);
                    content.setText(passengerRule.baggage.get(i));
                    flightExplain12.addView(inflate);
                }
            }
        } else {
            // Same layout steps as above, but reading from flightOrderRule, which takes precedence
            // whenever it was supplied.
            if (TextUtils.isEmpty(flightOrderRule.refund) && TextUtils.isEmpty(flightOrderRule.endorse))
                flightExplain11Layout.setVisibility(View.GONE);
            else {
                if (!TextUtils.isEmpty(flightOrderRule.refund)) {
                    LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.item_flight_explains, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title1);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    title.setText(R.string.refund_price);
                    content.setText(flightOrderRule.refund);
                    flightExplain11.addView(inflate);
                }
                if (!TextUtils.isEmpty(flightOrderRule.endorse)) {
                    LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.item_flight_explains, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title1);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    title.setText(R.string.endorse_price);
                    content.setText(flightOrderRule.endorse);
                    flightExplain11.addView(inflate);
                }
            }
            if (ListUtils.isEmpty(flightOrderRule.baggage)) flightExplain12Layout.setVisibility(View.GONE);
            else {
                for (int i = 0; i < flightOrderRule.baggage.size(); i++) {
                    LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.item_flight_explains, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title1);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    title.setVisibility(View.GONE);
                    content.setText(flightOrderRule.baggage.get(i));
                    flightExplain12.addView(inflate);
                }
            }
        }
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here is the one whose views the binding class looks up by id.
        setContentView(R.layout.activity_flight_explain1);
    }
}
