/*
 * Lists the flight orders returned by the valid-order request and lets the user buy insurance for
 * one of them, or open JiPiaoBuyInsuranceAloneActivity without an order. On create and on each
 * restart, a request loads the orders into MyAdapter, replacing its rows. Each row's buy button
 * fetches that order's details and keeps the passengers whose passId is in unPayInsPassId. It then
 * opens JipiaoInsuranceSelectPersonActivity with them. myAdapter is shared by the view setup and
 * the response handler, so initData must create it before either runs.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.JPValidBuyInsuranceOrderList;
import com.braredex.flight.events.JPValidBuyInsuranceOrderList.DataEntity;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JiPiaoXQResult;
import com.braredex.flight.model.bean.JPChengJiRenList;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoBuyInsuranceActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    /**
     * Last parsed reply of the order-list request; it is replaced on every load.
     */
    private JPValidBuyInsuranceOrderList jpValidBuyInsuranceOrderList;
    private MyAdapter myAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_buy_insurance);
        // Loads the orders once the layout is set; onRestart repeats this so the rows are fresh
        // whenever the user returns to this screen.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // Must run before initView and before any order-list response arrives, since both
        // dereference myAdapter.
        myAdapter = new MyAdapter();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        buyInsuranceWithoutOrder.setOnClickListener(this);
        // An empty Space footer adds a blank row after the last order.
        listView.addFooterView(new Space(mActivity));
        TextView textView = new TextView(mActivity);
        textView.setText(getString(R.string.recent_jipiao_order));
        textView.setGravity(Gravity.CENTER);
        // Negative bottom padding lets the text sit 15dp lower inside its 56dp-high header row.
        textView.setPadding(0, 0, 0, -ScreenUtils.dpToPxInt(mActivity, 15));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTextColor(Color.parseColor("#FF626262"));
        // -1 is MATCH_PARENT, so the header spans the full width of the list.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, ScreenUtils.dpToPxInt(mActivity, 56));
        textView.setLayoutParams(params);
        // Header and footer are added before setAdapter. The ListView then wraps myAdapter, so
        // adapter positions start at 0 with the first order, not with the header.
        listView.addHeaderView(textView);
        listView.setAdapter(myAdapter);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jp_insurance_buy);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        CheckFirstRequest(0);
    }

    @Override
    public void firstRequest(int mState) {
        String urlString = MyConstants.JP_BASE_URL+"/AirTicket/order/validOrderList";
        Map<String, String> param = new HashMap<String, String>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    jpValidBuyInsuranceOrderList = new Gson().fromJson(response.toString(), JPValidBuyInsuranceOrderList.class);
                    // Code 0 is success; any other code shows the server's message and the error
                    // state instead of rows.
                    if (jpValidBuyInsuranceOrderList.code == 0) {
                        myAdapter.setList(jpValidBuyInsuranceOrderList.data);
                        myAdapter.notifyDataSetChanged();
                        // The adapter count leaves out the header and footer, so an empty result
                        // passes 0.
                        showData(myAdapter.getCount(), getString(R.string.insurance_hint1));
                    } else {
                        ToastFactory.showToast(mActivity, jpValidBuyInsuranceOrderList.message);
                        showNetError(0);
                    }
                } catch (Exception e) {
                    ToastFactory.showNetToast(mActivity);
                    showNetError(0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showNetToast(mActivity);
                showNetError(0);
            }
        }));
    }

    @Bind(R.id.listView)
    ListView listView;

    class MyAdapter extends BaseAdapter {
        /**
         * The adapter owns this list. setList copies the caller's rows into it, so later changes
         * to the caller's list don't reach the rows until setList runs again.
         */
        private List<DataEntity> list = new ArrayList<>();

        public void setList(List<DataEntity> list) {
            this.list.clear();
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public DataEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataEntity item = getItem(position);
            final ViewHolder holder;
            // A recycled row reuses the holder kept in its tag; only a newly inflated row creates
            // and binds a ViewHolder.
            if (convertView==null){convertView = View.inflate(parent.getContext(), R.layout.item_jp_buy_insurance, null);holder= new ViewHolder(convertView);convertView.setTag(holder);}else holder = (ViewHolder) convertView.getTag();

            holder.orderId.setText(item.orderId);
            // flightType "0" picks the single-trip label; any other value uses the round-trip
            // label. For example, fromCity A and toCity B give the label, two spaces, then "A -
            // B".
            holder.flightContent.setText(item.flightType.equals("0")
                    ? getString(R.string.single_trip)+"  "+item.fromCity+" - "+item.toCity
                    : getString(R.string.double_trip)+"  "+item.fromCity+" - "+item.toCity);
            // Single-trip rows show only goFromDate; other rows append retFromDate after two
            // spaces.
            holder.flightTime.setText(item.flightType.equals("0") ? item.goFromDate : item.goFromDate+"  "+item.retFromDate);

            // Starts empty so an unmatched status clears the text a recycled row still shows,
            // instead of keeping the old state.
            String orderState = "";
            switch (item.orderStatus) {
                case 0:
                    orderState = getString(R.string.constant_type0_jipiao_pay_result);
                    break;
                case 1:
                    orderState = getString(R.string.constant_type1_jipiao_pay_result);
                    break;
                case 2:
                    orderState = getString(R.string.constant_type2_jipiao_pay_result);
                    break;
                // Statuses 3 and 4 share one label.
                case 3:
                case 4:
                    orderState = getString(R.string.constant_type3_jipiao_pay_result);
                    break;
                default:
                    break;
            }
            holder.orderStateText.setText(orderState);
            // A new listener is set on every bind so a recycled button acts on this row's item,
            // not on the item it showed before.
            holder.buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderId = item.orderId;
                    commitInsuranceOrderByFlight(item.orderId);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.order_id)
            TextView orderId;
            @Bind(R.id.order_state_text)
            TextView orderStateText;
            @Bind(R.id.flight_content)
            TextView flightContent;
            @Bind(R.id.flight_time)
            TextView flightTime;
            @Bind(R.id.buy)
            Button buy;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Bind(R.id.buy_insurance_without_order)
    Button buyInsuranceWithoutOrder;
    @Override
    public void onClick(View v) {
        // Only buyInsuranceWithoutOrder is given this listener, in initView.
        if (v==buyInsuranceWithoutOrder) {
            startActivity(new Intent(this, JiPiaoBuyInsuranceAloneActivity.class));
        }
    }

    private void commitInsuranceOrderByFlight(String orderId) {
        // Both callbacks close the dialog before doing anything else, so a parse failure still
        // dismisses it.
        showDialog();
        Map<String, String> params = new HashMap<String, String>();
        String urlString = MyConstants.kAirTicketOrderDetailUrl;
        params.put("order_id", orderId);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                cancelDialog();
                try {
                    JiPiaoXQResult mResult = new Gson().fromJson(response.toString(), JiPiaoXQResult.class);
                    if (mResult.code == 0) {
                        Intent intent = new Intent(mActivity, JipiaoInsuranceSelectPersonActivity.class);
                        JPChengJiRenList jpChengJiRenList = new JPChengJiRenList();
                        for (JiPiaoChengkeEntity d : mResult.data.passengers) {
                            // Keeps passengers whose passId is non-blank by StringUtils.isKong and
                            // appears in unPayInsPassId. It copies passId into id, which the next
                            // loop reads.
                            if (!StringUtils.isKong(d.passId) && mResult.data.unPayInsPassId.contains(d.passId)) {
                                d.id = d.passId;
                                jpChengJiRenList.entities.add(d);
                            }
                        }
                        // Holds the kept passengers' ids in the same order; for example, keeping
                        // p1 and p3 of p1, p2, p3 gives [p1, p3].
                        ArrayList<String> personIdInsurance = new ArrayList<>();
                        for (JiPiaoChengkeEntity d : jpChengJiRenList.entities) {
                            personIdInsurance.add(d.id);
                        }
                        // The next screen gets the id list, the passenger list, a fixed "20", the
                        // isBuy flag, and the orderId taken from the reply rather than the one the
                        // row passed in.
                        intent.putExtra("object", personIdInsurance);
                        intent.putExtra("object2", jpChengJiRenList);
                        intent.putExtra("object3", "20");
                        intent.putExtra("isBuy", true);
                        intent.putExtra("orderId", mResult.data.orderId);
                        startActivity(intent);
                    } else {
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    // A reply that can't be parsed shows the JSON error toast and opens no screen.
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                ToastFactory.showToast(mContext, R.string.network_error);
            }
        }));
    }
}
