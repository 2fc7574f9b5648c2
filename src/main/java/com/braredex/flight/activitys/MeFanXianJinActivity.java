/*
 * Shows the user's cash-back records in a list. onCreate sets the layout and asks for the first
 * load. firstRequest posts an empty parameter map to cashBackList and, on code 0, hands the
 * returned entries to the inner adapter. Each row shows a title, the creation time with a
 * localized suffix, and a status name. Server errors and parse failures only show a toast, while
 * transport failures also go to showNetError.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.braredex.flight.model.MeFanXianResult;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeFanXianJinActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.listView1)
	ListView listView1;
	/**
	 * Created in initView; firstRequest replaces its list on each successful response.
	 */
	private MyAdapter mAdapter;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wode_fan_xian_jin);
		CheckFirstRequest(0);
	}

	@Override
	public void initData() {
	}

	@Override
	public void firstRequest(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		MyJsonObjectRequest request = new MyJsonObjectRequest(
				MyConstants.HOUSE_BASE_URL + "/wechatapp/Coupon/cashBackList",
				params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							MeFanXianResult mResult = new Gson().fromJson(response.toString(), MeFanXianResult.class);
							if (mResult.code == 0) {
								// The adapter takes the response's own list rather than a copy. A
								// null data field makes getCount throw on the next lines, and the
								// catch below turns that into a toast.
								mAdapter.mList=mResult.data;
								mAdapter.notifyDataSetChanged();
								// The row count is passed on, so an empty result gives 0.
								showData(mAdapter.getCount());
							} else {
								// A non-zero code shows the server's message and leaves the old
								// rows in place.
								ToastFactory.showToast(mContext, mResult.message);
							}
						} catch (Exception ex) {
							ToastFactory.showToast(
									mContext,
									getString(R.string.toast_info1_network_request));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastFactory.showToast(
								mContext,
								getString(R.string.toast_info2_network_request));
						// Unlike the parse and server-error paths, a transport failure also hands
						// the state to showNetError.
						showNetError(mState);
					}
				});
		mApplication.addToRequestQueue(request);
	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_MeFanXianJinActivity);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		mAdapter=new MyAdapter(mActivity);
		listView1.setAdapter(mAdapter);
	}

	/**
	 * Required by the implemented interface; this activity registers no listener that would call
	 * it.
	 */
	@Override
	public void onClick(View v) {
		
	}

	/**
	 * Rows come straight from mList, so getCount and getItem must see the same list the response
	 * put there.
	 */
	private class MyAdapter extends BaseAdapter {
		public List<MeFanXianResult.DataEntity> mList = new ArrayList<MeFanXianResult.DataEntity>();
		public Activity mActivity;
		public LayoutInflater mInflater;

		public MyAdapter(Activity activity) {
			this.mActivity = activity;
			mInflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public MeFanXianResult.DataEntity getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so item ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A row view is inflated only when none is recycled; its ViewHolder travels in the tag
			// so later calls skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.activity_wode_fan_xian_jin_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			MeFanXianResult.DataEntity mFanXianEntity = getItem(position);
			holder.title.setText(mFanXianEntity.title);
			// Example: a format_createtime of "2 days" and a suffix resource of " ago" would
			// display "2 days ago".
			holder.time.setText(mFanXianEntity.format_createtime + getString(R.string.constant_MeFanXianJinActivity));
			holder.state.setText(mFanXianEntity.statusName);
			// A no-op listener is set again each time a row is bound, so taps on a row do nothing.
			holder.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			return convertView;
		}

		/**
		 * Caches the child views of one row; imageView1 is looked up but getView never sets it.
		 */
		public class ViewHolder {
			public final ImageView imageView1;
			public final TextView title;
			public final TextView time;
			public final TextView state;
			public final View root;
			public ViewHolder(View root) {
				imageView1 = (ImageView) root.findViewById(R.id.imageView1);
				title = (TextView) root.findViewById(R.id.title);
				time = (TextView) root.findViewById(R.id.time);
				state = (TextView) root.findViewById(R.id.state);
				this.root = root;
			}
		}
	}
}
