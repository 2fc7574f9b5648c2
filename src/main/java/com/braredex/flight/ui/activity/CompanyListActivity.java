/*
 * Lists the branch offices from config.getBranchOffices and lets the user book a visit at one
 * through a dialog form. Tapping a row builds the form, prefilled from the stored user info. The
 * time field opens a date picker and then a time picker. The country code field opens
 * CountryCodeSelectActivity, and a CountryCodeEntityAltHolder event sets the code shown. The
 * appointmentCountryCode field links that event to the open form: it is set when a form opens and
 * cleared when it closes. Submitting checks the required fields and sends them, with the office's
 * address and city, to config.createAppointment.
 */
package com.braredex.flight.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.braredex.flight.data.CompanyListResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;
import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The branch offices. Tapping one opens a form to book a visit there: name, phone, optional email
 * and a time ("yyyy-MM-dd HH:mm").
 */
public class CompanyListActivity extends BaseActivity {
    /**
     * Format of the time written into the form, which is sent as it stands on submit.
     */
    static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.list)
    ListView list;

    /**
     * Offices shown; each reply replaces them.
     */
    final List<CompanyListResult> companies = new ArrayList<>();
    CompanyAdapter adapter;
    /**
     * Country code view of the open form, or null when no form is open.
     */
    TextView appointmentCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        // Starts the first load with 0.
        requestDataDefault(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        adapter = new CompanyAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap opens the booking form for that office.
                showAppointment(adapter.getItem(position));
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.company_list_title);
    }

    /**
     * The whole list comes in one request, so offset is only passed on to showErrorDefault.
     */
    @Override
    public void loadData(final int offset) {
        addSubscription(config.getBranchOffices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<List<CompanyListResult>>>() {
                    @Override
                    public void onNext(Data<List<CompanyListResult>> data) {
                        // Clearing first means a reply with null data leaves the list empty
                        // instead of showing the old rows.
                        companies.clear();
                        if (data.data != null) {
                            companies.addAll(data.data);
                        }
                        adapter.notifyDataSetChanged();
                        showMessage(companies.size(), getString(R.string.company_list_empty));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorDefault(offset);
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    void showAppointment(final CompanyListResult company) {
        View form = View.inflate(activity, R.layout.dialog_company_appointment, null);
        final EditText name = (EditText) form.findViewById(R.id.appointment_name);
        final EditText phone = (EditText) form.findViewById(R.id.appointment_phone);
        final EditText email = (EditText) form.findViewById(R.id.appointment_email);
        final TextView time = (TextView) form.findViewById(R.id.appointment_time);
        appointmentCountryCode = (TextView) form.findViewById(R.id.appointment_country_code);
        ((TextView) form.findViewById(R.id.appointment_office)).setText(company.name + "\n" + company.office_address);

        // Fields are prefilled only when stored user info exists. The country code is set only
        // when it is non-empty; otherwise the layout's own text stays.
        UserInfo userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            name.setText(userInfo.name);
            phone.setText(userInfo.phone);
            email.setText(userInfo.email);
            if (!TextUtils.isEmpty(userInfo.countrycode)) {
                appointmentCountryCode.setText(userInfo.countrycode);
            }
        }
        appointmentCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is picked on another screen. It arrives through setCountryCode while
                // this form's view is still held.
                startActivity(new Intent(activity, CountryCodeSelectActivity.class));
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(time);
            }
        });

        // The positive button gets a null listener here. Its real listener is attached after show,
        // so a failed check does not close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.company_appointment_title)
                .setView(form)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.company_appointment_submit, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Dropping the reference when the form closes, by either button or by back, keeps
                // a later country code event from writing into a closed form.
                appointmentCountryCode = null;
            }
        });
        dialog.show();
        // getButton only returns the button once the dialog is shown, so this must come after
        // show. This listener replaces the default one, so the form closes only when
        // submitAppointment succeeds.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed and spaces are removed from the phone, so "555 0100" becomes
                // "5550100". If any of name, phone or time is empty, a toast is shown and the form
                // stays open.
                String nameText = name.getText().toString().trim();
                String phoneText = phone.getText().toString().replace(" ", "");
                String timeText = time.getText().toString();
                if (TextUtils.isEmpty(nameText) || TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(timeText)) {
                    ToastUtils.showToast(getString(R.string.company_appointment_incomplete));
                    return;
                }
                // The country code is whatever the view shows. The email is trimmed and may be
                // empty.
                submitAppointment(dialog, company, nameText, phoneText,
                        appointmentCountryCode.getText().toString(), email.getText().toString().trim(), timeText);
            }
        });
    }

    void pickTime(final TextView time) {
        // The pickers open on the current date and time, and the calendar carries the chosen date
        // into the time step.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month from the picker is zero-based, as Calendar expects, so it is passed as
                // is.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The text changes only after both pickers are confirmed. Cancelling
                        // either one leaves the earlier time.
                        time.setText(DateUtils.formatDate(calendar.getTime(), TIME_PATTERN));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePicker.show();
    }

    void submitAppointment(final AlertDialog dialog, CompanyListResult company, String name, String phone,
                           String countryCode, String email, String time) {
        // An empty email is sent as null rather than as an empty string.
        showDefaultProgress();
        addSubscription(config.createAppointment(name, phone, countryCode, company.office_address, company.city,
                TextUtils.isEmpty(email) ? null : email, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data>() {
                    @Override
                    public void onNext(Data data) {
                        dismissProgress();
                        // On success, both the progress and the form close.
                        dialog.dismiss();
                        ToastUtils.showToast(getString(R.string.company_appointment_success));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress closes. The form stays open with its input,
                        // so the user can submit again.
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder holder) {
        // An event that arrives while no form is open is ignored.
        if (appointmentCountryCode != null) {
            appointmentCountryCode.setText(holder.countryCode.country_code);
        }
    }

    class CompanyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return companies.size();
        }

        /**
         * Returns the typed office, so the row tap gets it without a cast.
         */
        @Override
        public CompanyListResult getItem(int position) {
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_company_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CompanyListResult company = getItem(position);
            holder.name.setText(company.name);
            holder.city.setText(company.city);
            holder.address.setText(company.office_address);
            // Offices without an icon show the default image directly. The others load through
            // Glide, with the default image as the placeholder.
            if (TextUtils.isEmpty(company.icon)) {
                holder.icon.setImageResource(R.drawable.image_default);
            } else {
                Glide.with(activity).load(company.icon).placeholder(R.drawable.image_default).into(holder.icon);
            }
            return convertView;
        }
    }

    /**
     * Views of one office row, found once and kept in the row's tag.
     */
    static class ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView city;
        final TextView address;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.company_icon);
            name = (TextView) view.findViewById(R.id.company_name);
            city = (TextView) view.findViewById(R.id.company_city);
            address = (TextView) view.findViewById(R.id.company_address);
        }
    }
}
