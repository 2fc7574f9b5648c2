/*
 * Runs a feedback form made of a text field with a live counter, up to three images and a submit
 * button. Each selection of images cancels the uploads still running and resets the shared lists.
 * It then scales each chosen image, shows it and uploads it at once, with progress drawn on its
 * ProgressImageView. Completed uploads add their URL to uploadedUrls and their path to localPaths,
 * and submit sends the text with whatever URLs have finished by then. initViews must run before
 * any image tap, because it builds the imageViews array that the selector callback indexes.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.ui.view.ProgressImageView;
import com.braredex.flight.util.ImageUploader;
import com.braredex.flight.util.ImageUtils;
import com.braredex.flight.util.ToastUtils;

import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingFeedBackActivity extends BaseActivity {
    @BindView
    EditText content;
    String[] imagePaths;
    /**
     * The order iv1, iv2, iv3 maps index i in the chosen path list to the view that shows it.
     */
    public ProgressImageView[] imageViews;
    @BindView
    ProgressImageView iv1;
    @BindView
    ProgressImageView iv2;
    @BindView
    ProgressImageView iv3;
    /**
     * Holds the paths of images whose upload finished, in the order they finished, which can
     * differ from the order they were chosen.
     */
    ArrayList<String> localPaths = new ArrayList<>();
    @BindView
    TextView numOfContent;
    @BindView
    Button submitFeedback;
    /**
     * Holds the URLs of finished uploads without duplicates, and this list is sent with the
     * feedback.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Holds the uploads of the current selection so a new selection can cancel them; each is also
     * registered through addSubscription.
     */
    ArrayList<Subscription> uploadSubscriptions = new ArrayList<>();

    /**
     * The viewId is not used, because every id falls to default, so any of the three views opens
     * the same selector.
     */
    private void openImageSelector(int viewId) {
        switch (viewId) {
            default:
                getDefaultSubject().clear();
                addSubscription(me.nereo.multi_image_selector.a_2.a(this.activity).a(false).a(this.localPaths, 3).subscribe(new Subscriber() {
                    public void onImagesSelected(List<String> paths) {
                        com.b.a.a_2.b("onNext" + paths);
                        // Old uploads are cancelled and the lists cleared before new uploads
                        // start, so results from a replaced selection cannot add URLs.
                        for (Subscription s : SettingFeedBackActivity.this.uploadSubscriptions) {
                            s.unsubscribe();
                        }
                        SettingFeedBackActivity.this.uploadSubscriptions.clear();
                        SettingFeedBackActivity.this.uploadedUrls.clear();
                        SettingFeedBackActivity.this.localPaths.clear();
                        // With 2 paths, views 0 and 1 show images and upload, and view 2 shows the
                        // add-picture tile. With 0 paths, view 0 is the tile and the others are
                        // hidden; with 3, there is no tile.
                        for (int i = 0; i < SettingFeedBackActivity.this.imageViews.length; i++) {
                            // The index is copied into a variable that is not reassigned, so the
                            // callbacks below can capture it.
                            int position = i;
                            if (i < paths.size()) {
                                // The same scaled bytes feed both the preview and the upload, so
                                // the shown image is the one that gets sent.
                                byte[] bytes = ImageUtils.loadScaledImageBytes(paths.get(i));
                                Glide.with(SettingFeedBackActivity.this.activity).load(bytes).into(SettingFeedBackActivity.this.imageViews[i]);
                                SettingFeedBackActivity.this.imageViews[i].setVisibility(View.VISIBLE);
                                SettingFeedBackActivity.this.imageViews[i].setBackgroundColor(-1513240);
                                // Show upload progress and keep the URL once the upload has finished
                                Subscription uploadSubscription = ImageUploader.upload(bytes).sample(30L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).filter(new Func1<ImageUploader.UploadResult, Boolean>() {
                                    // Every sampled result updates the progress bar, but only
                                    // results with progress exactly 1.0f pass on to the
                                    // subscriber.
                                    @Override
                                    public Boolean call(ImageUploader.UploadResult uploadResult) {
                                        SettingFeedBackActivity.this.imageViews[position].setProgress(uploadResult.progress);
                                        return Boolean.valueOf(uploadResult.progress == 1.0f);
                                    }
                                }).subscribe(new Subscriber() {
                                    public void onImageUploaded(ImageUploader.UploadResult uploadResult) {
                                        // If a URL already appears, its path is not added a second
                                        // time either.
                                        if (!SettingFeedBackActivity.this.uploadedUrls.contains(uploadResult.url)) {
                                            SettingFeedBackActivity.this.uploadedUrls.add(uploadResult.url);
                                            SettingFeedBackActivity.this.localPaths.add(paths.get(position));
                                        }
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        onImageUploaded((ImageUploader.UploadResult) o);
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed upload marks only its own view, and the other
                                        // uploads go on.
                                        ToastUtils.showNetworkError();
                                        SettingFeedBackActivity.this.imageViews[position].showUploadFailed();
                                    }
                                });
                                SettingFeedBackActivity.this.uploadSubscriptions.add(uploadSubscription);
                                SettingFeedBackActivity.this.addSubscription(uploadSubscription);
                            } else if (i == paths.size()) {
                                SettingFeedBackActivity.this.imageViews[i].setVisibility(View.VISIBLE);
                                SettingFeedBackActivity.this.imageViews[i].setBackgroundResource(R.drawable.bg_add_pic);
                                SettingFeedBackActivity.this.imageViews[i].setImageResource(R.drawable.ic_add_pic);
                            } else {
                                SettingFeedBackActivity.this.imageViews[i].setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onImagesSelected((List) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showNetworkError();
                        com.b.a.a_2.b(e);
                        SettingFeedBackActivity.this.uploadedUrls.clear();
                        SettingFeedBackActivity.this.localPaths.clear();
                        for (int i = 0; i < SettingFeedBackActivity.this.imageViews.length; i++) {
                            if (i == 0) {
                                SettingFeedBackActivity.this.imageViews[i].setVisibility(View.VISIBLE);
                                SettingFeedBackActivity.this.imageViews[i].setBackgroundResource(R.drawable.bg_add_pic);
                                SettingFeedBackActivity.this.imageViews[i].setImageResource(R.drawable.ic_add_pic);
                            } else {
                                SettingFeedBackActivity.this.imageViews[i].setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }));
                return;
        }
    }

    @Override
    public void loadData(int resId) {
    }

    @Override
    public void initData() {
        this.imagePaths = new String[3];
    }

    @Override
    public void initViews() {
        // Submit stays disabled until the text watcher sees at least one character.
        this.submitFeedback.setEnabled(false);
        // The array is built here because the bound fields exist by this point, and the selector
        // callbacks index into it.
        this.imageViews = new ProgressImageView[]{this.iv1, this.iv2, this.iv3};
        this.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int i;
                try {
                    // Typing "hello" gives 5, which enables submit and shows "5/300"; this code
                    // shows 300 in the counter but does not cap the length.
                    i = s.toString().length();
                } catch (Exception e) {
                    e.printStackTrace();
                    i = 0;
                }
                SettingFeedBackActivity.this.submitFeedback.setEnabled(i > 0);
                SettingFeedBackActivity.this.numOfContent.setText(String.format("%s/300", new Object[]{Integer.valueOf(i)}));
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.feedback_title);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1:
            case R.id.iv2:
            case R.id.iv3:
                // Tapping any of the three images starts a full reselection rather than replacing
                // just that slot.
                openImageSelector(view.getId());
                return;
            case R.id.submit_feedback:
                showDefaultProgress();
                // Only uploads that have finished are included, because uploadedUrls is read at
                // the moment of the tap.
                addSubscription(httpClient.submitFeedback(this.content.getText().toString(), this.uploadedUrls).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    public void onFeedbackSubmitted(Data data) {
                        ToastUtils.showToast(data.message);
                        // The screen closes on the server's reply, while the progress is dismissed
                        // in onCompleted or onError.
                        SettingFeedBackActivity.this.finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        onFeedbackSubmitted((Data) o);
                    }

                    @Override
                    public void onCompleted() {
                        SettingFeedBackActivity.this.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(e);
                        SettingFeedBackActivity.this.dismissProgress();
                    }
                }));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }
}
