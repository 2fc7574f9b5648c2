/*
 * Collects a delivery booking for checked baggage from a departure city, a destination city, a
 * delivery date and contact details, then submits it as an order to the ticket server. initView
 * binds the views, fills in defaults and prefills contact fields from the logged-in user. Taps
 * open a date picker, a city picker or a consultation panel, or submit the order. The picked date
 * and cities come back as events in onEventMainThread, which writes the shown text and the city
 * codes. commitOrder validates the fields, posts them and, on a zero result code, opens the
 * success screen.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.JiPiaoAirBagsEvent;
import com.braredex.flight.events.JpAirBagsSelectCityEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.utils.WeekUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoAirBagsActivity extends BaseActivity implements
        View.OnClickListener {
    @Bind(R.id.jiaohuan)
    ImageButton jiaohuan;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.start_city)
    TextView startCity;
    @Bind(R.id.textView15)
    TextView textView15;
    @Bind(R.id.end_city)
    TextView endCity;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.qu_time)
    TextView quTime;
    @Bind(R.id.qu_xingqi)
    TextView quXingqi;
    @Bind(R.id.qu_layout)
    RelativeLayout quLayout;
    @Bind(R.id.contact_name)
    EditText contactName;
    @Bind(R.id.contact_email)
    EditText contactEmail;
    @Bind(R.id.contact_phone)
    EditText contactPhone;
    @Bind(R.id.commit_order)
    Button commitOrder;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    /**
     * Sent as fromCity; it pairs with the start city label and is replaced whenever a start-city
     * event arrives.
     */
    public String startCityCode;
    /**
     * Sent as toCity. It stays null until a city event of a type other than "0" sets it, and
     * commitOrder refuses to submit while it is empty.
     */
    public String endCityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airbags);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // Matches the Beijing label that initView puts in startCity, so an untouched form still
        // sends a start code.
        startCityCode = "BJS";
    }

    @Override
    public void initView() {
        // Must run before the listener calls below, because the bound fields are null until this
        // fills them.
        ButterKnife.bind(this);
        quLayout.setOnClickListener(this);
        startCity.setOnClickListener(this);
        endCity.setOnClickListener(this);
        commitOrder.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, so the default delivery date is one month after today.
        calendar.add(2, 1);
        // The dash-separated yyyy-MM-dd text matters: commitOrder strips the dashes to build
        // deliveryDate.
        quTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        quXingqi.setText(WeekUtil.getWeekString(calendar));
        startCity.setText(getString(R.string.beijing));
        // Only a placeholder; endCityCode stays null, so submitting fails with the
        // empty-destination toast until a city is picked.
        endCity.setText("---");
        rightBtn.setVisibility(View.VISIBLE);
        // Prefills only for a logged-in user, and each field is set only when that profile value
        // is not empty by StringUtils.isKong. Blank values leave the fields for the user to type.
        if(mApplication.isLogin()){
            if(!StringUtils.isKong(mApplication.getUserInfo().phone))
                contactPhone.setText(mApplication.getUserInfo().phone);
            if(!StringUtils.isKong(mApplication.getUserInfo().email))
                contactEmail.setText(mApplication.getUserInfo().email);
            if(!StringUtils.isKong(mApplication.getUserInfo().username))
                contactName.setText(mApplication.getUserInfo().username);
        }
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text14_activity_airbags);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity against the bound fields. A view that matches none of
        // them is ignored.
        if (v == quLayout) {
            // 去程
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            // startActivity returns no result here. The date on this screen changes only when a
            // JiPiaoAirBagsEvent reaches onEventMainThread.
            TiaoJian bean = new TiaoJian();
            bean.jpType = "0";
            bean.fromText = " ";
            bean.returnText = " ";
            intent.putExtra("object", bean);
            startActivity(intent);
        } else if (v == startCity) {
            // 选择出发城市
            Intent intent = new Intent(mActivity, JiPiaoAirBagsCitySelectActivity.class);
            // "0" marks the departure picker, matching the mCityType check in onEventMainThread.
            // Any other value there updates the destination.
            intent.putExtra("object","0");
            intent.putExtra("object1",startCity.getText().toString());
            startActivity(intent);
        } else if (v == endCity) {
            // 选择目的城市
            Intent intent = new Intent(mActivity, JiPiaoAirBagsCitySelectActivity.class);
            intent.putExtra("object","1");
            intent.putExtra("object1",startCity.getText().toString());
            startActivity(intent);
        } else if (v == commitOrder) {
            // 提交订单
            commitOrder();
        }else if(v == rightBtn){
            // The consultation panel gets the usual keys with empty values, and only the source
            // entry identifies this screen.
            Map<String, String> objectMap = new HashMap<>();
            objectMap.put(getString(R.string.start_place), "");
            objectMap.put(getString(R.string.start_date), "" );
            objectMap.put(getString(R.string.arrive_place),"");
            objectMap.put(getString(R.string.return_date),"");
            objectMap.put("flightFlag", "");
            objectMap.put("订单号", "");
            objectMap.put("来源","空运行李");
            mApplication.flightOpenZiXun(mActivity, objectMap, rightBtn);
        }
    }

    /**
     * The checks run in order and the first one that fails shows its toast and stops. Login comes
     * first, then destination, name, phone, and last a valid email by StringUtils.isEmail.
     */
    private void commitOrder() {
        if (!mApplication.isLogin()) {
            mApplication.toLoginView(mActivity);
        } else if (StringUtils.isKong(endCityCode)) {
            ToastFactory
                    .showToast(mActivity, R.string.arrive_palce_cant_be_empty);
        } else if (StringUtils.isKong(contactName.getText().toString())) {
            ToastFactory.showToast(mActivity, R.string.jpdingdan_hint7);
        } else if (StringUtils.isKong(contactPhone.getText().toString())) {
            ToastFactory.showToast(mActivity, R.string.jpdingdan_hint8);
        } else if (!StringUtils.isEmail(contactEmail.getText().toString())) {
            ToastFactory.showToast(mActivity, R.string.error_email);
        } else {
            String url = MyConstants.JP_BASE_URL + "/AirTicket/baggage/generateOrder";

            Map<String, String> params = new HashMap<>();
            params.put("fromCity", startCityCode);
            params.put("toCity",endCityCode);
            // Removing the dashes turns a yyyy-MM-dd value into yyyyMMdd. A date set by a picker
            // event is sent in whatever form that event carried.
            params.put("deliveryDate", quTime.getText().toString().replace("-",""));
            params.put("contactName",contactName.getText().toString());
            params.put("contactMobile", contactPhone.getText().toString());
            params.put("contactEmail", contactEmail.getText().toString());

            // Both the success and the error listener cancel this dialog, so every completed
            // request closes it.
            showDialog();
            mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    cancelDialog();
                    MMLog.v(response.toString());
                    try {
                        BaseData baseData = new Gson().fromJson(response.toString(),BaseData.class);
                        // A code of 0 counts as success. finish removes the form so that going
                        // back from the success screen does not return to it.
                        if(baseData.code == 0){
                            ToastFactory.showToast(mActivity,baseData.message);
                            startActivity(new Intent(mActivity,JiPiaoAirBagsGenerateOrderSuccessActivity.class));
                            finish();
                        }else{
                            ToastFactory.showToast(mActivity,baseData.message);
                        }
                    }catch (Exception mE){
                        ToastFactory.showToast(mActivity, R.string.json_error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server failure closes the dialog and shows the shared network
                    // toast. The form stays as it was for a retry.
                    cancelDialog();
                    ToastFactory
                            .showNetToast(mActivity);
                }
            }));
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // The base class handles the event first; this override then reacts only to the two event
        // types below.
        super.onEventMainThread(event);
        if (event instanceof JiPiaoAirBagsEvent) {
            // 选择日期处理
            quTime.setText(((JiPiaoAirBagsEvent) event).time);
            quXingqi.setText(((JiPiaoAirBagsEvent) event).week);
        }else if(event instanceof JpAirBagsSelectCityEvent){
            // The event carries both the display name and the code, so label and code are updated
            // together and cannot drift apart.
            JpAirBagsSelectCityEvent mEvent = (JpAirBagsSelectCityEvent)event;
            if(mEvent.mCityType.equals("0")){
                startCity.setText(mEvent.mCity);
                startCityCode = mEvent.mCityCode;
            }else{
                endCity.setText(mEvent.mCity);
                endCityCode = mEvent.mCityCode;
            }
        }
    }
}
