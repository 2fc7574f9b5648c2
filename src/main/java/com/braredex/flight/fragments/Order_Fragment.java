/*
 * Shows the signed-in user's ticket, insurance, baggage and car orders in one list, and shows a
 * login prompt instead when no one is signed in. CheckFirstRequest chooses between the two views.
 * firstRequest fetches the order list and hands it to MyAdapter, which picks one of four row
 * layouts from each order's orderType. A one-second runnable started in onStart decrements unpaid
 * countdowns in the same list object the adapter shows, and reloads when one reaches zero. Delete
 * buttons go through showDialog, which removes the row locally on success and reloads the whole
 * list on any failure.
 */
package com.braredex.flight.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseFragment;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.activitys.JiPiaoAllPayActivity;
import com.braredex.flight.activitys.JiPiaoInsuranceOrderDetailActivity;
import com.braredex.flight.activitys.JiPiaoOrderXQActivity;
import com.braredex.flight.activitys.PickUpAirportOrderDetailActivity;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.https.MyCustomRequest;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.orderList.BaggageOrderEntity;
import com.braredex.flight.model.orderList.CarOrderEntity;
import com.braredex.flight.model.orderList.FlightOrderResult;
import com.braredex.flight.model.orderList.FlightOrderResultDeserializer;
import com.braredex.flight.model.orderList.InsuranceOrderEntity;
import com.braredex.flight.model.orderList.OrderEntity;
import com.braredex.flight.model.orderList.TicketOrderEntity;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.ObjectUtils;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.TimeUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Order_Fragment extends BaseFragment {
    /**
     * The four view fields are bound in onCreateView and nulled in onDestroyView, so they are only
     * usable between those two calls.
     */
    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.no_login_layout)
    FrameLayout noLoginLayout;

    /**
     * Created once per view. The countdown runnable, the list response and the delete callbacks
     * all refresh the screen through this adapter.
     */
    private MyAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the fragment manager attaches the returned view, and the
        // root's layout_ attributes are not applied against a parent here.
        View mView = inflater.inflate(R.layout.fragment_chusou, null);
        ButterKnife.bind(this, mView);
        mAdapter = new MyAdapter();
        // Header and footer are added before setAdapter, which older ListView versions require.
        // The list therefore counts one extra leading row, but getView still receives indexes into
        // the adapter's own list.
        listView1.addFooterView(new Space(mActivity));
        listView1.addHeaderView(new Space(mActivity));
        listView1.setAdapter(mAdapter);
        return mView;
    }

    @Override
    public void onStart() {
        // Clears the stop flag so the runnable keeps re-posting itself. Removing any pending run
        // before posting keeps a single one-second chain even when onStart runs again.
        destroy = false;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        // Reloads on every start, so coming back to the screen shows current orders and fresh
        // countdowns.
        CheckFirstRequest(0);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The runnable checks this flag before re-posting, so at most one already-queued tick
        // still runs after the stop.
        destroy = true;
    }

    @Override
    public void onDestroy() {
        destroy = true;
        super.onDestroy();
    }

    /**
     * Holds the latest list response. After a successful load, its orders list is the very object
     * the adapter holds, so decrements and deletions through either are seen by both.
     */
    FlightOrderResult mData;

    // Ticks every second: counts down unpaid orders and reloads the list when one expires
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // mData is null until the first response, and data may be null on a failed one. In
            // those cases a tick does nothing but re-post.
            if (mData != null && mData.data != null) {
                int N = mData.data.orders.size();
                // Only positive countdowns are decremented. At the first one that reaches zero, a
                // reload is requested and the loop stops, so later orders skip this tick. For
                // countdowns 3, 1, 5 one tick leaves 2, 0, 5 and sends a reload.
                for (int i = 0; i < N; i++) {
                    if (mData.data.orders.get(i).countdown > 0) {
                        mData.data.orders.get(i).countdown = mData.data.orders.get(i).countdown - 1;
                        if(mData.data.orders.get(i).countdown == 0){
                            CheckFirstRequest(0);
                            break;
                        }
                    }
                }
                // Handing the same list back triggers notifyDataSetChanged, which redraws the
                // countdown text of unpaid rows every second.
                mAdapter.setmList(mData.data.orders);
            }
            if (!destroy) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void firstRequest(final int mState) {
        // Pending requests under tagName are cancelled before each list request. Reloads fired
        // close together, by the tick, onStart or a failed delete, therefore replace one another
        // rather than queue up.
        mApplication.cancelRequestQueue(tagName);
        Map<String, String> params = new HashMap<String, String>();
        String urlString = MyConstants.kAirTicketOrderListUrl;
        params.put("type", "99");

        mApplication.addToRequestQueue(new MyCustomRequest(urlString, FlightOrderResult.class, new FlightOrderResultDeserializer(), params,
                new Response.Listener<FlightOrderResult>() {

                    @Override
                    public void onResponse(FlightOrderResult response) {
                        try {
                            // Stored before the code check, so mData points at every response,
                            // including one with a non-zero code, while the adapter keeps its
                            // previous list.
                            mData = response;
                            // A code of 0 loads the orders into the adapter and reports the row
                            // count to showData. Any other code only shows the server's message.
                            if (mData.code == 0) {
                                mAdapter.setmList(mData.data.orders);
                                MMLog.v("" + mAdapter.getCount());
                                mAdapter.notifyDataSetChanged();
                                showData(mAdapter.getCount());
                            } else {
                                ToastFactory.showToast(mData.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(getString(R.string.toast_info1_network_request));
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(getString(R.string.toast_info2_network_request));
                // The error view is shown for the same mState the request was started with.
                showNetError(mState);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views. Nothing may touch them again until onCreateView binds a new
        // view.
        ButterKnife.unbind(this);
    }

    @Override
    public void CheckFirstRequest(final int mState) {
        mApplication.cancelRequestQueue(tagName);
        // When logged in, the base class takes over the request state and the list replaces the
        // login prompt. When logged out, zzFrameLayout's state views are hidden and only the
        // prompt with its login button is visible.
        if (mApplication.isLogin()) {
            super.CheckFirstRequest(mState);
            noLoginLayout.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
        } else {
            zzFrameLayout.hideAll();
            noLoginLayout.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // Only logout events are handled. They re-run the login check, which swaps the list for
        // the login prompt.
        if (mEvent instanceof LogoutEvent) {
            CheckFirstRequest(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Adapter over the mixed order list, with four row layouts. ListView recycles a row only into
     * rows of the same type, so each branch of getView can cast the tag to its own holder.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * setmList replaces this field with the caller's list rather than copying it.
         */
        public List<OrderEntity> mList = new ArrayList<>();

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType returns, so the recycler keeps a separate
            // pool for each of the four layouts.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // orderType 1 to 4 maps to types 0 to 3. For example, orderType 3 gives type 2, the
            // baggage row layout.
            return getItem(position).orderType - 1;
        }

        @Override
        public OrderEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // Each branch inflates its layout and stores a new holder in the tag only when
            // convertView is null. Otherwise it reuses the holder already stored in the recycled
            // row.
            int type = getItemViewType(position);
            if (type == 0) {
                ViewHolder1 holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(),
                            R.layout.item_ticket_order_layout, null);
                    holder = new ViewHolder1(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder1) convertView.getTag();
                }
                final TicketOrderEntity item = (TicketOrderEntity) getItem(position);
                // Both buttons start hidden on every bind, because a recycled row may still show
                // the previous order's buttons.
                holder.payButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                // Status 0 appends the formatted countdown and shows a pay button that opens
                // payment with orderType 7. Status 5 is the only one offering delete. Statuses 1
                // to 4 and 6 to 8 just set their text.
                if (item.orderStatus == 0) {
                    holder.ticketStatus
                            .setText(getString(R.string.constant_type0_jipiao_pay_result) + TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", item.orderId);
                            intent.putExtra("orderType", "7");
                            startActivity(intent);
                        }
                    });
                } else if (item.orderStatus == 1) {
                    holder.ticketStatus.setText(getString(R.string.constant_type1_jipiao_pay_result));
                } else if (item.orderStatus == 2) {
                    holder.ticketStatus.setText(getString(R.string.constant_type2_jipiao_pay_result));
                } else if (item.orderStatus == 3) {
                    holder.ticketStatus.setText(getString(R.string.constant_type3_jipiao_pay_result));
                } else if (item.orderStatus == 4) {
                    holder.ticketStatus.setText(getString(R.string.constant_type4_jipiao_pay_result));
                } else if (item.orderStatus == 5) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, MyConstants.kAirTicketOrderDeleteUrl, item.orderId);
                        }
                    });
                    holder.ticketStatus.setText(getString(R.string.constant_type5_jipiao_pay_result));
                } else if (item.orderStatus == 6) {
                    holder.ticketStatus.setText(getString(R.string.constant_type6_jipiao_pay_result));
                } else if (item.orderStatus == 7) {
                    holder.ticketStatus.setText(getString(R.string.constant_type7_jipiao_pay_result));
                } else if (item.orderStatus == 8) {
                    holder.ticketStatus.setText(getString(R.string.constant_type8_jipiao_pay_result));
                }

                // fromSegments must hold at least one segment. Its first segment supplies
                // departure and its last supplies arrival, so a connecting trip shows as one span.
                List<FlightEntity.FromSegmentsEntity> list = item.flight.fromSegments;
                List<FlightEntity.FromSegmentsEntity> list1 = item.flight.retSegments;
                FlightEntity.FromSegmentsEntity go_start = list.get(0);
                FlightEntity.FromSegmentsEntity go_end = list.get(item.flight.fromSegments.size() - 1);
                StringBuffer flightGoText = new StringBuffer();
                // Keeps the first 16 characters of depTime and characters 11 to 15 of arrTime, so
                // both strings need at least 16 characters. For a value laid out as yyyy-MM-dd
                // HH:mm:ss, this gives the departure date and minute, then only the arrival clock
                // time.
                flightGoText.append(go_start.depTime.substring(0, 16) + "-"
                        + go_end.arrTime.substring(11, 16));
                flightGoText.append("  ");
                // Flight numbers are joined with slashes and the last slash is dropped, so
                // segments X1 and Y2 give X1/Y2.
                for (FlightEntity.FromSegmentsEntity entity : list) {
                    flightGoText.append(entity.flightNumber + "/");
                }
                if(flightGoText.length()>0){
                    flightGoText.deleteCharAt(flightGoText.length()-1);
                }
                // A non-empty retSegments means a round trip: the route gets the two-way arrow,
                // and a return line built the same way is shown. Otherwise the one-way arrow is
                // used and the return line is hidden.
                if (list1 != null && list1.size() > 0) {
                    FlightEntity.FromSegmentsEntity return_start = list1.get(0);
                    FlightEntity.FromSegmentsEntity return_end = list1.get(item.flight.retSegments.size() - 1);
                    StringBuffer flightReturnText = new StringBuffer();
                    flightReturnText.append(return_start.depTime.substring(0, 16) + "-" + return_end.arrTime.substring(11, 16));
                    flightReturnText.append(" ");
                    for (FlightEntity.FromSegmentsEntity entity : list1) {
                        flightReturnText.append(entity.flightNumber + "/");
                    }
                    if(flightReturnText.length()>0){
                        flightReturnText.deleteCharAt(flightReturnText.length()-1);
                    }
                    holder.ticketPlace.setText(go_start.depCityZh + "⇌" + go_end.arrCityZh);
                    holder.ticketTimeReturn.setText(flightReturnText);
                    holder.ticketTimeReturn.setVisibility(View.VISIBLE);
                } else {
                    holder.ticketTimeReturn.setVisibility(View.GONE);
                    holder.ticketPlace.setText(go_start.depCityZh + "⇀" + go_end.arrCityZh);
                }
                holder.ticketTimeGo.setText(flightGoText);
                holder.ticketPrice.setText("¥" + item.totalPrice);
                // The row listener is reset on every bind, so a recycled row opens the order it
                // now shows, not the one it showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, JiPiaoOrderXQActivity.class);
                        intent.putExtra("object", item.orderId);
                        startActivity(intent);
                    }
                });
            } else if (type == 1) {
                ViewHolder2 holder2;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(),
                            R.layout.item_insurance_order_layout, null);
                    holder2 = new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (ViewHolder2) convertView.getTag();
                }
                final InsuranceOrderEntity item = (InsuranceOrderEntity) getItem(position);
                holder2.insuranceOrderId.setText(getString(R.string.order_num) +" "+ item.orderId);
                // Clears the old passenger lines before adding one TextView per passenger, so
                // rebinding a recycled row does not stack new names under old ones.
                if (!ListUtils.isEmpty(item.passengers)) {
                    holder2.insuranceOrderDetail.removeAllViews();
                }
                for (int i = 0; i < item.passengers.size(); i++) {
                    InsuranceOrderEntity.PassengersEntity entity = item.passengers.get(i);
                    TextView textView = new TextView(parent.getContext());
                    // Each passenger line is 12dp text in opaque grey, with a 10dp top gap
                    // converted to pixels, kept to one line and ending in an ellipsis when too
                    // long.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(0xFFA0A0A0);
                    textView.setPadding(0, ScreenUtils.dpToPxInt(mActivity, 10), 0, 0);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // Without a policy number, passengers are numbered from 1, so the first reads
                    // label1：surname/givenname. With a policy number, the index is dropped and the
                    // number is appended after the names.
                    if (StringUtils.isKong(entity.insuranceNo)) {
                        textView.setText(getString(R.string.insured_person) + (i + 1) + "：" + entity.surname + "/" + entity.givenname);
                    } else {
                        textView.setText(getString(R.string.insured_person) + "：" + entity.surname + "/" + entity.givenname + "   " + getString(R.string.policy_no) + "：" + entity.insuranceNo);
                    }

                    holder2.insuranceOrderDetail.addView(textView);
                }
                holder2.insurancePrice.setText("¥" + item.totalPrice);
                // isPaied is compared as a string. 0 shows the countdown and a pay button that
                // opens payment with orderType 8. 1 shows a fixed status with no buttons. 2 shows
                // delete through the insurance delete URL.
                if (ObjectUtils.isEquals(item.isPaied, "0")) {
                    holder2.payButton.setVisibility(View.VISIBLE);
                    holder2.deleteButton.setVisibility(View.GONE);
                    holder2.insuranceOrderStatus.setGravity(Gravity.LEFT);
                    holder2.insuranceOrderStatus.setText(getString(R.string.constant_type0_jipiao_pay_result)+TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder2.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", item.orderId);
                            intent.putExtra("orderType", "8");
                            startActivity(intent);
                        }
                    });
                } else if (ObjectUtils.isEquals(item.isPaied, "1")) {
                    holder2.payButton.setVisibility(View.GONE);
                    holder2.deleteButton.setVisibility(View.GONE);
                    holder2.insuranceOrderStatus.setText(R.string.constant_type2_house_pay_result);
                } else if (ObjectUtils.isEquals(item.isPaied, "2")) {
                    holder2.payButton.setVisibility(View.GONE);
                    holder2.insuranceOrderStatus.setText(R.string.jporder_keyword4);
                    holder2.deleteButton.setVisibility(View.VISIBLE);
                    holder2.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, MyConstants.kAirTicketInsuranceOrderDeleteUrl, item.orderId);
                        }
                    });
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                        intent.putExtra("orderId", item.orderId);
                        startActivity(intent);
                    }
                });
            } else if (type == 2) {
                ViewHolder3 holder3;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_baggage_order_layout, null);
                    holder3 = new ViewHolder3(convertView);
                    convertView.setTag(holder3);
                } else {
                    holder3 = (ViewHolder3) convertView.getTag();
                }
                // Baggage rows only display text. They get no buttons and no row click handler.
                final BaggageOrderEntity item = (BaggageOrderEntity) getItem(position);
                holder3.baggageOrderId.setText(getString(R.string.order_num) + "：" + item.orderId);
                // The detail text has three lines: route with the expected delivery date, then
                // contact name and mobile, then email.
                holder3.baggageOrderDetail.setText(item.fromCityNameZh + "-" + item.toCityNameZh + "  " + getString(R.string.expect) + item.deliveryDate
                        + "\n" + getString(R.string.contact) + "：" + item.name + "   " + getString(R.string.shoujihao_text_activity_me_ziliao) + "：" + item.mobile + "\n" + getString(R.string.email) + "：" + item.email);
            } else if (type == 3) {
                ViewHolder4 holder4;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(),
                            R.layout.item_car_order_layout, null);
                    holder4 = new ViewHolder4(convertView);
                    convertView.setTag(holder4);
                } else {
                    holder4 = (ViewHolder4) convertView.getTag();
                }
                final CarOrderEntity item = (CarOrderEntity) getItem(position);
                // Uses the same string codes as insurance. 0 shows the countdown and pays with
                // orderType 9, 2 deletes through the car delete URL, and 1 and 3 only set their
                // status text.
                if ("0".equals(item.isPaied)) {
                    holder4.carStatus
                            .setText(getString(R.string.constant_type0_jipiao_pay_result) + TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder4.carPay.setVisibility(View.VISIBLE);
                    holder4.deleteButton.setVisibility(View.GONE);
                    holder4.carPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", item.orderId);
                            intent.putExtra("orderType", "9");
                            startActivity(intent);
                        }
                    });
                } else if ("1".equals(item.isPaied)) {
                    holder4.carStatus.setText(getString(R.string.constant_type1_jipiao_pay_result));
                    holder4.carPay.setVisibility(View.GONE);
                    holder4.deleteButton.setVisibility(View.GONE);
                } else if ("2".equals(item.isPaied)) {
                    holder4.carStatus.setText(getString(R.string.constant_type5_jipiao_pay_result));
                    holder4.carPay.setVisibility(View.GONE);
                    holder4.deleteButton.setVisibility(View.VISIBLE);
                    holder4.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, MyConstants.kAirTicketCarOrderDeleteUrl, item.orderId);
                        }
                    });
                } else if ("3".equals(item.isPaied)) {
                    holder4.carStatus.setText(getString(R.string.constant_type3_jipiao_pay_result));
                    holder4.carPay.setVisibility(View.GONE);
                    holder4.deleteButton.setVisibility(View.GONE);
                }
                holder4.carOrderId.setText(item.orderId);
                holder4.carUseTime.setText(item.carTime);
                holder4.carGetOn.setText(item.depAddress);
                holder4.carArrive.setText(item.arrAddress);
                holder4.carPrice.setText(item.totalPrice);
                // The detail screen receives both the order id and the raw isPaied code.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                PickUpAirportOrderDetailActivity.class);
                        intent.putExtra("object", item.orderId);
                        intent.putExtra("object1", item.isPaied);
                        startActivity(intent);
                    }
                });
            } else {
                // Reached only for an orderType outside 1 to 4. A bare TextView is returned, so
                // the row shows nothing.
                convertView = new TextView(mActivity);
            }
            return convertView;
        }

        public List<OrderEntity> getmList() {
            return mList;
        }

        /**
         * Stores the given list itself and notifies the list view. The countdown runnable calls
         * this every second with the list the adapter already holds.
         */
        public void setmList(List<OrderEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        /**
         * Each holder is created once per inflated row, binds its views in the constructor and
         * lives in that row's tag.
         */
        class ViewHolder1 {
            @Bind(R.id.ticket_place)
            TextView ticketPlace;
            @Bind(R.id.ticket_status)
            TextView ticketStatus;
            @Bind(R.id.ticket_time_go)
            TextView ticketTimeGo;
            @Bind(R.id.ticket_time_return)
            TextView ticketTimeReturn;
            @Bind(R.id.ticket_price)
            TextView ticketPrice;
            @Bind(R.id.pay_button)
            Button payButton;
            @Bind(R.id.delete_button)
            Button deleteButton;

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class ViewHolder2 {
            @Bind(R.id.ticket_place)
            TextView ticketPlace;
            @Bind(R.id.insurance_order_status)
            TextView insuranceOrderStatus;
            @Bind(R.id.insurance_order_id)
            TextView insuranceOrderId;
            @Bind(R.id.insurance_order_detail)
            LinearLayout insuranceOrderDetail;
            @Bind(R.id.insurance_price)
            TextView insurancePrice;
            @Bind(R.id.pay_button)
            TextView payButton;
            @Bind(R.id.delete_button)
            Button deleteButton;

            ViewHolder2(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class ViewHolder3 {

            @Bind(R.id.ticket_status)
            TextView ticketStatus;
            @Bind(R.id.baggage_order_id)
            TextView baggageOrderId;
            @Bind(R.id.baggage_order_detail)
            TextView baggageOrderDetail;

            ViewHolder3(View view) {
                ButterKnife.bind(this, view);
            }

        }

        class ViewHolder4 {
            @Bind(R.id.car_status)
            TextView carStatus;
            @Bind(R.id.car_orderid)
            TextView carOrderId;
            @Bind(R.id.car_usetime)
            TextView carUseTime;
            @Bind(R.id.car_geton)
            TextView carGetOn;
            @Bind(R.id.car_arrive)
            TextView carArrive;
            @Bind(R.id.car_price)
            TextView carPrice;
            @Bind(R.id.car_pay)
            Button carPay;
            @Bind(R.id.delete_button)
            Button deleteButton;

            ViewHolder4(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Set by onStop and onDestroy and cleared by onStart. While it is true, the countdown runnable
     * stops re-posting itself.
     */
    boolean destroy = false;

    /**
     * Asks for confirmation, then posts orderid to url. The caller passes the delete URL that
     * matches the row's order kind.
     */
    private void showDialog(final int position, final String url, final String orderid) {
        new QueDingDialog(mActivity, getString(R.string.constant5_house_dingdan), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                showLoading(0);
                Map<String, String> params = new HashMap<String, String>();
                params.put("orderId", orderid);
                mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                                    // On success, the row is removed locally instead of reloading
                                    // the list. position was captured when the row was bound, so
                                    // this assumes no reload has happened since. Because the
                                    // adapter's list is mData's list, the order also leaves the
                                    // countdown data.
                                    if (baseData.code == 0) {
                                        List<OrderEntity> dataEntities = mAdapter.getmList();
                                        dataEntities.remove(position);
                                        mAdapter.setmList(dataEntities);
                                        mAdapter.notifyDataSetChanged();
                                        ToastFactory.showToast(getString(R.string.constant6_house_dingdan));
                                        showData(mAdapter.getCount());
                                    } else {
                                        // Every failure path, whether a non-zero code, an
                                        // unparsable body or a network error, reloads the full
                                        // list so the screen matches the server again.
                                        CheckFirstRequest(0);
                                        Toast.makeText(getActivity(), baseData.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CheckFirstRequest(0);
                                    Toast.makeText(getActivity(), getString(R.string.constant7_house_dingdan), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CheckFirstRequest(0);
                        Toast.makeText(getActivity(), getString(R.string.constant8_house_dingdan), Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Called through the debounced listener that the view binder attaches to the login button, and
     * opens the login screen from the current activity.
     */
    @OnClick(R.id.login)
    public void onClick() {
        mApplication.toLoginView(mActivity);
    }
}
