/*
 * Holds a renter's phone number, display name and wechat value as one record that can be passed
 * between Android components through a Parcel. The Parcel constructor and writeToParcel must
 * handle the three strings in the same order.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RentRecordSingleResult implements Parcelable {
    public String phone; //租客手机号
    public String displayname; //租客姓名
    public String wechat;

    public RentRecordSingleResult(){

    }

    /**
     * Reads phone, displayname and wechat in exactly the order writeToParcel writes them. Swapping
     * any two reads would put one value into the wrong field without any error.
     */
    protected RentRecordSingleResult(Parcel in) {
        phone = in.readString();
        displayname = in.readString();
        wechat = in.readString();
    }

    public static final Creator<RentRecordSingleResult> CREATOR = new Creator<RentRecordSingleResult>() {
        @Override
        public RentRecordSingleResult createFromParcel(Parcel in) {
            return new RentRecordSingleResult(in);
        }

        @Override
        public RentRecordSingleResult[] newArray(int size) {
            return new RentRecordSingleResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(displayname);
        dest.writeString(wechat);
    }
}
