/*
 * Feeds a pager of advertisement images, building one clickable image view per ad entry. The list
 * and its size come from the constructor, and getCount and getPosition both read the loop flag.
 * When looping is on with more than one ad, the pager sees a huge count and each position is
 * folded back into the list by modulo. A click logs a statistics event, then either opens a built
 * web address in an outside viewer or opens ADDetailActivity with the ad's link, title and remark.
 */
package com.braredex.flight.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braredex.flight.R;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.activitys.ADDetailActivity;
import com.braredex.flight.model.FlightMainAd;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.ObjectUtils;
import com.braredex.flight.utils.StatisticsManager;
import com.braredex.flight.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class AdViewPagerAdapter extends RecyclingPagerAdapter {

    private Activity mContext;
    private  List<FlightMainAd.DataEntity> imageIdList = new ArrayList<>();
    /**
     * Taken once from the list at construction; later changes to the list do not update it.
     */
    private int size;
    private boolean isInfiniteLoop;

    public AdViewPagerAdapter(Activity context, List<FlightMainAd.DataEntity> imageIdList) {
        this.mContext = context;
        this.imageIdList = imageIdList;
        this.size = ListUtils.getSize(imageIdList);
        isInfiniteLoop = false;
    }

    /**
     * Reports Integer.MAX_VALUE only when looping is on and there are at least two ads, so a
     * single ad never scrolls onto copies of itself.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop && size > 1 ? Integer.MAX_VALUE : size;
    }

    /**
     * Maps an adapter position to an index in the list.
     */
    private int getPosition(int position) {
        // When looping, folds the large pager position back into the list: with 3 ads, position 7
        // gives 7 % 3 = 1, the second ad.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        MySimpleDraweeView imageView = new MySimpleDraweeView(mContext);
        final FlightMainAd.DataEntity dataEntity = imageIdList.get(getPosition(position));
        // With an empty picture address the view is left with neither an image nor a placeholder.
        if (!TextUtils.isEmpty(dataEntity.adpicture)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(dataEntity.adpicture);
            imageView.getHierarchy().setPlaceholderImage(R.drawable.image_default);
        }
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                StatisticsManager.onEvent(mContext, "adListItemClick", "");
                // Link type 1 appends the ad link as a house id to a web page whose path depends
                // on housetype; types 1 and 2 share one path.
                if (ObjectUtils.isEquals(dataEntity.linktype, "1")) {
                    StringBuilder stringBuilder= new StringBuilder();
                    if(ObjectUtils.isEquals(dataEntity.housetype,"1")){
                        stringBuilder.append("http://www.rentals.example/houses/detail-house?hid=").append(dataEntity.adlink);
                    }else if(ObjectUtils.isEquals(dataEntity.housetype,"2")){
                        stringBuilder.append("http://www.rentals.example/houses/detail-house?hid=").append(dataEntity.adlink);
                    }else if(ObjectUtils.isEquals(dataEntity.housetype,"3")){
                        stringBuilder.append("http://www.rentals.example/houses/detail-apartment?hid=").append(dataEntity.adlink);
                    }else if(ObjectUtils.isEquals(dataEntity.housetype,"4")){
                        stringBuilder.append("http://www.rentals.example/houses/detail-new?hid=").append(dataEntity.adlink);
                    }
                    // Starting an outside viewer can fail when no app handles the address, so the
                    // error is printed instead of escaping the click handler.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(stringBuilder.toString()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ObjectUtils.isEquals(dataEntity.linktype, "2")) {
                    // Link type 2 opens the in-app detail page only when the link passes the
                    // application's URL check; other link types just log the event.
                    if (ZZApplication.getInstance().IsUrl(dataEntity.adlink)) {
                        Intent mIntent = new Intent(mContext, ADDetailActivity.class);
                        mIntent.putExtra("adlink", dataEntity.adlink);
                        mIntent.putExtra("title", dataEntity.title);
                        mIntent.putExtra("remark", dataEntity.remark);
                        mContext.startActivity(mIntent);
                    }

                }
            }
        });
        return imageView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public AdViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
