/*
 * Describes an installed app by package name, display name, icon and launch class, and shares a
 * fixed plain-text message with that app. Calling action(activity) installs a default Action the
 * first time none has been set, then hands itself to it. setAction can swap in other behaviour
 * before that call. The default Action builds an explicit send intent addressed to the stored
 * package and class, so both must be set before action runs.
 */
package com.braredex.flight.data;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public class AppInfo
{
	// 应用包名
	private String pkgName;
	// 应用名
	private String appName;
	// 应用图标
	private Drawable appIcon;
	// 点击应用后打开的类名
	private String launchClassName;
	// 选中、点击后执行的动作
	private Action action;

	public void action(Activity activity)
	{
		// Lazy default: the new Action is stored in the field, so later calls and getAction reuse
		// the same instance.
		if (action == null)
		{ action = new Action(); }
		action.action(activity, this);
	}

	public static class Action
	{
		public void action(Activity activity, AppInfo appInfo)
		{
			Intent intent = new Intent(Intent.ACTION_SEND);// "android.intent.action.SEND"
			// 该应用的包名
			String pkg = appInfo.getPkgName();
			// 应用的主activity类
			String cls = appInfo.getLaunchClassName();
			// Both getters must return non-null values here, or ComponentName throws. Because the
			// intent names an explicit component, no chooser is shown, and startActivity throws
			// ActivityNotFoundException if that package or class is not installed.
			ComponentName componentName = new ComponentName(pkg, cls);
			intent.setComponent(componentName);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, "【TripMate】推荐您使用这款留学出行神器：全网最便宜的出国机票、最省心省力的海外接送机。  查看更多请戳 http://a.app.qq.com/o/simple.jsp?pkgname=com.example.tripmate");
			activity.startActivity(intent);
		}
	}

	public Action getAction()
	{ return action; }

	public void setAction(Action action)
	{ this.action = action; }

	public String getLaunchClassName()
	{ return launchClassName; }

	public void setLaunchClassName(String launchClassName)
	{ this.launchClassName = launchClassName; }

	public Drawable getAppIcon()
	{ return appIcon; }

	public void setAppIcon(Drawable appIcon)
	{ this.appIcon = appIcon; }

	public String getAppName()
	{ return appName; }

	public void setAppName(String appName)
	{ this.appName = appName; }

	public String getPkgName()
	{ return pkgName; }

	public void setPkgName(String pkgName)
	{ this.pkgName = pkgName; }
}
