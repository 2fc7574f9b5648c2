/*
 * Turns a push broadcast into a system notification. onReceive parses the JSON carried in the
 * intent extras into two beans, stores one in pushResult and decides in resultIntent where a tap
 * should lead, then calls showNotify. showNotify reads both fields, so it depends on onReceive
 * having set them first. It wraps resultIntent inside a broadcast intent built by ClickReceiver
 * and posts the notification. A usage event is logged when the push arrives and again once it is
 * shown.
 */
package com.braredex.flight.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avospush.notification.NotificationCompat;
import com.google.gson.Gson;
import com.braredex.flight.activitys.MainActivity;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.bean.PushResult;
import com.braredex.flight.utils.StatisticsManager;

import java.util.List;

import org.json.JSONObject;

public class CustomReceiver extends BroadcastReceiver {
	/**
	 * Destination for a tap on the notification. It stays a bare Intent unless linktype is 2,
	 * adlink is non-empty and the running-task list is non-empty.
	 */
	private Intent resultIntent;
	private com.braredex.flight.data.PushResult pushResult;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getAction().equals("com.welrofen.action")) {
				// The payload is a JSON string stored under the "com.avos.avoscloud.Data" extra; a
				// missing extra or malformed JSON throws and ends in the catch below.
				JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
				MMLog.v(json.toString());

				Gson mGson = new Gson();
				PushResult mResult = mGson.fromJson(json.toString(), PushResult.class);
				// The same JSON is also parsed into the data-package PushResult, which showNotify
				// later hands to ClickReceiver.
				pushResult = mGson.fromJson(json.toString(), com.braredex.flight.data.PushResult.class);
				PushResult.ApsEntity mEntity = mResult.aps;

				StatisticsManager.onEvent(context, "push", "get");

				if (mResult != null && mEntity != null) {

					String message = mEntity.alert;
					String link = mResult.adlink;

					resultIntent = new Intent();
					// Only link type 2 with a non-empty adlink gets a real destination; every
					// other push keeps the empty Intent created just above.
					if (mResult.linktype == 2 && !TextUtils.isEmpty(mResult.adlink)) {
						ActivityManager am = (ActivityManager) AVOSCloud.applicationContext
								.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(10);
						if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) { // 程序存活
						
							// Only the first returned task is checked. If its base activity is
							// MainActivity, the link is opened with a VIEW intent; otherwise
							// MainActivity is started with the link in the "adlink" extra.
							if (TextUtils.equals(runningTaskInfos.get(0).baseActivity.getClassName(),
									"com.braredex.flight.activitys.MainActivity")) { // 位于首页
								if (!TextUtils.isEmpty(mResult.adlink)) {
									resultIntent = new Intent(Intent.ACTION_VIEW, Uri
											.parse(link));
								}
								
								resultIntent.addCategory(Intent.CATEGORY_DEFAULT);
								resultIntent.addCategory(Intent.CATEGORY_BROWSABLE);
								// Clearing the component and selector leaves the system to resolve
								// the VIEW intent from its action, data and categories. NEW_TASK
								// is needed because the launch does not come from an activity.
								resultIntent.setComponent(null);
								resultIntent.setSelector(null);
								resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	
							} else { // 不位于首页
								resultIntent = new Intent(AVOSCloud.applicationContext, MainActivity.class);
								if (!TextUtils.isEmpty(mResult.adlink)) {
									resultIntent.putExtra("adlink", mResult.adlink);
									resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								}
							}
						}
					}
					showNotify(message);
				}
			}

		} catch (Exception e) {
			// Any failure is only printed, and no notification is shown for that broadcast.
			e.printStackTrace();
		}
	}

	public void showNotify(String message) {

		Intent clickIntent = ClickReceiver.buildPushIntent(AVOSCloud.applicationContext, pushResult);

		// The intent to launch travels as the "realIntent" extra, so a tap is delivered first as a
		// broadcast rather than opening the target directly.
		clickIntent.putExtra("realIntent", resultIntent);

		// Request code 0 with FLAG_UPDATE_CURRENT means each new push replaces the extras of the
		// pending intent left by the previous push.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(AVOSCloud.applicationContext, 0, clickIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// The vibration pattern waits 0 ms, vibrates 300 ms, pauses 300 ms, then vibrates 300 ms.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AVOSCloud.applicationContext)
				.setSmallIcon(com.braredex.flight.R.drawable.icon_white)
				.setContentTitle(AVOSCloud.applicationContext.getResources().getString(com.braredex.flight.R.string.app_name))
				.setContentText(message).setTicker(message)
				.setVibrate(new long[] { 0, 300, 300, 300 })
				.setDefaults(Notification.DEFAULT_SOUND);

		// Auto-cancel removes the notification once it is tapped. The fixed id used below makes
		// each new push replace the previous notification instead of stacking.
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setAutoCancel(true);

		// Sets an ID for the notification
		int mNotificationId = 10086;
		// Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr = (NotificationManager) AVOSCloud.applicationContext
				.getSystemService(AVOSCloud.applicationContext.NOTIFICATION_SERVICE);
		// Builds the notification and issues it.
		mNotifyMgr.notify(mNotificationId, mBuilder.build());

		StatisticsManager.onEvent(AVOSCloud.applicationContext, "push", "show");
	}

}
