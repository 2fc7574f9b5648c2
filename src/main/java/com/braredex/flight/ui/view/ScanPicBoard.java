/*
 * Builds a full-screen dialog in code: a black frame holding a ViewPager, a counter at the top and
 * a title and price caption at the bottom. The constructor splits every entry into three fields
 * before the adapter is set, so the adapter and showCaption read the same entries list by page
 * index. Page changes refresh the caption through onPageSelected. The clamped starting page is
 * captioned directly, so the first caption appears even when no page change is reported.
 */
package com.braredex.flight.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer. Each entry is "imageUrl&title&price"; title and price may be blank.
 * Pages swipe left and right, the counter shows "current/total", and a tap on a picture closes it.
 */
public class ScanPicBoard extends Dialog {

    private final Activity activity;
    private final List<String[]> entries = new ArrayList<>();
    private final TextView counter;
    private final TextView title;
    private final TextView price;

    public ScanPicBoard(Activity activity, ArrayList<String> urls, int position) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        // A null list leaves entries empty; the pager then has no pages, and showCaption clears
        // the counter and hides both caption lines.
        if (urls != null) {
            for (String url : urls) {
                // A null entry becomes three blank fields, so it still takes a page, which loads
                // no image.
                entries.add(split(url));
            }
        }

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        counter = newText(16);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = dp(16);
        root.addView(counter, counterParams);

        LinearLayout caption = new LinearLayout(activity);
        caption.setOrientation(LinearLayout.VERTICAL);
        caption.setPadding(dp(16), dp(16), dp(16), dp(24));
        title = newText(16);
        price = newText(14);
        caption.addView(title);
        caption.addView(price);
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(root);

        pager.setAdapter(new PicAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
        // Clamps the requested page into range: with 3 entries, position 5 gives 2 and -1 gives 0;
        // an empty list gives 0.
        int start = entries.isEmpty() ? 0 : Math.max(0, Math.min(position, entries.size() - 1));
        // False jumps straight to the page without the scroll animation.
        pager.setCurrentItem(start, false);
        showCaption(start);
    }

    private static String[] split(String entry) {
        // The limit of -1 keeps trailing empty fields, so "a.jpg&Room&" gives "a.jpg", "Room" and
        // "". Fields past the third are dropped, and a missing field stays "", so "a.jpg" alone
        // gives "a.jpg", "" and "".
        String[] parts = (entry == null ? "" : entry).split("&", -1);
        String[] fields = new String[]{"", "", ""};
        for (int i = 0; i < parts.length && i < fields.length; i++) {
            fields[i] = parts[i].trim();
        }
        return fields;
    }

    /**
     * Expects a valid index whenever entries is not empty; the clamped start and the pager's own
     * page numbers both satisfy that.
     */
    private void showCaption(int position) {
        if (entries.isEmpty()) {
            counter.setText("");
            title.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            return;
        }
        String[] entry = entries.get(position);
        // Counts from one: page index 0 of 4 entries shows "1/4".
        counter.setText((position + 1) + "/" + entries.size());
        title.setText(entry[1]);
        // A blank field is GONE rather than empty text, so it takes no room in the caption.
        title.setVisibility(TextUtils.isEmpty(entry[1]) ? View.GONE : View.VISIBLE);
        price.setText(entry[2]);
        price.setVisibility(TextUtils.isEmpty(entry[2]) ? View.GONE : View.VISIBLE);
    }

    private TextView newText(int sp) {
        TextView textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        // Sizes are in sp, so the text follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating: 16 at density 2.75 gives 44.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView that instantiateItem returns, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Any tap on a picture closes the whole dialog.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            String url = entries.get(position)[0];
            // A blank URL leaves the page as an empty ImageView on the black background, with no
            // load started.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(activity).load(url).into(image);
            }
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager drops are removed from the container.
            container.removeView((View) object);
        }
    }
}
