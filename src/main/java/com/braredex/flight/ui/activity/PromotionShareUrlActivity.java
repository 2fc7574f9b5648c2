/*
 * Fetches the user's cooperation record once, picks a share URL from it and keeps it in shareUrl,
 * which every share button reads. onCreate starts the fetch through requestDataDefault; onNext
 * hands the info to showLink, which sets the link text and the QR image. onClick refuses to share
 * until shareUrl is filled. It then passes the same URL to the WeChat API for chat or moments, or
 * to an ACTION_SENDTO intent for mail or SMS. startIfHandled starts an intent only when some
 * installed app can take it, and shows a toast otherwise.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the partner's promotion link and its QR code, and shares the link by WeChat, WeChat
 * moments, email or text message.
 */
public class PromotionShareUrlActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.moment)
    TextView moment;
    @BindView(R.id.activity_promotion_share_url)
    LinearLayout activityPromotionShareUrl;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.link_txt)
    TextView mLinkTxt;
    @BindView(R.id.link_img)
    ImageView mLinkImg;

    /**
     * Null until showLink finds a non-empty URL. It is reset to null by any response with no
     * usable link, which makes onClick show a toast instead of sharing.
     */
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_share_url);
        // loadData ignores its type and nothing else calls requestDataDefault here, so this is the
        // only fetch.
        requestDataDefault(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        iv.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public String getTitleText() {
        return "推广链接";
    }

    @Override
    public void loadData(int type) {
        addSubscription(httpClient.getMyCooperation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<ApplyCooperationResult>>() {
                    @Override
                    public void onNext(Data<ApplyCooperationResult> data) {
                        // A response without data or info still reaches showLink with null, which
                        // clears the link text and hides the QR image.
                        ApplyCooperationResult.InfoBean info = data.data == null ? null : data.data.info;
                        showLink(info);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showError(throwable);
                    }
                }));
    }

    void showLink(ApplyCooperationResult.InfoBean info) {
        // Reset first so a response without any link cannot leave a URL from an earlier response
        // in place.
        shareUrl = null;
        // The first non-empty field wins, in the order short URL, plain URL, long URL; e.g. an
        // empty sp_short_url and a filled sp_url gives sp_url.
        if (info != null) {
            if (!TextUtils.isEmpty(info.sp_short_url)) {
                shareUrl = info.sp_short_url;
            } else if (!TextUtils.isEmpty(info.sp_url)) {
                shareUrl = info.sp_url;
            } else if (!TextUtils.isEmpty(info.sp_long_url)) {
                shareUrl = info.sp_long_url;
            }
        }
        mLinkTxt.setText(shareUrl == null ? "" : shareUrl);
        // The QR image is loaded from its URL only when one is present; otherwise the view is
        // hidden so no empty frame shows.
        if (info != null && !TextUtils.isEmpty(info.sp_qrcode)) {
            mLinkImg.setVisibility(View.VISIBLE);
            Glide.with(activity).load(info.sp_qrcode).into(mLinkImg);
        } else {
            mLinkImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.wechat, R.id.moment, R.id.email, R.id.message})
    public void onClick(View view) {
        // This guard covers all four buttons, so no share path below sees a null or empty URL.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast("暂无推广链接");
            return;
        }
        switch (view.getId()) {
            case R.id.wechat:
                shareToWechat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.moment:
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.email:
                // ACTION_SENDTO with a bare mailto: URI is handled only by mail apps; the
                // recipient is left for the user and the link is appended to the share text.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title));
                mail.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content) + " " + shareUrl);
                startIfHandled(mail, "未找到邮件应用");
                break;
            case R.id.message:
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                // sms_body is the extra that SMS apps read for prefilled text. The smsto: URI
                // carries no number, so the user picks the recipient.
                sms.putExtra("sms_body", getString(R.string.share_content) + " " + shareUrl);
                startIfHandled(sms, "未找到短信应用");
                break;
        }
    }

    private void shareToWechat(int scene) {
        // Checked before the request is built, so a device without WeChat gets a toast instead of
        // a request that has nowhere to go.
        if (!app.wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("请安装微信");
            return;
        }
        SendMessageToWX.Req req = ShareHelper.buildWebpageRequest(shareUrl, activity, getString(R.string.share_title), getString(R.string.share_content));
        // scene is the only difference between the two WeChat buttons: WXSceneSession sends to a
        // chat and WXSceneTimeline to moments.
        req.scene = scene;
        app.wxApi.sendReq(req);
    }

    private void startIfHandled(Intent intent, String noAppMessage) {
        // resolveActivity returns null when no installed app handles the intent; calling
        // startActivity in that case would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.showToast(noAppMessage);
        }
    }
}
