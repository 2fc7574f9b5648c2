/*
 * Lets the signed-in user edit their profile: avatar, nickname, sex, birthday and constellation.
 * initData copies the cached user info into fields, with a missing field stored as an empty
 * string. initViews fills the widgets from those fields and pre-builds the sex, constellation and
 * birthday dialogs so the row clicks only need to show them. Picking a birthday can also set the
 * constellation. Picking an avatar uploads it and keeps the returned URL. The save button sends
 * all fields, reloads the profile, stores it in UserUtils, posts an EmptyHolderS event and closes
 * the screen.
 */
package com.braredex.flight.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.EmptyHolderS;
import com.braredex.flight.ui.view.ProgressImageView;
import com.braredex.flight.util.ImageUploader;
import com.braredex.flight.util.ImageUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Form state is split across two places. Sex and the avatar URL live in fields. Birthday and
 * constellation live in the text of mBirthday and mConstellation until save copies them back into
 * the fields.
 */
public class UserEditInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.avatar)
    ProgressImageView avatar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.nickTxt)
    TextView nickTxt;
    @BindView(R.id.set_avatar)
    RelativeLayout setAvatar;
    @BindView(R.id.set_nickname)
    RelativeLayout setNickname;
    @BindView(R.id.set_sex)
    RelativeLayout mSetSex;
    @BindView(R.id.set_birthday)
    RelativeLayout mSetBirthday;
    @BindView(R.id.set_constellation)
    RelativeLayout mSetConstellation;
    @BindView(R.id.activity_edit_user_info)
    LinearLayout activityEditUserInfo;
    @BindView(R.id.sexTxt)
    TextView mSexTxt;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.birthdayTxt)
    TextView mBirthdayTxt;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.constellationTxt)
    TextView mConstellationTxt;
    @BindView(R.id.constellation)
    TextView mConstellation;

    /**
     * Holds the value loaded in initData, then is overwritten with the EditText's text when the
     * user saves.
     */
    private String nickname;
    private String birthday;
    private String constellation;
    /**
     * Stored as the code "0" or "1", which is also the index into sexOptions, or "" when unset. It
     * is sent to the server in this form, not as a label.
     */
    public String sex = "";
    /**
     * Starts as the cached profile image URL. It is replaced only after an avatar upload finishes,
     * so a save during an upload still sends the old URL.
     */
    public String avatarUrl;
    /**
     * The order matters: index 0 is the label for code "0" and index 1 for code "1", in both
     * initViews and the dialog listeners.
     */
    public static ArrayList<String> sexOptions = new ArrayList<>();

    static {
        sexOptions.add("男");
        sexOptions.add("女");
    }

    public static ArrayList<String> constellationOptions;

    static {
        // There are twelve entries, and the birthday listeners pick among them by fixed index.
        // Reordering this list changes which label each date range produces.
        constellationOptions = new ArrayList<>();
        constellationOptions.add("白羊座");
        constellationOptions.add("金牛座");
        constellationOptions.add("双子座");
        constellationOptions.add("巨蟹座");
        constellationOptions.add("狮子座");
        constellationOptions.add("处女座");
        constellationOptions.add("天秤座");
        constellationOptions.add("天蝎座");
        constellationOptions.add("射手座");
        constellationOptions.add("摩羯座");
        constellationOptions.add("水瓶座");
        constellationOptions.add("双鱼座");
    }

    /**
     * The three dialogs are created once in initViews and only shown from onClick. The
     * constellation dialog is rebuilt by buildConstellationDialog whenever its pre-checked item
     * must change.
     */
    private DatePickerDialog birthdayPicker;
    AlertDialog sexDialog;
    AlertDialog constellationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. Filling fields and views happens in initData and initViews.
        setContentView(R.layout.activity_user_edit_info);
    }

    @Override
    public void initData() {
        // Each string field is normalised to "" rather than null. initViews depends on this: its
        // TextUtils.isEmpty checks choose the "nothing stored" branches, and Glide gets a non-null
        // model.
        UserInfo userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            avatarUrl = userInfo.profileimgurl;
            nickname = userInfo.username;
            if (!TextUtils.isEmpty(userInfo.birthday)) {
                birthday = userInfo.birthday;
            } else {
                birthday = "";
            }
            if (!TextUtils.isEmpty(userInfo.sex)) {
                sex = userInfo.sex;
            } else {
                sex = "";
            }
            if (!TextUtils.isEmpty(userInfo.constellation)) {
                constellation = userInfo.constellation;
            } else {
                constellation = "";
            }
        } else {
            // With no cached user, every field is empty, so initViews shows placeholders and the
            // default dialog selections.
            avatarUrl = "";
            nickname = "";
            birthday = "";
            sex = "";
            constellation = "";
        }
    }

    /**
     * Left empty: the screen works only from the cached UserInfo and never fetches on open.
     */
    @Override
    public void loadData(int clearOld) {
    }

    @Override
    public void initViews() {
        // initViews reads the fields set by initData, so initData must have run first.
        name.setText(nickname);//昵称
        // The image is cropped to a circle. The placeholder covers loading, and the error drawable
        // covers an empty or failed URL.
        Glide.with(activity).load(avatarUrl)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(activity))
                .placeholder(R.drawable.chat_default_user_avatar).error(R.drawable.chat_default_user_avatar)
                .into(avatar);
        // The right-hand title text is turned into the save button, which onClick handles as
        // R.id.tv_right.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.complete));
        // With a stored sex, the label is set only for "0" or "1". The dialog pre-checks item
        // Integer.parseInt(sex), so a non-empty sex must be numeric or parseInt throws here.
        if (!TextUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                mSex.setText(sexOptions.get(0));
            } else if ("1".equals(sex)) {
                mSex.setText(sexOptions.get(1));
            }
            sexDialog = new AlertDialog.Builder(activity).setTitle("性别")
                    .setSingleChoiceItems(sexOptions.toArray(new String[sexOptions.size()]), Integer.parseInt(sex),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mSex.setText(sexOptions.get(which));
                                    if (which == 0) {
                                        sex = "0";
                                    } else if (which == 1) {
                                        sex = "1";
                                    }
                                    dialog.dismiss();
                                }
                            }).create();
        } else {
            // With no stored sex, the label stays as laid out but the dialog pre-checks item 0.
            // Choosing an item sets sex the same way as the branch above.
            sexDialog = new AlertDialog.Builder(activity).setTitle("性别")
                    .setSingleChoiceItems(sexOptions.toArray(new String[sexOptions.size()]), 0,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mSex.setText(sexOptions.get(which));
                                    if (which == 0) {
                                        sex = "0";
                                    } else if (which == 1) {
                                        sex = "1";
                                    }
                                    dialog.dismiss();
                                }
                            }).create();
        }

        // The dialog is built with the index whose label equals the stored text. A stored
        // constellation is shown as it is, even if it is not one of the twelve options.
        if (!TextUtils.isEmpty(constellation)) {
            mConstellation.setText(constellation);
            for (int i = 0; i < constellationOptions.size(); i++) {
                if (constellationOptions.get(i).equals(constellation)) {
                    buildConstellationDialog(i);
                }
            }
        } else {
            // With no stored constellation, the dialog opens with item 0 checked.
            buildConstellationDialog(0);
        }

        // This single "now" serves both as the base for the default picker date and as the
        // picker's latest selectable date.
        Calendar calendar = Calendar.getInstance();

        // The stored birthday is expected as three dash-separated integers, year-month-day, with a
        // 1-based month. For example "1995-8-25" splits into {"1995","8","25"}, and the picker
        // opens at year 1995, month index 7, day 25. Any other shape makes parseInt or the array
        // index throw.
        if (!TextUtils.isEmpty(birthday)) {
            mBirthday.setText(birthday);
            String[] birthdays = birthday.split("-");
            birthdayPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are 0-based, so picking August gives monthOfYear 7 and
                    // month 8.
                    int month = monthOfYear + 1;
                    // The label is written unpadded, for example "1995-8-25". This is the same
                    // form the split above parses when the screen reopens with the saved birthday.
                    mBirthday.setText(year + "-" + month + "-" + dayOfMonth);
                    if (constellationSyncEnabled) {
                        // Each month is cut into two day ranges, and each range maps to a fixed
                        // constellationOptions index. For example, August 25 lands in case 8 with
                        // day 25 > 22, so index 5 is used. The dialog is rebuilt with that index
                        // pre-checked, and the label is set to match.
                        switch (month) {
                            case 1:
                                // January 1–19 maps to index 9 and January 20–31 to index 10. Days
                                // outside 1–31 fall through both tests and leave the constellation
                                // unchanged.
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 19) {
                                    buildConstellationDialog(9);
                                    mConstellation.setText(constellationOptions.get(9));
                                } else if (dayOfMonth > 19
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(10);
                                    mConstellation.setText(constellationOptions.get(10));
                                }
                                break;
                            case 2:
                                // February's upper range stops at 29, so days 19–29 map to index
                                // 11.
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 18) {
                                    buildConstellationDialog(10);
                                    mConstellation.setText(constellationOptions.get(10));

                                } else if (dayOfMonth > 18
                                        && dayOfMonth <= 29) {
                                    buildConstellationDialog(11);
                                    mConstellation.setText(constellationOptions.get(11));
                                }
                                break;
                            case 3:
                                // March 21 onward wraps back to index 0, the start of
                                // constellationOptions.
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 20) {
                                    buildConstellationDialog(11);
                                    mConstellation.setText(constellationOptions.get(11));
                                } else if (dayOfMonth > 20
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(0);
                                    mConstellation.setText(constellationOptions.get(0));
                                }
                                break;
                            case 4:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 19) {
                                    buildConstellationDialog(0);
                                    mConstellation.setText(constellationOptions.get(0));
                                } else if (dayOfMonth > 19
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(1);
                                    mConstellation.setText(constellationOptions.get(1));
                                }
                                break;
                            case 5:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 20) {
                                    buildConstellationDialog(1);
                                    mConstellation.setText(constellationOptions.get(1));
                                } else if (dayOfMonth > 20
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(2);
                                    mConstellation.setText(constellationOptions.get(2));
                                }
                                break;
                            case 6:
                                // Thirty-day months such as June cap their second range at 30.
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 21) {
                                    buildConstellationDialog(2);
                                    mConstellation.setText(constellationOptions.get(2));
                                } else if (dayOfMonth > 21
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(3);
                                    mConstellation.setText(constellationOptions.get(3));
                                }
                                break;
                            case 7:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(3);
                                    mConstellation.setText(constellationOptions.get(3));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(4);
                                    mConstellation.setText(constellationOptions.get(4));
                                }
                                break;
                            case 8:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(4);
                                    mConstellation.setText(constellationOptions.get(4));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(5);
                                    mConstellation.setText(constellationOptions.get(5));
                                }
                                break;
                            case 9:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(5);
                                    mConstellation.setText(constellationOptions.get(5));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(6);
                                    mConstellation.setText(constellationOptions.get(6));
                                }
                                break;
                            // October is the one month whose first range runs to day 23; the later
                            // signs start on the 23rd again.
                            case 10:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 23) {
                                    buildConstellationDialog(6);
                                    mConstellation.setText(constellationOptions.get(6));
                                } else if (dayOfMonth > 23
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(7);
                                    mConstellation.setText(constellationOptions.get(7));
                                }
                                break;
                            case 11:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(7);
                                    mConstellation.setText(constellationOptions.get(7));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(8);
                                    mConstellation.setText(constellationOptions.get(8));
                                }
                                break;
                            case 12:
                                // December 22–31 maps to index 9, the same index as January 1–19,
                                // so the cycle closes.
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 21) {
                                    buildConstellationDialog(8);
                                    mConstellation.setText(constellationOptions.get(8));
                                } else if (dayOfMonth > 21
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(9);
                                    mConstellation.setText(constellationOptions.get(9));
                                }
                                break;
                        }
                        // The flag is cleared only after a date triggers the mapping. Later picks
                        // still update the birthday label but leave the constellation alone.
                        constellationSyncEnabled = false;
                    }
                }
            }, Integer.parseInt(birthdays[0]), Integer.parseInt(birthdays[1]) - 1, Integer.parseInt(birthdays[2]));
        } else {
            // With no stored birthday, the picker opens twenty years before today's date. Its
            // listener repeats the mapping above case for case, so a change to either listener
            // must be copied to the other.
            birthdayPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    int month = monthOfYear + 1;
                    mBirthday.setText(year + "-" + month + "-" + dayOfMonth);
                    if (constellationSyncEnabled) {
                        switch (month) {
                            case 1:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 19) {
                                    buildConstellationDialog(9);
                                    mConstellation.setText(constellationOptions.get(9));
                                } else if (dayOfMonth > 19
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(10);
                                    mConstellation.setText(constellationOptions.get(10));
                                }
                                break;
                            case 2:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 18) {
                                    buildConstellationDialog(10);
                                    mConstellation.setText(constellationOptions.get(10));
                                } else if (dayOfMonth > 18
                                        && dayOfMonth <= 29) {
                                    buildConstellationDialog(11);
                                    mConstellation.setText(constellationOptions.get(11));
                                }
                                break;
                            case 3:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 20) {
                                    buildConstellationDialog(11);
                                    mConstellation.setText(constellationOptions.get(11));
                                } else if (dayOfMonth > 20
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(0);
                                    mConstellation.setText(constellationOptions.get(0));
                                }
                                break;
                            case 4:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 19) {
                                    buildConstellationDialog(0);
                                    mConstellation.setText(constellationOptions.get(0));
                                } else if (dayOfMonth > 19
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(1);
                                    mConstellation.setText(constellationOptions.get(1));
                                }
                                break;
                            case 5:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 20) {
                                    buildConstellationDialog(1);
                                    mConstellation.setText(constellationOptions.get(1));
                                } else if (dayOfMonth > 20
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(2);
                                    mConstellation.setText(constellationOptions.get(2));
                                }
                                break;
                            case 6:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 21) {
                                    buildConstellationDialog(2);
                                    mConstellation.setText(constellationOptions.get(2));
                                } else if (dayOfMonth > 21
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(3);
                                    mConstellation.setText(constellationOptions.get(3));
                                }
                                break;
                            case 7:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(3);
                                    mConstellation.setText(constellationOptions.get(3));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(4);
                                    mConstellation.setText(constellationOptions.get(4));
                                }
                                break;
                            case 8:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(4);
                                    mConstellation.setText(constellationOptions.get(4));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(5);
                                    mConstellation.setText(constellationOptions.get(5));
                                }
                                break;
                            case 9:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(5);
                                    mConstellation.setText(constellationOptions.get(5));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(6);
                                    mConstellation.setText(constellationOptions.get(6));
                                }
                                break;
                            case 10:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 23) {
                                    buildConstellationDialog(6);
                                    mConstellation.setText(constellationOptions.get(6));
                                } else if (dayOfMonth > 23
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(7);
                                    mConstellation.setText(constellationOptions.get(7));
                                }
                                break;
                            case 11:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 22) {
                                    buildConstellationDialog(7);
                                    mConstellation.setText(constellationOptions.get(7));
                                } else if (dayOfMonth > 22
                                        && dayOfMonth <= 30) {
                                    buildConstellationDialog(8);
                                    mConstellation.setText(constellationOptions.get(8));
                                }
                                break;
                            case 12:
                                if (dayOfMonth > 0
                                        && dayOfMonth <= 21) {
                                    buildConstellationDialog(8);
                                    mConstellation.setText(constellationOptions.get(8));
                                } else if (dayOfMonth > 21
                                        && dayOfMonth <= 31) {
                                    buildConstellationDialog(9);
                                    mConstellation.setText(constellationOptions.get(9));
                                }
                                break;
                        }
                        constellationSyncEnabled = false;
                    }
                }
            }, calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Set after both branches, so either picker rejects dates later than the moment initViews
        // ran.
        birthdayPicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }

    /**
     * Builds a fresh dialog rather than changing the checked item of the old one; the field then
     * points at the newest dialog. selected must be a valid index into constellationOptions, 0 to
     * 11.
     */
    private void buildConstellationDialog(int selected) {
        constellationDialog = new AlertDialog.Builder(activity).setTitle("星座")
                .setSingleChoiceItems(constellationOptions.toArray(new String[constellationOptions.size()]), selected,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the label changes here. The constellation field is
                                // refreshed from this label when the user saves.
                                mConstellation.setText(constellationOptions.get(which));
                                dialog.dismiss();
                            }
                        }).create();
    }

    @Override
    public String getTitleText() {
        // The title is the personal-information string resource, shown by the base class.
        return getResources().getString(R.string.personal_information);
    }

    // only the first picked birthday fills in the constellation
    public boolean constellationSyncEnabled = true;

    /**
     * The avatar, sex, birthday and constellation rows open their pickers or dialogs. tv_right
     * validates and saves.
     */
    @OnClick({R.id.tv_right, R.id.set_avatar, R.id.set_sex, R.id.set_birthday, R.id.set_constellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                nickname = name.getText().toString();
                // A nickname shorter than two characters stops the save with a toast. For example
                // "A", of length 1, is rejected. Length counts UTF-16 chars, not visible
                // characters.
                if (nickname.length() < 2) {
                    ToastUtils.showToast("昵称至少2个字符");
                } else {
                    // Birthday and constellation are taken from the labels, which is where the
                    // picker listeners put them. Sex and avatarUrl come from their fields.
                    birthday = mBirthday.getText().toString();
                    constellation = mConstellation.getText().toString();
                    showDefaultProgress();
                    // The update request runs on the io scheduler. Its response is ignored:
                    // flatMap chains straight into getUserInfo, so the cache is refreshed with the
                    // server's copy, and the result is handled on the main thread.
                    addSubscription(httpClient.updateUserProfile(avatarUrl, nickname, birthday, sex, constellation)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .flatMap(new Func1<Data, Observable<Data<UserInfo>>>() {
                                @Override
                                public Observable<Data<UserInfo>> call(Data data) {
                                    // The update's Data is discarded. Any failure of either
                                    // request reaches onError below.
                                    return httpClient.getUserInfo();
                                }
                            })
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Data<UserInfo>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(Data<UserInfo> userInfoData) {
                                    dismissProgress();
                                    // The cache is updated before the event is posted, so
                                    // subscribers to EmptyHolderS read the new profile.
                                    UserUtils.setUserInfo(userInfoData.data);
                                    eventBus.post(new EmptyHolderS());
                                    // The screen closes only after both requests succeed and the
                                    // cache is updated.
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed save still closes the screen, after showing the
                                    // error message, so any unsaved edits are lost.
                                    dismissProgress();
                                    ToastUtils.showToast(e.getMessage());
                                    finish();
                                }
                            }));
                }
                break;
            case R.id.set_avatar:
                // This chain starts from a stream of picked image paths. Each path is scaled,
                // shown at once as the circular avatar, then uploaded. The upload's progress
                // results flow on, thinned by sample to at most one every 30 ms.
                me.nereo.multi_image_selector.a_2.a(activity)
                        .a(false)
                        .b()
                        .flatMap(new Func1<String, Observable<ImageUploader.UploadResult>>() {
                            @Override
                            public Observable<ImageUploader.UploadResult> call(String path) {
                                // The scaled bytes are used both for the local preview and for the
                                // upload, so what is shown is what is sent.
                                byte[] bytes = ImageUtils.loadScaledImageBytes(path);
                                Glide.with(activity).load(bytes)
                                        .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(activity))
                                        .into(avatar);
                                return ImageUploader.upload(bytes);
                            }
                        })
                        .sample(30, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(new Func1<ImageUploader.UploadResult, Boolean>() {
                            @Override
                            public Boolean call(ImageUploader.UploadResult uploadResult) {
                                // Every sampled progress value updates the avatar's progress
                                // display. Only a result with progress exactly 1.0f passes the
                                // filter, and it also opens the blocking progress dialog that
                                // onNext closes.
                                avatar.setProgress(uploadResult.progress);
                                if (uploadResult.progress == 1.0f) {
                                    showDefaultProgress();
                                }
                                return uploadResult.progress == 1.0f;
                            }
                        })
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ImageUploader.UploadResult>() {
                            @Override
                            public void onCompleted() {
                                com.b.a.a_2.b("onCompleted");
                            }

                            @Override
                            public void onNext(ImageUploader.UploadResult uploadResult) {
                                dismissProgress();
                                // The new URL is only held in the field. The server learns of it
                                // when the user next saves.
                                avatarUrl = uploadResult.url;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a failed pick or upload, avatarUrl keeps its previous value.
                                ToastUtils.showError(e);
                                dismissProgress();
                            }
                        });
                break;
            case R.id.set_birthday:
                // Shows the picker built in initViews, so a picked date reaches the labels through
                // the OnDateSetListener.
                birthdayPicker.show();
                break;
            case R.id.set_sex:
                sexDialog.show();
                break;
            case R.id.set_constellation:
                // This shows whichever constellation dialog was built last, which may be one
                // rebuilt by a birthday pick.
                constellationDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the EmptyHolderS event, including the one this screen posts after a save, and calls
     * the base class's requestDataDefault with 0.
     */
    @Subscribe
    public void reFreshUserInfo(EmptyHolderS reFreshUserInfo) {
        requestDataDefault(0);
    }
}
