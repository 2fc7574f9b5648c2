/*
 * Fills in and submits the user's partner application. initViews prefills the form from the stored
 * application result, or falls back to the user's email. pickBusscard runs the picked image
 * through a preview and an upload, and keeps the uploaded URL in busscardUrl. submit checks the
 * email, sends all fields, then hands off to the result screen and closes this one.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.event.RefreshApplyCooperationEvent;
import com.braredex.flight.util.ImageUploader;
import com.braredex.flight.util.ImageUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;
import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The partner application: a business card photo, email, recommender and remark, sent to the
 * server. A refused application comes back filled in. On success the stored result is refreshed
 * and the result screen takes over.
 */
public class UserApplyCooperationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.busscard)
    ImageView busscard;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.recommender)
    EditText recommender;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.action)
    Button action;

    /**
     * URL of the business card to send. It is set from a stored application, or from a finished
     * upload, and stays unchanged while an upload is still running. An empty value is sent as
     * null.
     */
    String busscardUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_apply_cooperation);
    }

    @Override
    public void loadData(int offset) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // Whenever a stored result has info, every field comes from it, whatever its status.
        // Otherwise only the email is taken from the user profile.
        ApplyCooperationResult result = UserUtils.getApplyCooperationResult();
        UserInfo userInfo = UserUtils.getUserInfo();
        if (result != null && result.info != null) {
            busscardUrl = result.info.sp_busscard_url;
            email.setText(result.info.sp_email);
            recommender.setText(result.info.recommend);
            remark.setText(result.info.sp_remark);
        } else if (userInfo != null) {
            email.setText(userInfo.email);
        }
        // The saved card is shown from its URL only when one exists, and the image view keeps its
        // layout default otherwise.
        if (!TextUtils.isEmpty(busscardUrl)) {
            Glide.with(activity).load(busscardUrl).into(busscard);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.apply_cooperation_title);
    }

    @OnClick({R.id.busscard, R.id.action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.busscard:
                pickBusscard();
                break;
            case R.id.action:
                submit();
                break;
        }
    }

    private void pickBusscard() {
        // Each string the selector chain emits is treated as an image path. It is previewed,
        // uploaded, and passed on as upload results.
        addSubscription(me.nereo.multi_image_selector.a_2.a(activity)
                .a(false)
                .b()
                .flatMap(new Func1<String, Observable<ImageUploader.UploadResult>>() {
                    @Override
                    public Observable<ImageUploader.UploadResult> call(String path) {
                        // The card preview is set from the local scaled bytes before the upload
                        // starts, and the progress dialog stays open until onNext or onError.
                        byte[] bytes = ImageUtils.loadScaledImageBytes(path);
                        Glide.with(activity).load(bytes).into(busscard);
                        showDefaultProgress();
                        return ImageUploader.upload(bytes);
                    }
                })
                .filter(new Func1<ImageUploader.UploadResult, Boolean>() {
                    @Override
                    public Boolean call(ImageUploader.UploadResult uploadResult) {
                        // Only the result whose progress equals exactly 1.0 reaches the
                        // subscriber. Intermediate progress reports are dropped, so busscardUrl is
                        // only set once an upload completes.
                        return uploadResult.progress == 1.0f;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageUploader.UploadResult>() {
                    @Override
                    public void onNext(ImageUploader.UploadResult uploadResult) {
                        dismissProgress();
                        busscardUrl = uploadResult.url;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed pick or upload, the error is shown and busscardUrl keeps its
                        // earlier value.
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    private void submit() {
        // The email is required and must match Patterns.EMAIL_ADDRESS after trimming. A blank or
        // badly formed address stops the submit before any request.
        String emailText = email.getText().toString().trim();
        if (TextUtils.isEmpty(emailText)) {
            ToastUtils.showToast(getString(R.string.input_email));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            ToastUtils.showToast(getString(R.string.error_email));
            return;
        }
        String recommenderText = recommender.getText().toString().trim();
        String remarkText = remark.getText().toString().trim();
        showDefaultProgress();
        // Empty optional fields (card URL, recommender, remark) are sent as null rather than as
        // empty strings.
        addSubscription(httpClient.applyCooperation(
                TextUtils.isEmpty(busscardUrl) ? null : busscardUrl,
                emailText,
                TextUtils.isEmpty(recommenderText) ? null : recommenderText,
                TextUtils.isEmpty(remarkText) ? null : remarkText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        dismissProgress();
                        // On success, a RefreshApplyCooperationEvent goes out for other screens
                        // that subscribe to it. The result screen opens with the confirmation
                        // message, and finish keeps back from returning to the filled form.
                        eventBus.post(new RefreshApplyCooperationEvent());
                        startActivity(UserApplyCooperationResultActivity.newIntent(activity, getString(R.string.apply_cooperation_msg)));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
