/*
 * Carries one contact's name, phone, email and phone area code, and moves them through Android
 * Parcel. Each field starts as an empty string, so a new instance holds no nulls until one is
 * assigned or read from a parcel.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JPLianXiRen implements Parcelable {
    public String name = "";
    public String phone = "";
    public String email = "";
    public String phoneQuhao = "";//区号

    public JPLianXiRen() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel and the Parcel constructor must keep the same field order. Reordering one
        // without the other shifts every value into the wrong field.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.phoneQuhao);
    }

    protected JPLianXiRen(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.phoneQuhao = in.readString();
    }

    public static final Parcelable.Creator<JPLianXiRen> CREATOR = new Parcelable.Creator<JPLianXiRen>() {
        @Override
        public JPLianXiRen createFromParcel(Parcel source) {
            return new JPLianXiRen(source);
        }

        @Override
        public JPLianXiRen[] newArray(int size) {
            return new JPLianXiRen[size];
        }
    };
}
