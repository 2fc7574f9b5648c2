/*
 * Lists the room types of a house for sale, each with a Glide-loaded picture, a "type size㎡" label
 * and a price whose number is enlarged. setRoomTypes copies entries into the adapter's own list
 * and refreshes it. onBindViewHolder hands off to bindRoomType. Tapping a row builds an
 * "image&title&price" string for every room type and opens ScanPicBoard at the tapped index, so
 * the viewer can page through all of them.
 */
package com.braredex.flight.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welrofen.network.R;
import com.braredex.flight.data.SellHouseDetailResult;
import com.braredex.flight.ui.view.ScanPicBoard;
import com.braredex.flight.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SellRoomTypeAdapter extends RecyclerView.Adapter<SellRoomTypeAdapter.ViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * The same list instance is kept for the adapter's life; setRoomTypes replaces only its
     * contents.
     */
    List<SellHouseDetailResult.RoomTypeEntity> roomTypes;

    public SellRoomTypeAdapter(Activity activity){
        roomTypes = new ArrayList<>();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public SellRoomTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_sell_room_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final SellRoomTypeAdapter.ViewHolder holder, final int position) {
        bindRoomType(holder, position);
    }

    public void bindRoomType(final SellRoomTypeAdapter.ViewHolder holder, final int position) {
        final SellHouseDetailResult.RoomTypeEntity roomTypeResult = roomTypes.get(position);
        // asBitmap loads the picture as a single still bitmap into mRoomPic.
        Glide.with(activity).load(roomTypeResult.roomImg).asBitmap().into(holder.mRoomPic);
        holder.mRoomType.setText(roomTypeResult.house_type+" "+roomTypeResult.size+"㎡");

        SpannableStringBuilder richText = new SpannableStringBuilder();
        richText.append("¥");
        richText.append(String.valueOf(roomTypeResult.price));
        richText.append("/万");
        // The span covers characters 1 up to the length of the price plus 1, which is exactly the
        // digits after "¥". The size is 20 dip because the flag is true. For example, price 350
        // gives "¥350/万", and the span [1,4) enlarges "350".
        richText.setSpan(new AbsoluteSizeSpan(20,true),1,String.valueOf(roomTypeResult.price).length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mRoomPrice.setText(richText);

        holder.mRoomTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<String>();
                // The list is read when the row is tapped, not when it is bound, so it reflects
                // the latest setRoomTypes.
                for (SellHouseDetailResult.RoomTypeEntity roomtype:roomTypes){
                    // The strings use the same image, title and price values as the row itself,
                    // separated by '&'.
                    urls.add(roomtype.roomImg + "&" + roomtype.house_type + " " + roomtype.size + "㎡&" + "¥" + roomtype.price + "/万");
                }
                // position is captured at bind time. It stays correct because setRoomTypes rebinds
                // every row through notifyDataSetChanged.
                new ScanPicBoard(activity, urls, position).show();
            }
        });
    }

    /**
     * A null argument makes addAll throw, but only after the existing list has been cleared.
     */
    public void setRoomTypes(List<SellHouseDetailResult.RoomTypeEntity> roomTypes){
        this.roomTypes.clear();
        this.roomTypes.addAll(roomTypes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.getSize(roomTypes);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_pic)
        ImageView mRoomPic;
        @BindView(R.id.room_price)
        TextView mRoomPrice;
        @BindView(R.id.room_type)
        TextView mRoomType;
        @BindView(R.id.room_type_layout)
        RelativeLayout mRoomTypeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
