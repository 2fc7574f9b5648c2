/*
 * Carries five string fields of one third-party login identity between Android components as a
 * Parcelable. The no-arg constructor leaves every field null for callers to fill. writeToParcel
 * and the Parcel constructor move the fields in one fixed order, so an added field must go at the
 * same position in both.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreePartLoginUserInfo implements Parcelable {
    public String openid;
    public String provider;
    public String access_token;
    public String url;
    public String nickname;

    public ThreePartLoginUserInfo() {
    }

    /**
     * Reads openid, provider, access_token, url, nickname in exactly the order writeToParcel
     * writes them; a field written as null comes back null.
     */
    protected ThreePartLoginUserInfo(Parcel in) {
        openid = in.readString();
        provider = in.readString();
        access_token = in.readString();
        url = in.readString();
        nickname = in.readString();
    }

    public static final Creator<ThreePartLoginUserInfo> CREATOR = new Creator<ThreePartLoginUserInfo>() {
        @Override
        public ThreePartLoginUserInfo createFromParcel(Parcel in) {
            return new ThreePartLoginUserInfo(in);
        }

        @Override
        public ThreePartLoginUserInfo[] newArray(int size) {
            return new ThreePartLoginUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(openid);
        parcel.writeString(provider);
        parcel.writeString(access_token);
        parcel.writeString(url);
        parcel.writeString(nickname);
    }
}
