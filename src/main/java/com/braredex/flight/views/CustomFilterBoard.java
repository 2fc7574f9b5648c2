/*
 * Full-screen popup for narrowing a flight result list by departure and arrival hour ranges, a
 * flight-time range, a nonstop switch and a set of carriers. All choices are kept in a
 * ShaiXuanBean shared with the calling activity. The constructor picks a layout from
 * tiaoJian.jpType. initView then binds the views, restores the bean's saved selections into the
 * range bars and the switch, and requests the carrier list; the response fills data3 and data3_id
 * for the inner ListAdapter. In onClick, header taps fold sections open or shut. Confirm writes
 * the pin indices back into the bean's maps, recomputes isFilter, posts a ShaiXuanEvent on the
 * activity's event bus and dismisses; reset empties the bean and returns every bar to its full
 * range.
 */
package com.braredex.flight.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.appyvet.rangebar.RangeBar;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.activitys.JiPiaoListResultActivity;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.ShaiXuanEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JPCarrierListResult;
import com.braredex.flight.model.bean.ShaiXuanBean;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 机票 - 列表结果 筛选条件面板
 */
public class CustomFilterBoard extends PopupWindow implements View.OnClickListener {

    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.r1)
    RelativeLayout r1;
    @Bind(R.id.nonstop_switch)
    SwitchCompat nonstopSwitch;
    @Bind(R.id.is_go_start_icon)
    ImageView isGoStartIcon;
    @Bind(R.id.go_start_text)
    TextView goStartText;
    @Bind(R.id.rangebar_go_start)
    RangeBar rangebarGoStart;
    @Bind(R.id.go_start_layout)
    RelativeLayout goStartLayout;
    @Bind(R.id.is_go_arrive_icon)
    ImageView isGoArriveIcon;
    @Bind(R.id.go_arrive_text)
    TextView goArriveText;
    @Bind(R.id.rangebar_go_arrive)
    RangeBar rangebarGoArrive;
    @Bind(R.id.go_arrive_layout)
    RelativeLayout goArriveLayout;
    @Bind(R.id.return_start_text)
    TextView returnStartText;
    @Bind(R.id.is_return_start_icon)
    ImageView isReturnStartIcon;
    @Bind(R.id.rangebar_return_start)
    RangeBar rangebarReturnStart;
    @Bind(R.id.return_start_layout)
    RelativeLayout returnStartLayout;
    @Bind(R.id.return_arrive_text)
    TextView returnArriveText;
    @Bind(R.id.is_return_arrive_icon)
    ImageView isReturnArriveIcon;
    @Bind(R.id.rangebar_return_arrive)
    RangeBar rangebarReturnArrive;
    @Bind(R.id.return_arrive_layout)
    RelativeLayout returnArriveLayout;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.is_fly_time_icon)
    ImageView isFlyTimeIcon;
    @Bind(R.id.rangebar_fly_time)
    RangeBar rangebarFlyTime;
    @Bind(R.id.fly_time_layout)
    RelativeLayout flyTimeLayout;
    @Bind(R.id.carrierZhs_text)
    TextView carrierZhsText;
    @Bind(R.id.is_carrierZhs_icon)
    ImageView isCarrierZhsIcon;
    @Bind(R.id.carrierZhs)
    MyListView carrierZhs;
    @Bind(R.id.carrierZhs_layout)
    RelativeLayout carrierZhsLayout;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.button)
    RelativeLayout button;
    @Bind(R.id.loading_anim)
    ImageView loadingAnim;
    /**
     * Carrier entries from the last response with code 0; data3 and data3_id are built from it.
     */
    private List<JPCarrierListResult.DataEntity> data;

    private JiPiaoListResultActivity mActivity;
    /**
     * Last tick of the flight-time bar. The pin pair (0, maxFlyTime) counts as no flight-time
     * filter, just as (0, 24) does for the hour bars.
     */
    private int maxFlyTime;
    private TiaoJian tiaoJian;
    /**
     * Filter state owned by the caller and changed in place by the listeners, the adapter, reset
     * and confirm; the confirm event carries this same object.
     */
    private ShaiXuanBean mShaiXuanBean;
    public ListAdapter listAdapter;
    /**
     * Chosen in the constructor before initView, which inflates it.
     */
    private int layoutId;

    /**
     * jpType "1" selects pop_jp_shuang_filter and any other value selects pop_jp_dan_filter; a
     * null jpType makes equals throw. The fields are assigned before initView because its
     * listeners and restore steps read maxFlyTime, tiaoJian and mShaiXuanBean.
     */
    public CustomFilterBoard(final JiPiaoListResultActivity activity, String style, TiaoJian tiaoJian, ShaiXuanBean bean, int maxFlyTime) {
        super(activity);
        this.mActivity = activity;
        layoutId = tiaoJian.jpType.equals("1") ? R.layout.pop_jp_shuang_filter : R.layout.pop_jp_dan_filter;
        this.maxFlyTime = maxFlyTime;
        this.tiaoJian = tiaoJian;
        this.mShaiXuanBean = bean;
        initView(activity);
    }

    /**
     * 航空公司名称及代码列表
     */
    public ArrayList<String> data3 = new ArrayList();
    /**
     * Kept parallel to data3: index 0 holds the no-limit string in both lists, and index i > 0
     * holds the code of the carrier whose name is data3[i]. Like the formatter fields further
     * down, these initializers run before the constructor body, so they already exist when
     * initView uses them.
     */
    public ArrayList<String> data3_id = new ArrayList();

    private void initView(Context context) {
        View mainView = LayoutInflater.from(context).inflate(layoutId, null);
        ButterKnife.bind(this, mainView);
        mainView.setOnClickListener(this);
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);

        RangeBar.OnRangeBarChangeListener onRangeBarChangeListener = new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                              String leftPinValue, String rightPinValue) {

                // Indices 0 to 24 are the untouched hour range. Any other pin pair marks this bar
                // as filtering and shows its icon; pulling both pins back hides the icon. isFilter
                // follows only the bar that moved last, and confirm recomputes it from all
                // controls.
                if (leftPinIndex != 0 || rightPinIndex != 24) {
                    mShaiXuanBean.isFilter = true;
                    if (rangeBar == rangebarGoArrive) {
                        isGoArriveIcon.setVisibility(View.VISIBLE);
                    } else if (rangeBar == rangebarGoStart) {
                        isGoStartIcon.setVisibility(View.VISIBLE);
                    } else if (rangeBar == rangebarReturnArrive) {
                        isReturnArriveIcon.setVisibility(View.VISIBLE);
                    } else if (rangeBar == rangebarReturnStart) {
                        isReturnStartIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    mShaiXuanBean.isFilter = false;
                    if (rangeBar == rangebarGoArrive) {
                        isGoArriveIcon.setVisibility(View.GONE);
                    } else if (rangeBar == rangebarGoStart) {
                        isGoStartIcon.setVisibility(View.GONE);
                    } else if (rangeBar == rangebarReturnArrive) {
                        isReturnArriveIcon.setVisibility(View.GONE);
                    } else if (rangeBar == rangebarReturnStart) {
                        isReturnStartIcon.setVisibility(View.GONE);
                    }
                }

            }
        };

        RangeBar.OnRangeBarChangeListener onRangeBarChangeListener1 = new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                              String leftPinValue, String rightPinValue) {
                // The same test for the flight-time bar against (0, maxFlyTime). For example, with
                // maxFlyTime 20, pins (0, 18) show the icon; returning to (0, 20) hides it but
                // leaves isFilter unchanged.
                if (leftPinIndex != 0 || rightPinIndex != maxFlyTime) {
                    mShaiXuanBean.isFilter = true;
                    isFlyTimeIcon.setVisibility(View.VISIBLE);
                } else {
                    isFlyTimeIcon.setVisibility(View.GONE);
                }
            }
        };

        /**
         * 格式化{@link #pinTextFormatterRange}
         */
        rangebarGoArrive.setPinTextFormatter(pinTextFormatterRange);
        rangebarGoStart.setPinTextFormatter(pinTextFormatterRange);
        rangebarReturnArrive.setPinTextFormatter(pinTextFormatterRange);
        rangebarReturnStart.setPinTextFormatter(pinTextFormatterRange);

        /**
         * 格式化{@link #pinTextFormatterHour}
         */
        rangebarFlyTime.setPinTextFormatter(pinTextFormatterHour);
        // Sets the bar's last tick to maxFlyTime, so its full range matches the (0, maxFlyTime)
        // default used by reset and confirm.
        rangebarFlyTime.setTickEnd(maxFlyTime);

        /**
         * rangeBar改变监听
         */
        rangebarGoArrive.setOnRangeBarChangeListener(onRangeBarChangeListener);
        rangebarGoStart.setOnRangeBarChangeListener(onRangeBarChangeListener);
        rangebarReturnArrive.setOnRangeBarChangeListener(onRangeBarChangeListener);
        rangebarReturnStart.setOnRangeBarChangeListener(onRangeBarChangeListener);
        rangebarFlyTime.setOnRangeBarChangeListener(onRangeBarChangeListener1);

        /**
         * 还原之前保存的筛选条件
         */
        if (!mShaiXuanBean.mHashMap4.isEmpty()) {
            // mHashMap4 holds pin indices as strings, as written by confirm: keys 0 and 1 for the
            // go-start bar, keys 2 and 3 for the go-arrive bar. Integer.valueOf throws if a key is
            // missing, so once the map is non-empty it must hold all four keys.
            rangebarGoArrive.setRangePinsByIndices(Integer.valueOf(mShaiXuanBean.mHashMap4.get(2)), Integer.valueOf(mShaiXuanBean.mHashMap4.get(3)));
            rangebarGoStart.setRangePinsByIndices(Integer.valueOf(mShaiXuanBean.mHashMap4.get(0)), Integer.valueOf(mShaiXuanBean.mHashMap4.get(1)));
        }

        if (tiaoJian.jpType.equals("1")) {
            if (!mShaiXuanBean.mHashMap5.isEmpty()) {
                // mHashMap5 uses the same key layout for the return bars. It is restored only when
                // jpType is "1", matching confirm, which writes it only then.
                rangebarReturnArrive.setRangePinsByIndices(Integer.valueOf(mShaiXuanBean.mHashMap5.get(2)), Integer.valueOf(mShaiXuanBean.mHashMap5.get(3)));
                rangebarReturnStart.setRangePinsByIndices(Integer.valueOf(mShaiXuanBean.mHashMap5.get(0)), Integer.valueOf(mShaiXuanBean.mHashMap5.get(1)));
            }
        }

        if (!mShaiXuanBean.mHashMap2.isEmpty()) {
            int right = Integer.valueOf(mShaiXuanBean.mHashMap2.get(1));
            int left = Integer.valueOf(mShaiXuanBean.mHashMap2.get(0));
            // Saved flight-time indices are clamped to the current maxFlyTime. With maxFlyTime 20,
            // a saved (5, 30) becomes (5, 20), and a saved left index of 25 drops to 0.
            rangebarFlyTime.setRangePinsByIndices(left > maxFlyTime ? 0 : left, right > maxFlyTime ? maxFlyTime : right);
        }

        nonstopSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mHashMap1 holds {0: "0"} while nonstop is on and is empty otherwise; turning the
                // switch off leaves isFilter alone.
                if (isChecked) {
                    mShaiXuanBean.mHashMap1.clear();
                    mShaiXuanBean.mHashMap1.put(0, "0");
                    mShaiXuanBean.isFilter = true;
                } else {
                    mShaiXuanBean.mHashMap1.clear();
                }
            }
        });

        // The listener is attached first, so if this call changes the switch state, the listener
        // also runs, rewriting mHashMap1 and setting isFilter.
        if (!mShaiXuanBean.mHashMap1.isEmpty()) {
            nonstopSwitch.setChecked(mShaiXuanBean.mHashMap1.get(0).equals("0"));
        }

        cancel.setOnClickListener(this);
        reset.setOnClickListener(this);
        goStartLayout.setOnClickListener(this);
        goArriveLayout.setOnClickListener(this);
        returnStartLayout.setOnClickListener(this);
        returnArriveLayout.setOnClickListener(this);
        flyTimeLayout.setOnClickListener(this);
        carrierZhsLayout.setOnClickListener(this);
        confirm.setOnClickListener(this);

        //获取航空公司列表
        Map<String, String> map = new HashMap();
        String url = MyConstants.kAirTicketAirCompanyListUrl;
        map.put("fromCity", tiaoJian.startCityCode);
        map.put("toCity", tiaoJian.endCityCode);
        if (!TextUtils.isEmpty(tiaoJian.goTime)) {
            String fromDate = tiaoJian.goTime.replace("-", "");
            map.put("fromDate", fromDate);
        }
        if (!TextUtils.isEmpty(tiaoJian.comeTime) && tiaoJian.jpType.equals("1")) {
            String retDate = tiaoJian.comeTime.replace("-", "");
            map.put("retDate", retDate);
        }
        listAdapter = new ListAdapter(mActivity);
        carrierZhs.setAdapter(listAdapter);
        // The carrier header stays disabled, so its section cannot be toggled, until a response
        // with code 0 arrives. The spinner runs until either listener stops it.
        carrierZhsLayout.setEnabled(false);
        // 显示加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.location_city_circle);
        loadingAnim.startAnimation(operatingAnim);
        loadingAnim.setVisibility(View.VISIBLE);
        // cancelRequestQueue is called with this class's name here, before this popup's request is
        // added, and again on confirm.
        ZZApplication.getInstance().cancelRequestQueue(getClass().getName());
        ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url, map, new Response
                .Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingAnim.clearAnimation();
                loadingAnim.setVisibility(View.GONE);
                MMLog.v(response.toString());
                // Any exception thrown while parsing or filling the lists is caught and dropped;
                // the spinner has already been hidden by then.
                try {
                    JPCarrierListResult mJPCarrierListResult = JPCarrierListResult.objectFromData(response.toString());
                    // On code 0, both lists are rebuilt from scratch with the no-limit row first,
                    // so two carriers give three rows. The adapter is pointed at data3 itself, and
                    // the list height is then recomputed from its rows. Any other code only shows
                    // the server message.
                    if (mJPCarrierListResult.code == 0) {
                        carrierZhsLayout.setEnabled(true);
                        data = mJPCarrierListResult.data;
                        data3.clear();
                        data3_id.clear();
                        data3.add(mActivity.getString(R.string.whitout_limit));
                        data3_id.add(mActivity.getString(R.string.whitout_limit));
                        for (JPCarrierListResult.DataEntity entity : data) {
                            data3.add(entity.carrierZh);
                            data3_id.add(entity.carrier);
                        }
                        listAdapter.data = data3;
                        listAdapter.notifyDataSetChanged();
                        //按内容重新计算列表高度
                        carrierZhs.setListViewHeightBasedOnChildren();
                    } else {
                        ToastFactory.showToast(mActivity, mJPCarrierListResult.message);
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error only the spinner is stopped; the carrier header stays
                // disabled.
                loadingAnim.clearAnimation();
                loadingAnim.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.reset:
                // Reset runs only after the user accepts the confirmation dialog; declining does
                // nothing.
                QueDingDialog queDingDialog = new QueDingDialog(mActivity, mActivity.getString(R.string.jplistresult_hint1), new QueDingDialog.OnClickListener() {
                    @Override
                    public void queding() {
                        // Unchecking the switch lets its listener clear mHashMap1, and the adapter
                        // refresh redraws the carrier rows from the emptied bean. isFilter is set
                        // last, so it ends false whatever the pin changes left in it.
                        nonstopSwitch.setChecked(false);
                        mShaiXuanBean.clearHashMap(); //清空
                        listAdapter.notifyDataSetChanged();
                        clearRangeBar();
                        mShaiXuanBean.isFilter = false;
                    }

                    @Override
                    public void cancel() {

                    }
                });
                queDingDialog.show();
                break;
            // Each header toggles its bar or list between GONE and VISIBLE; any state other than
            // GONE, including INVISIBLE, becomes GONE.
            case R.id.go_start_layout:
                if (rangebarGoStart.getVisibility() == View.GONE) {
                    rangebarGoStart.setVisibility(View.VISIBLE);
                } else {
                    rangebarGoStart.setVisibility(View.GONE);
                }
                break;
            case R.id.go_arrive_layout:
                if (rangebarGoArrive.getVisibility() == View.GONE) {
                    rangebarGoArrive.setVisibility(View.VISIBLE);
                } else {
                    rangebarGoArrive.setVisibility(View.GONE);
                }
                break;
            case R.id.return_start_layout:
                if (rangebarReturnStart.getVisibility() == View.GONE) {
                    rangebarReturnStart.setVisibility(View.VISIBLE);
                } else {
                    rangebarReturnStart.setVisibility(View.GONE);
                }
                break;
            case R.id.return_arrive_layout:
                if (rangebarReturnArrive.getVisibility() == View.GONE) {
                    rangebarReturnArrive.setVisibility(View.VISIBLE);
                } else {
                    rangebarReturnArrive.setVisibility(View.GONE);
                }
                break;
            case R.id.fly_time_layout:
                if (rangebarFlyTime.getVisibility() == View.GONE) {
                    rangebarFlyTime.setVisibility(View.VISIBLE);
                } else {
                    rangebarFlyTime.setVisibility(View.GONE);
                }
                break;
            case R.id.carrierZhs_layout:
                if (carrierZhs.getVisibility() == View.GONE) {
                    carrierZhs.setVisibility(View.VISIBLE);
                } else {
                    carrierZhs.setVisibility(View.GONE);
                }
                break;
            case R.id.confirm:
                // Pending carrier requests are cancelled before the popup closes.
                ZZApplication.getInstance().cancelRequestQueue(getClass().getName());
                ShaiXuanEvent event = new ShaiXuanEvent();
                // Pin indices are stored as strings under the key layout that initView reads back.
                // The return bars are saved only when jpType is "1".
                mShaiXuanBean.mHashMap4.put(0, rangebarGoStart.getLeftIndex() + "");
                mShaiXuanBean.mHashMap4.put(1, rangebarGoStart.getRightIndex() + "");
                mShaiXuanBean.mHashMap4.put(2, rangebarGoArrive.getLeftIndex() + "");
                mShaiXuanBean.mHashMap4.put(3, rangebarGoArrive.getRightIndex() + "");
                if (tiaoJian.jpType.equals("1")) {
                    mShaiXuanBean.mHashMap5.put(0, rangebarReturnStart.getLeftIndex() + "");
                    mShaiXuanBean.mHashMap5.put(1, rangebarReturnStart.getRightIndex() + "");
                    mShaiXuanBean.mHashMap5.put(2, rangebarReturnArrive.getLeftIndex() + "");
                    mShaiXuanBean.mHashMap5.put(3, rangebarReturnArrive.getRightIndex() + "");
                }
                // isFilter is false only when every bar spans its full range and no carrier or
                // nonstop choice is stored. For example, all defaults give false, while moving the
                // go-start left pin to 6 or ticking one carrier gives true. The return bars are
                // checked even when they are not saved.
                mShaiXuanBean.isFilter = !(rangebarGoStart.getLeftIndex() == 0
                        && rangebarGoArrive.getLeftIndex() == 0
                        && rangebarReturnStart.getLeftIndex() == 0
                        && rangebarReturnArrive.getLeftIndex() == 0
                        && rangebarFlyTime.getLeftIndex() == 0
                        && rangebarGoStart.getRightIndex() == 24
                        && rangebarGoArrive.getRightIndex() == 24
                        && rangebarReturnStart.getRightIndex() == 24
                        && rangebarReturnArrive.getRightIndex() == 24
                        && rangebarFlyTime.getRightIndex() == maxFlyTime
                        && mShaiXuanBean.mHashMap3.size() == 0
                        && mShaiXuanBean.mHashMap1.size() == 0);
                mShaiXuanBean.mHashMap2.put(1, rangebarFlyTime.getRightIndex() + "");
                mShaiXuanBean.mHashMap2.put(0, rangebarFlyTime.getLeftIndex() + "");
                // The event carries the same bean instance the caller passed in, so subscribers
                // see the maps just written.
                event.mShaiXuanBean = mShaiXuanBean;
                mActivity.mEventBus.post(event);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the hour bars to 0..24 and the flight-time bar to 0..maxFlyTime, the ranges that
     * confirm treats as unfiltered.
     */
    private void clearRangeBar() {
        rangebarGoArrive.setRangePinsByIndices(0, 24);
        rangebarGoStart.setRangePinsByIndices(0, 24);
        rangebarReturnArrive.setRangePinsByIndices(0, 24);
        rangebarReturnStart.setRangePinsByIndices(0, 24);
        rangebarFlyTime.setRangePinsByIndices(0, maxFlyTime);
    }

    /**
     * Turns an hour pin value into a clock label, e.g. "6" becomes "6:00".
     */
    RangeBar.PinTextFormatter pinTextFormatterRange = new RangeBar.PinTextFormatter() {
        @Override
        public String getText(String value) {
            return value + ":00";
        }
    };

    /**
     * Labels flight-time pins with padding, e.g. "3" becomes " 3 h ".
     */
    RangeBar.PinTextFormatter pinTextFormatterHour = new RangeBar.PinTextFormatter() {
        @Override
        public String getText(String value) {
            return " " + value + " h ";
        }
    };

    /**
     * Anchors the popup at the bottom of the activity's decor view; with the match-parent size set
     * in initView, it fills the window.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows data3 as a checklist backed by mShaiXuanBean.mHashMap3, which maps a row position to
     * the chosen carrier code. Row 0 stands for no limit and is ticked exactly when that map is
     * empty.
     */
    class ListAdapter extends BaseAdapter {
        public List<String> data = new ArrayList<>();
        public Context context;
        public LayoutInflater inflater;

        public ListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        /**
         * Every row reports id 0; rows are told apart by position, which also indexes data3_id.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and given a holder only when no recycled view is offered;
            // otherwise the holder stored in the view's tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.jipiao_shaixuan_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tag.setVisibility(View.GONE);
            // This reads the parallel code list by the same position, which lines up because the
            // adapter's data is data3 itself.
            final String id = data3_id.get(position);
            if (position == 0) {
                // Drawing row 0 also sets the carrier header icon, and sets isFilter whenever any
                // carrier is chosen, so these side effects repeat each time that row is drawn.
                if (mShaiXuanBean.mHashMap3.isEmpty()) {
                    holder.check.setSelected(true);
                    isCarrierZhsIcon.setVisibility(View.GONE);
                } else {
                    holder.check.setSelected(false);
                    isCarrierZhsIcon.setVisibility(View.VISIBLE);
                    mShaiXuanBean.isFilter = true;
                }
                // Tapping no limit while it is unticked clears every carrier choice; tapping it
                // while already ticked only redraws.
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!holder.check.isSelected()) {
                            mShaiXuanBean.mHashMap3.clear();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                if (mShaiXuanBean.mHashMap3.containsValue(id)) {
                    holder.check.setSelected(true);
                } else {
                    holder.check.setSelected(false);
                }
                // Tapping a ticked row removes the first entry holding its code; tapping an
                // unticked row stores position to code. For example, tapping row 3 with code X
                // when nothing is chosen gives {3: X}, after which row 0 draws unticked and the
                // header icon shows. Each tap redraws all rows.
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.check.isSelected()) {
                            Iterator<Map.Entry<Integer, String>> iterator = mShaiXuanBean.mHashMap3.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<Integer, String> next = iterator.next();
                                if (next.getValue().equals(id)) {
                                    mShaiXuanBean.mHashMap3.remove(next.getKey());
                                    break;
                                }
                            }
                        } else {
                            mShaiXuanBean.mHashMap3.put(position, id);
                        }
                        MMLog.v(mShaiXuanBean.mHashMap3.toString());
                        notifyDataSetChanged();
                    }
                });
            }
            holder.title.setText(getItem(position));
            return convertView;
        }


        /**
         * Holds the four views of one row; it is created once for each inflated row and kept in
         * that row's tag.
         */
        class ViewHolder {
            @Bind(R.id.tag)
            TextView tag;
            @Bind(R.id.title)
            TextView title;
            @Bind(R.id.check)
            ImageView check;
            @Bind(R.id.item)
            RelativeLayout item;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Callback interface with one method that receives a sort type as an int.
     */
    public interface ChangeSortType {
        void sort(int sortType);
    }
}
