/*
 * Lists coupons, one recycled row per entry, styling each row by whether it is still usable, its
 * coupon type and whether it is the selected row. A coupon counts as usable when its expiry time,
 * parsed with the shared date format, lies after the time captured when the adapter was built and
 * its status is "0". The caller sets selectPosition to mark one usable row with a use sign.
 */
package com.braredex.flight.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.model.bean.DaiJinQuan;
import com.braredex.flight.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

public class DaiJinQuanAdapter extends BaseAdapter {
    public List<DaiJinQuan.DataEntity> mList = new LinkedList<>();
    /**
     * -1 marks no selection; it is compared with row positions in getView, so a change shows only
     * after the list redraws.
     */
    public int selectPosition = -1;

    public Context mContext;

    public LayoutInflater mInflater;

    public Resources mResources;
    private final SimpleDateFormat format;
    /**
     * Captured once, so every row is judged against the same moment: a coupon expiring while this
     * adapter is in use keeps its usable styling.
     */
    private final long currentTime;

    public DaiJinQuanAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentTime = System.currentTimeMillis();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DaiJinQuan.DataEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.djq_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DaiJinQuan.DataEntity mdata = getItem(position);
        holder.title.setText(mdata.title);
        // Without a name the row's name text is cleared.
        if(!StringUtils.isKong(mdata.name)){
            holder.name.setText(mdata.name);
        } else {
            holder.name.setText("");
        }
        // If parsing fails, date stays 0, which is never later than currentTime, so the row takes
        // the expired styling.
        long date = 0;
        try {
            date = format.parse(mdata.expiredate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the text before the first space, the day part of the expiry, is shown, followed by
        // a full-width space and the overdue label.
        holder.time.setText(mdata.expiredate.split(" ")[0] + "　" + mResources.getString(R.string.overdue));
        holder.des.setText(mResources.getString(R.string.nomenclature) + mdata.title);
        holder.price.setText(mdata.price);
        // Usable coupons are colored by coupontype: 4 gives blue, 9 yellow and any other value
        // red, each with its own use icon for the selected row.
        if (date > currentTime && mdata.status.equals("0")) {
            if (mdata.coupontype.equals("4")) {
                holder.djqLayout.setBackgroundResource(R.drawable.djq_blue_selector);
                holder.tagBg.setBackgroundResource(R.drawable.djq_blue_bg);
                holder.tagBgSign.setBackgroundResource(R.drawable.djq_blue_pic);
                // Every branch sets the use sign's visibility, so a recycled row never keeps the
                // sign of an earlier coupon.
                if (selectPosition == position) {
                    holder.useSign.setVisibility(View.VISIBLE);
                    holder.useSign.setBackgroundResource(R.drawable.use_jipiao_coupon_icon);
                } else {
                    holder.useSign.setVisibility(View.GONE);
                }
            } else if (mdata.coupontype.equals("9")) {
                holder.djqLayout.setBackgroundResource(R.drawable.djq_yellow_selector);
                holder.tagBg.setBackgroundResource(R.drawable.djq_yellow_bg);
                holder.tagBgSign.setBackgroundResource(R.drawable.djq_yellow_pic);
                if (selectPosition == position) {
                    holder.useSign.setVisibility(View.VISIBLE);
                    holder.useSign.setBackgroundResource(R.drawable.use_jipiao_common_icon);
                } else {
                    holder.useSign.setVisibility(View.GONE);
                }
            } else {
                holder.djqLayout.setBackgroundResource(R.drawable.djq_red_selector);
                holder.tagBg.setBackgroundResource(R.drawable.djq_red_bg);
                holder.tagBgSign.setBackgroundResource(R.drawable.djq_red_pic);
                if (selectPosition == position) {
                    holder.useSign.setVisibility(View.VISIBLE);
                    holder.useSign.setBackgroundResource(R.drawable.use_house_coupon_icon);
                } else {
                    holder.useSign.setVisibility(View.GONE);
                }
            }
        } else {
            // Expired coupons and those whose status is not "0" get the over resources and never
            // show the use sign, even when selected.
            holder.djqLayout.setBackgroundResource(R.drawable.djq_over_selector);
            holder.tagBg.setBackgroundResource(R.drawable.djq_over_bg);
            holder.tagBgSign.setBackgroundResource(R.drawable.djq_over_pic);
            holder.useSign.setVisibility(View.GONE);

        }

        return convertView;
    }

    /**
     * Fields are filled by the generated ViewBinder when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tagBg)
        ImageView tagBg;
        @Bind(R.id.use_sign)
        ImageView useSign;
        @Bind(R.id.tagBgSign)
        ImageView tagBgSign;
        @Bind(R.id.priceSign)
        TextView priceSign;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.des)
        TextView des;
        @Bind(R.id.djqLayout)
        LinearLayout djqLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
