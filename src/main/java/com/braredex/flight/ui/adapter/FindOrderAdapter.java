/*
 * Shows a list of OrderBusinessResult entries as tappable order cards in a RecyclerView. setOrders
 * copies entries into the adapter's own list and refreshes it. onCreateViewHolder inflates
 * view_order_item, and onBindViewHolder hands off to bindOrder. bindOrder fills the text, picks a
 * rent suffix from lease_unit and icons from sex, and sets a tap to open
 * RentApartmentDetailActivity. One context serves both for inflating rows and for starting that
 * activity.
 */
package com.braredex.flight.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrofen.network.R;
import com.braredex.flight.data.OrderBusinessResult;
import com.braredex.flight.ui.activity.RentApartmentDetailActivity;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

public class FindOrderAdapter extends RecyclerView.Adapter<FindOrderAdapter.ViewHolder> {
    private final Context context;
    /**
     * The same list instance lives for the adapter's whole life; setOrders only changes its
     * contents.
     */
    List<OrderBusinessResult> orders;
    private final LayoutInflater inflater;

    public FindOrderAdapter(Context context){
        orders = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FindOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final FindOrderAdapter.ViewHolder holder, final int position) {
        bindOrder(holder, position);
    }

    /**
     * position must be a valid index into orders, because get throws otherwise.
     */
    public void bindOrder(final ViewHolder holder, final int position) {
        final OrderBusinessResult order = orders.get(position);
        holder.mFindName.setText(order.username);
        holder.mFindSchool.setText(order.school_name);
        holder.mFindRoomType.setText("房型:"+order.house_layout);
        holder.mFindRoomDate.setText("租期:"+order.checkin_date+"至"+order.checkout_date);
        // lease_unit codes "1" to "4" select the per-day, per-week, per-month and per-year suffix.
        // Any other value, including null, sets no price text at all.
        if ("1".equals(order.lease_unit)) {//日
            holder.mFindRoomPrice.setText("租金:"+order.sign+" "+order.rent+"/日");
        }else if("2".equals(order.lease_unit)){//周
            holder.mFindRoomPrice.setText("租金:"+order.sign+" "+order.rent+"/周");
        }else if("3".equals(order.lease_unit)){//月
            holder.mFindRoomPrice.setText("租金:"+order.sign+" "+order.rent+"/月");
        }else if("4".equals(order.lease_unit)){//年
            holder.mFindRoomPrice.setText("租金:"+order.sign+" "+order.rent+"/年");
        }

        // The first character of Md5Utils.md5(username) picks one of three avatar variants for the
        // "1" and "2" sex codes. For example, '7' gives variant 2, 'c' gives variant 3, and a
        // character in none of the listed sets falls to the final else, which is variant 1.
        String id = Md5Utils.md5(order.username).substring(0,1);
        // Codes "0" and "3" hide the sex badge and show the alien icon. Codes "1" and "2" show a
        // badge and a gendered avatar. Any other value changes neither icon.
        if ("0".equals(order.sex)) {//外星人
            holder.mFindSexIcon.setVisibility(View.GONE);
            holder.mFindOrderIcon.setImageResource(R.drawable.ic_alien);
        }else if("1".equals(order.sex)){//男
            holder.mFindSexIcon.setVisibility(View.VISIBLE);
            holder.mFindSexIcon.setImageResource(R.drawable.icon_man);
            if ("1".equals(id) || "2".equals(id) || "3".equals(id) || "4".equals(id) || "5".equals(id)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_man_order1);
            }else if("6".equals(id) || "7".equals(id) || "8".equals(id) || "9".equals(id) || "a".equals(id)){
                holder.mFindOrderIcon.setImageResource(R.drawable.find_man_order2);
            }else if("b".equals(id) || "c".equals(id) || "d".equals(id) || "e".equals(id) || "f".equals(id)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_man_order3);
            }else{
                holder.mFindOrderIcon.setImageResource(R.drawable.find_man_order1);
            }
        }else if("2".equals(order.sex)){//女
            holder.mFindSexIcon.setVisibility(View.VISIBLE);
            holder.mFindSexIcon.setImageResource(R.drawable.icon_woman);
            if ("1".equals(id) || "2".equals(id) || "3".equals(id) || "4".equals(id) || "5".equals(id)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order1);
            }else if("6".equals(id) || "7".equals(id) || "8".equals(id) || "9".equals(id) || "a".equals(id)){
                holder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order2);
            }else if("b".equals(id) || "c".equals(id) || "d".equals(id) || "e".equals(id) || "f".equals(id)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order3);
            }else{
                holder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order1);
            }
        }else if("3".equals(order.sex)){//外星人
            holder.mFindSexIcon.setVisibility(View.GONE);
            holder.mFindOrderIcon.setImageResource(R.drawable.ic_alien);
        }

        // A new listener is attached on every bind and captures this row's final order, so a
        // recycled holder always opens the item it currently shows.
        holder.mFindOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(RentApartmentDetailActivity.newIntent(context, order.house_id,order.flight_school_id));
            }
        });
    }

    /**
     * clear followed by addAll copies the entries, so later edits to the caller's list stay hidden
     * until the next call. A null argument makes addAll throw after the list has already been
     * emptied.
     */
    public void setOrders(List<OrderBusinessResult> orders){
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.getSize(orders);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_order_icon)
        ImageView mFindOrderIcon;
        @BindView(R.id.find_name)
        TextView mFindName;
        @BindView(R.id.find_school)
        TextView mFindSchool;
        @BindView(R.id.find_sex_icon)
        ImageView mFindSexIcon;
        @BindView(R.id.find_room_type)
        TextView mFindRoomType;
        @BindView(R.id.find_room_date)
        TextView mFindRoomDate;
        @BindView(R.id.find_room_price)
        TextView mFindRoomPrice;
        @BindView(R.id.find_room)
        TextView mFindRoom;
        @BindView(R.id.find_order)
        LinearLayout mFindOrder;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
