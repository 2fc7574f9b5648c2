/*
 * Shows a list of balance detail entries fetched from the server. initView binds the views and
 * attaches an adapter whose list starts empty. firstRequest posts to the balance detail endpoint.
 * On code 0 the adapter's list is replaced with the returned entries and showData gets the row
 * count. Transport errors call showNetError with the request state. Each row shows the entry type,
 * update time and amount. The amount uses a highlight color when the type matches one string
 * resource and black otherwise.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.YuEXQResult;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YuEXqActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.listView1)
    ListView listView1;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Created in initView; the response handler writes its list directly, so it must exist before
     * any response arrives.
     */
    private MyAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_yue_xq);

        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_YuEXqActivity);
    }

    @Override
    public void initView() {
        // bind looks views up by id, so the content view has to be set before this runs.
        ButterKnife.bind(this);

        listView1 = (ListView) findViewById(R.id.listView1);
        mAdapter = new MyAdapter(mActivity);
        listView1.setAdapter(mAdapter);

    }

    @Override
    public void firstRequest(final int mState) {

        // The map stays empty; the request carries no parameters.
        Map<String, String> params = new HashMap<String, String>();

        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                + "/wechatapp/Wallet/balanceDetail", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        try {
                            YuEXQResult mResult = new Gson().fromJson(response.toString(), YuEXQResult.class);

                            if (mResult.code == 0) {

                                // The returned list replaces the old one outright; earlier rows
                                // are not merged or kept.
                                mAdapter.mList = mResult.data;
                                mAdapter.notifyDataSetChanged();

                                // A zero count is passed through as well, when the server returns
                                // no entries.
                                showData(mAdapter.getCount());

                            } else {
                                // A nonzero code only shows the server message; unlike a transport
                                // error, showNetError is not called.
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // mState is the value given to firstRequest, passed on unchanged.
                showNetError(mState);
                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
            }
        }));

    }

    private class MyAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 and the list shows nothing until the first successful
         * response.
         */
        public List<YuEXQResult.DataEntity> mList = new ArrayList<YuEXQResult.DataEntity>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public YuEXQResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Reuses a recycled row when one is given; only new rows are inflated and have their
            // TextViews looked up, and the holder is stored as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.yue_xq_item, null);

                holder.action = (TextView) convertView.findViewById(R.id.action);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.money = (TextView) convertView.findViewById(R.id.money);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            YuEXQResult.DataEntity mItem = getItem(position);

            // entries of this type get a highlight color, the rest black
            if (mItem.type.equals(getString(R.string.constant_text_YuEXqActivity))) {
                // ARGB literal, with alpha FF making the color fully opaque.
                holder.money.setTextColor(0xFF3B5998);
            } else {
                holder.money.setTextColor(getResources().getColor(R.color.black));
            }
            holder.action.setText(mItem.type);
            holder.time.setText(mItem.updateTime);
            holder.money.setText(mItem.amount);
            return convertView;
        }


    }

    /**
     * Caches a row's three TextViews so that a recycled row can skip the findViewById calls.
     */
    class ViewHolder {
        public TextView action;
        public TextView time;

        public TextView money;

    }

    @Override
    public void onClick(View v) {


    }

}
