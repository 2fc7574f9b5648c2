package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.data.ThreePartLoginUserInfo;

/**
 * The older screens' name for a third-party login result (ThreePartLoginUserInfo); it parcels
 * as its own type so it comes back out of an Intent as a LoginUserInfo.
 */
public class LoginUserInfo extends ThreePartLoginUserInfo {

    public LoginUserInfo() {
    }

    protected LoginUserInfo(Parcel in) {
        // Reads exactly what ThreePartLoginUserInfo writes, since this class adds no fields.
        super(in);
    }

    /**
     * This class has its own CREATOR so that unparcelling yields a LoginUserInfo rather than the
     * parent type.
     */
    public static final Parcelable.Creator<LoginUserInfo> CREATOR = new Parcelable.Creator<LoginUserInfo>() {
        @Override
        public LoginUserInfo createFromParcel(Parcel in) {
            return new LoginUserInfo(in);
        }

        @Override
        public LoginUserInfo[] newArray(int size) {
            return new LoginUserInfo[size];
        }
    };
}
