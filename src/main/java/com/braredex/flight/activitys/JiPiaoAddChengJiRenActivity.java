/*
 * Runs a form that adds a new passenger record or edits an existing one, checks it, and sends it
 * to the passenger-add URL. initData takes the optional record (mdata) and a price-check result
 * from the intent, keeping the first segment's departure time in depTime. initView reads mdata, so
 * edit mode only takes effect if initData has already run. initView binds the views, builds the
 * country, card-type, card-date and issue-place pickers, and fills the form from mdata when
 * present. Each picker writes a visible label and a separate code field, and the save branch of
 * onClick validates these in order before posting them. Choosing a birthday can switch the
 * adult/child radio, with flag telling the radio listener to skip that one change.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.pickerview.TimePopupWindow;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.DelChengJiRenEvent;
import com.braredex.flight.events.NewChengJiRenEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JPAddChengJiRenResult;
import com.braredex.flight.model.ValidatePriceResult;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.DayUtil;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 机票添加乘机人
 */
public class JiPiaoAddChengJiRenActivity extends BaseActivity implements
        View.OnClickListener {


    @Bind(R.id.left)
    Button left;
    @Bind(R.id.right)
    Button right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.xing)
    EditText xing;
    @Bind(R.id.ming)
    EditText ming;
    @Bind(R.id.wenhao)
    ImageView wenhao;
    @Bind(R.id.sex_nan)
    RadioButton sexNan;
    @Bind(R.id.sex_nv)
    RadioButton sexNv;
    @Bind(R.id.sexGroup)
    RadioGroup sexGroup;
    @Bind(R.id.passengers_type_adult)
    RadioButton passengersAdult;
    @Bind(R.id.passengers_type_child)
    RadioButton passengersChild;
    @Bind(R.id.passengers_type)
    RadioGroup passengersGroup;
    @Bind(R.id.info_layout)
    LinearLayout infoLayout;
    @Bind(R.id.line_layout)
    LinearLayout lineLayout;
    @Bind(R.id.imageView36)
    ImageView imageView36;
    @Bind(R.id.t1)
    TextView t1;
    @Bind(R.id.birthday_txt)
    TextView birthdayTxt;
    @Bind(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @Bind(R.id.imageView32)
    ImageView imageView32;
    @Bind(R.id.t2)
    TextView t2;
    @Bind(R.id.country_txt)
    TextView countryTxt;
    @Bind(R.id.country_layout)
    RelativeLayout countryLayout;
    @Bind(R.id.imageView35)
    ImageView imageView35;
    @Bind(R.id.t3)
    TextView t3;
    @Bind(R.id.zj_edit)
    TextView zjEdit;
    @Bind(R.id.zj_type_layout)
    RelativeLayout zjTypeLayout;
    @Bind(R.id.zj_address_layout)
    RelativeLayout zjaddresslayout;
    @Bind(R.id.zj_time_layout)
    RelativeLayout zjtimelayout;
    @Bind(R.id.t4)
    TextView t4;
    @Bind(R.id.zj_code)
    EditText zjCode;
    @Bind(R.id.country_pic)
    ImageView countryPic;
    @Bind(R.id.t5)
    TextView t5;
    @Bind(R.id.zj_time)
    TextView zjTime;
    @Bind(R.id.t6)
    TextView t6;
    @Bind(R.id.zj_address_edit)
    TextView zjAddressEdit;
    @Bind(R.id.imageView34)
    ImageView imageView34;
    @Bind(R.id.textView56)
    TextView textView56;
    @Bind(R.id.linearLayout6)
    LinearLayout linearLayout6;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.hint_text)
    TextView hintText;
    @Bind(R.id.hint_layout)
    RelativeLayout hintLayout;
    @Bind(R.id.textView54)
    TextView textView54;

    /**
     * Holds "M" or "F". The sex radio listener sets it, and edit mode copies it from the record;
     * it is sent as gender.
     */
    private String sex;
    /**
     * Kept in step with passengersGroup, both by the radio listener and by the birthday picker's
     * reclassification. It is sent unchanged as age_type.
     */
    private String age_type;
    /**
     * Birthday picker. Its listener validates the date and may change age_type to match the
     * departure date.
     */
    private TimePopupWindow birthdayTime;
    private OptionsPopupWindow countryPopupWindow;
    /**
     * countryString and countryId are parallel lists, so picker index i selects both label i and
     * code i. Their order must stay matched.
     */
    private ArrayList<String> countryString;
    private ArrayList<String> countryId;
    /**
     * Country code sent as nationality. It starts as the first code, so it is never null at save
     * time.
     */
    private String guoJiString;
    /**
     * Parses depTime, which must look like yyyy-MM-dd HH:mm:ss. df2 (yyyy-MM-dd) formats picked
     * dates and parses the fixed defaults below.
     */
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private SimpleDateFormat df2;
    private SimpleDateFormat df3;
    /**
     * When null, the screen is in add mode: the delete button is hidden and no passId is sent.
     * Otherwise its values fill the form.
     */
    JiPiaoChengkeEntity mdata;
    /**
     * Six card-type labels, paired by position with the six codes in zjId.
     */
    private ArrayList<String> zjString;
    private ArrayList<String> zjId;
    /**
     * Card-type code sent as card_type. It stays null until the card-type picker is opened or a
     * record is loaded.
     */
    private String zjLeiXinString;
    private TimePopupWindow zjTimePopupWindow;
    private OptionsPopupWindow zjTypePopupWindow;
    /**
     * Issue-place labels and codes, paired by position like the country lists.
     */
    private ArrayList<String> zjQianFaString;
    private ArrayList<String> zjQianFaId;
    /**
     * Code sent as card_issue_place. It defaults to the first code.
     */
    private String zjQianFaDiString;
    private OptionsPopupWindow zjQianFaPopupWindow;

    /**
     * These three strings serve as field hints and as picker start dates. They are parsed with
     * df2, so they must keep the yyyy-MM-dd form.
     */
    String chusheng_time = "1995-01-01"; //HARDCODE
    String chusheng_time_child = "2010-01-01"; //HARDCODE 儿童：当前时间-2.0-12.0年
    String zhengjian_time = "2020-01-01"; //HARDCODE
    /**
     * Stays null when no price result or no segment was passed. The birthday checks then use the
     * current date or skip reclassification.
     */
    String depTime; // 飞机起飞时间
    /**
     * One-shot marker: the birthday picker sets it just before checking a radio button, and the
     * passenger-type listener clears it and ignores that change.
     */
    boolean flag = false;
    ValidatePriceResult mValidatePriceResult; // 校验价格接口返回的数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chengjiren);
        // All four formats are built here, before any picker callback can use them.
        this.df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.df1 = new SimpleDateFormat("HH:mm");
        this.df2 = new SimpleDateFormat("yyyy-MM-dd");
        this.df3 = new SimpleDateFormat("MM-dd");
    }

    public String getTitleString() {
        return "";
    }

    @Override
    public void initData() {
        // Both extras are optional: a missing record means add mode, and a missing result leaves
        // depTime null.
        if (this.getIntent() != null) {
            mdata = this.getIntent().getParcelableExtra("object");
            mValidatePriceResult = this.getIntent().getParcelableExtra("object1");
            // Only the first segment's departure is used. An absent or empty segment list leaves
            // depTime null.
            if (mValidatePriceResult != null && mValidatePriceResult.data.flight.fromSegments != null && mValidatePriceResult
                    .data.flight.fromSegments.size() > 0) {
                depTime = mValidatePriceResult.data.flight.fromSegments.get(0).depTime;
                MMLog.v("飞机起飞日期 depTime = " + depTime);
            }
        }
    }

    @Override
    public void initView() {
        // Binding must come first, because every line below uses the bound fields.
        ButterKnife.bind(this);

        left.setOnClickListener(this);
        right.setOnClickListener(this);
        wenhao.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        zjTypeLayout.setOnClickListener(this);
        zjtimelayout.setOnClickListener(this);
        zjaddresslayout.setOnClickListener(this);
        save.setOnClickListener(this);
        // hard code
        zjTime.setHint(zhengjian_time);
        birthdayTxt.setHint(chusheng_time);
        // 初始化性别选择
        this.sex = "M";//默认为男
        // Any checked id other than sex_nan is treated as female.
        this.sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.sex_nan) {
                    JiPiaoAddChengJiRenActivity.this.sex = "M";
                } else {
                    JiPiaoAddChengJiRenActivity.this.sex = "F";
                }
            }
        });
        // 初始化乘客类型选择
        age_type = "0"; // 默认为成人
        this.passengersGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: the type is adult, and a birthday is picked that qualifies as child.
                // The picker sets age_type to "1" and flag to true, then checks passengersChild.
                // This listener then clears flag and returns, so the birthday just set is not
                // erased.
                if (flag) {
                    flag = false;
                    return;
                }
                // Only a manual type change reaches here. Clearing the birthday lets the new
                // type's hint show and forces a date to be chosen again.
                birthdayTxt.setText(null); // 清空出生日期 会自动提示重置
                if (group.getCheckedRadioButtonId() == R.id.passengers_type_adult) {
                    age_type = "0";
                    birthdayTxt.setHint(chusheng_time); // HARDCODE
                    infoLayout.setVisibility(View.GONE);
                    lineLayout.setVisibility(View.VISIBLE);
                }
                else {
                    age_type = "1";
                    birthdayTxt.setHint(chusheng_time_child); // HARDCODE
                    infoLayout.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.GONE);
                }
            }
        });

        this.left.setText(R.string.cancel);
        this.right.setText(R.string.delete);
        // In add mode the delete button is hidden. In edit mode it stays visible and leads to the
        // delete confirmation.
        if (this.mdata == null) {
            this.title.setText(R.string.add_chengjiren);
            this.right.setVisibility(View.GONE);
        } else {
            this.title.setText(R.string.edit_chengjiren);
        }
        this.birthdayTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        birthdayTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date is rejected when the person would be under 2 at departure. In that case
                // no text is set and a toast is shown instead.
                if (isUsefulDate(date)) {
                    //生日时间可用
                    birthdayTxt.setText(df2.format(date));
                    // Without a departure time the date is kept, but age_type is left as it is.
                    if (depTime != null) {
                        Date depTimeDate;
                        try {
                            depTimeDate = df.parse(depTime);
                            // Example: a birthday five years before departure passes the check,
                            // since 2 years later is before departure and 12 years later is after
                            // it. An adult selection then becomes child.
                            if (isChildTicketType(depTimeDate, date)) {
                                //出生日期和飞行日期符合 儿童票要求
                                if ("0".equals(age_type)) { //成人类型
                                    age_type = "1"; //儿童类型
                                    flag = true;
                                    passengersChild.setChecked(true);
                                    infoLayout.setVisibility(View.VISIBLE);
                                    lineLayout.setVisibility(View.GONE);
                                    // 成人类型改为儿童类型
                                    ToastFactory.showToast(mContext, getString(R.string.ticket_type_change_child));
                                } else if ("1".equals(age_type)) { //儿童类型
                                    MMLog.v("出生日期与乘客类型一致");
                                } else {
                                    MMLog.v("可能出现未考虑的情况");
                                }
                            } else {
                                //飞行日期与出生日期不满足儿童票的条件
                                if ("1".equals(age_type)) { //儿童类型
                                    age_type = "0"; //成人类型
                                    flag = true;
                                    passengersAdult.setChecked(true);
                                    infoLayout.setVisibility(View.GONE);
                                    lineLayout.setVisibility(View.VISIBLE);
                                    // 儿童类型改为成人类型
                                    ToastFactory.showToast(mContext, getString(R.string.ticket_type_change_adult));
                                } else if ("0".equals(age_type)) { //成人类型
                                    MMLog.v("出生日期与乘客类型一致");
                                } else {
                                    MMLog.v("可能出现未考虑的情况");
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            MMLog.v("起飞日期格式可能发生了变化 期望的起飞日期格式形如 2016-02-12 11:50:00,实际的起飞日期格式形如 " + depTime);
                        }
                    } else {
                        MMLog.v("起飞日期为空 depTime = null ");
                    }
                } else {
                    //生日时间不可用
                    ToastFactory.showToast(JiPiaoAddChengJiRenActivity.this, R.string.date_invalid_child);
                }
            }
        });
        // Birth years run from 1900 to the current year.
        this.birthdayTime.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        this.countryPopupWindow = new OptionsPopupWindow(this);
        this.countryPopupWindow.wheelOptions.setVisibleItems(5);
        this.countryPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes both the code list and the label list, so they must have the
                // same order and length.
                JiPiaoAddChengJiRenActivity.this.guoJiString = (String) JiPiaoAddChengJiRenActivity.this.countryId.get(options1);
                JiPiaoAddChengJiRenActivity.this.countryTxt.setText((countryString.get(options1)));
            }
        });
        this.countryString = new ArrayList<>();
        this.countryId = new ArrayList<>();
        this.countryString.add(getString(R.string.china));
        this.countryString.add(getString(R.string.hongkong));
        this.countryString.add(getString(R.string.macao));
        this.countryString.add(getString(R.string.taiwan));
        this.countryId.add("CN");
        this.countryId.add("HK");
        this.countryId.add("MO");
        this.countryId.add("TW");
        // Selecting index 0 and setting its code and label up front means save always has a
        // nationality.
        this.countryPopupWindow.setPicker(this.countryString);
        this.countryPopupWindow.setSelectOptions(0);
        guoJiString = countryId.get(0);
        countryTxt.setText(countryString.get(0));

        this.zjString = new ArrayList<>();
        this.zjId = new ArrayList<>();
        this.zjString.add(getString(R.string.passport));
        this.zjString.add(getString(R.string.gangaotongxingzheng));
        this.zjString.add(getString(R.string.taiwantongxingzheng));
        this.zjString.add(getString(R.string.MTPs));
        this.zjString.add(getString(R.string.huixiangzheng));
        this.zjString.add(getString(R.string.guojihaiyuanzheng));
        this.zjId.add("PP");
        this.zjId.add("GA");
        this.zjId.add("TW");
        this.zjId.add("TB");
        this.zjId.add("HX");
        this.zjId.add("HY");


        // Card-date picker, which opens from zjtimelayout.
        this.zjTimePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        zjTimePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The date is kept only when DayUtil.compare_date returns 1. Any other result
                // shows the invalid-date toast and leaves the field unchanged.
                if (DayUtil.compare_date(date) == 1) {
                    zjTime.setText(df2.format(date));
                } else {
                    ToastFactory.showToast(JiPiaoAddChengJiRenActivity.this, R.string.date_invalid);
                }
            }
        });
        // Years run from the current year to 2100.
        this.zjTimePopupWindow.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100); //hard code

        this.zjQianFaPopupWindow = new OptionsPopupWindow(this);
        this.zjQianFaPopupWindow.wheelOptions.setVisibleItems(5);
        this.zjQianFaPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                JiPiaoAddChengJiRenActivity.this.zjQianFaDiString = (String) JiPiaoAddChengJiRenActivity.this.zjQianFaId.get(options1);
                JiPiaoAddChengJiRenActivity.this.zjAddressEdit.setText((countryString.get(options1)));
            }
        });
        this.zjQianFaString = new ArrayList<>();
        this.zjQianFaId = new ArrayList<>();
        this.zjQianFaString.add(getString(R.string.china));
        this.zjQianFaString.add(getString(R.string.hongkong));
        this.zjQianFaString.add(getString(R.string.macao));
        this.zjQianFaString.add(getString(R.string.taiwan));
        this.zjQianFaId.add("CN");
        this.zjQianFaId.add("HK");
        this.zjQianFaId.add("MO");
        this.zjQianFaId.add("TW");
        zjQianFaPopupWindow.setPicker(this.zjQianFaString);
        this.zjQianFaPopupWindow.setSelectOptions(0);
        // Defaults to the first code, so card_issue_place is set even if the picker is never
        // opened.
        zjQianFaDiString = zjQianFaId.get(0);
        zjAddressEdit.setText(countryString.get(0));

        if (mdata != null) {
            xing.setText(mdata.surname);
            ming.setText(mdata.givenname);

            // Checking the radio button also fires the sex listener. The line after it then sets
            // sex directly from the record.
            if (mdata.gender.equals("M")) {
                sexGroup.check(R.id.sex_nan);
            } else {
                sexGroup.check(R.id.sex_nv);
            }
            sex = mdata.gender;

            // If this check changes the selection, the passenger-type listener clears birthdayTxt
            // and resets the hint. That is why the birthday is written only after this step, at
            // the line that sets it from the record.
            if (mdata.ageType.equals("0")) {
                passengersGroup.check(R.id.passengers_type_adult);
                infoLayout.setVisibility(View.GONE);
            } else {
                passengersGroup.check(R.id.passengers_type_child);
                infoLayout.setVisibility(View.VISIBLE);
            }

            age_type = mdata.ageType;

            birthdayTxt.setText(mdata.birthday);

            // The label is found by the record code's position in the code list. The record's
            // nationality, card type and issue place must therefore be codes that appear in these
            // lists.
            countryTxt.setText(countryString.get(countryId.indexOf(mdata.nationalityNo)));
            guoJiString = mdata.nationalityNo;

            zjLeiXinString = mdata.cardTypeNo;
            zjEdit.setText(zjString.get(zjId.indexOf(mdata.cardTypeNo)));

            zjCode.setText(mdata.cardNum);
            zjTime.setText(mdata.cardExpired);

            zjQianFaDiString = mdata.cardIssuePlaceNo;
            zjAddressEdit.setText(zjQianFaString.get(zjQianFaId.indexOf(zjQianFaDiString)));
        }

        // Routes taps on the name fields through onClick, which rewrites both names in upper case.
        xing.setOnClickListener(this);
        ming.setOnClickListener(this);
    }

    /**
     * 判断出生日期是否可用：出生日期加2年不晚于起飞日期（起飞日期为空时用当前日期）
     */
    private boolean isUsefulDate(Date date) {
        // Stays null when depTime is missing or cannot be parsed. The comparison below then uses
        // the current time.
        Date depTimeDate = null;
        if (depTime != null) {
            try {
                depTimeDate = df.parse(depTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar depTimeC = Calendar.getInstance();
        depTimeC.setTime(depTimeDate == null ? new Date() : depTimeDate); // 如果飞行日期为空 把当前日期作为飞行日期，防止NP情况出现
        Calendar birthdayTime_2Y = Calendar.getInstance();
        birthdayTime_2Y.setTime(date);
        birthdayTime_2Y.add(Calendar.YEAR, 2);
        // The check passes when the birthday plus 2 years is at or before departure. For example,
        // a birthday one year before departure gives plus 2 years one year after departure, so the
        // result is false.
        return birthdayTime_2Y.before(depTimeC) || birthdayTime_2Y.equals(depTimeC);
    }

    /**
     * 判断是否符合儿童票：起飞时已满2岁且未满12岁
     */
    private boolean isChildTicketType(Date depTimeDate, Date date) {
        Calendar depTimeC = Calendar.getInstance();
        depTimeC.setTime(depTimeDate);
        Calendar birthdayTime_2Y = Calendar.getInstance();
        birthdayTime_2Y.setTime(date);
        birthdayTime_2Y.add(Calendar.YEAR, 2);
        MMLog.v("2----" + date + "," + birthdayTime_2Y.getTime() + "," + depTimeC.getTime());
        // An exact match at plus 2 years counts as child. Any later value falls to the final
        // false.
        if (birthdayTime_2Y.equals(depTimeC)) {
            return true;
        } else if (birthdayTime_2Y.before(depTimeC)) {
            // Adds 10 more years, making plus 12 in total. Child status requires the 12th birthday
            // to fall strictly after departure. Someone turning 12 at exactly the departure time
            // is therefore not a child.
            birthdayTime_2Y.add(Calendar.YEAR, 10);
            MMLog.v("12----" + date + "," + birthdayTime_2Y.getTime() + "," + depTimeC.getTime());
            return birthdayTime_2Y.after(depTimeC);
        } else {
            return false;
        }
    }

    @Override
    public void firstRequest(int mState) {

    }


    /**
     * Returns null or empty input as is, and upper-cases anything else in the default locale.
     */
    public String captureName(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return tag.toUpperCase();

        } else {
            return tag;
        }

    }

    /**
     * Back asks for confirmation, the same as the cancel button.
     */
    @Override
    public void onBackPressed() {
        showCancel();
    }

    @Override
    public void onClick(View v) {
        // Runs before the branch for every click on any registered view. Names are therefore
        // upper-cased before save reads them.
        xing.setText(captureName(xing.getText().toString()));
        ming.setText(captureName(ming.getText().toString()));
        if (v == left) {
            showCancel();
        } else if (v == right) {
            // The confirm step posts a DelChengJiRenEvent carrying mdata and then finishes.
            // Cancelling leaves the screen open.
            new QueDingDialog(mActivity, mActivity.getString(R.string.jpchengjiren_hint1), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    if (getIntent() != null) {
                        DelChengJiRenEvent event = new DelChengJiRenEvent();
                        event.mdata = mdata;
                        mEventBus.post(event);
                    }
                    finish();
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else if (v == save) {
            String surname = xing.getText().toString().trim(); // 姓
            String givenname = ming.getText().toString().trim(); // 名
            String gender = sex; // 性别
            String birthday = birthdayTxt.getText().toString().trim(); // 出生日期
            String nationality = guoJiString; // 国籍
            String card_type = zjLeiXinString; // 证件类型
            String card_num = zjCode.getText().toString().trim(); // 证件号
            String card_expired = zjTime.getText().toString().trim(); // 证件有效期
            String card_issue_place = zjQianFaDiString; // 证件签发地

            // Checks run in a fixed order: surname, given name, birthday, card type, card number,
            // digits in the number, card date. The first failure shows its message and stops the
            // save.
            if (TextUtils.isEmpty(surname)) {
                showHint(getString(R.string.surname_cant_empty));
                return;
            }

            if (TextUtils.isEmpty(givenname)) {
                showHint(getString(R.string.givename_cant_empty));
                return;
            }

            if (TextUtils.isEmpty(birthday)) {
                showHint(getString(R.string.birth_cant_empty));
                return;
            }

            // The card type is validated through its visible label, not its code. A label that is
            // not in zjString gives a toast instead of the inline hint.
            String zjType = zjEdit.getText().toString();
            int zjEntryIdx = this.zjString.indexOf(zjType); // 证件类型
            if (zjEntryIdx >= 0 && zjEntryIdx < this.zjId.size()) {
                // avail input
            } else {
                ToastFactory.showToast(mActivity, getString(R.string.credentials_type_cant_empty));
                return;
            }
            if (TextUtils.isEmpty(card_num)) {
                showHint(getString(R.string.credentials_num_cant_empty));
                return;
            }
            // A card number with no digit in it is rejected, as decided by StringUtils.hasDigit.
            if (!StringUtils.hasDigit(card_num)) {
                showHint(getString(R.string.credentials_num_without_num));
                return;
            }
            if (TextUtils.isEmpty(card_expired)) {
                showHint(getString(R.string.credentials_date_cant_empty));
                return;
            }

            Map<String, String> params = new HashMap<String, String>();
            String urlString = MyConstants.kAirTicketPassengerAddUrl;
            // The same URL is used for both add and edit. Only the passId parameter separates an
            // edit from an add.
            if (mdata != null) {
                params.put("passId", mdata.id);
                showDialog(getString(R.string.edit_chengjiren_ing));
            } else {
                showDialog(getString(R.string.add_chengjiren_ing));
            }

            params.put("surname", surname); // 姓
            params.put("givenname", givenname); // 名
            params.put("birthday", birthday); // 出生日期
            params.put("gender", gender); // 性别
            params.put("card_type", card_type); // 证件类型
            params.put("card_num", card_num); // 证件号
            params.put("card_expired", card_expired); // 证件有效期
            params.put("card_issue_place", card_issue_place); // 证件签发地
            params.put("nationality", nationality); // 国籍
            params.put("age_type", age_type); // 乘客类型 0 成人 1儿童
            MMLog.v("age_type = " + age_type + ",出生日期 = " + depTime + ",出生日期 = " + birthday);
            mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString,
                    params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());

                    try {

                        // The whole reply is mapped onto JPAddChengJiRenResult. Only code 0 counts
                        // as success.
                        JPAddChengJiRenResult mResult = new Gson().fromJson(response.toString(), JPAddChengJiRenResult.class);
                        // On success, a NewChengJiRenEvent is posted, the message is shown and the
                        // screen closes. On any other code the form stays open with the server's
                        // message.
                        if (mResult.code == 0) {
                            NewChengJiRenEvent event = new NewChengJiRenEvent();
                            mEventBus.post(event);

                            ToastFactory.showToast(mResult.message);
                            cancelDialog();
                            finish();

                        } else {
                            ToastFactory.showToast(mResult.message);
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        ToastFactory.showToast(mContext, R.string.json_error);
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The progress dialog is dismissed on this path as well.
                    ToastFactory.showToast(mContext, R.string.network_error);
                    cancelDialog();
                }
            }));
        } else if (v == wenhao) {
            Intent intent = new Intent(mActivity, JiPiaoNameShuoMingActivity.class);
            startActivity(intent);
        } else if (v == birthdayLayout) {
            // The picker opens at the current birthday if one is set, or else at the default for
            // the selected type.
            try {
                this.mApplication.closeInput(mActivity);
                String birthdayTxtStr = this.birthdayTxt.getText().toString().trim();
                if (TextUtils.isEmpty(birthdayTxtStr)) {
                    if ("0".equals(age_type)) {//成人类型
                        this.birthdayTime.showAtLocation(this.content, Gravity.BOTTOM, 0, 0, this.df2.parse(chusheng_time));
                    } else if ("1".equals(age_type)) {//儿童类型
                        this.birthdayTime.showAtLocation(this.content, Gravity.BOTTOM, 0, 0, this.df2.parse(chusheng_time_child));
                    } else {
                        this.birthdayTime.showAtLocation(this.content, Gravity.BOTTOM, 0, 0, this.df2.parse(chusheng_time));
                        MMLog.v("age_type = " + age_type);
                    }
                } else {
                    this.birthdayTime.showAtLocation(this.content, Gravity.BOTTOM, 0, 0, this.df2.parse(birthdayTxtStr));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (v == countryLayout) {
            this.mApplication.closeInput(mActivity);
            this.countryPopupWindow.showAtLocation(this.content, Gravity.BOTTOM, 0, 0);
        } else if (v == zjTypeLayout) {
            this.mApplication.closeInput(mActivity);
            // A new picker is built on each open. The card type label and code are set first to
            // the current choice, or to index 0 when none, so the field is never left empty.
            this.zjTypePopupWindow = new OptionsPopupWindow(this);

            // When mApplication.isZh() is false, the card-type wheel uses 13dp text.
            if (!mApplication.isZh()) {
                zjTypePopupWindow.wheelOptions.setTextSize(ScreenUtils.dpToPxInt(this, 13));
                zjTypePopupWindow.wheelOptions.setVisibleItems(5);
            }
            this.zjTypePopupWindow.titleString = getString(R.string.choose_credentials_type);
            this.zjTypePopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    JiPiaoAddChengJiRenActivity.this.zjLeiXinString = (String) JiPiaoAddChengJiRenActivity.this.zjId.get(options1);
                    JiPiaoAddChengJiRenActivity.this.zjEdit.setText((zjString.get(options1)));

                }
            });

            this.zjTypePopupWindow.wheelOptions.setVisibleItems(5);
            this.zjTypePopupWindow.setPicker(zjString);
            final int zjIdx = zjLeiXinString == null ? 0 : zjId.indexOf(zjLeiXinString);
            zjTypePopupWindow.setSelectOptions(zjIdx);
            zjLeiXinString = zjId.get(zjIdx);
            zjEdit.setText(zjString.get(zjIdx));
            this.zjTypePopupWindow.showAtLocation(this.content, Gravity.BOTTOM, 0, 0);
            // After a 100 ms delay the wheel is moved to that same index. This takes place after
            // the popup has been shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JiPiaoAddChengJiRenActivity.this.zjTypePopupWindow.setSelectOptions(zjIdx, 0, 0, true);
                }
            }, 100);
        } else if (v == zjtimelayout) {
            try {
                this.mApplication.closeInput(mActivity);
                this.zjTimePopupWindow.showAtLocation(this.content, Gravity.BOTTOM, 0, 0, this.df2.parse(zhengjian_time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (v == zjaddresslayout) {
            // The issue-place picker is built once in initView and reused here. Its selection
            // persists between openings.
            mApplication.closeInput(mActivity);
            this.zjQianFaPopupWindow.showAtLocation(this.content, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The hint stays visible until the next touch, which dispatchTouchEvent uses to hide it.
     */
    private void showHint(String text) {
        this.hintLayout.setVisibility(View.VISIBLE);
        this.hintText.setText(text);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the hint before normal dispatch. A tap on save then shows the new
        // message after it.
        if (hintLayout.getVisibility() == View.VISIBLE) {
            hintLayout.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showCancel() {
        // Confirming finishes the screen without saving. Cancelling leaves the form as it was.
        new QueDingDialog(mActivity, getString(R.string.jpchengjiren_hint2), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                finish();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }
}
