/*
 * Screen for booking a car transfer: it shows the trip from a TransportSearchHistoryBean passed in
 * the intent, fetches car options with prices, and submits an order. loadData queries prices,
 * builds a single-choice car dialog and at once selects the first car, which sets the price, the
 * car JSON sent with the order and the passenger and baggage limits. The +/- controls in onClick
 * keep the counts within those limits. Contact details come from a cached contact, the phone's
 * contact picker or an event carrying a country code, and submitOrder sends everything and moves
 * on to payment when it succeeds.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.CarGenerateOrderResult;
import com.braredex.flight.data.CarPriceResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.JPLianXiRen;
import com.braredex.flight.data.TransportSearchHistoryBean;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.network.ApiException;
import com.braredex.flight.ui.view.PointView;
import com.braredex.flight.ui.view.PopupHelper;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.WeekdayUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransportUseCarInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Counters start at one adult, no children and no baggage, and return to these values each
     * time a car is chosen.
     */
    public int adultNum = 1;
    public int childNum = 0;
    public int baggageNum = 0;
    /**
     * Limits from the selected car: maxAdultNum caps adults plus children together and
     * maxBaggageNum caps baggage. Both stay 0 until a car is picked, so the add buttons do nothing
     * before prices load.
     */
    public int maxAdultNum;
    public int maxBaggageNum;

    @BindView(R.id.detail_arrow) LinearLayout detailArrow;
    @BindView(R.id.arrow_up) TextView arrowUp;
    @BindView(R.id.commit_order) RelativeLayout mCommitLayout;
    @BindView(R.id.zzFrameLayout) ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.addLianxiren) ImageView mAddLianxiren;
    @BindView(R.id.rl_chengren) RelativeLayout rlChengren;
    @BindView(R.id.subtract1) ImageView subtract1;
    @BindView(R.id.view1) PointView view1;
    @BindView(R.id.num1) TextView num1;
    @BindView(R.id.add1) ImageView add1;
    @BindView(R.id.rl_child) RelativeLayout rlChild;
    @BindView(R.id.subtract2) ImageView subtract2;
    @BindView(R.id.view2) PointView view2;
    @BindView(R.id.num2) TextView num2;
    @BindView(R.id.add2) ImageView add2;
    @BindView(R.id.rl_xingli) RelativeLayout rlXingli;
    @BindView(R.id.subtract3) ImageView subtract3;
    @BindView(R.id.num3) TextView num3;
    @BindView(R.id.add3) ImageView add3;
    @BindView(R.id.quhaoNum) TextView mQuhaoNum;
    @BindView(R.id.phone) EditText mPhone;
    @BindView(R.id.name) EditText mName;
    @BindView(R.id.wechat) EditText mWechat;
    @BindView(R.id.teshu) EditText mTeshu;
    @BindView(R.id.tvCommitOrder) TextView tvCommitOrder;
    @BindView(R.id.mCatTitle) TextView mCatTitle;
    @BindView(R.id.mLine) TextView mLine;
    @BindView(R.id.mLuggageDesc) TextView mLuggageDesc;
    @BindView(R.id.mTatolPrice) TextView mTatolPrice;
    @BindView(R.id.rl_des) RelativeLayout rlDes;
    @BindView(R.id.timeAndFlightNum) TextView timeAndFlightNum;
    @BindView(R.id.startPlace) TextView startPlace;
    @BindView(R.id.startPlaceDetail) TextView startPlaceDetail;
    @BindView(R.id.arrivePlace) TextView arrivePlace;
    @BindView(R.id.arrivePlaceDetail) TextView arrivePlaceDetail;
    @BindView(R.id.startPlaceLayout) LinearLayout startPlaceLayout;
    @BindView(R.id.arrivePlaceLayout) LinearLayout arrivePlaceLayout;
    @BindView(R.id.tvRight) TextView tvRight;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.back) ImageButton back;

    /**
     * 总价
     */
    private String totalPrice;
    /**
     * Last price response, kept so the detail popup can read distance and estimated time for
     * selectedCarIndex.
     */
    public Data<CarPriceResult> carPriceData;
    /**
     * The listener and the dialog are built in loadData, and only when the response lists at least
     * one car.
     */
    public DialogInterface.OnClickListener carSelectListener;
    public AlertDialog carDialog;
    /**
     * Index into result.data.cars of the chosen car; it preselects the dialog row when the dialog
     * is built and picks the car shown in the detail popup.
     */
    public int selectedCarIndex = 0;
    private TransportSearchHistoryBean searchBean;
    /**
     * JSON text of the chosen car, taken from the raw response string and sent as carInfo with the
     * order.
     */
    private String carInfoJson;
    /**
     * Contact restored from preferences in initData, or an empty JPLianXiRen when nothing is
     * cached.
     */
    JPLianXiRen contact;
    @BindView(R.id.mTextLianxiren) TextView mTextLianxiren;
    @BindView(R.id.mTextQuhao) TextView mTextQuhao;
    @BindView(R.id.mTextWechat) TextView mTextWechat;
    @BindView(R.id.mTextTeshu) TextView mTextTeshu;
    @BindView(R.id.mTextView1) TextView mTextView1;
    @BindView(R.id.iv) ImageView iv;
    @BindView(R.id.mTextview1) TextView mTextview1;
    @BindView(R.id.mTextview2) TextView mTextview2;
    @BindView(R.id.mTextview3) TextView mTextview3;
    @BindView(R.id.mTextview4) TextView mTextview4;
    @BindView(R.id.mTextview5) TextView mTextview5;
    @BindView(R.id.mTextview6) TextView mTextview6;
    @BindView(R.id.iv1) ImageView iv1;
    @BindView(R.id.layout1) LinearLayout layout1;
    @BindView(R.id.layout2) LinearLayout layout2;
    @BindView(R.id.layout3) LinearLayout layout3;

    /**
     * The bean is stored under the key "bean", which initData reads back with getParcelableExtra.
     */
    public static Intent newIntent(Activity activity, TransportSearchHistoryBean bean) {
        Intent intent = new Intent(activity, TransportUseCarInfoActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }

    /**
     * Name and mQuhaoNum keep their current text when the cached values are empty, but mPhone is
     * always overwritten, even with an empty phone.
     */
    private void fillContactInfo() {
        if (!TextUtils.isEmpty(contact.name)) {
            mName.setText(contact.name);
        }
        mPhone.setText(contact.phone);
        if (!TextUtils.isEmpty(contact.phoneQuhao)) {
            mQuhaoNum.setText(contact.phoneQuhao);
        }
    }


    /**
     * Writes all three counters to their TextViews; used after the counters are reset on car
     * selection.
     */
    public void refreshCounts() {
        num1.setText(adultNum + "");
        num2.setText(childNum + "");
        num3.setText(baggageNum + "");
    }

    public void submitOrder() {
        String name = mName.getText().toString();
        String countryCode = mQuhaoNum.getText().toString();
        String phone = mPhone.getText().toString();
        String wechat = mWechat.getText().toString();
        String remark = mTeshu.getText().toString();

        // Name and phone are the only required inputs; each empty one shows its own toast and
        // returns before the progress indicator appears, so no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getString(R.string.jpdingdan_hint7));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.jpdingdan_hint8));
            return;
        }
        showDefaultProgress();

        // totalPrice and carInfoJson come from the last car selection, and the three counters are
        // sent as decimal strings.
        Map<String, String> map = new HashMap<>();
        map.put("startGps", searchBean.startGps);
        map.put("endGps", searchBean.endGps);
        map.put("airportCode", searchBean.airportCode);
        map.put("totalPrice", totalPrice);
        map.put("flightNumber", searchBean.flightNumber);
        map.put("carTime", searchBean.userCarTime);
        map.put("orderType", searchBean.orderType);
        map.put("depAddress", searchBean.chufadi);
        map.put("arrAddress", searchBean.songdadi);
        // vicinity goes to the arrival detail for order type "1" and to the departure detail
        // otherwise, matching which detail line initViews shows.
        if (TextUtils.equals(searchBean.orderType, "1")) { // 接机
            map.put("arrDetailAddress", searchBean.vicinity);
        } else { // 送机
            map.put("depDetailAddress", searchBean.vicinity);
        }
        map.put("name", name);
        map.put("mobile", phone);
        map.put("countryCode", countryCode);
        map.put("adultNum", adultNum + "");
        map.put("childNum", childNum + "");
        map.put("baggageNum", baggageNum + "");
        map.put("wechat", wechat);
        map.put("remark", remark);
        map.put("carInfo", carInfoJson);
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views and the progress indicator.
        userStore.generateCarOrder(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<CarGenerateOrderResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Data<CarGenerateOrderResult> data) {
                        dismissProgress();
                        // Opens OrderPayActivity with the returned orderId and the fixed value 1,
                        // then finishes so going back does not return to this form.
                        startActivity(OrderPayActivity.createIntent(activity, data.data.orderId, 1));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the form stays open with its inputs, the progress is
                        // dismissed and the error is passed to ToastUtils.showError.
                        dismissProgress();
                        ToastUtils.showError(e);
                    }
                });
    }

    @Override
    public void loadData(int page) {
        userStore.queryCarPrice(searchBean.orderType, searchBean.startGps, searchBean.endGps, searchBean.airportCode, searchBean.userCarTime)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<CarPriceResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final Data<CarPriceResult> result) {
                        carPriceData = result;
                        // With a null or empty car list nothing is built and showEmptyMessage is
                        // not called.
                        if (result.data.cars != null && result.data.cars.size() > 0) {
                            carSelectListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    selectedCarIndex = which;
                                    mCatTitle.setText(result.data.cars.get(which).catTitle);
                                    mLuggageDesc.setText(result.data.cars.get(which).luggageDesc);
                                    mTatolPrice.setText(result.data.cars.get(which).price + "");
                                    totalPrice = result.data.cars.get(which).price + "";
                                    try {
                                        // carInfoJson is cut from the JSON text in result.string
                                        // at the same index rather than built from the parsed car
                                        // object; if parsing fails, the previous carInfoJson
                                        // stays.
                                        JSONObject jsonObject = new JSONObject(result.string);
                                        JSONArray array = jsonObject.getJSONObject("data").getJSONArray("cars");
                                        carInfoJson = array.getJSONObject(which).toString();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // A car with seatNumber "5" gives maxAdultNum 4. If
                                        // seatNumber fails to parse, neither limit changes; if
                                        // only luggageNumber fails, maxAdultNum has already been
                                        // updated.
                                        maxAdultNum = Integer.parseInt(result.data.cars.get(which).seatNumber) - 1;
                                        maxBaggageNum = Integer.parseInt(result.data.cars.get(which).luggageNumber);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    // Counts are reset on every car change, so they never stay
                                    // above the new car's limits.
                                    adultNum = 1;
                                    childNum = 0;
                                    baggageNum = 0;
                                    refreshCounts();

                                    if (di != null) {
                                        di.dismiss();
                                    }
                                }
                            };
                            // Each row reads catTitle, ¥price and /车; rows follow the order of
                            // result.data.cars, so the dialog's which is a direct index.
                            List<String> items = new ArrayList<>();
                            for (int i = 0; i < result.data.cars.size(); i++) {
                                items.add(result.data.cars.get(i).catTitle + " " + "¥" + result.data.cars.get(i).price + "/" + "车");
                            }
                            carDialog = new AlertDialog.Builder(TransportUseCarInfoActivity.this)
                                    .setTitle("车型及价格").setSingleChoiceItems(items.toArray(new String[items.size()]), selectedCarIndex, carSelectListener)
                                    .create();

                            // Selecting index 0 here fills title, luggage, price, car JSON and
                            // limits, and sets selectedCarIndex to 0, before the user ever opens
                            // the dialog.
                            carSelectListener.onClick(null, 0); // 立即调用一次
                            showEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException message is shown in a dialog that cannot be cancelled,
                        // so the screen closes only through its confirm button; any other error
                        // shows network_error and closes at once.
                        if (e instanceof ApiException) {
                            new AlertDialog.Builder(activity)
                                    .setMessage(e.getMessage()).setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                        } else {
                            ToastUtils.showToast(getString(R.string.network_error));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Every other method reads searchBean, so this extra must be present.
        searchBean = getIntent().getParcelableExtra("bean");

        // The cached contact is JSON stored under JIPIAOLIANXIREN_CACHE and parsed with the base
        // class's gson; an empty cache gives an empty contact.
        String lianxirenCache = (String) PreferenceUtils.getValue(activity, "JIPIAOLIANXIREN_CACHE", "");
        if (TextUtils.isEmpty(lianxirenCache)) {
            contact = new JPLianXiRen();
        } else {
            contact = gson.fromJson(lianxirenCache, JPLianXiRen.class);
        }
        // 如果之前编辑过按编辑显示
        if (!TextUtils.isEmpty(searchBean.phone)) {
            mQuhaoNum.setText(searchBean.countryCode);
            mPhone.setText(searchBean.phone);
        } else {
            fillContactInfo();
        }
    }

    @Override
    public void initViews() {
        // The label takes characters 0 to 10 of userCarTime (the date), the weekday string for
        // that instant and characters 11 to 16 (HH:mm), then the flight number; if parsing returns
        // null the label is not set.
        Date date = DateUtils.parseDate(searchBean.userCarTime, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            timeAndFlightNum.setText(searchBean.userCarTime.substring(0, 10) + " " + getString(WeekdayUtils.getWeekDayResId(date.getTime())) + " " +
                    searchBean.userCarTime.substring(11, 16) + " | " + searchBean.flightNumber);
        }

        startPlace.setText(searchBean.chufadi);
        arrivePlace.setText(searchBean.songdadi);
        // Only one detail line is visible: under the arrival place for order type "1", under the
        // start place otherwise.
        if (TextUtils.equals(searchBean.orderType, "1")) { // 接机
            arrivePlaceDetail.setText(searchBean.vicinity);
            arrivePlaceDetail.setVisibility(View.VISIBLE);
            startPlaceDetail.setVisibility(View.GONE);
        } else { // 送机
            startPlaceDetail.setVisibility(View.VISIBLE);
            arrivePlaceDetail.setVisibility(View.GONE);
            startPlaceDetail.setText(searchBean.vicinity);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text5_UseCarInfoActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is treated as a contact pick. The first row supplies number and display
        // name, and empty values leave the fields unchanged. Any exception, including one from a
        // null cursor, is caught and printed, and the cursor is closed in finally.
        if (resultCode == Activity.RESULT_OK) {
            Cursor cursor = null;
            try {
                Uri contactData = data.getData();
                String[] PHONE = {Phone.NUMBER, Phone.DISPLAY_NAME};
                cursor = getContentResolver().query(contactData, PHONE, null, null, null);
                cursor.moveToFirst();

                String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));

                if (!TextUtils.isEmpty(number)) {
                    mPhone.setText(number);
                }
                if (!TextUtils.isEmpty(name)) {
                    mName.setText(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.rl_des, R.id.addLianxiren, R.id.quhaoNum, R.id.subtract1, R.id.add1, R.id.subtract2, R.id.add2,
            R.id.subtract3, R.id.add3, R.id.commit_order, R.id.detail_arrow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_des:
                carDialog.show();
                break;

            case R.id.addLianxiren:
                // Opens the phone-number picker; the result comes back to onActivityResult with
                // request code 0.
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                pickContactIntent.setType(Phone.CONTENT_TYPE);
                startActivityForResult(pickContactIntent, 0);
                break;

            case R.id.quhaoNum:
                // No result is read here; mQuhaoNum changes only through setCountryCode.
                startActivity(new Intent(this, CountryCodeSelectActivity.class));
                break;

            case R.id.subtract1:
                // Adults can be reduced down to 0; children and baggage also stop at 0.
                if (adultNum > 0) {
                    adultNum--;
                    num1.setText(adultNum + "");
                }
                break;

            case R.id.add1:
                // Adults and children share one cap. With maxAdultNum 4, adult 3 and child 1
                // blocks both add buttons, while adult 3 and child 0 still allows one more of
                // either.
                if (adultNum + childNum < maxAdultNum) {
                    adultNum++;
                    num1.setText(adultNum + "");
                }
                break;

            case R.id.subtract2:
                if (childNum > 0) {
                    childNum--;
                    num2.setText(childNum + "");
                }
                break;

            case R.id.add2:
                if (adultNum + childNum < maxAdultNum) {
                    childNum++;
                    num2.setText(childNum + "");
                }
                break;

            case R.id.subtract3:
                if (baggageNum > 0) {
                    baggageNum--;
                    num3.setText(baggageNum + "");
                }
                break;

            case R.id.add3:
                // Baggage has its own cap, independent of the passenger counts.
                if (baggageNum < maxBaggageNum) {
                    baggageNum++;
                    num3.setText(baggageNum + "");
                }
                break;

            case R.id.commit_order:
                submitOrder();
                break;

            case R.id.detail_arrow:
                arrowUp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_bottom_white), null);
                // The cast applies to the density before the multiplication, so a scaled density
                // of 2.75 gives 2 * 24 = 48.
                int startMargin = (int) DeviceUtils.getScaledDensity(activity) * 24;
                // The popup is placed against mCommitLayout; the arrow icon is swapped while it is
                // open and restored in onDismiss.
                PopupHelper.showPopup(activity, R.layout.pop_drive_detail_info, new PopupHelper.PopupViewCallback() {
                    @Override
                    public void onViewCreated(View contentView, PopupWindow popup) {
                        TextView mileage = (TextView) contentView.findViewById(R.id.mileage);
                        TextView time = (TextView) contentView.findViewById(R.id.time);
                        // Distance and time are filled only when a price response exists and
                        // selectedCarIndex is inside its car list; an empty distance or estTime
                        // also leaves that field as laid out.
                        if (carPriceData != null && carPriceData.data != null && !ListUtils.isEmpty(carPriceData.data.cars) && carPriceData.data.cars.size() > selectedCarIndex) {
                            if (!TextUtils.isEmpty(carPriceData.data.cars.get(selectedCarIndex).distance)) {
                                mileage.setText(String.format(getString(R.string.kilometer), carPriceData.data.cars.get(selectedCarIndex).distance));
                            }
                            if (!TextUtils.isEmpty(carPriceData.data.cars.get(selectedCarIndex).estTime)) {
                                time.setText(String.format("%s%s", carPriceData.data.cars.get(selectedCarIndex).estTime, getString(R.string.minute)));
                            }
                        }
                    }
                }, mCommitLayout, startMargin, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowUp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_top), null);
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_info);

        requestDataDefault(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void setCountryCode(CountryCodeEntityAltHolder holder) {
        mQuhaoNum.setText(holder.countryCode.country_code);
    }
}
