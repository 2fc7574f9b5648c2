/*
 * Builds the flight detail card for a FlightData.ListBean, with an outbound block and, when return
 * segments exist, a return block, each listing one row per flight segment. createDetailView
 * inflates the card, binds it through ViewHolder, writes each title and duration, then calls
 * addSegmentViews for each direction. addSegmentViews inflates a row per segment, binds it through
 * ViewHolder1 and appends it to the given container. Segment times are strings in the pattern
 * yyyy-MM-dd HH:mm:ss, and neighbouring segments are compared to show layovers.
 */
package com.braredex.flight.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrofen.network.R;
import com.braredex.flight.data.FlightData;

import java.util.Date;
import java.util.List;

public class FlightDetailAddPassUtil {

    /**
     * 创建航班详情布局
     */
    public static View createDetailView(Activity mActivity, FlightData.ListBean data) {
        // Inflated with no parent, so the caller must attach the returned view to its own layout.
        View view = View.inflate(mActivity, R.layout.item_flight_detail_view, null);
        ViewHolder holder = new ViewHolder(view);
        // The first outbound segment supplies the date and departure city. fromSegments must hold
        // at least one element, or this get throws.
        FlightData.ListBean.SegmentsBean bean = data.fromSegments.get(0);
        Date date = DateUtils.parseDate(bean.depTime, "yyyy-MM-dd HH:mm:ss");

        // The title is month-day, weekday name and route, and the route ends at the last segment's
        // arrival city. For segments A to B and B to C it reads A－C, leaving out the stop at B.
        holder.goFlightTitle.setText(DateUtils.formatDate(date, "MM-dd") + " "
                + mActivity.getString(WeekdayUtils.getWeekDayResId(date.getTime())) + " "
                + bean.depCityZh + "－" + data.fromSegments.get(data.fromSegments.size() - 1).arrCityZh);
        holder.goFlightTime.setText(data.fromFlightTime);
        addSegmentViews(mActivity, holder.goFlightInfo1, data.fromSegments);

        //单程
        if (ListUtils.isEmpty(data.retSegments)) {
            // One-way: the title gets no direction icon and the return block is removed from
            // layout.
            holder.goFlightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.layoutReturn.setVisibility(View.GONE);
        } else {
            //往返 返程
            FlightData.ListBean.SegmentsBean bean1 = data.retSegments.get(0);
            holder.layoutReturn.setVisibility(View.VISIBLE);
            // Round trip: a left-side go icon sets the outbound title apart from the return block.
            holder.goFlightTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go, 0, 0, 0);
            Date date1 = DateUtils.parseDate(bean1.depTime, "yyyy-MM-dd HH:mm:ss");
            holder.returnFlightTitle.setText(DateUtils.formatDate(date1, "MM-dd") + " "
                    + mActivity.getString(WeekdayUtils.getWeekDayResId(date1.getTime())) + " "
                    + bean1.depCityZh + "－" + data.retSegments.get(data.retSegments.size() - 1).arrCityZh);
            holder.returnFlightTime.setText(data.retFlightTime);
            addSegmentViews(mActivity, holder.returnFlightInfo1, data.retSegments);
        }
        return view;
    }

    /**
     * 单向行程的航班详情数据
     */
    public static void addSegmentViews(Activity mActivity, ViewGroup container,
                                       List<FlightData.ListBean.SegmentsBean> list) {
        // Appends one row per segment without clearing container, so calling twice on the same
        // container duplicates the rows.
        for (int i = 0; i < ListUtils.size(list); i++) {
            View view = View.inflate(mActivity, R.layout.item_flight_detail_layout, null);
            ViewHolder1 holder = new ViewHolder1(view);
            FlightData.ListBean.SegmentsBean bean = list.get(i);
            // Only a full 19-character timestamp is sliced. Characters 11 to 15 are the HH:mm
            // part, so a value ending in 08:30:00 shows 08:30, and any other length leaves the
            // layout's default text.
            if (bean.depTime != null && bean.depTime.length() == 19) {
                holder.startTime.setText(bean.depTime.substring(11, 16));
            }
            if (bean.arrTime != null && bean.arrTime.length() == 19) {
                holder.arriveTime.setText(bean.arrTime.substring(11, 16));
            }
            // Null terminals are replaced on the bean itself, so the caller's data changes too.
            // Without this, String.format would print the word null after the airport name.
            if (bean.terminal == null) {
                bean.terminal = "";
            }
            if (bean.arrTerminal == null) {
                bean.arrTerminal = "";
            }
            holder.startAirport.setText(String.format("%s%s", bean.depAirportZh, bean.terminal));
            holder.arriveAirport.setText(String.format("%s%s", bean.arrAirportZh, bean.arrTerminal));
            // A non-empty stopCities marks a stopover. It selects the stop icon and shows the stop
            // hint with the city list; otherwise the hint is hidden.
            boolean isStop = !TextUtils.isEmpty(bean.stopCities);
            holder.ivStop.setImageResource(isStop ? R.drawable.ic_flight_stop : R.drawable.ic_flight_without_stop);
            holder.tvStopInfo.setVisibility(isStop ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(bean.stopCities)) {
                holder.tvStopInfo.setText(isStop ? mActivity.getString(R.string.stop_hint, bean.stopCities) : "");
            } else {
                holder.tvStopInfo.setVisibility(View.GONE);
            }
            //出发与到达相差的天数
            int exDay = DateUtils.getDaysBetween(DateUtils.parseDate(bean.depTime, "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.parseDate(bean.arrTime, "yyyy-MM-dd HH:mm:ss"));
            // A non-zero day difference shows as a plus-prefixed count, so 1 becomes +1 inside the
            // ex_day string. Zero hides the label.
            if (exDay == 0) {
                holder.addDay.setVisibility(View.GONE);
            } else {
                holder.addDay.setVisibility(View.VISIBLE);
                holder.addDay.setText(mActivity.getString(R.string.ex_day, "+" + exDay));
            }
            // Every segment but the last is followed by a transfer. Its arrival text shrinks to
            // 14sp, and the transfer row shows the arrival city and the gap until the next segment
            // departs: arriving 10:00 and leaving 12:30 passes 9,000,000 ms to formatDuration.
            if (i < list.size() - 1) {
                holder.arriveTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.arriveAirport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.layoutTransfer.setVisibility(View.VISIBLE);
                holder.ivTransfer.setVisibility(View.VISIBLE);
                holder.tvTransferInfo.setText(mActivity.getString(R.string.transfer_hint,
                        bean.arrCityZh,
                        DateUtils.formatDuration(DateUtils.parseDate(list.get(i + 1).depTime, "yyyy-MM-dd HH:mm:ss").getTime()
                                - DateUtils.parseDate(bean.arrTime, "yyyy-MM-dd HH:mm:ss").getTime())));
            } else {
                holder.layoutTransfer.setVisibility(View.GONE);
                holder.ivTransfer.setVisibility(View.GONE);
            }
            // Later departures are inner stops, so only the journey's first departure and last
            // arrival keep the row's default text size.
            if (i != 0) {
                holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.startAirport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            holder.flightCompany.setText(bean.carrierZh);
            holder.flightNum.setText(bean.flightNumber);
            holder.flightModel.setText(bean.aircraftCodeZh);
            container.addView(view);
        }
    }


    /**
     * Header holder for item_flight_detail_view. The fields stay non-private because the binding
     * class in this package assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.go_flight_title)
        TextView goFlightTitle;//去程信息
        @BindView(R.id.go_flight_time)
        TextView goFlightTime;//飞行时间
        @BindView(R.id.go_flight_info1)
        LinearLayout goFlightInfo1;
        @BindView(R.id.layout_go)
        RelativeLayout layoutGo;
        @BindView(R.id.return_flight_title)
        TextView returnFlightTitle;//返程信息
        @BindView(R.id.return_flight_time)
        TextView returnFlightTime;//飞行时间
        @BindView(R.id.return_flight_info1)
        LinearLayout returnFlightInfo1;
        @BindView(R.id.layout_return)
        RelativeLayout layoutReturn;

        /**
         * Binding throws if any annotated view is missing from the inflated layout. The returned
         * Unbinder is not kept.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for one segment in item_flight_detail_layout, bound the same way as ViewHolder.
     */
    static class ViewHolder1 {
        @BindView(R.id.start_time)
        TextView startTime;//出发时间
        @BindView(R.id.start_airport)
        TextView startAirport;//出发航站楼
        @BindView(R.id.iv_stop)
        ImageView ivStop;
        @BindView(R.id.add_day)
        TextView addDay;//+1天
        @BindView(R.id.tv_stop_info)
        TextView tvStopInfo;//经停
        @BindView(R.id.arrive_time)
        TextView arriveTime;//到达时间
        @BindView(R.id.arrive_airport)
        TextView arriveAirport;//到达机场
        @BindView(R.id.iv_transfer)
        ImageView ivTransfer;
        @BindView(R.id.tv_transfer_info)
        TextView tvTransferInfo;//中转信息
        @BindView(R.id.layout_transfer)
        LinearLayout layoutTransfer;
        @BindView(R.id.flight_company)
        TextView flightCompany;//航空公司
        @BindView(R.id.flight_num)
        TextView flightNum;//航班号
        @BindView(R.id.flight_model)
        TextView flightModel;//机型

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
