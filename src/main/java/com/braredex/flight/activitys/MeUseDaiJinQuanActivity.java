/*
 * Shows a list of DaiJinQuan items from the DaiJinQuan passed in the intent and lets the user pick
 * one. initData reads that object, and initView builds the adapter, the single selection and the
 * confirm button from it. Tapping the confirm button posts a UseDaiJinQuanEvent on the event bus
 * with the picked item and its position, then closes the screen.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.adapters.DaiJinQuanAdapter;
import com.braredex.flight.events.UseDaiJinQuanEvent;
import com.braredex.flight.model.bean.DaiJinQuan;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.SimpleDateFormat;

public class MeUseDaiJinQuanActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.mlist)
	ListView mlist ;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout ;
	@Bind(R.id.backBtn)
	ImageButton backBtn ;
	@Bind(R.id.title)
	TextView title ;
	@Bind(R.id.previewBtn)
	TextView previewBtn ;
	
	private DaiJinQuanAdapter adapter ;
	private SimpleDateFormat format ;
	/**
	 * Set from the "object" extra in initData; initView and getTitleString dereference it, so it
	 * must be set before either runs.
	 */
	private DaiJinQuan mResult ;
	private long currentTime ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_guoqi_kaquan);
	}
	@Override
	public void initData() {
		// Returns null if the extra is missing, and initView would then fail on mResult.
		mResult = getIntent().getParcelableExtra("object") ;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void firstRequest(int mState) {
	}

	@Override
	public void initView() {
		ButterKnife.bind(this) ;
		adapter = new DaiJinQuanAdapter(mContext) ;
		// Starts from the selection carried in the intent; -1 stands for nothing selected.
		adapter.selectPosition = mResult.selectPosition ;
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currentTime = System.currentTimeMillis() ;
		adapter.mList = mResult.data ;
		mlist.setAdapter(adapter) ;
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only items whose status is "0" respond; taps on any other item change nothing.
				if(mResult.data.get(position).status.equals("0")){
					// Tapping the selected row again clears the selection to -1; tapping another
					// row moves it there, so at most one row is selected.
					if(adapter.selectPosition == position){
						adapter.selectPosition = -1  ;
					}else{
						adapter.selectPosition = position ;
					}
					adapter.notifyDataSetChanged(); ;
					// The button is shown only when usable is true, and it stays shown even after
					// the selection is cleared.
					if(mResult.usable)previewBtn.setVisibility(View.VISIBLE);
				}
			}
		});
		previewBtn.setText(getString(R.string.confirm));
		previewBtn.setOnClickListener(this);
		// Hidden at first, so the user must tap a row before confirming.
		previewBtn.setVisibility(View.GONE);
		
	}
	@Override
	public String getTitleString() {
		String title = mResult.activityTitle ;
		// Falls back to the default title when activityTitle is null or empty.
		if(TextUtils.isEmpty(title))title = getString(R.string.me_guoqi_kaquan_title) ;
		return title ;
	}
	@Override
	public void onClick(View v) {
		if(previewBtn ==v){
			UseDaiJinQuanEvent event =new UseDaiJinQuanEvent() ;
			// With no selection the event carries null data and position -1.
			if(adapter.selectPosition>-1){
				event.mdata = adapter.getItem(adapter.selectPosition) ;
			}else{
				event.mdata = null ;
			}
			event.postion = adapter.selectPosition ;
			mEventBus.post(event);
			finish();
		}
	}

	
}
