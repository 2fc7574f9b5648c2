/*
 * Offers several ways to share links from an activity: WeChat bottom sheets built from the
 * rent_dialog_bottom_sheet layout, an SMS intent, and a grid of apps that accept plain-text sends.
 * Most sheets build a WeChat request synchronously with buildWebpageRequest, which uses the
 * bundled share_logo thumbnail, and send it through the application's wxApi. The hot-house and
 * simple sheets instead call shareWebpageWithThumb, which runs ShareImageTask to download a remote
 * thumbnail on a background thread and sends from onPostExecute. getShareTargets feeds
 * ShareAdapter, and showShareTargetSheet shows those targets in a three-column grid.
 */
package com.braredex.flight.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tracking.analytics.AnalyticsTracker;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.CustomApplication;
import com.welrofen.network.R;
import com.braredex.flight.data.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers plus a nested adapter, view holder, async task and listener interface. The only
 * mutable static state is pendingReq, which ShareImageTask replaces on each send.
 */
public class ShareHelper {

    /**
     * Shows the WeChat friend and Moments buttons for an arbitrary link and hides the SMS button.
     * Each click builds a new request, so the transaction timestamp is taken at click time.
     */
    public static void showShareSheet(final Activity activity, final CustomApplication application, final String url, final String title, final String description) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        TextView wechat = (TextView) mBottomSheetDialog.findViewById(R.id.wechat);
        TextView momnet = (TextView) mBottomSheetDialog.findViewById(R.id.moment);
        TextView message = (TextView) mBottomSheetDialog.findViewById(R.id.message);
        message.setVisibility(View.GONE);
        // The behavior is looked up on the support library's design_bottom_sheet container inside
        // the dialog's delegate, because that view, not the inflated layout, carries the
        // BottomSheetBehavior.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Dragging the sheet fully down reaches STATE_HIDDEN; the dialog is dismissed and
                // the behavior is set back to collapsed. Other states are ignored.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buildWebpageRequest leaves scene unset, so each button sets WXSceneSession or
                // WXSceneTimeline on the returned request before sending.
                SendMessageToWX.Req req = buildWebpageRequest(url, activity, title, description);
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // The installation check runs on every click, and a toast replaces the send when
                // WeChat is missing. The sheet stays open in both cases.
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }

            }
        });
        momnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMessageToWX.Req req = buildWebpageRequest(url, activity, title, description);
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }
            }
        });
        mBottomSheetDialog.show();
    }

    public static void showShareSheetWithSource(final Activity activity, final CustomApplication application, final String url, final String title, final String description, final String srcHost) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        TextView wechat = (TextView) mBottomSheetDialog.findViewById(R.id.wechat);
        TextView momnet = (TextView) mBottomSheetDialog.findViewById(R.id.moment);
        TextView message = (TextView) mBottomSheetDialog.findViewById(R.id.message);
        message.setVisibility(View.GONE);
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // srcHost is concatenated without encoding. A null value becomes the literal text
                // "null" in the link.
                SendMessageToWX.Req req = buildWebpageRequest(url + "&src_host=" + srcHost, activity, title, description);
                req.scene = SendMessageToWX.Req.WXSceneSession;
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }
            }
        });
        momnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMessageToWX.Req req = buildWebpageRequest(url + "&src_host=" + srcHost, activity, title, description);
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Shares an order's progress page to a WeChat chat only. The Moments and SMS buttons are
     * hidden, so only the friend button has a listener.
     */
    public static void showRentShareSheet(final Activity activity, final CustomApplication application, final String msgStateID, final String schoolName) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        TextView wechat = (TextView) mBottomSheetDialog.findViewById(R.id.wechat);
        TextView momnet = (TextView) mBottomSheetDialog.findViewById(R.id.moment);
        TextView message = (TextView) mBottomSheetDialog.findViewById(R.id.message);
        momnet.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order id is encrypted with DesEncryption, URL-encoded with the
                // single-argument URLEncoder.encode, which uses the platform default charset, and
                // sent as the orderid parameter with appshare=1. The school name fills both the
                // title and the description text.
                SendMessageToWX.Req req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "profit/share?orderid=" + URLEncoder.encode(DesEncryption.encrypt(msgStateID, "YOUR_KEY")) + "&appshare=1", activity, schoolName + "的租房跟进情况", "点击可随时查看"+schoolName+"的租房进度详情");
                req.scene = SendMessageToWX.Req.WXSceneSession;
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }

            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Shares a listing through WeChat chat, Moments or SMS, with all three buttons visible.
     * houseKind picks the path segment: 1 gives "house/rent/", and 0 or any other value gives
     * "house/apartment/". The src_host query is added only when it is non-empty, e.g. city "bj",
     * id "42", empty src_host gives webappBaseUrl + "house/rent/bj/42".
     */
    public static void showHouseShareSheet(final Activity activity, final CustomApplication application, final String cityName, final String propertyID, final String title, final String schoolName, final String src_host, final int houseKind, final String distance) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        TextView wechat = (TextView) mBottomSheetDialog.findViewById(R.id.wechat);
        TextView momnet = (TextView) mBottomSheetDialog.findViewById(R.id.moment);
        TextView message = (TextView) mBottomSheetDialog.findViewById(R.id.message);
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMessageToWX.Req req;
                // The chat share wraps the title in '#' and puts schoolName, distance and "km"
                // into the description. distance is inserted as given, without formatting.
                if (houseKind == 1) {
                    req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "house/rent/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)), activity, "#" + title + "#", "推荐一个好房源，距离" + schoolName + distance + "km");
                } else if (houseKind == 0) {
                    req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "house/apartment/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)), activity, "#" + title + "#", "推荐一个好房源，距离" + schoolName + distance + "km");
                } else {
                    req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "house/apartment/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)), activity, "#" + title + "#", "推荐一个好房源，距离" + schoolName + distance + "km");
                }
                req.scene = SendMessageToWX.Req.WXSceneSession;
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }

            }
        });
        momnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMessageToWX.Req req;
                if (houseKind == 1) {
                    // Moments shows the title more prominently than the description, so here the
                    // same combined text of tag, schoolName and title is used for both.
                    req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "house/rent/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)), activity, "#快来抢，手慢无#" + schoolName + "的" + title, "#快来抢，手慢无#" + schoolName + "的" + title);
                } else if (houseKind == 0) {
                    req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "house/apartment/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)), activity, "#快来抢，手慢无#" + schoolName + "的" + title, "#快来抢，手慢无#" + schoolName + "的" + title);
                } else {
                    req = buildWebpageRequest(ApiEndpoints.webappBaseUrl + "house/apartment/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)), activity, "#快来抢，手慢无#" + schoolName + "的" + title, "#快来抢，手慢无#" + schoolName + "的" + title);
                }
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                if (!application.wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast("请安装微信");
                } else {
                    application.wxApi.sendReq(req);
                }
            }
        });
        // The SMS button does not use WeChat. It puts the message and the same listing URL into
        // the standard "sms_body" extra.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "smsto:" URI has no recipient, so the messaging app opens with an empty
                // number field.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                if (houseKind == 1) {
                    sendIntent.putExtra("sms_body", schoolName + "大学周边房源，手快有，手慢无，快来申请！查看更多请戳" + ApiEndpoints.webappBaseUrl + "house/rent/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)));
                } else if (houseKind == 0) {
                    sendIntent.putExtra("sms_body", schoolName + "大学周边房源，手快有，手慢无，快来申请！查看更多请戳" + ApiEndpoints.webappBaseUrl + "house/apartment/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)));
                } else {
                    sendIntent.putExtra("sms_body", schoolName + "大学周边房源，手快有，手慢无，快来申请！查看更多请戳" + ApiEndpoints.webappBaseUrl + "house/apartment/" + cityName + "/" + propertyID + (TextUtils.isEmpty(src_host) ? "" : ("?src_host=" + src_host)));
                }
                // startActivity throws ActivityNotFoundException when no app handles smsto. Any
                // exception is caught and shown with the network-error toast, so the sheet stays
                // open.
                try {
                    activity.startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showNetworkError();
                }
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Hot-listing share that downloads picUrl as the thumbnail instead of using the bundled logo.
     * "&device=android" is appended, so url must already contain a query string.
     */
    public static void showHotHouseShareSheet(final Activity activity, final CustomApplication application, final String url, final String picUrl, final String title) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        TextView wechat = (TextView) mBottomSheetDialog.findViewById(R.id.wechat);
        TextView momnet = (TextView) mBottomSheetDialog.findViewById(R.id.moment);
        TextView message = (TextView) mBottomSheetDialog.findViewById(R.id.message);
        message.setVisibility(View.GONE);
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        assert wechat != null;
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Scene code 1 tells ShareImageTask to use WXSceneSession; the Moments button below
               // passes 2 for WXSceneTimeline.
               shareWebpageWithThumb(url + "&device=android", activity, title, "本期热门房源已发到你手，快去分享给您的好友～手慢无！", picUrl, application, 1);
            }
        });
        momnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               shareWebpageWithThumb(url + "&device=android", activity, title, "本期热门房源已发到你手，快去分享给您的好友～手慢无！", picUrl, application, 2);
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Same two-button sheet as showHotHouseShareSheet, but url and description pass through
     * unchanged, and piUrl supplies the remote thumbnail.
     */
    public static void showRentShareSheetSimple(final Activity activity, final CustomApplication application, final String url, final String piUrl,  final String title, final String description) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        TextView wechat = (TextView) mBottomSheetDialog.findViewById(R.id.wechat);
        TextView momnet = (TextView) mBottomSheetDialog.findViewById(R.id.moment);
        TextView message = (TextView) mBottomSheetDialog.findViewById(R.id.message);
        message.setVisibility(View.GONE);
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        assert wechat != null;
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The send happens later, in ShareImageTask.onPostExecute, after the thumbnail
               // download finishes or fails.
               shareWebpageWithThumb(url,activity,title,description,piUrl,application,1);
            }
        });
        momnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               shareWebpageWithThumb(url,activity,title,description,piUrl,application,2);
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Adapter for the share-target grid. It binds each AppInfo's label and icon, and it forwards
     * clicks to a ShareItemListener when one is set.
     */
    public static class ShareAdapter extends RecyclerView.Adapter {
        private Context context;
        private ArrayList<AppInfo> items;
        /**
         * Read only inside bindItemHolder, so a listener set after an item is bound does not reach
         * that item until it is bound again.
         */
        private ShareItemListener listener;

        public ShareAdapter(Context context, ArrayList<AppInfo> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * Inflates cell_share_bottomsheet_recyclerview_item. The layout is inflated without
         * attaching to parent so that RecyclerView can add the view itself. viewType is ignored
         * because the grid has one kind of cell.
         */
        public ShareViewHolder createItemHolder(final ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_share_bottomsheet_recyclerview_item, parent, false);
            ShareViewHolder vh = new ShareViewHolder(v);
            return vh;
        }

        public void setItemListener(ShareItemListener listener) {
            this.listener = listener;
        }

        /**
         * The icon drawable is set as the ImageView background rather than its image source.
         */
        public void bindItemHolder(final ShareViewHolder holder, final int position) {
            holder.title.setText(items.get(position).getAppName());
            holder.icon.setBackground(items.get(position).getAppIcon());
            // With a null listener, no click handlers are attached, and the cell does not react to
            // taps.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at click time, not from the
                        // bind-time parameter, so the item clicked still matches after the holder
                        // moves or is recycled.
                        int position = holder.getLayoutPosition();
                        listener.onItemClick(items.get(position), holder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        listener.onItemLongClick(items.get(position), holder.itemView, position);
                        // Returning false leaves the long press unconsumed, so the view may also
                        // deliver a normal click after it.
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((ShareViewHolder) holder, position);
        }
    }

    /**
     * Holds the label and icon views of one share-grid cell. They are looked up once by id when
     * the holder is created.
     */
    static public class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public ShareViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.text_list_item);
            icon = (ImageView) itemView.findViewById(R.id.img_list_item);
        }
    }

    /**
     * Replaced with a new request each time ShareImageTask finishes. It holds the most recent
     * request sent through the thumbnail path, or an empty request before the first send.
     */
    public static SendMessageToWX.Req pendingReq = new SendMessageToWX.Req();

    /**
     * Downloads a thumbnail off the UI thread, then sends the WeChat request on the UI thread. The
     * work order is doInBackground, then generateThumb, then onPostExecute, then sendResult.
     */
    private static class ShareImageTask extends AsyncTask<Void, Void, Void> {
        private WXMediaMessage message;
        /**
         * A weak reference lets the activity be collected while the download runs. If it is gone,
         * the launcher-icon fallback is skipped.
         */
        private WeakReference<Context> contextRef;
        private String shareUrl;
        /**
         * The application is stored in a ThreadLocal set by the constructor and read in sendResult
         * on the UI thread. The task must therefore be constructed on the UI thread, or
         * appHolder.get() returns null there.
         */
        private final ThreadLocal<CustomApplication> appHolder = new ThreadLocal<>();
        private int scene;

        /**
         * scene is a plain code: 1 means chat and 2 means Moments. shareUrl is the address of the
         * thumbnail image, not of the shared page.
         */
        ShareImageTask(Context context, String shareUrl, WXMediaMessage message, CustomApplication application, int scene) {
            this.contextRef = new WeakReference<Context>(context);
            this.shareUrl = shareUrl;
            this.message = message;
            appHolder.set(application);
            this.scene = scene;
        }

        /**
         * Runs on the background thread and only fills message.thumbData; the return value is
         * always null.
         */
        protected Void generateThumb(Void... voids) {
            try {
                Bitmap bitmap = ImageUtils.fetchBitmap(shareUrl);
                // The bitmap is passed to ImageUtils.compressBitmap with a size argument of 32 *
                // 1024, which is 32768 bytes. Any exception from the fetch or the compression
                // leads to the fallback below.
                message.thumbData = ImageUtils.compressBitmap(bitmap, 32 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to the launcher icon when the remote image cannot be used
                Bitmap thumb;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // get() is called twice. If the context is collected in between, decodeResource
                // receives a null reference, and that exception is not caught here. When the first
                // check fails, thumbData is left unset.
                if (contextRef.get() != null) {
                    thumb = BitmapFactory.decodeResource(contextRef.get().getResources(), R.mipmap.ic_launcher);
                    thumb.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    message.thumbData = baos.toByteArray();
                }
                try {
                    baos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread. A fresh request is stored in the static pendingReq before
         * sending, with a millisecond timestamp as its transaction id.
         */
        protected void sendResult(Void aVoid) {
            super.onPostExecute(aVoid);
            pendingReq = new SendMessageToWX.Req();
            pendingReq.transaction = String.valueOf(System.currentTimeMillis());
            pendingReq.message = message;
            // Scene codes other than 1 or 2 leave the request's default scene in place.
            if (scene == 1) {
                pendingReq.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (scene == 2) {
                pendingReq.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // The install check happens only after the download, so a missing WeChat is reported
            // only after the thumbnail work finishes.
            if (!appHolder.get().wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("请安装微信");
            } else {
                appHolder.get().wxApi.sendReq(pendingReq);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return generateThumb(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sendResult(aVoid);
        }
    }

    /**
     * Builds the webpage message with a title and a description and hands it to ShareImageTask.
     * The method returns at once, and the request is sent later from onPostExecute.
     */
    public static void shareWebpageWithThumb(String url, Context context, String title, String description, String shareUrl, CustomApplication application, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        new ShareImageTask(context, shareUrl, msg, application, scene).execute();
    }

    /**
     * Returns a request whose scene is unset, and each caller sets it. The thumbnail is always the
     * bundled share_logo, so no network access happens here.
     */
    public static SendMessageToWX.Req buildWebpageRequest(String url, Context context, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding uses PNG, which is lossless, so the quality value 80 has no effect on the
        // bytes.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
        thumb.compress(Bitmap.CompressFormat.PNG, 80, baos);
        msg.thumbData = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The transaction id is the current time in milliseconds, so two requests built in the
        // same millisecond share an id.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        return req;
    }

    /**
     * Lists installed apps that accept a plain-text ACTION_SEND, ranked by sharePackages. When
     * WeChat's friend entry is found, it is replaced by two direct WeChat targets at the top. Each
     * target is built from the resolved activity's package, class name, label and icon.
     */
    public static ArrayList<AppInfo> getShareTargets(final Context context) {
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = queryShareActivities(context);
        // This else branch returns before the sort and the WeChat step run.
        if (infos != null) {
            for (ResolveInfo info : infos) {
                AppInfo app = new AppInfo();
                app.setPkgName(info.activityInfo.packageName);
                app.setLaunchClassName(info.activityInfo.name);
                app.setAppName(info.loadLabel(pm).toString());
                app.setAppIcon(info.loadIcon(pm));
                apps.add(app);
                // One analytics event is sent per resolved target, named by its package. A device
                // with many share apps therefore sends many events each time the list is built.
                AnalyticsTracker.trackEvent(app.getPkgName());
            }
        } else {
            return new ArrayList<AppInfo>();
        }
        // Packages later in sharePackages come first; unlisted packages go last
        Collections.sort(apps, new Comparator<AppInfo>() {
            // Example: com.tencent.mm sits at index 4 and com.sina.weibo at index 3, so
            // compare(mm, weibo) is 3 - 4 = -1, and WeChat sorts first. Two unlisted apps compare
            // as 0, and Collections.sort is stable, so they keep their query order.
            private int compareByPackage(AppInfo lhs, AppInfo rhs) {
                return sharePackages.indexOf(rhs.getPkgName()) - sharePackages.indexOf(lhs.getPkgName());
            }

            @Override
            public int compare(AppInfo lhs, AppInfo rhs) {
                return compareByPackage(lhs, rhs);
            }
        });
        Iterator<AppInfo> iter = apps.iterator();
        while (iter.hasNext()) {
            AppInfo app = iter.next();
            // Both requests are built on every pass of the loop, before the WeChat test, and each
            // decodes the share_logo thumbnail. The closures below capture them, and their scenes
            // are set only when an action runs.
            final SendMessageToWX.Req reqSession = buildWebpageRequest("http://a.app.qq.com/o/simple.jsp?pkgname=com.braredex.flight", context, "留学出行神器", "集出国机票、海外接送机、海外租房于一体的\"航空母舰\"，护送您安全出国");
            final SendMessageToWX.Req reqTimeline = buildWebpageRequest("http://a.app.qq.com/o/simple.jsp?pkgname=com.braredex.flight", context, "留学圈都在关注的出国神器", "全网最便宜的出国机票、100%华人司机的海外接送机服务");
            // Replace WeChat's own share entry with direct session and timeline shares at the top
            if (TextUtils.equals(app.getPkgName(), "com.tencent.mm") && TextUtils.equals("发送给朋友", app.getAppName())) {
                // The friend entry is removed through the iterator so that the iteration stays
                // valid. It is then given an action and put back at index 0.
                iter.remove();
                AppInfo timeoutTarget = new AppInfo();
                timeoutTarget.setAppName("发送到朋友圈");
                timeoutTarget.setAppIcon(ContextCompat.getDrawable(context, R.drawable.ic_live_share_wechatmoment));
                timeoutTarget.setAction(new AppInfo.Action() {
                    @Override
                    public void action(Activity activity, AppInfo entity) {
                        reqTimeline.scene = SendMessageToWX.Req.WXSceneTimeline;
                        CustomApplication.instance.wxApi.sendReq(reqTimeline);
                    }
                });
                // The Moments target has no package name set, so it carries only a label, an icon
                // and an action.
                apps.add(0, timeoutTarget);

                app.setAction(new AppInfo.Action() {
                    @Override
                    public void action(Activity activity, AppInfo entity) {
                        reqSession.scene = SendMessageToWX.Req.WXSceneSession;
                        CustomApplication.instance.wxApi.sendReq(reqSession);
                    }
                });
                // Inserting at 0 after the Moments target puts the friend entry first and Moments
                // second.
                apps.add(0, app);
                // The list was changed with add() outside the iterator, so the loop must stop
                // here. Another next() would throw ConcurrentModificationException, and only the
                // first matching entry is replaced.
                break;
            }
        }


        return apps;
    }

    /**
     * Shows the targets from getShareTargets in the dialog_bottom_sheet layout and passes clicks
     * to the caller's listener. The listener must be non-null, because it is called without a
     * check.
     */
    public static void showShareTargetSheet(Activity activity, final ShareItemListener listener) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet);
        // The target list is queried when the sheet opens, so apps installed or removed since then
        // are reflected.
        ShareAdapter adapter = new ShareAdapter(activity, getShareTargets(activity));
        RecyclerView rec_list = (RecyclerView) mBottomSheetDialog.findViewById(R.id.list_view);
        // The three-column grid fills row by row, so the two WeChat targets from getShareTargets
        // appear first in the top row.
        rec_list.setLayoutManager(new GridLayoutManager(activity, 3));
        rec_list.setAdapter(adapter);
        // The listener is set right after setAdapter, in the same call, before the first layout
        // pass binds any cell, so the bound cells get click handlers.
        adapter.setItemListener(new ShareItemListener() {
            @Override
            public void onItemClick(AppInfo appInfo, View itemView, int position) {
                listener.onItemClick(appInfo, itemView, position);
            }

            @Override
            public void onItemLongClick(AppInfo appInfo, View itemView, int position) {
                listener.onItemLongClick(appInfo, itemView, position);
            }
        });
        // The swipe-to-hide handling is the same as in the WeChat sheets: the dialog is dismissed
        // and the state is reset to collapsed.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetDialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    default:
                        break;
                }
            }
        });
        mBottomSheetDialog.show();
    }


    /**
     * Asks the package manager for activities that handle ACTION_SEND with type text/plain in the
     * default category. Flags of 0 apply no extra filtering.
     */
    public static List<ResolveInfo> queryShareActivities(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * Ranking used by the sort in getShareTargets. A later position means higher priority, so
     * com.tencent.mm, last here, sorts first and com.android.email sorts last among the listed
     * packages.
     */
    static List<String> sharePackages = Arrays.asList(
            "com.android.email"
            , "com.android.messaging"
            , "com.tencent.mobileqq"
            , "com.sina.weibo"
            , "com.tencent.mm"
    );

    /**
     * Callback for taps on share-grid cells. It receives the AppInfo, the cell view and its
     * current layout position.
     */
    public interface ShareItemListener {
        void onItemClick(AppInfo appInfo, View itemView, int position);

        void onItemLongClick(AppInfo appInfo, View itemView, int position);
    }

}
