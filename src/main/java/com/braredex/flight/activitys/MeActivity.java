/*
 * Shows the signed-in user's account page: a picture, a name and a list of entries that open other
 * screens. onCreate inflates activity_me, binds the views and starts the base class's
 * first-request handling, and firstRequest asks the server for the user info. On success the data
 * is stored in the application object, the header is filled and the click handlers are enabled. A
 * non-zero code logs the user out and sends them to LoginActivity. onResume refreshes the header
 * from the stored info, so changes to it show when the user returns.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.braredex.flight.model.UserInfoResult;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.MySimpleDraweeView;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的
 */
public class MeActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.pic) MySimpleDraweeView pic;
	@Bind(R.id.name) TextView name;
	@Bind(R.id.relativeLayout1) RelativeLayout relativeLayout1;
	@Bind(R.id.item0) LinearLayout item0;
	@Bind(R.id.imageView22) ImageView imageView22;
	@Bind(R.id.textView50) TextView textView50;
	@Bind(R.id.item1) LinearLayout item1;
	@Bind(R.id.item2) LinearLayout item2;
	@Bind(R.id.item4) LinearLayout item4;
	@Bind(R.id.item5) LinearLayout item5;
	@Bind(R.id.item6) LinearLayout item6;
	@Bind(R.id.scrollView1) ScrollView scrollView1;
	@Bind(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
	@Bind(R.id.backBtn) ImageButton backBtn;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.previewBtn) TextView previewBtn;
	@Bind(R.id.rightBtn) ImageButton rightBtn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_me);
		ButterKnife.bind(this);
		
		CheckFirstRequest(0);
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	public void firstRequest(final int mState) {//获取用户信息
		// Left empty, so this request adds no parameters of its own.
		Map<String, String> pararms = new HashMap<String, String>();
		mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL+"/wechatapp/Manage/userInfo", pararms, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				MMLog.v(response.toString());
				
				try{
					UserInfoResult mResult = new Gson().fromJson(response.toString(), UserInfoResult.class);
					
					// Any code other than 0 is treated as a lost session.
					if(mResult.code == 0){
						mApplication.saveUserInfo(mResult.data);
    					// Click handlers are attached only here, so until a successful reply
    					// arrives the picture and the list entries ignore taps.
    					refreshView();//刷新界面
    					showData(1);
    				}else{
    					mApplication.clearUserLoginInfo();
    					startActivity(new Intent(mActivity, LoginActivity.class));
    					ToastFactory.showToast(mContext, getString(R.string.login_again));
    					finish();
    				}
				}catch(Exception e){
					ToastFactory.showNetToast(mContext);
				}
				
			}
		}, new Response.ErrorListener() {
            @Override
			public void onErrorResponse(VolleyError error) {
            	ToastFactory.showNetToast(mContext);
            	// Passes the caller's mState on unchanged.
            	showNetError(mState);
            }
        }));
		
	}
	
	public void refreshView(){
		refreshPicAndName();
		pic.setOnClickListener(this);
		name.setOnClickListener(this);
		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		item4.setOnClickListener(this);
		item5.setOnClickListener(this);
		item6.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshPicAndName();
	}
	public void refreshPicAndName(){
		// Does nothing when no user is logged in, so the header keeps its layout defaults. An
		// empty profileimgurl leaves whatever image pic already shows, while the name is still
		// set.
		if(mApplication.isLogin()){
			if(!TextUtils.isEmpty(mApplication.getUserInfo().profileimgurl)){
				pic.setImageURI(Uri.parse(mApplication.getUserInfo().profileimgurl));
			}
			
			name.setText(mApplication.getUserInfo().username);
		}
	}
	
	@Override
	public String getTitleString() {
		return getString(R.string.me_account);
	}
	
	@Override
	public void initView() {
		// Binding again reassigns the same fields that onCreate already bound.
		ButterKnife.bind(this);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity. name also has this listener but matches no branch, so
		// tapping it does nothing.
		if(pic == v){//进入我的资料页面
			startActivity(new Intent(MeActivity.this, MeZiLiaoActivity.class));
		}else if(item1 == v){//进入代金券界面MeDaiJinQuanActivity
			startActivity(new Intent(MeActivity.this, MeDaiJinQuanActivity.class));
		}else if(item2 == v){//进入我的余额页面
			startActivity(new Intent(MeActivity.this, MeYuEActivity.class));
		}else if(item4 == v || item5 == v){//暂无操作
		}else if(item6 == v){//进入设置页面
			startActivity(new Intent(MeActivity.this, MeSettingActivity.class));
		}
	}

}
