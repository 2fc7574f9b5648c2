/*
 * Shows one flight's rules on a transparent-themed page, in one of two modes chosen by an int
 * extra: policy text or a list of baggage rows. initData reads the FlightEntity and the mode from
 * the starting intent. initView then binds the views, fills one layout and hides the other, so it
 * depends on initData having run first. Tapping the cancel view closes the page.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.utils.ListUtils;

/**
 * 改签行李规定页面
 */
public class JiPiaoGaiQianActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tite)
    TextView tite;
    @Bind(R.id.t1)
    TextView t1;
    @Bind(R.id.txt1)
    TextView txt1;
    @Bind(R.id.t2)
    TextView t2;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.t4)
    TextView t4;
    @Bind(R.id.txt4)
    TextView txt4;
    @Bind(R.id.txt3)
    TextView txt3;
    @Bind(R.id.gaiqian_layout)
    LinearLayout gaiqianLayout;
    @Bind(R.id.t3)
    TextView t3;
    @Bind(R.id.luggage_layout)
    LinearLayout luggageLayout;
    @Bind(R.id.cancel)
    TextView cancel;

    /**
     * The transparent theme is set before setContentView so the layout is inflated with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_jipiao_gaiqian);
    }

    @Override
    public String getTitleString() {
        return "";
    }

    /**
     * The "object" extra must hold a FlightEntity whose rule is non-null, because initView reads
     * entity.rule directly. When "object1" is absent, type defaults to 0.
     */
    @Override
    public void initData() {
        entity = getIntent().getParcelableExtra("object");
        type = getIntent().getIntExtra("object1", 0);
    }

    /**
     * Display mode: 0 shows the policy text, and any other value shows the baggage rules.
     */
    int type;

    FlightEntity entity;

    /**
     * ButterKnife.bind must come first, since every view field is null before it runs.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        cancel.setOnClickListener(this);
        if (type == 0) {
            tite.setText(getString(R.string.ticket_change_policies));
            gaiqianLayout.setVisibility(View.VISIBLE);
            luggageLayout.setVisibility(View.GONE);
            // trim() requires refund, endorse and other to be non-null strings, or this branch
            // throws.
            txt1.setText(entity.rule.refund.trim());
            txt2.setText(entity.rule.endorse.trim());
            txt4.setText(entity.rule.other.trim());
        } else {
            tite.setText(getString(R.string.luggage_policies));
            gaiqianLayout.setVisibility(View.GONE);
            luggageLayout.setVisibility(View.VISIBLE);
            // When ListUtils.isEmpty reports no baggage, txt3 stays visible with a no-data hint.
            // Otherwise txt3 is hidden and one row is appended per entry.
            if (ListUtils.isEmpty(entity.rule.baggage)) {
                txt3.setText(getString(R.string.gaiqian_no_data_hint));
            } else {
                txt3.setVisibility(View.GONE);
                for (FlightEntity.RuleEntity.BaggageEntity baggageEntity : entity.rule.baggage) {
                    // Each row is inflated with no parent and then added after luggageLayout's
                    // existing children. Rows therefore appear in list order: two entries give two
                    // rows.
                    LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_gaiqian_layout, null);
                    TextView tvHand = (TextView) layout.findViewById(R.id.txt31);
                    TextView tvConsign = (TextView) layout.findViewById(R.id.txt32);
                    TextView tvCaname = (TextView) layout.findViewById(R.id.caname);
                    TextView tvDes = (TextView) layout.findViewById(R.id.text_des);
                    tvHand.setText(baggageEntity.hand);
                    tvConsign.setText(baggageEntity.consign);
                    tvCaname.setText(baggageEntity.canameZh);
                    // The description wraps the airline's Chinese name in fixed Chinese text, so
                    // each row names its own airline.
                    tvDes.setText(TextUtils.concat("超额行李费用及说明请参考", baggageEntity.canameZh, "公司官网。以上行李规则为航空公司的通用规则，具体政策会根据航线的不同而改变。如有需要了解行李相关信息请查询航空公司官网。"));
                    luggageLayout.addView(layout);
                }
            }
        }
    }

    /**
     * No request is made here; all shown content comes from the intent extras.
     */
    @Override
    public void firstRequest(int step) {

    }

    @Override
    public void onClick(View v) {
        // cancel is the only view that registers this listener, so a click on it closes the page.
        if (v == cancel) {
            finish();
        }
    }
}
