/*
 * Sends analytics twice for each event: once to MobclickAgent, and once as a JSON record posted to
 * the app's own log endpoint through tongji. onEvent builds a "Click" record with device, user and
 * location details. onResume and onPause bracket a page and produce a "Screen" record whose
 * duration comes from the static mTime. Building either record reads device data through
 * DeviceUtil, and any exception while doing so is caught and dropped, so that record is not sent.
 */
package com.braredex.flight.utils;

import android.content.Context;
import android.location.Location;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braredex.flight.MyConstants;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.model.ClickNum;
import com.braredex.flight.model.ScreenNum;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StatisticsManager {


	/**
	 * Start time of the current page, shared by every caller. onResume sets it and onPause reads
	 * it and then resets it to 0, so the two must be called in pairs.
	 */
	public static long mTime = 0;
	public static void onEvent(Context mContext,String eventId,String label){
		// An empty label sends the event without a label, and the empty string is still passed on
		// to the JSON record.
		if (StringUtils.isKong(label)) {
			MobclickAgent.onEvent(mContext, eventId);
		}else {
			MobclickAgent.onEvent(mContext, eventId, label);
		}
		uhouzzTongji(mContext, eventId, label);
	}
	public static void onEvent(Context mContext,String eventId){
		onEvent(mContext, eventId, "");
	}

	/**
	 * The map is serialized with Gson and becomes the label of the JSON click record.
	 */
	public static void onEvent(Context mContext,String eventId,HashMap hashMap){
		MobclickAgent.onEvent(mContext, eventId, hashMap);
		uhouzzTongji(mContext, eventId, new Gson().toJson(hashMap));


	}

	public static void onResume(Context mContext,String pageString){
		MobclickAgent.onPageStart(pageString);
		MobclickAgent.onResume(mContext);
		mTime = System.currentTimeMillis();
	}

	public static void onPause(Context mContext,String pageString){
		MobclickAgent.onPageEnd(pageString);
		MobclickAgent.onPause(mContext);
		try{
			ScreenNum screenNum = new ScreenNum();
			screenNum.event_type="Screen";
			screenNum.device_info = new ScreenNum.DeviceInfoEntity();
			screenNum.event_data = new ScreenNum.EventDataEntity();

			// Spaces are removed from each device string before it goes into the record.
			screenNum.device_info.app_ver =  DeviceUtil.getAppVersionName(mContext).replace(" ", "");;
			screenNum.device_info.carrier =  DeviceUtil.getProvidersName(mContext).replace(" ", "");;
			screenNum.event_id = DeviceUtil.getRandomUUID();
			screenNum.event_name = pageString;
			// Whole seconds since onResume, cut down by integer division: mTime 1000 and now 6500
			// gives 5500/1000 = 5, sent as "5".
			screenNum.event_data.duration = "" +((System.currentTimeMillis() - mTime)/1000) ;
			int[] ss = DeviceUtil.getScreensize(mContext);
			// Screen records join width and height with "x", while click records use "_" (for
			// example 1080x1920 and 1080_1920).
			String resolution = ss[0] +"x" + ss[1];
			screenNum.device_info.resolution = resolution;
			mTime = 0;
			// The user id and the coordinates are set only when a user is logged in and a location
			// is known; otherwise those fields stay unset.
			if (ZZApplication.getInstance().isLogin()) {
				screenNum.event_data.user_id =  ZZApplication.getInstance().getLogin().im.userId;
			}
			screenNum.device_info.device_type =  DeviceUtil.getPhoneBrand()+ DeviceUtil.getPhoneModel();
			screenNum.event_data.device_id =  DeviceUtil.getDeviceUuid(mContext).replace(" ", "");;
			screenNum.device_info.os_lang = DeviceUtil.getLanguage(mContext).replace(" ", "");;
			screenNum.device_info.network_type = DeviceUtil.getCurrentNetType(mContext).replace(" ", "");
			screenNum.device_info.os_ver = DeviceUtil.getOsVersion(mContext).replace(" ", "");
			screenNum.event_data.timestamp = new Date().getTime();
			Location location = ZZApplication.getInstance().getLocation();
			if (location!=null) {
				screenNum.event_data.longitude =  location.getLongitude();
				screenNum.event_data.latitude =  location.getLatitude();
			}
			tongji(new Gson().toJson(screenNum));
		}catch (Exception e){

		}

	}

	private static void uhouzzTongji(Context mContext,String eventId,String eventName){
		try{
			ClickNum clickNum = new ClickNum();
			clickNum.event_type="Click";
			clickNum.event_id = DeviceUtil.getRandomUUID();
			clickNum.event_name = eventId;
			clickNum.event_label =eventName;
			clickNum.event_data = new ClickNum.EventDataEntity();
			clickNum.event_data.device_id =  DeviceUtil.getDeviceUuid(mContext).replace(" ", "");
			if (ZZApplication.getInstance().isLogin()) {
				clickNum.event_data.user_id =  ZZApplication.getInstance().getLogin().im.userId;
			}
			clickNum.event_data.timestamp = new Date().getTime();
			Location location = ZZApplication.getInstance().getLocation();
			if (location!=null) {
				clickNum.event_data.longitude =  location.getLongitude();
				clickNum.event_data.latitude =  location.getLatitude();
			}

			clickNum.device_info = new ClickNum.DeviceInfoEntity();

			clickNum.device_info.app_ver =  DeviceUtil.getAppVersionName(mContext).replace(" ", "");;
			clickNum.device_info.carrier =  DeviceUtil.getProvidersName(mContext).replace(" ", "");;
			int[] ss = DeviceUtil.getScreensize(mContext);
			String resolution = ss[0] +"_" + ss[1];

			clickNum.device_info.resolution = resolution;
			clickNum.device_info.device_type =  DeviceUtil.getPhoneBrand()+ DeviceUtil.getPhoneModel();
			clickNum.device_info.os_lang = DeviceUtil.getLanguage(mContext).replace(" ", "");;
			clickNum.device_info.network_type = DeviceUtil.getCurrentNetType(mContext).replace(" ", "");
			clickNum.device_info.os_ver = DeviceUtil.getOsVersion(mContext).replace(" ", "");

			tongji(new Gson().toJson(clickNum));
		}catch (Exception e) {

		}


	}

	/**
	 * Posts the JSON as form fields "source" and "json" through the app's request queue; both the
	 * response and any error are ignored.
	 */
	public static void tongji(String json){
		Map<String, String> params = new HashMap<String, String>();
		params.put("source", "android");
		params.put("json", json);
		ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(MyConstants.kHouseLogStat,params,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}));
	}

	/**
	 * Maps a numeric type code from "1" to "8" to its payment name, and any other code gives "".
	 * type must not be null, since equals is called on it.
	 */
	public static String getBuyTypeString(String type){
		String bType = "";
		if (type.equals("4")) {
			bType ="PAY_RENT";
		}else if (type.equals("2")) {
			bType="PAY_LIUXUE";
		}else if (type.equals("1")) {
			bType="PAY_HOMESTAY";
		}else if (type.equals("3")) {
			bType="PAY_CUSTOM";
		}else if (type.equals("6")) {
			bType="PAY_QIAN_BAO";
		}else if (type.equals("7")) {
			bType="PAY_JIPIAO";
		}else if (type.equals("5")) {
			bType="PAY_SHORTRENT";
		}else if (type.equals("8")) {
			bType="PAY_JIPIAO_INSURANCE";
		}
		return bType;
	}






}
