/*
 * Drives the flight booking form, from checking the fare through submitting the order. initData
 * must run before initView, because it fills cityData, which initView turns into the address
 * picker lists. firstRequest posts the trip payload to the price-validation service and stores the
 * reply in mValidatePriceResult. Nearly every other method then reads that reply for prices,
 * seats, insurance and flight data. The passenger list held by myAdapter, the insured ids and the
 * coupon list are the shared state; events from other screens change them and then call showPrice,
 * which recomputes the total and the coupon choice. goPay validates the form, caches contact and
 * post details, and posts the order.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pickerview.OptionsPopupWindow;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.dialog.WarnDialog;
import com.braredex.flight.events.AddChengJiRenEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.events.SelectInsurancePassEvent;
import com.braredex.flight.events.UseDaiJinQuanEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.CityData;
import com.braredex.flight.model.JPTiJiaoDingDanResult;
import com.braredex.flight.model.JiPiaoCouponsResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.model.ValidatePriceResult;
import com.braredex.flight.model.bean.DaiJinQuan;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.JPChengJiRenList;
import com.braredex.flight.model.bean.JPLianXiRen;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.model.bean.JiPiaoPostEntity;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.MyPopupWindow;
import com.braredex.flight.utils.ObjectUtils;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.utils.WeekUtil;
import com.braredex.flight.views.MyListView;
import com.braredex.flight.views.MySimpleDraweeView;
import com.braredex.flight.views.ZZFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 机票订单页面
 */
public class JiPiaoDingDanActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tishi)
    RelativeLayout tishi;// 提示显示布局
    @Bind(R.id.add_chengjiren)
    ImageView addChengjiren;
    @Bind(R.id.go_pay)
    TextView goPay;
    @Bind(R.id.chengrenpiao_leixing)
    TextView chengrenpiaoLeixing;
    @Bind(R.id.ertongpiao_leixing)
    TextView ertongpiaoLeixing;
    @Bind(R.id.chengren_piaojia)
    TextView chengrenPiaojia;
    @Bind(R.id.chengren_shuifei)
    TextView chengrenShuifei;
    @Bind(R.id.ertong_piaojia)
    TextView ertongPiaojia;
    @Bind(R.id.ertong_shuifei)
    TextView ertongShuifei;
    @Bind(R.id.chengren_zongjia)
    TextView chengrenZongjia;
    @Bind(R.id.ertong_zongjia)
    TextView ertongZongjia;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.airline_company_icon)
    MySimpleDraweeView airlineCompanyIcon;
    @Bind(R.id.gaiqian)
    TextView gaiqian;
    @Bind(R.id.xingli)
    TextView xingli;
    /**
     * Its text colour is switched by showDaiJinQuan according to whether any coupons were fetched.
     */
    @Bind(R.id.textView29)
    TextView textView29;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.rightBtn1)
    ImageView rightBtn1;

    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;

    @Bind(R.id.hint_text)
    TextView hintText;
    @Bind(R.id.go_start_text)
    TextView goStartText;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.start_jc)
    TextView startJc;
    @Bind(R.id.end_jc)
    TextView endJc;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.start_day)
    TextView startDay;
    @Bind(R.id.start_time1)
    TextView startTime1;
    @Bind(R.id.end_time1)
    TextView endTime1;
    @Bind(R.id.start_jc1)
    TextView startJc1;
    @Bind(R.id.end_jc1)
    TextView endJc1;
    @Bind(R.id.fly_time1)
    TextView flyTime1;
    @Bind(R.id.start_day1)
    TextView startDay1;
    @Bind(R.id.person)
    TextView person;
    @Bind(R.id.person_layout)
    LinearLayout personLayout;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.zhuan_circle_layout)
    LinearLayout zhuanCircleLayout;
    @Bind(R.id.zhuan_circle_layout1)
    LinearLayout zhuanCircleLayout1;
    @Bind(R.id.zhuan_city)
    TextView zhuanCity;
    @Bind(R.id.zhuan_city1)
    TextView zhuanCity1;
    @Bind(R.id.zhuan4)
    ImageView zhuan4;
    @Bind(R.id.zhuan2)
    ImageView zhuan2;

    @Bind(R.id.post_arrive_date)
    TextView postArriveDate;
    @Bind(R.id.switch_post)
    SwitchCompat switchPost;

    @Bind(R.id.line1)
    ImageView line1;
    @Bind(R.id.view_xiangqing_btn)
    TextView viewXiangqingBtn;
    /**
     * Clickable coupon row; initView disables it, and showDaiJinQuan enables it once coupons exist
     * or one is applied.
     */
    @Bind(R.id.daijinquan)
    RelativeLayout daijinquan;
    @Bind(R.id.airline_company)
    TextView airlineCompany;
    @Bind(R.id.airline_company1)
    TextView airlineCompany1;
    @Bind(R.id.day_flag)
    TextView dayFlag;
    @Bind(R.id.day_flag1)
    TextView dayFlag1;
    @Bind(R.id.go_start_text1)
    TextView goStartText1;
    @Bind(R.id.huicheng_layout)
    RelativeLayout huichengLayout;
    @Bind(R.id.airline_company_icon1)
    MySimpleDraweeView airlineCompanyIcon1;
    @Bind(R.id.rcpt_content)
    TextView rcptContent;
    @Bind(R.id.post_layout)
    LinearLayout postLayout;
    @Bind(R.id.scrollView11)
    ScrollView scrollView11;
    @Bind(R.id.arrow_up)
    ImageView arrowUp;
    @Bind(R.id.tijiao_layout)
    RelativeLayout tijiaoLayout;
    @Bind(R.id.childLayout)
    LinearLayout childLayout;
    @Bind(R.id.adultLayout)
    LinearLayout adultLayout;
    @Bind(R.id.insurance_select)
    ImageView insuranceSelect;


    @Bind(R.id.post_name)
    EditText postName;
    @Bind(R.id.post_phone)
    EditText postPhone;
    @Bind(R.id.post_province)
    TextView postProvince;
    @Bind(R.id.post_address)
    EditText postAddress;
    @Bind(R.id.lianxiren_edit)
    EditText lianxirenEdit;
    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.email_edit)
    EditText emailEdit;

    @Bind(R.id.shengpiao)
    TextView shengpiao;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    @Bind(R.id.title)
    TextView title;


    /**
     * Owns the passenger list shown on screen. Its mList is the list that price, seat, insurance
     * and order code all read.
     */
    private MyAdapter myAdapter;

    /**
     * The coupon currently applied to the order, resolved by showPrice and null when none applies.
     * Its price is subtracted from the total and its ccId is sent with the order.
     */
    private JiPiaoCouponsResult.DataEntity.CouponsEntity mDaiJinQuan;

    @Bind(R.id.chengjiren)
    TextView chengjiren;
    @Bind(R.id.chengjiren_bottomline)
    LinearLayout chengjirenBottomline;
    @Bind(R.id.chengjirenlistView)
    MyListView chengjirenlistView;

    @Bind(R.id.imageView31)
    ImageView imageView31;

    /**
     * 省份信息
     */
    ArrayList<String> provinces;
    /**
     * 城市信息
     */
    ArrayList<ArrayList<String>> citys;
    /**
     * 县区信息
     */
    ArrayList<ArrayList<ArrayList<String>>> countys;

    /**
     * 存储省市区信息的model类
     */
    private CityData cityData;

    /**
     * SharedPreferences keys holding the passenger list, the contact and the post details as Gson
     * JSON.
     */
    public static final String CHENGJIREN_CACHE = "CHENGJIREN_CACHE";
    public static final String JIPIAOLIANXIREN_CACHE = "JIPIAOLIANXIREN_CACHE";
    public static final String POST_CACHE = "POST_CACHE";
    @Bind(R.id.insurance_person)
    TextView insurancePerson;
    @Bind(R.id.insurance_select_layout)
    RelativeLayout insuranceSelectLayout;
    @Bind(R.id.insurance_hint_layout)
    LinearLayout insuranceHintLayout;
    @Bind(R.id.keyong_num)
    TextView keyongNum;
    @Bind(R.id.shiyong_des)
    TextView shiyongDes;
    @Bind(R.id.close_tishi)
    ImageView closeTishi;
    @Bind(R.id.price_has_changed_text)
    TextView priceHasChangedText;

    @Bind(R.id.hint_layout)
    RelativeLayout hintLayout;

    @Bind(R.id.sign)
    TextView sign;
    @Bind(R.id.textView102)
    TextView textView102;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.switch_insurance)
    SwitchCompat switchInsurance;
    @Bind(R.id.textView103)
    TextView textView103;

    /**
     * Province/city/county picker, rebuilt each time the address field is tapped.
     */
    private OptionsPopupWindow optionsPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_dingdan);
        // Must follow setContentView, since binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        CheckFirstRequest(0);
    }

    /**
     * Trip payload taken from the "object" extra in initData and sent as the "data" parameter to
     * the validation URL.
     */
    String data;
    /**
     * Search conditions from the "object1" extra. jpType "0" hides the return leg, and "1" adds
     * the return date to the consult info.
     */
    TiaoJian tiaoJian;

    @Override
    public void initData() {
        // df parses the server's full timestamps; df1 reformats them to hour:minute for the time
        // labels and df2 to month-day for the date labels.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        data = getIntent().getStringExtra("object");
        tiaoJian = getIntent().getParcelableExtra("object1");
        // Created empty so onStop and the passenger screen can use it before any passengers are
        // restored.
        mChengJiRenList = new LinkedList<JiPiaoChengkeEntity>();
        // Restores the last submitted contact; with no cached JSON a blank contact is used, so
        // initLianXiRen still has an object to read.
        String lianxirenJson = (String) SharedPreferencesUtils
                .getParam(mContext, JIPIAOLIANXIREN_CACHE, "");
        if (TextUtils.isEmpty(lianxirenJson)) {
            mJpLianXiRen = new JPLianXiRen();
        } else {
            mJpLianXiRen = mGson.fromJson(lianxirenJson, JPLianXiRen.class);
        }

        // Same fallback for the receipt-post details cached by goPay.
        String postJson = (String) SharedPreferencesUtils.getParam(mContext, POST_CACHE, "");
        if (TextUtils.isEmpty(postJson)) {
            jiPiaoPostEntity = new JiPiaoPostEntity();
        } else {
            jiPiaoPostEntity = mGson.fromJson(postJson, JiPiaoPostEntity.class);
        }

        // 解析省市区json
        cityData = new CityData();
        // Loads the bundled province/city/county JSON. If opening or reading fails, cityData keeps
        // the empty instance created above.
        InputStream is = null;
        try {
            is = this.getAssets().open("city_name.json", Context.MODE_PRIVATE);
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // is taken as one string before Gson parses it.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String temp = new String(buffer);
            Reader response = new StringReader(temp);
            Gson gson = new Gson();
            cityData = gson.fromJson(response, CityData.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // Ids of passengers who get insurance. It must exist before initView's switch listener or
        // initChengJiRenTxt use it.
        personIdInsurance = new ArrayList<String>();
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jpdingdan_keyword3);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        backBtn.setOnClickListener(this);
        viewXiangqingBtn.setOnClickListener(this);
        gaiqian.setOnClickListener(this);
        xingli.setOnClickListener(this);
        addChengjiren.setOnClickListener(this);
        goPay.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        arrowUp.setOnClickListener(this);
        postProvince.setOnClickListener(this);
        closeTishi.setOnClickListener(this);
        // The multi-passenger insurance chooser stays hidden until initChengJiRenTxt sees more
        // than one passenger.
        insuranceSelectLayout.setVisibility(View.GONE);
        // The area code lives in both text and tag, and goPay reads the tag when filling the
        // contact.
        phoneQuhao.setText("+86");
        phoneQuhao.setTag("+86");

        daijinquan.setOnClickListener(this);
        // Disabled until showDaiJinQuan finds coupons to offer.
        daijinquan.setEnabled(false);

        imageView31.setOnClickListener(this);

        myAdapter = new MyAdapter(mActivity);
        chengjirenlistView.setAdapter(myAdapter);

        // Shows the receipt-post address form only while posting is switched on. goPay checks
        // those fields only in that case as well.
        switchPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    postLayout.setVisibility(View.VISIBLE);
                } else {
                    postLayout.setVisibility(View.GONE);
                }
            }
        });

        // Single-passenger insurance toggle. Turning it on insures the first passenger; turning it
        // off clears every insured id; either way the total is recomputed.
        switchInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // With no passengers the switch is forced back off. setChecked(false) fires
                    // this listener again with false, which clears the ids and calls showPrice, so
                    // the outer call can return straight away.
                    if (myAdapter.getCount() == 0) {
                        switchInsurance.setChecked(false);
                        showHint(getString(R.string.jpdingdan_hint6));
                        return;
                    } else {
                        personIdInsurance.clear();
                        // Only the first passenger is added, because this switch is visible only
                        // while the list holds one passenger or none.
                        personIdInsurance.add(myAdapter.mList.get(0).id);
                    }
                } else {
                    personIdInsurance.clear();
                }
                showPrice();
            }
        });

        //初始化省市区信息
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        countys = new ArrayList<>();

        // Builds three parallel lists so that provinces[i], citys[i][j] and countys[i][j][k] share
        // indices with cityData. onOptionsSelect relies on that order when it maps picker indices
        // back to names.
        for (CityData.ProvinceEntity provinceEntity : cityData.province) {
            provinces.add(provinceEntity.name);// 添加省份
            ArrayList<String> city_a = new ArrayList<String>();
            ArrayList<ArrayList<String>> county_ab =
                    new ArrayList<ArrayList<String>>();// 申明县区集合
            for (CityData.ProvinceEntity.CityEntity cityEntity : provinceEntity.city) {
                city_a.add(cityEntity.name);// 添加城市
                ArrayList<String> county_a =
                        new ArrayList<String>();// 申明县
                for (CityData.ProvinceEntity.CityEntity.CountyEntity countyEntity : cityEntity.county) {
                    county_a.add(countyEntity.name);
                }
                county_ab.add(county_a);
            }
            citys.add(city_a);
            countys.add(county_ab);
        }
    }

    /**
     * Restores cached passengers only when the user is logged in and the first cached passenger's
     * custId equals the current user's id. Another account's cache is ignored. It reads
     * mValidatePriceResult, so it runs only after validation succeeds.
     */
    private void initChengJiRen() {
        // 获取乘机人缓存
        String chengjirenJson = (String) SharedPreferencesUtils.getParam(mContext,
                CHENGJIREN_CACHE, "");
        List<JiPiaoChengkeEntity> jiPiaoChengkeEntity = new Gson().fromJson(chengjirenJson,
                new TypeToken<List<JiPiaoChengkeEntity>>() {
                }.getType());

        if(jiPiaoChengkeEntity != null && jiPiaoChengkeEntity.size() > 0
                && mApplication.isLogin()
                && ObjectUtils.isEquals(jiPiaoChengkeEntity.get(0).custId,
                mApplication.getUserInfo().id))
        {
            // Caps the restored list at the seats left. For example, 5 cached passengers with
            // maxSeats 3 keeps the first three.
            int maxSeat = Integer.valueOf(mValidatePriceResult.data.maxSeats);
            if (maxSeat < jiPiaoChengkeEntity.size()) {
                mChengJiRenList = jiPiaoChengkeEntity.subList(0, maxSeat);
                initChengJiRenTxt(mChengJiRenList);
            } else {
                mChengJiRenList = jiPiaoChengkeEntity;
                initChengJiRenTxt(mChengJiRenList);
            }
        }
    }

    /**
     * Fills the contact and post fields from the cached objects loaded in initData.
     */
    private void initLianXiRen() {
        lianxirenEdit.setText(mJpLianXiRen.name);
        phoneEdit.setText(mJpLianXiRen.phone);
        emailEdit.setText(mJpLianXiRen.email);
        // The "+86" set in initView is replaced only by a non-empty cached area code.
        if (!TextUtils.isEmpty(mJpLianXiRen.phoneQuhao))
        {
            phoneQuhao.setText(mJpLianXiRen.phoneQuhao);
            phoneQuhao.setTag(mJpLianXiRen.phoneQuhao);
        }

        // Checking the switch fires its listener, which also reveals the post address form.
        if (jiPiaoPostEntity.rcptIsNeed != null && jiPiaoPostEntity.rcptIsNeed.equals("1")) {
            switchPost.setChecked(true);
        }

        postName.setText(jiPiaoPostEntity.rcptUserName);
        postPhone.setText(jiPiaoPostEntity.rcptMobile);
        postProvince.setText(jiPiaoPostEntity.rcptRegion);
        postAddress.setText(jiPiaoPostEntity.rcptAddress);
    }

    /**
     * Fills the adult and child fare rows from the validation reply. Prices are numeric strings
     * summed as integers.
     */
    private void initPriceInfo() {
        // 初始化价格
        adultLayout.setVisibility(View.VISIBLE);
        chengrenPiaojia.setText(getString(R.string.ticket_price) + "¥" +
                mValidatePriceResult.data.flight.finalPrice);
        chengrenShuifei.setText(getString(R.string.taxes) + "¥" +
                mValidatePriceResult.data.flight.adultTax);
        // For example, finalPrice "800" and adultTax "50" show "¥850".
        chengrenZongjia.setText("¥" +
                (Integer.parseInt(mValidatePriceResult.data.flight.finalPrice) + Integer
                        .parseInt(mValidatePriceResult.data.flight.adultTax)));
        // The cabin name always comes from the first outbound segment.
        chengrenpiaoLeixing
                .setText(getString(R.string.person_adult) +
                        mValidatePriceResult.data.flight.fromSegments.get(0).cabinZh);

        // The child row appears only when both child price and tax are set and non-zero.
        if (isSupportChildTicket()) {
            childLayout.setVisibility(View.VISIBLE);
            ertongPiaojia.setText(getString(R.string.ticket_price) + "¥" +
                    mValidatePriceResult.data.flight.childPrice);
            ertongShuifei.setText(getString(R.string.taxes) + "¥" +
                    mValidatePriceResult.data.flight.childTax);
            ertongZongjia
                    .setText("¥" + (Integer.parseInt(mValidatePriceResult.data.flight.childPrice) +
                            Integer.parseInt(mValidatePriceResult.data.flight.childTax)));
            ertongpiaoLeixing
                    .setText(getString(R.string.person_child) +
                            mValidatePriceResult.data.flight.fromSegments.get(0).cabinZh);

        } else {
            childLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the adapter holds at least one passenger.
     */
    private boolean isChengJiRenListNotNull() {
        if (myAdapter.mList != null && myAdapter.mList.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Post details loaded in initData, shown by initLianXiRen and overwritten from the form by
     * goPay.
     */
    private JiPiaoPostEntity jiPiaoPostEntity;

    /**
     * Fills the outbound and, for round trips, return flight blocks. Each leg takes departure data
     * from its first segment and arrival data from its last, so a connection shows as one journey.
     */
    private void initJPXiangQinginfo() {
        // The outbound block is skipped when there are no segments, but the route header below
        // still reads the first and last segment.
        if (jiPiaoEntity.fromSegments != null && jiPiaoEntity.fromSegments.size() > 0) {
            FlightEntity.FromSegmentsEntity fromSegments = jiPiaoEntity.fromSegments.get(0);
            // Last segment of the leg; only its arrival time and airport are used.
            FlightEntity.FromSegmentsEntity toSegments = jiPiaoEntity.fromSegments.get(
                    jiPiaoEntity.fromSegments.size() - 1);
            airlineCompanyIcon.setImageURI(fromSegments.carrierUrl);
            try {
                startTime.setText(df1.format(df.parse(fromSegments.depTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endTime.setText(df1.format(df.parse(toSegments.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startJc.setText(fromSegments.depAirportZh + fromSegments.terminal);
            endJc.setText(toSegments.arrAirportZh + toSegments.arrTerminal);
            // More than one segment means a connection. The stop city shown is the first segment's
            // arrival city, and with three or more segments the extra icon replaces that city
            // label.
            if (jiPiaoEntity.fromSegments.size() > 1) {
                zhuanCircleLayout.setVisibility(View.VISIBLE);
                if (jiPiaoEntity.fromSegments.size() > 2) {
                    zhuan2.setVisibility(View.VISIBLE);
                    zhuanCity.setVisibility(View.INVISIBLE);
                    zhuanCity.setText(fromSegments.arrCityZh);
                } else {
                    zhuanCity.setVisibility(View.VISIBLE);
                    zhuanCity.setText(fromSegments.arrCityZh);
                }

                // Joins carrier and flight number per segment with "/", skipping any already in
                // the text. For example, segments A1, B2, A1 give "A1/B2".
                StringBuffer sbf = new StringBuffer();
                sbf.append(fromSegments.carrierZh + fromSegments.flightNumber);

                for (int i = 1; i < jiPiaoEntity.fromSegments.size(); i++) {
                    String str = jiPiaoEntity.fromSegments.get(i).carrierZh
                            + jiPiaoEntity.fromSegments.get(i).flightNumber;
                    if (sbf.indexOf(str) == -1)//sbf中不存在这个str
                    {
                        sbf.append("/" + str);
                    }
                }
                airlineCompany.setText(sbf.toString());
            } else {
                zhuanCircleLayout.setVisibility(View.INVISIBLE);
                zhuanCity.setVisibility(View.INVISIBLE);
                airlineCompany.setText(fromSegments.carrierZh + fromSegments.flightNumber);
            }
            flyTime.setText(jiPiaoEntity.fromFlightTime);
            // A positive day offset shows "+N" followed by the day word, for arrivals on a later
            // day.
            if (jiPiaoEntity.fromFlightDay > 0) {
                dayFlag.setVisibility(View.VISIBLE);
                dayFlag.setText("+" + jiPiaoEntity.fromFlightDay + getString(R.string.sky));
            } else {
                dayFlag.setVisibility(View.INVISIBLE);
            }
            // Date line: month-day of the first departure followed by its weekday from WeekUtil.
            try {
                Date parse = df.parse(fromSegments.depTime);
                Calendar cal = Calendar.getInstance();
                cal.setTime(parse);
                startDay.setText(df2.format(parse) + " " + WeekUtil.getWeekString(cal));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Route header from the first departure city to the last arrival city of the outbound leg.
        goStartText.setText(jiPiaoEntity.fromSegments.get(0).depCityZh + " - "
                +
                jiPiaoEntity.fromSegments.get(jiPiaoEntity.fromSegments.size() - 1).arrCityZh);
        // 单程时隐藏返程信息
        if (tiaoJian.jpType.equals("0")) {
            huichengLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            // Return leg: same layout rules as the outbound block, using retSegments and the
            // "1"-suffixed views.
            goStartText1.setText(jiPiaoEntity.retSegments.get(0).depCityZh + " - "
                    +
                    jiPiaoEntity.retSegments.get(jiPiaoEntity.retSegments.size() - 1).arrCityZh);
            huichengLayout.setVisibility(View.VISIBLE);
            if (jiPiaoEntity.retSegments != null && jiPiaoEntity.retSegments.size() > 0) {
                FlightEntity.FromSegmentsEntity fromSegments =
                        jiPiaoEntity.retSegments.get(0);
                FlightEntity.FromSegmentsEntity toSegments =
                        jiPiaoEntity.retSegments.get(jiPiaoEntity.retSegments.size() - 1);
                airlineCompanyIcon1.setImageURI(fromSegments.carrierUrl);
                if (jiPiaoEntity.retSegments.size() > 1) {
                    zhuanCircleLayout1.setVisibility(View.VISIBLE);
                    if (jiPiaoEntity.retSegments.size() > 2) {
                        zhuan4.setVisibility(View.VISIBLE);
                        zhuanCity1.setVisibility(View.INVISIBLE);
                        zhuanCity1.setText(fromSegments.arrCityZh);
                    } else {
                        zhuanCity1.setVisibility(View.VISIBLE);
                        zhuanCity1.setText(fromSegments.arrCityZh);
                    }

                    StringBuffer sbf = new StringBuffer();
                    sbf.append(fromSegments.carrierZh + fromSegments.flightNumber);

                    for (int i = 1; i < jiPiaoEntity.retSegments.size(); i++) {
                        String str = jiPiaoEntity.retSegments.get(i).carrierZh
                                + jiPiaoEntity.retSegments.get(i).flightNumber;
                        if (sbf.indexOf(str) == -1)//sbf中不存在这个str
                        {
                            sbf.append("/" + str);
                        }
                    }
                    airlineCompany1.setText(sbf.toString());
                } else {
                    zhuanCircleLayout1.setVisibility(View.INVISIBLE);
                    zhuanCity1.setVisibility(View.INVISIBLE);
                    airlineCompany1.setText(fromSegments.carrierZh + " "
                            + fromSegments.flightNumber);
                }
                try {
                    startTime1.setText(df1.format(df.parse(fromSegments.depTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    endTime1.setText(df1.format(df.parse(toSegments.arrTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startJc1.setText(fromSegments.depAirportZh + fromSegments.terminal);
                endJc1.setText(toSegments.arrAirportZh + toSegments.arrTerminal);

                flyTime1.setText(jiPiaoEntity.retFlightTime);
                if (jiPiaoEntity.retFlightDay > 0) {
                    dayFlag1.setVisibility(View.VISIBLE);
                    dayFlag1.setText("+" + jiPiaoEntity.retFlightDay + getString(R.string.sky));
                } else {
                    dayFlag1.setVisibility(View.INVISIBLE);
                }
                try {
                    Date parse = df.parse(fromSegments.depTime);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(parse);
                    startDay1.setText(df2.format(parse) + " " + WeekUtil.getWeekString(cal));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives results from other screens. New passengers replace the list contents, a chosen
     * coupon or insured set triggers a price refresh, and an area code updates the phone prefix.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof AddChengJiRenEvent) {
            AddChengJiRenEvent event = (AddChengJiRenEvent) mEvent;
            // clear and addAll keep the same list object, which the adapter shares after
            // initChengJiRenTxt.
            mChengJiRenList.clear();
            mChengJiRenList.addAll(event.entities);
            initChengJiRenTxt(mChengJiRenList);
            initPriceInfo();
        } else if (mEvent instanceof UseDaiJinQuanEvent) {
            // Only the position and coupon are stored here; showPrice checks the coupon against
            // the order total before applying it.
            selectPosition = ((UseDaiJinQuanEvent) mEvent).postion;
            selectCoupon = ((UseDaiJinQuanEvent) mEvent).mdata;
            showPrice();
        } else if (mEvent instanceof QuHaoEvent) {
            // Stored in tag as well, because goPay reads the tag.
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_code);
            phoneQuhao.setTag(listEntity.country_code);
        } else if (mEvent instanceof SelectInsurancePassEvent) {

            // Replaces the insured ids and refreshes the label with the per-person price and
            // count.
            personIdInsurance.clear();
            personIdInsurance.addAll(((SelectInsurancePassEvent) mEvent).personIdInsurance);
            insurancePerson.setText(String.format(getString(R.string.jpdaingdan_insurance_price_person),
                    mValidatePriceResult.data.insurancePrice, personIdInsurance.size()));
            showPrice();
        }
    }

    /**
     * Coupon choice state. -2 means nothing chosen yet, so showPrice may pick the first usable
     * coupon. -1 means the chosen coupon failed its threshold and nothing is auto-picked. A value
     * of 0 or more is an index into the sorted coupon list.
     */
    private int selectPosition = -2;
    /**
     * Coupon picked on the coupon screen; showPrice finds it again by comparing its applyid with
     * each coupon's ccId.
     */
    private DaiJinQuan.DataEntity selectCoupon;
    /**
     * Insured passenger ids, kept in step with the passenger list by initChengJiRenTxt and sent as
     * insPassId.
     */
    ArrayList<String> personIdInsurance;

    private boolean isTijiao = false;

    /**
     * Refreshes everything that depends on the passenger list. It drops children when child fares
     * are unsupported, prunes insured ids of removed passengers, recomputes the price, and updates
     * the seat text and the insurance controls.
     */
    private void initChengJiRenTxt(List<JiPiaoChengkeEntity> mChengJiRenList) {

        // Each child (ageType "1") is removed through the iterator with its own toast. The list
        // passed in is changed in place, so the caller's list shrinks too.
        if (!isSupportChildTicket()) {
            for (Iterator iter = mChengJiRenList.iterator(); iter.hasNext(); ) {
                JiPiaoChengkeEntity code = (JiPiaoChengkeEntity) iter.next();
                if ("1".equals(code.ageType)) {
                    iter.remove();
                    ToastFactory.showToast(mContext, getString(R.string.jpdingdan_toast));
                    MMLog.v("不添加儿童乘机人");
                } else {
                    MMLog.v("其他情况");
                }
            }
        }

        // The adapter now holds the same list object as the caller, so later removals in the
        // adapter also change mChengJiRenList.
        myAdapter.mList = mChengJiRenList;
        myAdapter.notifyDataSetChanged();
        if (myAdapter.mList != null && myAdapter.mList.size() > 0) {
            chengjirenBottomline.setVisibility(View.VISIBLE);
        } else {
            chengjirenBottomline.setVisibility(View.GONE);
        }
        chengjirenlistView.setListViewHeightBasedOnChildren();

        // Removes insured ids whose passenger is gone. For example, insured ids a and b with only
        // passenger a left keeps a.
        for (Iterator<String> it = personIdInsurance.iterator(); it.hasNext(); ) {
            String id = it.next();
            boolean isExist = false;
            for (JiPiaoChengkeEntity entity : mChengJiRenList) {
                if (entity.id.equals(id)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                it.remove();
            }
        }

        showPrice();

        // Nine or more seats shows the plenty-of-seats text. Otherwise it shows seats left after
        // this order: maxSeats 5 with 2 passengers shows 3.
        if (mValidatePriceResult.data.maxSeats >= 9) {
            shengpiao.setText(R.string.adequate_tickets);
        } else {
            shengpiao.setText(getString(R.string.jpdingdan_keyword1) +
                    (mValidatePriceResult.data.maxSeats - myAdapter.getCount()) +
                    getString(R.string.jpdingdan_keyword2));
            // Colours the single character at offset 2 red.
            Spannable span = new SpannableString(shengpiao.getText());
            span.setSpan(new ForegroundColorSpan(Color.RED), 2, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shengpiao.setText(span);
        }

        // More than one passenger uses the insured-person chooser. One passenger or none uses the
        // switch, which is checked exactly when an id is insured.
        if (myAdapter.getCount() > 1) {
            switchInsurance.setVisibility(View.GONE);
            insuranceSelect.setVisibility(View.VISIBLE);
            insuranceSelectLayout.setVisibility(View.VISIBLE);
            insurancePerson.setText(String.format(getString(R.string.jpdaingdan_insurance_price_person),
                    mValidatePriceResult.data.insurancePrice, personIdInsurance.size()));
        } else {
            switchInsurance.setVisibility(View.VISIBLE);
            insuranceSelect.setVisibility(View.GONE);
            insuranceSelectLayout.setVisibility(View.GONE);
            insurancePerson.setText(String.format(getString(R.string.jpdaingdan_insurance_price),
                    mValidatePriceResult.data.insurancePrice));
            // Changing the check fires the switch listener; checking resets the insured list to
            // the first passenger.
            if (personIdInsurance.size() > 0) {
                switchInsurance.setChecked(true);
            } else {
                switchInsurance.setChecked(false);
            }
        }
    }

    /**
     * 是否支持儿童票
     */
    private boolean isSupportChildTicket() {
        // Child fares count as supported only when childPrice and childTax are both non-null and
        // not "0".
        if (mValidatePriceResult.data.flight.childPrice == null || mValidatePriceResult.data.flight.childPrice
                .equals("0")) {
            return false;
        }
        if (mValidatePriceResult.data.flight.childTax == null || mValidatePriceResult.data.flight.childTax
                .equals("0")) {
            return false;
        }
        return true;
    }


    /**
     * Refreshes the price, then fetches the user's flight coupons when logged in and ListUtils
     * reports no coupons held yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Before validation has answered, this only refreshes the coupon row, since showPrice
        // skips the price part without a valid result.
        showPrice();
        // An empty reply leaves the list empty, so the next resume asks again.
        if (mApplication.isLogin() && ListUtils.isEmpty(jiPiaoDaiJinQuanData)) {


            Map<String, String> params = new HashMap<String, String>();

            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    MyConstants.JP_BASE_URL + "/AirTicket/ticket/userCouponList", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                JiPiaoCouponsResult mData =
                                        new Gson().
                                                fromJson(response.toString(),
                                                        JiPiaoCouponsResult.class);

                                // A new list replaces any earlier one; a null coupons array gives
                                // an empty list.
                                jiPiaoDaiJinQuanData = new ArrayList<JiPiaoCouponsResult.DataEntity.CouponsEntity>();
                                List<JiPiaoCouponsResult.DataEntity.CouponsEntity> mDataEntities =
                                        mData.data.coupons;
                                int lenght = 0;
                                if (mDataEntities != null) {
                                    lenght = mDataEntities.size();
                                }
                                jiPiaoDaiJinQuanData.clear();
                                for (int i = 0; i < lenght; i++) {
                                    JiPiaoCouponsResult.DataEntity.CouponsEntity data =
                                            mDataEntities.get(i);
                                    jiPiaoDaiJinQuanData.add(data);
                                }
                                // Recomputes coupon usability and the applied coupon against the
                                // current total.
                                showPrice();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastFactory.showToast(mContext, R.string.json_error);
                                return;
                            }
                        }


                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, R.string.network_error);
                }
            }));

        }
    }

    /**
     * Caches the passengers for initChengJiRen. An empty list leaves the earlier cache untouched.
     */
    @Override
    public void onStop() {
        if (mChengJiRenList.size() > 0) {
            String json = new Gson().toJson(mChengJiRenList);
            SharedPreferencesUtils.setParam(mContext, CHENGJIREN_CACHE, json);
        }
        super.onStop();
    }

    /**
     * Validates the fare and seats for the trip payload. On success it fills every section in
     * order; those init methods read mValidatePriceResult, so it is set first. On failure it
     * reports the error through the base activity with mState.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        String urlString = MyConstants.kAirTicketValidatePriceUrl;
        // The trip payload from the intent is sent unchanged.
        params.put("data", data);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            mValidatePriceResult = new Gson().fromJson(response.toString(),
                                    ValidatePriceResult.class);
                            // Code 0 is success; any other code shows the server message and
                            // closes the page.
                            if (mValidatePriceResult.code == 0) {
                                // No seats left closes the page straight away with a toast.
                                if (mValidatePriceResult.data.maxSeats == 0) {
                                    ToastFactory.showToast(mContext, R.string.lack_tickets);
                                    finish();
                                } else {
                                    // 更新底部航空公司更新价格，显示满足还是不足信息
                                    jiPiaoEntity =
                                            mValidatePriceResult.data.flight;
                                    // A non-zero priceHasChange shows the banner with the new
                                    // sortPrice; otherwise the banner is hidden.
                                    if (mValidatePriceResult.data.flight.priceHasChange != 0) {
                                        if (mValidatePriceResult.data.flight.priceHasChange != 0) {
                                            priceHasChangedText.setText(
                                                    getString(R.string.jpdingdan_hint20) +
                                                            mValidatePriceResult.data.flight
                                                                    .sortPrice);
                                            tishi.setVisibility(View.VISIBLE);
                                        }
                                        tishi.setVisibility(View.VISIBLE);
                                    } else {
                                        tishi.setVisibility(View.GONE);
                                    }

                                    // Seat text computed against whatever passengers the adapter
                                    // holds now. initChengJiRen, called below, recomputes it when
                                    // cached passengers are restored.
                                    if (mValidatePriceResult.data.maxSeats >= 9) {
                                        shengpiao.setText(R.string.adequate_tickets);
                                    } else {
                                        shengpiao.setText(getString(R.string.jpdingdan_keyword1) +
                                                (mValidatePriceResult.data
                                                        .maxSeats -
                                                        myAdapter.getCount()) +
                                                getString(R.string.jpdingdan_keyword2));
                                        Spannable span = new SpannableString(
                                                shengpiao.getText());
                                        span.setSpan(new ForegroundColorSpan(Color.RED), 2, 3,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shengpiao.setText(span);
                                    }


                                    insurancePerson.setText(String.format(getString(R.string.jpdaingdan_insurance_price_person),
                                            mValidatePriceResult.data.insurancePrice,
                                            personIdInsurance.size()));


                                    // Insurance rows become clickable only when the reply includes
                                    // insurance descriptions.
                                    if (!ListUtils.isEmpty(mValidatePriceResult.data
                                            .insuranceDesc)) {
                                        insuranceSelectLayout.setOnClickListener(JiPiaoDingDanActivity.this);
                                        insuranceHintLayout.setOnClickListener(JiPiaoDingDanActivity.this);
                                    }

                                    //登录了才初始化乘机人
                                    if (ZZApplication.getInstance().isLogin()) {
                                        // Restored before the price rows are filled, so the totals
                                        // already count cached passengers.
                                        initChengJiRen();
                                    }


                                    // Receipt-post delivery method and content text come from the
                                    // reply.
                                    postArriveDate.setText(mValidatePriceResult.data.rcptSendMethod);
                                    rcptContent.setText(mValidatePriceResult.data.rcptContent);
                                    // Flight blocks, contact fields and fare rows are filled only
                                    // after jiPiaoEntity is set above.
                                    initJPXiangQinginfo();
                                    initLianXiRen();
                                    initPriceInfo();

                                    rightBtn1.setImageResource(R.drawable.service_online_icon2);
                                    rightBtn1.setOnClickListener(JiPiaoDingDanActivity.this);

                                    // Any exception while parsing or filling, such as a
                                    // non-numeric price, lands in the catch and is shown as a
                                    // network error.
                                    showData(1);
                                }
                            } else {
                                // Closing the warning either way, by its button or by dismissing
                                // it, finishes the page.
                                new WarnDialog(mActivity, mValidatePriceResult.message,
                                        new WarnDialog.OnClickListener() {
                                            @Override
                                            public void OnClick() {
                                                mActivity.finish();
                                            }
                                        }, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                }).show();
                            }


                        } catch (Exception e) {
                            // Parse or fill failures are reported like a network failure.
                            ToastFactory.showToast(mContext, R.string.network_error);
                            showNetError(mState);
                            e.printStackTrace();
                            return;
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Back asks for confirmation; only the confirm button finishes, and cancel keeps the user on
     * the form.
     */
    @Override
    public void onBackPressed() {
        final QueDingDialog queDingDialog =
                new QueDingDialog(mActivity, getString(R.string.jpdingdan_keyword11),
                        getString(R.string.jpdingdan_keyword12), getString(R.string.jpdingdan_keyword13),
                        new QueDingDialog.OnClickListener() {
                            @Override
                            public void queding() {
                                finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
        queDingDialog.show();
    }

    /**
     * Handles every clickable view registered in initView and firstRequest, telling them apart by
     * identity.
     */
    @Override
    public void onClick(View view) {
        if (view == backBtn) {
            final QueDingDialog queDingDialog =
                    new QueDingDialog(mActivity, getString(R.string.jpdingdan_keyword11),
                            getString(R.string.jpdingdan_keyword12), getString(R.string.jpdingdan_keyword13),
                            new QueDingDialog.OnClickListener() {
                                @Override
                                public void queding() {
                                    finish();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
            queDingDialog.show();
        } else if (view == rightBtn1) {
            // Context sent with the online consult request: cities and dates from the search, plus
            // the flight flag.
            Map<String, String> userInfoExtra = new HashMap<String, String>();
            //出发地
            userInfoExtra.put(getString(R.string.start_place), tiaoJian.startCity);
            //离开日期
            userInfoExtra.put(getString(R.string.start_date), tiaoJian.goTime);
            //目的地
            userInfoExtra.put(getString(R.string.arrive_place), tiaoJian.endCity);
            //返回日期
            if (tiaoJian.jpType.equals("1")) {
                // Round trips send the return date; one-way sends an empty value.
                userInfoExtra.put(getString(R.string.return_date), tiaoJian.comeTime);
            } else {
                userInfoExtra.put(getString(R.string.return_date), "");
            }
            userInfoExtra.put("订单号", "");
            userInfoExtra.put("flightFlag", jiPiaoEntity.flightFlag);
            userInfoExtra.put("来源", "机票booking页面");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);

        } else if (view == closeTishi) {
            tishi.setVisibility(View.GONE);
        } else if (view == postProvince) {
            // A new picker each time, fed the parallel lists from initView.
            optionsPopupWindow = new
                    OptionsPopupWindow(this);
            optionsPopupWindow.wheelOptions.setTextSize(ScreenUtils.dpToPxInt(this, 12));
            optionsPopupWindow.wheelOptions.setVisibleItems(5);
            optionsPopupWindow.setOnoptionsSelectListener(
                    new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Picker indices map straight back into cityData, which is valid
                            // because the lists were built from it in the same order.
                            CityData.ProvinceEntity provinceEntity =
                                    cityData.province.get(options1);
                            CityData.ProvinceEntity.CityEntity cityEntity =
                                    provinceEntity.city.get(option2);
                            CityData.ProvinceEntity.CityEntity.CountyEntity countyEntity =
                                    cityEntity.county.get(options3);
                            postProvince.setText(
                                    provinceEntity.name + "/" + cityEntity.name + "/" +
                                            countyEntity.name);
                        }
                    });
            // Closes the keyboard so it does not cover the picker at the bottom.
            optionsPopupWindow.setPicker(provinces, citys, countys, true);
            mApplication.closeInput(mActivity);
            optionsPopupWindow.showAtLocation(scrollView11, Gravity.BOTTOM, 0, 0);
            // Preselects index 1 in the province list 100 ms after the picker is shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    optionsPopupWindow.setSelectOptions(1, 0, 0, true);
                }
            }, 100);
        } else if (view == viewXiangqingBtn) {
            // Opens the flight detail screen with the validated flight and trip type.
            Intent intent = new Intent(mActivity, JiPiaoXiangQingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("object", mValidatePriceResult.data.flight);
            intent.putExtra("object1", tiaoJian.jpType);
            startActivity(intent);
        } else if (view == gaiqian) {
            // The same screen opens for both gaiqian and xingli; the "object1" extra is 0 for
            // gaiqian and 1 for xingli.
            Intent intent = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("object", mValidatePriceResult.data.flight);
            intent.putExtra("object1", 0);
            startActivity(intent);
        } else if (view == xingli) {
            Intent intent = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("object", mValidatePriceResult.data.flight);
            intent.putExtra("object1", 1);
            startActivity(intent);
        } else if (view == addChengjiren) {
            // Passes the flight, search, current passengers and validation reply to the passenger
            // screen, which reports back through AddChengJiRenEvent. Logged-out users go to login
            // with this intent instead.
            Intent intent = new Intent(mActivity, JiPiaoChengjiRenActivity.class);
            intent.putExtra("object", jiPiaoEntity);
            intent.putExtra("object1", tiaoJian);
            intent.putExtra("object2", new JPChengJiRenList(mChengJiRenList));
            intent.putExtra("object3", mValidatePriceResult);
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mActivity, intent);
            } else {
                startActivity(intent);
            }
        } else if (view == goPay) {
            // 需要登录
            if (!mApplication.isLogin()) {
                // Order submission needs a login; nothing below runs without one.
                mApplication.toLoginView(mActivity);
                return;
            }
            // Copies the form into the contact object; the area code comes from the tag, not the
            // text.
            mJpLianXiRen.name = lianxirenEdit.getText().toString().trim();
            mJpLianXiRen.phone = phoneEdit.getText().toString().trim();
            mJpLianXiRen.email = emailEdit.getText().toString().trim();
            mJpLianXiRen.phoneQuhao = phoneQuhao.getTag().toString().trim();


            // Post details are always copied, but they are checked and sent only when posting is
            // on.
            jiPiaoPostEntity.rcptIsNeed = switchPost.isChecked() ? "1" : "0";
            jiPiaoPostEntity.rcptUserName = postName.getText().toString().trim();
            jiPiaoPostEntity.rcptMobile = postPhone.getText().toString().trim();
            jiPiaoPostEntity.rcptRegion = postProvince.getText().toString().trim();
            jiPiaoPostEntity.rcptAddress = postAddress.getText().toString().trim();

            // Each missing post field shows its own hint and stops the submission.
            if (jiPiaoPostEntity.rcptIsNeed.equals("1")) {
                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptUserName)) {
                    showHint(getString(R.string.jpdingdan_hint2));
                    return;
                }

                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptMobile)) {
                    showHint(getString(R.string.jpdingdan_hint3));
                    return;
                }
                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptRegion)) {
                    showHint(getString(R.string.jpdingdan_hint4));
                    return;
                }

                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptAddress)) {
                    showHint(getString(R.string.jpdingdan_hint5));
                    return;
                }
            }

            // At least one passenger is required.
            if (myAdapter.getCount() == 0) {
                showHint(getString(R.string.jpdingdan_hint6));
                return;
            }

            // At least one adult is required, so a children-only order is refused.
            StatisticsTicketTypeNum statisticsTicketTypeNum = new StatisticsTicketTypeNum().invoke();
            int adultSum = statisticsTicketTypeNum.getAdultSum();
            if (adultSum == 0) {
                showHint(getString(R.string.jpdingdan_hint10));
                return;
            }


            // Contact name, phone and email are all required, checked in that order.
            if (TextUtils.isEmpty(mJpLianXiRen.name)) {
                showHint(getString(R.string.jpdingdan_hint7));
                return;
            }
            if (TextUtils.isEmpty(mJpLianXiRen.phone)) {
                showHint(getString(R.string.jpdingdan_hint8));
                return;
            }

            if (TextUtils.isEmpty(mJpLianXiRen.email)) {
                showHint(getString(R.string.jpdingdan_hint9));
                return;
            }


            // More passengers than seats left blocks the order.
            if ((mValidatePriceResult.data.maxSeats - myAdapter.getCount()) < 0) {
                showHint(getString(R.string.lack_tickets));
                return;
            }

            // Contact and post details are cached only once validation passes, so they can prefill
            // the next booking.
            if (mJpLianXiRen != null) {
                String json = new Gson().toJson(mJpLianXiRen);
                SharedPreferencesUtils.setParam(mContext, JIPIAOLIANXIREN_CACHE, json);
            }

            if (jiPiaoPostEntity != null) {
                String json = new Gson().toJson(jiPiaoPostEntity);
                SharedPreferencesUtils.setParam(mContext, POST_CACHE, json);
            }

            // Order request parameters. Fields left null here stay null if the try block below
            // fails part way.
            Map<String, String> params = new HashMap<String, String>();
            String urlString = MyConstants.kAirTicketGenerateOrderUrl;

            String sessionId = null;
            String custId = null;
            String passengers = null;
            String childPassengers = null;
            String contactName = null;
            String contactMobile = null;
            String contactMobileQuhao = null;
            String contactEmail = null;
            String rcptIsNeed;
            String rcptUserName;
            String rcptMobile;
            String rcptRegion;
            String rcptAddress;
            String data = null;
            String insPassId = null;


            // Any failure here is only logged, and the request is still sent with what was
            // gathered.
            try {

                sessionId = mValidatePriceResult.data.sessionId;
                // The order's customer id is taken from the first passenger.
                custId = myAdapter.getItem(0).custId;
                // Comma-joined adult ids, then child ids; an empty string when there are none.
                passengers = myAdapter.getIds(0);
                childPassengers = myAdapter.getIds(1);
                // Comma-joined insured ids, or an empty string.
                insPassId = getIds(personIdInsurance);
                contactName = mJpLianXiRen.name;
                contactMobile = mJpLianXiRen.phone;
                contactMobileQuhao = mJpLianXiRen.phoneQuhao;
                contactEmail = mJpLianXiRen.email;

                rcptIsNeed = jiPiaoPostEntity.rcptIsNeed;
                // Post fields go into the request only when a receipt is wanted.
                if (rcptIsNeed.equals("1")) {
                    rcptUserName = jiPiaoPostEntity.rcptUserName;
                    rcptMobile = jiPiaoPostEntity.rcptMobile;
                    rcptRegion = jiPiaoPostEntity.rcptRegion;
                    rcptAddress = jiPiaoPostEntity.rcptAddress;
                    params.put("rcptIsNeed", rcptIsNeed);
                    params.put("rcptUserName", rcptUserName);
                    params.put("rcptMobile", rcptMobile);
                    params.put("rcptRegion", rcptRegion);
                    params.put("rcptAddress", rcptAddress);
                }

                data = mValidatePriceResult.data.flight.data;
            } catch (Exception e1) {
                e1.printStackTrace();
            }


            // data and sessionId are added only when StringUtils.isKong returns false for them.
            if (!StringUtils.isKong(data)) {
                params.put("data", data);
            }

            if (!StringUtils.isKong(sessionId)) {
                params.put("sessionId", sessionId);
            }

            // The remaining fields are always sent, even as null or empty strings.
            params.put("cust_id", custId);
            params.put("passengers", passengers);
            params.put("childPassengers", childPassengers);
            params.put("contactName", contactName);
            params.put("countryCode", contactMobileQuhao);
            params.put("contactEmail", contactEmail);
            params.put("contactMobile", contactMobile);

            params.put("insPassId", insPassId);

            // A coupon is attached only when showPrice applied one.
            if (mDaiJinQuan != null) {
                params.put("ccId", mDaiJinQuan.ccId);
            }

            // The button stays disabled until a response or error arrives, which blocks repeated
            // submits. Every path below re-enables it.
            showDialog(getString(R.string.commit_order_ing));
            goPay.setEnabled(false);

            mApplication.addToRequestQueue(
                    new MyJsonObjectRequest(urlString, params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        mResult = new Gson()
                                                .fromJson(response.toString(),
                                                        JPTiJiaoDingDanResult.class);
                                        // On success it opens payment with the new order id and
                                        // order type "7", then closes this page.
                                        if (mResult.code == 0) {
                                            Intent intent = new Intent(mActivity,
                                                    JiPiaoAllPayActivity.class);
                                            intent.putExtra("orderId", mResult.data.orderId);
                                            intent.putExtra("orderType", "7");
                                            startActivity(intent);
                                            ToastFactory.showToast(mContext, R.string.commit_order_success);
                                            cancelDialog();
                                            goPay.setEnabled(true);
                                            finish();
                                        } else {
                                            cancelDialog();
                                            ToastFactory.showToast(mContext, mResult.message);
                                            goPay.setEnabled(true);
                                        }
                                    } catch (Exception e) {
                                        // Both branches show the same exception toast.
                                        if (mResult != null && mResult.code != 0) {
                                            ToastFactory.showToast(mContext,
                                                    R.string.commit_order_exception);
                                        } else {
                                            ToastFactory.showToast(mContext,
                                                    R.string.commit_order_exception);
                                        }
                                        cancelDialog();
                                        goPay.setEnabled(true);
                                    }

                                }
                            }, new Response.ErrorListener() {
                        // A network failure re-enables the button so the user can retry.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            cancelDialog();
                            goPay.setEnabled(true);
                            ToastFactory.showToast(mContext, R.string.commit_order_error);
                        }
                    }));
        } else if (view == arrowUp) {
            // The arrow points down while the price breakdown is open, and the dismiss listener
            // turns it back up.
            arrowUp.setImageResource(R.drawable.xia_jiantou);
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);
            // Breakdown popup anchored to the submit bar, with 48 dp width and height values and a
            // 2 dp offset.
            MyPopupWindow.showUp(this, R.layout.pop_price_info, new MyPopupWindow.InitView() {

                @Override
                public void init(View layout, PopupWindow window) {
                    TextView adultPrice = (TextView) layout.findViewById(R.id.adult_price);
                    TextView adultTax = (TextView) layout.findViewById(R.id.adult_tax);
                    TextView adultNum = (TextView) layout.findViewById(R.id.adult_num);
                    TextView childPrice = (TextView) layout.findViewById(R.id.child_price);
                    TextView childTax = (TextView) layout.findViewById(R.id.child_tax);
                    TextView childNum = (TextView) layout.findViewById(R.id.child_num);
                    LinearLayout childPriceLayout =
                            (LinearLayout) layout.findViewById(R.id.child_price_layout);
                    TextView insurancePrice = (TextView) layout.findViewById(R.id.insurance_price);
                    TextView insuranceNum = (TextView) layout.findViewById(R.id.insurance_num);
                    LinearLayout insurancePriceLayout =
                            (LinearLayout) layout.findViewById(R.id.insurance_price_layout);
                    TextView reduce = (TextView) layout.findViewById(R.id.reduce);
                    LinearLayout reducePriceLayout =
                            (LinearLayout) layout.findViewById(R.id.reduce_price_layout);

                    // Counts are recomputed here so the breakdown matches the current passenger
                    // list.
                    StatisticsTicketTypeNum statisticsTicketTypeNum = new StatisticsTicketTypeNum().invoke();
                    int adultSum = statisticsTicketTypeNum.getAdultSum();
                    int childSum = statisticsTicketTypeNum.getChildSum();


                    adultPrice.setText("¥" + mValidatePriceResult.data.flight.finalPrice);
                    adultTax.setText("¥" + mValidatePriceResult.data.flight.adultTax);
                    adultNum.setText("×" + adultSum);
                    childPrice.setText("¥" + mValidatePriceResult.data.flight.childPrice);
                    childTax.setText("¥" + mValidatePriceResult.data.flight.childTax);
                    childNum.setText("×" + childSum);
                    // Child and insurance rows hide when their counts are zero.
                    if (childSum == 0) {
                        childPriceLayout.setVisibility(View.GONE);
                    }
                    insurancePrice.setText("¥" + mValidatePriceResult.data.insurancePrice);
                    insuranceNum.setText("×" + personIdInsurance.size() + getString(R.string.ren));
                    if (personIdInsurance.size() == 0) {
                        insurancePriceLayout.setVisibility(View.GONE);
                    }

                    // The discount row shows only for an applied coupon with a price that is
                    // neither null nor "0".
                    if (mDaiJinQuan != null) {
                        reduce.setText("- ¥" + mDaiJinQuan.price);
                        if (mDaiJinQuan.price == null || "0".equals(mDaiJinQuan.price)) {
                            reducePriceLayout.setVisibility(View.GONE);
                        }
                    } else {
                        reduce.setText("- ¥0");
                        reducePriceLayout.setVisibility(View.GONE);
                    }


                }
            }, tijiaoLayout, mw, mh, 0, ph, true, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowUp.setImageResource(R.drawable.shang_jiantou);
                }
            });

        } else if (view == daijinquan) {
            // Converts the fetched coupons into the form the coupon screen takes and passes the
            // current selectPosition. The choice returns through UseDaiJinQuanEvent.
            Intent intent = new Intent(this, MeUseDaiJinQuanActivity.class);
            DaiJinQuan daiJinQuan = new DaiJinQuan();
            daiJinQuan.activityTitle = getString(R.string.my_jipiao_coupon);
            // Passes the current selection index into the coupon screen.
            daiJinQuan.selectPosition = selectPosition;
            daiJinQuan.usable = true;
            daiJinQuan.data = new ArrayList<DaiJinQuan.DataEntity>();
            if (jiPiaoDaiJinQuanData != null) {
                for (JiPiaoCouponsResult.DataEntity.CouponsEntity jiPiaoDaiJinQuanData : jiPiaoDaiJinQuanData) {
                    DaiJinQuan.DataEntity dataEntity = new DaiJinQuan.DataEntity();
                    // ccId becomes applyid, which showPrice later matches against to find the
                    // chosen coupon again.
                    dataEntity.applyid = jiPiaoDaiJinQuanData.ccId;
                    dataEntity.imgurl = jiPiaoDaiJinQuanData.imgUrl;
                    dataEntity.discount = jiPiaoDaiJinQuanData.discount;
                    dataEntity.price = jiPiaoDaiJinQuanData.price;
                    dataEntity.expiredate = jiPiaoDaiJinQuanData.expiredate;
                    dataEntity.title = jiPiaoDaiJinQuanData.title;
                    dataEntity.name = jiPiaoDaiJinQuanData.name;
                    dataEntity.status = jiPiaoDaiJinQuanData.status;
                    dataEntity.coupontype = jiPiaoDaiJinQuanData.coupontype;
                    dataEntity.couponid = jiPiaoDaiJinQuanData.id;
                    daiJinQuan.data.add(dataEntity);
                }
            }

            intent.putExtra("object", daiJinQuan);

            // Logged-out users are sent to login with this intent.
            if (mApplication.isLogin()) {
                startActivity(intent);
            } else {
                mApplication.toLoginView(mActivity, intent);
            }

        } else if (view == imageView31) {
            // Lets the user pick a contact phone entry. The result arrives in onActivityResult
            // with request code 0.
            Intent intent = new Intent("android.intent.action.PICK",
                    Uri.parse("content://contacts"));
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent, 0);

        } else if (view == phoneQuhao) {
            // The chosen area code comes back through QuHaoEvent.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (view == insuranceHintLayout) {


            // Opens the insurance page that matches the app language.
            mApplication.showWebView(mActivity,
                    mApplication.
                            isZh() ?
                            "http://pic.flights.example/webapptest/htmls/flights/air_insurance.html" :
                            "http://pic.flights.example/webapptest/htmls/flights/air_insurance_en.html");
        } else if (insuranceSelectLayout == view) {
            // Sends the insured ids, passengers and unit price. The selection returns through
            // SelectInsurancePassEvent.
            Intent intent = new Intent(mActivity, JipiaoInsuranceSelectPersonActivity.class);
            intent.putExtra("object", personIdInsurance);
            intent.putExtra("object2", new JPChengJiRenList(mChengJiRenList));
            intent.putExtra("object3", mValidatePriceResult.data.insurancePrice);
            startActivity(intent);
        }
    }

    /**
     * Updates the coupon row. With no applied coupon it shows how many coupons are usable and
     * enables the row only if any were fetched. With one applied it shows its amount in red.
     */
    private void showDaiJinQuan(JiPiaoCouponsResult.DataEntity.CouponsEntity mdata) {
        if (mdata == null) {
            // A null list means coupons were never fetched, so the row stays disabled with the
            // fallback text.
            if (jiPiaoDaiJinQuanData != null) {
                if (jiPiaoDaiJinQuanData.size() == 0) {
                    daijinquan.setEnabled(false);
                    textView29.setTextColor(0xff626262);
                } else if (jiPiaoDaiJinQuanData.size() > 0) {
                    textView29.setTextColor(0xff313131);
                    daijinquan.setEnabled(true);
                }
                // Counts coupons that showPrice marked usable (status "0") for the current total.
                int i = 0;
                for (JiPiaoCouponsResult.DataEntity.CouponsEntity jiPiaoDaiJinQuanData : jiPiaoDaiJinQuanData) {
                    if (jiPiaoDaiJinQuanData.status.equals("0")) {
                        i++;
                    }
                }
                keyongNum.setText(i + getString(R.string.jpdingdan_keyword4));
                keyongNum.setVisibility(View.VISIBLE);
                shiyongDes.setText(R.string.jpdingdan_keyword5);
                shiyongDes.setTextColor(0xff626262);
            } else {
                keyongNum.setText(R.string.jpdingdan_keyword6);
                daijinquan.setEnabled(false);
            }
        } else {
            // Shows the applied coupon's amount followed by the currency word.
            shiyongDes.setText(getString(R.string.jpdingdan_keyword7) +
                    mdata.price + getString(R.string.yuan));
            shiyongDes.setTextColor(0xffff0000);
            keyongNum.setVisibility(View.GONE);
            daijinquan.setEnabled(true);
        }
    }

    /**
     * Recomputes the order total and the applied coupon. It marks each coupon usable when the
     * pre-coupon total reaches its fullPrice, sorts them, resolves selectPosition, and shows the
     * total minus the coupon.
     */
    private void showPrice() {
        // Without a successful validation reply there is nothing to price; only the coupon row is
        // refreshed.
        if (mValidatePriceResult == null || mValidatePriceResult.code != 0) {

        } else {
            // Adult and child counts from the adapter list.
            StatisticsTicketTypeNum statisticsTicketTypeNum = new StatisticsTicketTypeNum().invoke();
            int adultSum = statisticsTicketTypeNum.getAdultSum();
            int childSum = statisticsTicketTypeNum.getChildSum();

            // Per-person fares as integers, price plus tax. The child fare stays 0 unless both
            // child strings are non-empty.
            int adultPerson = Integer.parseInt(mValidatePriceResult.data.flight.finalPrice) +
                    Integer.parseInt(mValidatePriceResult.data.flight.adultTax);
            int childPerson = 0;
            if (!StringUtils.isKong(mValidatePriceResult.data.flight.childPrice)
                    && !StringUtils.isKong(mValidatePriceResult.data.flight.childTax)) {
                childPerson = Integer.parseInt(mValidatePriceResult.data.flight.childPrice) +
                        Integer.parseInt(mValidatePriceResult.data.flight.childTax);
            }
            //保险

            int insushu = personIdInsurance.size();

            // Example: 2 adults at 800+50 and 1 child at 400+20 give 2 × 850 + 420 = 2120.
            int yuanjia = adultPerson * adultSum + childPerson * childSum;
            // orderPrice adds insurance but not the coupon; it is the amount coupon thresholds are
            // tested against. With 3 insured at 30 each, 2120 becomes 2210.
            orderPrice = yuanjia+insushu*(mValidatePriceResult.data.insurancePrice!=null?Integer.parseInt(mValidatePriceResult.data.insurancePrice):0);
            // The count badge shows only when there is at least one passenger.
            if ((adultSum + childSum) > 0) {
                person.setText("×" + String.valueOf(adultSum + childSum));
                personLayout.setVisibility(View.VISIBLE);
            } else {
                person.setText(getString(R.string.price_text_activity_jipiao_dingdan));
                personLayout.setVisibility(View.INVISIBLE);
            }

            // Only runs when coupons were fetched and ListUtils reports the list non-empty.
            if (!ListUtils.isEmpty(jiPiaoDaiJinQuanData)) {
                for (int i = 0; i < jiPiaoDaiJinQuanData.size(); i++) {
                    JiPiaoCouponsResult.DataEntity.CouponsEntity couponsEntity =
                            jiPiaoDaiJinQuanData.get(i);
                    // Status "0" means the threshold is met and "1" means it is not. For example,
                    // fullPrice 1000 against 2210 is "0", while 3000 is "1".
                    if (orderPrice >= Integer.parseInt(couponsEntity.fullPrice)) {
                        couponsEntity.status = "0";
                    } else {
                        couponsEntity.status = "1";
                    }
                }

                // Usable coupons come first, each group ordered by price from high to low. For
                // example, coupons worth 50 and 30 that are usable and one worth 200 that is not
                // sort as 50, 30, 200.
                Collections.sort(jiPiaoDaiJinQuanData,
                        new Comparator<JiPiaoCouponsResult.DataEntity.CouponsEntity>() {
                            @Override
                            public int compare(JiPiaoCouponsResult.DataEntity.CouponsEntity lhs,
                                               JiPiaoCouponsResult.DataEntity.CouponsEntity rhs) {
                                // Statuses and prices are parsed as integers, so each must be a
                                // numeric string.
                                if (lhs.status.equals(rhs.status)) {
                                    return Integer.parseInt(rhs.price) -
                                            Integer.parseInt(lhs.price);
                                } else {
                                    return Integer.parseInt(lhs.status) -
                                            Integer.parseInt(rhs.status);
                                }
                            }
                        });

                // After sorting, the user's chosen coupon is found again by ccId and
                // selectPosition is updated to its new index.
                for (int i = 0; i < jiPiaoDaiJinQuanData.size(); i++) {
                    JiPiaoCouponsResult.DataEntity.CouponsEntity couponsEntity =
                            jiPiaoDaiJinQuanData.get(i);
                    // Only a real choice (selectPosition of 0 or more with a coupon) is looked up.
                    if (selectPosition >= 0 && selectCoupon != null &&
                            couponsEntity.ccId.equals(selectCoupon.applyid)) {
                        selectPosition = i;
                        // If the total has dropped below the chosen coupon's threshold, the choice
                        // is cleared to -1 and a warning with the threshold and amount is shown.
                        if (orderPrice < Integer.parseInt(couponsEntity.fullPrice)) {
                            selectPosition = -1;
                            new WarnDialog(mActivity,
                                    String.format(
                                            getString(R.string.coupn_hint),
                                            couponsEntity.fullPrice, couponsEntity.price),
                                    new WarnDialog.OnClickListener() {
                                        @Override
                                        public void OnClick() {

                                        }
                                    }).show();
                        }
                        break;
                    }
                }

                // Applies the chosen coupon if it is still usable.
                if (selectPosition >= 0 && jiPiaoDaiJinQuanData.get(selectPosition).status
                        .equals("0")) {
                    mDaiJinQuan = jiPiaoDaiJinQuanData.get(selectPosition);
                } else {
                    // With no choice yet (-2), the first sorted coupon is applied if usable, and
                    // the index becomes 0. Since selectCoupon stays null, later calls keep
                    // whatever sorts to index 0 and drop it if that coupon is unusable.
                    if (selectPosition == -2 && jiPiaoDaiJinQuanData.get(0).status.equals("0")) {
                        mDaiJinQuan = jiPiaoDaiJinQuanData.get(0);
                        selectPosition = 0;
                    } else {
                        mDaiJinQuan = null;
                    }
                }
            } else {
                mDaiJinQuan = null;
            }

            // Final amount: fares plus insurance minus the coupon. For example, 2210 with a 50
            // coupon shows 2160.
            int i = adultPerson * adultSum + childPerson * childSum +
                    personIdInsurance.size() *
                            (mValidatePriceResult.data.insurancePrice!=null?Integer.parseInt(mValidatePriceResult.data.insurancePrice):0) -
                    (mDaiJinQuan != null ? Integer.valueOf(mDaiJinQuan.price) : 0);

            // A positive total is shown as is.
            if (i > 0) {
                price.setText(String.valueOf(i));
            } else {
                // When the coupon wipes out a positive total, "1" is shown; with nothing to
                // charge, the placeholder is shown.
                if (personIdInsurance.size()*(mValidatePriceResult.data.insurancePrice!=null?Integer.parseInt(mValidatePriceResult.data.insurancePrice):0)+
                        adultPerson * adultSum + // 成人:价格*数量
                        childPerson * childSum	// 儿童:价格*数量
                        > 0) {
                    price.setText("1");
                } else {
                    price.setText("-- --");
                }
            }
        }
        showDaiJinQuan(mDaiJinQuan);
    }

    /**
     * Fills the contact from the picked phone entry. It acts on any OK result; only the contact
     * picker is started for a result here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the fields untouched.
        if (resultCode == Activity.RESULT_OK) {
            Cursor cursor = null;
            try {
                Uri contactData = data.getData();
                String[] projection = {
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                };
                // Queries the returned phone row for just its number and display name.
                cursor = this.getContentResolver().query(contactData, projection, null, null, null);
                // Only the first row of the result is read.
                cursor.moveToFirst();
                // 取得数据，显示到相关位置
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String num = cursor.getString(column);

                column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                String name = cursor.getString(column);
                // Empty values do not overwrite what the user typed.
                if (!TextUtils.isEmpty(num)) {
                    phoneEdit.setText(num);
                }
                if (!TextUtils.isEmpty(name)) {
                    lianxirenEdit.setText(name);
                }

            } catch (Exception e) {
                ToastFactory.showToast("select error");
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close(); //关闭这个游标
                }
            }
        }
    }

    /**
     * Returns a mobile number for the contact at the cursor's current row, or "" when it has none.
     * Each later mobile entry overwrites the earlier one, so the last is returned.
     */
    private String getContactPhone(Cursor cursor) {
        String number = "";

        // 1.得到ContentResolver对象
        ContentResolver reContentResolverol = getContentResolver();
        // Needs a cursor positioned on a contact row with HAS_PHONE_NUMBER and _ID columns.
        int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        int hasPhone = cursor.getInt(columnIndex);

        if (hasPhone > 0) // 判断是否有电话
        {
            // 取得联系人ID，存在contactId中
            int idColumn = cursor.getColumnIndex(BaseColumns._ID);
            String contactId = cursor.getString(idColumn);

            // 2.取得电话号码(可能存在多个号码)
            Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            // Walks every phone row of that contact.
            if (phones.moveToFirst()) {
                while (phones.isAfterLast() == false) {
                    int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int phone_type_index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    // 得到电话号码
                    int phone_type = phones.getInt(phone_type_index);
                    String phoneNumber = phones.getString(phoneIndex);
                    // Only phone type 2 is taken.
                    switch (phone_type) {
                        case 2:
                            // 手机
                            number = phoneNumber;
                            break;
                    }
                    // 下移
                    phones.moveToNext();

                }
                // 关闭游标
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }

        return number;
    }

    /**
     * Passenger list saved in onStop and passed to the passenger and insurance screens. After
     * initChengJiRenTxt it is the same object as myAdapter.mList.
     */
    List<JiPiaoChengkeEntity> mChengJiRenList;
    JPLianXiRen mJpLianXiRen;
    /**
     * Last order submission reply; its orderId opens the payment screen.
     */
    JPTiJiaoDingDanResult mResult;
    /**
     * Validation reply, null until firstRequest succeeds. Prices, seats and insurance all read it.
     */
    private ValidatePriceResult mValidatePriceResult;
    /**
     * The validated flight; used for the flight blocks, the consult flag and the passenger screen.
     */
    FlightEntity jiPiaoEntity;
    /**
     * Pre-coupon total from showPrice, used to test coupon thresholds.
     */
    int orderPrice;
    /**
     * Fetched coupons, null until the first coupon response. showPrice rewrites their status and
     * sorts the list in place, so its indices change between calls.
     */
    private ArrayList<JiPiaoCouponsResult.DataEntity.CouponsEntity> jiPiaoDaiJinQuanData;
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private SimpleDateFormat df2;
    private SimpleDateFormat df3;

    /**
     * Shows an inline hint bar; dispatchTouchEvent hides it on the next touch.
     */
    private void showHint(String hint) {
        hintLayout.setVisibility(View.VISIBLE);
        hintText.setText(hint);
    }

    /**
     * Any touch anywhere hides a visible hint before normal event handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hintLayout.getVisibility() == View.VISIBLE) {
            hintLayout.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adapter over the passengers. Deleting a row goes through initChengJiRenTxt, so price, seats
     * and insurance stay consistent.
     */
    private class MyAdapter extends BaseAdapter {
        public List<JiPiaoChengkeEntity> mList;
        public LayoutInflater mInflater;

        public Activity mActivity;

        public MyAdapter(Activity mActivity) {
            mList = new ArrayList<JiPiaoChengkeEntity>();
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JiPiaoChengkeEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used for rows; every row reports 0.
            return 0;
        }

        /**
         * Reuses row views through ViewHolder, and the delete listener is reset on each bind, so
         * the captured position matches the row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.chengjiren_dingdan_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row shows "surname/givenname", the age label and the card type with its number.
            JiPiaoChengkeEntity entity = getItem(position);

            holder.name.setText(entity.surname + "/" + entity.givenname);
            // Any ageType other than "0" is labelled as a child.
            holder.ageType.setText(
                    entity.ageType.equals("0") ? getString(R.string.person_adult) :
                            getString(R.string.person_child));
            String cardTypeName = mApplication.getCardTypeString(entity.cardTypeNo);
            holder.zhengjianCode.setText(cardTypeName + "/" + entity.cardNum);
            // Deleting asks for confirmation first.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QueDingDialog queDingDialog = new QueDingDialog(mActivity,
                            getString(R.string.jpdingdan_hint1),
                            new QueDingDialog.OnClickListener() {
                                @Override
                                public void queding() {
                                    // Removing from mList also shrinks mChengJiRenList, since both
                                    // are the same list after initChengJiRenTxt, so the saved
                                    // cache follows.
                                    mList.remove(position);
                                    initChengJiRenTxt(mList);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    queDingDialog.show();
                }
            });
            return convertView;
        }

        /**
         * @param type 0 成人, 1 儿童
         */
        public String getIds(int type) {
            // Joins the ids of adults (type 0) or children (type 1) with commas. For example,
            // adults 11 and 12 give "11,12". No matches, or any other type, give "".
            StringBuffer buffer = new StringBuffer();
            if (mList.size() > 0) {
                for (JiPiaoChengkeEntity entity : mList) {
                    if (type == 0) {
                        if ("0".equals(entity.ageType)) {
                            buffer.append(entity.id).append(",");
                        }
                    } else if (1 == type) {
                        if ("1".equals(entity.ageType)) {
                            buffer.append(entity.id).append(",");
                        }
                    } else {
                        MMLog.v("type = " + type);
                    }
                }
            }
            // Drops the trailing comma left by the loop.
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            return buffer.toString();
        }
    }

    /**
     * Comma-joins the given ids, for example ["a","b"] gives "a,b". ListUtils guards the empty
     * case, so deleteCharAt never runs on an empty buffer.
     */
    public String getIds(List<String> list) {
        StringBuffer buffer = new StringBuffer();
        if (!ListUtils.isEmpty(list)) {
            for (String id : list) {
                buffer.append(id).append(",");
            }
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Holds the bound views of one passenger row.
     */
    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.del)
        ImageView del;
        @Bind(R.id.ageType)
        TextView ageType;
        @Bind(R.id.zhengjianCode)
        TextView zhengjianCode;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    public static String unicode2String(String unicode) {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");
        // Index 0 holds whatever came before the first escape, so it is skipped.
        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            string.append((char) data);
        }
        return string.toString();
    }

    /**
     * Counts adults and children in the adapter's list. invoke must be called before the getters,
     * which otherwise return 0.
     */
    private class StatisticsTicketTypeNum {
        private int adultSum;
        private int childSum;

        public int getAdultSum() {
            return adultSum;
        }

        public int getChildSum() {
            return childSum;
        }

        /**
         * Resets both counts and recounts, so each call reflects the list as it is now.
         */
        public StatisticsTicketTypeNum invoke() {
            List<JiPiaoChengkeEntity> mList = myAdapter.mList;
            // Only ageType "0" counts as adult and "1" as child; other values are logged and left
            // out of both counts.
            adultSum = 0;
            childSum = 0;
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    JiPiaoChengkeEntity jiPiaoChengkeEntity = mList.get(i);
                    if ("0".equals(jiPiaoChengkeEntity.ageType)) {
                        adultSum++;
                    } else if ("1".equals(jiPiaoChengkeEntity.ageType)) {
                        childSum++;
                    } else {
                        MMLog.v("jiPiaoChengkeEntity.ageType = " + jiPiaoChengkeEntity.ageType);
                    }
                }
            }
            return this;
        }
    }
}
