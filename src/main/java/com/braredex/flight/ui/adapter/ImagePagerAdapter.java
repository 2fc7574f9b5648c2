/*
 * Pages through a list of image URLs, loading each into a recycled item view with Glide and
 * opening a ScanPicBoard viewer on tap. Because it extends RecyclingPagerAdapter, createItemView
 * may receive a parked view, whose ItemHolder is recovered from the view tag. setInfinite(true)
 * makes the page count Integer.MAX_VALUE, and getRealPosition wraps positions back into the list.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt on a data change.
 */
package com.braredex.flight.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.ScanPicBoard;
import com.braredex.flight.util.ListUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private List<String> imageUrls = new LinkedList<>();

    private boolean pending = false;
    private int count;
    private boolean infinite;
    private Activity activity;

    /**
     * paths must not be null, since paths.size() is read below. An empty list leaves imageUrls as
     * the initial empty LinkedList.
     */
    public ImagePagerAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        if (!ListUtils.isEmpty(paths)) {
            imageUrls = paths;
        }
        // count is fixed here and drives only the position wrapping. getCount reads
        // imageUrls.size() instead.
        this.count = paths.size();
        this.infinite = false;
    }

    private int getRealPosition(int position) {
        // For example, with count 3, position 7 maps to 1. A count of 0 makes the modulo throw
        // ArithmeticException.
        return position % count;
    }




    @Override
    public View createItemView(final int position, View convertView, ViewGroup container) {
        final ItemHolder holder;
        // A null convertView means no parked view was available, so a row is inflated and its two
        // child lookups are cached in the tag.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_and_video_layout,  null);
            holder.image = (ImageView) convertView.findViewById(R.id.videoBg);
            holder.playButton = (ImageView) convertView.findViewById(R.id.videoBtn);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();

        }

        int pos = getRealPosition(position);
        String url = imageUrls.get(pos);
        holder.playButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Memory and disk caching are both turned off, so every bind fetches the URL again and
        // shows loading4 until the image arrives.
        Glide
                .with(activity)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.loading4)
                .centerCrop()
                .dontAnimate()
                .into(holder.image);
            // The play button is hidden for every page, so items display only as images.
            holder.playButton.setVisibility(View.GONE);


        // The listener is replaced on each bind so that it captures the position this view now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < ListUtils.getSize(imageUrls); i++) {
                    // Each URL gets "& " appended twice. This gives the same ampersand-separated
                    // shape that SellRoomTypeAdapter builds as image&title&price, with the title
                    // and price parts left blank.
                    urls.add(imageUrls.get(i)+"& "+"& ");
                }
                // The viewer opens at the wrapped index, so in infinite mode it starts on the
                // image that was actually tapped.
                ScanPicBoard scanPicBoard = new ScanPicBoard(activity, urls, getRealPosition(position));
                scanPicBoard.show();
            }
        });
        return convertView;
    }

    private class ItemHolder {
        public ImageView image;
        public ImageView playButton;

    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public ImagePagerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    @Override
    public int getCount() {
        // In infinite mode the pager reports Integer.MAX_VALUE pages, and every position is folded
        // back by getRealPosition.
        return infinite ? Integer.MAX_VALUE : imageUrls.size();
    }

    public int getItemPosition(Object object)   {
        // POSITION_NONE tells ViewPager that every existing page is stale, so all of them are
        // destroyed and re-created after notifyDataSetChanged.
        return POSITION_NONE;
    }


}
