/*
 * Shows the saved flight passengers in a swipe-to-delete list and lets the user tick which ones
 * travel, then hands that choice back through an event bus. The starting selection, flight data
 * and price-check result arrive as parcelable intent extras. The full passenger list comes from
 * the server and is held in the adapter, while the ticked ones are kept in mChengJiRenList and
 * matched to rows by id. Ticking is capped by the price result's seat count and by nine. Leaving
 * by system back, the back button or save turns the ticked ids into an AddChengJiRenEvent, and
 * incoming bus events trigger a reload or a delete request.
 */
package com.braredex.flight.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.dialog.WarnDialog;
import com.braredex.flight.events.AddChengJiRenEvent;
import com.braredex.flight.events.DelChengJiRenEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.NewChengJiRenEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JPChengJiRenResult;
import com.braredex.flight.model.ValidatePriceResult;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.JPChengJiRenList;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 飞机选择乘客
 */
public class JiPiaoChengjiRenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are filled by the generated binder when ButterKnife.bind(this) runs, so they are
     * null before that call.
     */
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.add_chengjiren_btn)
    TextView addChengjirenBtn;
    @Bind(R.id.relativeLayout9)
    RelativeLayout relativeLayout9;
    @Bind(R.id.chengjirenlistView)
    SwipeMenuListView chengjirenlistView;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * Owns the full passenger list fetched from the server; rows are drawn from its mList.
     */
    MyAdapter myAdapter;

    /**
     * Holds the current selection and starts as the list from the "object2" extra. Its entries are
     * compared to adapter rows by id only, because the two lists can hold different objects for
     * the same passenger.
     */
    List<JiPiaoChengkeEntity> mChengJiRenList;  //已选中乘客

    /**
     * Provides data.maxSeats, the ceiling for how many passengers may be ticked or returned.
     */
    ValidatePriceResult mValidatePriceResult;

    /**
     * Collects the ticked passengers when the screen is left, and becomes the list sent in
     * AddChengJiRenEvent.
     */
    List<JiPiaoChengkeEntity> jiRenList1 = new LinkedList<>();

    FlightEntity entity;
    TiaoJian tiaoJian;
    JPChengJiRenList chengJiRenList;

    LinkedList<JiPiaoChengkeEntity> entities;

    HashSet<JiPiaoChengkeEntity> mSet = new HashSet<>();

    /**
     * The layout is set and bound before the initial request is started, so the views exist when
     * results arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_add_chengke);
        ButterKnife.bind(this);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

        entity = getIntent().getParcelableExtra("object");

        tiaoJian = getIntent().getParcelableExtra("object1");

        chengJiRenList = getIntent().getParcelableExtra("object2");

        mValidatePriceResult = getIntent().getParcelableExtra("object3");

        // This takes the list from the parceled object as it is, so ticking and deleting change
        // that same list.
        mChengJiRenList = chengJiRenList.entities;

    }

    @Override
    public String getTitleString() {
        return getString(R.string.chengjiren_list);
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);

        backBtn.setOnClickListener(this);
        save.setOnClickListener(this);
        addChengjirenBtn.setOnClickListener(this);

        myAdapter = new MyAdapter(mActivity);
        chengjirenlistView.setAdapter(myAdapter);

        // Gives every row one red delete action, 90 dp wide, with an 18-size white title.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());

                deleteItem.setBackground(R.color.red);

                // 90 dp becomes 180 px on a density-2.0 screen.
                deleteItem.setWidth(dp2px(90));

                deleteItem.setTitle(R.string.delete);

                deleteItem.setTitleSize(18);

                deleteItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(deleteItem);
            }
        };

        chengjirenlistView.setMenuCreator(creator);

        chengjirenlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // The position given by the menu indexes the adapter list, so the passenger is
                // looked up before the confirm dialog opens. The server request only starts if the
                // user confirms.
                final JiPiaoChengkeEntity deleteItem = myAdapter.getItem(position);

                new QueDingDialog(mActivity, getString(R.string.delete_confirm), new QueDingDialog.OnClickListener() {

                    @Override
                    public void queding() {

                        deleteItem(deleteItem);

                    }

                    @Override
                    public void cancel() {
                    }
                }).show();

                return false;
            }

        });

        chengjirenlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
            }
        });

    }

    /**
     * Asks the server to delete one saved passenger by id. On success the passenger is also
     * removed from the selection and from the shown list, so neither keeps a stale row.
     */
    private void deleteItem(final JiPiaoChengkeEntity deleteItem) {

        final Map<String, String> params = new HashMap<String, String>();

        String urlString = MyConstants.kAirTicketPassengerDeleteUrl;

        params.put("passId", deleteItem.id);

        showDialog(getString(R.string.delete_chengjiren_ing));

        showLoading(0);

        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        MMLog.v(response.toString());

                        // The reply is parsed with Gson into the same result type the list request
                        // uses; only code and message are read here.
                        JPChengJiRenResult mResult = new Gson().fromJson(response.toString(), JPChengJiRenResult.class);

                        if (mResult.code == 0) {

                            // Each loop removes only the first id match. The break right after
                            // remove stops the loop before its iterator is used again on the
                            // changed list.
                            for (JiPiaoChengkeEntity entity : mChengJiRenList) {

                                if (entity.id.equals(deleteItem.id)) {

                                    mChengJiRenList.remove(entity);

                                    break;

                                }

                            }

                            for (int i = 0; i < myAdapter.mList.size(); i++) {

                                JiPiaoChengkeEntity jiPiaoChengkeEntity = myAdapter.mList.get(i);

                                if (jiPiaoChengkeEntity.id.equals(deleteItem.id)) {

                                    myAdapter.mList.remove(jiPiaoChengkeEntity);

                                    break;

                                }

                            }

                            showData(1);

                            myAdapter.notifyDataSetChanged();

                            ToastFactory.showToast(mResult.message);

                            cancelDialog();

                        } else {

                            ToastFactory.showToast(mResult.message);

                            cancelDialog();

                            showNetError(0);

                        }

                    }

                }, new Response.ErrorListener() {

            // On a network failure the lists are unchanged; only the toast, the dialog close and
            // the error state happen.
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext, R.string.network_error);

                cancelDialog();

                showNetError(0);

            }

        }));

    }

    /**
     * Converts density-independent pixels to pixels using this screen's metrics, dropping the
     * fraction when cast to int.
     */
    private int dp2px(int dp) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

    }

    @Override
    public void firstRequest(final int mState) {

        final Map<String, String> params = new HashMap<String, String>();

        String urlString = MyConstants.kAirTicketPassengerListUrl;

        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                MMLog.v(response.toString());

                try {

                    JPChengJiRenResult mResult = new Gson().fromJson(response.toString(), JPChengJiRenResult.class);

                    // A non-zero code shows the server message and the error state.
                    if (mResult.code == 0) {

                        // The list is cleared before the server data is added, so a reload
                        // replaces rows instead of adding duplicates.
                        myAdapter.mList.clear();

                        myAdapter.mList.addAll(mResult.data);

                        myAdapter.notifyDataSetChanged();

                        showData(1);

                    } else {

                        ToastFactory.showToast(mResult.message);

                        showNetError(mState);

                    }

                } catch (Exception e) {

                    ToastFactory.showToast(mContext, R.string.json_error);

                    showNetError(mState);
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext, R.string.network_error);

                showNetError(mState);

            }

        }));

    }

    /**
     * All three exits build the result the same way. They keep the adapter's rows whose id is
     * ticked, in adapter order, so a ticked id the server list lacks is dropped. Example: if the
     * selection holds ids A and C and the server lists A, B and C, the event carries the server's
     * A and C objects.
     */
    @Override
    public void onClick(View v) {

        if (backBtn == v) {

            // If more passengers are ticked than maxSeats, the user is warned and stays on the
            // screen.
            if (mChengJiRenList.size() > mValidatePriceResult.data.maxSeats) {

                ToastFactory.showToast(getString(R.string.chengjiren_hint1));

            } else {

                AddChengJiRenEvent mEvent = new AddChengJiRenEvent();

                for (JiPiaoChengkeEntity myChengkeEntity : myAdapter.mList) {

                    boolean isSelect = false;

                    for (JiPiaoChengkeEntity entity : mChengJiRenList) {

                        if (entity.id.equals(myChengkeEntity.id)) {

                            isSelect = true;

                            break;

                        }

                    }

                    if (isSelect) {

                        jiRenList1.add(myChengkeEntity);

                    }

                }

                mEvent.entities = jiRenList1;

                mEventBus.post(mEvent);

                finish();

            }

        } else if (save == v) {

            if (mChengJiRenList.size() > mValidatePriceResult.data.maxSeats) {

                ToastFactory.showToast(getString(R.string.chengjiren_hint1));

            } else {

                // Saving with nothing ticked shows a warning dialog instead of posting an empty
                // result.
                if (mChengJiRenList != null && mChengJiRenList.size() == 0) {

                    new WarnDialog(mActivity, getString(R.string.chengjiren_hint2)).show();

                } else {

                    AddChengJiRenEvent mEvent = new AddChengJiRenEvent();

                    for (JiPiaoChengkeEntity myChengkeEntity : myAdapter.mList) {

                        boolean isSelect = false;

                        for (JiPiaoChengkeEntity entity : mChengJiRenList) {

                            if (entity.id.equals(myChengkeEntity.id)) {

                                isSelect = true;

                                break;

                            }

                        }

                        if (isSelect) {

                            jiRenList1.add(myChengkeEntity);

                        }

                    }

                    mEvent.entities = jiRenList1;

                    mEventBus.post(mEvent);

                    finish();

                }

            }

        } else if (addChengjirenBtn == v) {

            // Opens the add screen with only the price result. The row edit action also passes the
            // passenger as "object".
            Intent mIntent = new Intent(mActivity, JiPiaoAddChengJiRenActivity.class);

            mIntent.putExtra("object1", mValidatePriceResult);

            startActivity(mIntent);

        }
    }


    /**
     * Draws the passenger rows from mList and marks each one against the activity's selection.
     */
    private class MyAdapter extends BaseAdapter {

        public LayoutInflater mInflater;
        public Context mContext;

        public List<JiPiaoChengkeEntity> mList = new LinkedList<JiPiaoChengkeEntity>();

        public MyAdapter(Context mContext) {

            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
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

            // Row ids are just positions, so they change whenever a row is removed.
            return position;
        }

        /**
         * Rows are reused through the ViewHolder kept in the view tag. The tick state and both
         * click listeners are reset on every call, so a reused row never keeps another passenger's
         * state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.chengjiren_list_item, null);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            final JiPiaoChengkeEntity mdata = getItem(position);

            // A row counts as ticked when any selected passenger has the same id, found with a
            // linear scan of the selection.
            boolean isSelect = false;

            for (JiPiaoChengkeEntity entity : mChengJiRenList) {

                if (entity.id.equals(mdata.id)) {

                    isSelect = true;

                    break;

                }

            }

            holder.check.setSelected(isSelect);

            final ViewHolder checkHolder = holder;

            holder.check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The view's selected flag stands for the current tick state. Unticking
                    // removes the matching id from the selection, and the refresh redraws the rows
                    // from it.
                    if (checkHolder.check.isSelected()) {

                        for (JiPiaoChengkeEntity entity : mChengJiRenList) {

                            if (entity.id.equals(mdata.id)) {

                                mChengJiRenList.remove(entity);

                                break;

                            }

                        }

                        notifyDataSetChanged();

                    } else {

                        // Adding needs room under both the nine-passenger cap and maxSeats.
                        // Example: with maxSeats 4 and four ticked, the seat warning shows; with
                        // maxSeats 12 and nine ticked, the nine-limit warning shows.
                        if (mChengJiRenList.size() < 9) { //最多9个

                            if (mChengJiRenList.size() < mValidatePriceResult.data.maxSeats) {

                                mChengJiRenList.add(mdata);

                                notifyDataSetChanged();

                            } else { //超过座位数

                                WarnDialog mWarnDialog = new WarnDialog(mActivity, getString(R.string.chengjiren_hint));

                                mWarnDialog.show();

                            }

                        } else {

                            WarnDialog mWarnDialog = new WarnDialog(mActivity, getString(R.string.chengjiren_hint5));

                            mWarnDialog.show();

                        }

                    }

                }
            });

            holder.edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent mIntent = new Intent(mActivity, JiPiaoAddChengJiRenActivity.class);

                    mIntent.putExtra("object", mdata);

                    mIntent.putExtra("object1", mValidatePriceResult);

                    mActivity.startActivity(mIntent);

                }
            });

            // The name shows as surname/given name.
            holder.name.setText(mdata.surname + "/" + mdata.givenname);

            // The age type "0" shows as adult, and any other value, null included, shows as child;
            // calling equals on the literal keeps a null from throwing.
            holder.ageType.setText("0".equals(mdata.ageType) ? getString(R.string.person_adult) : getString(R.string.person_child));

            // The document type number is turned into a display name by the application before
            // being shown with the document number.
            String cardTypeName = mApplication.getCardTypeString(mdata.cardTypeNo);

            holder.zhengjianCode.setText(cardTypeName + " " + mdata.cardNum);

            return convertView;

        }

    }

    /**
     * Holds the five child views of one passenger row, bound from that row by the generated holder
     * binder.
     */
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

        ViewHolder(View view) {

            ButterKnife.bind(this, view);

        }

    }

    /**
     * The base class handles the event first. Then a new-passenger event refreshes the list from
     * the server, and a delete event starts the same delete request as the swipe menu for the
     * passenger it carries.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {

        super.onEventMainThread(mEvent);

        if (mEvent instanceof NewChengJiRenEvent) {

            CheckFirstRequest(0);

        } else if (mEvent instanceof DelChengJiRenEvent) {

            deleteItem(((DelChengJiRenEvent) mEvent).mdata);

        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // The system back runs super first, and the selection is posted only when it fits in
        // maxSeats; otherwise the seat warning shows and no event is sent.
        if (mChengJiRenList.size() > mValidatePriceResult.data.maxSeats) {

            ToastFactory.showToast(getString(R.string.chengjiren_hint1));

        } else {

            AddChengJiRenEvent mEvent = new AddChengJiRenEvent();

            for (JiPiaoChengkeEntity myChengkeEntity : myAdapter.mList) {

                boolean isSelect = false;

                for (JiPiaoChengkeEntity entity : mChengJiRenList) {

                    if (entity.id.equals(myChengkeEntity.id)) {

                        isSelect = true;

                        break;

                    }

                }

                if (isSelect) {

                    jiRenList1.add(myChengkeEntity);

                }

            }

            mEvent.entities = jiRenList1;

            mEventBus.post(mEvent);

        }

    }

}
