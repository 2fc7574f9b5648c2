/*
 * Abstract base for screens. Overriding setContentView binds views, takes API clients from
 * CustomApplication and then calls the subclass hooks initData, initViews and the title. A
 * ZZFrameLayout status frame can show content, an error with a reload button, a message, or an
 * advisory with a chat link. A zero offset switches the frame, and a non-zero offset hides it or
 * leaves it as it is. Rx subscriptions are kept in named groups and all are unsubscribed in
 * onDestroy. EventBus registration lasts from onCreate to onDestroy.
 */
package com.welrofen.network;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.data.Login;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.network.ApiService;
import com.braredex.flight.network.FlightApi;
import com.braredex.flight.network.FlightApiService;
import com.braredex.flight.network.FlightExtraApi;
import com.braredex.flight.ui.activity.CustomizedMQConversationActivity;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.NetworkUtil;
import com.braredex.flight.util.UserUtils;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.h.k;
import com.meiqia.meiqiasdk.h.q;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This field and the next three are copied from app.apiClient in initFromApp, so they are null
     * until setContentView has run.
     */
    public FlightApi userStore;
    public ProgressDialog progressDialog;
    public ApiService config;
    public FlightApiService httpClient;
    public FlightExtraApi apiService;
    /**
     * Set to this in initFromApp; requestData, showProgress and openServiceChat pass it to the
     * framework, so they need setContentView to have run first.
     */
    public BaseActivity activity;
    public CustomApplication app;
    protected org.greenrobot.eventbus.EventBus eventBus;
    protected Gson gson;
    /**
     * Created lazily and guarded by the lock on BaseActivity.class, which every instance shares,
     * so one screen's access blocks another's.
     */
    private Map<String, rx.subscriptions.CompositeSubscription> subjectMap;

    public void showContent(int offset) {
        showContentInFrame(offset, R.id.zzFrameLayout);
    }

    public void showContentInFrame(int offset, int layoutId) {
        final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) findViewById(layoutId);
        // Only offset 0 changes the frame: requestData(20, id) leaves whatever state the frame
        // already shows.
        if (zzFrameLayout != null && offset == 0) {
            zzFrameLayout.showContent();
        }
    }

    public void showErrorInFrame(int offset, final View.OnClickListener onClickListener, int layoutId) {
        final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) findViewById(layoutId);
        if (zzFrameLayout != null && offset == 0) {
            // Posted to the UI thread so that it can be called from a background callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    zzFrameLayout.showError();
                    Button button = (Button) zzFrameLayout.findViewById(R.id.reload_btn);
                    if (button != null) {
                        // The default reload always calls requestDataDefault(0), which uses
                        // R.id.zzFrameLayout even when another layoutId was passed here.
                        button.setOnClickListener(onClickListener != null ? onClickListener : new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestDataDefault(0);
                            }
                        });
                    }
                }
            });
        }
    }

    public void showMessage(int offset, final String message) {
        showMessageInFrame(offset, message, R.id.zzFrameLayout);
    }

    public void showMessageInFrame(int offset, final String message, int layoutId) {
        final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) findViewById(layoutId);
        if (zzFrameLayout != null) {
            // Offset 0 shows the message; any other offset hides the status overlay, so content
            // loaded later stays visible.
            if (offset == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zzFrameLayout.showMessage(message);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zzFrameLayout.hideStatus();
                    }
                });
            }
        }
    }

    public void showAdvisory(int offset, final String message, int layoutId, final View.OnClickListener onClickListener) {
        final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) findViewById(layoutId);
        if (zzFrameLayout != null) {
            if (offset == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zzFrameLayout.showMessage(message);
                        TextView textView = (TextView) zzFrameLayout.findViewById(R.id.advisory);
                        TextView textView1 = (TextView) zzFrameLayout.findViewById(R.id.advisory_txt);
                        // Both advisory views appear only when R.id.advisory exists; without a
                        // listener, a click opens the service chat.
                        if (textView != null) {
                            textView1.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            textView.setOnClickListener(onClickListener != null ? onClickListener : new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openServiceChat();
                                }
                            });
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zzFrameLayout.hideStatus();
                    }
                });
            }
        }
    }

    public void addSubscription(Subscription subscription) {
        addSubscription(subscription, "default");
    }

    /**
     * A group's CompositeSubscription is created on first use and reused after that. Once
     * onDestroy has unsubscribed it, RxJava unsubscribes any later addition at once.
     */
    public void addSubscription(Subscription subscription, String group) {
        synchronized (BaseActivity.class) {
            if (subjectMap == null) {
                subjectMap = new HashMap<>();
            }
            if (!subjectMap.containsKey(group)) {
                subjectMap.put(group, new rx.subscriptions.CompositeSubscription());
            }
            subjectMap.get(group).add(subscription);
        }
    }

    public final void setTitleOrDefault(String title) {
        TextView mTitleView = (TextView) findViewById(R.id.title);
        if (mTitleView != null) {
            // A null or empty title falls back to getTitleText(); if that is empty too, the view
            // keeps its current text.
            if (TextUtils.isEmpty(title)) {
                String titleTxt = getTitleText();
                if (!TextUtils.isEmpty(titleTxt)) {
                    mTitleView.setText(titleTxt);
                }
            } else {
                mTitleView.setText(title);
            }
        }
    }

    /**
     * Builds a group the same way as addSubscription, so callers can get a group before anything
     * is added to it.
     */
    public rx.subscriptions.CompositeSubscription getSubject(String groupName) {
        synchronized (BaseActivity.class) {
            if (subjectMap == null) {
                subjectMap = new HashMap<>();
            }
            if (!subjectMap.containsKey(groupName)) {
                subjectMap.put(groupName, new rx.subscriptions.CompositeSubscription());
            }
            return subjectMap.get(groupName);
        }
    }

    /**
     * Called by requestData only when the network check passes; offset is passed through
     * unchanged.
     */
    public abstract void loadData(int offset);

    public void requestData(int offset, int layoutId) {
        // Switches to content first, so a successful load at offset 0 replaces an earlier error or
        // message.
        showContentInFrame(offset, layoutId);
        if (NetworkUtil.isNetworkAvailable(activity)) {
            loadData(offset);
        } else {
            // Offline, the error view's default reload button calls requestDataDefault(0), which
            // runs this check again.
            showErrorView(offset, layoutId);
        }
    }

    public void showAdvisoryMessage(int offset, final String message) {
        showAdvisory(offset, message, R.id.zzFrameLayout, null);
    }

    final void initFromApp() {
        // Throws ClassCastException if the application is not a CustomApplication; setContentView
        // catches it and shows the error frame.
        app = (CustomApplication) getApplication();
        userStore = app.apiClient.flightApi;
        config = app.apiClient.commonApi;
        httpClient = app.apiClient.accountApi;
        apiService = app.apiClient.flightExtraApi;
        activity = this;
        gson = new Gson();
    }

    public void requestDataDefault(int offset) {
        requestData(offset, R.id.zzFrameLayout);
    }

    public void showErrorView(int offset, int layoutId) {
        showErrorInFrame(offset, null, layoutId);
    }

    public void showProgress(final String message) {
        try {
            if (!isFinishing()) {
                // Closes any dialog still showing, so progressDialog refers to a single dialog;
                // the message is set only when it is non-empty.
                dismissProgress();
                if (TextUtils.isEmpty(message)) {
                    progressDialog = new ProgressDialog(activity);
                } else {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(message);
                }
                // Not cancelable, so the dialog stays until dismissProgress is called.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown dialog, or null when the activity is finishing or an exception occurred.
     */
    public ProgressDialog showCancelableProgress(final String message) {
        try {
            if (!isFinishing()) {
                dismissProgress();
                if (TextUtils.isEmpty(message)) {
                    progressDialog = new ProgressDialog(activity);
                } else {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(message);
                }
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    final void bindBackButton() {
        // Screens whose layout has no R.id.back view simply get no handler.
        View backButton = findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void showErrorDefault(int offset) {
        showErrorInFrame(offset, null, R.id.zzFrameLayout);
    }

    public final void resetTitle() {
        setTitleOrDefault(null);
    }

    public void showEmptyMessage(int offset) {
        showMessageInFrame(offset, "", R.id.zzFrameLayout);
    }

    public abstract void initData();

    public void showEmptyMessageOrAdvisory(int offset) {
        showAdvisory(offset, "", R.id.zzFrameLayout, null);
    }

    public abstract void initViews();

    public abstract String getTitleText();

    public rx.subscriptions.CompositeSubscription getDefaultSubject() {
        return getSubject("default");
    }

    public void showProgressThenFinish() {
        // Cancelable dialog: pressing back dismisses it, and the listener below then finishes the
        // activity.
        ProgressDialog progressDialog = showCancelableProgress("");
        if (progressDialog != null) {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    public void dismissProgress() {
        // Skipped while finishing. The listener is cleared before cancel(), so closing the dialog
        // from code never triggers the finish() set by showProgressThenFinish.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            try {
                progressDialog.setOnDismissListener(null);
                progressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showDefaultProgress() {
        showProgress(null);
    }


    public void openServiceChat() {
        // Without storage permission it asks for it with request code 1;
        // onRequestPermissionsResult calls this method again when the permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            // A logged-in user sends profile fields, with "" in place of null values and for every
            // field when there is no UserInfo. sex "0" maps to R.string.man and any other non-null
            // value to R.string.woman. A logged-out user sends only DeviceID.
            if (UserUtils.isLoggedIn()) {
                UserInfo userInfo = UserUtils.getUserInfo();
                Login loginInfo = UserUtils.getLoginInfo();
                if (userInfo != null) {
                    hashMap.put("name", userInfo.username == null ? "" : userInfo.username);
                    hashMap.put("avatar", userInfo.profileimgurl == null ? "" : userInfo.profileimgurl);
                    hashMap.put("gender", userInfo.sex == null ? "" : userInfo.sex.equals("0") ? getString(R.string.man) : getString(R.string.woman));
                    hashMap.put("tel", userInfo.phone == null ? "" : userInfo.phone);
                    hashMap.put("email", userInfo.email == null ? "" : userInfo.email);
                } else {
                    hashMap.put("name", "");
                    hashMap.put("avatar", "");
                    hashMap.put("gender", "");
                    hashMap.put("tel", "");
                    hashMap.put("email", "");
                }
                if (loginInfo != null) {
                    hashMap.put("userid", loginInfo.im.userId == null ? "" : loginInfo.im.userId);
                } else {
                    hashMap.put("userid", "");
                }
            } else {
                hashMap.put("DeviceID", DeviceUtils.getDeviceId2(activity));
            }

            Intent intent = new k(activity, CustomizedMQConversationActivity.class).a(hashMap).a();
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a class with no @Subscribe method when register is called;
        // onEventThread supplies one.
        eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes every group but keeps the map, so later additions are unsubscribed
        // immediately.
        synchronized (BaseActivity.class) {
            if (subjectMap != null) {
                for (rx.subscriptions.CompositeSubscription subject : subjectMap.values()) {
                    subject.unsubscribe();
                }
            }
        }
        eventBus.unregister(this);
    }

    /**
     * Empty handler, present only so that registration succeeds.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventThread(String event) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.h.a.b_2.a(this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Code 1 comes from openServiceChat. A grant retries it; a refusal or an empty
                // result passes R.string.mq_sdcard_no_permission to q.a.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openServiceChat();
                } else {
                    q.a(activity, R.string.mq_sdcard_no_permission);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.h.a.b_2.b(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The order matters. The layout must be inflated before the back button and ButterKnife
        // bind. initFromApp must set activity and the API fields before initData and initViews use
        // them. resetTitle runs last so getTitleText can depend on loaded data.
        super.setContentView(layoutResID);
        bindBackButton();
        try {
            ButterKnife.bind(this);
            initFromApp();
            initData();
            initViews();
            resetTitle();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the hooks leaves the screen showing the error frame, whose reload
            // calls requestDataDefault(0).
            showErrorDefault(0);
        }
    }
}
