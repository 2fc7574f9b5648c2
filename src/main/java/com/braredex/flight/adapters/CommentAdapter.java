/*
 * Lists user comments, inflating one row per comment and reusing recycled rows through a holder
 * kept in the row's tag. Each row shows the commenter's name, time, star rating, text and avatar.
 */
package com.braredex.flight.adapters;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braredex.flight.R;
import com.braredex.flight.model.bean.Comment;
import com.braredex.flight.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    public LayoutInflater mInflater;
    /**
     * Raw list read by getView, which casts every item to Comment, so any other type added here
     * fails when its row is drawn.
     */
    public List mList = new ArrayList();
    public boolean isEnd = false;
    public Activity mActivity;

    public CommentAdapter(Activity mActivity) {
        super();
        this.mActivity = mActivity;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when the list offers none to recycle; the holder stored in the
        // tag then spares repeated view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.comment_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Comment mItem = (Comment) getItem(position);
        holder.name.setText(mItem.username);
        holder.time.setText(mItem.inserttime);
        holder.ratingBar2.setRating(Float.valueOf(mItem.star));
        holder.content.setText(mItem.comments);
        // The server may send the text "null" for a missing avatar, so it is skipped like an empty
        // one. A recycled row then has its previous avatar cleared.
        if (!TextUtils.isEmpty(mItem.profileimgurl) && !mItem.profileimgurl.equals("null")) {
            holder.icon.setImageURI(Uri.parse(mItem.profileimgurl));
        } else {
            holder.icon.setImageURI((Uri) null);
        }
        return convertView;
    }

    /**
     * Looks up the row's five child views once, keeping the row itself as root.
     */
    public class ViewHolder {
        public final MySimpleDraweeView icon;
        public final TextView name;
        public final RatingBar ratingBar2;
        public final TextView time;
        public final TextView content;
        public final View root;

        public ViewHolder(View view) {
            icon = (MySimpleDraweeView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
            ratingBar2 = (RatingBar) view.findViewById(R.id.ratingBar2);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
            root = view;
        }
    }
}
