/*
 * Edits a tenant's extra housing preferences: eight checkboxes and a free-text note, preloaded
 * from a RentOtherInfoBean passed in the launching intent. initData takes the bean from the
 * intent, and initViews copies its flags and note into the widgets. The right-hand title action
 * writes the widget state back into that same bean, together with a semicolon-joined summary of
 * the checked labels and their count. It then posts the bean on the event bus and closes, so the
 * caller receives the edited bean through that event.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.RentOtherInfoBean;
import com.braredex.flight.holder.RentOtherInfoHolder;

public class RentOtherInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.separate_bathroom)
    CheckBox mSeparateBathroom;
    @BindView(R.id.windows_2_south)
    CheckBox mWindows2South;
    @BindView(R.id.close_2_bus)
    CheckBox mClose2Bus;
    @BindView(R.id.keep_pets)
    CheckBox mKeepPets;
    @BindView(R.id.chinese_roommate)
    CheckBox mChineseRoommate;
    @BindView(R.id.have_kitchen)
    CheckBox mHaveKitchen;
    @BindView(R.id.have_garage)
    CheckBox mHaveGarage;
    @BindView(R.id.quiet_area)
    CheckBox mQuietArea;
    @BindView(R.id.et_other_info)
    EditText mEtOtherInfo;
    @BindView(R.id.activity_rent_booking)
    LinearLayout mActivityRentBooking;

    /**
     * Starts as an empty bean, but initData replaces it with the one from the intent, so edits are
     * made on the received instance.
     */
    private RentOtherInfoBean otherInfoBean = new RentOtherInfoBean();
    /**
     * stayDemand, selectedCount and notes gather the confirm result; as fields they keep their
     * values between calls to onClick within one activity instance.
     */
    public String stayDemand = "";
    public int selectedCount = 0;
    public String notes = "";

    /**
     * The extra key must match the one read in initData, and the bean travels as a Parcelable
     * extra.
     */
    public static Intent createIntent(Activity activity, RentOtherInfoBean infoBean) {

        Intent intent = new Intent(activity, RentOtherInfoActivity.class);
        intent.putExtra("RentOtherInfoBean", infoBean);
        return intent;
    }


    @Override
    public void loadData(int requestCode) {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is absent, which would replace the
        // default bean; createIntent puts the bean under this same key.
        otherInfoBean = intent.getParcelableExtra("RentOtherInfoBean");

    }

    @Override
    public void initViews() {

        // Each checkbox mirrors one boolean of the bean; every if/else pair here amounts to
        // setChecked with that flag.
        if (otherInfoBean.mSeparateBathroom) {
            mSeparateBathroom.setChecked(true);
        } else {
            mSeparateBathroom.setChecked(false);
        }

        if (otherInfoBean.mWindowsSouth) {
            mWindows2South.setChecked(true);
        } else {
            mWindows2South.setChecked(false);
        }

        if (otherInfoBean.mCloseBus) {
            mClose2Bus.setChecked(true);
        } else {
            mClose2Bus.setChecked(false);
        }

        if (otherInfoBean.mKeepPets) {
            mKeepPets.setChecked(true);
        } else {
            mKeepPets.setChecked(false);
        }

        if (otherInfoBean.mChineseRoommate) {
            mChineseRoommate.setChecked(true);
        } else {
            mChineseRoommate.setChecked(false);
        }

        if (otherInfoBean.mHaveKitchen) {
            mHaveKitchen.setChecked(true);
        } else {
            mHaveKitchen.setChecked(false);
        }

        if (otherInfoBean.mHaveGarage) {
            mHaveGarage.setChecked(true);
        } else {
            mHaveGarage.setChecked(false);
        }

        if (otherInfoBean.mQuietArea) {
            mQuietArea.setChecked(true);
        } else {
            mQuietArea.setChecked(false);
        }

        // The note must be non-null, since its length is used to place the cursor at the end of
        // the restored text.
        mEtOtherInfo.setText(otherInfoBean.mNotes);
        mEtOtherInfo.setSelection(otherInfoBean.mNotes.length());
    }

    @Override
    public String getTitleText() {
        return "其他信息";
    }

    /**
     * Only the right-hand title text is wired to this handler; onCreate turns it into the confirm
     * action.
     */
    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_right:

                // Each checked box sets its flag, increments selectedCount and appends its label,
                // and the empty check keeps a separator off the front; with only the bathroom and
                // kitchen boxes checked, the result is those two labels joined by one ';' and a
                // count of 2.
                if (mSeparateBathroom.isChecked()) {
                    otherInfoBean.mSeparateBathroom = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand+ mSeparateBathroom.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mSeparateBathroom.getText().toString();
                    }

                } else {
                    // Unchecking writes false, so a preference cleared on this screen is also
                    // cleared in the bean.
                    otherInfoBean.mSeparateBathroom = false;
                }

                if (mWindows2South.isChecked()) {
                    otherInfoBean.mWindowsSouth = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand+ mWindows2South.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mWindows2South.getText().toString();
                    }

                } else {
                    otherInfoBean.mWindowsSouth = false;
                }

                if (mClose2Bus.isChecked()) {
                    otherInfoBean.mCloseBus = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand+ mClose2Bus.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mClose2Bus.getText().toString();
                    }
                } else {
                    otherInfoBean.mCloseBus = false;
                }

                if (mKeepPets.isChecked()) {
                    otherInfoBean.mKeepPets = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand+ mKeepPets.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mKeepPets.getText().toString();
                    }
                } else {
                    otherInfoBean.mKeepPets = false;
                }

                if (mChineseRoommate.isChecked()) {
                    otherInfoBean.mChineseRoommate = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand + mChineseRoommate.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mChineseRoommate.getText().toString();
                    }
                } else {
                    otherInfoBean.mChineseRoommate = false;
                }

                if (mHaveKitchen.isChecked()) {
                    otherInfoBean.mHaveKitchen = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand + mHaveKitchen.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mHaveKitchen.getText().toString();
                    }
                } else {
                    otherInfoBean.mHaveKitchen = false;
                }

                if (mHaveGarage.isChecked()) {
                    otherInfoBean.mHaveGarage = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand + mHaveGarage.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mHaveGarage.getText().toString();
                    }
                } else {
                    otherInfoBean.mHaveGarage = false;
                }

                if (mQuietArea.isChecked()) {
                    otherInfoBean.mQuietArea = true;
                    selectedCount ++;

                    if ("".equals(stayDemand)) {
                        stayDemand = stayDemand + mQuietArea.getText().toString();
                    } else {
                        stayDemand = stayDemand + ";" + mQuietArea.getText().toString();
                    }
                } else {
                    otherInfoBean.mQuietArea = false;
                }

                // Both branches store the field's current text, whether it is empty or not.
                if ("".equals(mEtOtherInfo.getText().toString())) {
                    notes = "";
                } else {
                    notes = mEtOtherInfo.getText().toString();
                }


                // Summary, note and count are written into the bean before posting so the receiver
                // sees the final state; finish then closes this screen.
                RentOtherInfoHolder holder = new RentOtherInfoHolder();
                otherInfoBean.mStayDemand = stayDemand;
                otherInfoBean.mNotes = notes;
                otherInfoBean.mStayDemandSize = selectedCount;

                // Hand the collected info back to the booking screen
                holder.otherInfo = otherInfoBean;
                eventBus.post(holder);
                finish();

                break;

        }
    }


    /**
     * mTvRight is used right after setContentView, so the views must already be bound by then; it
     * becomes a visible red confirm label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_other_info);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
        mTvRight.setTextColor(ContextCompat.getColor(activity, R.color.red));
    }
}
