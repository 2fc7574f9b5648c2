/*
 * Runs a flight search form whose criteria live in a single TiaoJian object that every handler
 * reads and writes. initData builds that object from saved preferences, with default dates one and
 * two months ahead, and initView then binds the views and renders it, so initData has to run
 * first. Clicks either edit the criteria directly or open a city or date selection screen, and
 * those screens' choices come back as events handled in onEventMainThread. onPause writes the
 * criteria back under the same keys that initData reads. The search button validates the criteria,
 * records recent city history and opens the result screen with the object.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.JpSelectCityEvent;
import com.braredex.flight.events.JpSelectInfoEvent;
import com.braredex.flight.events.JpSelectTimeEvent;
import com.braredex.flight.model.bean.JPCity;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.DayUtil;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.utils.WeekUtil;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

public class JipiaoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.sousuo_btn)
    Button sousuoBtn;
    @Bind(R.id.lai_layout)
    RelativeLayout laiLayout;
    @Bind(R.id.lai_time)
    TextView laiTime;
    @Bind(R.id.lai_xingqi)
    TextView laiXingqi;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.num_days)
    TextView numDays;
    @Bind(R.id.qu_layout)
    RelativeLayout quLayout;
    @Bind(R.id.qu_xingqi)
    TextView quXingqi;
    @Bind(R.id.qu_time)
    TextView quTime;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.end_city)
    TextView endCity;
    @Bind(R.id.textView15)
    TextView textView15;
    @Bind(R.id.start_city)
    TextView startCity;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.jiaohuan)
    ImageButton jiaohuan;
    @Bind(R.id.wangfan_btn)
    Button wangfanBtn;
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.dangcheng_btn)
    Button dangchengBtn;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * Shared search state. It is null until initData runs, and onPause, initView and every handler
     * dereference it.
     */
    private TiaoJian tiaoJian;
    /**
     * today1 and todayWeek1 hold the default go date and its weekday label, one month ahead of
     * now. today2 and todayWeek2 hold the default come date, two months ahead.
     */
    private String today1;
    private String todayWeek1;
    private String today2;
    private String todayWeek2;
    private SimpleDateFormat simpleFormatter;
    @Bind(R.id.titleLogo)
    ImageView titleLogo;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferencesUtils.setParam(mContext, "startCity", tiaoJian.startCity);
        SharedPreferencesUtils.setParam(mContext, "endCity", tiaoJian.endCity);
        SharedPreferencesUtils.setParam(mContext, "goTime", tiaoJian.goTime);
        SharedPreferencesUtils.setParam(mContext, "comeTime", tiaoJian.comeTime);
        SharedPreferencesUtils.setParam(mContext, "goWeek", tiaoJian.goWeek);
        SharedPreferencesUtils.setParam(mContext, "comeWeek", tiaoJian.comeWeek);
        SharedPreferencesUtils.setParam(mContext, "jitype", tiaoJian.jpType);
        SharedPreferencesUtils.setParam(mContext, "startCityCode", tiaoJian.startCityCode);
        SharedPreferencesUtils.setParam(mContext, "endCityCode", tiaoJian.endCityCode);
        SharedPreferencesUtils.setParam(mContext, "startCityType", tiaoJian.startCityType);
        SharedPreferencesUtils.setParam(mContext, "endCityType", tiaoJian.endCityType);
    }

    @Override
    public void initView() {
        // Binding must come before any listener is set, because the view fields are null until
        // then.
        ButterKnife.bind(this);
        dangchengBtn.setOnClickListener(this);
        wangfanBtn.setOnClickListener(this);
        startCity.setOnClickListener(this);
        jiaohuan.setOnClickListener(this);
        endCity.setOnClickListener(this);
        quLayout.setOnClickListener(this);
        laiLayout.setOnClickListener(this);
        sousuoBtn.setOnClickListener(this);
        // This reads tiaoJian, which exists only once initData has run.
        upDateUiTxt(tiaoJian);
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void initData() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add clamps the day of month. From day 31, adding a month that lands in a 30-day
        // month gives day 30 rather than rolling into the next month.
        cal.add(Calendar.MONTH, 1);
        today1 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        todayWeek1 = WeekUtil.getWeekString(cal);
        // The second add continues from the already shifted calendar, so today2 ends up two months
        // from now.
        cal.add(Calendar.MONTH, 1);
        today2 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        todayWeek2 = WeekUtil.getWeekString(cal);

        tiaoJian = new TiaoJian();
        // Each criterion is read back from preferences with a default, and the defaults apply only
        // to keys that have never been saved.
        tiaoJian.jpType = (String) SharedPreferencesUtils.getParam(mContext, "jitype", "0");
        tiaoJian.startCity = (String) SharedPreferencesUtils.getParam(mContext, "startCity", getString(R.string.beijing));
        tiaoJian.startCityCode = (String) SharedPreferencesUtils.getParam(mContext, "startCityCode", "BJS");
        tiaoJian.startCityType = (String) SharedPreferencesUtils.getParam(mContext, "startCityType", "0");
        tiaoJian.goTime = (String) SharedPreferencesUtils.getParam(mContext, "goTime", today1);
        tiaoJian.goWeek = (String) SharedPreferencesUtils.getParam(mContext, "goWeek", todayWeek1);

        tiaoJian.endCity = (String) SharedPreferencesUtils.getParam(mContext, "endCity", "---");
        // The default end city has an empty code. On first use, search therefore stops at the
        // second check with the arrive toast until an end city is chosen.
        tiaoJian.endCityCode = (String) SharedPreferencesUtils.getParam(mContext, "endCityCode", "");
        tiaoJian.endCityType = (String) SharedPreferencesUtils.getParam(mContext, "endCityType", "1");

        tiaoJian.comeTime = (String) SharedPreferencesUtils.getParam(mContext, "comeTime", today2);
        tiaoJian.comeWeek = (String) SharedPreferencesUtils.getParam(mContext, "comeWeek", todayWeek2);
    }

    @Override
    public void onClick(View v) {
        // Type "0" hides laiLayout and the day count, and the search then skips the comeTime
        // check.
        if (v == dangchengBtn) {
            dangchengBtn.setSelected(true);
            wangfanBtn.setSelected(false);
            numDays.setVisibility(View.GONE);
            laiLayout.setVisibility(View.GONE);
            tiaoJian.jpType = "0";
        } else if (v == wangfanBtn) {
            dangchengBtn.setSelected(false);
            wangfanBtn.setSelected(true);
            // Switching to type "1" resets comeTime to one month after goTime, which discards any
            // come date chosen earlier.
            if (!TextUtils.isEmpty(tiaoJian.goTime)) {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    cal.setTime(simpleFormatter.parse(tiaoJian.goTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal.add(Calendar.MONTH, 1);
                tiaoJian.comeTime = simpleFormatter.format(cal.getTime());
                tiaoJian.comeWeek = WeekUtil.getWeekString(cal);
                laiTime.setText(tiaoJian.comeTime);
                laiXingqi.setText(tiaoJian.comeWeek);
                numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            }
            // The row is shown even when goTime is empty; in that case comeTime and the day count
            // keep their earlier values.
            numDays.setVisibility(View.VISIBLE);
            laiLayout.setVisibility(View.VISIBLE);
            tiaoJian.jpType = "1";
        } else if (v == jiaohuan) {
            // The visible texts are swapped first and then copied back into tiaoJian. Codes and
            // types are swapped separately below, and all three pairs must move together, or a
            // city name would be searched with the other city's code.
            String zhongjie = startCity.getText().toString();
            startCity.setText(endCity.getText().toString());
            endCity.setText(zhongjie);
            tiaoJian.startCity = startCity.getText().toString();
            tiaoJian.endCity = endCity.getText().toString();

            zhongjie = tiaoJian.startCityCode;
            tiaoJian.startCityCode = tiaoJian.endCityCode;
            tiaoJian.endCityCode = zhongjie;

            zhongjie = tiaoJian.startCityType;
            tiaoJian.startCityType = tiaoJian.endCityType;
            tiaoJian.endCityType = zhongjie;
        } else if (v == startCity) {
            // Passes "0" as the side marker along with the current name. onEventMainThread treats
            // JpSelectCityEvent type "0" as the start city and "1" as the end city.
            Intent i = new Intent(mActivity, JiPiaoCitySelectActivity.class);
            i.putExtra("object", "0");
            i.putExtra("object1", startCity.getText().toString());
            startActivity(i);
        } else if (v == endCity) {
            Intent i = new Intent(mActivity, JiPiaoCitySelectActivity.class);
            i.putExtra("object", "1");
            i.putExtra("object1", endCity.getText().toString());
            startActivity(i);
        } else if (v == quLayout) {
            // Both date rows open the same selection screen with the whole criteria object, so
            // that screen receives jpType and both dates.
            Intent i = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            i.putExtra("object", tiaoJian);
            startActivity(i);
        } else if (v == laiLayout) {
            Intent i = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            i.putExtra("object", tiaoJian);
            startActivity(i);
        } else if (v == sousuoBtn) {
            // Checks run in order, and the first failure shows its toast and stops. For example,
            // an empty endCityCode shows the arrive toast even when goTime is also empty.
            if (TextUtils.isEmpty(tiaoJian.startCityCode)) {
                ToastFactory.showToast(mActivity, R.string.start_palce_cant_be_empty);
                return;
            }
            if (TextUtils.isEmpty(tiaoJian.endCityCode)) {
                ToastFactory.showToast(mActivity, R.string.arrive_palce_cant_be_empty);
                return;
            }
            if (TextUtils.isEmpty(tiaoJian.goTime)) {
                ToastFactory.showToast(mActivity, R.string.start_date_cant_be_empty);
                return;
            }
            // comeTime is required only when jpType is "1".
            if (tiaoJian.jpType.equals("1") && TextUtils.isEmpty(tiaoJian.comeTime)) {
                ToastFactory.showToast(mActivity, R.string.return_date_cant_be_empty);
                return;
            }
            // History is recorded only after every check passes, and before the result screen
            // opens.
            recordCityHistory(tiaoJian);

            Intent i = new Intent(mActivity, JiPiaoListResultActivity.class);
            i.putExtra("object", tiaoJian);
            startActivity(i);
        }
    }

    /**
     * Keeps two lists of at most three cities each, one for start cities and one for arrival
     * cities, ordered most recent first and stored as JSON in preferences. A city whose code is
     * already listed moves to the front instead of appearing twice. With [A, B, C], a search from
     * B gives [B, A, C], and a search from D gives [D, A, B] once the oldest entry drops.
     */
    private void recordCityHistory(TiaoJian tiaoJian) {
        String STRATCITYHISTORY = "STRATCITYHISTORY";
        String ARRIVECITYHISTORY = "ARRIVECITYHISTORY";

        String jPStartCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext, STRATCITYHISTORY, "");
        String jPArriveCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext, ARRIVECITYHISTORY, "");

        // Gson returns null for the empty default string, and the null checks below turn that into
        // an empty list.
        LinkedList<JPCity> jPStartCitySearchHistory = new Gson().fromJson(jPStartCitySearchHistoryJson, new TypeToken<LinkedList<JPCity>>() {
        }.getType());
        LinkedList<JPCity> jPArriveCitySearchHistory = new Gson().fromJson(jPArriveCitySearchHistoryJson, new TypeToken<LinkedList<JPCity>>(){
        }.getType());

        if (jPStartCitySearchHistory == null) {
            jPStartCitySearchHistory = new LinkedList<>();
        }
        if (jPArriveCitySearchHistory == null) {
            jPArriveCitySearchHistory = new LinkedList<>();
        }

        JPCity start = new JPCity();
        start.citynameZh = tiaoJian.startCity;
        start.citycode = tiaoJian.startCityCode;
        start.cityType = tiaoJian.startCityType;

        // Breaking right after remove ends the loop before any shifted index is read.
        for(int i=0; i<jPStartCitySearchHistory.size(); i++) {
            if(jPStartCitySearchHistory.get(i).citycode.equals(start.citycode)) {
                jPStartCitySearchHistory.remove(i);
                break;
            }
        }
        jPStartCitySearchHistory.addFirst(start);
        // The list held at most three entries before addFirst, so a single removeLast is enough to
        // restore the limit.
        if(jPStartCitySearchHistory.size() > 3) {
            jPStartCitySearchHistory.removeLast();
        }

        JPCity end = new JPCity();
        end.citynameZh = tiaoJian.endCity;
        end.citycode = tiaoJian.endCityCode;
        end.cityType = tiaoJian.endCityType;

        for(int i=0; i<jPArriveCitySearchHistory.size(); i++) {
            if(jPArriveCitySearchHistory.get(i).citycode.equals(end.citycode)) {
                jPArriveCitySearchHistory.remove(i);
                break;
            }
        }
        jPArriveCitySearchHistory.addFirst(end);
        if(jPArriveCitySearchHistory.size() > 3) {
            jPArriveCitySearchHistory.removeLast();
        }

        String jPStartCitySearchHistoryJson1 = new Gson().toJson(jPStartCitySearchHistory);
        String jPArriveCitySearchHistoryJson1 = new Gson().toJson(jPArriveCitySearchHistory);

        SharedPreferencesUtils.setParam(mContext, STRATCITYHISTORY, jPStartCitySearchHistoryJson1);
        SharedPreferencesUtils.setParam(mContext, ARRIVECITYHISTORY, jPArriveCitySearchHistoryJson1);

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // The base class handles the event first. Each branch below then applies the selection to
        // both the views and tiaoJian.
        super.onEventMainThread(mEvent);
        if (mEvent instanceof JpSelectCityEvent) {
            JpSelectCityEvent event = (JpSelectCityEvent) mEvent;
            // Types other than "0" and "1" are ignored.
            if (event.type.equals("0")) {
                startCity.setText(event.mCity);
                tiaoJian.startCity = event.mCity;
                tiaoJian.startCityCode = event.mCityCode;
                tiaoJian.startCityType = event.mCityType;
            } else if (event.type.equals("1")) {
                endCity.setText(event.mCity);
                tiaoJian.endCity = event.mCity;
                tiaoJian.endCityCode = event.mCityCode;
                tiaoJian.endCityType = event.mCityType;
            }
        } else if (mEvent instanceof JpSelectTimeEvent) {
            JpSelectTimeEvent event = (JpSelectTimeEvent) mEvent;
            // Type "0" updates only the go date, while "1" also sets the come date and the day
            // count. Neither type changes jpType or the visibility of any row.
            if (event.type.equals("0")) {
                quTime.setText(event.time);
                quXingqi.setText(event.xingqi);
                tiaoJian.goTime = event.time;
                tiaoJian.goWeek = event.xingqi;
            } else if (event.type.equals("1")) {
                quTime.setText(event.time);
                quXingqi.setText(event.xingqi);
                tiaoJian.goTime = event.time;
                tiaoJian.goWeek = event.xingqi;

                laiTime.setText(event.time1);
                laiXingqi.setText(event.xingqi1);
                tiaoJian.comeTime = event.time1;
                tiaoJian.comeWeek = event.xingqi1;

                numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            }
        } else if (mEvent instanceof JpSelectInfoEvent) {
            JpSelectInfoEvent event = (JpSelectInfoEvent) mEvent;
            startCity.setText(event.fromCityZh);
            tiaoJian.startCity = event.fromCityZh;
            tiaoJian.startCityCode = event.fromCity;
            // A region type of "1" gives city type "0", and any other region type gives "1".
            // The equals call still throws if fromRegionType is null.
            tiaoJian.startCityType = event.fromRegionType.equals("1") ? "0" : "1";
            // The event's type replaces the trip type, and the upDateUiTxt call at the end
            // reapplies the button selection and row visibility for it.
            tiaoJian.jpType = event.type;

            quTime.setText(event.time);
            quXingqi.setText(event.xingqi);
            tiaoJian.goTime = event.time;
            tiaoJian.goWeek = event.xingqi;

            endCity.setText(event.toCityZh);
            tiaoJian.endCity = event.toCityZh;
            tiaoJian.endCityCode = event.toCity;
            tiaoJian.endCityType = event.toRegionType.equals("1") ? "0" : "1";

            // For any other type, the come date keeps its previous value.
            if (event.type.equals("1")) {
                laiTime.setText(event.time1);
                laiXingqi.setText(event.xingqi1);
                tiaoJian.comeTime = event.time1;
                tiaoJian.comeWeek = event.xingqi1;

                numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            }

            // Re-renders every field, so the setText calls above are repeated with the same
            // values, and the selection and visibility now follow the new jpType.
            upDateUiTxt(tiaoJian);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.international_air_tickets);
    }

    /**
     * Writes every criterion into its view and then applies the trip type. "0" selects
     * dangchengBtn and hides the come row and the day count. Any other value selects wangfanBtn,
     * shows both, and recomputes the day count from goTime and comeTime.
     */
    private void upDateUiTxt(TiaoJian tiaoJian) {
        startCity.setText(tiaoJian.startCity);
        endCity.setText(tiaoJian.endCity);

        quTime.setText(tiaoJian.goTime);
        quXingqi.setText(tiaoJian.goWeek);

        laiTime.setText(tiaoJian.comeTime);
        laiXingqi.setText(tiaoJian.comeWeek);

        if (tiaoJian.jpType.equals("0")) {
            dangchengBtn.setSelected(true);
            wangfanBtn.setSelected(false);
            laiLayout.setVisibility(View.GONE);
            numDays.setVisibility(View.GONE);
        } else {
            dangchengBtn.setSelected(false);
            wangfanBtn.setSelected(true);
            numDays.setVisibility(View.VISIBLE);
            numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            laiLayout.setVisibility(View.VISIBLE);
        }
    }
}
