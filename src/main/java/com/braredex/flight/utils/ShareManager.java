/*
 * Sets up the social-sharing SDK for one ShareItem and opens share menus that post that item to
 * chat, social, SMS and email targets. The constructor registers each platform's login handler and
 * a share-content object built from the same item fields on one shared UMSocialService. After
 * that, openShare shows the bottom share board, or yqylShare wires the buttons of a caller's view
 * to performShare or the clipboard. The host Activity must pass its onActivityResult calls to this
 * object so platform logins can finish.
 */
package com.braredex.flight.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.model.bean.ShareItem;
import com.braredex.flight.views.CustomShareBoard;

public class ShareManager {
	private Activity mActivity;
	private UMSocialService mController;
	private ShareItem item;
	private CustomPlatform customPlatform;
	public ShareManager(Activity mActivity, ShareItem item) {
		this.mActivity = mActivity;
		// Every handler and content object below is registered on this controller, and
		// performShare posts through it.
		this.mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		this.item = item;
		//设置新浪SSO handler
		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		// QQ and QZone use the same app key and secret, and each handler joins the SDK only after
		// addToSocialSDK.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity,MyConstants.qqAppKey,MyConstants.qqAppSecret);
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler=new QZoneSsoHandler(mActivity,MyConstants.qqAppKey,MyConstants.qqAppSecret);
		qZoneSsoHandler.addToSocialSDK();

		UMWXHandler wxHandler = new UMWXHandler(mActivity,MyConstants.wxAppKey,MyConstants.wxAppSecret);
		wxHandler.addToSocialSDK();

		// A second WeChat handler with the same keys, marked with setToCircle, adds the WeChat
		// circle target separately from one-to-one chat.
		UMWXHandler wxCircleHandler = new UMWXHandler(mActivity,MyConstants.wxAppKey,MyConstants.wxAppSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 添加短信
		SmsHandler smsHandler = new SmsHandler();
		// SMS and email get the item's link through their handlers as well as inside the message
		// text set further down.
		smsHandler.setTargetUrl(item.targetUrl);
		smsHandler.addToSocialSDK();

		// 添加email
		EmailHandler emailHandler = new EmailHandler();
		emailHandler.setTargetUrl(item.targetUrl);
		emailHandler.addToSocialSDK();

		customPlatform =new CustomPlatform("copy_link", "复制链接", R.drawable.icon);
		// This entry only shows a toast and sends an analytics event; it does not write to the
		// clipboard.
		customPlatform.mClickListener = new SocializeListeners.OnSnsPlatformClickListener() {

			@Override
			public void onClick(Context context, SocializeEntity entity,
								SocializeListeners.SnsPostListener listener) {
				ToastFactory.showToast(mActivity, mActivity.getString(R.string.copy_link));
				SocializeUtils.sendAnalytic(mActivity, "com.umeng.custopm.copy_likn", "分享内容", null,"copy_link");
			}
		};
		// Each platform gets its own content object filled from the same item fields, registered
		// one after another with setShareMedia.
		WeiXinShareContent weixinContent =new WeiXinShareContent();
		weixinContent.setTitle(item.title);
		weixinContent.setShareContent(item.shareContent);
		weixinContent.setTargetUrl(item.targetUrl);
		weixinContent.setShareImage(item.umImage);//图片
		mController.setShareMedia(weixinContent);

		CircleShareContent circleMedia =new CircleShareContent();
		circleMedia.setTitle(item.title);
		circleMedia.setShareContent(item.shareContent);
		circleMedia.setTargetUrl(item.targetUrl);
		circleMedia.setShareMedia(item.umImage);
		mController.setShareMedia(circleMedia);

		QZoneShareContent qzone =new QZoneShareContent();
		qzone.setTitle(item.title);
		qzone.setShareContent(item.shareContent);
		qzone.setTargetUrl(item.targetUrl);
		qzone.setShareMedia(item.umImage);
		mController.setShareMedia(qzone);

		QQShareContent qqShareContent =new QQShareContent();
		qqShareContent.setTitle(item.title);
		qqShareContent.setShareContent(item.shareContent);
		qqShareContent.setTargetUrl(item.targetUrl);
		qqShareContent.setShareMedia(item.umImage);
		mController.setShareMedia(qqShareContent);

		MailShareContent mail =new MailShareContent(item.umImage);

		mail.setTitle(item.title);
		// Mail and SMS have no separate link field, so the link is appended right after the text
		// with no separator.
		mail.setShareContent(item.shareContent+item.targetUrl);
		mController.setShareMedia(mail);

		SmsShareContent sms = new SmsShareContent();
		sms.setShareImage(item.umImage);
		sms.setShareContent(item.shareContent+item.targetUrl);
		mController.setShareMedia(sms);

		SinaShareContent sinaContent =new SinaShareContent();
		sinaContent.setTitle(item.title);
		sinaContent.setTargetUrl(item.targetUrl);
		sinaContent.setShareContent(item.shareContent);
		sinaContent.setShareImage(item.umImage);
		mController.setShareMedia(sinaContent);

		// The custom entry is added only after all content is set, and closeToast turns off the
		// SDK's own status toasts.
		mController.getConfig().addCustomPlatform(customPlatform);
		mController.getConfig().closeToast();
	}
	
	/**
	 * Must be called from the host Activity's onActivityResult; a request code with no matching
	 * login handler is ignored.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, responseCode, intent);
		}	
	}
	
	
	/**
	 * The board is anchored to the bottom of the window's decor view; the soft keyboard is then
	 * hidden so it does not cover the board.
	 */
	public void openShare(){
		CustomShareBoard shareBoard = new CustomShareBoard(mActivity, item);
		shareBoard.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		View view = mActivity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * The view must contain all eight button ids, since findViewById is called on each without a
	 * null check. One listener serves every button and picks the target from the clicked view's
	 * id.
	 */
	public void yqylShare(View view) {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.wechat:
						performShare(SHARE_MEDIA.WEIXIN);
						break;
					case R.id.wechat_friend:
						performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
						break;
					case R.id.qq:
						performShare(SHARE_MEDIA.QQ);
						break;
					case R.id.qzone:
						performShare(SHARE_MEDIA.QZONE);
						break;
					case R.id.sina_weibo:
						performShare(SHARE_MEDIA.SINA);
						break;

					case R.id.email:
						performShare(SHARE_MEDIA.EMAIL);
						break;
					case R.id.sms:
						performShare(SHARE_MEDIA.SMS);
						break;
					case R.id.copy:
						ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
						// Copies the title and the link on two lines, for example "Title" then the
						// link on the next line.
						cmb.setText(item.title+"\n"+item.targetUrl);
						ToastFactory.showToast(mActivity, mActivity.getString(R.string.copy_link));
						break;
				}
			}
		};
		view.findViewById(R.id.wechat).setOnClickListener(onClickListener);
		view.findViewById(R.id.qq).setOnClickListener(onClickListener);
		view.findViewById(R.id.qzone).setOnClickListener(onClickListener);
		view.findViewById(R.id.sina_weibo).setOnClickListener(onClickListener);
		view.findViewById(R.id.wechat_friend).setOnClickListener(onClickListener);
		view.findViewById(R.id.sms).setOnClickListener(onClickListener);
		view.findViewById(R.id.email).setOnClickListener(onClickListener);
		view.findViewById(R.id.copy).setOnClickListener(onClickListener);

	}
	/**
	 * Posts the content registered for the platform; the result listener is empty, so success or
	 * failure is not reported back.
	 */
	private void performShare(SHARE_MEDIA platform) {
		mController.postShare(mActivity, platform, new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
			}
		});
	}
	
}
