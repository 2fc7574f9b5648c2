/*
 * Shows a form for adding or editing a flight passenger, fills it from an optional Parcelable
 * Passenger in the launching Intent, and saves it through userStore. initData reads the Intent
 * extras and seeds the date and index fields, and initViews then fills and locks the widgets and
 * builds the dialogs and date pickers from that state, so initData has to run first. The fields
 * ticketTypeIndex and certificateTypeIndex are shared by the dialogs, the hint text and the save
 * path. In simplified mode only names, gender and ticket type are collected; otherwise the
 * document fields are required as well. After a successful save, results go out on the EventBus
 * and the screen finishes.
 */
package com.braredex.flight.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.CountryCodeEntityHolder;
import com.braredex.flight.holder.PassengerHolder;
import com.braredex.flight.holder.PassengerRefHolder;
import com.braredex.flight.holder.PassengerSavedHolder;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlightEditPassengerActivity extends BaseActivity {
    /**
     * Labels for the ticket-type dialog. A label's list position is ticketTypeIndex + 1, so entry
     * 0 belongs to index -1 and entries 1 to 3 belong to indices 0 to 2.
     */
    public static ArrayList<String> ticketTypeNames = new ArrayList<>();
    public static ArrayList<String> certificateTypeNames = new ArrayList<>();
    /**
     * Runs parallel to certificateTypeNames: the code at a position is what gets sent for the name
     * at the same position, so both lists must keep the same order and length.
     */
    public static ArrayList<String> cardTypeCodes = new ArrayList<>();

    static {
        certificateTypeNames.add("护照");
        certificateTypeNames.add("港澳通行证");
        certificateTypeNames.add("台湾通行证");
        certificateTypeNames.add("台胞证");
        certificateTypeNames.add("回乡证");

        cardTypeCodes.add("PP");
        cardTypeCodes.add("GA");
        cardTypeCodes.add("TW");
        cardTypeCodes.add("TB");
        cardTypeCodes.add("HX");

        ticketTypeNames.add("留学生票");
        ticketTypeNames.add("普通成人票");
        ticketTypeNames.add("儿童票(2-12岁)");
        ticketTypeNames.add("婴儿票(0-2岁)");
    }

    @BindView(R.id.activity_flight_manual_passenger)
    LinearLayout activityFlightManualPassenger;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.ticket_type)
    TextView ticketType;
    @BindView(R.id.tv_liability)
    TextView tvLiability;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.certificate_num)
    EditText certificateNum;
    @BindView(R.id.nationality)
    TextView nationality;
    @BindView(R.id.certificate_type)
    TextView certificateType;
    @BindView(R.id.certificate_validity)
    TextView certificateValidity;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.otherInfoLayout)
    LinearLayout otherInfoLayout;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    /**
     * Code of the chosen nationality. It comes from the passed passenger or from a
     * CountryCodeEntityHolder event, and the full save stops with a toast while it is empty.
     */
    public String nationalityNo;
    /**
     * Read from the Intent. When true, otherInfoLayout is hidden and the save sends only names,
     * gender and ticket type.
     */
    private boolean isAddSimplified;
    @BindView(R.id.studentTicketHint)
    TextView studentTicketHint;
    /**
     * Position in certificateTypeNames and cardTypeCodes, where -1 means nothing is chosen. The
     * full save rejects any value outside 0 to cardTypeCodes.size() - 1.
     */
    int certificateTypeIndex = -1;
    /**
     * Encoded ticket type: -2 means not chosen yet and blocks saving. Values -1 to 2 are valid and
     * are sent as the ageType string, for example "1".
     */
    int ticketTypeIndex = -2;
    /**
     * Date parts that seed the two pickers. The picker callbacks overwrite them.
     */
    int birthDay = 0;
    int birthMonth = 0;
    int birthYear = 0;
    int expireDay = 0;
    int expireMonth = 0;
    int expireYear = 0;
    Passenger passenger;
    AlertDialog ticketTypeDialog;
    AlertDialog certificateTypeDialog;
    DatePickerDialog birthdayPicker;
    DatePickerDialog validityPicker;
    /**
     * When false, the confirm button is hidden and back exits without asking. In the full form
     * every field is disabled as well.
     */
    boolean editable;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_edit_passenger);
    }

    /**
     * Builds the Intent for the simplified form. isEditable is passenger == null, so a new
     * passenger opens editable and an existing one opens read-only.
     */
    public static Intent createIntent(BaseActivity activity, Passenger passenger) {
        Intent data = new Intent(activity, FlightEditPassengerActivity.class);
        if (passenger != null) {
            data.putExtra("passenger", passenger);
        }
        data.putExtra("isEditable", passenger == null);
        data.putExtra("isAddSimplified", true);
        return data;
    }

    /**
     * Always editable. A non-empty orderId locks names, gender and ticket type in the full form
     * and marks the save as an order passenger.
     */
    public static Intent createIntentWithOrderId(BaseActivity activity, Passenger passenger, String orderId) {
        Intent data = createEditableIntent(activity, passenger, true);
        data.putExtra("orderId", orderId);
        return data;
    }

    /**
     * Builds the Intent for the full form: isAddSimplified is not set, and initData reads it as
     * false.
     */
    public static Intent createEditableIntent(BaseActivity activity, Passenger passenger, boolean editable) {
        Intent data = new Intent(activity, FlightEditPassengerActivity.class);
        if (passenger != null) {
            data.putExtra("passenger", passenger);
        }
        data.putExtra("isEditable", editable);
        return data;
    }

    // Names, gender and ticket type are filled in, but some document details are missing.
    public static boolean isPassengerInfoIncomplete(Passenger passenger) {
        // A null passenger gives false. For example, with gender, surname, givenname and ageType
        // set and cardNum empty, the result is true; the same passenger with gender empty gives
        // false even though a document field is missing. The full form uses a true result to lock
        // the identity fields.
        return passenger != null
                && (TextUtils.isEmpty(passenger.nationality)
                || TextUtils.isEmpty(passenger.cardType)
                || TextUtils.isEmpty(passenger.birthday)
                || TextUtils.isEmpty(passenger.cardNum)
                || TextUtils.isEmpty(passenger.cardExpired)
        ) && !TextUtils.isEmpty(passenger.gender)
                && !TextUtils.isEmpty(passenger.surname)
                && !TextUtils.isEmpty(passenger.givenname)
                && !TextUtils.isEmpty(passenger.ageType);
    }

    @Override
    public void loadData(int request) {
    }

    @Override
    public void initData() {
        // passenger stays null when the extra is absent, and every later step branches on that.
        Intent data = getIntent();
        if (data.hasExtra("passenger")) {
            passenger = data.getParcelableExtra("passenger");
        }
        // A missing isEditable defaults to editable, and a missing isAddSimplified means the full
        // form.
        editable = data.getBooleanExtra("isEditable", true);
        isAddSimplified = data.getBooleanExtra("isAddSimplified", false);
        orderId = data.getStringExtra("orderId");
        // Normalised to "" so that the later TextUtils checks and the save call never receive
        // null.
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }

        Calendar ca = Calendar.getInstance();
        // Default starting dates for the pickers: the birth picker opens twenty years back and the
        // validity picker fifteen years ahead.
        birthYear = ca.get(Calendar.YEAR) - 20;
        birthMonth = ca.get(Calendar.MONTH) + 1;
        birthDay = ca.get(Calendar.DAY_OF_MONTH);
        expireYear = ca.get(Calendar.YEAR) + 15;
        expireMonth = ca.get(Calendar.MONTH) + 1;
        expireDay = ca.get(Calendar.DAY_OF_MONTH);
        if (passenger != null) {
            nationalityNo = passenger.nationalityno;
            nationality.setText(passenger.nationality);
            // The certificate type is looked up by code first, then by display name, then falls
            // back to the first entry. An existing passenger therefore always leaves initData with
            // an index of 0 or more.
            certificateTypeIndex = cardTypeCodes.indexOf(passenger.cardtypeno);
            if (certificateTypeIndex < 0) {
                certificateTypeIndex = certificateTypeNames.indexOf(passenger.cardType);
            }
            if (certificateTypeIndex < 0) {
                certificateTypeIndex = 0;
            }

            // Dates are expected as year-month-day. For example, "1990-05-12" gives birthYear
            // 1990, birthMonth 4 and birthDay 12, which is the zero-based month that
            // DatePickerDialog takes. A null or malformed birthday aborts the whole block and
            // keeps the defaults. A failure on cardExpired keeps the birth values already parsed.
            try {
                String[] bd = passenger.birthday.split("-");
                birthYear = Integer.parseInt(bd[0]);
                birthMonth = Integer.parseInt(bd[1]) - 1;
                birthDay = Integer.parseInt(bd[2]);
                String[] exp = passenger.cardExpired.split("-");
                expireYear = Integer.parseInt(exp[0]);
                expireMonth = Integer.parseInt(exp[1]) - 1;
                expireDay = Integer.parseInt(exp[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A new passenger starts with the first certificate type and ticket index -1, which is
            // the first ticket label.
            certificateTypeIndex = 0;
            ticketTypeIndex = -1;
        }
    }

    @Override
    public void initViews() {
        certificateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes spaces from the certificate number. setText re-enters this callback, but
                // the recursion stops because the new text has no spaces; the cursor is then moved
                // to the end.
                String un = s.toString();
                String newStr;
                if (un.contains(" ")) {
                    newStr = un.replace(" ", "");
                    certificateNum.setText(newStr);
                    certificateNum.setSelection(certificateNum.getText().length());
                }
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.enter);
        tvRight.setTextColor(ContextCompat.getColor(activity, R.color.text_red));

        // Colors characters 28 and 29 of the hint red. These offsets depend on the resource text,
        // and setSpan throws if the string is shorter than 30 characters.
        SpannableString string = new SpannableString(getResources().getString(R.string.manual_fill_hint));
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red)),
                28, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLiability.setText(string);


        // AllCaps upper-cases typed names. setFilters replaces any filters the layout defined.
        etLastName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        etFirstName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        if (passenger != null) {
            etLastName.setText(passenger.surname);
            etFirstName.setText(passenger.givenname);
            // Any gender other than "M", including null, checks the woman button.
            if (TextUtils.equals(passenger.gender, "M"))
                sexGroup.check(R.id.man);
            else
                sexGroup.check(R.id.woman);

            birthday.setText(passenger.birthday);
            certificateValidity.setText(passenger.cardExpired);
            certificateNum.setText(passenger.cardNum);

            // ageType is parsed straight into ticketTypeIndex. For example, "1" shows label 2 cut
            // to its first three characters. A non-number, or any value outside -1 to 2, throws;
            // the catch sets -2, and the label text is left as it was.
            try {
                ticketTypeIndex = Integer.parseInt(passenger.ageType);
                if (ticketTypeIndex == 1 || ticketTypeIndex == 2) {
                    ticketType.setText(ticketTypeNames.get(ticketTypeIndex + 1).substring(0, 3));
                } else
                    ticketType.setText(ticketTypeNames.get(ticketTypeIndex + 1));
            } catch (Exception e) {
                ticketTypeIndex = -2;
            }

            // certificateTypeIndex was already resolved in initData. The else branch shows the raw
            // cardType when the index is negative.
            try {
                if (certificateTypeIndex >= 0) {
                    certificateType.setText(certificateTypeNames.get(certificateTypeIndex));
                } else {
                    certificateType.setText(passenger.cardType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // For a new passenger initData set ticketTypeIndex to -1, so the first label is
                // shown.
                if (ticketTypeIndex == 1 || ticketTypeIndex == 2) {
                    ticketType.setText(ticketTypeNames.get(ticketTypeIndex + 1).substring(0, 3));
                } else
                    ticketType.setText(ticketTypeNames.get(ticketTypeIndex + 1));
            } catch (Exception e) {
                ticketTypeIndex = -2;
            }
            try {
                // A negative index leaves the field empty and shows the choice prompt as a hint.
                if (certificateTypeIndex >= 0) {
                    certificateType.setText(certificateTypeNames.get(certificateTypeIndex));
                } else {
                    certificateType.setText("");
                    certificateType.setHint(getString(R.string.choice_certificate_type));
                }
            } catch (Exception e) {
                e.printStackTrace();
                certificateTypeIndex = -1;
            }
        }


        // Overrides the VISIBLE set earlier, so the confirm button shows only when the screen is
        // editable.
        tvRight.setVisibility(editable ? View.VISIBLE : View.GONE);

        // Simplified mode locks the identity fields for an existing passenger and opens them for a
        // new one. It also clears the drawables beside the ticket type when locked and hides the
        // document section.
        if (isAddSimplified) {
            if (passenger != null) {
                etLastName.setEnabled(false);
                etFirstName.setEnabled(false);
                for (int i = 0; i < sexGroup.getChildCount(); i++) {
                    sexGroup.getChildAt(i).setEnabled(false);
                }

                ticketType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ticketType.setEnabled(false);
                sexGroup.setEnabled(false);
            } else {
                etLastName.setEnabled(true);
                etFirstName.setEnabled(true);
                for (int i = 0; i < sexGroup.getChildCount(); i++) {
                    sexGroup.getChildAt(i).setEnabled(true);
                }

                ticketType.setEnabled(true);
                sexGroup.setEnabled(true);
            }
            otherInfoLayout.setVisibility(View.GONE);
        } else {
            // In the full form, names, gender and ticket type are enabled only when the screen is
            // editable, the passenger is not in the incomplete state and no orderId was given; the
            // document fields depend on editable alone. Each radio button is disabled separately
            // because disabling a RadioGroup does not disable its children.
            etLastName.setEnabled(editable && !isPassengerInfoIncomplete(passenger) && TextUtils.isEmpty(orderId));
            etFirstName.setEnabled(editable && !isPassengerInfoIncomplete(passenger) && TextUtils.isEmpty(orderId));
            for (int i = 0; i < sexGroup.getChildCount(); i++) {
                sexGroup.getChildAt(i).setEnabled(editable && !isPassengerInfoIncomplete(passenger) && TextUtils.isEmpty(orderId));
            }
            sexGroup.setEnabled(editable && !isPassengerInfoIncomplete(passenger) && TextUtils.isEmpty(orderId));

            ticketType.setEnabled(editable && !isPassengerInfoIncomplete(passenger) && TextUtils.isEmpty(orderId));
            if (!editable || isPassengerInfoIncomplete(passenger) || !TextUtils.isEmpty(orderId)) {
                ticketType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            birthday.setEnabled(editable);
            certificateValidity.setEnabled(editable);
            certificateNum.setEnabled(editable);
            nationality.setEnabled(editable);
            certificateType.setEnabled(editable);
            if (!editable) {
                birthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ticketType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nationality.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                certificateType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                certificateValidity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            otherInfoLayout.setVisibility(View.VISIBLE);
        }
        // The checked item is ticketTypeIndex + 1, so -2 becomes -1 and nothing is checked.
        // Choosing position which stores which - 1; for example, position 3 stores 2.
        ticketTypeDialog = new AlertDialog.Builder(activity)
                .setTitle("机票类型")
                .setSingleChoiceItems(ticketTypeNames.toArray(new String[ticketTypeNames.size()]), ticketTypeIndex + 1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ticketTypeIndex = which - 1;
                                if (ticketTypeIndex == 1 || ticketTypeIndex == 2) {
                                    ticketType.setText(ticketTypeNames.get(which).substring(0, 3));
                                } else
                                    ticketType.setText(ticketTypeNames.get(which));
                                dialog.dismiss();
                                // Refreshes the hint so that it matches the newly chosen ticket
                                // type.
                                updateStudentTicketHint();
                            }
                        })
                .create();


        // Copies the names into an array, which setSingleChoiceItems requires.
        String[] items = new String[certificateTypeNames.size()];
        for (int i = 0; i < certificateTypeNames.size(); i++) {
            items[i] = certificateTypeNames.get(i);
        }

        // Opens with certificateTypeIndex checked, or with nothing checked when the index is -1. A
        // choice stores the position directly, so it lines up with cardTypeCodes.
        certificateTypeDialog = new AlertDialog.Builder(activity)
                .setTitle("证件类型")
                .setSingleChoiceItems(items, certificateTypeIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                certificateTypeIndex = which;
                                certificateType.setText(certificateTypeNames.get(certificateTypeIndex));
                                dialog.dismiss();
                            }
                        })
                .create();

        // Stores the picked date with a one-based month and writes it as year-month-day. The "##"
        // patterns add no leading zero, so 1990, month index 4 and day 3 becomes "1990-5-3", which
        // initData's split on "-" can read back.
        birthdayPicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthDay = dayOfMonth;
                birthMonth = monthOfYear + 1;
                birthYear = year;
                birthday.setText(MessageFormat.format("{0,number,####}-{1,number,##}-{2,number,##}",
                        birthYear, birthMonth, birthDay));
            }
        }, birthYear, birthMonth, birthDay);

        // Works like the birth picker but for the document expiry. The save reads this field's
        // text, not the int fields.
        validityPicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                expireDay = dayOfMonth;
                expireMonth = monthOfYear + 1;
                expireYear = year;
                certificateValidity.setText(MessageFormat.format("{0,number,####}-{1,number,##}-{2,number,##}",
                        expireYear, expireMonth, expireDay));
            }
        }, expireYear, expireMonth, expireDay);

        updateStudentTicketHint();
    }

    private void updateStudentTicketHint() {
        // Shows a hint for ticket indices -1, 1 and 2, each with its own text, and hides it for 0
        // and for -2.
        if (ticketTypeIndex == -1 || ticketTypeIndex == 1 || ticketTypeIndex == 2) {
            studentTicketHint.setVisibility(View.VISIBLE);
            if (ticketTypeIndex == -1) {
                studentTicketHint.setText(getResources().getString(R.string.student_tickets_hint));
            } else if (ticketTypeIndex == 1) {
                studentTicketHint.setText(getResources().getString(R.string.child_tichets_hint));
            } else if (ticketTypeIndex == 2) {
                studentTicketHint.setText(getResources().getString(R.string.baby_tichets_hint));
            }
        } else {
            studentTicketHint.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.passenger);
    }


    /**
     * EventBus delivers this handler on the main thread, so it can touch views directly. It sets
     * the displayed nationality name and stores the code in nationalityNo, which the full save
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CountryCodeEntityHolder countryCodeEntityHolder) {

        nationality.setText(countryCodeEntityHolder.countryCode.country_name_cn);
        nationalityNo = countryCodeEntityHolder.countryCode.ab;
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation as the back view.
        confirmExit();
    }

    void confirmExit() {
        // A non-editable screen exits at once. Otherwise a dialog asks first: cancel only
        // dismisses it, and confirm calls the outer super.onBackPressed, which skips this override
        // and so does not loop back into confirmExit.
        if (!editable)
            super.onBackPressed();
        else
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.quit_hint)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FlightEditPassengerActivity.super.onBackPressed();
                        }
                    })
                    .create()
                    .show();
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.tv_liability, R.id.ticket_type, R.id.birthday,
            R.id.nationality, R.id.certificate_type, R.id.certificate_validity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                confirmExit();
                break;
            case R.id.tv_right: {
                // first holds the last-name field and is sent as the surname; last holds the
                // first-name field and is sent as the given name.
                String first = etLastName.getText().toString();
                String last = etFirstName.getText().toString();
                // Anything other than the man button, including no selection, is saved as "F".
                String gender = sexGroup.getCheckedRadioButtonId() == R.id.man ? "M" : "F";
                String cardExpired = certificateValidity.getText().toString();
                String cardBirth = birthday.getText().toString();
                String cardNum = certificateNum.getText().toString();
                // The checks run in this order and stop at the first failure with a toast:
                // surname, given name, then ticket type.
                if (TextUtils.isEmpty(first)) {
                    ToastUtils.showToast(getString(R.string.last_name_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(last)) {
                    ToastUtils.showToast(getString(R.string.first_name_not_empty));
                    return;
                }
                if (ticketTypeIndex == -2) {
                    ToastUtils.showToast("请选择机票类型");
                    return;
                }

                if (isAddSimplified) {
                    String finalGender = gender;
                    // Sends the names, the ticket index as a string, the gender and the current
                    // user id. doOnSubscribe shows the progress indicator, and results are
                    // observed on the main thread so that views and finish can be used.
                    userStore.addSimplifiedPassenger(first, last, "" + ticketTypeIndex, gender, UserUtils.getUserInfo().id)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .doOnSubscribe(new rx.functions.Action0() {
                                @Override
                                public void call() {
                                    showDefaultProgress();
                                }
                            })
                            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber() {
                                // On success, if no subscriber is registered for
                                // PassengerSavedHolder and the server returned data, the returned
                                // passenger is overwritten with the entered values and posted
                                // itself. In every case a PassengerSavedHolder and a
                                // PassengerRefHolder carrying the entered values are posted
                                // afterwards, and the screen finishes.
                                public void onPassengerSaved(Data<Passenger> model) {

                                    dismissProgress();

                                    if (!eventBus.hasSubscriberForEvent(PassengerSavedHolder.class)) {
                                        if (model.data != null) {
                                            model.data.surname = first;
                                            model.data.givenname = last;
                                            model.data.gender = finalGender;
                                            model.data.ageType = "" + ticketTypeIndex;
                                            eventBus.post(model.data);

                                            finish();
                                        }
                                    }
                                    eventBus.post(new PassengerSavedHolder());

                                    PassengerRefHolder h = new PassengerRefHolder();
                                    Passenger p = new Passenger();

                                    p.surname = first;
                                    p.givenname = last;
                                    p.gender = finalGender;
                                    p.ageType = "" + ticketTypeIndex;
                                    h.passenger = p;
                                    eventBus.post(h);

                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    com.b.a.a_2.c(e);
                                    // On failure the progress indicator is dismissed and the error
                                    // is shown. The screen stays open, so the user can retry.
                                    dismissProgress();
                                    ToastUtils.showError(e);
                                }

                                @Override
                                public void onNext(Object o) {
                                    // Passes each emitted item on to onPassengerSaved, treating it
                                    // as a Data.
                                    onPassengerSaved((Data) o);
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
                } else {
                    // The full form adds its own checks, in this order: birth date, certificate
                    // number, expiry, nationality code, and a certificate index within the range
                    // of cardTypeCodes.
                    if (TextUtils.isEmpty(cardBirth)) {
                        ToastUtils.showToast(getString(R.string.birth_cant_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(cardNum)) {
                        ToastUtils.showToast(getString(R.string.certificate_num_cant_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(cardExpired)) {
                        ToastUtils.showToast(getString(R.string.certificate_date_cant_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(nationalityNo)) {
                        ToastUtils.showToast(getString(R.string.nationality_cant_empty));
                        return;
                    }

                    if (certificateTypeIndex < 0 || certificateTypeIndex >= cardTypeCodes.size()) {
                        ToastUtils.showToast(getString(R.string.certificate_type_cant_empty));
                        return;
                    }

                    // Captures the display texts now for the PassengerHolder. cardType is the code
                    // at the same position as the chosen name.
                    String na = nationality.getText().toString();
                    String ct = certificateType.getText().toString();
                    String cardType = cardTypeCodes.get(certificateTypeIndex);

                    // Sends the existing passenger's id, or "" for a new passenger. A non-empty
                    // orderId adds the "orderpassenger" marker along with the order id.
                    userStore.addPassenger(passenger != null ? passenger.id : "", first, last, cardBirth, "" + ticketTypeIndex, gender,
                            cardType, cardNum, cardExpired, nationalityNo, !TextUtils.isEmpty(orderId) ? "orderpassenger" : "", orderId, UserUtils.getUserInfo().id)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .doOnSubscribe(new rx.functions.Action0() {
                                @Override
                                public void call() {
                                    showDefaultProgress();
                                }
                            })
                            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber() {
                                // Follows the simplified success path but also copies the document
                                // fields. The posted PassengerHolder also carries the original id
                                // and the displayed nationality and certificate type names.
                                public void onPassengerSaved(Data<Passenger> model) {
                                    dismissProgress();

                                    if (!eventBus.hasSubscriberForEvent(PassengerSavedHolder.class)) {
                                        if (model.data != null) {
                                            model.data.surname = first;
                                            model.data.givenname = last;
                                            model.data.cardNum = cardNum;
                                            model.data.gender = gender;
                                            model.data.cardExpired = cardExpired;
                                            model.data.birthday = cardBirth;
                                            model.data.cardtypeno = cardType;
                                            model.data.nationalityno = nationalityNo;
                                            model.data.ageType = "" + ticketTypeIndex;
                                            eventBus.post(model.data);

                                            finish();
                                        }
                                    }
                                    eventBus.post(new PassengerSavedHolder());

                                    PassengerHolder h = new PassengerHolder();
                                    Passenger p = new Passenger();
                                    p.id = passenger != null ? passenger.id : "";
                                    p.surname = first;
                                    p.givenname = last;
                                    p.cardNum = cardNum;
                                    p.gender = gender;
                                    p.cardExpired = cardExpired;
                                    p.birthday = cardBirth;
                                    p.cardtypeno = cardType;
                                    p.nationalityno = nationalityNo;
                                    p.nationality = na;
                                    p.cardType = ct;
                                    p.ageType = "" + ticketTypeIndex;
                                    h.passenger = p;
                                    eventBus.post(h);

                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The rest of the failure handling matches the simplified
                                    // path: dismiss the progress indicator, show the error, and
                                    // keep the screen open.
                                    com.b.a.a_2.c(e);
                                    dismissProgress();
                                    ToastUtils.showError(e);
                                }

                                @Override
                                public void onNext(Object o) {
                                    // Hands each emitted item to the full-form success handler,
                                    // treating it as a Data.
                                    onPassengerSaved((Data) o);
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
                }
            }
            break;
            case R.id.tv_liability:
                // Opens the disclaimer screen behind the colored hint text.
                startActivity(new Intent(activity, DisclaimerActivity.class));
                break;
            case R.id.ticket_type: {
                // The dialogs and pickers are built in initViews, so these clicks depend on it
                // having run.
                ticketTypeDialog.show();
                break;
            }
            case R.id.birthday:
                birthdayPicker.show();
                break;
            case R.id.nationality:
                // No activity result is read here. The nationality changes only through the
                // CountryCodeEntityHolder handler.
                startActivity(new Intent(activity, NationalitySelectActivity.class));
                break;
            case R.id.certificate_type:
                certificateTypeDialog.show();
                break;
            case R.id.certificate_validity:
                validityPicker.show();
                break;
        }
    }
}
