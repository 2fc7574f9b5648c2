/*
 * Shows the segment-by-segment details of a flight in a transparent overlay: an outbound section
 * always, and a return section only when the type extra is "1". initData creates the date formats
 * and reads the entity. initView then fills each section with a header line, any transit-visa hint
 * texts and one inflated row per segment, which initItem fills. The date formats are shared fields
 * used by both initView and initItem, so initData must run before either. Once both sections are
 * built, the last outbound row and the first return row are compared to flag a change of airport.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.WeekUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class JiPiaoXiangQingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.qucheng_time_address)
    TextView quchengTimeAddress;
    @Bind(R.id.qucheng_views)
    LinearLayout quchengViews;
    @Bind(R.id.qucheng_layout)
    LinearLayout quchengLayout;
    @Bind(R.id.huicheng_time_address)
    TextView huichengTimeAddress;
    @Bind(R.id.huicheng_views)
    LinearLayout huichengViews;
    @Bind(R.id.huicheng_layout)
    LinearLayout huichengLayout;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.qucheng_text)
    TextView quchengText;

    private SimpleDateFormat df; //格式1年-月-日  24
    private SimpleDateFormat df1; //格式2  时，分
    private SimpleDateFormat df2; //格式3
    private SimpleDateFormat df3; //格式4 月-日

    private FlightEntity entity;
    private String jipiaoType;
    /**
     * Segment count of the section being built. It is set to the outbound count, then overwritten
     * with the return count, and passed to initItem so it can spot the last row.
     */
    int size;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_jipiao_xiangqing);
    }

    @Override
    public void initData() {
        // depTime and arrTime must match this first pattern. df3 turns them into the month-day
        // header text and df1 into each row's hour-minute times.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        entity = getIntent().getParcelableExtra("object");
        // Must be non-null, since initView calls equals on it; only "1" shows the return section.
        jipiaoType = getIntent().getStringExtra("object1");
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        cancel.setOnClickListener(this);
        // fromSegments must hold at least one segment. Its first segment gives the departure city
        // for the header and its last gives the final arrival city, so a one-segment list uses the
        // same segment for both.
        FlightEntity.FromSegmentsEntity quStartSegments = entity.fromSegments.get(0);
        FlightEntity.FromSegmentsEntity quEndSegments = entity.fromSegments.get(entity.fromSegments.size() - 1);
        // Both return views start hidden and are revealed only for type "1".
        huichengLayout.setVisibility(View.GONE);
        quchengText.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(df.parse(quStartSegments.depTime));
            String qu_week = WeekUtil.getWeekString(calendar);
            // The header reads month-day, weekday, then departure-arrival cities, separated by
            // full-width spaces. If depTime fails to parse, the exception is printed and the
            // header is left unchanged.
            quchengTimeAddress.setText(df3.format(df.parse(quStartSegments.depTime)) + "　" + qu_week + "　"
                    + quStartSegments.depCityZh + "-" + quEndSegments.arrCityZh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hint texts go into quchengViews before any segment row, so the rows follow the hints in
        // child order.
        if (entity.transferHint != null && !ListUtils.isEmpty(entity.transferHint.fromTransitVisa)) {
            for (String hintStr : entity.transferHint.fromTransitVisa) {
                TextView textView = new TextView(mActivity);
                textView.setText(hintStr);
                int padding = ScreenUtils.dpToPxInt(mActivity, 16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setPadding(0, padding, padding, padding);
                textView.setTextColor(0xFF626262);
                quchengViews.addView(textView);
            }
        }
        //起程数据
        size = entity.fromSegments.size();
        // Each segment gets its own freshly inflated row; the row's position and the total count
        // decide which parts initItem shows.
        for (int i = 0; i < size; i++) {
            View view = mInflater.inflate(R.layout.hangban_xq_item, null);
            FlightEntity.FromSegmentsEntity mEntity = entity.fromSegments.get(i);
            initItem(size, i, view, entity.fromFlightTime, mEntity, entity.fromFlightDay);
            quchengViews.addView(view);
        }

        if (jipiaoType.equals("1")) {
            huichengLayout.setVisibility(View.VISIBLE);

            quchengText.setVisibility(View.VISIBLE);
            if (entity.transferHint != null && !ListUtils.isEmpty(entity.transferHint.retTransitVisa)) {
                for (String hintStr : entity.transferHint.retTransitVisa) {
                    TextView textView = new TextView(mActivity);
                    textView.setText(hintStr);
                    int padding = ScreenUtils.dpToPxInt(mActivity, 16);
                    textView.setPadding(0, padding, padding, padding);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    textView.setTextColor(0xFF626262);
                    huichengViews.addView(textView);
                }
            }

            //回程数据
            if (entity.retSegments != null && entity.retSegments.size() > 0) {
                FlightEntity.FromSegmentsEntity huiStartSegments = entity.retSegments.get(0);
                FlightEntity.FromSegmentsEntity huiEndSegments = entity.retSegments.get(entity.retSegments.size() - 1);
                try {
                    calendar.setTime(df.parse(huiStartSegments.depTime));
                    String qu_week = WeekUtil.getWeekString(calendar);
                    huichengTimeAddress.setText(df3.format(df.parse(huiStartSegments.depTime)) + "　" + qu_week + "　"
                            + huiStartSegments.depCityZh + "-" + huiEndSegments.arrCityZh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                size = entity.retSegments.size();
                for (int i = 0; i < size; i++) {
                    View view = mInflater.inflate(R.layout.hangban_xq_item, null);
                    FlightEntity.FromSegmentsEntity mEntity = entity.retSegments.get(i);
                    initItem(size, i, view, entity.retFlightTime, mEntity, entity.retFlightDay);
                    huichengViews.addView(view);
                }
                // Highlight both airports when the return flight leaves from a different airport than the outbound arrives at
                TextView goEndJiChang = (TextView) quchengViews.getChildAt(quchengViews.getChildCount() - 1).findViewById(
                        R.id.endJiChang);
                // The first return row sits after the return hint texts, so its index equals their
                // count: with two hints it is child 2, and with none it is child 0.
                TextView returnStartJiChang = (TextView) huichengViews.getChildAt(
                        entity.transferHint != null && entity.transferHint.retTransitVisa != null ? entity.transferHint.retTransitVisa
                                .size() : 0).findViewById(R.id.startJiChang);
                // The whole airport text is compared, with code, name and terminal together, so a
                // terminal change alone also triggers the highlight.
                if (!goEndJiChang.getText().toString().equals(returnStartJiChang.getText().toString())) {
                    goEndJiChang.setTextColor(0xFFFEB503);
                    returnStartJiChang.setTextColor(0xFFFEB503);
                }
            }
        }
    }

    /**
     * Fills one segment row, row i of size rows. The first row hides the transfer header and
     * disables the start marker. Every later row shows the transfer city, stay time and any
     * per-segment hint. The last row shows the total flight time and the day offset, and disables
     * the end marker. For size 3, rows 1 and 2 carry transfer headers and only row 2 shows the
     * total time. A single segment hits both the first-row and last-row cases on the same row.
     */
    private void initItem(int size, int i, View view, String mFlightTime, FlightEntity.FromSegmentsEntity mEntity,
            int flightDay) {
        RelativeLayout zhuanTitleLayout = (RelativeLayout) view.findViewById(R.id.zhuanTitleLayout);
        TextView address = (TextView) view.findViewById(R.id.address);
        TextView zhuan = (TextView) view.findViewById(R.id.zhuan);
        TextView zhuanTime = (TextView) view.findViewById(R.id.zhuanTime);
        TextView fight_time = (TextView) view.findViewById(R.id.flight_time);
        TextView startTime = (TextView) view.findViewById(R.id.startTime);
        TextView endTime = (TextView) view.findViewById(R.id.endTime);
        ImageView startImg = (ImageView) view.findViewById(R.id.startImg);
        ImageView endImg = (ImageView) view.findViewById(R.id.endImg);
        TextView startJiChang = (TextView) view.findViewById(R.id.startJiChang);
        TextView endJiChang = (TextView) view.findViewById(R.id.endJiChang);
        TextView hangbanName = (TextView) view.findViewById(R.id.hangbanName);
        TextView hangbanNum = (TextView) view.findViewById(R.id.hangbanNum);
        TextView hangbanTime = (TextView) view.findViewById(R.id.hangbanTime);
        TextView hangbanType = (TextView) view.findViewById(R.id.hangbanType);
        TextView dayFlag = (TextView) view.findViewById(R.id.day_flag);
        // Both markers are enabled first, so a middle row keeps both enabled and only the end rows
        // switch one off.
        startImg.setEnabled(true);
        endImg.setEnabled(true);
        //中转
        if (i == 0) {
            zhuanTitleLayout.setVisibility(View.GONE);
            startImg.setEnabled(false);
        } else {
            zhuanTitleLayout.setVisibility(View.VISIBLE);
            address.setText(mEntity.depCityZh);
            zhuan.setText(R.string.zhuan);
            zhuanTime.setText(getString(R.string.stay) + mEntity.stayTime);
            if (!TextUtils.isEmpty(mEntity.stansferHint)) {
                TextView hint = (TextView) view.findViewById(R.id.textView106);
                hint.setText(mEntity.stansferHint);
            }
        }
        // For Chinese display, the airport name and terminal are joined directly; otherwise the
        // English name is used, with two spaces before the terminal.
        if (mApplication.isZh()) {
            startJiChang.setText(mEntity.depAirport + "  " + mEntity.depAirportZh + mEntity.terminal);
            endJiChang.setText(mEntity.arrAirport + "  " + mEntity.arrAirportZh + mEntity.arrTerminal);
        } else {
            startJiChang.setText(mEntity.depAirport + "  " + mEntity.depAirportEn + "  " + mEntity.terminal);
            endJiChang.setText(mEntity.arrAirport + "  " + mEntity.arrAirportEn + "  " + mEntity.arrTerminal);
        }
        hangbanName.setText(mEntity.carrierZh);
        hangbanNum.setText(mEntity.flightNumber);
        hangbanType.setText(mEntity.aircraftCodeZh);
        fight_time.setText(mEntity.segFlightTime);
        // The total time is set on every row, but only the last row makes it visible.
        hangbanTime.setText(getString(R.string.total_time) + " " + mFlightTime);
        if (i == size - 1) {
            hangbanTime.setVisibility(View.VISIBLE);
            // A nonzero day offset shows as "+", then the number, then the sky string, so
            // flightDay 1 gives "+1" followed by that text; zero hides the flag.
            if (flightDay != 0) {
                dayFlag.setText("+" + flightDay + getString(R.string.sky));
                dayFlag.setVisibility(View.VISIBLE);
            } else {
                dayFlag.setVisibility(View.GONE);
            }
            endImg.setEnabled(false);
        } else {
            dayFlag.setVisibility(View.GONE);
            hangbanTime.setVisibility(View.GONE);
        }
        // A ParseException leaves both times unset without stopping the rest of the row.
        try {
            startTime.setText(df1.format(df.parse(mEntity.depTime)));
            endTime.setText(df1.format(df.parse(mEntity.arrTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        if (cancel == view) {
            finish();
        }
    }
}
