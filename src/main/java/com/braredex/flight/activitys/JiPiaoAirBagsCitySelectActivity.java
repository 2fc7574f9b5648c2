/*
 * Shows a city picker with an indexed list, a letter side bar and a keyword search. The picked
 * city goes out as a JpAirBagsSelectCityEvent on the event bus, and then the screen closes.
 * initData reads the wanted type and the currently chosen city from the intent. initView binds the
 * views and loads one of two city lists, either from a static cache or by requesting it with
 * regionType "1" or "2". requestCity turns the response into one hot-city row followed by city
 * rows grouped under A to Z, and ListAdapter indexes where each group starts so the side bar can
 * jump there. Every pick passes through yanzhengCity, which blocks a pick whose city type differs
 * from the wanted type.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.WarnDialog;
import com.braredex.flight.events.JpAirBagsSelectCityEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择国内、国外城市
 */
public class JiPiaoAirBagsCitySelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each view field below is filled by ButterKnife.bind in initView, so none of them may be used
     * before that call.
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
    @Bind(R.id.zimuType)
    TextView zimuType;
    @Bind(R.id.ch_city_list)
    ListView chCityList;
    @Bind(R.id.ch_city_list_non)
    RelativeLayout chCityListNon;

    /**
     * These caches are static, so a list loaded once is reused by later instances of this
     * activity. load1 and load2 request data only while a cache is empty, and requestCity clears
     * and refills the passed list in place rather than assigning a new one.
     */
    private static List<CityModel> mGuoNeiCitys = new ArrayList<>();
    private static List<CityModel> mGuoWaiCitys = new ArrayList<>();
    // 汉语拼音索引
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Holds the group label at each row where a new group starts and null at every other row. The
     * side bar listener reads it at the position that alphaIndexer returns.
     */
    private String[] sections;
    /**
     * Adapter of the indexed list. Building a new ListAdapter also rebuilds alphaIndexer and
     * sections, because its constructor writes them.
     */
    private ListAdapter adapter;
    /**
     * A single shared Runnable that hides the letter overlay, so a pending hide can be removed and
     * posted again.
     */
    private OverlayThread overlayThread;

    /**
     * Results of the latest keyword search. FindAdapter shows this same list object, so a click
     * position in the search list indexes straight into it.
     */
    private ArrayList<JPCity> rearshCitys;
    /**
     * The wanted city type, compared in yanzhengCity with the type of each pick. initData replaces
     * this default with the intent's "object" extra.
     */
    private String type = "0";// 0:国内，1:国际
    /**
     * Name of the city already chosen. Rows and hot-city buttons whose text equals it are drawn
     * selected.
     */
    private String mcity;//当前已选城市

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_city_select);
    }

    @Override
    public void initData() {
        // Both extras are read as strings. type decides which list initView loads and which picks
        // yanzhengCity accepts.
        type = getIntent().getStringExtra("object");
        mcity = getIntent().getStringExtra("object1");
        // Starts with an empty adapter so the list has one before any data arrives. Because of the
        // constructor's side effect, this also leaves the letter index empty.
        adapter = new ListAdapter(new ArrayList<CityModel>());
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {
        // Binding must come first, because the listeners below and initListView all use the bound
        // view fields.
        ButterKnife.bind(this);
        cancel.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        guoneiBtn.setOnClickListener(this);
        guowaiBtn.setOnClickListener(this);
        initListView();

        // Type "0" loads the list requested with regionType "1"; any other value loads the
        // regionType "2" list.
        if (type.equals("0")) {
            load1();
        } else {
            load2();
        }

        chCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JpAirBagsSelectCityEvent mEvent = new JpAirBagsSelectCityEvent();
                // A "city" entry uses its Chinese display name as it is. Any other flag, such as
                // "airport", cuts the name out of the combined display text below.
                if (rearshCitys.get(position).flag.equals("city")) {
                    mEvent.mCity = rearshCitys.get(position).dispNameZn;
                } else {
                    String dispNameAll = rearshCitys.get(position).dispNameAll;
                    // Takes the text after the first full-width comma and before the last space;
                    // e.g. "X，Y Z" gives "Y"; with no space after that start, the text runs to the
                    // end. The cut name is also written back into the list item.
                    int nameStart = dispNameAll.indexOf("，") + 1;
                    // When there is no full-width comma, indexOf gives -1, so nameStart is 0 and
                    // the cut starts at the beginning of the text.
                    int nameEnd = dispNameAll.lastIndexOf(" ");
                    mEvent.mCity = dispNameAll.substring(nameStart, nameEnd >= nameStart ? nameEnd : dispNameAll.length());
                    rearshCitys.get(position).citynameZh = mEvent.mCity;
                }
                mEvent.mCityCode = rearshCitys.get(position).citycode;
                // regionType "1" maps to city type "0" and every other value maps to "1", the same
                // two values that type uses.
                if (rearshCitys.get(position).regionType.equals("1")) {
                    mEvent.mCityType = "0";
                } else {
                    mEvent.mCityType = "1";
                }
                // yanzhengCity returns true after it has shown a warning. The event is therefore
                // posted, and the screen closed, only for an accepted pick.
                if (!yanzhengCity(mEvent)) {
                    mEventBus.post(mEvent);
                    mActivity.finish();
                }
            }
        });

        // Each change to non-empty text queues a new request, with the whole current text as
        // searchKey.
        sousuo.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    cancel.setVisibility(View.VISIBLE);
                    chCityList.setVisibility(View.VISIBLE);

                    String url = MyConstants.kAirTicketSearchCityByKeyWordUrl;
                    Map<String, String> params = new HashMap<>();
                    params.put("searchKey", keyword);
                    mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        JPSearchCityResult mResult = new Gson().fromJson(response.toString(), JPSearchCityResult.class);
                                        // A code other than 0 leaves rearshCitys and the current
                                        // search adapter as they were and only shows a toast.
                                        if (mResult.code == 0) {
                                            // A fresh list replaces rearshCitys, so the click
                                            // handler and the new adapter below read the same
                                            // entries.
                                            rearshCitys = new ArrayList<>();
                                            for (JPSearchCityResult.DataEntity.CityListEntity entity : mResult.getData().getCityList()) {
                                                JPCity jpCity = new JPCity();
                                                // citynameZh and dispNameZn both take the Chinese
                                                // display name. For a non-city entry, the click
                                                // handler later overwrites citynameZh with the name
                                                // cut from dispNameAll.
                                                jpCity.citynameZh = entity.getDispNameZn();
                                                jpCity.citynameEn = entity.getDispNameEn();
                                                jpCity.citycode = entity.getCitycode();
                                                jpCity.regionType = entity.getRegionType();
                                                // flag decides two things: the row icon in
                                                // FindAdapter and how the click handler derives the
                                                // city name.
                                                jpCity.flag = entity.getFlag();
                                                jpCity.dispNameAll = entity.getDispNameAll();
                                                jpCity.countrynameZh = entity.getCountrynameZh();
                                                jpCity.dispNameZn = entity.getDispNameZn();
                                                rearshCitys.add(jpCity);
                                            }
                                            // An empty result still installs an empty adapter
                                            // below, so old matches are cleared while the
                                            // no-result view is shown.
                                            if (rearshCitys == null || rearshCitys.size() == 0) {
                                                ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                                                chCityListNon.setVisibility(View.VISIBLE);
                                            } else {
                                                chCityListNon.setVisibility(View.GONE);
                                            }

                                            // A new FindAdapter is built for each successful
                                            // response instead of updating the existing one.
                                            FindAdapter arrayAdapter = new FindAdapter(mActivity);
                                            arrayAdapter.mList = rearshCitys;
                                            chCityList.setAdapter(arrayAdapter);
                                        } else {
                                            ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                                        }
                                    } catch (Exception e) {
                                        // Any parse failure ends up here with only a toast,
                                        // including a response with no data or no cityList. The
                                        // list keeps what it showed before.
                                        ToastFactory.showToast(mContext, R.string.json_error);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ToastFactory.showToast(mContext, R.string.network_error);
                                }
                            }));
                } else {
                    // Empty text hides the result list, the cancel control and the no-result view
                    // together.
                    chCityList.setVisibility(View.GONE);
                    cancel.setVisibility(View.INVISIBLE);
                    chCityListNon.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // cancel only empties the field. The text watcher then sees empty text and hides the
        // search views.
        if (cancel == v) {
            sousuo.setText("");
        } else if (sousuo == v) {

        } else if (guoneiBtn == v) {
            load1();
        } else if (guowaiBtn == v) {
            load2();
        }
    }

    /**
     * Marks the first tab selected and hides the second tab's button. The selected state later
     * decides the city type of a plain list click. A loading state is shown first. With a
     * connection and a filled cache, the cached list appears at once; otherwise requestCity fills
     * mGuoNeiCitys. Without a connection the error state is shown even when the cache holds data.
     */
    private void load1() {
        guoneiBtn.setSelected(true);
        guowaiBtn.setSelected(false);
        guowaiBtn.setVisibility(View.GONE);

        showLoading(0);
        if (NetUtil.isNetworkConnected(mContext)) {
            // A non-empty cache skips the request, but a new ListAdapter is still built so the
            // letter index matches this list.
            if (mGuoNeiCitys != null && mGuoNeiCitys.size() > 0) {
                adapter = new ListAdapter(mGuoNeiCitys);
                cityList.setAdapter(adapter);
                showData(1);
            } else {
                requestCity(0, "1", mGuoNeiCitys);
            }
        } else {
            showNetError(0);
        }
    }

    /**
     * Works the same way as load1 for the second tab, using regionType "2" and the mGuoWaiCitys
     * cache.
     */
    private void load2() {
        guoneiBtn.setSelected(false);
        guowaiBtn.setSelected(true);
        guoneiBtn.setVisibility(View.GONE);

        showLoading(0);
        if (NetUtil.isNetworkConnected(mContext)) {
            if (mGuoWaiCitys != null && mGuoWaiCitys.size() > 0) {
                adapter = new ListAdapter(mGuoWaiCitys);
                cityList.setAdapter(adapter);
                showData(1);
            } else {
                requestCity(0, "2", mGuoWaiCitys);
            }
        } else {
            showNetError(0);
        }
    }

    /**
     * 请求国内、国际城市
     *
     * @param regionType 1:国内 2 国际
     */
    private void requestCity(final int mState, final String regionType, final List<CityModel> mCityNames) {
        String url = MyConstants.kAirTicketLocalCityListUrl;
        Map<String, String> params = new HashMap<>();
        params.put("regionType", regionType);
        // mState is used only on failure, where it goes to showNetError. On success the list is
        // shown with showData(1).
        mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            JPCityResult mResult = new Gson().fromJson(response.toString(), JPCityResult.class);
                            // Only code 0 changes the list. Any other code skips showData and
                            // shows no toast.
                            if (mResult.code == 0) {
                                // Clearing in place refills the static cache that was passed in.
                                // If an exception occurs partway, the list keeps the rows added so
                                // far, and load1 or load2 will treat a non-empty list as a filled
                                // cache.
                                mCityNames.clear();

                                // hot的数据
                                ArrayList<JPCity> mHotCitys = new ArrayList<JPCity>();
                                // The hot cities become one row built from the whole hot list and
                                // the hot_city label, and this row is added before any letter
                                // rows. getView treats position 0 as that row and reads the list
                                // back from its mObject.
                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.hotcityList) {
                                    // Only the code, the Chinese name and regionType are copied.
                                    // MyOnClickListener uses regionType to set the city type.
                                    JPCity jpCity = new JPCity();
                                    jpCity.citycode = hotcityListEntity.citycode;
                                    jpCity.citynameZh = hotcityListEntity.citynameZh;
                                    jpCity.regionType = hotcityListEntity.regionType;
                                    mHotCitys.add(jpCity);
                                }
                                MMLog.v(mHotCitys.toString());
                                CityModel rmodel = new CityModel(mHotCitys, getString(R.string.hot_city));
                                mCityNames.add(rmodel);

                                // A的数据
                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.A) {
                                    // Each letter adds one plain row per city, tagged with that
                                    // letter, in fixed order from A to Z. Rows of the same letter
                                    // are therefore contiguous, and ListAdapter relies on that to
                                    // find where each group starts.
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "A");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }
                                // B的数据
                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.B) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "B");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.C) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "C");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.D) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "D");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.E) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "E");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.F) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "F");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.G) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "G");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.H) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "H");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.I) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "I");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.J) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "J");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.K) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "K");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.L) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "L");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.M) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "M");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.N) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "N");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.O) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "O");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.P) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "P");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Q) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "Q");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.R) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "R");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.S) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "S");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.T) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "T");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.U) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "U");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.V) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "V");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.W) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "W");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.X) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "X");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Y) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "Y");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Z) {
                                    CityModel model = new CityModel(hotcityListEntity.citynameZh, "Z");
                                    model.citycode = hotcityListEntity.citycode;
                                    mCityNames.add(model);
                                }

                                // The new adapter rebuilds the letter index from the refilled list
                                // before it is attached.
                                adapter = new ListAdapter(mCityNames);
                                cityList.setAdapter(adapter);
                                showData(1);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, R.string.json_error);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, R.string.network_error);
                        // A failed request also switches to the error state, using the mState
                        // passed in.
                        showNetError(mState);
                    }
                }));
    }

    /**
     * The side bar shows "#" and the hot label along with A to Z. A touch reacts only when its
     * label is a key in alphaIndexer, so labels with no matching group do nothing.
     */
    private void initListView() {
        alphaIndexer = new HashMap<>();
        String[] letters = new String[]{"#", getString(R.string.hot), "A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        cityLetterListView.setLetters(letters);
        cityLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        overlayThread = new OverlayThread();
        overlay.setVisibility(View.GONE);
        // Attaches the adapter created in initData. load1, load2 or requestCity replace it once
        // data is ready.
        cityList.setAdapter(adapter);
    }

    private class LetterListViewListener implements
            OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Only labels that start a group are handled. Example: if group B starts at row 7,
            // touching B selects row 7, shows "B" in the overlay, and hides the overlay 1.5
            // seconds after the last touch.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                cityList.setSelection(position);
                zimuType.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 1500 ms delay on every touch, so
                // the overlay does not vanish during a drag.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);
            }
        }
    }

    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            // This Runnable is posted to handler, not started as a thread, and only hides the
            // overlay.
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for one hot-city button. position is the adapter row that holds the hot list,
     * and postion is the button's index within that list.
     */
    class MyOnClickListener implements View.OnClickListener {

        int postion;
        int position;

        public MyOnClickListener(int postion, int position) {
            this.postion = postion;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                // 热门城市的位置
                JpAirBagsSelectCityEvent mEvent = new JpAirBagsSelectCityEvent();
                // Reads the row from the current adapter at click time, so the same hot list must
                // still be at that position.
                CityModel model = adapter.list.get(position);
                List<JPCity> mHotCitys = (List<JPCity>) model.mObject;
                MMLog.v(mHotCitys.toString());
                mEvent.mCity = mHotCitys.get(postion).citynameZh;
                mEvent.mCityCode = mHotCitys.get(postion).citycode;
                // A non-empty regionType is mapped the same way as in the search list. Otherwise a
                // non-empty cityType is copied as it is, and with neither, mCityType is not set
                // here.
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
     * Adapter for the indexed list: row 0 is the hot-city row and every later row is one city. The
     * constructor also rewrites the activity's alphaIndexer and sections for the given list.
     */
    private class ListAdapter extends BaseAdapter {
        public List<CityModel> list;

        public ListAdapter(List<CityModel> list) {
            this.list = list;

            // The index maps each group label to the first row of that group. Example: rows [hot,
            // A, A, B] give {hot label: 0, A: 1, B: 3} and sections [hot label, A, null, B]. Row 0
            // always starts a group, because previewStr is " " when there is no earlier row.
            alphaIndexer = new HashMap<>();
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).nameSort;
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? list.get(i - 1).nameSort : " ";

                if (!previewStr.equals(currentStr)) {
                    String name = list.get(i).nameSort;
                    // Renaming makes the key equal the hot string that initListView puts in the
                    // side bar, so touching that entry finds row 0.
                    if (name.equals(getString(R.string.hot_city))) {
                        name = getString(R.string.hot);
                    }
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        /**
         * Only swaps the rows and refreshes. The letter index is built only in the constructor.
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
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types keep the hot row's view from being handed back as convertView for a plain
         * city row, and the reverse.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;// 第一行为热门城市
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The hot row is inflated fresh on every call, so button lines from an earlier call
            // are never added to it a second time.
            if (getItemViewType(position) == 0) {
                convertView = View.inflate(parent.getContext(), R.layout.jipiao_city_list_item_hot, null);

                TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
                String currentStr = list.get(position).nameSort;
                String previewStr = (position - 1) >= 0 ? list.get(position - 1).nameSort : " ";
                if (!previewStr.equals(currentStr)) {
                    alpha.setVisibility(View.VISIBLE);
                    alpha.setText(currentStr);
                } else {
                    alpha.setVisibility(View.GONE);
                }


                CityModel model = list.get(position);
                List<JPCity> mHotCitys = (List<JPCity>) model.mObject;

                if (mHotCitys.size() != 0) {
                    // Three buttons fit on one line, so the line count is size / 3, plus one when
                    // there is a remainder. Example: 7 hot cities give 2 + 1 = 3 lines, and on the
                    // last line only hotCity0 is filled before num reaches 7 and the loop breaks.
                    for (int i = 0; i < mHotCitys.size() / 3 + (mHotCitys.size() % 3 == 0 ? 0 : 1); i++) {
                        View child = View.inflate(parent.getContext(), R.layout.item_jipiao_hot_city, null);

                        Button[] buttons = new Button[]{(Button) child.findViewById(R.id.hotCity0),
                                (Button) child.findViewById(R.id.hotCity1), (Button) child.findViewById(R.id.hotCity2)};

                        for (int j = 0; j < buttons.length; j++) {// 第i行第j列
                            int num = i * 3 + j;
                            if (num >= mHotCitys.size()) {
                                break;
                            }
                            buttons[j].setText(mHotCitys.get(num).citynameZh);
                            // 设置选中效果
                            if (mcity.equals(buttons[j].getText().toString())) {
                                buttons[j].setSelected(true);
                            } else {
                                buttons[j].setSelected(false);
                            }
                            // Each button gets its index in the hot list and its adapter row,
                            // which MyOnClickListener uses to look up the city when clicked.
                            buttons[j].setOnClickListener(new MyOnClickListener(num, position));
                            buttons[j].setVisibility(View.VISIBLE);
                        }
                        ((LinearLayout) convertView).addView(child);

                        // The child is inflated without a parent, so it has layout params only
                        // after addView. The 16 dp right margin is therefore set after adding it.
                        android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                        lp.setMargins(0, 0, ScreenUtils.dpToPxInt(mActivity, 16), 0);
                    }
                } else {// 没有热门城市时隐藏该行
                    // An empty hot list hides the row and shrinks it to 1 by 1 pixel, so the
                    // visible list starts with the first letter group.
                    convertView.setVisibility(View.GONE);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(1, 1));
                }

            } else {
                // Plain rows reuse convertView, with the holder stored in its tag.
                ViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.me_city_list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.dingwei_txt = (TextView) convertView.findViewById(R.id.dingwei_txt);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                MMLog.v(position + "");
                // 根据position获取数据
                holder.name.setText((String) list.get(position).mObject);
                holder.dingwei_txt.setVisibility(View.GONE);

                // 设置选中效果
                if (mcity.equals(holder.name.getText().toString())) {
                    holder.name.setSelected(true);
                } else {
                    holder.name.setSelected(false);
                }

                // 显示字母区域----用于显示字母
                String currentStr = list.get(position).nameSort;
                String previewStr = (position - 1) >= 0 ? list.get(position - 1).nameSort : " ";
                // A label appears only above the first row of each letter group. Example: rows A,
                // A, B show a label on the first A and on the B.
                if (!previewStr.equals(currentStr) && position != 0) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }

                // A new listener is created on each bind and captures this position. The city type
                // is "0" while the first tab button is selected and "1" otherwise.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JpAirBagsSelectCityEvent mEvent = new JpAirBagsSelectCityEvent();
                            mEvent.mCity = (String) list.get(position).mObject;
                            mEvent.mCityCode = list.get(position).citycode;
                            if (guoneiBtn.isSelected()) {
                                mEvent.mCityType = "0";
                            } else {
                                mEvent.mCityType = "1";
                            }
                            if (!yanzhengCity(mEvent)) {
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
         * Holder for plain city rows. It is separate from the activity-level ViewHolder used by
         * the search results.
         */
        class ViewHolder {
            TextView alpha;
            TextView name;
            TextView dingwei_txt;
        }
    }

    /**
     * Holder for search-result rows. The constructor binds its fields from the row view.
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
     * Adapter for keyword search results. The search callback assigns mList directly before
     * attaching the adapter.
     */
    private class FindAdapter extends BaseAdapter {
        public List<JPCity> mList = new ArrayList<JPCity>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public FindAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.select_ch_city_sraech_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            JPCity jpCity = getItem(position);

            // Only "city" and "airport" set an icon. A row with another flag keeps whatever icon
            // its view already had.
            if (jpCity.flag.equals("city")) {
                holder.flag.setImageResource(R.drawable.city_icon);
            } else if (jpCity.flag.equals("airport")) {
                holder.flag.setImageResource(R.drawable.airport_icon);
            }

            // The row shows the full display text, while a click on a non-city row cuts a shorter
            // name from that same text.
            holder.text.setText(jpCity.dispNameAll);
            holder.countrynameZh.setText(jpCity.countrynameZh);

            return convertView;
        }
    }

    /**
     * Returns true after showing a warning dialog when the pick's city type differs from type. The
     * dialog uses one message when type is "0" and another for any other type. It returns false
     * when the types match, and also when the check throws, for example on a null mCityType, so in
     * that case the caller still posts the event.
     */
    private boolean yanzhengCity(JpAirBagsSelectCityEvent mEvent) {
        try {
            if (!mEvent.mCityType.equals(type)) {
                if (type.equals("0")) {
                    WarnDialog mDialog = new WarnDialog(mActivity, getString(R.string.please_select_chinese_city));
                    mDialog.show();
                } else {
                    WarnDialog mDialog = new WarnDialog(mActivity, getString(R.string.please_select_international_city));
                    mDialog.show();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
