/*
 * Collects a single rental order (customer name, email, school, start date, housing type, price,
 * period and remark) and submits it together with the mobile, wechat and country code values taken
 * from the launching intent. The school comes back later as an event after RentSearchActivity is
 * opened. The start date comes from a date picker and the housing type from a single-choice
 * dialog. School and type each also set a field that submit checks. Submit validates four required
 * inputs in order, then calls makeRentOrder off the main thread and on success opens the success
 * screen with the returned data and closes.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.RentRecordSingleResult;
import com.braredex.flight.data.SearchSchoolResult;
import com.braredex.flight.holder.SearchSchoolResultHolder;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class RentRecordSingleActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.customer_name)
    EditText mCustomerName;
    @BindView(R.id.customer_email)
    EditText mCustomerEmail;
    @BindView(R.id.customer_school)
    TextView mCustomerSchool;
    @BindView(R.id.customer_start_time)
    TextView mCustomerStartTime;
    @BindView(R.id.customer_rent_type)
    TextView mCustomerRentType;
    @BindView(R.id.customer_price)
    EditText mCustomerPrice;
    @BindView(R.id.customer_month)
    RadioButton mCustomerMonth;
    @BindView(R.id.customer_week)
    RadioButton mCustomerWeek;
    @BindView(R.id.customer_select_layout)
    RadioGroup mCustomerSelectLayout;
    @BindView(R.id.customer_remark)
    EditText mCustomerRemark;
    @BindView(R.id.submit_apply)
    AppCompatButton mSubmitApply;

    /**
     * Filled from intent extras in initData and passed through unchanged to the order request.
     */
    private String mobile;
    private String wechat;
    private String countryCode;

    /**
     * Stays null until an item in the type dialog is tapped, which the submit check on it relies
     * on.
     */
    public String rentTypeCode;
    // 3 = by month, 2 = by week
    public int rentPeriod = 3;
    /**
     * Set only by the school event handler; submit refuses to send while it is empty.
     */
    public String schoolId;

    private DatePickerDialog startDatePicker;

    /**
     * Static and shared by every instance; the dialog maps list indexes 0, 1 and 2 to codes, so
     * reordering these names needs the same change in that mapping.
     */
    public static ArrayList<String> rentTypeNames = new ArrayList<>();

    static {
        rentTypeNames.add("学生公寓");
        rentTypeNames.add("个人House");
        rentTypeNames.add("寄宿家庭");
    }

    AlertDialog rentTypeDialog;

    SearchSchoolResult selectedSchool;

    public static Intent createIntent(Activity activity, String mobile, String wechat, String countryCode) {

        Intent intent = new Intent(activity, RentRecordSingleActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("wechat", wechat);
        intent.putExtra("countryCode", countryCode);
        return intent;
    }

    @Override
    public void loadData(int requestCode) {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        wechat = intent.getStringExtra("wechat");
        countryCode = intent.getStringExtra("countryCode");
    }

    @Override
    public void initViews() {

        // The picker opens on today and its minimum date is the current time, so earlier start
        // dates cannot be picked.
        Calendar calendar = Calendar.getInstance();
        startDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1; month 0 and day 5 show as
                // year-1-5, with no zero padding.
                mCustomerStartTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        startDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());


        rentTypeDialog = new AlertDialog.Builder(activity)
                .setTitle("租房类型")
                .setSingleChoiceItems(rentTypeNames.toArray(new String[rentTypeNames.size()]), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCustomerRentType.setText(rentTypeNames.get(which));

                        // Map the chosen rent type to its server code
                        if (which == 0) {
                            rentTypeCode = "2";
                        } else if (which == 1) {
                            rentTypeCode = "4";
                        } else if (which == 2) {
                            rentTypeCode = "1";
                        }

                        dialog.dismiss();
                    }
                }).create();
    }

    @Override
    public String getTitleText() {
        return "租房录单";
    }

    @OnClick({R.id.customer_school, R.id.customer_start_time, R.id.customer_rent_type, R.id.submit_apply})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.customer_school:
                // The chosen school arrives later through onRentRecordSelectSchoolEvent, not
                // through a callback here.
                startActivity(RentSearchActivity.createIntent(activity, true));
                break;

            case R.id.customer_start_time:
                startDatePicker.show();
                break;

            case R.id.customer_rent_type:
                rentTypeDialog.show();

                break;

            case R.id.submit_apply:

                String customerName = mCustomerName.getText().toString();
                String email = mCustomerEmail.getText().toString();
                String startTime = mCustomerStartTime.getText().toString();
                String price = mCustomerPrice.getText().toString();
                String remark = mCustomerRemark.getText().toString();

                // If neither button is checked, rentPeriod keeps its previous value, which starts
                // at 3; if both were checked, week would win because it is tested last.
                if (mCustomerMonth.isChecked()) {
                    rentPeriod = 3;
                }

                if (mCustomerWeek.isChecked()) {
                    rentPeriod = 2;
                }

                // Each failed check shows a toast and breaks out of the switch, so no request is
                // sent; email, price and remark are sent without checks and may be empty.
                if (TextUtils.isEmpty(customerName)) {
                    ToastUtils.showToast(getString(R.string.input_name));
                    break;
                }

                if (TextUtils.isEmpty(schoolId)) {
                    ToastUtils.showToast(getString(R.string.input_school));
                    break;
                }

                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showToast(getString(R.string.input_start_time));
                    break;
                }

                if (TextUtils.isEmpty(rentTypeCode)) {
                    ToastUtils.showToast(getString(R.string.choice_rent_type));
                    break;
                }

                // The request runs on the io scheduler and its callbacks on the main thread, where
                // views can be touched; the progress indicator is dismissed on both success and
                // error.
                showDefaultProgress();
                httpClient.makeRentOrder(customerName, schoolId, email, startTime, rentTypeCode, price, String.valueOf(rentPeriod), remark, mobile, wechat, countryCode)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Data<RentRecordSingleResult>>() {
                            @Override
                            public void onNext(Data<RentRecordSingleResult> dataBody) {

                                dismissProgress();
                                // Only the data payload of the response is passed on to the
                                // success screen.
                                startActivity(SubmitSuccessActivity.newRentRecordSingleIntent(activity, dataBody.data));
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                                // The error's message is shown as it is, and the form stays open
                                // for another try.
                                ToastUtils.showToast(e.getMessage());
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_record_single);

    }

    /**
     * Receives the school picked on the search screen through the event bus, sets schoolId for the
     * submit check and shows the name with its location.
     */
    @Subscribe
    public void onRentRecordSelectSchoolEvent(SearchSchoolResultHolder dataHolder) {

        selectedSchool = dataHolder.schoolResult;
        schoolId = selectedSchool.school_id;

        // Falls back to the English school and city names when there is no Chinese school name.
        // The text reads name(country city), and both spans run from the first '(' through the
        // first ')' in the whole text, shrinking that part to 12dp and greying it; for the text
        // a(b c) they start at 1 and end at 6.
        if (TextUtils.isEmpty(selectedSchool.school_zh)) {
            String text = selectedSchool.school_en + "(" + selectedSchool.country + " " + selectedSchool.city_en + ")";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), text.indexOf("("), text.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_hint)), text.indexOf("("), text.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mCustomerSchool.setText(spannableString);
        } else {
            String text = selectedSchool.school_zh + "(" + selectedSchool.country + " " + selectedSchool.city_zh + ")";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), text.indexOf("("), text.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_hint)), text.indexOf("("), text.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mCustomerSchool.setText(spannableString);
        }
    }
}
