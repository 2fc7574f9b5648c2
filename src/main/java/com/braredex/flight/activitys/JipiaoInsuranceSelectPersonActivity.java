/*
 * Lets the user choose which passengers of a flight booking get insurance. Intent extras supply
 * the passenger list, the ids already insured, a price text and a buy flag. The adapter draws each
 * passenger with a check mark that shows whether its id is in the shared id list, and a tap
 * toggles that id. On save, buy mode sends the ids to the server to create an insurance order and
 * opens its detail screen; otherwise the id list goes to the calling screen on the event bus and
 * the activity closes.
 */
package com.braredex.flight.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.SelectInsurancePassEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.InsuranceOrderCommitResult;
import com.braredex.flight.model.bean.JPChengJiRenList;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 机票保险选择乘机人
 */
public class JipiaoInsuranceSelectPersonActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.chengjirenlistView)
    ListView chengjirenlistView;
    @Bind(R.id.save)
    Button save;
    List<JiPiaoChengkeEntity> mChengJiRenList;//乘机人列表
    /**
     * The same list is read by the adapter to draw check marks, changed by row taps, and sent on
     * save, so it is the single record of the selection.
     */
    List<String> personIdInsurance;//保险乘机人ids
    JPChengJiRenList chengJiRenList;
    @Bind(R.id.price)
    TextView price;
    String insurancePrice;
    @Bind(R.id.hint_layout)
    LinearLayout hintLayout;
    /**
     * Chooses the save path: true creates the order on the server here, false only hands the
     * selection back.
     */
    boolean isBuy;
    /**
     * Ticket order id, only used as the ticketOrderId parameter when isBuy is true.
     */
    String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_insurance_select_person);
        ButterKnife.bind(this);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // The extras read here must be present: mChengJiRenList is taken from
        // chengJiRenList.entities and personIdInsurance is iterated later, so either missing would
        // fail.
        chengJiRenList = getIntent().getParcelableExtra("object2");
        personIdInsurance = getIntent().getStringArrayListExtra("object");
        insurancePrice = getIntent().getStringExtra("object3");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        orderId = getIntent().getStringExtra("orderId");
        mChengJiRenList = chengJiRenList.entities;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jp_insurance_buy);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        save.setOnClickListener(this);
        hintLayout.setOnClickListener(this);
        // The price extra is inserted into the formatted resource string as given, without
        // parsing.
        price.setText(String.format(getString(R.string.jpdaingdan_insurance_price), insurancePrice));
        // Relies on initData having already filled mChengJiRenList; the adapter's own list is
        // cleared and refilled, so it holds entries, not the activity's list object.
        myAdapter = new MyAdapter(mActivity);
        myAdapter.mList.clear();
        myAdapter.mList.addAll(mChengJiRenList);
        chengjirenlistView.setAdapter(myAdapter);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (save == v) {//保存
            if (isBuy) {//如果是购买，就请求生成保单
                commitOrder();
            } else {
                //通知购买界面
                SelectInsurancePassEvent selectInsurancePass = new SelectInsurancePassEvent();
                selectInsurancePass.personIdInsurance = personIdInsurance;
                // The event carries the personIdInsurance list object itself, with every toggle
                // made on this screen.
                mEventBus.post(selectInsurancePass);
                finish();
            }
        } else if (v == hintLayout) {
            // The help page shown depends on whether the app language is Chinese.
            mApplication.showWebView(mActivity, mApplication.isZh()
                    ? "http://static.flights.example/webapptest/htmls/flights/air_insurance.html"
                    : "http://static.flights.example/webapptest/htmls/flights/air_insurance_en.html");
        }
    }

    private void commitOrder() {
        // An empty selection returns before any dialog or request, which also keeps the
        // deleteCharAt below from running on an empty builder.
        if (personIdInsurance.size() == 0)//没有选保险就直接退回
            return;
        showDialog();
        String url = MyConstants.JP_BASE_URL + "/AirTicket/insurance/generateOrder";
        Map<String, String> param = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids with commas, e.g. ids "12" and "15" give "12,15,", and the trailing comma
        // is then removed to leave "12,15".
        for (String id : personIdInsurance) {
            stringBuilder.append(id + ",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        param.put("ticketOrderId", orderId);
        param.put("passengers", stringBuilder.toString());
        mApplication.addToRequestQueue(new MyJsonObjectRequest(url, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed on both the success and error paths, so it never stays
                // up after the request ends.
                cancelDialog();
                MMLog.v(response.toString());
                try {
                    InsuranceOrderCommitResult mResult = new Gson().fromJson(response.toString(), InsuranceOrderCommitResult.class);
                    // The server message is shown whatever the code; only code 0 goes on to the
                    // order detail screen.
                    ToastFactory.showToast(mActivity, mResult.message);
                    if (mResult.code == 0) {
                        Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                        // The detail screen gets the new insurance order id from the response, not
                        // the ticket order id sent.
                        intent.putExtra("orderId", mResult.data.orderId);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                ToastFactory.showNetToast(mActivity);
            }
        }));
    }

    MyAdapter myAdapter;

    /**
     * Draws one row per passenger; selection state is not stored per row but looked up in
     * personIdInsurance every time a row is drawn.
     */
    private class MyAdapter extends BaseAdapter {
        public Context mContext;
        public List<JiPiaoChengkeEntity> mList = new LinkedList<JiPiaoChengkeEntity>();
        public LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JiPiaoChengkeEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, final View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Reuses a recycled row and its holder when given one, so each field set below must be
            // set again for every position.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.chengjiren_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            final JiPiaoChengkeEntity mdata = getItem(position);
            boolean result = false;
            // Linear search of the selected ids, e.g. selection "12","15" and passenger id "15"
            // gives result true.
            for (String id : personIdInsurance) {
                MMLog.v("id=" + id);
                MMLog.v("mdata.id=" + mdata.id);
                if (id.equals(mdata.id)) {
                    result = true;
                    break;
                }
            }
            holder.check.setSelected(result);
            final ViewHolder clickHolder = holder;
            // A new listener is set on each draw because recycled rows change which passenger they
            // show; it captures this row's passenger.
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHolder.check.isSelected()) {
                        // Removal goes through the matching passenger in the full list and removes
                        // the first equal id string from the selection.
                        for (JiPiaoChengkeEntity mEntity : mChengJiRenList) {
                            if (mEntity.id.equals(mdata.id)) {
                                personIdInsurance.remove(mEntity.id);
                                break;
                            }
                        }
                    } else {
                        // Adding only happens when the mark was unselected, so taps alone do not
                        // add an id twice.
                        personIdInsurance.add(mdata.id);
                    }
                    // The tap does not change the mark directly; redrawing all rows makes it
                    // follow the updated id list.
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            // Editing a passenger is not offered on this screen.
            holder.edit.setVisibility(View.GONE);
            holder.name.setText(mdata.surname + "/" + mdata.givenname);
            // Age type "0" is shown as adult, and any other value as child.
            holder.ageType.setText(mdata.ageType.equals("0") ? getString(R.string.person_adult) : getString(R.string.person_child));
            holder.zhengjianCode.setText(mdata.cardType + " " + mdata.cardNum);
            return view;
        }
    }

    class ViewHolder {
        @Bind(R.id.check)
        ImageView check;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.ageType)
        TextView ageType;
        @Bind(R.id.zhengjianCode)
        TextView zhengjianCode;
        @Bind(R.id.edit)
        ImageView edit;

        /**
         * Binds the row's views once per inflated row; the holder is then kept in the row's tag
         * for reuse.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
