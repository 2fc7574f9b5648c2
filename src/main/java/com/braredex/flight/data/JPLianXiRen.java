/*
 * Contact record of name, phone, email and phoneQuhao strings that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four fields in
 * the same order; if the two orders differ, values land in the wrong fields.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class JPLianXiRen implements Parcelable {
    /**
     * Fields start as empty strings, not null, so a new instance can be read without null checks;
     * after unparceling they hold whatever readString returned.
     */
    public String name = "";
    public String phone = "";
    public String email = "";
    public String phoneQuhao="";

    @Override
    public int describeContents() {
        return 0;
    }

    public JPLianXiRen() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.phoneQuhao);
    }

    protected JPLianXiRen(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.phoneQuhao=in.readString();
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
