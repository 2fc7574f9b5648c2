/*
 * Lets the user narrow a house listing by property type, rent type, price range, distance range
 * and two facility flags, starting from the RentFilterBean passed in the launching Intent.
 * onCreate maps the bean's string codes onto the checkboxes and calls initSeekBars. initSeekBars
 * rebuilds two range seek bars from the bean's bounds and writes every drag back into the same
 * bean and into the price and distance labels. One click handler keeps the checkbox groups
 * consistent and resets everything from the header button. On the view button it reads the
 * checkboxes and labels into a fresh RentFilterBean, posts it in a RentFilterHolder through
 * ActivityStack and closes the screen.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.RentFilterBean;
import com.braredex.flight.holder.RentFilterHolder;
import com.braredex.flight.ui.view.RangeSeekBar;
import com.braredex.flight.util.ToastUtils;

public class RentFilterHouseActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rent)
    CheckBox rent;
    @BindView(R.id.apt)
    CheckBox apt;
    @BindView(R.id.rent_entire)
    CheckBox rentEntire;
    @BindView(R.id.rent_share)
    CheckBox rentShare;
    @BindView(R.id.rent_type_layout)
    LinearLayout rentTypeLayout;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.hydro_power)
    CheckBox hydroPower;
    @BindView(R.id.furnishing)
    CheckBox furnishing;
    @BindView(R.id.rent_facility_layout)
    LinearLayout rentFacilityLayout;
    @BindView(R.id.activity_rent_filter_house)
    LinearLayout activityRentFilterHouse;
    @BindView(R.id.btn_view_house)
    Button mBtnViewHouse;
    @BindView(R.id.distance1)
    TextView mDistance1;
    @BindView(R.id.distance2)
    TextView mDistance2;
    @BindView(R.id.seekbar_price)
    LinearLayout mSeekbarPrice;
    @BindView(R.id.seekbar_distance)
    LinearLayout mSeekbarDistance;

    /**
     * Full price and distance bounds, copied from rentFilterBean on each initSeekBars call; reset
     * restores the selection to them and submit copies them into the outgoing bean.
     */
    private int minPrice;
    private int maxPrice;
    private int minDistance;
    private int maxDistance;
    /**
     * Filter state taken from the Intent; the seek bar listeners and reset write the selected
     * ranges straight into it, so it carries the current selection from one initSeekBars rebuild
     * to the next.
     */
    public RentFilterBean rentFilterBean;

    /**
     * The extra key must match the one initData reads with getParcelableExtra, so the bean has to
     * be Parcelable.
     */
    public static Intent createIntent(BaseActivity context, RentFilterBean rentFilterBean) {
        Intent i = new Intent(context, RentFilterHouseActivity.class);
        i.putExtra("rentFilterBean", rentFilterBean);
        return i;
    }

    // 房源类型
    private String typeId;
    // 出租类型
    private String rentType = "0";
    // 水电费是否另算
    private String haveFee = "0";
    // 家具
    private String furniture = "0";
    // 价格
    private int selectedMinPrice;
    /**
     * Filled on submit from the label text, not from the seek bar, so the label format set in
     * initSeekBars must stay parseable.
     */
    private int selectedMaxPrice;
    // 距离
    private int selectedMinDistance;
    private int selectedMaxDistance;

    /**
     * rent_entire, rent_share, hydro_power and furnishing have no case in the switch, so clicking
     * them only toggles the box; their state is read at submit.
     */
    @OnClick({R.id.tv_right, R.id.rent, R.id.apt, R.id.rent_entire, R.id.rent_share, R.id.hydro_power,
            R.id.furnishing, R.id.btn_view_house})
    public void onClick(View view) {
        // A CheckBox toggles itself before its click listener runs, so every isChecked call below
        // already sees the state after the click.
        switch (view.getId()) {
            // Reset selects both property types and both rent types, hides the rent-type and
            // facility sections, and widens both ranges to the full bounds.
            case R.id.tv_right:
                rent.setChecked(true);
                apt.setChecked(true);
                rentEntire.setChecked(true);
                rentShare.setChecked(true);
                rentTypeLayout.setVisibility(View.GONE);
                rentFacilityLayout.setVisibility(View.GONE);

                rentFilterBean.selectedMinprice = minPrice;
                rentFilterBean.selectedMaxprice = maxPrice;
                rentFilterBean.selectedMindistance = minDistance;
                rentFilterBean.selectedMaxdistance = maxDistance;
                // Must follow the four assignments above, because initSeekBars reads the selected
                // values from rentFilterBean to place the new bars and labels.
                initSeekBars();

                hydroPower.setChecked(false);
                furnishing.setChecked(false);

                break;
            case R.id.rent:
                // Re-checks rent when this click would leave neither property type selected, so
                // the click cannot clear both.
                if (!rent.isChecked() && !apt.isChecked()) {
                    rent.setChecked(true);
                }
                // With apartments included, the rent-type and facility sections are hidden and
                // forced to neutral values (both rent types on, both flags off); they are shown
                // when rent alone is selected.
                if (apt.isChecked()) {
                    rentEntire.setChecked(true);
                    rentShare.setChecked(true);
                    hydroPower.setChecked(false);
                    furnishing.setChecked(false);
                    rentTypeLayout.setVisibility(View.GONE);
                    rentFacilityLayout.setVisibility(View.GONE);
                } else {
                    rentTypeLayout.setVisibility(View.VISIBLE);
                    rentFacilityLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.apt:
                // 公寓
                if (apt.isChecked()) {
                    if (rent.isChecked()) {
                        rentEntire.setChecked(true);
                        rentShare.setChecked(true);
                        hydroPower.setChecked(false);
                        furnishing.setChecked(false);
                        rentTypeLayout.setVisibility(View.GONE);
                        rentFacilityLayout.setVisibility(View.GONE);
                    } else {
                        rentTypeLayout.setVisibility(View.VISIBLE);
                        rentFacilityLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!rent.isChecked()) {
                        rentEntire.setChecked(true);
                        rentShare.setChecked(true);
                        hydroPower.setChecked(false);
                        furnishing.setChecked(false);
                        rentTypeLayout.setVisibility(View.GONE);
                        rentFacilityLayout.setVisibility(View.GONE);
                    } else {
                        rentTypeLayout.setVisibility(View.VISIBLE);
                        rentFacilityLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the visibility branches, so when this click cleared apt while rent
                // was already off, the sections have already been hidden and apt is just turned
                // back on.
                if (!apt.isChecked() && !rent.isChecked()) {
                    apt.setChecked(true);
                }
                break;
            // The property code is built by overriding checks: rent alone gives "1", apt alone
            // "3", and both checked overrides to "0".
            case R.id.btn_view_house:
                //房源类型
                if (rent.isChecked()) {
                    typeId = "1";
                }
                if (apt.isChecked()) {
                    typeId = "3";
                }
                if (rent.isChecked() && apt.isChecked()) {
                    typeId = "0";
                }

                // Stops here with a toast, leaving the screen open, when neither rent type is
                // checked.
                if (!rentEntire.isChecked() && !rentShare.isChecked()) {
                    ToastUtils.showToast("请选择出租类型");
                    return;
                }
                //出租类型
                if (rentEntire.isChecked()) {
                    rentType = "1";
                }
                if (rentShare.isChecked()) {
                    rentType = "2";
                }
                // Same override scheme for rent type: entire alone gives "1", share alone "2",
                // both "0".
                if (rentEntire.isChecked() && rentShare.isChecked()) {
                    rentType = "0";
                }
                //最低价格
                selectedMinPrice = (int) Double.parseDouble(price1.getText().toString().replace(rentFilterBean.sign,""));
                //最高价格
                selectedMaxPrice = (int) Double.parseDouble(price2.getText().toString().replace(rentFilterBean.sign,""));
                //最小距离
                selectedMinDistance = (int) Double.parseDouble(mDistance1.getText().toString().replace("km", ""));
                //最大距离
                selectedMaxDistance = (int) Double.parseDouble(mDistance2.getText().toString().replace("km", ""));
                //水电费是否另算
                if (hydroPower.isChecked()) {
                    haveFee = "1";
                } else {
                    haveFee = "0";
                }
                //有无家具
                if (furnishing.isChecked()) {
                    furniture = "1";
                } else {
                    furniture = "0";
                }
                // The ranges above come from the labels: the sign or the "km" suffix is stripped
                // and the rest is parsed as a double and truncated to int, so "15km" gives 15. A
                // new bean carries these selections together with the full bounds from the last
                // initSeekBars call.
                RentFilterHolder rentFilterHolder = new RentFilterHolder();
                RentFilterBean bean = new RentFilterBean();
                bean.typeId = typeId;
                bean.rentType = rentType;
                bean.minprice = minPrice;
                bean.maxprice = maxPrice;
                bean.mindistance = minDistance;
                bean.maxdistance = maxDistance;
                bean.selectedMinprice = selectedMinPrice;
                bean.selectedMaxprice = selectedMaxPrice;
                bean.selectedMindistance = selectedMinDistance;
                bean.selectedMaxdistance = selectedMaxDistance;
                bean.ishavefee = haveFee;
                bean.furniture = furniture;
                rentFilterHolder.filter = bean;
                // There is no setResult; the chosen filter leaves this screen only through this
                // post.
                ActivityStack.post(rentFilterHolder);
                finish();
                break;
        }
    }


    @Override
    public void initData() {
        // onCreate dereferences rentFilterBean right after super.onCreate, so this must have run
        // by then; getParcelableExtra gives null when the extra is absent.
        rentFilterBean = getIntent().getParcelableExtra("rentFilterBean");
    }

    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_filter_house);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("重置");
        // 房源类型
        if ("0".equals(rentFilterBean.typeId)) {
            rent.setChecked(true);
            apt.setChecked(true);
            rentEntire.setChecked(true);
            rentShare.setChecked(true);
            rentTypeLayout.setVisibility(View.GONE);
            rentFacilityLayout.setVisibility(View.GONE);
        } else if ("1".equals(rentFilterBean.typeId)) {
            rent.setChecked(true);
            apt.setChecked(false);
            rentTypeLayout.setVisibility(View.VISIBLE);
            rentFacilityLayout.setVisibility(View.VISIBLE);
            if ("0".equals(rentFilterBean.rentType)) {
                rentEntire.setChecked(true);
                rentShare.setChecked(true);
            } else if ("1".equals(rentFilterBean.rentType)) {
                rentEntire.setChecked(true);
                rentShare.setChecked(false);
            } else if ("2".equals(rentFilterBean.rentType)) {
                rentEntire.setChecked(false);
                rentShare.setChecked(true);
            }
        } else if ("3".equals(rentFilterBean.typeId)) {
            //公寓
            rent.setChecked(false);
            apt.setChecked(true);
            rentEntire.setChecked(true);
            rentShare.setChecked(true);
            rentTypeLayout.setVisibility(View.GONE);
            rentFacilityLayout.setVisibility(View.GONE);
        }
        // 是否水电另算
        if ("0".equals(rentFilterBean.ishavefee)) {
            hydroPower.setChecked(false);
        } else if ("1".equals(rentFilterBean.ishavefee)) {
            hydroPower.setChecked(true);
        }
        // 家具
        if ("0".equals(rentFilterBean.furniture)) {
            furnishing.setChecked(false);
        } else if ("1".equals(rentFilterBean.furniture)) {
            furnishing.setChecked(true);
        }
        initSeekBars();
    }

    /**
     * Removes any previous bar before adding a new one, so repeated calls such as reset do not
     * stack bars. It copies the bounds into the fields and sets the labels from the bean's
     * selected values, so labels and bars agree before any drag.
     */
    private void initSeekBars() {
        mSeekbarPrice.removeAllViews();
        minPrice = rentFilterBean.minprice;
        maxPrice = rentFilterBean.maxprice;
        int selectedMinprice = rentFilterBean.selectedMinprice;
        int selectedMaxprice = rentFilterBean.selectedMaxprice;
        final String sign = rentFilterBean.sign;
        price1.setText(sign + selectedMinprice);
        price2.setText(sign + selectedMaxprice);
        RangeSeekBar<Integer> priceSeekBar = new RangeSeekBar<>(minPrice, maxPrice, activity);
        priceSeekBar.setSelectedMinValue(selectedMinprice);
        priceSeekBar.setSelectedMaxValue(selectedMaxprice);
        // Each drag stores the new ends in rentFilterBean, so a later rebuild keeps them, and
        // rewrites the labels in the sign-plus-number form that submit strips and parses.
        priceSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onValueChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                rentFilterBean.selectedMinprice = minValue;
                rentFilterBean.selectedMaxprice = maxValue;
                price1.setText(sign + minValue.toString().trim());
                if (maxPrice == Integer.parseInt(maxValue.toString())) {
                    price2.setText(sign + maxValue.toString().trim());
                } else {
                    price2.setText(sign + maxValue.toString().trim());
                }
            }
        });
        mSeekbarPrice.addView(priceSeekBar);

        // The distance bar mirrors the price bar, with a "km" suffix in place of the sign prefix.
        mSeekbarDistance.removeAllViews();
        minDistance = rentFilterBean.mindistance;
        maxDistance = rentFilterBean.maxdistance;
        int selectedMindistance = rentFilterBean.selectedMindistance;
        int selectedMaxdistance = rentFilterBean.selectedMaxdistance;
        mDistance1.setText(selectedMindistance + "km");
        mDistance2.setText(selectedMaxdistance + "km");
        RangeSeekBar<Integer> distanceSeekBar = new RangeSeekBar<>(minDistance, maxDistance, activity);
        distanceSeekBar.setSelectedMinValue(selectedMindistance);
        distanceSeekBar.setSelectedMaxValue(selectedMaxdistance);
        distanceSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onValueChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                rentFilterBean.selectedMindistance = minValue;
                rentFilterBean.selectedMaxdistance = maxValue;
                mDistance1.setText(minValue.toString().trim() + "km");
                if (maxDistance == Integer.parseInt(maxValue.toString())) {
                    mDistance2.setText(maxValue.toString().trim() + "km");
                } else {
                    mDistance2.setText(maxValue.toString().trim() + "km");
                }
            }
        });
        mSeekbarDistance.addView(distanceSeekBar);
    }

    @Override
    public void loadData(int page) {

    }
}
