/*
 * Builds a full-width popup from a layout, gives each channel button the same click listener, and
 * on a click dismisses first and then routes by view id. Channel buttons hand the platform to the
 * Umeng social controller named by the "com.umeng.share" descriptor; no share content is set on it
 * in this class, and the item is used only by copy. Copy puts the title and link on the clipboard
 * and shows a toast.
 */
package com.braredex.flight.views;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.braredex.flight.R;
import com.braredex.flight.model.bean.ShareItem;
import com.braredex.flight.utils.ToastFactory;

/**
 * The share sheet opened by ShareManager.openShare: one button per channel, sharing through the
 * controller ShareManager set up, plus copy-link and cancel. Any choice closes the sheet.
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final ShareItem item;
    private final UMSocialService controller;

    public CustomShareBoard(Activity activity, ShareItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        // The descriptor string selects which controller postShare goes through.
        controller = UMServiceFactory.getUMSocialService("com.umeng.share");

        View view = LayoutInflater.from(activity).inflate(R.layout.custom_share_board, null);
        int[] ids = {R.id.wechat, R.id.wechat_friend, R.id.qq, R.id.qzone, R.id.sina_weibo, R.id.sms,
                R.id.email, R.id.copy, R.id.cancel};
        for (int id : ids) {
            View button = view.findViewById(id);
            // Ids absent from the layout are skipped instead of throwing, so a layout may leave
            // out channels.
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is set so that, with setOutsideTouchable, a touch outside the
        // sheet dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Focusable lets the popup take key events such as Back, which closes it.
        setFocusable(true);
        setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissing before routing means every choice closes the sheet; cancel has no branch
        // below and only does this.
        dismiss();
        if (id == R.id.wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.wechat_friend) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.qq) {
            share(SHARE_MEDIA.QQ);
        } else if (id == R.id.qzone) {
            share(SHARE_MEDIA.QZONE);
        } else if (id == R.id.sina_weibo) {
            share(SHARE_MEDIA.SINA);
        } else if (id == R.id.sms) {
            share(SHARE_MEDIA.SMS);
        } else if (id == R.id.email) {
            share(SHARE_MEDIA.EMAIL);
        } else if (id == R.id.copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Title and link are joined by a newline; a null title or link becomes the text "null"
            // through string concatenation.
            clipboard.setText(item.title + "\n" + item.targetUrl);
            ToastFactory.showToast(activity, activity.getString(R.string.copy_link));
        }
    }

    private void share(SHARE_MEDIA platform) {
        // Both callbacks are empty, so neither success nor failure gives the user feedback from
        // this class.
        controller.postShare(activity, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            }
        });
    }
}
