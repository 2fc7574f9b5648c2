/*
 * Builds the flight home screen: it inflates the layout, sizes an ad area, and requests an ad
 * list. The response is parsed into mResult, which initAdView reads to show either a looping
 * auto-scrolling banner or a static default image. Taps on the entry tiles open in-app activities,
 * web views, the browser, or another installed app found by package name. Because the request
 * finishes asynchronously, initAdView may run after the views are unbound, so it checks for null
 * views before touching them.
 */
package com.braredex.flight.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseFragment;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.activitys.JiPiaoAirBagsActivity;
import com.braredex.flight.activitys.JiPiaoBuyInsuranceActivity;
import com.braredex.flight.activitys.JipiaoActivity;
import com.braredex.flight.activitys.PickUpAirportActivity;
import com.braredex.flight.adapters.AdViewPagerAdapter;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.FlightMainAd;
import com.braredex.flight.utils.DeviceUtil;
import com.braredex.flight.views.AutoScrollViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Main_Fragment extends BaseFragment {
    @Bind(R.id.flight)
    LinearLayout flight;
    @Bind(R.id.study_tour_programs)
    LinearLayout studyTourPrograms;
    @Bind(R.id.study_tour)
    LinearLayout studyTour;
    @Bind(R.id.study_tour_short_rent)
    LinearLayout studyTourShortRent;
    @Bind(R.id.study_tour_visa)
    LinearLayout studyTourVisa;
    @Bind(R.id.icon_air_bags)
    LinearLayout iconAirBags;
    @Bind(R.id.insurance)
    LinearLayout insurance;
    @Bind(R.id.pickup)
    LinearLayout pickup;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.default_ad)
    ImageView defaultAd;
    /**
     * Public static fields that outlive any single fragment instance.
     */
    public static Integer mPosition = 0;
    public static boolean flag1 = true;
    public static boolean flag2 = true;
    public View rootView;
    /**
     * Written only by the ad response callback and read by initAdView; it stays null until a
     * response parses.
     */
    FlightMainAd mResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the layout's root parameters are not applied; the fragment container
        // places the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_main, null);
        initView();
        firstRequest(0);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
        // Views must be bound here because the next lines resize the banner and image before
        // onCreateView binds again.
        ButterKnife.bind(this, rootView);
        int[] screensize = DeviceUtil.getScreensize(mActivity);
        // The ad height is the first screen size value divided by 1.875, so a value of 1080 gives
        // 576; both ad views get the same height so they can swap without the layout jumping.
        banner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screensize[0] / 1.875)));
        defaultAd.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screensize[0] / 1.875)));
    }

    @Override
    public void firstRequest(int mState) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("src", "4");
        params1.put("pageSize", "5");
        params1.put("position", "8");
        params1.put("latlng", mApplication.latlng);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/ads/adlist", params1, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    mResult = new Gson().fromJson(response.toString(), FlightMainAd.class);
                    // A non-zero code skips initAdView, so neither ad view changes visibility and
                    // both keep their layout defaults.
                    if (mResult.code == 0) {
                        initAdView();
                    }
                } catch (Exception e) {
                    // A parse failure still shows an ad view; mResult keeps its earlier value,
                    // which on the first request is null and so falls back to the default image.
                    initAdView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors fall back the same way through the empty-data branch.
                initAdView();
            }
        }));
    }

    private void initAdView() {
        if (defaultAd == null || banner == null) {
            return;
        }
        // Null results, missing data and an empty list all count as having no ads.
        if (mResult == null || mResult.data == null || mResult.data.size() <= 0) {
            defaultAd.setImageResource(R.drawable.img_default_ad);
            defaultAd.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the banner's space, so the default image covers the
            // same sized area.
            banner.setVisibility(View.INVISIBLE);
        } else {
            defaultAd.setVisibility(View.INVISIBLE);
            banner.setVisibility(View.VISIBLE);
            // The adapter is rebuilt on every successful response, so a repeated request replaces
            // the previous ad list.
            banner.setAdapter(new AdViewPagerAdapter(mActivity, mResult.data).setInfiniteLoop(true));
            banner.setInterval(2000);
            banner.startAutoScroll();
        }
    }

    @Override
    public void onStart() {
        // Scrolling resumes each time the fragment restarts, paired with the stop in onStop so the
        // banner does not keep scrolling while hidden.
        banner.startAutoScroll();
        super.onStart();
    }

    @Override
    public void onStop() {
        banner.stopAutoScroll();
        super.onStop();
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super tears down the bound view references, which is why late callbacks
        // must check for null views.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.flight, R.id.study_tour_programs, R.id.study_tour, R.id.study_tour_short_rent, R.id.study_tour_visa, R.id.icon_air_bags, R.id.insurance, R.id.pickup, R.id.default_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flight:
                startActivity(new Intent(mActivity, JipiaoActivity.class));
                break;
            case R.id.study_tour_programs:
                mApplication.showWebView(mActivity, "http://pc1.travel-app.example/flights/study-tour");
                break;
            case R.id.study_tour_short_rent:
                String u_house = "com.braredex.uhouzz";
                // The separate app is launched if it is installed and has a launcher activity;
                // otherwise the website opens in a browser instead.
                if (!doStartApplicationWithPackageName(u_house)) {
                    Uri uri = Uri.parse("http://www.travel-app.example/");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.study_tour_visa:
                mApplication.showWebView(mActivity, "http://pc1.travel-app.example/flights/visa");
                break;
            case R.id.icon_air_bags:
                startActivity(new Intent(mActivity, JiPiaoAirBagsActivity.class));
                break;
            case R.id.pickup:
                if (mApplication.isZh()) {
                }
                startActivity(new Intent(mActivity, PickUpAirportActivity.class));
                break;
            case R.id.insurance:
                Intent intent = new Intent(mActivity, JiPiaoBuyInsuranceActivity.class);
                // Insurance purchase needs a signed-in user; when signed out, the same intent is
                // handed to the login flow rather than started.
                if (mApplication.isLogin()) {
                    startActivity(intent);
                } else {
                    mApplication.toLoginView(mActivity, intent);
                }
                break;
            case R.id.default_ad:
                Uri uri = Uri.parse("http://m.travel-app.example/index.php/Wechatapp/region/popularItem?src=wechat&pagesize=5&searchtype=1");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only after it has actually started the package's launcher activity; every
     * failure path returns false.
     */
    private boolean doStartApplicationWithPackageName(String packagename) {
        boolean doesItExist = false;
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            packageinfo = mActivity.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A NameNotFoundException leaves packageinfo null, meaning the app is not installed.
        if (packageinfo == null) {
            return false;
        }

        try {
            // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageinfo.packageName);

            // 通过getPackageManager()的queryIntentActivities方法遍历
            List<ResolveInfo> resolveinfoList = mActivity.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            // Only the first matching launcher activity is used; an empty list makes next() throw,
            // which the catch turns into false.
            ResolveInfo resolveinfo = resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                // packagename = 参数packname
                String packageName = resolveinfo.activityInfo.packageName;
                // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                String className = resolveinfo.activityInfo.name;
                // LAUNCHER Intent
                Intent intent5 = new Intent(Intent.ACTION_MAIN);
                intent5.addCategory(Intent.CATEGORY_LAUNCHER);
                // 设置ComponentName参数1:packagename参数2:MainActivity路径
                ComponentName cn = new ComponentName(packageName, className);
                intent5.setComponent(cn);
                startActivity(intent5);
                // Set only after startActivity returns, so a launch that throws still reports
                // false and the caller falls back to the browser.
                doesItExist = true;
            }
        } catch (Exception e) {
        }
        return doesItExist;
    }
}
