/*
 * Shows the about screen with the app version, a phone contact row and like and share entries.
 * onCreate prepares a ShareManager with a fixed title, share text and app store address. Taps on
 * the phone row open the application's phone dialog, and taps on share open that manager. Activity
 * results are passed on to the same manager. A popup share menu anchored on popDian is built by a
 * separate private method.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.model.bean.ShareItem;
import com.braredex.flight.utils.DeviceUtil;
import com.braredex.flight.utils.MyPopupWindow;
import com.braredex.flight.utils.ShareManager;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.pop_dian)
    TextView popDian;
    @Bind(R.id.like_us)
    TextView likeUs;
    @Bind(R.id.share)
    TextView share;
    @Bind(R.id.phone_us)
    RelativeLayout phoneUs;
    @Bind(R.id.banben)
    TextView banben;
    private ShareManager shareManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);
        // shareManager is created here in onCreate, which lets onClick and onActivityResult use it
        // without a null check.
        ShareItem shareItem = new ShareItem();
        shareItem.title = getString(R.string.share_title);
        // The share text is the localized content string followed directly by the store address.
        // The same address is also the share target.
        shareItem.shareContent = getString(R.string.share_content) + "http://android.myapp.com/myapp/detail.htm?apkName=com.braredex.flight";
        shareItem.targetUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.braredex.flight";
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon);
        shareManager = new ShareManager(mActivity,shareItem);
    }

    @Override
    public void initData() {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_AboutUsActivity);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        likeUs.setOnClickListener(this);
        share.setOnClickListener(this);
        phoneUs.setOnClickListener(this);
        banben.setText(DeviceUtil.getAppVersionName(mContext));
        // The label that stays on screen is "V" plus the version name; for example, version name
        // 2.3 gives V2.3.
        banben.setText("V" + DeviceUtil.getAppVersionName(mActivity));
    }

    @Override
    public void firstRequest(int mState) {

    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so they must be bound before any
        // tap is handled.
        if (v == phoneUs) {
            // Shows the phone_number string through the application-level dialog helper.
            mApplication.showPhoneDialog(mActivity,getResources().getString(R.string.phone_number));

        } else if (v == likeUs) {

        } else if (v == share) {
            shareManager.openShare();
        }
    }

    private UMSocialService mController;


    /**
     * Shows the pop_share layout through MyPopupWindow.showBottomRight, anchored on popDian. All
     * eight items and the pop_id view share one listener.
     */
    private void openShare() {
        MyPopupWindow.showBottomRight(this,R.layout.pop_share, new MyPopupWindow.InitView() {
            @Override
            public void init(View layout, final PopupWindow window) {
                View pop_id=(View)layout.findViewById(R.id.pop_id);
                TextView weixin=(TextView)layout.findViewById(R.id.weixin);
                TextView qq=(TextView)layout.findViewById(R.id.qq);
                TextView qqkongjian=(TextView)layout.findViewById(R.id.qqkongjian);
                TextView xinlangweibo=(TextView)layout.findViewById(R.id.xinlangweibo);
                TextView weixinpeiyouquan=(TextView)layout.findViewById(R.id.weixinpeiyouquan);
                TextView duanxin=(TextView)layout.findViewById(R.id.duanxin);
                TextView youjian=(TextView)layout.findViewById(R.id.youjian);
                TextView fuzhilianjie=(TextView)layout.findViewById(R.id.fuzhilianjie);
                View.OnClickListener ShareListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the id checks, so it closes on any tapped
                        // item, including pop_id.
                        window.dismiss();
                        if (R.id.weixin==v.getId()){

                        }else if (R.id.qq==v.getId()){

                        }else if (R.id.qqkongjian==v.getId()){

                        }else if (R.id.xinlangweibo==v.getId()){

                        }else if (R.id.weixinpeiyouquan==v.getId()){

                        }else if (R.id.duanxin==v.getId()){

                        }else if (R.id.youjian==v.getId()){
                        }else if (R.id.fuzhilianjie==v.getId()){

                        }

                    }
                };
                weixin.setOnClickListener(ShareListener);
                qq.setOnClickListener(ShareListener);
                qqkongjian.setOnClickListener(ShareListener);
                xinlangweibo.setOnClickListener(ShareListener);
                weixinpeiyouquan.setOnClickListener(ShareListener);
                duanxin.setOnClickListener(ShareListener);
                youjian.setOnClickListener(ShareListener);
                fuzhilianjie.setOnClickListener(ShareListener);
                pop_id.setOnClickListener(ShareListener);

            }
        },popDian,0,0,0,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to shareManager after the base class has
        // handled it.
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

}
