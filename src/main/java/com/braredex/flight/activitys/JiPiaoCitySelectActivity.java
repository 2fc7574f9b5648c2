/*
 * Lets the user pick a departure or arrival city for a flight search and returns the choice
 * through the event bus. The intent's "object" extra sets the direction, and "object1" sets the
 * name to highlight. The domestic and international tabs fill an indexed list from a city-list
 * request whose rows are kept in static lists: a location row, a recent-history row, a hot-city
 * row, and then one row per city grouped by letter. Each change of the search text sends a keyword
 * request, and the results appear in a second list. Every pick passes through yanzhengCity first;
 * only a pick that passes is added to the three-entry history for its direction, posted as a
 * JpSelectCityEvent, and followed by finishing the activity. The histories are saved in onStop and
 * reloaded in initData, and the location row follows locationState, which getCurrentCity resets
 * and onEventMainThread updates.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.dialog.WarnDialog;
import com.braredex.flight.events.CurrentCityEvent;
import com.braredex.flight.events.GetLocationFailedEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.JpSelectCityEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.CityInfo;
import com.braredex.flight.model.JPCityResult;
import com.braredex.flight.model.JPSearchCityResult;
import com.braredex.flight.model.bean.CityModel;
import com.braredex.flight.model.bean.JPCity;
import com.braredex.flight.utils.NetUtil;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.MyHotLetterListView;
import com.braredex.flight.views.OnTouchingLetterChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is the click listener for the cancel button, the search box and the two tab buttons.
 * List rows use their own listeners.
 */
public class JiPiaoCitySelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in initView fills these view fields, so they are null before initView runs.
     */
    @Bind(R.id.overlay)
    View overlay;
    @Bind(R.id.sousuo)
    EditText sousuo;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.guonei_btn)
    Button guoneiBtn;
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.guowai_btn)
    Button guowaiBtn;
    @Bind(R.id.city_list)
    ListView cityList;
    @Bind(R.id.cityLetterListView)
    MyHotLetterListView cityLetterListView;
    @Bind(R.id.ch_city_base)
    RelativeLayout chCityBase;
    /**
     * zimuType shows the touched section label inside overlay while overlay is visible.
     */
    @Bind(R.id.zimuType)
    TextView zimuType;
    /**
     * While the search box has text, chCityList shows keyword results above cityList.
     * chCityListNon appears when a search returns no cities.
     */
    @Bind(R.id.ch_city_list)
    ListView chCityList;
    @Bind(R.id.ch_city_list_non)
    RelativeLayout chCityListNon;

    /**
     * These static row lists outlive the activity. A later opening reuses them, and load1 or load2
     * sends a request only while the matching list is empty.
     */
    public static List<CityModel> mGuoNeiCitys = new ArrayList<CityModel>(); // 国内，国际
    public static List<CityModel> mGuoWaiCitys = new ArrayList<CityModel>();
    /**
     * Holds the results of the latest keyword search. It is assigned together with the FindAdapter
     * list on chCityList, so a click position on that list indexes the same entries.
     */
    private ArrayList<JPCity> rearshCitys;
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private ListAdapter adapter;
    /**
     * Indexed by row position: an entry holds the label only where a section starts and is null
     * elsewhere.
     */
    private String[] sections;// 存放存在的汉语拼音首字母

    private OverlayThread overlayThread; // 隐藏首字母浮层
    private LayoutInflater inflater;

    private Button buttonLoction;
    /**
     * Holds the name of the city chosen before, read from the "object1" extra. Rows and buttons
     * whose text equals it are drawn selected.
     */
    private String mcity;
    /**
     * Read from the "object" extra in initData. It picks which history is loaded and updated, and
     * it is copied into each JpSelectCityEvent.
     */
    private String type = "0"; // 0 出发   1 到达

    /**
     * requestCity passes this list as the location row's list. onEventMainThread updates whichever
     * list row 0 of the adapter holds.
     */
    private ArrayList<JPCity> arrayListLocation; // 保存本地定位信息
    /**
     * initData clears and refills this static list rather than replacing it, so anything that kept
     * a reference to this object sees the reloaded entries.
     */
    private static LinkedList<JPCity> jPCitySearchHistory; // 搜索历史记录
    /**
     * Stored histories for each direction, newest first and at most three entries. addHistory
     * keeps them, and onStop saves them under the keys below.
     */
    private static LinkedList<JPCity> jPStartCitySearchHistory; // 出发搜索历史记录
    private static LinkedList<JPCity> jPArriveCitySearchHistory; // 目的地搜索历史记录
    /**
     * These are the preference keys for the history JSON. initData reads them and onStop writes
     * them.
     */
    public static final String STRATCITYHISTORY = "STRATCITYHISTORY";  // 搜索历史记录
    public static final String ARRIVECITYHISTORY = "ARRIVECITYHISTORY";  // 搜索历史记录

    /**
     * 定位状态： 0: 定位中 1: 定位失败 2: 定位成功
     */
    private int locationState;
    private String typeConfirm;

    /**
     * getCurrentCity calls adapter.notifyDataSetChanged, and adapter is first created in initData,
     * so initData must have run by this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_city_select);
        getCurrentCity();
    }

    /**
     * Reads the intent extras, creates an empty adapter and loads both histories from preferences.
     * Only the history for the current direction is copied into the shown list.
     */
    @Override
    public void initData() {
        type = getIntent().getStringExtra("object");
        mcity = getIntent().getStringExtra("object1");
        // The first opening creates the static list. Later openings drop the previous entries
        // before reloading.
        if (jPCitySearchHistory == null) {
            jPCitySearchHistory = new LinkedList<JPCity>();
        } else {
            jPCitySearchHistory.clear();
        }

        // Starting with an empty adapter gives the field a value before initListView and
        // getCurrentCity use it.
        adapter = new ListAdapter(mActivity, new ArrayList<CityModel>());
        String jPStartCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext, STRATCITYHISTORY, "");
        String jPArriveCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext, ARRIVECITYHISTORY, "");
        // When parsing yields null, the null checks below skip the copy and then put an empty list
        // in its place, so addHistory and onStop get a list.
        jPStartCitySearchHistory = new Gson().fromJson(jPStartCitySearchHistoryJson, new TypeToken<LinkedList<JPCity>>() {
        }.getType());
        jPArriveCitySearchHistory = new Gson().fromJson(jPArriveCitySearchHistoryJson, new TypeToken<LinkedList<JPCity>>() {
        }.getType());

        // Only "0" and "1" select a history. Any other type leaves the shown history empty.
        if (type.equals("0") && jPStartCitySearchHistory != null) {
            jPCitySearchHistory.addAll(jPStartCitySearchHistory);
        } else if (type.equals("1") && jPArriveCitySearchHistory != null) {
            jPCitySearchHistory.addAll(jPArriveCitySearchHistory);
        }

        if (jPStartCitySearchHistory == null) {
            jPStartCitySearchHistory = new LinkedList<JPCity>();
        }

        if (jPArriveCitySearchHistory == null) {
            jPArriveCitySearchHistory = new LinkedList<JPCity>();
        }

        MMLog.v(jPCitySearchHistory.toString());
        arrayListLocation = new ArrayList<JPCity>();


        // The location row starts in the loading state and shows its animation until an event
        // changes this value.
        locationState = 0;

    }

    /**
     * Binds the views and wires the listeners, then opens the domestic tab for type "0" and the
     * international tab for any other type.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        cancel.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        guoneiBtn.setOnClickListener(this);
        guowaiBtn.setOnClickListener(this);
        initListView();
        if (type.equals("0")) {
            load1();
        } else {
            load2();
        }

        // Handles a tap on a keyword result. index is a position in rearshCitys, which is also the
        // list of the adapter set on chCityList.
        chCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                JpSelectCityEvent mEvent = new JpSelectCityEvent();

                // A city result uses its display name; any other flag, such as airport, takes the
                // name out of dispNameAll.
                if (rearshCitys.get(index).flag.equals("city")) {
                    mEvent.mCity = rearshCitys.get(index).dispNameZn;
                } else {
                    String dispNameAll = rearshCitys.get(index).dispNameAll;
                    // With no full-width comma, indexOf returns -1, so the text starts at 0. With
                    // no space after that start, the text runs to the end.
                    int nameStart = dispNameAll.indexOf("，") + 1;
                    // Example: for "AB，CD EF" the comma is at 2, so nameStart is 3; the last space
                    // is at 5, and substring(3, 5) gives "CD".
                    int nameEnd = dispNameAll.lastIndexOf(" ");
                    mEvent.mCity = dispNameAll.substring(nameStart, nameEnd >= nameStart ? nameEnd : dispNameAll.length());
                    // The extracted name is written back so the saved history entry shows it,
                    // because history rows display citynameZh.
                    rearshCitys.get(index).citynameZh = mEvent.mCity;
                }

                mEvent.mCityCode = rearshCitys.get(index).citycode;
                // regionType "1" is the value sent for the domestic list, so it maps to city type
                // "0", the same value the domestic tab gives; every other value maps to "1".
                if (rearshCitys.get(index).regionType.equals("1")) {
                    mEvent.mCityType = "0";
                } else {
                    mEvent.mCityType = "1";
                }
                mEvent.type = type;
                // yanzhengCity returns true when it blocked the pick and showed a warning. In that
                // case nothing is saved and the activity stays open.
                if (!yanzhengCity(mEvent)) {
                    addHistory(rearshCitys.get(index));
                    mEventBus.post(mEvent);
                    mActivity.finish();
                }
            }
        });

        // Each change to non-empty text sends a new keyword request. Clearing the text hides the
        // result list, the cancel button and the no-result view.
        sousuo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    cancel.setVisibility(View.VISIBLE);
                    chCityList.setVisibility(View.VISIBLE);
                    Map<String, String> params = new HashMap<String, String>();
                    String urlString = MyConstants.kAirTicketSearchCityByKeyWordUrl;
                    params.put("searchKey", keyword);
                    MyJsonObjectRequest req = new MyJsonObjectRequest(urlString, params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        JPSearchCityResult mResult = new Gson().fromJson(response.toString(),
                                                JPSearchCityResult.class);
                                        // Only code 0 replaces rearshCitys. Any other code shows a
                                        // toast and leaves the previous results shown.
                                        if (mResult.code == 0) {
                                            rearshCitys = new ArrayList<JPCity>();
                                            // citynameZh and dispNameZn both take getDispNameZn.
                                            // The result click handler reads dispNameZn for city
                                            // results.
                                            for (JPSearchCityResult.DataEntity.CityListEntity entityCountry : mResult.getData()
                                                    .getCityList()) {
                                                JPCity jpCity = new JPCity();
                                                jpCity.citynameZh = entityCountry.getDispNameZn();
                                                jpCity.citynameEn = entityCountry.getDispNameEn();
                                                jpCity.citycode = entityCountry.getCitycode();
                                                jpCity.regionType = entityCountry.getRegionType();
                                                jpCity.flag = entityCountry.getFlag();
                                                jpCity.dispNameAll = entityCountry.getDispNameAll();
                                                jpCity.countrynameZh = entityCountry.getCountrynameZh();
                                                jpCity.dispNameZn = entityCountry.getDispNameZn();
                                                rearshCitys.add(jpCity);
                                            }
                                            // An empty result shows a toast and the no-result
                                            // view, and the empty adapter set below still replaces
                                            // the earlier rows.
                                            if (rearshCitys == null || rearshCitys.size() == 0) {
                                                ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                                                chCityListNon.setVisibility(View.VISIBLE);
                                            } else {
                                                chCityListNon.setVisibility(View.GONE);
                                            }
                                            // Each response creates a new adapter that shares the
                                            // rearshCitys list, so click positions and shown rows
                                            // stay in step.
                                            FindAdapter arrayAdapter = new FindAdapter(mActivity);
                                            arrayAdapter.mList = rearshCitys;
                                            chCityList.setAdapter(arrayAdapter);
                                        } else {
                                            ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                                        }
                                    } catch (Exception e) {
                                        ToastFactory.showToast(mContext, R.string.json_error);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, R.string.network_error);
                        }
                    });
                    mApplication.addToRequestQueue(req);
                } else {
                    chCityList.setVisibility(View.GONE);
                    cancel.setVisibility(View.INVISIBLE);
                    chCityListNon.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (cancel == v) {
            // Clearing the text makes the text watcher hide the search results and the cancel
            // button.
            sousuo.setText("");
        } else if (sousuo == v) {

        } else if (guoneiBtn == v) {
            load1();
        } else if (guowaiBtn == v) {
            load2();
        }
    }

    // 国内
    private void load1() {
        // Marks the domestic tab selected and shows the loading state. It then shows the cached
        // domestic rows, or requests them with regionType "1". Without a network it shows the
        // network error state instead.
        guoneiBtn.setSelected(true);
        guowaiBtn.setSelected(false);
        showLoading(0);
        if (NetUtil.isNetworkConnected(mContext)) {
            // The cache stays empty until requestCity fills it. A failed request leaves it empty,
            // so the next tap sends the request again.
            if (mGuoNeiCitys == null || mGuoNeiCitys.size() <= 0) {
                requestCity(0, "1", mGuoNeiCitys);
            } else {
                // A new ListAdapter is built even for cached rows, because its constructor
                // rebuilds alphaIndexer and sections for the letter bar.
                adapter = new ListAdapter(mContext, mGuoNeiCitys);
                cityList.setAdapter(adapter);
                showData(1);
            }
        } else {
            showNetError(0);
        }
    }

    // 国际
    private void load2() {
        // Works the same as load1, but for the international tab, with regionType "2" and its own
        // static cache.
        guoneiBtn.setSelected(false);
        guowaiBtn.setSelected(true);
        showLoading(0);
        if (NetUtil.isNetworkConnected(mContext)) {
            if (mGuoWaiCitys == null || mGuoWaiCitys.size() <= 0) {
                requestCity(0, "2", mGuoWaiCitys);
            } else {
                adapter = new ListAdapter(mContext, mGuoWaiCitys);
                cityList.setAdapter(adapter);
                showData(1);
            }
        } else {
            showNetError(0);
        }
    }

    @Override
    public void firstRequest(int state) {
    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * Requests the city list for one region. On code 0 it refills mCityNames in place, so the
     * static cache passed in keeps the result. mState is only handed to showNetError on a network
     * error.
     */
    private void requestCity(final int mState, String regionType, final List<CityModel> mCityNames) {
        Map<String, String> params = new HashMap<String, String>();
        String urlString = MyConstants.kAirTicketLocalCityListUrl;
        params.put("regionType", regionType);

        MyJsonObjectRequest req = new MyJsonObjectRequest(urlString, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    JPCityResult mResult = new Gson().fromJson(response.toString(), JPCityResult.class);
                    if (mResult.code == 0) {
                        // The row order set here is what ListAdapter.getItemViewType expects:
                        // position 0 is the location list, positions 1 and 2 are the history and
                        // hot lists shown as button grids, and every later row is one city.
                        mCityNames.clear();
                        // The location and history rows are built from this activity's
                        // arrayListLocation and jPCitySearchHistory. Their titles are the values
                        // ListAdapter maps to the letter-bar labels.
                        mCityNames.add(new CityModel(arrayListLocation, getString(R.string.location_city)));
                        mCityNames.add(new CityModel(jPCitySearchHistory, getString(R.string.history_city)));

                        ArrayList<JPCity> arrayList = new ArrayList<JPCity>();
                        // Hot cities keep regionType, which MyOnClickListener turns into the city
                        // type when a hot button is tapped.
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.hotcityList) {
                            JPCity jpCity = new JPCity();
                            jpCity.citycode = hotcityListEntity.citycode;
                            jpCity.citynameZh = hotcityListEntity.citynameZh;
                            jpCity.regionType = hotcityListEntity.regionType;
                            arrayList.add(jpCity);
                        }
                        MMLog.v(arrayList.toString());
                        CityModel rmodel = new CityModel(arrayList, getString(R.string.hot_city));
                        mCityNames.add(rmodel);
                        // One loop per letter, from A to Z in order, appends each city as a row
                        // tagged with its letter and carrying its code. The rows must stay
                        // grouped, because ListAdapter starts a section wherever a row's nameSort
                        // differs from the row before.
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.A) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "A");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.B) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "B");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.C) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "C");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加

                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.D) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "D");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加

                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.E) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "E");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加

                        }

                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.F) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "F");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }

                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.G) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "G");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.H) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "H");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.I) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "I");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.J) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "J");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.K) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "K");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.L) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "L");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.M) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "M");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.N) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "N");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.O) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "O");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }

                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.P) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "P");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Q) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "Q");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.R) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "R");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.S) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "S");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.T) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "T");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.U) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "U");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }

                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.V) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "V");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.W) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "W");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.X) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "X");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Y) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "Y");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Z) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "Z");
                            model.citycode = hotcityListEntity.citycode;
                            mCityNames.add(model);// 添加
                        }

                        // The adapter is built only after all rows are added, because its
                        // constructor indexes the list once.
                        adapter = new ListAdapter(mContext, mCityNames);
                        cityList.setAdapter(adapter);
                        showData(1);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error also switches the screen to the error state for mState.
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
            }
        });
        mApplication.addToRequestQueue(req);
    }

    /**
     * ListView 的Adapter
     */
    private class ListAdapter extends BaseAdapter {
        /**
         * Holds the rows shown by cityList. onEventMainThread also reads row 0 from it, and
         * MyOnClickListener reads the grid rows from it.
         */
        public List<CityModel> list;
        public LayoutInflater inflater;

        /**
         * Besides storing the list, this constructor rebuilds the outer alphaIndexer and sections
         * for that list, because the letter bar reads them. A section starts wherever nameSort
         * differs from the row before. The three title rows are renamed to the present, history
         * and hot labels that initListView puts on the letter bar. Example: rows for location,
         * history, hot, two A cities and one B city give present 0, history 1, hot 2, A 3 and B 5,
         * with sections[4] null.
         */
        public ListAdapter(Context context, List<CityModel> list) {
            inflater = LayoutInflater.from(context);
            this.list = list;
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];

            for (int index = 0; index < list.size(); index++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(index).nameSort;
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (index - 1) >= 0 ? list.get(index - 1).nameSort : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = list.get(index).nameSort;
                    if (name.equals(getString(R.string.location_city))) {
                        name = getString(R.string.present);
                    } else if (name.equals(getString(R.string.history_city))) {
                        name = getString(R.string.history);
                    } else if (name.equals(getString(R.string.hot_city))) {
                        name = getString(R.string.hot);
                    }
                    alphaIndexer.put(name, index);
                    sections[index] = name;
                }
            }
        }

        /**
         * Swaps the rows and redraws, but leaves alphaIndexer and sections unchanged.
         */
        public void setList(List<CityModel> list) {
            this.list = list;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int index) {
            return list.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        /**
         * Example: position 0 gives 0, positions 1 and 2 give 1, and position 5 gives 2. This
         * relies on the row order that requestCity builds.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else if (position <= 2) {
                return 1;
            } else {
                return 2;
            }
        }

        /**
         * This count must match the number of distinct values getItemViewType returns, because
         * ListView recycles views per type.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Rows of type 0 and 1 are inflated anew on every call, so nothing from a recycled view
         * carries over. Only single-city rows reuse convertView through a holder.
         */
        @SuppressWarnings("unchecked")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.jipiao_city_list_item_location, null);
                TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
                RelativeLayout locationCity = (RelativeLayout) convertView.findViewById(R.id.location_city_layout);
                RelativeLayout locationLoading = (RelativeLayout) convertView
                        .findViewById(R.id.location_loading_layout);
                RelativeLayout locationFailded = (RelativeLayout) convertView
                        .findViewById(R.id.location_failed_layout);
                String currentStr = list.get(position).nameSort;
                alpha.setText(currentStr);

                CityModel model = list.get(position);
                List<JPCity> mLoctionCitys = (List<JPCity>) model.mObject;
                // locationState picks which layout the row shows: 0 the loading layout, 1 the
                // failed layout, and any other value the located city.
                if (locationState == 0) { // 定位中
                    locationLoading.setVisibility(View.VISIBLE);
                    ImageView loadingImg = (ImageView) convertView.findViewById(R.id.loading_anim);
                    Animation animation = AnimationUtils.loadAnimation(JiPiaoCitySelectActivity.this,
                            R.anim.location_city_circle);
                    loadingImg.startAnimation(animation);
                } else if (locationState == 1) {
                    // In the failed state, tapping anywhere on the row retries. The row goes back
                    // to loading and is redrawn before the new result arrives.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            locationState = 0;
                            getCurrentCity();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    locationCity.setVisibility(View.GONE);
                    locationLoading.setVisibility(View.GONE);
                    locationFailded.setVisibility(View.VISIBLE);

                } else {
                    locationCity.setVisibility(View.VISIBLE);
                    locationLoading.setVisibility(View.GONE);
                    locationFailded.setVisibility(View.GONE);
                    buttonLoction = (Button) convertView.findViewById(R.id.location_city);
                    // With no located city, the button keeps the text from its layout.
                    if (mLoctionCitys != null && mLoctionCitys.size() > 0) {
                        buttonLoction.setText(mLoctionCitys.get(0).citynameZh);
                    }
                    // Index 0 of this row's list is the located city.
                    buttonLoction.setOnClickListener(new MyOnClickListener(0, position));
                }

            } else if (getItemViewType(position) == 1) {
                convertView = inflater.inflate(R.layout.jipiao_city_list_item_hot, null);
                TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
                // 当前汉语拼音首字母
                String currentStr = list.get(position).nameSort;
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (position - 1) >= 0 ? list.get(position - 1).nameSort : " ";
                if (!previewStr.equals(currentStr)) {
                    alpha.setVisibility(View.VISIBLE);
                    alpha.setText(currentStr);
                } else {
                    alpha.setVisibility(View.GONE);
                }

                CityModel model = list.get(position);
                List<JPCity> mHotCitys = (List<JPCity>) model.mObject;

                // Buttons are laid out three per row. For 7 cities, rows is 2 + 1 = 3; in the last
                // row num reaches 7 at j = 1, so the loop stops and the buttons left over keep
                // their layout state.
                if (mHotCitys.size() != 0) {
                    // 获取行数
                    int rows = (mHotCitys.size() / 3) + ((mHotCitys.size() % 3) == 0 ? 0 : 1);
                    for (int i = 0; i < rows; i++) {
                        View mView = View.inflate(parent.getContext(), R.layout.item_jipiao_hot_city, null);
                        Button[] cityBtns = {(Button) mView.findViewById(R.id.hotCity0),
                                (Button) mView.findViewById(R.id.hotCity1), (Button) mView.findViewById(R.id.hotCity2),};
                        for (int j = 0; j < cityBtns.length; j++) {
                            int num = i * 3 + j;
                            if (num >= mHotCitys.size()) {
                                break;
                            }
                            cityBtns[j].setText(mHotCitys.get(num).citynameZh);
                            // A button whose text matches the previously chosen city is
                            // highlighted.
                            if (mcity.equals(cityBtns[j].getText().toString())) {
                                cityBtns[j].setSelected(true);
                            } else {
                                cityBtns[j].setSelected(false);
                            }
                            cityBtns[j].setOnClickListener(new MyOnClickListener(num, position));
                            cityBtns[j].setVisibility(View.VISIBLE);
                        }
                        ((LinearLayout) convertView).addView(mView);
                        // View.inflate with a null root leaves mView without layout params.
                        // addView assigns LinearLayout params, so they can only be read and given
                        // a right margin after the view is added.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
                        layoutParams.setMargins(0, 0, ScreenUtils.dpToPxInt(mActivity, 16.0F), 0);
                    }
                } else {
                    // An empty history or hot list hides its row and shrinks it to 1 by 1 pixel,
                    // so the row takes almost no space.
                    convertView.setVisibility(View.GONE);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(1, 1));
                }
            } else {
                // Each single-city row keeps its section letter in nameSort and its name as a
                // String in mObject.
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.me_city_list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.dingwei_txt = (TextView) convertView.findViewById(R.id.dingwei_txt);
                    convertView.setTag(holder);
                } else {
                    // 取出holder
                    holder = (ViewHolder) convertView.getTag();
                }

                String city = (String) list.get(position).mObject;
                holder.name.setText(city);
                holder.dingwei_txt.setVisibility(View.GONE);
                // The row whose name matches the previously chosen city is drawn selected.
                if (mcity.equals(holder.name.getText().toString())) {
                    holder.name.setSelected(true);
                } else {
                    holder.name.setSelected(false);
                }
                // 当前汉语拼音首字母
                String currentStr = list.get(position).nameSort;
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (position - 1) >= 0 ? list.get(position - 1).nameSort : " ";
                // The letter header shows only on the first row of each letter group.
                if (!previewStr.equals(currentStr) && (position != 0)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }

                // The listener is set again on every bind, so the position it captures always
                // matches the row being shown.
                convertView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // 通过eventbus把选中的城市传给上一个界面
                            JpSelectCityEvent mEvent = new JpSelectCityEvent();
                            mEvent.mCity = (String) list.get(position).mObject;
                            mEvent.type = type;
                            mEvent.mCityCode = list.get(position).citycode;
                            // The city type comes from the selected tab: "0" for domestic and "1"
                            // for international, matching the regionType mapping used for search
                            // and hot results.
                            if (guoneiBtn.isSelected()) {
                                mEvent.mCityType = "0";
                            } else {
                                mEvent.mCityType = "1";
                            }
                            if (!yanzhengCity(mEvent)) {
                                // The history entry holds code, name and the city type chosen
                                // here, so MyOnClickListener can set mCityType when it is tapped.
                                JPCity historyCity = new JPCity(mEvent.mCityCode, mEvent.mCity);
                                historyCity.cityType = mEvent.mCityType;
                                addHistory(historyCity);
                                mEventBus.post(mEvent);
                                mActivity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            return convertView;
        }

        /**
         * Holds the views of a single-city row. Inside ListAdapter this name hides the outer
         * ViewHolder, which FindAdapter uses.
         */
        class ViewHolder {
            TextView alpha;
            TextView name;
            TextView dingwei_txt;
        }
    }

    /**
     * Holds the views of a search-result row. ButterKnife fills it from the row view passed to the
     * constructor.
     */
    class ViewHolder {
        @Bind(R.id.flag)
        ImageView flag;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.countrynameZh)
        TextView countrynameZh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets up the side letter bar and its overlay, then attaches the current adapter. The labels
     * after "#" must equal the keys ListAdapter puts into alphaIndexer; the touch listener ignores
     * any label that has no entry.
     */
    private void initListView() {
        alphaIndexer = new HashMap<String, Integer>();
        inflater = LayoutInflater.from(mActivity);

        // 字母列表数据
        String[] indexLetters = {"#", getString(R.string.present), getString(R.string.history),
                getString(R.string.hot), "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // 设置右方触摸监听
        cityLetterListView.setLetters(indexLetters);
        cityLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // 初始化首字母浮层
        overlayThread = new OverlayThread();
        overlay.setVisibility(View.GONE);
        // 初始化显示数据
        cityList.setAdapter(adapter);
    }

    /**
     * Saves both histories as JSON each time the activity stops, including after the finish() that
     * follows a pick. initData on the next opening reads them back.
     */
    @Override
    public void onStop() {
        String jPStartCitySearchHistoryJson = new Gson().toJson(jPStartCitySearchHistory);
        String jPArriveCitySearchHistoryJson = new Gson().toJson(jPArriveCitySearchHistory);
        MMLog.v(jPArriveCitySearchHistoryJson);
        SharedPreferencesUtils.setParam(mContext, STRATCITYHISTORY, jPStartCitySearchHistoryJson);
        SharedPreferencesUtils.setParam(mContext, ARRIVECITYHISTORY, jPArriveCitySearchHistoryJson);
        super.onStop();
    }

    /**
     * Moves the picked city, matched by citycode, to the front of the history for the current
     * direction: type "0" for departure, any other type for arrival. Example: [A, B, C] with B
     * picked becomes [B, A, C]; with D picked it becomes [D, A, B, C], then [D, A, B] once the
     * oldest is dropped. The shown history list is not changed here; the change reaches it through
     * onStop and the next initData.
     */
    public void addHistory(JPCity jpCity) {
        if (type.equals("0")) {
            for (int i = 0; i < jPStartCitySearchHistory.size(); i++) {
                if (jPStartCitySearchHistory.get(i).citycode.equals(jpCity.citycode)) {
                    jPStartCitySearchHistory.remove(i);
                    break;
                }
            }
            jPStartCitySearchHistory.addFirst(jpCity);
            if (jPStartCitySearchHistory.size() > 3) {
                jPStartCitySearchHistory.removeLast();
            }
        } else {
            for (int i = 0; i < jPArriveCitySearchHistory.size(); i++) {
                if (jPArriveCitySearchHistory.get(i).citycode.equals(jpCity.citycode)) {
                    jPArriveCitySearchHistory.remove(i);
                    break;
                }
            }
            jPArriveCitySearchHistory.addFirst(jpCity);
            if (jPArriveCitySearchHistory.size() > 3) {
                jPArriveCitySearchHistory.removeLast();
            }
        }
    }

    /**
     * 判断出发地和目的地是否一致,不能同时选中国内
     */
    private boolean yanzhengCity(JpSelectCityEvent mEvent) {
        // Returns true and shows a warning dialog when a domestic pick ("0") meets a domestic type
        // stored for the other end: endCityType for a departure pick, startCityType for an arrival
        // pick. A missing start type defaults to "0" and a missing end type to "1". Example: a
        // domestic arrival pick while startCityType holds "0" is refused. Any exception ends in
        // false, which lets the pick through.
        try {
            String startCityType = (String) SharedPreferencesUtils.getParam(mContext, "startCityType", "0");
            String endCityType = (String) SharedPreferencesUtils.getParam(mContext, "endCityType", "1");
            MMLog.v("mEvent.mCityType=" + mEvent.mCityType + " startCityType=" + startCityType + " endCityType=" + endCityType + "  mEvent.type" + mEvent.type);
            if ((mEvent.mCityType.equals("0") && endCityType.equals("0") && mEvent.type.equals("0")) ||
                    (mEvent.mCityType.equals("0") && startCityType.equals("0") && mEvent.type.equals("1"))) {
                final WarnDialog mDialog = new WarnDialog(mActivity, getString(R.string.jpcity_select_hint));
                mDialog.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof CurrentCityEvent) {
            String currentCity = ((CurrentCityEvent) mEvent).currentCity;
            Map<String, String> params = new HashMap<String, String>();
            String urlString = MyConstants.getCityInfo;
            // A name ending in " Shi" loses those four characters before the lookup, so "Abc Shi"
            // becomes "Abc".
            if (currentCity.endsWith(" Shi")) {
                currentCity = currentCity.substring(0, currentCity.length() - 4);
            }
            params.put("cityNameZh", currentCity);
            MyJsonObjectRequest req = new MyJsonObjectRequest(urlString, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                CityInfo mData = new Gson().fromJson(
                                        response.toString(), CityInfo.class);
                                if (mData.code == 0) {
                                    CityInfo.DataEntity data = mData.data;
                                    JPCity jpCity = new JPCity();
                                    jpCity.citycode = data.citycode;
                                    // The name shown follows the app's language flag; when the
                                    // flag is off, the English name is used.
                                    if (mApplication.isZh) {
                                        jpCity.citynameZh = data.citynameZh;
                                    } else {
                                        jpCity.citynameZh = data.citynameEn;
                                    }
                                    jpCity.regionType = data.regionType;

                                    // Row 0 of the adapter's list holds the location list, whose
                                    // contents are replaced with the one located city. If the rows
                                    // have not loaded yet, get(0) throws and the catch below marks
                                    // the location as failed.
                                    CityModel model = adapter.list.get(0);
                                    List<JPCity> mLoctionCitys = (List<JPCity>) model.mObject;
                                    mLoctionCitys.clear();
                                    mLoctionCitys.add(jpCity);
                                    locationState = 2;
                                    // A located city with no name counts as failed, so the row
                                    // offers a retry instead of an empty button.
                                    if (TextUtils.isEmpty(jpCity.citynameZh)) {
                                        locationState = 1;
                                    }
                                    adapter.notifyDataSetChanged();

                                } else {
                                    locationState = 1;
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                locationState = 1;
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    locationState = 1;
                    adapter.notifyDataSetChanged();
                }
            });
            mApplication.addToRequestQueue(req);

        } else if (mEvent instanceof GetLocationFailedEvent) { // 定位失败
            locationState = 1;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 开始定位当前城市信息
     */
    public void getCurrentCity() {
        // Switches the row to loading and redraws it before asking the application to locate.
        // onEventMainThread moves the state on when the outcome event arrives. adapter must
        // already be set when this runs.
        locationState = 0;
        adapter.notifyDataSetChanged();
        mApplication.getCurrentCity();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 隐藏首字母浮层
     */
    private class OverlayThread implements Runnable {
        /**
         * This Runnable is posted on handler rather than run as a thread. A single instance is
         * kept so that removeCallbacks can cancel a pending hide.
         */
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 触摸ListView 右边的字母表的监听器
     *
     */
    private class LetterListViewListener implements OnTouchingLetterChangedListener {

        /**
         * Scrolls to the touched section and shows its label. Each new touch cancels the pending
         * hide and schedules a fresh one, so the overlay stays visible while the finger moves.
         */
        @Override
        public void onTouchingLetterChanged(final String s) {
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                cityList.setSelection(position);
                zimuType.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }
    }

    /**
     * Click handler for the location button and the history and hot buttons. postion is the index
     * inside the row's city list and position is the adapter row. The row's list is read from
     * adapter.list at the moment of the tap.
     */
    class MyOnClickListener implements View.OnClickListener {
        int postion;
        int position;

        public MyOnClickListener(int postion, int position) {
            this.postion = postion;
            this.position = position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            try {
                // 通过eventbus把选中的城市传给上一个界面
                JpSelectCityEvent mEvent = new JpSelectCityEvent();
                CityModel model = adapter.list.get(position);
                List<JPCity> mHotCitys = (List<JPCity>) model.mObject;
                MMLog.v(mHotCitys.toString());
                mEvent.type = type;
                mEvent.mCity = mHotCitys.get(postion).citynameZh;
                mEvent.mCityCode = mHotCitys.get(postion).citycode;
                // The city type comes from regionType when it is present, with "1" mapping to "0"
                // as elsewhere. Otherwise the handler uses the stored cityType, which single-city
                // rows set on their history entries.
                if (!TextUtils.isEmpty(mHotCitys.get(postion).regionType)) {
                    if (mHotCitys.get(postion).regionType.equals("1")) {
                        mEvent.mCityType = "0";
                    } else {
                        mEvent.mCityType = "1";
                    }
                } else if (!TextUtils.isEmpty(mHotCitys.get(postion).cityType)) {
                    mEvent.mCityType = mHotCitys.get(postion).cityType;
                }


                if (!yanzhengCity(mEvent)) {

                    addHistory(mHotCitys.get(postion));
                    mEventBus.post(mEvent);
                    mActivity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastFactory.showNetToast(mActivity);
            }
        }
    }

    /**
     * Adapter for keyword search results. Its owner sets mList directly, and it reuses rows
     * through the outer ViewHolder.
     */
    private class FindAdapter extends BaseAdapter {
        public List<JPCity> mList = new ArrayList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public FindAdapter(Activity mActivity) {
            super();
            this.mActivity = mActivity;
            this.mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JPCity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.select_ch_city_sraech_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            JPCity jpCity = getItem(position);
            // flag must be non-null, because equals is called on it. It selects the city or
            // airport icon.
            if (jpCity.flag.equals("city")) {
                holder.flag.setImageResource(R.drawable.city_icon);
            } else if (jpCity.flag.equals("airport")) {
                holder.flag.setImageResource(R.drawable.airport_icon);
            }
            // Rows show dispNameAll, the same text the result click handler parses to get airport
            // names.
            holder.text.setText(jpCity.dispNameAll);
            holder.countrynameZh.setText(jpCity.countrynameZh);
            return convertView;
        }
    }

}
