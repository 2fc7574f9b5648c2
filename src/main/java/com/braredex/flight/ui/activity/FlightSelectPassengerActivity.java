/*
 * Shows the user's saved passengers in a list, in one of two modes fixed by the selectable extra.
 * In selectable mode a tap toggles the row in an ordered set, rows whose ids were passed in as
 * already used can't be toggled, and the confirm button posts the set on the event bus and closes
 * the screen. In management mode a tap opens the edit screen and a long press offers deletion
 * through userStore. The list is fetched in loadData and fetched again whenever an EmptyHolderR
 * event arrives.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrofen.network.R;
import com.braredex.flight.holder.EmptyHolderR;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FlightSelectPassengerActivity extends BaseActivity {
    /**
     *
     * @param context 上下文
     * @return 管理常用乘机人（不可选择）的界面
     */
    public static Intent newIntent(Activity context) {
        Intent intent = new Intent(context, FlightSelectPassengerActivity.class);
        intent.putExtra(SELECTABLE, false);
        return intent;
    }

    /**
     *
     * @param context 上下文
     * @param usedPassengers 已经使用过的乘机人
     * @return 选择机票乘机人的界面
     */
    public static Intent newIntentWithSelected(Activity context, String[] usedPassengers) {
        Intent intent = new Intent(context, FlightSelectPassengerActivity.class);
        intent.putExtra("selectedPassengers", usedPassengers);
        intent.putExtra(SELECTABLE, true);
        return intent;
    }

    /**
     * Handles the three views wired by the view binding: back closes without posting, tv_right
     * posts the current selection, which may be empty, and then closes, and tv_add opens the edit
     * screen with no passenger through a different factory in each mode.
     */
    @OnClick public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // The set object itself is posted, and its iteration order is the order in which
                // rows were picked.
                eventBus.post(selectedPassengers);
                finish();
                break;
            case R.id.tv_add:
                if (selectable) {
                    startActivity(FlightEditPassengerActivity.createIntent(activity, null));
                } else {
                    startActivity(FlightEditPassengerActivity.createEditableIntent(activity, null, true));
                }
                break;
        }
    }

    /**
     * Intent key for the mode flag; initData reads the same key as a literal, so both must change
     * together.
     */
    private static final String SELECTABLE = "selectable";
    MyAdapter adapter;
    /**
     * Ids taken from the caller's selectedPassengers extra; these rows are drawn selected and
     * greyed and can't be toggled. Stays empty outside selectable mode.
     */
    ArrayList<String> usedPassengerIds;
    /**
     * Rows picked on this screen, in pick order; contains, add and remove depend on Passenger's
     * equals and hashCode.
     */
    LinkedHashSet<Passenger> selectedPassengers;
    /**
     * Set once from the intent in initData; getView and both list listeners branch on it.
     */
    public boolean selectable;

    @BindView LinearLayout activityFlightSelectPassenger;
    @BindView TextView back;
    @BindView ImageView iv;
    @BindView ListView lvPassenger;
    @BindView TextView title;
    @BindView TextView tvAdd;
    @BindView TextView tvRight;
    @BindView ZZFrameLayout zzFrameLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_select_passenger);
        requestDataDefault(0);
    }

    /**
     * Reads the mode and the used ids, and sets tvRight's visibility, so tvRight must already be
     * bound. The selectedPassengers extra is read only in selectable mode, which
     * newIntentWithSelected always pairs with that array; despite its key, it holds the ids of
     * used passengers, not the selection.
     */
    @Override public void initData() {
        final Intent intent = getIntent();
        selectable = intent.getBooleanExtra("selectable", false);
        selectedPassengers = new LinkedHashSet<>();
        usedPassengerIds = new ArrayList<>();
        if (selectable) {
            tvRight.setVisibility(View.VISIBLE);
            String[] usedPassengerIdsArr = intent.getStringArrayExtra("selectedPassengers");
            for (int i = 0; i < usedPassengerIdsArr.length; i++) {
                usedPassengerIds.add(usedPassengerIdsArr[i]);
            }
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter before the listeners that read it, then installs tap and long-press
     * handling that branch on the mode.
     */
    @Override public void initViews() {
        tvRight.setText(R.string.enter);
        tvRight.setTextColor(ContextCompat.getColor(activity, R.color.text_red));
        adapter = new MyAdapter();
        lvPassenger.setAdapter(adapter);
        lvPassenger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Passenger passenger = adapter.getPassenger(position);
                if (selectable) {
                    // A used passenger only raises a toast; any other row flips in or out of the
                    // set, and notifyDataSetChanged redraws the select icons of the visible rows.
                    if (usedPassengerIds.contains(passenger.id)) {
                        ToastUtils.showToast(getString(R.string.sent_passenger));
                    } else {
                        if (selectedPassengers.contains(passenger)) {
                            selectedPassengers.remove(passenger);
                        } else {
                            selectedPassengers.add(passenger);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    startActivity(FlightEditPassengerActivity.createEditableIntent(activity, passenger, true));
                }
            }
        });
        lvPassenger.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // In selectable mode the long press is left unconsumed; in management mode it is
                // consumed after showing a one-item dialog whose only entry deletes the passenger.
                if (selectable) {
                    return false;
                } else {
                    final Passenger passenger = adapter.getPassenger(position);
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    showDefaultProgress();
                                    // The delete request runs on the io scheduler and reports on
                                    // the main thread; the progress shown above is dismissed in
                                    // onError or onCompleted, and the row leaves the list only
                                    // when onNext delivers the response.
                                    userStore.deletePassenger(passenger.id)
                                            .subscribeOn(rx.schedulers.Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data>() {
                                        @Override public void onError(Throwable e) {
                                            dismissProgress();
                                            ToastUtils.showError(e);
                                        }

                                        @Override public void onNext(Data data) {
                                            adapter.passengers.remove(passenger);
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override public void onCompleted() {
                                            dismissProgress();
                                        }
                                    });
                                }
                            }).create();
                    dialog.show();
                }
                return true;
            }
        });
    }

    /**
     * Fetches the full passenger list. Because doOnSubscribe sits after subscribeOn,
     * showContent(0) runs on the subscribing thread before the request starts. An error switches
     * to the default error view, and a result first updates the empty state from the list size,
     * then hands the list to the adapter.
     */
    @Override public void loadData(int id) {
        addSubscription(userStore.getPassengerList().subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        showContent(0);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<List<Passenger>>>() {
                    @Override public void onError(Throwable e) {
                        showErrorDefault(0);
                    }

                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(Data<List<Passenger>> data) {
                        showEmptyMessage(ListUtils.getSize(data.data));
                        adapter.setPassengers(data.data);
                    }
                }));
    }

    @Override public String getTitleText() {
        return getString(R.string.used_passenger);
    }

    /**
     * Keeps its own row list and copies incoming lists into it, so later changes to a list passed
     * to setPassengers don't reach the rows.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Public so that the delete callback can remove a row directly, which it follows with
         * notifyDataSetChanged.
         */
        public List<Passenger> passengers = new ArrayList<>();

        public Passenger getPassenger(int position) {
            return passengers.get(position);
        }
        
        /**
         * A null list is ignored and the old rows stay on screen; otherwise the rows are replaced
         * wholesale and the list is redrawn.
         */
        public void setPassengers(List<Passenger> passengers) {
            if (passengers != null) {
                this.passengers.clear();
                this.passengers.addAll(passengers);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return passengers.size();
        }

        @Override
        public Object getItem(int position) {
            return getPassenger(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the listeners here work from the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the name colour, the card number visibility and the type label
            // are set on every path below; a value set on only one path would carry over into a
            // reused row.
            ViewHolder holder = null;
            if (convertView == null ) {
                convertView = View.inflate(parent.getContext(), R.layout.item_select_passenger_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // item复用convertView
                holder = (ViewHolder) convertView.getTag();
            }
            final Passenger passenger =  getPassenger(position);
            // 已发送乘机人字体颜色
            if (usedPassengerIds.contains(passenger.id)) {
                holder.name.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_hint));
            } else {
                holder.name.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_black));
            }
            // 可选模式下显示选中状态，否则隐藏选择按钮
            if (selectable) {
                // 判断条件满足其中之一，设置 iv_select 对应状态，默认不选
                holder.ivSelect.setSelected(selectedPassengers.contains(passenger) || usedPassengerIds.contains(passenger.id));
            } else {
                // selectable never changes while the activity lives, so no row has to be switched
                // back to visible.
                holder.ivSelect.setVisibility(View.GONE);
            }
            holder.name.setText(passenger.surname + " " + passenger.givenname);
            // 满足条件时隐藏证件号码，否则显示证件类型与号码
            if (FlightEditPassengerActivity.isPassengerInfoIncomplete(passenger)) {
                holder.cardNum.setVisibility(View.GONE);
            } else {
                holder.cardNum.setText(passenger.cardType + " " + passenger.cardNum);
                holder.cardNum.setVisibility(View.VISIBLE);
            }
            // 对编辑乘机人的点击事件
            holder.editPassenger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is attached on each bind so that it captures this row's
                    // passenger rather than the one the recycled view showed before.
                    startActivity(FlightEditPassengerActivity.createEditableIntent(activity,passenger, true));
                }
            });
            // -2 marks an unparsable or missing ageType and fails the range check below. Such a
            // row gets an empty type label.
            int index = -2;
            try {
                index = Integer.parseInt(passenger.ageType);
            } catch (Exception e) {
                //do nothing
            }
            // 只有合法的乘机人类型才显示
            if (index > -2 && index < 3) {
                // passenger的乘机人类型显示
                if (index == 1 || index ==2) {
                    // ageType 1 or 2 reads ticketTypeNames entry 2 or 3 cut to its first three
                    // characters, while -1 and 0 read entries 0 and 1 in full. For example,
                    // ageType "2" shows the first three characters of entry 3 in parentheses.
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(index + 1).substring(0,3) + ")");
                } else {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(index + 1) + ")");
                }
            } else {
                holder.passengerType.setText("");
            }
            // 显示指定position的数据
            return convertView;
        }

        /**
         * Row view references filled in by the generated binding; editPassenger only needs a click
         * listener, so it is kept as a plain View.
         */
        class ViewHolder {
            @BindView ImageView ivSelect;
            @BindView TextView name;
            @BindView TextView cardNum;
            @BindView TextView passengerType;
            @BindView View editPassenger;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Any posted EmptyHolderR starts a full reload with the same request id that onCreate uses;
     * the event's content is never read.
     */
    @Subscribe public void refreshPassengers(EmptyHolderR holder) {
        requestDataDefault(0);
    }
}
