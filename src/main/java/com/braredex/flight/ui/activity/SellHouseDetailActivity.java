/*
 * Shows one for-sale listing fetched by its id and lets the user play an audio commentary, switch
 * the map between the house and a school, browse schools by level, compare two payment plans,
 * share the listing and send a consultation request. createIntent puts the id into the intent;
 * initData reads it with the screen metrics; initViews wires the radio groups, seek bar and map
 * link; loadData fetches the detail on an IO thread and hands it to populateViews on the main
 * thread. The loaded detail, the map and the media player are shared state, so several handlers
 * return early while one of them is missing. Lifecycle callbacks forward to the MapView and pause
 * or release the player.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.services.commons.models.Position;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.SellHouseConsultationSubmitResult;
import com.braredex.flight.data.SellHouseDetailResult;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.ui.adapter.ImagePagerAdapter;
import com.braredex.flight.ui.adapter.SellRoomTypeAdapter;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.ui.view.PullUpToLoadMore.MyScrollView;
import com.braredex.flight.ui.view.PullUpToLoadMore.PullUpToLoadMore;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Detail of one property for sale: pictures, prices and returns, the agent's recorded commentary,
 * facts, map, nearby schools and places, room types and, on the second page, the cost and return
 * of buying it outright or on loan. The consultation button sends the signed-in user's contact to
 * the server and opens the submit result.
 */
public class SellHouseDetailActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.rent_page)
    TextView mRentPage;
    @BindView(R.id.house_title)
    TextView mHouseTitle;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.first_pay)
    TextView mFirstPay;
    @BindView(R.id.income)
    TextView mIncome;
    @BindView(R.id.increase)
    TextView mIncrease;
    @BindView(R.id.broker_icon)
    ImageView mBrokerIcon;
    @BindView(R.id.broker_status)
    TextView mBrokerStatus;
    @BindView(R.id.broker_title)
    TextView mBrokerTitle;
    @BindView(R.id.broker_start_time)
    TextView mBrokerStartTime;
    @BindView(R.id.broker_end_time)
    TextView mBrokerEndTime;
    /**
     * Its progress is in milliseconds once the player is prepared, because onPrepared sets the
     * maximum to the track duration.
     */
    @BindView(R.id.broker_seekbar)
    SeekBar mBrokerSeekbar;
    @BindView(R.id.broker_layout)
    RelativeLayout mBrokerLayout;
    @BindView(R.id.broker_dis)
    TextView mBrokerDis;
    @BindView(R.id.investment_advantage)
    TextView mInvestmentAdvantage;
    @BindView(R.id.developer)
    TextView mDeveloper;
    @BindView(R.id.developer_layout)
    LinearLayout mDeveloperLayout;
    @BindView(R.id.delivery_period)
    TextView mDeliveryPeriod;
    @BindView(R.id.delivery_period_layout)
    LinearLayout mDeliveryPeriodLayout;
    @BindView(R.id.property_rights)
    TextView mPropertyRights;
    @BindView(R.id.property_rights_layout)
    LinearLayout mPropertyRightsLayout;
    @BindView(R.id.lave_num)
    TextView mLaveNum;
    @BindView(R.id.lave_num_layout)
    LinearLayout mLaveNumLayout;
    @BindView(R.id.property_type)
    TextView mPropertyType;
    @BindView(R.id.property_type_layout)
    LinearLayout mPropertyTypeLayout;
    @BindView(R.id.loan)
    TextView mLoan;
    @BindView(R.id.loan_layout)
    LinearLayout mLoanLayout;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.index1)
    RadioButton mIndex1;
    @BindView(R.id.index2)
    RadioButton mIndex2;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.mapAddress)
    TextView mMapAddress;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_view_map)
    TextView mTvViewMap;
    @BindView(R.id.school_index1)
    RadioButton mSchoolIndex1;
    @BindView(R.id.school_index2)
    RadioButton mSchoolIndex2;
    @BindView(R.id.school_index3)
    RadioButton mSchoolIndex3;
    @BindView(R.id.school_layout)
    RadioGroup mSchoolLayout;
    @BindView(R.id.school_list)
    LinearLayout mSchoolList;
    @BindView(R.id.iv_developer)
    ImageView mIvDeveloper;
    @BindView(R.id.developer_info)
    ExpandableTextView mDeveloperInfo;
    @BindView(R.id.page1)
    MyScrollView mPage1;
    @BindView(R.id.page2)
    MyScrollView mPage2;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.layout2)
    LinearLayout mLayout2;
    @BindView(R.id.mmediate_consultation)
    TextView mMmediateConsultation;
    @BindView(R.id.ptlm)
    PullUpToLoadMore mPtlm;
    @BindView(R.id.scroll1)
    MyScrollView mScroll1;
    @BindView(R.id.scroll2)
    MyScrollView mScroll2;
    @BindView(R.id.tableLayout)
    TableLayout mTableLayout;
    @BindView(R.id.transaction1)
    TextView mTransaction1;
    @BindView(R.id.transaction_txt1)
    TextView mTransactionTxt1;
    @BindView(R.id.transaction2)
    TextView mTransaction2;
    @BindView(R.id.transaction_txt2)
    TextView mTransactionTxt2;
    @BindView(R.id.tableLayout2)
    TableLayout mTableLayout2;
    @BindView(R.id.tableLayout3)
    TableLayout mTableLayout3;
    @BindView(R.id.hold1)
    TextView mHold1;
    @BindView(R.id.hold_txt1)
    TextView mHoldTxt1;
    @BindView(R.id.hold3)
    TextView mHold3;
    @BindView(R.id.hold_txt3)
    TextView mHoldTxt3;
    @BindView(R.id.property_fee)
    TextView mPropertyFee;
    @BindView(R.id.property_growth)
    TextView mPropertyGrowth;
    @BindView(R.id.full_amount)
    RadioButton mFullAmount;
    @BindView(R.id.extend_credit)
    RadioButton mExtendCredit;
    @BindView(R.id.amount_layout)
    RadioGroup mAmountLayout;
    @BindView(R.id.school_tips)
    TextView mSchoolTips;
    @BindView(R.id.sell_room_type_list)
    RecyclerView mSellRoomTypeList;
    @BindView(R.id.nearby_layout)
    LinearLayout mNearbyLayout;
    @BindView(R.id.all_pay)
    TextView mAllPay;
    @BindView(R.id.annual_earnings)
    TextView mAnnualEarnings;
    /**
     * Outer container of the whole agent block; showBroker hides it when the listing has no
     * avatar, no agent description and no commentary audio.
     */
    @BindView(R.id.broker_all)
    RelativeLayout mBrokerAll;

    /**
     * Read from the "id" extra that createIntent writes; loadData sends it unchanged to the
     * server.
     */
    private String houseId;
    /**
     * Null until the first successful load. share, submitConsultation, showPlan, showSchools and
     * toggleCommentary check it because their listeners are wired in initViews, before any data
     * arrives.
     */
    private SellHouseDetailResult detail;
    private SellRoomTypeAdapter roomTypeAdapter;
    /**
     * Read once in initViews; share uses it only to append a query parameter to the share link.
     */
    private ApplyCooperationResult cooperationResult;
    /**
     * Width in pixels and density factor from the default display, used to size the developer text
     * and to turn dp padding into pixels for generated rows.
     */
    private int screenWidth;
    private float screenDensity;

    /**
     * Set only inside onMapReady, so moveCamera does nothing until the map has finished loading.
     */
    private MapboxMap mapboxMap;
    /**
     * Both points come from the loaded detail and are null when the server gives empty or
     * unparsable coordinates; the school point may be null on its own.
     */
    private Position housePoint;
    private Position schoolPoint;

    /**
     * Created lazily on the first play tap and set back to null by releasePlayer. A non-null
     * player whose playerPrepared flag is false is still preparing, and taps are ignored in that
     * state.
     */
    private MediaPlayer player;
    private boolean playerPrepared;
    private final Handler progressHandler = new Handler();
    /**
     * Refreshes the seek bar and elapsed time, then reschedules itself one second later, but only
     * while the prepared player is actually playing. The chain therefore ends by itself after
     * pause or completion, and pausing code also removes pending callbacks.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && playerPrepared && player.isPlaying()) {
                int position = player.getCurrentPosition();
                mBrokerSeekbar.setProgress(position);
                mBrokerStartTime.setText(formatTime(position));
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The id is stored under the same "id" key that initData reads back.
     */
    public static Intent createIntent(Activity activity, String id) {
        Intent intent = new Intent(activity, SellHouseDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_house_detail);
        // MapView needs every lifecycle call forwarded to it, starting with onCreate and the saved
        // state; the other overrides below carry on the sequence.
        mapView.onCreate(savedInstanceState);
        // Starts the first load through the base class; loadData needs houseId, so initData must
        // already have run.
        requestDataDefault(0);
    }

    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("id");
        DisplayMetrics dm = new DisplayMetrics();
        // The default display's metrics give the full screen width; 1080 px at density 3.0, for
        // example, gives screenWidth 1080 and screenDensity 3.0.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenDensity = dm.density;
    }

    @Override
    public void initViews() {
        // Cached now, so a later change to the stored cooperation data is not seen by share until
        // the screen is recreated.
        cooperationResult = UserUtils.getApplyCooperationResult();
        mIv.setVisibility(View.VISIBLE);
        mIv.setImageResource(R.drawable.ic_share);
        mTvRight.setVisibility(View.GONE);
        mapView.clearFocus();

        roomTypeAdapter = new SellRoomTypeAdapter(activity);
        // Horizontal list so room types scroll sideways inside the vertically scrolling page.
        mSellRoomTypeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mSellRoomTypeList.setAdapter(roomTypeAdapter);

        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Falls back to the house point when the school tab is picked but no school point
                // exists; moveCamera also ignores a null point or a map that is not ready yet.
                moveCamera(checkedId == R.id.index2 && schoolPoint != null ? schoolPoint : housePoint);
            }
        });
        mSchoolLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rebuilds the school rows for the newly checked level; showSchools copes with
                // detail still being null.
                showSchools(checkedId);
            }
        });
        mAmountLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the loan button means the outright plan; showPlan also falls
                // back to the outright plan when the listing has no loan data.
                showPlan(checkedId != R.id.extend_credit);
            }
        });
        mBrokerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only for drags by the user and only once prepared, so programmatic
                // setProgress calls from progressTick do not feed back into the player.
                if (fromUser && player != null && playerPrepared) {
                    player.seekTo(progress);
                    mBrokerStartTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTvViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until coordinates are loaded; a missing school point is passed on
                // as null.
                if (housePoint != null) {
                    startActivity(RentHouseMapActivity.createIntent(activity, housePoint.getCoordinates(),
                            schoolPoint == null ? null : schoolPoint.getCoordinates(), "0"));
                }
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.sell_detail_title);
    }

    @Override
    public void loadData(final int page) {
        addSubscription(httpClient.getSellHouseDetail(houseId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<SellHouseDetailResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorDefault(page);
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onNext(Data<SellHouseDetailResult> data) {
                        // A reply without a body is treated as empty and the views keep their
                        // previous contents.
                        if (data.data == null) {
                            showEmptyMessage(0);
                            return;
                        }
                        // The detail must be stored before populateViews, because every show
                        // method reads it from the field.
                        detail = data.data;
                        populateViews();
                        // The empty path and the success path pass different arguments to the same
                        // base-class method.
                        showEmptyMessage(1);
                    }
                }));
    }

    private void populateViews() {
        mHouseTitle.setText(detail.title);
        // nonNull turns missing server values into empty strings so the format strings never print
        // "null".
        mPrice.setText(getString(R.string.sell_detail_price, nonNull(detail.price)));
        mFirstPay.setText(getString(R.string.sell_detail_first_pay, nonNull(detail.sign), nonNull(detail.down_payments)));
        mIncome.setText(getString(R.string.sell_detail_income, nonNull(detail.real_income)));
        mIncrease.setText(getString(R.string.sell_detail_increase, nonNull(detail.real_rose)));
        mInvestmentAdvantage.setText(detail.advantage);

        showPictures();
        showBroker();

        // Each fact row is hidden when its value is empty; labels come from resources and take the
        // value as their only argument.
        showFact(mDeveloperLayout, mDeveloper, R.string.sell_detail_developer, detail.developers);
        showFact(mDeliveryPeriodLayout, mDeliveryPeriod, R.string.sell_detail_delivery_period, detail.avaiabletime);
        showFact(mPropertyRightsLayout, mPropertyRights, R.string.sell_detail_property_rights, detail.real_life);
        showFact(mLaveNumLayout, mLaveNum, R.string.sell_detail_lave_num, detail.sum_room);
        showFact(mPropertyTypeLayout, mPropertyType, R.string.sell_detail_property_type, detail.houseType);
        showFact(mLoanLayout, mLoan, R.string.sell_detail_loan, detail.yono);

        mMapAddress.setText(detail.address);
        // Coordinates are parsed from strings; either one missing or unparsable leaves that point
        // null.
        housePoint = toPosition(detail.posx, detail.posy);
        schoolPoint = toPosition(detail.school_posx, detail.school_posy);
        // The school map tab is disabled when there is no school point, although the listeners
        // still fall back to the house point.
        mIndex2.setEnabled(schoolPoint != null);
        // Markers are added only for points that exist. The camera follows the tab checked when
        // the map becomes ready, because the tab checked below may change before then.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap map) {
                mapboxMap = map;
                map.setStyleUrl("mapbox://styles/mapbox/streets-v9");
                IconFactory iconFactory = IconFactory.getInstance(activity);
                if (housePoint != null) {
                    map.addMarker(new MarkerOptions()
                            .icon(iconFactory.fromResource(R.drawable.map_house))
                            .position(new LatLng(housePoint.getLatitude(), housePoint.getLongitude())));
                }
                if (schoolPoint != null) {
                    map.addMarker(new MarkerOptions()
                            .icon(iconFactory.fromResource(R.drawable.map_school))
                            .position(new LatLng(schoolPoint.getLatitude(), schoolPoint.getLongitude())));
                }
                moveCamera(mIndex2.isChecked() && schoolPoint != null ? schoolPoint : housePoint);
            }
        });
        // If this changes the checked tab, the listener calls moveCamera, which does nothing until
        // the map is ready; onMapReady covers that case.
        mIndex1.setChecked(true);

        // RadioGroup fires its listener only when the checked button changes, so the explicit
        // showSchools call below fills the list even when the first level was already checked.
        mSchoolIndex1.setChecked(true);
        showSchools(mSchoolLayout.getCheckedRadioButtonId());

        if (!TextUtils.isEmpty(detail.developers_log)) {
            Glide.with(activity).load(detail.developers_log).into(mIvDeveloper);
        }
        if (TextUtils.isEmpty(detail.developer_description)) {
            mDeveloperInfo.setVisibility(View.GONE);
        } else {
            mDeveloperInfo.setVisibility(View.VISIBLE);
            // The width passed is the screen width minus 32 dp; on a 1080 px screen at density 3.0
            // that is 1080 - 96 = 984 px.
            mDeveloperInfo.a(detail.developer_description, (int) (screenWidth - screenDensity * 32), 0);
        }

        if (ListUtils.isEmpty(detail.roomType)) {
            mSellRoomTypeList.setVisibility(View.GONE);
        } else {
            mSellRoomTypeList.setVisibility(View.VISIBLE);
            roomTypeAdapter.setRoomTypes(detail.roomType);
        }

        // Cleared first so a reload does not stack duplicate rows; the section is hidden
        // afterwards when no rows were added.
        mNearbyLayout.removeAllViews();
        if (detail.nearby != null) {
            for (SellHouseDetailResult.NearbyEntity nearby : detail.nearby) {
                mNearbyLayout.addView(newRow(nearby.nearby_name, nearby.nearby_distance));
            }
        }
        mNearbyLayout.setVisibility(mNearbyLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        mPropertyGrowth.setText(getString(R.string.sell_detail_growth, nonNull(detail.increment)));
        // Without loan data the loan option cannot be chosen, and showPlan would show the outright
        // plan anyway.
        mExtendCredit.setEnabled(detail.loan != null);
        // As with the school tabs, checking may not fire the listener, so showPlan is called
        // directly with the same outright choice.
        mFullAmount.setChecked(true);
        showPlan(true);
    }

    private void showPictures() {
        final List<String> pictures = detail.headimglist;
        // getSize also covers a null list, so no pictures hides the page counter and leaves the
        // pager without an adapter.
        if (ListUtils.getSize(pictures) == 0) {
            mRentPage.setVisibility(View.GONE);
            return;
        }
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(activity, pictures);
        // With one picture the pager is finite and does not auto-scroll; with two or more it
        // loops.
        pagerAdapter.setInfinite(pictures.size() > 1);
        mViewPager.setAdapter(pagerAdapter);
        mRentPage.setVisibility(View.VISIBLE);
        mRentPage.setText("1/" + pictures.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions of a looping pager run past the list size, so the index is reduced
                // modulo the count: with three pictures, position 7 gives 7 % 3 + 1 = 2 and shows
                // "2/3".
                mRentPage.setText((position % pictures.size() + 1) + "/" + pictures.size());
            }
        });
        if (pictures.size() > 1) {
            // Interval in milliseconds, so the pager turns every five seconds; onDestroy stops the
            // scrolling.
            mViewPager.setInterval(5000);
            mViewPager.startAutoScroll();
        }
    }

    private void showBroker() {
        // The block shows when any of avatar, description or commentary audio is present; the
        // player controls inside it need the audio.
        boolean hasAgent = !TextUtils.isEmpty(detail.agent_avatar) || !TextUtils.isEmpty(detail.agent_description);
        boolean hasCommentary = !TextUtils.isEmpty(detail.commentary_mp3);
        if (!hasAgent && !hasCommentary) {
            mBrokerAll.setVisibility(View.GONE);
            return;
        }
        mBrokerAll.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(detail.agent_avatar)) {
            Glide.with(activity).load(detail.agent_avatar).into(mBrokerIcon);
        }
        // A default heading is used when the server sends no commentary title.
        mBrokerTitle.setText(TextUtils.isEmpty(detail.commentary) ? getString(R.string.sell_detail_commentary) : detail.commentary);
        mBrokerDis.setText(detail.agent_description);
        mBrokerLayout.setVisibility(hasCommentary ? View.VISIBLE : View.GONE);
        mBrokerStatus.setText(getString(R.string.sell_detail_play));
        mBrokerStartTime.setText(formatTime(0));
        // Shows the server's duration text until onPrepared replaces it with the measured
        // duration.
        mBrokerEndTime.setText(nonNull(detail.mp3_time));
        mBrokerSeekbar.setProgress(0);
    }

    /**
     * Shared by the six fact rows: the row is hidden for an empty or null value, otherwise the
     * label resource is formatted with the value.
     */
    private void showFact(LinearLayout layout, TextView view, int labelRes, String value) {
        if (TextUtils.isEmpty(value)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            view.setText(getString(labelRes, value));
        }
    }

    private void showSchools(int checkedId) {
        mSchoolList.removeAllViews();
        // May run from the listener before any data is loaded; a null detail or school then leaves
        // the list empty and shows the tips text.
        SellHouseDetailResult.SchoolEntity school = detail == null ? null : detail.school;
        if (school != null) {
            // Each level is listed only when its list exists; an unmatched id or a missing list
            // gives no rows.
            if (checkedId == R.id.school_index1 && school.primary_school != null) {
                for (SellHouseDetailResult.SchoolEntity.PrimarySchoolEntity s : school.primary_school) {
                    mSchoolList.addView(newRow(schoolName(s.chinesename, s.englishname), kilometres(s.distance)));
                }
            } else if (checkedId == R.id.school_index2 && school.high_school != null) {
                for (SellHouseDetailResult.SchoolEntity.HighSchoolEntity s : school.high_school) {
                    mSchoolList.addView(newRow(schoolName(s.chinesename, s.englishname), kilometres(s.distance)));
                }
            } else if (checkedId == R.id.school_index3 && school.university != null) {
                for (SellHouseDetailResult.SchoolEntity.UniversityEntity s : school.university) {
                    mSchoolList.addView(newRow(schoolName(s.chinesename, s.englishname), kilometres(s.distance)));
                }
            }
        }
        // The tips text stands in for an empty list, whatever caused it to be empty.
        mSchoolTips.setVisibility(mSchoolList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showPlan(boolean full) {
        if (detail == null) {
            return;
        }
        // Plan.of accepts null and returns an empty plan, so a listing with no outright data still
        // fills the tables, just with no rows and blank totals.
        Plan plan = full || detail.loan == null ? Plan.of(detail.full) : Plan.of(detail.loan);
        String sign = nonNull(detail.sign);

        fillTable(mTableLayout, plan.payments, sign);
        mTransaction1.setText(getString(R.string.sell_detail_total_cost));
        // Amounts from the server are text and are shown after the listing's currency sign;
        // exchanged totals get a fixed ¥ prefix instead.
        mTransactionTxt1.setText(sign + nonNull(plan.total));
        mTransaction2.setText(getString(R.string.sell_detail_total_cost_rmb));
        mTransactionTxt2.setText("¥" + nonNull(plan.totalRmb));

        // Holding costs and holding income go into separate tables, each followed by its own total
        // line.
        fillTable(mTableLayout2, plan.expenditures, sign);
        fillTable(mTableLayout3, plan.incomes, sign);
        mHold1.setText(getString(R.string.sell_detail_expenditure));
        mHoldTxt1.setText(sign + nonNull(plan.expenditureCount));
        mHold3.setText(getString(R.string.sell_detail_income_total));
        mHoldTxt3.setText(sign + nonNull(plan.incomeCount));
        mPropertyFee.setText(getString(R.string.sell_detail_rent, sign, nonNull(detail.real_rent)));

        mAllPay.setText(sign + nonNull(plan.total));
        // The two doubles are shown with two decimals; an empty plan leaves them at 0 and prints
        // "0.00".
        mAnnualEarnings.setText(getString(R.string.sell_detail_annual_earnings,
                sign, formatMoney(plan.loss), formatMoney(plan.lossRmb)));
    }

    /**
     * Rebuilds the table from [name, amount] pairs; a null amount shows the sign alone. Clearing
     * first keeps a switch between plans from appending rows.
     */
    private void fillTable(TableLayout table, List<String[]> rows, String sign) {
        table.removeAllViews();
        for (String[] row : rows) {
            TableRow tableRow = new TableRow(activity);
            TextView name = new TextView(activity);
            name.setText(row[0]);
            TextView money = new TextView(activity);
            money.setText(sign + nonNull(row[1]));
            // Zero width with weight 1 lets the name take all width left over after the amount,
            // which keeps amounts at the right edge.
            tableRow.addView(name, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
            tableRow.addView(money, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            table.addView(tableRow);
        }
    }

    /**
     * Builds a name-and-value row for the nearby and school lists, with 8 dp of vertical padding;
     * at density 2.0 that is 16 px above and below.
     */
    private View newRow(String name, String value) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (8 * screenDensity);
        row.setPadding(0, padding, 0, padding);
        TextView nameView = new TextView(activity);
        nameView.setText(name);
        TextView valueView = new TextView(activity);
        valueView.setText(value);
        row.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(valueView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private String schoolName(String chinese, String english) {
        // The Chinese name wins when present; otherwise the English name, or an empty string if
        // both are missing.
        return TextUtils.isEmpty(chinese) ? nonNull(english) : chinese;
    }

    private String kilometres(String distance) {
        // Appends the unit to the server text, so "1.2" becomes "1.2km"; an empty distance stays
        // empty instead of showing "km" alone.
        return TextUtils.isEmpty(distance) ? "" : distance + "km";
    }

    /**
     * Jumps without animation to the point at zoom 13. It silently does nothing before the map is
     * ready or for a missing point, which callers rely on.
     */
    private void moveCamera(Position point) {
        if (mapboxMap == null || point == null) {
            return;
        }
        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(point.getLatitude(), point.getLongitude()))
                .zoom(13.0)
                .build()));
    }

    private static Position toPosition(String posx, String posy) {
        if (TextUtils.isEmpty(posx) || TextUtils.isEmpty(posy)) {
            return null;
        }
        try {
            // Position.fromCoordinates takes longitude first, so posy becomes the longitude and
            // posx the latitude, which the markers read back through getLatitude and getLongitude.
            return Position.fromCoordinates(Double.parseDouble(posy), Double.parseDouble(posx));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Locale.US keeps a dot as decimal separator whatever the device locale; 1234.5 becomes
     * "1234.50".
     */
    private static String formatMoney(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String formatTime(int millis) {
        // Minutes are not capped at 60: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Single handler for the play button, the share icon and the consultation button, told apart
     * by view id.
     */
    @OnClick({R.id.broker_status, R.id.iv, R.id.mmediate_consultation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.broker_status:
                toggleCommentary();
                break;
            case R.id.iv:
                share();
                break;
            case R.id.mmediate_consultation:
                submitConsultation();
                break;
        }
    }

    private void share() {
        if (detail == null) {
            return;
        }
        // The share link points at the web app page; a query parameter is appended only when the
        // cached cooperation data has a non-empty host value.
        String url = ApiEndpoints.webappBaseUrl + "buyhouse/index";
        if (cooperationResult != null && cooperationResult.info != null && !TextUtils.isEmpty(cooperationResult.info.sp_host)) {
            url += "?src_host=" + cooperationResult.info.sp_host;
        }
        ShareHelper.showShareSheet(activity, app, url, detail.title, nonNull(detail.advantage));
    }

    private void submitConsultation() {
        if (detail == null) {
            return;
        }
        UserInfo userInfo = UserUtils.getUserInfo();
        // Without a signed-in user or stored user info, the user is sent to login and nothing is
        // submitted.
        if (!UserUtils.isLoggedIn() || userInfo == null) {
            UserUtils.redirectToLogin(activity);
            return;
        }
        // The request needs a phone number, so the user is told and no progress dialog is shown.
        if (TextUtils.isEmpty(userInfo.phone)) {
            ToastUtils.showToast(getString(R.string.sell_detail_no_phone));
            return;
        }
        // The progress dialog is dismissed in both onCompleted and onError, so it closes on
        // success and on failure.
        showDefaultProgress();
        addSubscription(httpClient.addSellHouseConsultation(detail.id, detail.hid, detail.sku, detail.house_type_id,
                userInfo.username, userInfo.countrycode, userInfo.phone, null, null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<SellHouseConsultationSubmitResult>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onNext(Data<SellHouseConsultationSubmitResult> data) {
                        // The success screen opens only when the reply carries a result; an empty
                        // reply just closes the dialog.
                        if (data.data != null) {
                            startActivity(SubmitSuccessActivity.newSellHouseConsultationIntent(activity, data.data));
                        }
                    }
                }));
    }

    private void toggleCommentary() {
        if (detail == null || TextUtils.isEmpty(detail.commentary_mp3)) {
            return;
        }
        // The first tap only prepares the player asynchronously and returns; playback starts in
        // onPrepared, so one tap is enough to hear the audio.
        if (player == null) {
            player = new MediaPlayer();
            playerPrepared = false;
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(detail.commentary_mp3);
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playerPrepared = true;
                        // The seek bar maximum becomes the duration in milliseconds, which lets
                        // seek bar progress go straight to seekTo.
                        mBrokerSeekbar.setMax(mp.getDuration());
                        mBrokerEndTime.setText(formatTime(mp.getDuration()));
                        startCommentary();
                    }
                });
                // After completion the player stays prepared, so the next tap plays it again from
                // the start.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        progressHandler.removeCallbacks(progressTick);
                        mBrokerStatus.setText(getString(R.string.sell_detail_play));
                        mBrokerSeekbar.setProgress(0);
                        mBrokerStartTime.setText(formatTime(0));
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Releasing clears the player, so the next tap rebuilds it from scratch.
                        // Returning true marks the error handled, and MediaPlayer then does not
                        // call the completion listener.
                        releasePlayer();
                        mBrokerStatus.setText(getString(R.string.sell_detail_play));
                        mBrokerSeekbar.setProgress(0);
                        mBrokerStartTime.setText(formatTime(0));
                        ToastUtils.showToast(getString(R.string.sell_detail_play_failed));
                        return true;
                    }
                });
                player.prepareAsync();
            } catch (IOException | RuntimeException e) {
                releasePlayer();
                ToastUtils.showToast(getString(R.string.sell_detail_play_failed));
            }
            return;
        }
        // Taps while preparation is still running are ignored so that start is never called on an
        // unprepared player.
        if (!playerPrepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            progressHandler.removeCallbacks(progressTick);
            mBrokerStatus.setText(getString(R.string.sell_detail_play));
        } else {
            startCommentary();
        }
    }

    private void startCommentary() {
        player.start();
        mBrokerStatus.setText(getString(R.string.sell_detail_pause));
        // Removing before posting keeps a single refresh chain running, even if start is tapped
        // again while a tick is pending.
        progressHandler.removeCallbacks(progressTick);
        progressHandler.post(progressTick);
    }

    /**
     * Safe to call with no player; it always stops the refresh chain and resets the prepared flag
     * so the next tap prepares afresh.
     */
    private void releasePlayer() {
        progressHandler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        playerPrepared = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Playback is paused when the screen leaves the foreground; onResume does not restart it,
        // so the user must tap play again.
        if (player != null && playerPrepared && player.isPlaying()) {
            player.pause();
            progressHandler.removeCallbacks(progressTick);
            mBrokerStatus.setText(getString(R.string.sell_detail_play));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the rest of teardown so no progress tick touches views
        // after destruction.
        releasePlayer();
        super.onDestroy();
        mapView.onDestroy();
        mViewPager.stopAutoScroll();
    }

    /**
     * The figures of one way of paying (outright or on loan), which the server sends in two
     * classes of the same shape.
     */
    private static class Plan {
        String total;
        String totalRmb;
        String expenditureCount;
        String incomeCount;
        double loss;
        double lossRmb;
        /**
         * Each entry is a two-element array of name and amount text, the shape fillTable reads.
         */
        final List<String[]> payments = new ArrayList<>();
        final List<String[]> expenditures = new ArrayList<>();
        final List<String[]> incomes = new ArrayList<>();

        /**
         * Copies the outright-purchase figures. A null payment or hold section leaves its totals
         * null and its rows empty, and null item lists are skipped.
         */
        static Plan of(SellHouseDetailResult.FullEntity full) {
            Plan plan = new Plan();
            if (full == null) {
                return plan;
            }
            plan.expenditureCount = full.expenditure_count;
            plan.incomeCount = full.income_count;
            if (full.payment != null) {
                plan.total = full.payment.transaction_count;
                plan.totalRmb = full.payment.exchange_rate_money;
                if (full.payment.transactionAll != null) {
                    for (SellHouseDetailResult.FullEntity.FullPaymentEntity.TransactionAllEntity t : full.payment.transactionAll) {
                        plan.payments.add(new String[]{t.transaction_name, t.transaction_money});
                    }
                }
            }
            if (full.hold != null) {
                plan.loss = full.hold.loss;
                plan.lossRmb = full.hold.loss_exchange_rate;
                if (full.hold.expenditure != null) {
                    for (SellHouseDetailResult.FullEntity.HoldEntity.ExpenditureEntity t : full.hold.expenditure) {
                        plan.expenditures.add(new String[]{t.transaction_name, t.transaction_money});
                    }
                }
                if (full.hold.income != null) {
                    for (SellHouseDetailResult.FullEntity.HoldEntity.IncomeEntity t : full.hold.income) {
                        plan.incomes.add(new String[]{t.transaction_name, t.transaction_money});
                    }
                }
            }
            return plan;
        }

        /**
         * Same mapping as the outright version, applied to the loan classes that have the same
         * fields under different type names.
         */
        static Plan of(SellHouseDetailResult.LoanEntity loan) {
            Plan plan = new Plan();
            if (loan == null) {
                return plan;
            }
            plan.expenditureCount = loan.expenditure_count;
            plan.incomeCount = loan.income_count;
            if (loan.payment != null) {
                plan.total = loan.payment.transaction_count;
                plan.totalRmb = loan.payment.exchange_rate_money;
                if (loan.payment.transactionAll != null) {
                    for (SellHouseDetailResult.LoanEntity.LoanPaymentEntity.TransactionAllEntityX t : loan.payment.transactionAll) {
                        plan.payments.add(new String[]{t.transaction_name, t.transaction_money});
                    }
                }
            }
            if (loan.hold != null) {
                plan.loss = loan.hold.loss;
                plan.lossRmb = loan.hold.loss_exchange_rate;
                if (loan.hold.expenditure != null) {
                    for (SellHouseDetailResult.LoanEntity.LoanHoldEntity.LoanExpenditureEntity t : loan.hold.expenditure) {
                        plan.expenditures.add(new String[]{t.transaction_name, t.transaction_money});
                    }
                }
                if (loan.hold.income != null) {
                    for (SellHouseDetailResult.LoanEntity.LoanHoldEntity.LoanIncomeEntity t : loan.hold.income) {
                        plan.incomes.add(new String[]{t.transaction_name, t.transaction_money});
                    }
                }
            }
            return plan;
        }
    }
}
