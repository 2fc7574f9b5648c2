/*
 * Shows a house's facilities in two grids, indoor and community. createIntent puts the facility
 * list into the intent under "list". initData reads it back and splits it by each item's type into
 * two lists. initViews gives each grid its own adapter, copies the matching list into it, and
 * hides the grid and its heading when that list is empty. Both adapters draw rows the same way
 * from one row layout and differ only in which list feeds them.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.RentHouseDetailResult;
import com.braredex.flight.ui.view.InScrollViewGridView;
import com.braredex.flight.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RentHouseFacilityActivity extends BaseActivity {

    @BindView(R.id.list)
    InScrollViewGridView list;
    @BindView(R.id.activity_rent_house_facility)
    LinearLayout activityRentHouseFacility;
    @BindView(R.id.list2)
    InScrollViewGridView mList2;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.indoor_facility)
    TextView mIndoorFacility;
    @BindView(R.id.commutity_facility)
    TextView mCommutityFacility;

    private ArrayList<RentHouseDetailResult.FacilitiesBean> facilities;
    /**
     * Filled by initData and copied into the adapters by initViews; if initData has not run before
     * initViews, both lists are empty and both grids are hidden.
     */
    private ArrayList<RentHouseDetailResult.FacilitiesBean> indoorFacilities = new ArrayList<>();
    private ArrayList<RentHouseDetailResult.FacilitiesBean> communityFacilities = new ArrayList<>();

    /**
     * The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
     * ArrayList, which also requires FacilitiesBean to be Parcelable.
     */
    public static Intent createIntent(BaseActivity context, List<RentHouseDetailResult.FacilitiesBean> list) {
        Intent intent = new Intent(context, RentHouseFacilityActivity.class);
        intent.putParcelableArrayListExtra("list", new ArrayList<>(list));
        return intent;
    }

    @Override
    public void loadData(int taskId) {

    }

    @Override
    public void initData() {
        // Reads back the list stored under the same "list" key that createIntent writes.
        facilities = getIntent().getParcelableArrayListExtra("list");
        int size = ListUtils.getSize(facilities);
        // type "1" goes to the indoor list, type "2" to the community list
        for (int i = 0; i < size; i++) {
            // Calling equals on the literal copes with a null type; items whose type is neither
            // "1" nor "2" are dropped and appear in neither grid, and a repeated item is added
            // once per occurrence.
            if ("1".equals(facilities.get(i).type)) {
                indoorFacilities.add(facilities.get(i));
            } else if ("2".equals(facilities.get(i).type)) {
                communityFacilities.add(facilities.get(i));
            }
        }
    }

    @Override
    public void initViews() {
        IndoorAdapter adapter = new IndoorAdapter();
        list.setAdapter(adapter);
        // An empty indoor list sets both the grid and its heading to GONE so no empty section
        // shows; for example, three type "1" items give a visible grid of three cells.
        if (ListUtils.getSize(indoorFacilities) > 0) {
            list.setVisibility(View.VISIBLE);
            mIndoorFacility.setVisibility(View.VISIBLE);
            adapter.facilities.addAll(indoorFacilities);
        } else {
            list.setVisibility(View.GONE);
            mIndoorFacility.setVisibility(View.GONE);
        }
        // The adapter was attached before its list was filled, so this notify makes the grid pick
        // up the added items.
        adapter.notifyDataSetChanged();
        CommunityAdapter communityAdapter = new CommunityAdapter();
        mList2.setAdapter(communityAdapter);
        // The community grid and its heading follow the same rule.
        if (ListUtils.getSize(communityFacilities) > 0) {
            mCommutityFacility.setVisibility(View.VISIBLE);
            mList2.setVisibility(View.VISIBLE);
            communityAdapter.facilities.addAll(communityFacilities);
        } else {
            mCommutityFacility.setVisibility(View.GONE);
            mList2.setVisibility(View.GONE);
        }
        communityAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitleText() {
        return "基础设施";
    }

    class IndoorAdapter extends BaseAdapter {

        /**
         * The adapter's own copy of the rows, filled by initViews; getCount and getFacility read
         * it, so a position outside 0 to size-1 throws from ArrayList.get.
         */
        ArrayList<RentHouseDetailResult.FacilitiesBean> facilities = new ArrayList<>();

        public RentHouseDetailResult.FacilitiesBean getFacility(int position) {
            return facilities.get(position);
        }

        @Override
        public int getCount() {
            return facilities.size();
        }

        @Override
        public Object getItem(int i) {
            return getFacility(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        class ViewHolder {
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.facility_name)
            TextView facilityName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder h;
            // A null view means there is no recycled row, so one is inflated and its ViewHolder
            // kept in the tag; a recycled row reuses the holder from its tag, so views are looked
            // up once per row.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_facility_layout2, null);
                h = new ViewHolder(view);
                view.setTag(h);
            } else {
                h = (ViewHolder) view.getTag();
            }
            RentHouseDetailResult.FacilitiesBean facility = getFacility(i);
            h.facilityName.setText(facility.iconname);
            // Text and image are set on every call, so a recycled row shows the new item rather
            // than the one it held before.
            Glide.with(activity)
                    .load(facility.url)
                    .into(h.icon);
            return view;
        }
    }

    /**
     * Same rows and behaviour as IndoorAdapter, fed from communityFacilities instead.
     */
    class CommunityAdapter extends BaseAdapter {
        ArrayList<RentHouseDetailResult.FacilitiesBean> facilities = new ArrayList<>();

        public RentHouseDetailResult.FacilitiesBean getFacility(int position) {
            return facilities.get(position);
        }

        @Override
        public int getCount() {
            return facilities.size();
        }

        @Override
        public Object getItem(int i) {
            return getFacility(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        class ViewHolder {
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.facility_name)
            TextView facilityName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder h;
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_facility_layout2, null);
                h = new ViewHolder(view);
                view.setTag(h);
            } else {
                h = (ViewHolder) view.getTag();
            }
            RentHouseDetailResult.FacilitiesBean facility = getFacility(i);
            h.facilityName.setText(facility.iconname);
            Glide.with(activity)
                    .load(facility.url)
                    .into(h.icon);
            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose ids (list, list2, indoor_facility and the rest) the @BindView
        // fields refer to.
        setContentView(R.layout.activity_rent_house_facility);
    }
}
