/*
 * Shows the state of the user's partner application. It draws first from the stored result, then
 * again from the server's answer in loadData, which also stores it and posts
 * ApplyCooperationResultEvent. showResult maps sp_status to the status text, an optional refusal
 * reason and an action button. The button reopens the form and closes this screen.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.event.ApplyCooperationResultEvent;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The state of the user's partner application (sp_status "0" under review, "1" accepted, "2"
 * refused), under the message it was opened with. A refused or missing application can be made
 * again from here.
 */
public class UserApplyCooperationResultActivity extends BaseActivity {
    public static final String STATUS_REVIEWING = "0";
    public static final String STATUS_PASSED = "1";
    public static final String STATUS_REFUSED = "2";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.action)
    Button action;

    /**
     * Message from the intent. It is null when opened without one, for example by onClick in the
     * form's own flow.
     */
    private String msg;

    public static Intent newIntent(Context context, String msg) {
        Intent intent = new Intent(context, UserApplyCooperationResultActivity.class);
        intent.putExtra("msg", msg);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_apply_cooperation_result);
        requestDataDefault(0);
    }

    @Override
    public void initData() {
        msg = getIntent().getStringExtra("msg");
    }

    @Override
    public void initViews() {
        // The message line only shows when a message was passed.
        message.setText(msg);
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // Draws from the stored result at once, so something is on screen before loadData's
        // request returns.
        showResult(UserUtils.getApplyCooperationResult());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.apply_cooperation_result_title);
    }

    @Override
    public void loadData(int offset) {
        addSubscription(httpClient.getMyCooperation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<ApplyCooperationResult>>() {
                    @Override
                    public void onNext(Data<ApplyCooperationResult> data) {
                        // A successful response is stored before it is drawn. Subscribers to
                        // ApplyCooperationResultEvent, including onApplyCooperationResult here,
                        // then read the stored value.
                        UserUtils.setApplyCooperationResult(data.data);
                        showResult(data.data);
                        eventBus.post(new ApplyCooperationResultEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast shows, and the screen keeps whatever result it
                        // last drew.
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCooperationResult(ApplyCooperationResultEvent event) {
        // Redraws from the stored result whenever ApplyCooperationResultEvent arrives.
        showResult(UserUtils.getApplyCooperationResult());
    }

    void showResult(ApplyCooperationResult result) {
        ApplyCooperationResult.InfoBean info = result == null ? null : result.info;
        // The reason is hidden on every call, so a reason from an earlier refused result does not
        // linger after a redraw.
        reason.setVisibility(View.GONE);
        // A null result or missing info means no application, and the button offers to apply.
        if (info == null) {
            status.setText(R.string.apply_cooperation_status_none);
            action.setText(R.string.apply_cooperation_apply);
            action.setVisibility(View.VISIBLE);
        } else if (STATUS_PASSED.equals(info.sp_status)) {
            status.setText(R.string.apply_cooperation_status_passed);
            action.setVisibility(View.GONE);
        } else if (STATUS_REFUSED.equals(info.sp_status)) {
            status.setText(R.string.apply_cooperation_status_refused);
            if (!TextUtils.isEmpty(info.sp_reason)) {
                reason.setText(getString(R.string.apply_cooperation_reason, info.sp_reason));
                reason.setVisibility(View.VISIBLE);
            }
            action.setText(R.string.apply_cooperation_again);
            action.setVisibility(View.VISIBLE);
        } else {
            status.setText(R.string.apply_cooperation_status_reviewing);
            action.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.action)
    public void onClick(View view) {
        // Finishing here means back from the form does not return to this screen's old state. The
        // form opens a fresh result screen after a successful submit.
        startActivity(new Intent(activity, UserApplyCooperationActivity.class));
        finish();
    }
}
