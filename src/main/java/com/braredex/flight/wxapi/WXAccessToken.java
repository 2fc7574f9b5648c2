/*
 * Carries the fields of a login token response as public fields that are set directly, and makes
 * them Parcelable so an instance can be passed through an Intent or Bundle. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.braredex.flight.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

public class WXAccessToken implements Parcelable {


    /**
     * scope : snsapi_userinfo
     * unionid : <UNIONID>
     * expires_in : 7200
     * openid : <OPENID>
     * refresh_token : <REFRESH_TOKEN>
     * access_token : <ACCESS_TOKEN>
     */

    public String scope;
    public String unionid;
    public int expires_in;
    public String openid;
    public String refresh_token;
    public String access_token;

    public WXAccessToken() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; a field added here
        // needs a read at the same position there.
        dest.writeString(this.scope);
        dest.writeString(this.unionid);
        dest.writeInt(this.expires_in);
        dest.writeString(this.openid);
        dest.writeString(this.refresh_token);
        dest.writeString(this.access_token);
    }

    /**
     * Reads back values in exactly the order writeToParcel wrote them; null strings that were
     * written come back as null.
     */
    protected WXAccessToken(Parcel in) {
        this.scope = in.readString();
        this.unionid = in.readString();
        this.expires_in = in.readInt();
        this.openid = in.readString();
        this.refresh_token = in.readString();
        this.access_token = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<WXAccessToken> CREATOR = new Parcelable.Creator<WXAccessToken>() {
        @Override
        public WXAccessToken createFromParcel(Parcel source) {
            return new WXAccessToken(source);
        }

        @Override
        public WXAccessToken[] newArray(int size) {
            return new WXAccessToken[size];
        }
    };
}
