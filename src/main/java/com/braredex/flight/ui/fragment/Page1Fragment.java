/*
 * Shows one combined list of flight, car, house and sell-house orders, with pull-to-refresh,
 * tap-through to detail, booking or payment screens, and long-press delete for some statuses.
 * loadData maps the order-list response on the IO scheduler into a single list of beans, sorts it
 * in reverse by creation-time strings, and hands it on the main thread to OrderAdapter's orders
 * field. The adapter wraps that list with a spacer row at each end and picks one of four card
 * holders by the bean's class. Binding sets text, colours, icons, click targets and delete
 * handling from each bean's status. A successful delete removes the bean from the same orders list
 * and redraws the adapter.
 */
package com.braredex.flight.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.welrofen.network.BaseFragment;
import com.welrofen.network.R;
import com.braredex.flight.event.RefreshPage1FragmentEvent;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightOrderListData;
import com.braredex.flight.ui.activity.FLightOrderDetailActivity;
import com.braredex.flight.ui.activity.FlightBookingActivity;
import com.braredex.flight.ui.activity.OrderPayActivity;
import com.braredex.flight.ui.activity.RentOrderDetailActivity;
import com.braredex.flight.ui.activity.SellHouseOrderDetailActivity;
import com.braredex.flight.ui.activity.TransportOrderActivity;
import com.braredex.flight.ui.view.PointView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PinyinUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Page1Fragment extends BaseFragment {
    /**
     * Shows the adapter's rows, laid out by the LinearLayoutManager attached in initViews.
     */
    @BindView(R.id.order_list)
    RecyclerView orderList;

    /**
     * Pull-to-refresh wrapper. Its handler requests data with method 1, and loadData calls
     * refreshComplete only for that method, on both the success path and the error path.
     */
    @BindView(R.id.listViewFrame)
    PtrClassicFrameLayout listViewFrame;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * Created in initViews and used by loadData's subscriber. Its orders list is replaced as a
     * whole on every successful load.
     */
    public OrderAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout id is stored before delegating, because the view this method returns comes
        // from the superclass call.
        layoutId = R.layout.fragment_page1;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // A pull gesture requests data with method 1, the value loadData checks before calling
        // refreshComplete.
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData(1);
            }
        });

        // The adapter starts with an empty orders list, so until the first load finishes it holds
        // only the two spacer rows.
        adapter = new OrderAdapter();
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(adapter);
    }

    /**
     * method is passed on to showRetry on failure and decides whether the pull-to-refresh header
     * is completed. A pull uses 1; onResume and the refresh event use 0.
     */
    @Override
    public void loadData(final int method) {
        addSubscription(
                api.getOrderList()
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<Data<FlightOrderListData>, List<Object>>() {
                            @Override
                            public List<Object> call(Data<FlightOrderListData> data) {
                                // subscribeOn affects the whole chain upstream of observeOn, so
                                // this mapping and the sort run on the IO scheduler, off the main
                                // thread. Before sorting, the order is tickets, cars, house
                                // orders, then property orders. Collections.sort is stable, so
                                // entries whose comparison is equal keep that order.
                                List<Object> objects = new LinkedList<>();
                                // Any of the four lists may be null and is then skipped, so a
                                // response with no lists gives an empty result instead of an
                                // exception. data.data itself is dereferenced without a check.
                                if (data.data.ticketOrders != null) {
                                    objects.addAll(data.data.ticketOrders);
                                }
                                if (data.data.carOrders != null) {
                                    objects.addAll(data.data.carOrders);
                                }
                                if (data.data.houseOrders != null) {
                                    objects.addAll(data.data.houseOrders);
                                }
                                if (data.data.propertyOrders != null) {
                                    objects.addAll(data.data.propertyOrders);
                                }

                                // 按创建时间倒序排列
                                Collections.sort(objects, new Comparator<Object>() {
                                    @Override
                                    public int compare(Object o1, Object o2) {
                                        // Takes the creation time from whichever of the four bean
                                        // classes the item is. An item of any other class leaves
                                        // t1 null, as does a bean with no time, and the result is
                                        // then whatever PinyinUtils.compareStrings returns for
                                        // null.
                                        String t1 = null;
                                        if (o1 instanceof FlightOrderListData.TicketOrdersBean) {
                                            t1 = ((FlightOrderListData.TicketOrdersBean) o1).createTime;
                                        } else if (o1 instanceof FlightOrderListData.CarOrdersBean) {
                                            t1 = ((FlightOrderListData.CarOrdersBean) o1).createTime;
                                        } else if (o1 instanceof FlightOrderListData.HouseOrdersBean) {
                                            t1 = ((FlightOrderListData.HouseOrdersBean) o1).createTime;
                                        } else if (o1 instanceof FlightOrderListData.SellHouseOrdersBean) {
                                            // This bean class names its time field create_time
                                            // rather than createTime.
                                            t1 = ((FlightOrderListData.SellHouseOrdersBean) o1).create_time;
                                        }
                                        String t2 = null;
                                        if (o2 instanceof FlightOrderListData.TicketOrdersBean) {
                                            t2 = ((FlightOrderListData.TicketOrdersBean) o2).createTime;
                                        } else if (o2 instanceof FlightOrderListData.CarOrdersBean) {
                                            t2 = ((FlightOrderListData.CarOrdersBean) o2).createTime;
                                        } else if (o2 instanceof FlightOrderListData.HouseOrdersBean) {
                                            t2 = ((FlightOrderListData.HouseOrdersBean) o2).createTime;
                                        } else if (o2 instanceof FlightOrderListData.SellHouseOrdersBean) {
                                            t2 = ((FlightOrderListData.SellHouseOrdersBean) o2).create_time;
                                        }
                                        // Negating reverses the comparison. If compareStrings(t1,
                                        // t2) returns -1 because t1 sorts first, this returns 1
                                        // and o1 is placed after o2.
                                        return -PinyinUtils.compareStrings(t1, t2);
                                    }
                                });
                                // The sorted list is passed on without copying, and onNext stores
                                // it directly as the adapter's orders.
                                return objects;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<Object>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure, the retry view is shown for the same method, the
                                // error is toasted and its stack trace printed, and a pull refresh
                                // is ended.
                                showRetry(method);
                                ToastUtils.showError(e);
                                e.printStackTrace();
                                // Only a pull (method 1) started the refresh header, so only then
                                // is it completed.
                                if (method == 1) {
                                    listViewFrame.refreshComplete();
                                }
                            }

                            @Override
                            public void onNext(List<Object> data) {
                                // The refresh header is completed on success as well, before the
                                // list is swapped.
                                if (method == 1) {
                                    listViewFrame.refreshComplete();
                                }
                                // showMessage receives the item count, via ListUtils.getSize,
                                // together with the empty-list text.
                                showMessage(ListUtils.getSize(data), "还没有任何订单哦！");
                                // The list reference itself is replaced, so later deletes remove
                                // from this new LinkedList. notifyDataSetChanged then rebinds
                                // every row, including the spacers.
                                adapter.orders = data;
                                adapter.notifyDataSetChanged();
                            }
                        })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with method 0 each time the fragment resumes, so the list is fetched again after
        // any screen opened from a card is closed.
        requestData(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * EventBus calls this whenever a RefreshPage1FragmentEvent is delivered to this fragment. It
     * reloads with method 0, the same as onResume.
     */
    @Subscribe
    public void refreshPage1FragmentEvent(RefreshPage1FragmentEvent event) {
        requestData(0);
    }

    /**
     * Holder for the blank rows at position 0 and at getItemCount() - 1, wrapping an empty Space
     * view.
     */
    class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
            // Full width, with a height of 5 times DeviceUtils.getScaledDensity truncated to int.
            // A value of 2.0 gives 10 pixels; 2.625 gives 13.125, stored as 13.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (5 * DeviceUtils.getScaledDensity(itemView.getContext()))));
        }
    }

    /**
     * Maps each position to a spacer or one of four card types, creates the holder for that type,
     * and binds the bean at position - 1 into it. Status codes decide the text, colours, icons,
     * price visibility, click targets and long-press delete of each card.
     */
    class OrderAdapter extends RecyclerView.Adapter {
        /**
         * View type codes. getItemViewType returns only these five values and onCreateViewHolder
         * handles all five, so it never returns null for a type this adapter reports.
         */
        final int typeFlight = 1;
        final int typeTransport = 2;
        final int typeHouse = 3;
        final int typeSellHouse = 4;

        /**
         * 0 is also the default in getItemViewType, so a bean of any class not tested there is
         * drawn as a spacer row.
         */
        final int typeSpacer = 0;
        /**
         * Replaced by loadData on each successful load and shrunk by the delete handlers. It never
         * contains the spacer rows.
         */
        public List<Object> orders = new ArrayList<>();

        // 第0项为顶部间隔，订单从第1项开始
        public Object getItem(int position) {
            // With 3 orders, position 1 returns orders.get(0) and position 3 returns
            // orders.get(2). Passing 0 or the last position would index outside the list, so
            // callers exclude both.
            return orders.get(position - 1);
        }

        // 首尾各有一个间隔项
        @Override
        public int getItemCount() {
            // With no orders this returns 2, only the spacers. With 3 orders it returns 5, with
            // spacers at positions 0 and 4.
            return orders.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int type = 0;
            // The two ends are ruled out before getItem is called, since they would map to index
            // -1 and to one past the last order.
            if (position != 0 && position != getItemCount() - 1) {
                Object object = getItem(position);
                if (object instanceof FlightOrderListData.TicketOrdersBean) {
                    type = typeFlight;
                } else if (object instanceof FlightOrderListData.CarOrdersBean) {
                    type = typeTransport;
                } else if (object instanceof FlightOrderListData.HouseOrdersBean) {
                    type = typeHouse;
                } else if (object instanceof FlightOrderListData.SellHouseOrdersBean) {
                    type = typeSellHouse;
                }
            }
            return type;
        }

        /**
         * Items are inflated with a null parent, so the root's layout attributes that depend on a
         * parent are not applied from the item XML.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == typeSpacer) {
                // Each spacer gets a new Space view; its size is set in SpacerViewHolder.
                holder = new SpacerViewHolder(new Space(parent.getContext()));
            } else if (viewType == typeFlight) {
                holder = new FlightViewHolder(View.inflate(parent.getContext(), R.layout
                        .item_order_list_flight_layout, null));
            } else if (viewType == typeTransport) {
                holder = new TransportViewHolder(View.inflate(parent.getContext(), R.layout.item_order_list_transport_layout, null));
            } else if (viewType == typeHouse) {
                holder = new HouseViewHolder(View.inflate(parent.getContext(), R.layout.item_order_list_house_layout, null));
            } else if (viewType == typeSellHouse) {
                holder = new SellHouseViewHolder(View.inflate(parent.getContext(), R.layout.item_order_list_sell_house_layout, null));
            }
            return holder;
        }

        /**
         * Holders are reused between orders of the same type. That is why the branches reset
         * colours, visibility, listeners or the long-click state before applying the
         * status-specific changes. Spacer positions return type 0, match no branch, and are left
         * as created.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder oh, int position) {
            if (getItemViewType(position) == typeFlight) {
                final FlightViewHolder holder = (FlightViewHolder) oh;
                final FlightOrderListData.TicketOrdersBean order = (FlightOrderListData
                        .TicketOrdersBean) getItem(position);
                //订单状态为0和13时隐藏总价
                if (order.orderStatus == 0 || order.orderStatus == 13) {
                    // When hidden, the price text is not updated. When shown, it is the rmb string
                    // followed by totalPrice; a totalPrice of 1280 appears as that string then
                    // 1280.
                    holder.price.setVisibility(View.GONE);
                } else {
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText(getString(R.string.rmb) + order.totalPrice);
                }
                // The route, times, trip sign, flight icon and action-area reset are all set only
                // when flight data is present.
                if (order.flight != null) {
                    holder.startCity.setText(order.flight.fromDepCity);
                    holder.arriveCity.setText(order.flight.fromArrCity);
                    // Outbound details need at least one outbound segment. For a connecting trip,
                    // the time label spans from the first segment's departure to the last
                    // segment's arrival.
                    if (ListUtils.getSize(order.flight.fromSegments) > 0) {
                        String go = order.flight.fromSegments.get(0).depTime;
                        String back = order.flight.fromSegments.get(order.flight.fromSegments.size() - 1).arrTime;
                        // Both strings must be exactly 19 characters long. The label is characters
                        // 0 to 15 of depTime, a dash, then characters 11 to 15 of arrTime: 16 + 1
                        // + 5 = 22 characters. If either check fails, goTime is not set.
                        if (go != null && go.length() == 19 && back != null && back.length() == 19) {
                            holder.goTime.setText(go.substring(0, 16) + "-" + back.substring(11, 16));
                        }
                        // Uses the first segment's carrier and flight number, joined with no
                        // separator.
                        holder.goFlightInfo.setText(String.format("%s%s", order.flight.fromSegments.get(0).carrierZh, order.flight.fromSegments.get(0).flightNumber));
                    }

                    // No return segments makes a one-way card: the outbound marker and return row
                    // are hidden and the single-trip sign is shown. Otherwise both are shown with
                    // the round-trip sign.
                    if (ListUtils.isEmpty(order.flight.retSegments)) {
                        holder.icGo.setVisibility(View.GONE);
                        holder.returnLayout.setVisibility(View.GONE);
                        holder.flightSign.setImageResource(R.drawable.ic_single);
                    } else {
                        holder.icGo.setVisibility(View.VISIBLE);
                        holder.returnLayout.setVisibility(View.VISIBLE);
                        holder.flightSign.setImageResource(R.drawable.ic_round);
                        // The return row is built exactly like the outbound one, from the first
                        // and last return segments, with the same 19-character checks.
                        String go = order.flight.retSegments.get(0).depTime;
                        String back = order.flight.retSegments.get(order.flight.retSegments.size() - 1).arrTime;
                        if (go != null && go.length() == 19 && back != null && back.length() == 19) {
                            holder.returnTime.setText(go.substring(0, 16) + "-" + back.substring(11, 16));
                        }
                        holder.returnFlightInfo.setText(String.format("%s%s", order.flight.retSegments.get(0).carrierZh,
                                order.flight.retSegments.get(0).flightNumber));
                    }

                    // The action area starts hidden here. Among flight statuses, only 12 shows it
                    // again in the switch below.
                    holder.flightOrderIcon.setImageResource(R.drawable.ic_flight_order);
                    holder.orderActionLayout.setVisibility(View.GONE);
                }

                // For statuses 10 and 11, both the card and the action button open
                // FlightBookingActivity with the order id. Every other status opens the detail
                // screen from the card.
                if (order.orderStatus == 10 || order.orderStatus == 11) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = FlightBookingActivity.newIntent(getContext(), order
                                    .orderId);
                            startActivity(intent);
                        }
                    };
                    holder.cardView.setOnClickListener(listener);
                    holder.orderAction.setOnClickListener(listener);
                } else {
                    // Tapping the card opens the order detail screen for this order id.
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(FLightOrderDetailActivity.createIntent(getActivity(),
                                    order.orderId));
                        }
                    });

                    // Only status 12 gets a button listener here, opening OrderPayActivity with
                    // type 0. The other order kinds pass 1, 2 and 3.
                    if(order.orderStatus == 12){
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(OrderPayActivity.createIntent(getActivity(), order.orderId,
                                        0));
                            }
                        };
                        holder.orderAction.setOnClickListener(listener);
                    }
                }

                //删除逻辑
                if (order.orderStatus == 5 || order.orderStatus == 9) {
                    // Only statuses 5 and 9 allow deletion. The else branch clears the flag
                    // because a recycled holder may still carry the listener set for a deletable
                    // order.
                    holder.cardView.setLongClickable(true);
                    holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The dialog lists a single delete item, so tapping any item starts
                            // the delete.
                            new AlertDialog.Builder(getActivity()).setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress indicator shown here is dismissed in
                                    // onCompleted or in onError.
                                    showDefaultProgress();
                                    // The request runs on the IO scheduler with callbacks on the
                                    // main thread, so onNext can change the adapter directly.
                                    api.deleteOrder(order.orderId)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<Data>() {
                                                @Override
                                                public void onCompleted() {
                                                    dismissProgress();
                                                }

                                                @Override
                                                public void onError(Throwable throwable) {
                                                    dismissProgress();
                                                    ToastUtils.showError(throwable);
                                                }

                                                @Override
                                                public void onNext(Data data) {
                                                    // Removes the bean captured at bind time from the
                                                    // current list by equality, then redraws all rows.
                                                    // Every order after the removed one moves up one
                                                    // position.
                                                    orders.remove(order);
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            }).create().show();
                            // Returns true, so the long press is marked as handled.
                            return true;
                        }
                    });
                } else {
                    // Rows for statuses other than 5 and 9 are made not long-clickable.
                    holder.cardView.setLongClickable(false);
                }


                // The status sets the label and its colour. Status 5 also sets a grey icon; 10 and
                // 11 set the button text to book; 12 also reveals the action area with the pay
                // label.
                switch (order.orderStatus) {
                    case 0:
                        holder.orderStatus.setTextColor(0xFFFF5A5F);
                        holder.orderStatus.setText(getResources().getString(R.string.watit_deal));
                        break;
                    case 13:
                        holder.orderStatus.setTextColor(0xFFFF5A5F);
                        holder.orderStatus.setText(getResources().getString(R.string.watit_deal));
                        break;
                    case 1:
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status1));
                        break;
                    case 2:
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status2));
                        break;
                    case 3:
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status3));
                        break;
                    case 4:
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status4));
                        break;
                    // This overrides the icon set earlier in the flight block, which is why the
                    // icon is assigned before this switch.
                    case 5:
                        holder.flightOrderIcon.setImageResource(R.drawable.ic_flight_order_grey);
                        holder.orderStatus.setTextColor(0xFF888888);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status5));
                        break;
                    case 6:
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status6));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        break;
                    case 7:
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status7));
                        break;
                    case 8:
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color
                                .red));
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status8));
                        break;
                    case 9:
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status9));
                        break;
                    case 10:
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status10));
                        holder.orderAction.setText(getResources().getString(R.string
                                .book));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        break;
                    case 11:
                        holder.orderAction.setText(getResources().getString(R.string
                                .book));
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status11));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        break;
                    // The one flight status that shows the action area. Its label text comes from
                    // flight_order_status0.
                    case 12:
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color
                                .red));
                        holder.orderActionLayout.setVisibility(View.VISIBLE);
                        holder.orderAction.setText(getResources().getString(R.string
                                .pay));
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status0));
                        break;
                }
            } else if (getItemViewType(position) == typeTransport) {
                // Car orders are bound without null checks on the bean's fields.
                final TransportViewHolder holder = (TransportViewHolder) oh;
                final FlightOrderListData.CarOrdersBean order = (FlightOrderListData
                        .CarOrdersBean) getItem(position);

                // The price is shown for every car order, as the rmb string followed by
                // totalPrice.
                holder.price.setText(getString(R.string.rmb) + order.totalPrice);
                // carTime must be at least 16 characters long. Only the first 16 are shown, so a
                // 19-character value loses its last 3.
                holder.time.setText(order.carTime.substring(0, 16));
                // The concatenation applies only to the else branch. Type "2" shows "送机" alone;
                // any other type shows "接机｜" followed by carInfo.catTitle, so carInfo is read only
                // in that case.
                holder.orderInfo.setText(TextUtils.equals("2", order.type) ? "送机" : "接机｜" + order
                        .carInfo.catTitle);
                holder.startPlace.setText(order.depAddress);
                holder.arrivePlace.setText(order.arrAddress);
                // The card opens TransportOrderActivity. The button, visible only for isPaied "0",
                // opens payment with type 1.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(TransportOrderActivity.newIntent(getActivity(), order.orderId));
                    }
                });
                ((TransportViewHolder) oh).orderAction.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(OrderPayActivity.createIntent(getActivity(), order
                                .orderId, 1));
                    }
                });

                // isPaied "2" and "4" grey the four text rows. The else branch restores the normal
                // colour on recycled holders.
                if ("2".equals(order.isPaied) || "4".equals(order.isPaied)) {
                    holder.time.setTextColor(0xFF888888);
                    holder.orderInfo.setTextColor(0xFF888888);
                    holder.startPlace.setTextColor(0xFF888888);
                    holder.arrivePlace.setTextColor(0xFF888888);
                } else {
                    holder.time.setTextColor(0xFF333333);
                    holder.orderInfo.setTextColor(0xFF333333);
                    holder.startPlace.setTextColor(0xFF333333);
                    holder.arrivePlace.setTextColor(0xFF333333);
                }
                // Only "2" switches to the grey car icon; "4" greys the text but keeps the red
                // icon.
                if ("2".equals(order.isPaied)) {
                    holder.transportOrderIcon.setImageResource(R.drawable.ic_gray_car);
                } else {
                    holder.transportOrderIcon.setImageResource(R.drawable.ic_red_car);
                }
                // Hidden by default; the switch below reveals it only for isPaied "0".
                holder.orderActionLayout.setVisibility(View.GONE);

                // 删除逻辑
                if (TextUtils.equals(order.isPaied, "2")|| TextUtils.equals(order.isPaied,"4")) {
                    // Car deletion is allowed for isPaied "2" and "4" and calls deleteCarOrder.
                    // Progress and removal work the same way as the flight delete.
                    holder.cardView.setLongClickable(true);
                    holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            new AlertDialog.Builder(getActivity()).setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showDefaultProgress();
                                    api.deleteCarOrder(order.orderId)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<Data>() {
                                                @Override
                                                public void onCompleted() {
                                                    dismissProgress();
                                                }

                                                @Override
                                                public void onError(Throwable throwable) {
                                                    dismissProgress();
                                                    ToastUtils.showError(throwable);
                                                }

                                                @Override
                                                public void onNext(Data data) {
                                                    orders.remove(order);
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            }).create().show();
                            return true;
                        }
                    });
                } else {
                    holder.cardView.setLongClickable(false);
                }

                // 订单状态
                switch (order.isPaied) {
                    // isPaied must not be null, since a switch on a null String throws
                    // NullPointerException. "0" is the only case that reveals the pay area hidden
                    // above.
                    case "0":
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        holder.orderActionLayout.setVisibility(View.VISIBLE);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status0));
                        break;
                    case "1":
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status1));
                        break;

                    case "2":
                        holder.orderStatus.setTextColor(0xFF888888);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status2));
                        break;
                    case "3":
                        holder.orderStatus.setTextColor(0xFF30A080);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status3));
                        break;
                    case "4":
                        holder.orderStatus.setTextColor(0xFF888888);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status4));
                        break;
                    case "5":
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status5));
                        break;
                    case "6":
                        holder.orderStatus.setTextColor(0xFF888888);
                        holder.orderStatus.setText(getResources().getString(R.string
                                .transport_order_status6));
                        break;
                }
            } else if (getItemViewType(position) == typeHouse) {
                // House cards open RentOrderDetailActivity from the card and pay with type 2 from
                // the button.
                final HouseViewHolder holder = (HouseViewHolder) oh;
                final FlightOrderListData.HouseOrdersBean order = (FlightOrderListData
                        .HouseOrdersBean) getItem(position);

                // Defaults for every house card: status 2 below overrides them with grey, so a
                // recycled holder always starts from these values.
                holder.orderInfo.setTextColor(0xFF333333);
                holder.houseType.setTextColor(0xFF333333);
                holder.time.setTextColor(0xFF333333);
                holder.price.setTextColor(0xFF333333);
                holder.orderStatus.setTextColor(0xFF888888);
                holder.orderActionLayout.setVisibility(View.GONE);

                // A null or empty school_zh falls back to school_en in both the heading and the
                // distance line. A school name X with distance 2 gives "距离X2公里".
                if(order.school_zh == null || "".equals(order.school_zh)){
                    holder.orderInfo.setText(order.school_en+"周边租房");
                    holder.title1.setText("距离"+order.school_en+order.distance+"公里");
                }else{
                    holder.orderInfo.setText(order.school_zh + "周边租房");
                    holder.title1.setText("距离" + order.school_zh+order.distance+"公里");
                }
                holder.houseType.setText("房间类型：" + order.roomType);
                // fromDate must contain a space, and only the part before the first one is shown,
                // so "A B" becomes "A". With no space, indexOf returns -1 and substring throws.
                String orderTime = order.fromDate.substring(0, order.fromDate.indexOf(" "));
                holder.time.setText("入住时间：" + orderTime);
                // The price text is set for every status. Only status 1 hides it.
                holder.price.setText(getString(R.string.rmb) + order.amount);
                // The button can be tapped only when status 4 makes the action area visible.
                holder.orderAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 支付跳转
                        startActivity(OrderPayActivity.createIntent(getActivity(),order.orderId,2));
                    }
                });

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(RentOrderDetailActivity.createIntent(getActivity(),
                                order.orderId));
                    }
                });

                // Each case sets the label, its colour, price visibility and the icon. Status 4 is
                // the only one that shows the pay area.
                switch (order.status) {

                    case 1:
                        holder.orderStatus.setText(getResources().getString(R.string.watit_deal));
                        holder.orderStatus.setTextColor(0XFFFF5A5F);
                        holder.price.setVisibility(View.GONE);
                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    case 3:
                        holder.orderStatus.setText(getResources().getString(R.string.rent_servicing));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    case 8:
                        holder.orderStatus.setText(getResources().getString(R.string.flight_order_status7));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    case 4:
                        holder.orderStatus.setText(getResources().getString(R.string.constant_type0_jipiao_pay_result));
                        holder.orderStatus.setTextColor(0XFFFF5A5F);
                        holder.orderActionLayout.setVisibility(View.VISIBLE);
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    case 5:
                        holder.orderStatus.setText(getResources().getString(R.string.rent_wait_stay));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    case 6:
                        holder.orderStatus.setText(getResources().getString(R.string.rent_service_complite));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    case 7:
                        holder.orderStatus.setText(getResources().getString(R.string.flight_order_status8));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house));
                        break;
                    // Status 2 is the only house status that greys the texts and switches to the
                    // grey icon.
                    case 2:

                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status5));
                        holder.orderStatus.setTextColor(0xFF888888);
                        holder.orderInfo.setTextColor(0xFF888888);
                        holder.houseType.setTextColor(0xFF888888);
                        holder.time.setTextColor(0xFF888888);
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_house_gray));
                        break;
                }
            }
            else if (getItemViewType(position) == typeSellHouse) {
                // Sell-house beans use order_id and create_time instead of orderId and createTime.
                final SellHouseViewHolder holder = (SellHouseViewHolder) oh;
                final FlightOrderListData.SellHouseOrdersBean order = (FlightOrderListData
                        .SellHouseOrdersBean) getItem(position);
                // Reset block, as for house cards, so a recycled holder starts with normal colours
                // and a hidden action area.
                holder.orderInfo.setTextColor(0xFF333333);
                holder.houseAddress.setTextColor(0xFF333333);
                holder.houseType.setTextColor(0xFF333333);
                holder.price.setTextColor(0xFF333333);
                holder.orderStatus.setTextColor(0xFF888888);
                holder.orderActionLayout.setVisibility(View.GONE);

                holder.orderInfo.setText(order.title);
                holder.houseAddress.setText("项目地址：" + order.address);
                holder.houseType.setText("房源类型：" + order.build_type);
                // Shows the deposit rather than a total; its visibility is set by status below.
                holder.price.setText(getString(R.string.rmb) + order.deposit);
                // Passes order_id with type 3. The button is reachable only for status 3, which
                // reveals the action area.
                holder.orderAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 支付跳转
                        startActivity(OrderPayActivity.createIntent(getActivity(),order.order_id,3));
                    }
                });

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(SellHouseOrderDetailActivity.createIntent(getActivity(),
                                order.order_id));
                    }
                });

                // Statuses 0, 1 and 2 hide the price; 3 and 4 show it. Status 3 also reveals the
                // pay area.
                switch (order.status) {
                    case 0:
                        holder.orderStatus.setText(getResources().getString(R.string.watit_deal));
                        holder.orderStatus.setTextColor(0XFFFF5A5F);
                        holder.price.setVisibility(View.GONE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_sell_house));
                        break;
                    case 2:
                        holder.orderStatus.setText(getResources().getString(R.string.rent_servicing));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.GONE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_sell_house));
                        break;
                    case 4:
                        holder.orderStatus.setText(getResources().getString(R.string.transaction_complite));
                        holder.orderStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_sell_house));
                        break;
                    case 3:
                        holder.orderStatus.setText(getResources().getString(R.string.constant_type0_jipiao_pay_result));
                        holder.orderStatus.setTextColor(0XFFFF5A5F);
                        holder.orderActionLayout.setVisibility(View.VISIBLE);
                        holder.price.setVisibility(View.VISIBLE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_sell_house));
                        break;
                    // Status 1 greys the label and the three text rows and uses the grey
                    // sell-house icon.
                    case 1:
                        holder.orderStatus.setText(getResources().getString(R.string
                                .flight_order_status5));
                        holder.orderStatus.setTextColor(0xFF888888);
                        holder.orderInfo.setTextColor(0xFF888888);
                        holder.houseAddress.setTextColor(0xFF888888);
                        holder.houseType.setTextColor(0xFF888888);
                        holder.price.setVisibility(View.GONE);

                        holder.houseOrderIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                R.drawable.icon_order_list_sell_house_gray));
                        break;
                }
            }
        }

        class SellHouseViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.card_view)
            CardView cardView;
            @BindView(R.id.house_address)
            TextView houseAddress;
            @BindView(R.id.house_order_icon)
            ImageView houseOrderIcon;
            @BindView(R.id.house_type)
            TextView houseType;
            @BindView(R.id.layout)
            LinearLayout layout;
            @BindView(R.id.order_action)
            AppCompatButton orderAction;
            @BindView(R.id.order_action_layout)
            RelativeLayout orderActionLayout;
            @BindView(R.id.order_info)
            TextView orderInfo;
            @BindView(R.id.order_status)
            TextView orderStatus;
            @BindView(R.id.price)
            TextView price;

            SellHouseViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * House card holder. It has time and title1 where the sell-house holder has houseAddress.
         */
        class HouseViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.card_view)
            CardView cardView;
            @BindView(R.id.house_order_icon)
            ImageView houseOrderIcon;
            @BindView(R.id.house_type)
            TextView houseType;
            @BindView(R.id.layout)
            LinearLayout layout;
            @BindView(R.id.order_action)
            AppCompatButton orderAction;
            @BindView(R.id.order_action_layout)
            RelativeLayout orderActionLayout;
            @BindView(R.id.order_info)
            TextView orderInfo;
            @BindView(R.id.order_status)
            TextView orderStatus;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.title1)
            TextView title1;

            HouseViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Car card holder. view1 and view2 are bound as PointView, so the layout must use that
         * class for those ids.
         */
        class TransportViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.arrive_place)
            TextView arrivePlace;
            @BindView(R.id.card_view)
            CardView cardView;
            @BindView(R.id.layout)
            LinearLayout layout;
            @BindView(R.id.order_action)
            AppCompatButton orderAction;
            @BindView(R.id.order_action_layout)
            RelativeLayout orderActionLayout;
            @BindView(R.id.order_info)
            TextView orderInfo;
            @BindView(R.id.order_status)
            TextView orderStatus;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.start_place)
            TextView startPlace;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.transport_order_icon)
            ImageView transportOrderIcon;
            @BindView(R.id.view1)
            PointView view1;
            @BindView(R.id.view2)
            PointView view2;

            TransportViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Flight card holder, with separate outbound and return rows and the trip sign image.
         */
        class FlightViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.arrive_city)
            TextView arriveCity;
            @BindView(R.id.card_view)
            CardView cardView;
            @BindView(R.id.flight_order_icon)
            ImageView flightOrderIcon;
            @BindView(R.id.flight_sign)
            ImageView flightSign;
            @BindView(R.id.go_flight_info)
            TextView goFlightInfo;
            @BindView(R.id.go_layout)
            RelativeLayout goLayout;
            @BindView(R.id.go_time)
            TextView goTime;
            @BindView(R.id.ic_go)
            ImageView icGo;
            @BindView(R.id.ic_return)
            ImageView icReturn;
            @BindView(R.id.layout)
            LinearLayout layout;
            @BindView(R.id.order_action)
            AppCompatButton orderAction;
            @BindView(R.id.order_action_layout)
            RelativeLayout orderActionLayout;
            @BindView(R.id.order_status)
            TextView orderStatus;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.return_flight_info)
            TextView returnFlightInfo;
            @BindView(R.id.return_layout)
            RelativeLayout returnLayout;
            @BindView(R.id.return_time)
            TextView returnTime;
            @BindView(R.id.start_city)
            TextView startCity;

            FlightViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
