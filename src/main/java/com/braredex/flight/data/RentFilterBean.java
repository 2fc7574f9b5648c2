/*
 * Holds rental filter choices, namely a type id, a rent type, price and distance bounds with their
 * selected values, and flag strings. It parcels them as strings and ints in declaration order, and
 * the protected constructor reads them back in the same order.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RentFilterBean implements Parcelable{

    public String typeId;
    /**
     * These initial values apply only to objects made with the no-arg constructor; the Parcel
     * constructor overwrites every field, so a null written for rentType, furniture, ishavefee or
     * sign comes back as null, not as its default.
     */
    public String rentType = "0";
    public int minprice = 0;
    /**
     * The max fields and the selected values have no initializer, so they start at 0, the same as
     * the minimums, until set.
     */
    public int maxprice;
    public int mindistance = 0;
    public int maxdistance;
    public int selectedMinprice = 0;
    public int selectedMaxprice;
    public int selectedMindistance = 0;
    public int selectedMaxdistance;
    public String furniture = "0";
    public String ishavefee = "0";
    public String sign = "$";

    public RentFilterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight ints sit between the first two strings and the last three; a fresh bean writes
        // null, "0", eight zeros, then "0", "0" and "$".
        dest.writeString(this.typeId);
        dest.writeString(this.rentType);
        dest.writeInt(this.minprice);
        dest.writeInt(this.maxprice);
        dest.writeInt(this.mindistance);
        dest.writeInt(this.maxdistance);
        dest.writeInt(this.selectedMinprice);
        dest.writeInt(this.selectedMaxprice);
        dest.writeInt(this.selectedMindistance);
        dest.writeInt(this.selectedMaxdistance);
        dest.writeString(this.furniture);
        dest.writeString(this.ishavefee);
        dest.writeString(this.sign);
    }

    protected RentFilterBean(Parcel in) {
        this.typeId = in.readString();
        this.rentType = in.readString();
        this.minprice = in.readInt();
        this.maxprice = in.readInt();
        this.mindistance = in.readInt();
        this.maxdistance = in.readInt();
        this.selectedMinprice = in.readInt();
        this.selectedMaxprice = in.readInt();
        this.selectedMindistance = in.readInt();
        this.selectedMaxdistance = in.readInt();
        this.furniture = in.readString();
        this.ishavefee = in.readString();
        this.sign = in.readString();
    }

    public static final Parcelable.Creator<RentFilterBean> CREATOR = new Parcelable.Creator<RentFilterBean>() {
        @Override
        public RentFilterBean createFromParcel(Parcel source) {
            return new RentFilterBean(source);
        }

        @Override
        public RentFilterBean[] newArray(int size) {
            return new RentFilterBean[size];
        }
    };
}
