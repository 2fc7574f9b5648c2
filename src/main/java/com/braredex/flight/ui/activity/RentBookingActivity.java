/*
 * Collects a rental booking form for a house passed in the launch intent and submits it as an
 * order. initData reads the house, an optional room id and the school id from the extras.
 * initViews then fills the unit and currency labels from that house, sets up a start-date picker
 * and draws the photo slots. Photos are picked, compressed and uploaded one at a time, and their
 * URLs and local paths are kept in two index-aligned lists. Country code and extra demands come
 * back through event bus handlers that update the fields read at submit, and the apply tap
 * validates the fields in order before sending one of two order requests chosen by the house type.
 */
package com.braredex.flight.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.tracker.AnalyticsTracker;
import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.holder.RentOtherInfoHolder;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.RentBookingResult;
import com.braredex.flight.data.RentHouseDetailResult;
import com.braredex.flight.data.RentOtherInfoBean;
import com.braredex.flight.ui.view.ProgressImageView;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ImageUploader;
import com.braredex.flight.util.ImageUtils;
import com.braredex.flight.util.ToastUtils;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentBookingActivity extends BaseActivity {

    @BindView(R.id.back) ImageButton back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.iv) ImageView iv;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.country_code) TextView countryCode;
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.wechat) EditText wechat;
    @BindView(R.id.rent_start_time) TextView rentStartTime;
    @BindView(R.id.rent_time) EditText rentTime;
    @BindView(R.id.rent_period) TextView rentPeriod;
    @BindView(R.id.rent_budget_price_type) TextView rentBudgetPriceType;
    @BindView(R.id.rent_budget) EditText rentBudget;
    @BindView(R.id.rent_other_demand) TextView rentOtherDemand;
    @BindView(R.id.apply) Button apply;
    @BindView(R.id.activity_rent_booking) LinearLayout activityRentBooking;
    @BindView(R.id.extra_pic_layout) LinearLayout extraPicLayout;
    @BindView(R.id.period_unit)
    TextView mPeriodUnit;

    /**
     * House details from the intent; initViews and the apply case dereference it, so initData must
     * have set it before either runs.
     */
    private RentHouseDetailResult rentHouseDetail;

    /**
     * Local paths of uploaded photos, kept at the same index as their URL in imageUrls: onNext
     * adds to both together and delete removes the same index from both. The list is also handed
     * to the selector as the preselected set.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Uploaded image URLs sent with the order; its size decides how many slots refreshExtraPics
     * draws.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    private DatePickerDialog datePickerDialog;
    /**
     * Passed to RentOtherInfoActivity and replaced by the holder's instance when
     * onRentOtherInfoEvent fires.
     */
    public RentOtherInfoBean otherInfo = new RentOtherInfoBean();
    /**
     * Sent with the order; it stays "" until onRentOtherInfoEvent sets it.
     */
    public String stayDemand = "";
    public int stayDemandSize = 0;
    public String notes = "";
    /**
     * Reassigned in initData from the intent, so it becomes null when the activity was started
     * through createIntent, which puts no "roomId" extra.
     */
    public String roomId = "";
    private String schoolId;

    /**
     * Builds a launch intent without a room; the extra keys must match the ones read in initData.
     */
    public static Intent createIntent(BaseActivity activity, RentHouseDetailResult houseDetail, String schoolId) {
        Intent intent = new Intent(activity, RentBookingActivity.class);
        intent.putExtra("rentHouseDetail", houseDetail);
        intent.putExtra("schoolId", schoolId);
        return intent;
    }

    /**
     * Same as createIntent plus the room id that the typeid "3" submit sends.
     */
    public static Intent createIntentWithRoom(BaseActivity context, RentHouseDetailResult rentHouseDetail, String roomId, String schoolId) {
        Intent i = new Intent(context, RentBookingActivity.class);
        i.putExtra("rentHouseDetail", rentHouseDetail);
        i.putExtra("roomId", roomId);
        i.putExtra("schoolId", schoolId);
        return i;
    }

    /**
     * Opens the selector with at most three images and the current paths preselected, uploads each
     * new one in turn, then redraws the slots.
     */
    private void pickPhotos() {
        getDefaultSubject().clear();
        addSubscription(MultiImageSelector.create(activity).showCamera(false).select(selectedPaths, 3)
                .flatMap(new Func1<List<String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<String> paths) {
                        // only newly picked images are uploaded
                        paths.removeAll(selectedPaths);
                        return Observable.from(paths);
                    }
                })
                .concatMap(new Func1<String, Observable<ImageUploader.UploadResult>>() {
                    @Override
                    public Observable<ImageUploader.UploadResult> call(String path) {
                        return ImageUploader.upload(ImageUtils.compress(path), path);
                    }
                })
                .delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageUploader.UploadResult>() {
                    // Runs on the main thread because of observeOn, so the lists change on the
                    // same thread that draws them. A URL already in imageUrls is skipped, which
                    // keeps both lists aligned and free of that duplicate.
                    @Override
                    public void onNext(ImageUploader.UploadResult result) {
                        if (!imageUrls.contains(result.url)) {
                            imageUrls.add(result.url);
                            selectedPaths.add(result.path);
                        }
                    }

                    // Slots are redrawn on failure too, so photos uploaded before the failing one
                    // still show.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showErrorToast();
                        AnalyticsTracker.reportError(e);
                        refreshExtraPics();
                    }

                    // The redraw happens once after all uploads finish rather than once per image.
                    @Override
                    public void onCompleted() {
                        refreshExtraPics();
                    }
                }));
    }

    /**
     * Rebuilds every slot from imageUrls: one per uploaded image plus a trailing camera slot,
     * capped at three. Size 0 gives 1 slot (camera only), size 2 gives 3 (two photos and the
     * camera), and size 3 gives three photos and no camera.
     */
    void refreshExtraPics() {
        extraPicLayout.removeAllViews();
        int r = ListUtils.getSize(imageUrls);
        r = r > 2 ? 3 : r + 1;
        for (int i = 0; i < r; i++) {
            // Copied into a final local so the click listeners capture this slot's own index.
            final int index = i;
            View v = View.inflate(activity, R.layout.item_rent_book_house_upload_img_layout, null);
            ProgressImageView picIv = (ProgressImageView) v.findViewById(R.id.pic);
            View del = v.findViewById(R.id.delete);
            // the slot after the uploaded images acts as the add-photo button
            if (index == ListUtils.getSize(imageUrls)) {
                del.setVisibility(View.GONE);
                picIv.setImageResource(R.drawable.ic_camera);
                picIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickPhotos();
                    }
                });
            } else {
                // Photo slots do not react to taps; only their delete view does.
                picIv.setOnClickListener(null);
                del.setVisibility(View.VISIBLE);
                Glide.with(activity).load(imageUrls.get(index)).into(picIv);
            }
            // Delete removes the same index from both lists, keeping them aligned, then redraws so
            // the later photos shift down. On the camera slot this view is gone and cannot be
            // tapped.
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageUrls.remove(index);
                    selectedPaths.remove(index);
                    refreshExtraPics();
                }
            });
            extraPicLayout.addView(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_booking);
    }

    @Override
    public void loadData(int flag) {

    }

    @Override
    public void initData() {
        // Keys match the ones written by createIntent and createIntentWithRoom.
        rentHouseDetail = getIntent().getParcelableExtra("rentHouseDetail");
        roomId = getIntent().getStringExtra("roomId");
        schoolId = getIntent().getStringExtra("schoolId");
    }

    @Override
    public void initViews() {
        // The unit text shown here is also what the apply check compares against "月" and "周".
        rentPeriod.setText(rentHouseDetail.unit);
        mPeriodUnit.setText("/" + rentHouseDetail.unit);
        rentBudgetPriceType.setText(rentHouseDetail.sign);
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, so index 2 is shown as 3. Month and day are not
        // zero-padded, and the text is sent as is at submit.
        datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                rentStartTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current time, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // Draws the initial single camera slot, since imageUrls starts empty.
        refreshExtraPics();
    }

    @Override
    public String getTitleText() {
        return "租房填单申请";
    }

    /**
     * One handler serves four views. The apply case returns at the first failing check with its
     * prompt, so fields are checked in the order name, phone, email, wechat, start date, rent
     * time, budget.
     */
    @OnClick({R.id.country_code, R.id.rent_start_time, R.id.rent_other_demand, R.id.apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_code:
                startActivity(new Intent(activity, CountryCodeSelectActivity.class));
                break;
            case R.id.rent_start_time:
                datePickerDialog.show();
                break;
            case R.id.rent_other_demand:
                startActivity(RentOtherInfoActivity.createIntent(activity, otherInfo));
                break;
            case R.id.apply:
                final String name = this.name.getText().toString();
                // Separators are stripped before the empty check, so a phone made only of
                // separators such as "- -" counts as empty.
                String phone = PhoneNumberUtils.stripSeparators(this.phone.getText().toString());
                String countryCode = this.countryCode.getText().toString();
                String email = this.email.getText().toString();
                String wechat = this.wechat.getText().toString();
                String rentStartTime = this.rentStartTime.getText().toString();
                String rentTime = this.rentTime.getText().toString();
                String rentBudget = this.rentBudget.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(getString(R.string.input_name));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.input_phone));
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showToast(getString(R.string.input_email));
                    return;
                }
                if (TextUtils.isEmpty(wechat)) {
                    ToastUtils.showToast(getString(R.string.input_wechat));
                    return;
                }
                if (TextUtils.isEmpty(rentStartTime)) {
                    ToastUtils.showToast(getString(R.string.input_start_time));
                    return;
                }
                if (TextUtils.isEmpty(rentTime)) {
                    ToastUtils.showToast(getString(R.string.input_rent_time));
                    return;
                }
                // rentTime is parsed here before the empty check on the budget. A non-numeric or
                // overflowing value shows the rent time prompt. The cap is 24 for monthly units
                // and 108 for weekly units.
                try {
                    // Because && short-circuits, rentTime is parsed only when the unit text is "月"
                    // or "周"; with any other unit it is sent without a numeric check. For example,
                    // unit "月" with "30" shows the month prompt, while unit "周" with "100" passes.
                    if ("月".equals(rentPeriod.getText().toString()) && Integer.parseInt(rentTime) > 24) {
                        ToastUtils.showToast(getString(R.string.input_max_month));
                        return;
                    }
                    if ("周".equals(rentPeriod.getText().toString()) && Integer.parseInt(rentTime) > 108) {
                        ToastUtils.showToast(getString(R.string.input_max_week));
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(getString(R.string.input_rent_time));
                    return;
                }
                if (TextUtils.isEmpty(rentBudget)) {
                    ToastUtils.showToast(getString(R.string.input_budget));
                    return;
                }
                // The progress indicator stays up until one of the request callbacks dismisses it.
                showDefaultProgress();

                // The house typeid picks the request: "1" calls createOrder, and "3" calls
                // createRoomOrder, which also sends roomId.
                if (TextUtils.equals("1", rentHouseDetail.typeid)) {
                    httpClient.createOrder(rentHouseDetail.id, countryCode, name, email, phone, wechat, rentStartTime, rentTime, rentBudget, stayDemand, notes, imageUrls, schoolId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Data<RentBookingResult>>() {
                                // Left empty because onNext already dismisses the progress
                                // indicator and navigates.
                                @Override
                                public void onCompleted() {
                                }

                                // The result payload goes to the success screen, and finish closes
                                // the form so that back does not return to it.
                                @Override
                                public void onNext(Data<RentBookingResult> data) {
                                    dismissProgress();
                                    startActivity(SubmitSuccessActivity.newRentBookingIntent(activity, data.data));
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissProgress();
                                    ToastUtils.showToast(e.getMessage());
                                    // On failure the server message is toasted and the form
                                    // stays open with the entered data.
                                }
                            });
                } else if (TextUtils.equals("3", rentHouseDetail.typeid)) {
                    httpClient.createRoomOrder(rentHouseDetail.id, countryCode, name, email, phone, wechat, rentStartTime, rentTime, rentBudget, stayDemand, notes, roomId, imageUrls, schoolId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Data<RentBookingResult>>() {
                                @Override
                                public void onCompleted() {
                                }

                                // Same result handling as the typeid "1" branch.
                                @Override
                                public void onNext(Data<RentBookingResult> data) {
                                    dismissProgress();
                                    startActivity(SubmitSuccessActivity.newRentBookingIntent(activity, data.data));
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissProgress();
                                    ToastUtils.showToast(e.getMessage());
                                }
                            });
                }
                break;
        }
    }

    /**
     * Only forwards to super; the form fields are not refreshed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the country code from a posted holder. It uses the default thread mode, so it runs on
     * whichever thread posts the event.
     */
    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder holder) {
        countryCode.setText(holder.countryCode.country_code);
    }

    /**
     * Delivered on the main thread. Stores the returned info for the next RentOtherInfoActivity
     * launch and for submit, then sets the summary label. A count of 2 shows "已选择2项"; a count of 0
     * shows "已填写" when notes has text and a blank label when notes is "". A null notes also takes
     * the "已填写" branch, since "".equals(null) is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRentOtherInfoEvent(RentOtherInfoHolder holder) {
        otherInfo = holder.otherInfo;
        stayDemand = otherInfo.mStayDemand;
        notes = otherInfo.mNotes;
        stayDemandSize = otherInfo.mStayDemandSize;
        if (stayDemandSize == 0) {
            if ("".equals(notes)) {
                rentOtherDemand.setText("");
            } else {
                rentOtherDemand.setText("已填写");
            }
        } else {
            rentOtherDemand.setText("已选择" + stayDemandSize + "项");
        }
    }

}
