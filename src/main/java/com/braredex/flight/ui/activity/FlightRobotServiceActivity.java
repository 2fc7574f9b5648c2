/*
 * Runs a chat-style booking assistant for one chosen flight. It opens with a summary of the
 * flight's segments and layovers, then asks how many passengers (1–9) are needed. Passengers
 * arrive as event-bus events from the picker and editor screens, and are checked against that
 * count before an order is created. State is shared across the steps: passengerCount, the two
 * passenger sets and orderId. Once orderId is set, typed input and passenger checks stop. A later
 * seat-hold event for that order fetches its detail and shows a flight card, which opens the
 * booking screen when tapped.
 */
package com.braredex.flight.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tracker.analytics.AnalyticsTracker;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.NameHolder;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightData;
import com.braredex.flight.data.FlightInitOrderData;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.data.message.BaseMessage;
import com.braredex.flight.data.message.FlightMessage;
import com.braredex.flight.data.message.PassengerMessage;
import com.braredex.flight.data.message.TextMessage;
import com.braredex.flight.ui.adapter.MessageAdapter;
import com.braredex.flight.ui.view.RecyclerItemClickListener;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.dorvotra.panel.DebouncedTouchListener;
import org.dorvotra.panel.InputPanelController;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FlightRobotServiceActivity extends BaseActivity {

    /**
     * -1 means no count has been given yet. A valid typed answer sets it to 1–9, and every submit
     * attempt, whether it succeeds or fails, sets it back to -1.
     */
    public int passengerCount = -1;
    /**
     * These are the ids sent to initFlightOrder, joined by ListUtils.join. Being a set, a repeated
     * id is kept once and does not raise the count compared with passengerCount.
     */
    public LinkedHashSet<String> passengerIds = new LinkedHashSet<>();
    public LinkedHashSet<Passenger> passengers = new LinkedHashSet<>();
    /**
     * Read from the "flightData" intent extra in initData. loadData and getTitleText dereference
     * it and its fromSegments without a null check.
     */
    FlightData.ListBean flightData;

    MessageAdapter messageAdapter;
    @BindView(R.id.rc_content)
    RecyclerView rcContent;
    @BindView(R.id.et_enter)
    EditText etEnter;
    @BindView(R.id.bt_add)
    ImageView btAdd;

    @BindView(R.id.bt_manual)
    TextView btManual;
    @BindView(R.id.bt_used_passenger)
    TextView btUsedPassenger;
    LinearLayoutManager layoutManager;
    @BindView(R.id.layout_add_passenger)
    LinearLayout layoutAddPassenger;
    /**
     * Controls the add-passenger panel toggled by btAdd; onBackPressed closes the panel before
     * leaving the screen.
     */
    InputPanelController guideHelper;
    /**
     * Empty until initFlightOrder succeeds. After that, checkPassengers does nothing, typed text
     * is discarded, and seat-hold events are matched against it.
     */
    public String orderId;

    /**
     * Called after each append, so the last position is the message just added.
     */
    private void scrollToBottom() {
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, 0);
    }

    /**
     * Chooses a reply from passengerCount and the number of distinct ids. For example, with count
     * 2: one id asks for 1 more passenger, two ids run the adult check, and three ids ask whether
     * to change the count from 2 to 3.
     */
    private void checkPassengers() {
        if (TextUtils.isEmpty(orderId)) {
            // If no count has been given yet, the count question is asked again after 300 ms.
            if (passengerCount < 0) {
                addMessageDelayed(new TextMessage(false, "此趟航班您总共需要几个乘机人？\n" +
                        "请直接输入数字序号：\n" +
                        "【1】1个乘机人\n" +
                        "【2】2个乘机人\n" +
                        "【3】3个乘机人\n" +
                        "  ……\n" +
                        "【9】9个乘机人\n" +
                        "P.S: 最多9个乘机人噢～"), 300);
            } else if (passengerIds.size() == passengerCount) {
                // check turns true as soon as any passenger's ageType is neither "1" nor "2". If
                // no such passenger exists, the alert says at least one adult is required.
                boolean check = false;
                for (Passenger passenger : passengers) {
                    check |= !TextUtils.equals(passenger.ageType, "1") && !TextUtils.equals(passenger.ageType, "2");
                }
                if (!check) {
                    new AlertDialog.Builder(activity).setMessage("请至少选择一个成人")
                            .setCancelable(true).setPositiveButton("是", null).show();
                    // Both sets are cleared, so the user must add every passenger again;
                    // passengerCount is kept.
                    passengerIds.clear();
                    passengers.clear();
                } else {
                    submitOrder();
                }
            } else if (passengerIds.size() < passengerCount) {
                addMessage(new TextMessage(false, String.format("还有%1$d位乘机人未提供信息，请您补充～",
                        passengerCount - passengerIds.size())));
            } else if (passengerCount > 0) {
                new AlertDialog.Builder(activity).setMessage(String.format("您是否需要变更乘机人数，从%1$d人变更为%2$d人？",
                        passengerCount, passengerIds.size())).setCancelable(true).setPositiveButton("是", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting the change makes the actual number of ids the new count, then
                        // submits straight away.
                        passengerCount = passengerIds.size();
                        submitOrder();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining drops every selected passenger and asks for passengerCount
                        // passengers again.
                        passengerIds.clear();
                        passengers.clear();
                        addMessage(new TextMessage(false, String.format("很抱歉，您需要再次提供这%d位乘机人的信息，我们将为" +
                                "您免费锁定座位，并且竭尽所能提供更便宜的机票价格。现在请您点击右下角的“+”号按钮开始添" +
                                "加乘机人信息吧～\n", passengerCount)));

                    }
                }).show();
            }
        }
    }

    /**
     * Shows progress and sends flightData.data with the comma-joined ids through initFlightOrder.
     * The call runs on the io scheduler and its result is delivered on the main thread. Progress
     * is dismissed in onCompleted or onError, not in onNext. Both outcomes reset the count and the
     * sets, so the next passenger event re-asks the count.
     */
    private void submitOrder() {
        showDefaultProgress();
        userStore.initFlightOrder(flightData.data, ListUtils.join(passengerIds)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data<FlightInitOrderData>>() {
                    @Override
                    public void onNext(Data<FlightInitOrderData> data) {
                        // Setting orderId here turns off further passenger checks and text input.
                        orderId = data.data.order_id;
                        // The message reads passengerCount before it is reset to -1 below, so this
                        // order must be kept.
                        addMessage(new TextMessage(false, String.format("此趟航空总共有%1$s位乘机人需要购票，" +
                                "我们开始为您找票，大概需要几分钟时间，请耐心等待。后续我们会通知您机票结果，请注意短信或App消息推送。\n" +
                                "(为了及时得到价格消息,请您将应用加入后台白名单)", passengerCount)));
                        setTitleOrDefault("对方正在查票…");
                        passengerCount = -1;
                        passengerIds.clear();
                        passengers.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtils.showError(e);
                        passengerCount = -1;
                        passengerIds.clear();
                        passengers.clear();
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }
                });
    }

    void addMessage(BaseMessage message) {
        messageAdapter.addMessage(message);
        scrollToBottom();
    }

    /**
     * The message is posted to the RecyclerView's handler, so it is appended on the UI thread
     * after delay milliseconds.
     */
    void addMessageDelayed(final BaseMessage message, long delay) {
        rcContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                addMessage(message);
            }
        }, delay);
    }

    /**
     * Builds three intro texts (flight summary, promotion, count question) and appends them one
     * every 500 ms. The page argument is not used.
     */
    @Override
    public void loadData(int page) {
        showEmptyMessage(1);
        final List<String> texts = new ArrayList<>();
        StringBuilder topText = new StringBuilder();
        // getTitleText gives "first departure city－last arrival city", so the summary starts with
        // the route.
        topText.append("您已选择从").append(getTitleText()).append("的");
        StringBuilder hcDeps = new StringBuilder();
        StringBuilder hcTimes = new StringBuilder();
        // Segment flight numbers are joined with "/", e.g. two outbound segments give "A/B".
        // Layover cities and gaps are taken from the outbound segments, starting at the second
        // one; each gap is that segment's departure minus the previous arrival, with h, m and d
        // replaced by the Chinese units.
        for (int i = 0; i < ListUtils.size(flightData.fromSegments); i++) {
            FlightData.ListBean.SegmentsBean bean = flightData.fromSegments.get(i);
            if (i != flightData.fromSegments.size() - 1) {
                topText.append(bean.flightNumber).append("/");
            } else {
                topText.append(bean.flightNumber);
            }
            // With three outbound segments, i = 1 and i = 2 each add a layover, and only i = 1
            // adds a trailing "/". For example, a departure at 12:00 after an arrival at 10:30
            // passes 5,400,000 ms to formatDuration.
            if (i > 0) {
                if (i != flightData.fromSegments.size() - 1) {
                    hcDeps.append(bean.depCityZh).append("/");
                    hcTimes.append(DateUtils.formatDuration(DateUtils.parseDate(flightData.fromSegments.get(i).depTime,
                            "yyyy-MM-dd HH:mm:ss").getTime() - DateUtils.parseDate(flightData.fromSegments.get(i - 1).arrTime,
                            "yyyy-MM-dd HH:mm:ss").getTime()).replace("h", "小时").replace("m", "分钟").replace("d", "天")).append("/");
                } else {
                    hcDeps.append(bean.depCityZh);
                    hcTimes.append(DateUtils.formatDuration(DateUtils.parseDate(flightData.fromSegments.get(i).depTime,
                            "yyyy-MM-dd HH:mm:ss").getTime() - DateUtils.parseDate(flightData.fromSegments.get(i - 1).arrTime,
                            "yyyy-MM-dd HH:mm:ss").getTime()).replace("h", "小时").replace("m", "分钟").replace("d", "天"));
                }
            }
        }
        // Return flight numbers follow a Chinese comma and are joined the same way. No layover
        // text is built for the return leg.
        if (ListUtils.size(flightData.retSegments) > 0) {
            topText.append("，");
            int maxSize = ListUtils.size(flightData.retSegments);
            for (int i = 0; i < maxSize; i++) {
                FlightData.ListBean.SegmentsBean bean = flightData.retSegments.get(i);
                if (i != flightData.retSegments.size() - 1) {
                    topText.append(bean.flightNumber).append("/");
                } else {
                    topText.append(bean.flightNumber);
                }
            }
        }
        topText.append("航班，");
        // hcDeps and hcTimes describe the outbound layovers for both one-way and round trips.
        if (ListUtils.size(flightData.retSegments) == 0) {
            if (ListUtils.size(flightData.fromSegments) == 1) {
                topText.append("该航班为直飞航班，总飞行时长为").append(flightData.fromFlightTime.replace("h", "小时")
                        .replace("m", "分钟")).append("。");
            } else {
                topText.append("该航班为中转航班，总飞行时长为").append(flightData.fromFlightTime.replace("h", "小时")
                        .replace("m", "分钟")).append(",").append("将在");
                topText.append(hcDeps).append("停留").append(hcTimes).append("。");
            }
        } else {
            if (ListUtils.size(flightData.fromSegments) == 1) {
                topText.append("其中去程航班为直飞航班，去程航班总飞行时长为").append(flightData.fromFlightTime.replace("h",
                        "小时").replace("m", "分钟")).append("。");
            } else {
                topText.append("其中去程航班为中转航班，去程航班总飞行时长为").append(flightData.fromFlightTime.replace("h",
                        "小时").replace("m", "分钟")).append(",").append("将在");
                topText.append(hcDeps).append("停留").append(hcTimes).append("。");
            }
        }
        texts.add(topText.toString());
        texts.add("针对出国机票，我们100%提供比携程更优惠的机票价格，并且提供免费的占座服务，" +
                "优先帮您锁定座位，极大为您降低航班变价的风险。");
        texts.add("此趟航班您总共需要几个乘机人？\n" +
                "请直接输入数字序号：\n" +
                "【1】1个乘机人\n" +
                "【2】2个乘机人\n" +
                "【3】3个乘机人\n" +
                "  ……\n" +
                "【9】9个乘机人\n" +
                "P.S: 最多9个乘机人噢～");
        // Post the intro texts one by one, every 500 ms
        addSubscription(Observable.interval(500, TimeUnit.MILLISECONDS).map(new Func1<Long, String>() {
            @Override
            public String call(Long aLong) {
                // interval emits 0, 1, 2 and so on, 500 ms apart, and these serve as list indexes.
                // take(size) ends the stream after the last text, so get never goes past the list.
                return texts.get(aLong.intValue());
            }
        }).take(ListUtils.size(texts)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                addMessage(new TextMessage(false, s));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void initData() {
        flightData = getIntent().getParcelableExtra("flightData");
    }

    @Override
    public void initViews() {
        // Handles the passenger-count answer typed into the chat box.
        etEnter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, so the Enter-key test checks it first.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    CharSequence s = v.getText();
                    String content = s.toString();
                    // Empty input returns false and leaves the field untouched.
                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }
                    // The field is cleared before the orderId check, so text typed after an order
                    // exists is dropped and not echoed.
                    v.setText("");
                    if (!TextUtils.isEmpty(orderId)) {
                        return false;
                    }
                    // Non-numeric text leaves 0, which counts as invalid. For example, "12" (≥ 10)
                    // and "abc" both repeat the question, while "3" sets the count to 3.
                    int number = 0;
                    try {
                        number = Integer.parseInt(content);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (number <= 0 || number >= 10) {
                        addMessageDelayed(new TextMessage(false, "此趟航班您总共需要几个乘机人？\n" +
                                "请直接输入数字序号：\n" +
                                "【1】1个乘机人\n" +
                                "【2】2个乘机人\n" +
                                "【3】3个乘机人\n" +
                                "  ……\n" +
                                "【9】9个乘机人\n" +
                                "P.S: 最多9个乘机人噢～"), 300);
                    } else {
                        // A new valid count restarts the selection from empty.
                        passengerIds.clear();
                        passengers.clear();
                        passengerCount = number;
                        // If the add button's tag holds a DebouncedTouchListener, its
                        // onDebouncedClick is invoked.
                        Object tag = btAdd.getTag();
                        if (tag != null && tag instanceof DebouncedTouchListener) {
                            ((DebouncedTouchListener) tag).onDebouncedClick();
                        }
                        addMessageDelayed(new TextMessage(false, getString(R.string.select_passenger_hint, number)), 300);
                    }
                    // The user's text is echoed at once, while the bot reply waits 300 ms, so the
                    // reply appears under it.
                    addMessage(new TextMessage(true, content));
                    return true;
                }
                return false;
            }
        });

        messageAdapter = new MessageAdapter();
        rcContent.setAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(activity);
        rcContent.setLayoutManager(layoutManager);

        guideHelper = new InputPanelController.Builder(this).setRecyclerView(rcContent)
                .setPanel(layoutAddPassenger).setEditText(etEnter).setToggleButton(btAdd).build();

        rcContent.addOnItemTouchListener(new RecyclerItemClickListener(activity, rcContent, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions map directly to the adapter's message list.
                BaseMessage message = messageAdapter.getMessages().get(position);
                if (message instanceof PassengerMessage) {
                    Passenger data = ((PassengerMessage) message).passenger;
                    // Passengers with incomplete info open the editor through createIntent;
                    // complete ones use createEditableIntent with false.
                    if (FlightEditPassengerActivity.isPassengerInfoIncomplete(data)) {
                        startActivity(FlightEditPassengerActivity.createIntent(activity, data));
                    } else {
                        startActivity(FlightEditPassengerActivity.createEditableIntent(activity, data, false));
                    }
                } else if (message instanceof FlightMessage) {
                    // Tapping a flight card opens the booking screen for its order and closes this
                    // chat.
                    Intent intent = FlightBookingActivity.newIntent(activity, ((FlightMessage) message).flightOrderData.orderId);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public String getTitleText() {
        // Needs at least one outbound segment; the title joins the first segment's departure city
        // and the last segment's arrival city.
        return flightData.fromSegments.get(0).depCityZh + "－" + flightData
                .fromSegments.get(flightData.fromSegments.size() - 1).arrCityZh;
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open passenger panel; only when no panel was shown does
        // the activity handle back.
        if (!guideHelper.hidePanelIfShown()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_robot_service);
        requestDataDefault(0);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.bt_manual, R.id.bt_used_passenger})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_used_passenger:
                // The passengers already chosen are passed so the picker can show them as
                // selected.
                Intent intent2 = FlightSelectPassengerActivity.newIntentWithSelected(activity,
                        passengerIds.toArray(new String[passengerIds.size()]));
                startActivity(intent2);
                break;
            case R.id.bt_manual:
                // A null passenger starts the editor for a new entry.
                Intent intent1 = FlightEditPassengerActivity.createIntent(activity, null);
                startActivity(intent1);
                break;
        }
    }

    @Subscribe
    public void add(Passenger passenger) {
        passengerIds.add(passenger.id);
        passengers.add(passenger);
        addMessage(new PassengerMessage(passenger));
        checkPassengers();
    }

    @Subscribe
    public void add(LinkedHashSet<Passenger> mPassengers) {
        for (Passenger passenger : mPassengers) {
            passengerIds.add(passenger.id);
            passengers.add(passenger);
            addMessage(new PassengerMessage(passenger));
        }
        checkPassengers();
    }

    @Subscribe
    public void seatHoldSuccessEvent(NameHolder holder) {
        if (TextUtils.equals(holder.value, orderId)) {
            addSubscription(userStore.getFlightOrderDetail(holder.value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data<FlightOrderData>>() {
                @Override
                public void onNext(Data<FlightOrderData> data) {
                    addMessage(new FlightMessage(data.data));
                    resetTitle();
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showError(e);
                    // Failures are shown as a toast and also logged through AnalyticsTracker.
                    AnalyticsTracker.logException(e);
                }

                @Override
                public void onCompleted() {
                }
            }));
        }
    }

}
