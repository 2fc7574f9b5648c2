/*
 * Holds a token response (access and refresh tokens, expiry, openid, unionid and scope) and makes
 * it Parcelable. The parcel constructor and writeToParcel share one field order, with scope first
 * and access_token last. expires_in is the only int, so the two lists must stay in step.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WXAccessToken implements Parcelable {
    public  int expires_in;
    public  String refresh_token;
    public  String openid;
    public  String access_token;
    public  String unionid;

    public String scope;
    /**
     * Leaves every string null and expires_in at 0, so fields can be filled in one by one.
     */
    public WXAccessToken() {
    }

    protected WXAccessToken(Parcel in) {
        scope = in.readString();
        unionid = in.readString();
        expires_in = in.readInt();
        openid = in.readString();
        refresh_token = in.readString();
        access_token = in.readString();
    }

    public static final Creator<WXAccessToken> CREATOR = new Creator<WXAccessToken>() {
        @Override
        public WXAccessToken createFromParcel(Parcel in) {
            return new WXAccessToken(in);
        }

        @Override
        public WXAccessToken[] newArray(int size) {
            return new WXAccessToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scope);
        dest.writeString(unionid);
        dest.writeInt(expires_in);
        dest.writeString(openid);
        dest.writeString(refresh_token);
        dest.writeString(access_token);
    }
}
