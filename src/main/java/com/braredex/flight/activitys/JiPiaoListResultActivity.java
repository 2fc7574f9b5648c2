/*
 * Shows flight search results for the conditions passed in the launching intent, and lets the user
 * load more pages, re-sort, filter and move the travel date. firstRequest sends the query and
 * polls. While the server answers with status "R" it shows the partial rows and asks again three
 * seconds later with the returned arId. On "E" it tags the highlighted flights, stores the rows in
 * buxianList and calls refreshListByTiaoJian. That method filters buxianList through
 * getShaiXuanList, orders the result by the current sort code and hands it to MyAdapter, whose
 * mList, pageNum and isEnd also drive paging. Filter choices arrive as a ShaiXuanEvent and
 * upDataShaiXuanTiaoJian turns them into comma-joined strings, which must happen before the list
 * is rebuilt; a Handler-driven bar climbs to 90 during a search and runs past 100 once an answer
 * or error arrives.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.JpSelectTimeEvent;
import com.braredex.flight.events.ShaiXuanEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JPCarrierListResult;
import com.braredex.flight.model.JPSearchListResult;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.ShaiXuanBean;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.DayUtil;
import com.braredex.flight.utils.DeviceUtil;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.MyPopupWindow;
import com.braredex.flight.utils.ObjectUtils;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.utils.WeekUtil;
import com.braredex.flight.views.CustomFilterBoard;
import com.braredex.flight.views.CustomSortBoard;
import com.braredex.flight.views.MySimpleDraweeView;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 机票搜索列表界面
 */
public class JiPiaoListResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Upper bound for the progress runnable; once progress passes it, the bar is hidden and the
     * step chain stops.
     */
    private final static int PERCENT_TOTAL = 100;
    /**
     * Sort codes 0 to 6 match the cases in refreshListByTiaoJian and are the values the
     * CustomSortBoard callback passes back; 0 is the recommended order built by defaultSort.
     */
    public final static int SORT_NO =0;
    public final static int SORT_PRICE =1;//价格排序
    public final static int SORT_TIME=2; //时间排序

    /**
     * Codes 3 and 4 order by the outbound leg's first departure and last arrival; 5 and 6 do the
     * same for the return leg and need every row to have return segments.
     */
    public final static int SORT_EARLIEST_GO_START=3;//最早出发
    public final static int SORT_EARLIEST_GO_ARRIVE=4;//最早到达
    public final static int SORT_EARLIEST_RETURN_START=5;//最早返回
    public final static int SORT_EARLIEST_RETURN_ARRIVE=6;//最早返回到达



    private static final String TAG = "JIPIAO";
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    /**
     * Inner ListView of pullRefreshList, set in initView; it carries the adapter and is scrolled
     * back to the first row after a fresh search.
     */
    private ListView mListView;
    @Bind(R.id.sort_text)
    TextView sortText;
    @Bind(R.id.days_count)
    TextView daysCount;
    @Bind(R.id.before)
    Button before;
    @Bind(R.id.after)
    Button after;
    @Bind(R.id.riqi)
    Button riqi;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.call)
    ImageView call;
    @Bind(R.id.dancheng)
    RelativeLayout dancheng;
    @Bind(R.id.qucheng)
    TextView qucheng;
    @Bind(R.id.huicheng)
    TextView huicheng;
    @Bind(R.id.shuangcheng)
    LinearLayout shuangcheng;
    @Bind(R.id.is_sort_icon)
    ImageView isSortIcon;
    @Bind(R.id.is_filter_icon)
    ImageView isFilterIcon;
    @Bind(R.id.paixu_tiaojian)
    RelativeLayout paixuTiaojian;
    @Bind(R.id.shaixuan_tiaojian)
    RelativeLayout shaixuanTiaojian;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.mTitle)
    FrameLayout mTitle;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.phoneZiXun)
    TextView phoneZiXun;
    @Bind(R.id.onlineZiXun)
    TextView onlineZiXun;

    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.filter_text)
    TextView filterText;
    @Bind(R.id.noDataLayout)
    LinearLayout noDataLayout;

    @Bind(R.id.imageView7)
    ImageView imageView7;
    @Bind(R.id.imageView8)
    ImageView imageView8;
    private MyJsonObjectRequest customRequest;
    private JPCarrierListResult mJPCarrierListResult;
    private MyAdapter adapter;
    /**
     * Search conditions read from the launching intent; the date handlers and events change goTime
     * and comeTime in place, and firstRequest reads them for every request.
     */
    private TiaoJian tiaoJian;
    /**
     * Every row fetched for the current search, unfiltered; firstRequest replaces it or appends to
     * it, the recommended sort reorders it, and all filters and other sorts build new lists from
     * it.
     */
    private LinkedList<FlightEntity> buxianList = new LinkedList<FlightEntity>();
    /**
     * Current progress-bar value, shared by firstRequest, the response handlers and
     * mUpdateProgressFluency.
     */
    private int progress=0;
    /**
     * Current sort code, reapplied whenever new rows arrive or the filters change.
     */
    private int sort=0;
    /**
     * Comma-joined filter values built by upDataShaiXuanTiaoJian from mShaiXuanBean; an empty
     * string means that filter is off.
     */
    private String fromTimeSegIds="",retTimeSegIds="",carrier_codes="",priceType="",flightType="",flightTime="";
    /**
     * Latest filter choices; it starts with no choices and each ShaiXuanEvent replaces it whole.
     */
    private ShaiXuanBean mShaiXuanBean=new ShaiXuanBean();
    /**
     * Last parsed response; showMinDefaultSort reads its highlight entries, and firstRequest
     * checks its status to decide whether to restart the progress bar.
     */
    JPSearchListResult mResult;
    /**
     * Parses the server's segment times; the time sorts and time filters rely on times written in
     * this full date-and-time pattern.
     */
    private  SimpleDateFormat df;
    /**
     * Formats parsed times as hour and minute for the row labels.
     */
    private  SimpleDateFormat df1;
    private  SimpleDateFormat df2;
    private  SimpleDateFormat df3;
    private  SimpleDateFormat df4;
    /**
     * Polling handle sent with each request. It starts as "0", takes the value the server returns
     * while its status is "R", and is cleared to an empty string whenever the date changes.
     */
    private String arId="0";

    /**
     * Status sent with each request; it is only ever assigned from an "R" response, so requests
     * keep carrying "R".
     */
    private String asynStatus="R";

    /**
     * Handler bound to the thread that creates the activity. Each message carries the next
     * progress value in arg1; that value is shown, and then the step runnable is posted again.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 holds the value the runnable put in the message; posting the runnable straight
            // after takes the next step.
            progressBar.setProgress(msg.arg1);
            mHandler.post(mUpdateProgressFluency);
        }
    };
    final int everyTimeAdd = 25;
    final int delay = 250;
    // Advances the progress bar step by step; pauses at 90 until the result arrives, hides it after 100
    final Runnable mUpdateProgressFluency = new Runnable() {
        // The runnable's own step of 1 and delay of 10 ms pace the bar, not the outer fields, so
        // climbing from 0 to 90 takes about 90 short steps.
        final int everyTimeAddF = 1;
        final int delay = 10;

        @Override
        public void run() {
            // Worked run: a fresh search posts this with progress 0, so the bar shows 1, 2 and so
            // on, and the chain halts at 90. A response sets progress to 90 and posts it again,
            // giving 91 up to 100, and the step to 101 hides the bar.
            progress += everyTimeAddF;
            if (progress > PERCENT_TOTAL) {
                progressBar.setVisibility(View.GONE);
                // removeCallbacks only drops a copy of this runnable still waiting in the queue;
                // the chain ends because no new message is sent.
                mHandler.removeCallbacks(mUpdateProgressFluency);
            } else if (progress == 90) {
                mHandler.removeCallbacks(mUpdateProgressFluency);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Each step goes through a delayed message rather than a direct repost, so
                // handleMessage sets the bar before the next step runs.
                Message msg = mHandler.obtainMessage();
                msg.arg1 = progress;
                mHandler.sendMessageDelayed(msg, delay);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_list);
        ButterKnife.bind(this);
        // Starts the first search with state 0, one of the non-paging states that firstRequest
        // treats as a fresh search from page 1.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // The intent must carry the search conditions under "object"; getTitleString, initView and
        // firstRequest all dereference tiaoJian without a null check.
        tiaoJian=(TiaoJian)getIntent().getParcelableExtra("object");
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 =new SimpleDateFormat("HH:mm");
        df2 =new SimpleDateFormat("yyyy-MM-dd");
        df3 =new SimpleDateFormat("MM-dd");
        df4 =new SimpleDateFormat("HH:mm");
        // Reset here; the response handler sets it later, and refreshListByTiaoJian recomputes it
        // for the recommended sort.
        showMinPrice=false;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitleString() {
        String mString=null;
        // jpType "0" selects the single-leg wording, layouts and rows throughout; any other value
        // gets the two-leg ones.
        if (tiaoJian.jpType.equals("0")){
            mString=getResources().getString(R.string.danjietou);
        }else{
            mString=getResources().getString(R.string.shuangjietou);
        }
        // The title is the start city, then the trip-type word, then the end city.
        return tiaoJian.startCity+mString+tiaoJian.endCity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Both pull directions are enabled: pulling down restarts the search and pulling up asks
        // for the next page.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull cancels queued requests and restarts in state 1; a footer pull
                // uses state 2, which firstRequest reads as "append the next page".
                if (refreshView.isHeaderShown()) {
                    mApplication.cancelRequestQueue(getClass().getName());
                    CheckFirstRequest(1);
                } else {
                    CheckFirstRequest(2);
                }
            }
        });

        paixuTiaojian.setOnClickListener(this);
        shaixuanTiaojian.setOnClickListener(this);
        phoneZiXun.setOnClickListener(this);
        onlineZiXun.setOnClickListener(this);
        // The adapter must exist before any response arrives, because firstRequest reads and
        // writes its paging fields.
        mListView = pullRefreshList.getRefreshableView();
        adapter=new MyAdapter(mActivity);
        mListView.setAdapter(adapter);

        call.setOnClickListener(this);

        riqi.setText(DayUtil.getMMDD(tiaoJian.goTime)+"  "+tiaoJian.goWeek);
        before.setOnClickListener(this);
        after.setOnClickListener(this);
        riqi.setOnClickListener(this);
        // The previous-day button is enabled only when DayUtil.compare_date returns 1 for the
        // outbound date; onClick and the date event repeat this check after each change.
        int value=DayUtil.compare_date(tiaoJian.goTime);
        if (value==1){
            before.setEnabled(true);
        }else{
            before.setEnabled(false);
        }

        if (mShaiXuanBean.isFilter){
            isFilterIcon.setVisibility(View.VISIBLE);
        }else{
            isFilterIcon.setVisibility(View.GONE);
        }

        // Single-leg searches show one date bar; the others build the two-date bar, which also
        // opens the date picker on click.
        if (tiaoJian.jpType.equals("0")){
            dancheng.setVisibility(View.VISIBLE);
            shuangcheng.setVisibility(View.GONE);
        }else{
            initShunagChengRiqi();
        }
    }

    private void initShunagChengRiqi(){
        // Both labels are rebuilt from tiaoJian, so this is also called after a JpSelectTimeEvent
        // changes either date.
        qucheng.setText(getString(R.string.jplist_keyword1)+"  "+DayUtil.getMMDD(tiaoJian.goTime)+"  "+ WeekUtil.getWeekString(tiaoJian.goTime));
        huicheng.setText(getString(R.string.jplist_keyword2)+"  "+DayUtil.getMMDD(tiaoJian.comeTime)+"  "+WeekUtil.getWeekString(tiaoJian.comeTime));
        // The stay length comes from DayUtil.getQuot between the two dates, followed by the
        // day-unit string.
        daysCount.setText(DayUtil.getQuot(tiaoJian.goTime,tiaoJian.comeTime)+getString(R.string.sky));
        dancheng.setVisibility(View.GONE);
        shuangcheng.setVisibility(View.VISIBLE);
        shuangcheng.setOnClickListener(this);
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Redraws the rows from the list the adapter already holds when the user comes back from
        // another screen; no request is made.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void CheckFirstRequest(int mState) {
        // Only forwards to the base class. Callers here pass 0 for the first search and for date
        // changes, 1 for a pull-down refresh and 2 for loading the next page.
        super.CheckFirstRequest(mState);
    }

    @Override
    public void firstRequest(final int mState) {
        MMLog.v(progress+"progress");
        final Map<String, String> params = new HashMap<>();
        String urlString;
        urlString = MyConstants.kAirTicketFlightListUrl;
        params.put("fromCity",tiaoJian.startCityCode);
        params.put("toCity",tiaoJian.endCityCode);
        // tiaoJian stores dates with dashes; the dashes are stripped, so year-month-day is sent as
        // an eight-digit string.
        String fromDate=tiaoJian.goTime.replace("-", "");
        params.put("fromDate",fromDate);
        // Every request carries the device identifier from DeviceUtil.
        String deviceId= DeviceUtil.getDeviceUuid(this);
        params.put("deviceId",deviceId);
        // A return date is sent only for jpType "1", and only when comeTime is not empty.
        if (!TextUtils.isEmpty(tiaoJian.comeTime)){
            if (tiaoJian.jpType.equals("1")){
                String retDate=tiaoJian.comeTime.replace("-", "");
                params.put("retDate",retDate);
            }
        }
        // arId and asynStatus let the server continue a search that is already running; see their
        // fields.
        params.put("arId",arId);
        params.put("asynStatus",asynStatus);
        // State 2 loads the next page; every other state starts again from page 1.
        if (mState==2){
            // No request is made once a short page has marked the end. The user gets a toast, the
            // pull footer closes after 200 ms, and the progress bar is reset and hidden.
            if (adapter.isEnd){
                ToastFactory.showToast(mContext, R.string.no_more_data);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullRefreshList.onRefreshComplete();
                    }
                }, 200);
                progress=0;
                progressBar.setVisibility(View.GONE);
                mHandler.removeCallbacks(mUpdateProgressFluency);
                return;
            }
            // The page number comes from the adapter, which advances it after each finished
            // answer.
            params.put("page", String.valueOf(adapter.pageNum));
        }else{
            // The bar restarts from 0 only when no search is being polled, meaning there is no
            // previous result or the previous one finished with "E". During a 3 s re-poll the bar
            // keeps its value.
            if (mResult==null||mResult.data==null||"E".equals(mResult.data.asynStatus)){
                progress=0;
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                // Posting the runnable with progress 0 starts the climb to 90 and makes the bar
                // visible on its first step.
                mHandler.post(mUpdateProgressFluency);
            }

            // A fresh search resets paging before the request, so page 1 is sent and any earlier
            // end-of-list flag is cleared.
            adapter.pageNum=1;
            adapter.isEnd=false;
            params.put("page", String.valueOf(adapter.pageNum));
        }
        // Page size; isEnd is later set by comparing the returned count with this value.
        params.put("limit", "300");
        // Sorting and filtering are blocked while a request runs; only the "E" branch of the
        // response turns them back on.
        paixuTiaojian.setClickable(false);
        shaixuanTiaojian.setClickable(false);
        // Requests under this activity's class name are cancelled before the new one is added;
        // pull-down and date changes make the same call.
        mApplication.cancelRequestQueue(getClass().getName());
        customRequest = new MyJsonObjectRequest(urlString
                , params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson gson = new Gson();
                    // Gson maps the whole response onto JPSearchListResult. Any exception in the
                    // handling below, including a missing data block, lands in the catch branch
                    // and shows a parse-error toast.
                    mResult = gson.fromJson(response.toString(), JPSearchListResult.class);
                    // Code 0 is the success case; any other code shows the server's message.
                    if (mResult.code == 0) {
                        if (mResult.data.list != null && mResult.data.list.size() != 0) {
                            // "E" marks a finished search; "R" marks partial results that are
                            // shown and then polled again.
                            if (mResult.data.asynStatus.equals("E")) {
                                List<FlightEntity> data = mResult.data.list;
                                boolean isFind=false;
                                // Three passes tag the rows whose data equals the cheapest,
                                // fastest and cheapest non-stop entries. Each pass stops at its
                                // first match, and a later pass overwrites an earlier tag, so a
                                // row that is both cheapest and fastest ends up tagged fastest.
                                for (FlightEntity listEntity : mResult.data.list) {
                                    if (mResult.data.minPriceFlightData!=null) {
                                        if (mResult.data.minPriceFlightData.equals(listEntity.data)) {
                                            listEntity.type = getString(R.string.cheapest);
                                            isFind = true;
                                            break;
                                        }
                                    }

                                }
                                for (FlightEntity listEntity : mResult.data.list) {
                                    if (mResult.data.maxFastFlightData!=null) {
                                        if (mResult.data.maxFastFlightData.equals(listEntity.data)) {
                                            listEntity.type = getString(R.string.fastest);
                                            isFind = true;
                                            break;
                                        }
                                    }

                                }
                                for (FlightEntity listEntity : mResult.data.list) {
                                    if (mResult.data.minPriceNoStopData!=null) {
                                        if (mResult.data.minPriceNoStopData.equals(listEntity.data)) {
                                            listEntity.type = getString(R.string.non_stop_cheapest);
                                            isFind = true;
                                            break;
                                        }
                                    }
                                }
                                // This only sets showMinPrice to true; for the recommended sort,
                                // refreshListByTiaoJian recomputes it right after.
                                if (isFind){
                                    showMinPrice=true;
                                }

                                // In state 2 the page joins the rows already held; otherwise the
                                // adapter's list is cleared, refilled and shared as the new
                                // buxianList.
                                if (mState == 2) {
                                    buxianList.addAll(data);
                                    // The page is added to buxianList, which holds the full,
                                    // unfiltered rows that every sort and filter starts from.
                                    adapter.mList=buxianList;
                                    // The current sort and filters are reapplied, so the appended
                                    // rows fall into place.
                                    refreshListByTiaoJian(sort);

                                } else {
                                    // buxianList becomes the same object as adapter.mList;
                                    // refreshListByTiaoJian then assigns adapter.mList again, and
                                    // that may or may not be the same list.
                                    adapter.mList.clear();
                                    adapter.mList.addAll(data);
                                    buxianList=adapter.mList;
                                    refreshListByTiaoJian(sort);
                                    // A fresh search scrolls back to the top; appended pages keep
                                    // the scroll position.
                                    mListView.setSelection(0);
                                }

                                // A short page marks the end. For example, 120 rows against a
                                // limit of 300 sets isEnd, and the next pull-up only shows the
                                // no-more-data toast.
                                adapter.isEnd = data.size() <
                                        Integer.valueOf(params.get("limit"));

                                // pageNum points at the page to ask for next; a fresh search set
                                // it to 1, so after its answer it is 2.
                                adapter.pageNum += 1;
                                // showData receives the adapter's count after filtering, so it can
                                // be lower than the number of rows fetched.
                                showData(adapter.getCount(), "");
                                pullRefreshList.onRefreshComplete();
                                paixuTiaojian.setClickable(true);
                                shaixuanTiaojian.setClickable(true);
                                if (data.size()==0){
                                    ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                                }

                                // Setting progress to 90 and posting the runnable runs the bar
                                // from 91 to past 100 and then hides it; the error paths below do
                                // the same.
                                progress=90;
                                mHandler.post(mUpdateProgressFluency);
                            } else if (mResult.data.asynStatus.equals("R")) {
                                // Partial rows are shown as they arrive, with no tags, filters or
                                // sorting; those are applied only once the status is "E".
                                List<FlightEntity> data = mResult.data.list;
                                adapter.mList.clear();
                                adapter.mList.addAll(data);
                                adapter.notifyDataSetChanged();
                                pullRefreshList.onRefreshComplete();
                                showData(adapter.getCount(), "");

                                // The returned arId and status are kept so the follow-up request
                                // continues this search.
                                arId=mResult.data.arId;
                                asynStatus=mResult.data.asynStatus;
                                // Polls again after 3 s with the same state and the stored arId.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        firstRequest(mState);
                                    }
                                }, 3000);
                            }
                        } else {
                            // An empty list shows the no-data state and finishes the progress bar.
                            showData(0);
                            progress=90;
                            mHandler.post(mUpdateProgressFluency);
                        }
                    } else {
                        // A non-zero code shows the network-error state, completes the bar and
                        // closes the pull footer, then shows the server's message.
                        showNetError(mState);
                        progress=90;
                        mHandler.post(mUpdateProgressFluency);
                        pullRefreshList.onRefreshComplete();
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(mState);
                    progress=90;
                    mHandler.post(mUpdateProgressFluency);
                    pullRefreshList.onRefreshComplete();
                }
            }
        }, new Response.ErrorListener() {
            // Volley transport errors get the same handling as a failed response: an error toast,
            // the error state, bar completion and closing the footer.
            @Override
            public void onErrorResponse(VolleyError error) {
                MMLog.v(error.toString());
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
                progress=90;
                mHandler.post(mUpdateProgressFluency);
                pullRefreshList.onRefreshComplete();

            }
        });

        // Volley delivers both callbacks on the main thread by default, so they can update the
        // views directly.
        mApplication.addToRequestQueue(customRequest);
    }

    /**
     * Builds the recommended order when highlights are shown. defaultSort runs first, then the
     * non-stop cheapest, fastest and cheapest rows are each moved to the front, in that order.
     * Because each move uses addFirst, the list ends up headed by cheapest, fastest, non-stop
     * cheapest, followed by the defaultSort order. Highlights come from mResult, so a response
     * must already have arrived.
     */
    private LinkedList<FlightEntity> showMinDefaultSort(LinkedList<FlightEntity> buxianList){
        LinkedList<FlightEntity> mList=defaultSort(buxianList);
        if (mResult.data.minPriceNoStopData!=null) {
            for (int i = 0; i < mList.size(); i++) {
                FlightEntity listEntity = mList.get(i);
                // Each search stops at its first match; a highlight entry missing from the list
                // leaves the order unchanged.
                if (mResult.data.minPriceNoStopData.equals(listEntity.data)) {
                    FlightEntity mListEntity = mList.remove(i);
                   mList.addFirst(mListEntity);
                    break;
                }
            }
        }
        if (mResult.data.maxFastFlightData!=null) {
            for (int i = 0; i < mList.size(); i++) {
                FlightEntity listEntity = mList.get(i);
                if (mResult.data.maxFastFlightData.equals(listEntity.data)) {
                    FlightEntity mListEntity = mList.remove(i);
                    mList.addFirst(mListEntity);
                    break;
                }
            }
        }
        if (mResult.data.minPriceFlightData!=null) {
            for (int i = 0; i < mList.size(); i++) {
                FlightEntity listEntity = mList.get(i);
                if (mResult.data.minPriceFlightData.equals(listEntity.data)) {
                    FlightEntity mListEntity = mList.remove(i);
                    mList.addFirst(mListEntity);
                    break;
                }
            }
        }
        return mList;
    }
    /**
     * Lists with fewer than 5 rows are returned as they are. Otherwise rows are split into
     * non-stop and with-stops, the five cheapest non-stop rows come first, and every other row
     * follows by sortPrice. Example: 8 non-stop and 10 with stops gives the 5 cheapest non-stop
     * rows, then the other 3 non-stop and the 10 others mixed by price.
     */
    private LinkedList<FlightEntity> defaultSort(LinkedList<FlightEntity> buxianList){
        if (buxianList.size()>=5){
            LinkedList<FlightEntity> stopList=new LinkedList<>();
            LinkedList<FlightEntity> noStopList=new LinkedList<>();
            LinkedList<FlightEntity> otherList=new LinkedList<>();
            LinkedList<FlightEntity> newList=new LinkedList<>();
            for (int i=0;i<buxianList.size();i++){
                // A row counts as non-stop when its outbound leg has one segment and its return
                // leg is missing, empty or also one segment; the flightType filter uses the same
                // test.
                if (buxianList.get(i).fromSegments.size()==1&&(buxianList.get(i).retSegments==null||buxianList.get(i).retSegments.size()==0)){
                    noStopList.add(buxianList.get(i));
                }else if(buxianList.get(i).fromSegments.size()==1){
                    if (buxianList.get(i).retSegments.size()==1){
                        noStopList.add(buxianList.get(i));
                    }else{
                        stopList.add(buxianList.get(i));
                    }
                }else{
                    stopList.add(buxianList.get(i));
                }
            }
            // Ascending by sortPrice, found by subtracting the two prices.
            Collections.sort(noStopList,new Comparator<FlightEntity>(){
                @Override
                public int compare(FlightEntity lhs, FlightEntity rhs) {
                    return (lhs.sortPrice - rhs.sortPrice);
                }
            });
            // When there are 5 or fewer non-stop rows, all of them go to the head.
            if (noStopList.size()>5){
                newList.addAll(noStopList.subList(0,5));
                otherList.addAll(noStopList.subList(5,(noStopList.size())));
            }else{
                newList.addAll(noStopList);
            }
            otherList.addAll(stopList);
            // The remaining non-stop rows and all rows with stops are sorted together by price.
            Collections.sort(otherList,new Comparator<FlightEntity>(){
                @Override
                public int compare(FlightEntity lhs, FlightEntity rhs) {
                    return (lhs.sortPrice - rhs.sortPrice);
                }
            });
            newList.addAll(otherList);
            // Only the local parameter is reassigned, so callers must use the returned list.
            buxianList=newList;
        }
        return buxianList;
    }

    /**
     * True when the recommended sort should lift the highlighted rows to the top;
     * refreshListByTiaoJian sets it on each rebuild.
     */
    private boolean showMinPrice;
    /**
     * Applies the current filters and the chosen sort to buxianList and hands the result to the
     * adapter. For code 0 it first reorders buxianList itself, so the recommended order stays in
     * the held rows. Codes 1 to 6 sort a fresh filtered list and leave buxianList in its existing
     * order. Any other code only updates the field and the icon.
     */
    private void refreshListByTiaoJian(int mSort){
        sort = mSort;
        if (mSort==0){
            isSortIcon.setVisibility(View.GONE);
        }else{
            isSortIcon.setVisibility(View.VISIBLE);
        }
        if (mSort==0) {
           // Highlighted rows are lifted only when no filter is active and rows exist; rows exist
           // only after a response, so mResult is always set when showMinDefaultSort runs.
           showMinPrice= !mShaiXuanBean.isFilter&&(buxianList.size()!=0);
            if (showMinPrice){
                buxianList=showMinDefaultSort(buxianList);
            }else{
                buxianList=defaultSort(buxianList);
            }
        }else{
            showMinPrice=false;
        }

        switch (mSort){
            case 0:
                // Every case filters before it sorts, so getShaiXuanList's empty-result toast and
                // no-data view apply to all sorts.
                adapter.mList=getShaiXuanList(buxianList);
                sortText.setText(R.string.recommend_sort);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // Each sorting helper first collapses rows by _id; see paixuByTime.
                LinkedList<FlightEntity> mList=paixuByPrice(getShaiXuanList(buxianList));
                adapter.mList=mList;
                sortText.setText(R.string.min_price);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                LinkedList<FlightEntity> mList1=paixuByTime(getShaiXuanList(buxianList));
                sortText.setText(R.string.min_fly_time);
                adapter.mList=mList1;
                adapter.notifyDataSetChanged();
                break;
            case 3:
                LinkedList<FlightEntity> mList3=sortGoStart(getShaiXuanList(buxianList));
                sortText.setText(R.string.earliest_go_start1);
                adapter.mList=mList3;
                adapter.notifyDataSetChanged();
                break;
            case 4:
                LinkedList<FlightEntity> mList4=sortGoArrive(getShaiXuanList(buxianList));
                sortText.setText(R.string.earliest_go_arrive1);
                adapter.mList=mList4;
                adapter.notifyDataSetChanged();
                break;
            case 5:
                LinkedList<FlightEntity> mList5=sortReturnStart(getShaiXuanList(buxianList));
                sortText.setText(R.string.earliest_return_start);
                adapter.mList=mList5;
                adapter.notifyDataSetChanged();
                break;
            case 6:
                sortText.setText(R.string.earliest_return_arrive);
                LinkedList<FlightEntity> mList6=sortReturnArrive(getShaiXuanList(buxianList));
                adapter.mList=mList6;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Handles clicks on the date buttons, the sort and filter bars, and the consulting controls. A
     * date change refreshes the filter strings, moves tiaoJian.goTime, clears arId, cancels queued
     * requests and starts a fresh search in state 0.
     */
    @Override
    public void onClick(View view) {
        if (view==before){
            // Stepping back a day is allowed only while DayUtil.compare_date returns 1; after the
            // move, the same check decides whether the button stays enabled.
            int value=DayUtil.compare_date(tiaoJian.goTime);
            if (value==1){
                upDataShaiXuanTiaoJian();
                String beforeTime=DayUtil.getSpecifiedDayBefore(tiaoJian.goTime);
                tiaoJian.goTime=beforeTime;
                int value1=DayUtil.compare_date(tiaoJian.goTime);
                if (value1!=1){
                    before.setEnabled(false);
                }
                riqi.setText(DayUtil.getMMDD(tiaoJian.goTime)+"  "+WeekUtil.getWeekString(tiaoJian.goTime));
                // arId is cleared so the server treats the new date as a new search.
                arId="";
                mApplication.cancelRequestQueue(getClass().getName());
                CheckFirstRequest(0);
            }else{
                before.setEnabled(false);
            }
        }else if(view==after){
            upDataShaiXuanTiaoJian();
            // Moving a day later always leaves an earlier day to go back to, so the previous-day
            // button is enabled.
            String afterTime=DayUtil.getSpecifiedDayAfter(tiaoJian.goTime);
            tiaoJian.goTime=afterTime;
            riqi.setText(DayUtil.getMMDD(tiaoJian.goTime)+"  "+WeekUtil.getWeekString(tiaoJian.goTime));
            before.setEnabled(true);
            arId="";
            mApplication.cancelRequestQueue(getClass().getName());
            CheckFirstRequest(0);
        }
        else if (view==paixuTiaojian){
            openPaixu();
        } else if (view==shaixuanTiaojian){
            openFilter();
        }else if (view==riqi) {
            // The picker receives tiaoJian; chosen dates are applied when a JpSelectTimeEvent
            // reaches onEventMainThread.
            upDataShaiXuanTiaoJian();
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            intent.putExtra("object", tiaoJian);
            startActivity(intent);
        }else if (view==shuangcheng) {
            upDataShaiXuanTiaoJian();
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            intent.putExtra("object", tiaoJian);
            startActivity(intent);

        }else if (view==call){
            openZiXun();
        }else if (view == phoneZiXun){
            // Opens the application's phone dialog with a fixed number string.
            mApplication.showPhoneDialog(mActivity, "400-000-0000");
        }else if (view == onlineZiXun){
            // Builds the labelled search details for the online support page. Keys come from
            // string resources except the three literal keys, and the return date is empty unless
            // jpType is "1".
            Map<String,String> userInfoExtra = new HashMap<>();
            userInfoExtra.put(getString(R.string.start_place),tiaoJian.startCity);
            userInfoExtra.put(getString(R.string.start_date),tiaoJian.goTime);
            userInfoExtra.put(getString(R.string.arrive_place),tiaoJian.endCity);
            if(tiaoJian.jpType.equals("1")){
                userInfoExtra.put(getString(R.string.return_date),tiaoJian.comeTime);
            }else{
                userInfoExtra.put(getString(R.string.return_date),"");
            }
            userInfoExtra.put("订单号","");
            userInfoExtra.put("flightFlag","");
            userInfoExtra.put("来源","机票搜索页面");
            
            mApplication.flightOnlineSupportURL(userInfoExtra, mActivity);
        }
    }

    /**
     * Shows a small popup next to the call button that offers phone or online consulting; the
     * sizes are given in dp and converted to pixels for this screen.
     */
    private void openZiXun(){
        int mw = (int) ScreenUtils.dpToPx(mContext, 48);
        int mh = (int) ScreenUtils.dpToPx(mContext, 48);
        int pw = (int) ScreenUtils.dpToPx(mContext, 128);
        int ph = (int) ScreenUtils.dpToPx(mContext, 96);

        // The popup is anchored to the call button, using the popup and anchor sizes computed
        // above.
        MyPopupWindow.showBottomLeft(this, R.layout.pop_jp_zixun, new MyPopupWindow.InitView() {
            @Override
            public void init(View layout, final PopupWindow window) {
                TextView zixun_phone = (TextView) layout
                        .findViewById(R.id.zixun_phone);
                TextView zixun_online = (TextView) layout
                        .findViewById(R.id.zixun_online);

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is dismissed first; the chosen action then runs with the same
                        // details as the bottom-bar buttons in onClick.
                        window.dismiss();
                        if (view.getId() == R.id.zixun_phone) {
                            mApplication.showPhoneDialog(mActivity, "400-000-0000");
                        } else if (view.getId() == R.id.zixun_online) {
                            Map<String,String> userInfoExtra = new HashMap<>();
                            userInfoExtra.put(getString(R.string.start_place),tiaoJian.startCity);
                            userInfoExtra.put(getString(R.string.start_date),tiaoJian.goTime);
                            userInfoExtra.put(getString(R.string.arrive_place),tiaoJian.endCity);
                            if(tiaoJian.jpType.equals("1")){
                                userInfoExtra.put(getString(R.string.return_date),tiaoJian.comeTime);
                            }else{
                                userInfoExtra.put(getString(R.string.return_date),"");
                            }
                            userInfoExtra.put("flightFlag","");
                            userInfoExtra.put("订单号","");
                            userInfoExtra.put("来源","机票搜索页面");

                            mApplication.flightOnlineSupportURL(userInfoExtra,mActivity);
                        }
                    }
                };

                zixun_phone.setOnClickListener(listener);
                zixun_online.setOnClickListener(listener);
            }
        }, call, mw, mh, pw, ph);
    }

    /**
     * Passes the filter board the longest total flight time in whole hours, plus headroom.
     * Example: a longest trip of 19800 s gives 19800/3600 = 5, plus 1 makes 6, and the final +1
     * makes 7. With no rows the value is 1.
     */
    private void openFilter(){
        int maxFlyTime=0;
        for (FlightEntity listEntity:buxianList){
            // Outbound and return times are summed and treated as seconds, the same unit the
            // flightTime filter uses.
            long hour=((listEntity.fromFlightTimeLong+listEntity.retFlightTimeLong)/60/60)+1l;
            if (maxFlyTime<hour){
                maxFlyTime=(int)hour;
            }
        }
        maxFlyTime=maxFlyTime+1;
        // The board starts from mShaiXuanBean; chosen filters are applied when a ShaiXuanEvent
        // reaches onEventMainThread.
        CustomFilterBoard customFilterBoard = new CustomFilterBoard(this,tiaoJian.jpType,tiaoJian,mShaiXuanBean,maxFlyTime);
        customFilterBoard.show();

    }
    /**
     * The sort board uses the two-leg layout for jpType "1" and the single-leg layout otherwise.
     * It opens on the current sort, and its callback rebuilds the list.
     */
    private void openPaixu() {
        int layoutId;
        if (tiaoJian.jpType.equals("1")) {
            layoutId = R.layout.pop_jp_sort_shuang;
        } else {
            layoutId = R.layout.pop_jp_sort_dan;
        }
        CustomSortBoard customSortBoard= new CustomSortBoard(sort, this, layoutId, new CustomSortBoard.ChangeSortType() {
            @Override
            public void sort(int sortType) {
                refreshListByTiaoJian(sortType);
                sort=sortType;
            }
        });
        customSortBoard.show();

    }

    /**
     * Orders rows by total flight time, outbound plus return, shortest first. Rows are first put
     * into a HashMap keyed by _id, so rows that share an _id collapse to the last one. Rows with
     * equal times come out in the map's iteration order, not the input order.
     */
    private LinkedList<FlightEntity> paixuByTime(LinkedList<FlightEntity> jiPiaoEntities){
        HashMap<String,FlightEntity> hashMap=new HashMap<>();
        for (FlightEntity entity:jiPiaoEntities){
            hashMap.put(entity._id,entity);
        }
        LinkedList<FlightEntity> mList=new LinkedList<>();
        List<Map.Entry<String,FlightEntity>> entryList=new ArrayList<>(hashMap.entrySet());
        // The before and after loops only log each _id with the value being sorted.
        MMLog.v("Before sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().fromFlightTimeLong);
        }
        Collections.sort(entryList,new Comparator<Map.Entry<String,FlightEntity>>(){
            @Override
            public int compare(Map.Entry<String,FlightEntity> o1, Map.Entry<String,FlightEntity> o2) {
                FlightEntity entity1=o1.getValue();
                FlightEntity entity2=o2.getValue();
                return (int)(entity1.fromFlightTimeLong+entity1.retFlightTimeLong
                        -(entity2.fromFlightTimeLong+entity2.retFlightTimeLong));
            }
        });
        MMLog.v("After sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().fromFlightTimeLong);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders rows by sortPrice, cheapest first, with a three-way comparison; like the other
     * helpers it first collapses rows by _id through a HashMap, so ties follow the map's order.
     */
    private LinkedList<FlightEntity> paixuByPrice(LinkedList<FlightEntity> jiPiaoEntities){
        HashMap<String,FlightEntity> hashMap=new HashMap<>();
        for (FlightEntity entity:jiPiaoEntities){
            hashMap.put(entity._id,entity);
        }
        LinkedList<FlightEntity> mList=new LinkedList<>();
        List<Map.Entry<String,FlightEntity>> entryList=new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
        }
        Collections.sort(entryList,new Comparator<Map.Entry<String,FlightEntity>>(){
            @Override
            public int compare(Map.Entry<String,FlightEntity> o1, Map.Entry<String,FlightEntity> o2) {
                FlightEntity entity1=o1.getValue();
                FlightEntity entity2=o2.getValue();
                return entity1.sortPrice<entity2.sortPrice?-1:(entity1.sortPrice>entity2.sortPrice?1:0);
            }
        });
        MMLog.v("After sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders rows by the outbound leg's first departure, earliest first; each row needs at least
     * one outbound segment.
     */
    private LinkedList<FlightEntity> sortGoStart(LinkedList<FlightEntity> jiPiaoEntities){
        HashMap<String,FlightEntity> hashMap=new HashMap<>();
        for (FlightEntity entity:jiPiaoEntities){
            hashMap.put(entity._id,entity);
        }
        LinkedList<FlightEntity> mList=new LinkedList<>();
        List<Map.Entry<String,FlightEntity>> entryList=new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
        }
        Collections.sort(entryList,new Comparator<Map.Entry<String,FlightEntity>>(){
            @Override
            public int compare(Map.Entry<String,FlightEntity> o1, Map.Entry<String,FlightEntity> o2) {
                FlightEntity entity1=o1.getValue();
                FlightEntity entity2=o2.getValue();
                try {
                    // Parsing uses df, so depTime must be written in its full date-and-time
                    // pattern.
                    long time1=df.parse(entity1.fromSegments.get(0).depTime).getTime();
                    long time2=df.parse(entity2.fromSegments.get(0).depTime).getTime();
                    return time1<time2?-1:(time1>time2?1:0);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return Integer.parseInt(null);
                }
            }
        });
        MMLog.v("After sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders rows by the outbound leg's last arrival, taken from the final segment, earliest
     * first.
     */
    private LinkedList<FlightEntity> sortGoArrive(LinkedList<FlightEntity> jiPiaoEntities){
        HashMap<String,FlightEntity> hashMap=new HashMap<>();
        for (FlightEntity entity:jiPiaoEntities){
            hashMap.put(entity._id,entity);
        }
        LinkedList<FlightEntity> mList=new LinkedList<>();
        List<Map.Entry<String,FlightEntity>> entryList=new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");
        MMLog.v("Before sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
        }
        Collections.sort(entryList,new Comparator<Map.Entry<String,FlightEntity>>(){
            @Override
            public int compare(Map.Entry<String,FlightEntity> o1, Map.Entry<String,FlightEntity> o2) {
                FlightEntity entity1=o1.getValue();
                FlightEntity entity2=o2.getValue();
                try {
                    long time1=df.parse(entity1.fromSegments.get(entity1.fromSegments.size()-1).arrTime).getTime();
                    long time2=df.parse(entity2.fromSegments.get(entity2.fromSegments.size()-1).arrTime).getTime();
                    return time1<time2?-1:(time1>time2?1:0);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return Integer.parseInt(null);
                }
            }
        });
        MMLog.v("After sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders rows by the return leg's first departure, earliest first; every row needs a non-empty
     * retSegments list, or get(0) fails.
     */
    private LinkedList<FlightEntity> sortReturnStart(LinkedList<FlightEntity> jiPiaoEntities){
        HashMap<String,FlightEntity> hashMap=new HashMap<>();
        for (FlightEntity entity:jiPiaoEntities){
            hashMap.put(entity._id,entity);
        }
        LinkedList<FlightEntity> mList=new LinkedList<>();
        List<Map.Entry<String,FlightEntity>> entryList=new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
        }
        Collections.sort(entryList,new Comparator<Map.Entry<String,FlightEntity>>(){
            @Override
            public int compare(Map.Entry<String,FlightEntity> o1, Map.Entry<String,FlightEntity> o2) {
                FlightEntity entity1=o1.getValue();
                FlightEntity entity2=o2.getValue();
                try {
                    long time1=df.parse(entity1.retSegments.get(0).depTime).getTime();
                    long time2=df.parse(entity2.retSegments.get(0).depTime).getTime();
                    return time1<time2?-1:(time1>time2?1:0);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return Integer.parseInt(null);
                }
            }
        });
        MMLog.v("After sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders rows by the return leg's final arrival, earliest first; every row needs return
     * segments.
     */
    private LinkedList<FlightEntity> sortReturnArrive(LinkedList<FlightEntity> jiPiaoEntities){
        HashMap<String,FlightEntity> hashMap=new HashMap<>();
        for (FlightEntity entity:jiPiaoEntities){
            hashMap.put(entity._id,entity);
        }
        LinkedList<FlightEntity> mList=new LinkedList<>();
        List<Map.Entry<String,FlightEntity>> entryList=new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
        }
        Collections.sort(entryList,new Comparator<Map.Entry<String,FlightEntity>>(){
            @Override
            public int compare(Map.Entry<String,FlightEntity> o1, Map.Entry<String,FlightEntity> o2) {
                FlightEntity entity1=o1.getValue();
                FlightEntity entity2=o2.getValue();
                try {
                    long time1=df.parse(entity1.retSegments.get(entity1.retSegments.size()-1).arrTime).getTime();
                    long time2=df.parse(entity2.retSegments.get(entity2.retSegments.size()-1).arrTime).getTime();
                    return time1<time2?-1:(time1>time2?1:0);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return Integer.parseInt(null);
                }
            }
        });
        MMLog.v("After sort");
        for (int i=0;i<entryList.size();i++){
            MMLog.v(entryList.get(i).getKey()+"----"+entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders keys by their Integer values in base_map, largest first. Example: with a=3 and b=5,
     * compare(a, b) returns 1, so b sorts before a. A key missing from the map compares equal to
     * anything.
     */
    static class ByValueComparator implements Comparator<String> {
        HashMap<String, Integer> base_map;

        public ByValueComparator(HashMap<String, Integer> base_map) {
            this.base_map = base_map;
        }

        public int compare(String arg0, String arg1) {
            if (!base_map.containsKey(arg0) || !base_map.containsKey(arg1)) {
                return 0;
            }

            // Values are unboxed for the less-than test but compared with equals for equality.
            if (base_map.get(arg0) < base_map.get(arg1)) {
                return 1;
            } else if (base_map.get(arg0).equals(base_map.get(arg1))) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Adapter for the result rows. Its mList is what the ListView shows, and pageNum and isEnd are
     * the paging state that firstRequest reads and updates. refreshListByTiaoJian swaps mList for
     * new lists, so notifyDataSetChanged must follow each swap.
     */
    public class MyAdapter extends BaseAdapter {
        public LinkedList<FlightEntity> mList = new LinkedList<>();
        public int pageNum = 1;
        public boolean isEnd = false;
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public FlightEntity getItem(int position) {
            return mList.get(position);
        }

        /**
         * Every row reports id 0; nothing here relies on stable ids.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Picks the row layout from jpType: "0" gets the single-leg layout and any other value the
         * two-leg layout. A recycled view carries its holder in the tag, and jpType does not
         * change while the activity shows the list.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (tiaoJian.jpType.equals("0")){
                ViewHolder1 holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.jp_dancheng_list_item, null);
                    holder = new ViewHolder1(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder1) convertView.getTag();
                }

                final FlightEntity listEntity = this.getItem(position);
                String yupiaoNum = listEntity.maxSeats;
                // The remaining seat count is shown only when it is under 9; an empty value, or 9
                // and above, clears the label. A non-empty count must parse as an integer.
                if (!StringUtils.isKong(yupiaoNum)) {
                    if (Integer.valueOf(yupiaoNum) < 9) {
                        holder.yupiao.setText(getString(R.string.jpdingdan_keyword8) + " " + yupiaoNum + " " + getString(R.string.jpdingdan_keyword9));
                    } else {
                        holder.yupiao.setText("");

                    }
                }else{
                    holder.yupiao.setText("");
                }


                // Times, airports, stops, carrier and the click action all need at least one
                // outbound segment.
                if (listEntity.fromSegments != null && listEntity.fromSegments.size() > 0) {
                    FlightEntity.FromSegmentsEntity fromSegments = listEntity.fromSegments.get(0);
                    FlightEntity.FromSegmentsEntity toSegments = listEntity.fromSegments
                            .get(listEntity.fromSegments.size() - 1);


                    try {
                        // Server times are parsed with df and shown as hour and minute; if parsing
                        // fails, the label keeps its previous text.
                        holder.startTime.setText(df1.format(df.parse(fromSegments.depTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        holder.endTime.setText(df1.format(df.parse(toSegments.arrTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Airport labels join the airport name with the terminal of the first and last
                    // segments.
                    holder.startJc.setText(fromSegments.depAirportZh + fromSegments.terminal);
                    holder.endJc.setText(toSegments.arrAirportZh+toSegments.arrTerminal);
                    // Two segments show the transfer mark and the first segment's arrival city as
                    // the stop; three or more show the second mark and hide the city name.
                    if (listEntity.fromSegments.size() > 1) {
                        holder.zhuan.setVisibility(View.VISIBLE);
                        if (listEntity.fromSegments.size() > 2) {
                            holder.zhuan2.setVisibility(View.VISIBLE);
                            holder.zhuanCity.setVisibility(View.GONE);
                        } else {
                            holder.zhuanCity.setVisibility(View.VISIBLE);
                            holder.zhuanCity.setText(fromSegments.arrCityZh);
                        }
                    } else {
                        holder.zhuan.setVisibility(View.INVISIBLE);
                        holder.zhuanCity.setVisibility(View.GONE);
                    }

                    // If any segment's carrier name differs from the first, the row shows the
                    // multi-airline text and icon; otherwise it shows the first carrier's name and
                    // its logo URL.
                    String carrierZh = fromSegments.carrierZh;
                    boolean multiHangsi = false;
                    for (FlightEntity.FromSegmentsEntity fromSegmentsEntity : listEntity.fromSegments) {
                        if (!(ObjectUtils.isEquals(carrierZh, fromSegmentsEntity.carrierZh))) {
                            multiHangsi = true;
                            break;
                        }
                    }

                    if (multiHangsi) {
                        holder.airlineCompany.setText(R.string.jpdingdan_keyword10);
                        holder.airlineCompanyIcon.setImageResource(R.drawable.multiple_airline_icon);
                    } else {
                        holder.airlineCompany.setText(fromSegments.carrierZh);
                        holder.airlineCompanyIcon.setImageURI(Uri.parse(fromSegments.carrierUrl));
                    }
                    holder.flyTime.setText(listEntity.fromFlightTime);
                    holder.price.setText(listEntity.sortPrice + "");
                    // A positive fromFlightDay shows a plus tag; for example, 1 shows "+1"
                    // followed by the day-unit string.
                    if (listEntity.fromFlightDay > 0) {
                        holder.dayFlag.setVisibility(View.VISIBLE);
                        holder.dayFlag.setText("+" + listEntity.fromFlightDay + getString(R.string.sky));
                    } else {
                        holder.dayFlag.setVisibility(View.INVISIBLE);
                    }
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // A tap opens the order screen with the search conditions and the
                            // row's data. If the transfer hint has any non-empty list, the hint
                            // screen opens instead and receives the order intent and the row.
                            Intent intent = new Intent(mActivity, JiPiaoDingDanActivity.class);
                            intent.putExtra("object1", tiaoJian);
                            intent.putExtra("object", listEntity.data);
                            if (listEntity.transferHint!=null
                                    &&(!ListUtils.isEmpty(listEntity.transferHint.exchangeAirPort)
                                    ||!ListUtils.isEmpty(listEntity.transferHint.shortTimeStay)
                                    ||!ListUtils.isEmpty(listEntity.transferHint.fromTransitVisa)
                                    ||!ListUtils.isEmpty(listEntity.transferHint.retTransitVisa))){
                                Intent intent11 = new Intent(mActivity, JiPiaoTransferHintActivity.class);
                                intent11.putExtra("intent",intent);
                                intent11.putExtra("entity",listEntity);
                                startActivity(intent11);
                            }else{
                                JiPiaoListResultActivity.this.startActivity(intent);
                            }


                        }
                    });
                }

                // The tag set by the response handler is shown when present; otherwise it is
                // hidden but still takes up its space.
                if (!TextUtils.isEmpty(listEntity.type)){
                    holder.jpItemLable.setVisibility(View.VISIBLE);
                    holder.jpItemLable.setText(listEntity.type);
                }else{
                    holder.jpItemLable.setVisibility(View.INVISIBLE);
                }

                if (listEntity.fromFlightDay > 0) {
                    holder.dayFlag.setVisibility(View.VISIBLE);
                    holder.dayFlag.setText("+" + listEntity.fromFlightDay + getString(R.string.sky));
                } else {
                    holder.dayFlag.setVisibility(View.INVISIBLE);
                }

            }else {
                ViewHolder2 holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.jp_shuangcheng_list_item, null);
                    holder = new ViewHolder2(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }

                final FlightEntity listEntity = this.getItem(position);
                String yupiaoNum = listEntity.maxSeats;
                // The two-leg layout also treats the literal text "null" as no seat count.
                if (!TextUtils.isEmpty(yupiaoNum)&&!yupiaoNum.equals("null")) {
                    if (Integer.valueOf(yupiaoNum) < 9) {
                        holder.yupiao.setText(getString(R.string.jpdingdan_keyword8) + " " + yupiaoNum + " " + getString(R.string.jpdingdan_keyword9));
                    }else{
                        holder.yupiao.setText("");
                    }
                }else{
                    holder.yupiao.setText("");
                }

                if (listEntity.fromSegments != null&&listEntity.fromSegments.size()>0) {
                    FlightEntity.FromSegmentsEntity fromSegments = listEntity.fromSegments.get(0);
                    FlightEntity.FromSegmentsEntity toSegments = listEntity.fromSegments.get(listEntity.fromSegments.size()-1);

                    // In this layout, three or more outbound segments hide both the second mark
                    // and the city.
                    if (listEntity.fromSegments.size()>1){
                        holder.zhuan.setVisibility(View.VISIBLE);
                        if (listEntity.fromSegments.size()>2){
                            holder.zhuan2.setVisibility(View.GONE);
                            holder.zhuanCity.setVisibility(View.GONE);
                        }else {
                            holder.zhuanCity.setVisibility(View.VISIBLE);
                            holder.zhuanCity.setText(fromSegments.arrCityZh);
                        }
                    }else {
                        holder.zhuan.setVisibility(View.INVISIBLE);
                        holder.zhuanCity.setVisibility(View.GONE);
                    }

                    try {
                        holder.startTime.setText(df1.format(df.parse(fromSegments.depTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        holder.endTime.setText(df1.format(df.parse(toSegments.arrTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.startJc.setText(fromSegments.depAirportZh+fromSegments.terminal);
                    holder.endJc.setText(toSegments.arrAirportZh+toSegments.arrTerminal);


                    String carrierZh = fromSegments.carrierZh;
                    boolean multiHangsi = false;
                    for (FlightEntity.FromSegmentsEntity fromSegmentsEntity : listEntity.fromSegments) {
                        if (!(ObjectUtils.isEquals(carrierZh, fromSegmentsEntity.carrierZh))) {
                            multiHangsi = true;
                            break;
                        }
                    }

                    if (multiHangsi) {
                        holder.airlineCompany.setText(R.string.jpdingdan_keyword10);
                        holder.airlineCompanyIcon.setImageResource(R.drawable.multiple_airline_icon);
                    } else {
                        holder.airlineCompany.setText(fromSegments.carrierZh);
                        holder.airlineCompanyIcon.setImageURI(Uri.parse(fromSegments.carrierUrl));
                    }
                    holder.flyTime.setText(listEntity.fromFlightTime);
                }

                // The return leg fills the "1"-suffixed views the same way, and the row only
                // becomes clickable when a return segment exists.
                if (listEntity.retSegments != null && listEntity.retSegments.size() > 0) {
                    final FlightEntity.FromSegmentsEntity fromSegments = listEntity.retSegments.get(0);
                    FlightEntity.FromSegmentsEntity toSegments = listEntity.retSegments.get(listEntity.retSegments.size()-1);

                    if (listEntity.retSegments.size() > 1) {
                        holder.zhuan1.setVisibility(View.VISIBLE);
                        if (listEntity.retSegments.size() > 2) {
                            holder.zhuan4.setVisibility(View.GONE);
                            holder.zhuanCity1.setVisibility(View.GONE);
                        } else {
                            holder.zhuanCity1.setVisibility(View.VISIBLE);
                            holder.zhuanCity1.setText(fromSegments.arrCityZh);
                        }
                    } else {
                        holder.zhuan1.setVisibility(View.INVISIBLE);
                        holder.zhuanCity1.setVisibility(View.GONE);
                    }


                    try {
                        holder.startTime1.setText(df1.format(df.parse(fromSegments.depTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        holder.endTime1.setText(df1.format(df.parse(toSegments.arrTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.startJc1.setText(fromSegments.depAirportZh+fromSegments.terminal);
                    holder.endJc1.setText(toSegments.arrAirportZh+toSegments.arrTerminal);


                    // Compares the outbound arrival airport label with the return departure
                    // airport label. When they differ, both are drawn in the first colour;
                    // otherwise both are drawn in the second, which also resets recycled rows.
                    if (!holder.startJc1.getText().toString().equals(holder.endJc.getText().toString())){
                        holder.startJc1.setTextColor(0xfffeb503);
                        holder.endJc.setTextColor(0xfffeb503);
                    }else{
                        holder.startJc1.setTextColor(0xffa0a0a0);
                        holder.endJc.setTextColor(0xffa0a0a0);
                    }

                    String carrierZh = fromSegments.carrierZh;
                    boolean multiHangsi = false;
                    for (FlightEntity.FromSegmentsEntity fromSegmentsEntity : listEntity.retSegments) {
                        if (!(ObjectUtils.isEquals(carrierZh, fromSegmentsEntity.carrierZh))) {
                            multiHangsi = true;
                            break;
                        }
                    }

                    if (multiHangsi) {
                        holder.airlineCompany1.setText(R.string.jpdingdan_keyword10);
                        holder.airlineCompanyIcon1.setImageResource(R.drawable.multiple_airline_icon);
                    } else {
                        holder.airlineCompany1.setText(fromSegments.carrierZh);
                        holder.airlineCompanyIcon1.setImageURI(Uri.parse(fromSegments.carrierUrl));
                    }
                    // Return flight time and the return plus-day tag come from the ret fields.
                    holder.flyTime1.setText(listEntity.retFlightTime);
                    if (listEntity.retFlightDay > 0) {
                        holder.dayFlag1.setVisibility(View.VISIBLE);
                        holder.dayFlag1.setText("+" + listEntity.retFlightDay + getString(R.string.sky));
                    } else {
                        holder.dayFlag1.setVisibility(View.INVISIBLE);
                    }

                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoDingDanActivity.class);
                            intent.putExtra("object1", tiaoJian);
                            intent.putExtra("object", listEntity.data);
                            if (listEntity.transferHint!=null
                                    &&(!ListUtils.isEmpty(listEntity.transferHint.exchangeAirPort)
                                    ||!ListUtils.isEmpty(listEntity.transferHint.shortTimeStay)
                                    ||!ListUtils.isEmpty(listEntity.transferHint.fromTransitVisa)
                                    ||!ListUtils.isEmpty(listEntity.transferHint.retTransitVisa))){
                                Intent intent11 = new Intent(mActivity, JiPiaoTransferHintActivity.class);
                                intent11.putExtra("intent",intent);
                                intent11.putExtra("entity",listEntity);
                                startActivity(intent11);
                            }else{
                                JiPiaoListResultActivity.this.startActivity(intent);
                            }
                        }
                    });
                }

                // Price, tag and the outbound plus-day tag are set whether or not either leg was
                // present.
                holder.price.setText(listEntity.sortPrice + "");
                if (!TextUtils.isEmpty(listEntity.type)){
                    holder.jpItemLable.setVisibility(View.VISIBLE);
                    holder.jpItemLable.setText(listEntity.type);
                }else{
                    holder.jpItemLable.setVisibility(View.INVISIBLE);
                }

                if (listEntity.fromFlightDay > 0) {
                    holder.dayFlag.setVisibility(View.VISIBLE);
                    holder.dayFlag.setText("+" + listEntity.fromFlightDay + getString(R.string.sky));
                } else {
                    holder.dayFlag.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Handles app events on the main thread. A JpSelectTimeEvent of type "0" changes only the
     * outbound date; type "1" changes both dates and rebuilds the two-date bar; either way arId is
     * cleared and a fresh search starts. A ShaiXuanEvent replaces the filter choices and rebuilds
     * the list from the rows already held, with no new request.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof JpSelectTimeEvent){
            JpSelectTimeEvent event=(JpSelectTimeEvent) mEvent;
            if (event.type.equals("0")){
                tiaoJian.goTime=event.time;
                tiaoJian.goWeek=event.xingqi;
                riqi.setText(DayUtil.getMMDD(tiaoJian.goTime)+"  "+tiaoJian.goWeek);
                // Repeats the initView check so the previous-day button matches the new date.
                int value=DayUtil.compare_date(tiaoJian.goTime);
                if (value==1){
                    before.setEnabled(true);
                }else{
                    before.setEnabled(false);
                }
                arId="";
                mApplication.cancelRequestQueue(getClass().getName());
                CheckFirstRequest(0);
            }else if (event.type.equals("1")){
                tiaoJian.goTime=event.time;
                tiaoJian.goWeek=event.xingqi;
                tiaoJian.comeTime=event.time1;
                tiaoJian.comeWeek=event.xingqi1;
                initShunagChengRiqi();
                arId="";
                mApplication.cancelRequestQueue(getClass().getName());
                CheckFirstRequest(0);
            }
        }else if (mEvent instanceof ShaiXuanEvent){
            ShaiXuanEvent event=(ShaiXuanEvent)mEvent;
            // The bean is replaced, not merged, so the event's choices become the whole filter
            // state.
            mShaiXuanBean=event.mShaiXuanBean;

            if (mShaiXuanBean.isFilter){
                isFilterIcon.setVisibility(View.VISIBLE);
            }else{
                isFilterIcon.setVisibility(View.GONE);
            }


            // The filter strings must be rebuilt from the new bean before refreshListByTiaoJian
            // runs, since getShaiXuanList reads only the strings.
            upDataShaiXuanTiaoJian();
            refreshListByTiaoJian(sort);


            MMLog.v("flightType="+flightType);
            MMLog.v("priceType="+priceType);
            MMLog.v("carrier_codes="+carrier_codes);
            MMLog.v("fromTimeSegIds="+fromTimeSegIds);
            MMLog.v("retTimeSegIds="+retTimeSegIds);
            MMLog.v("flightTime="+flightTime);

        }
    }

    /**
     * Applies each active filter in turn to buxianList, so a row must pass all of them. When no
     * filter is set, the input list itself is returned rather than a copy. An empty result shows a
     * toast and the no-data view; otherwise the view is hidden.
     */
    private LinkedList<FlightEntity>  getShaiXuanList(LinkedList<FlightEntity> buxianList){
        LinkedList<FlightEntity> mList=new LinkedList<>();
        // If no filter string is set, the branch below is skipped and the list is returned
        // unfiltered.
        if (TextUtils.isEmpty(flightType)&&TextUtils.isEmpty(priceType)&&TextUtils.isEmpty(carrier_codes)&&TextUtils.isEmpty(fromTimeSegIds)&&TextUtils.isEmpty(retTimeSegIds)&&TextUtils.isEmpty(flightTime)){
            mList=buxianList;
        }else{
            mList=buxianList;
            // Any non-empty flightType keeps only non-stop rows; the values it holds are not
            // inspected.
            if (!TextUtils.isEmpty(flightType)){
                LinkedList<FlightEntity> list=new LinkedList<>();
                for (FlightEntity listEntity:mList){
                    if (listEntity.fromSegments.size()==1&&(listEntity.retSegments==null||listEntity.retSegments.size()==0)){
                        list.add(listEntity);
                    }else if(listEntity.fromSegments.size()==1){
                        if (listEntity.retSegments.size()==1){
                            list.add(listEntity);
                        }
                    }
                }
                mList=list;
            }
            if (!TextUtils.isEmpty(flightTime)){
                LinkedList<FlightEntity> list=new LinkedList<>();
                // flightTime holds at least two hour values, and the first two form a half-open
                // range in seconds. Example: "2,5" gives 7200 to 18000, so a trip totalling 10800
                // s is kept and one of exactly 18000 s is not.
                String[] strings=flightTime.split(",");
                long[] timeRange=new long[strings.length];
                for (int i=0;i<strings.length;i++){
                    timeRange[i]=(Integer.valueOf(strings[i]))*60*60;
                }

                MMLog.v("timeRange[0]="+timeRange[0]+" timeRange[1]="+timeRange[1]);
                for (FlightEntity listEntity:mList){
                    // Both legs are summed, so a round trip is judged by its total time.
                    long time =listEntity.fromFlightTimeLong + listEntity.retFlightTimeLong;
                    MMLog.v(time+"");
                    if (time<timeRange[1]&&time>=timeRange[0]){
                        list.add(listEntity);
                    }
                }
                mList=list;
            }
            // A row is kept when some code in carrier_codes matches the carrier of every segment
            // on both legs. Example with codes A and B: a row flown wholly on A is kept, and one
            // that mixes A and B is not.
            if (!TextUtils.isEmpty(carrier_codes)){
                LinkedList<FlightEntity> list=new LinkedList<>();
                for (FlightEntity listEntity:mList){
                    String[] strings=carrier_codes.split(",");
                    if (strings.length>0){
                        for (String string:strings){
                            boolean flag=true;
                            for (FlightEntity.FromSegmentsEntity fromList:listEntity.fromSegments){
                                if (!fromList.carrier.equals(string)){
                                    flag=false;
                                    break;
                                }
                            }
                            if (listEntity.retSegments!=null&&listEntity.retSegments.size()!=0){
                                for (FlightEntity.FromSegmentsEntity toList:listEntity.retSegments){
                                    if (!toList.carrier.equals(string)){
                                        flag=false;
                                        break;
                                    }
                                }
                            }
                            if (flag){
                                list.add(listEntity);
                                break;
                            }
                        }
                    }
                }
                mList=list;
            }
            // fromTimeSegIds holds four hours. The outbound departure hour must lie in [first,
            // second) and the final arrival hour in [third, fourth). Example: "6,12,8,14" keeps a
            // flight leaving at 07:30 and arriving at 13:10, but not one arriving at 14:05. A time
            // that fails to parse counts as hour 0.
            if (!TextUtils.isEmpty(fromTimeSegIds)){
                LinkedList<FlightEntity> list=new LinkedList<>();
                String[] strings=fromTimeSegIds.split(",");
                int[] timeRange=new int[strings.length];
                for (int i=0;i<strings.length;i++){
                    timeRange[i]=(Integer.valueOf(strings[i]));
                }

                for (FlightEntity listEntity:mList){
                    int[] date=new int[2];
                    try {
                        // df parses in the default time zone and getHours reads in the same zone,
                        // so the hour is the one written in the time string.
                        date[0]=df.parse(listEntity.fromSegments.get(0).depTime).getHours();
                        date[1]=df.parse(listEntity.fromSegments.get(listEntity.fromSegments.size()-1).arrTime).getHours();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date[0]>=timeRange[0]&&date[0]<timeRange[1]){
                        if (date[1]>=timeRange[2]&&date[1]<timeRange[3]){
                            list.add(listEntity);
                        }
                    }
                }
                mList=list;
            }
            // Applies the same four-hour test to the return leg's first departure and last
            // arrival, so rows need return segments.
            if (!TextUtils.isEmpty(retTimeSegIds)){
                LinkedList<FlightEntity> list=new LinkedList<>();
                String[] strings=retTimeSegIds.split(",");
                int[] timeRange=new int[strings.length];
                for (int i=0;i<strings.length;i++){
                    timeRange[i]=(Integer.valueOf(strings[i]));
                }


                for (FlightEntity listEntity:mList){
                    int[] date=new int[2];
                    try {
                        date[0]=df.parse(listEntity.retSegments.get(0).depTime).getHours();
                        date[1]=df.parse(listEntity.retSegments.get(listEntity.retSegments.size()-1).arrTime).getHours();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date[0]>=timeRange[0]&&date[0]<timeRange[1]){
                        if (date[1]>=timeRange[2]&&date[1]<timeRange[3]){
                            list.add(listEntity);
                        }
                    }
                }
                mList=list;
            }
        }
        if (mList.size()==0){
            ToastFactory.showToast(this, R.string.jpdingdan_hint11);
            noDataLayout.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.GONE);
        }
        return mList;
    }

    /**
     * Turns the five choice maps in mShaiXuanBean into comma-joined strings, and an empty map
     * turns that filter off. Map 1 feeds flightType, 2 flightTime, 3 carrier_codes, 4
     * fromTimeSegIds and 5 retTimeSegIds.
     */
    private void upDataShaiXuanTiaoJian(){
        if (mShaiXuanBean.mHashMap1.isEmpty()){
            flightType="";
        }else{
            flightType=getStringBuffer(mShaiXuanBean.mHashMap1);
        }
        if (mShaiXuanBean.mHashMap2.isEmpty()){
            flightTime="";
        }else{
            flightTime=getStringBuffer(mShaiXuanBean.mHashMap2);
        }
        if (mShaiXuanBean.mHashMap3.isEmpty()){
            carrier_codes="";
        }else{
            carrier_codes=getStringBuffer(mShaiXuanBean.mHashMap3);
        }
        if (mShaiXuanBean.mHashMap4.isEmpty()){
            fromTimeSegIds="";
        }else{
            fromTimeSegIds=getStringBuffer(mShaiXuanBean.mHashMap4);
        }
        if (mShaiXuanBean.mHashMap5.isEmpty()){
            retTimeSegIds="";
        }else{
            retTimeSegIds=getStringBuffer(mShaiXuanBean.mHashMap5);
        }
    }

    /**
     * Joins map values with commas and drops the trailing comma. The carrier map is walked by its
     * entries; the others are read by keys 0 to size-1, so their keys must run from 0 without gaps
     * or "null" gets joined in. Example: {0:"6", 1:"12"} gives "6,12", and an empty map gives an
     * empty string.
     */
    private String getStringBuffer(HashMap<Integer,String> map){
        StringBuffer flightType=new StringBuffer();

        // equals compares contents, so any map equal to mHashMap3 takes the entry path.
        if (map.equals(mShaiXuanBean.mHashMap3)){
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                flightType.append(entry.getValue()+",");
            }
        }else{
            for (int i=0;i<map.size();i++){
                flightType.append(map.get(i)+",");
            }
        }

        if (flightType.length()>0){
            flightType.deleteCharAt(flightType.length()-1);
        }
        return flightType.toString();
    }

    /**
     * Holds the single-leg row views, bound by id from the inflated row through ButterKnife and
     * kept in the row's tag for reuse.
     */
    static class ViewHolder1 {
        @Bind(R.id.airline_company_icon)
        MySimpleDraweeView airlineCompanyIcon;
        @Bind(R.id.zhuan2)
        ImageView zhuan2;
        @Bind(R.id.airline_company)
        TextView airlineCompany;
        @Bind(R.id.fly_time)
        TextView flyTime;
        @Bind(R.id.start_time)
        TextView startTime;
        @Bind(R.id.frameLayout2)
        FrameLayout frameLayout2;
        @Bind(R.id.imageView27)
        ImageView imageView27;
        @Bind(R.id.zhuan_circle_layout)
        LinearLayout zhuan;
        @Bind(R.id.end_time)
        TextView endTime;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.sign)
        TextView sign;
        @Bind(R.id.start_jc)
        TextView startJc;
        @Bind(R.id.end_jc)
        TextView endJc;
        @Bind(R.id.jp_item_label)
        TextView jpItemLable;
        @Bind(R.id.yupiao)
        TextView yupiao;

        @Bind(R.id.zhuan_city)
        TextView zhuanCity;
        @Bind(R.id.day_flag)
        TextView dayFlag;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Holds the two-leg row views: the unsuffixed fields show the outbound leg, and the
     * "1"-suffixed fields, together with zhuan4, show the return leg.
     */
    static class ViewHolder2 {
        @Bind(R.id.airline_company_icon)
        MySimpleDraweeView airlineCompanyIcon;
        @Bind(R.id.zhuan2)
        ImageView zhuan2;
        @Bind(R.id.airline_company)
        TextView airlineCompany;
        @Bind(R.id.fly_time)
        TextView flyTime;
        @Bind(R.id.start_time)
        TextView startTime;
        @Bind(R.id.imageView27)
        ImageView imageView27;
        @Bind(R.id.zhuan_circle_layout)
        LinearLayout zhuan;
        @Bind(R.id.zhuan_city)
        TextView zhuanCity;
        @Bind(R.id.day_flag)
        TextView dayFlag;
        @Bind(R.id.end_time)
        TextView endTime;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.sign)
        TextView sign;
        @Bind(R.id.start_jc)
        TextView startJc;
        @Bind(R.id.end_jc)
        TextView endJc;
        @Bind(R.id.yupiao)
        TextView yupiao;
        @Bind(R.id.jp_item_label)
        TextView jpItemLable;

        @Bind(R.id.airline_company_icon1)
        MySimpleDraweeView airlineCompanyIcon1;
        @Bind(R.id.zhuan4)
        ImageView zhuan4;
        @Bind(R.id.airline_company1)
        TextView airlineCompany1;
        @Bind(R.id.fly_time1)
        TextView flyTime1;
        @Bind(R.id.start_time1)
        TextView startTime1;
        @Bind(R.id.zhuan_circle_layout1)
        LinearLayout zhuan1;
        @Bind(R.id.zhuan_city1)
        TextView zhuanCity1;
        @Bind(R.id.day_flag1)
        TextView dayFlag1;
        @Bind(R.id.start_jc1)
        TextView startJc1;
        @Bind(R.id.end_time1)
        TextView endTime1;
        @Bind(R.id.end_jc1)
        TextView endJc1;

        @Bind(R.id.shui)
        TextView shui;



        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
