/*
 * Shows the transit and transfer warnings for a chosen flight before booking continues. initData
 * reads the flight entity and a ready-made follow-on Intent from the launching Intent. initView
 * then builds one titled block inside hintLayouts for each non-empty hint list, in this fixed
 * order: outbound transit visa, return transit visa, airport change, short stay. It also shows the
 * price. Tapping book starts the follow-on Intent inside this app and closes the screen, so the
 * hints sit in front of the next step.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.utils.ScreenUtils;

import java.util.List;

public class JiPiaoTransferHintActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.hint_layout)
    LinearLayout hintLayouts;
    @Bind(R.id.scrollView13)
    ScrollView scrollView13;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.book)
    TextView book;

    /**
     * Set by initData and read by initView and onClick, so initData must run first. listEntity and
     * its transferHint must be non-null, because initView reads them without checks.
     */
    public FlightEntity listEntity;
    public FlightEntity.TransferHintEntity transferHintEntity;
    /**
     * The Intent to launch when the user books; it arrives as a Parcelable extra under "intent".
     */
    public Intent trueIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_ji_piao_transfer_hint);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        listEntity = intent.getParcelableExtra("entity");
        transferHintEntity = listEntity.transferHint;
        trueIntent = intent.getParcelableExtra("intent");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The price is the entity's sortPrice after a yen sign, so a sortPrice of 1280 shows as
        // ¥1280.
        totalPrice.setText("¥" + listEntity.sortPrice);
        book.setOnClickListener(this);
        LinearLayout hintLayout;
        List<String> hintList;
        // A null or empty list adds no block. The same inflate, fill, title and add steps repeat
        // below for each of the other three lists.
        if (transferHintEntity.fromTransitVisa != null && transferHintEntity.fromTransitVisa.size() != 0) {
            hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_transfer_hint, null);
            hintList = transferHintEntity.fromTransitVisa;
            for (String hintText : hintList) {
                TextView hint = new TextView(mActivity);
                hint.setText(hintText);
                hintLayout.addView(hint);
                // addView has just given the child default LinearLayout params, which is why
                // getLayoutParams is read only after adding and can be cast. Each hint line then
                // gets a 13dp top margin, converted to pixels, and wraps its text.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hint.getLayoutParams();
                params.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 13), 0, 0);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                hint.setLayoutParams(params);
            }
            TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
            // The outbound block's title depends on whether the flight has return segments: none,
            // or an empty list, picks title1; otherwise title2.
            if (listEntity.retSegments == null || listEntity.retSegments.size() == 0) {
                hintTitle.setText(R.string.jp_transfer_hint_title1);
            } else {
                hintTitle.setText(R.string.jp_transfer_hint_title2);
            }
            hintLayouts.addView(hintLayout);
        }
        if (transferHintEntity.retTransitVisa != null && transferHintEntity.retTransitVisa.size() != 0) {
            hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_transfer_hint, null);
            hintList = transferHintEntity.retTransitVisa;
            for (String hintText : hintList) {
                TextView hint = new TextView(mActivity);
                hint.setText(hintText);
                hintLayout.addView(hint);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hint.getLayoutParams();
                params.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 13), 0, 0);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                hint.setLayoutParams(params);
            }
            TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
            // Return-leg visa hints always use title3, with no one-way check.
            hintTitle.setText(R.string.jp_transfer_hint_title3);
            hintLayouts.addView(hintLayout);
        }
        // Airport-change hints get title4 and short-stay hints below get title5. Blocks stack in
        // the order they are added.
        if (transferHintEntity.exchangeAirPort != null && transferHintEntity.exchangeAirPort.size() != 0) {
            hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_transfer_hint, null);
            hintList = transferHintEntity.exchangeAirPort;
            for (String hintText : hintList) {
                TextView hint = new TextView(mActivity);
                hint.setText(hintText);
                hintLayout.addView(hint);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hint.getLayoutParams();
                params.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 13), 0, 0);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                hint.setLayoutParams(params);
            }
            TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
            hintTitle.setText(R.string.jp_transfer_hint_title4);
            hintLayouts.addView(hintLayout);
        }
        if (transferHintEntity.shortTimeStay != null && transferHintEntity.shortTimeStay.size() != 0) {
            hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_transfer_hint, null);
            hintList = transferHintEntity.shortTimeStay;
            for (String hintText : hintList) {
                TextView hint = new TextView(mActivity);
                hint.setText(hintText);
                hintLayout.addView(hint);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hint.getLayoutParams();
                params.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 13), 0, 0);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                hint.setLayoutParams(params);
            }
            TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
            hintTitle.setText(R.string.jp_transfer_hint_title5);
            hintLayouts.addView(hintLayout);
        }
    }

    @Override
    public String getTitleString() {
        // No title text is supplied for this screen.
        return null;
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        // setPackage limits the follow-on Intent to components of this app. finish removes the
        // hint screen so going back skips it.
        if (v == book) {
            trueIntent.setPackage(getPackageName());
            startActivity(trueIntent);
            finish();
        }
    }
}
