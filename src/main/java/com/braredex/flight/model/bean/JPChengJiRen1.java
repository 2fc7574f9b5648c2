/*
 * Holds three passenger strings: name, huzhaoCode and phone. It parcels them in the order name,
 * huzhaoCode, phone.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JPChengJiRen1 implements Parcelable{
    public String name = "";
    public String huzhaoCode = "";
    public String phone = "";

    public JPChengJiRen1() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; a field set to null before
     * writing comes back as null, not "".
     */
    protected JPChengJiRen1(Parcel in) {
        name = in.readString();
        huzhaoCode = in.readString();
        phone = in.readString();
    }

    public static final Creator<JPChengJiRen1> CREATOR = new Creator<JPChengJiRen1>() {
        @Override
        public JPChengJiRen1 createFromParcel(Parcel in) {
            return new JPChengJiRen1(in);
        }

        @Override
        public JPChengJiRen1[] newArray(int size) {
            return new JPChengJiRen1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly.
        dest.writeString(name);
        dest.writeString(huzhaoCode);
        dest.writeString(phone);
    }
}
