/*
 * Holds one rental listing's display fields, all strings, plus a list of image strings, and
 * parcels them in declaration order. The protected constructor reads them back in the same order,
 * and CREATOR exposes it.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RentHouseListResult implements Parcelable {

    public String sku;

    /**
     * Price and distance are strings, so they are parceled as given, with no parsing or
     * formatting.
     */
    public String price;

    public String hid;

    public String unit;

    public String thumburl;

    public String title;

    public String address;

    public String typeid;

    public String distance;

    public String schoolname;

    public String sign;

    public List<String> headimglist;

    public RentHouseListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sku);
        dest.writeString(this.price);
        dest.writeString(this.hid);
        dest.writeString(this.unit);
        dest.writeString(this.thumburl);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.typeid);
        dest.writeString(this.distance);
        dest.writeString(this.schoolname);
        dest.writeString(this.sign);
        // writeStringList stores the size and then each string; a null list is stored as a marker
        // that createStringArrayList turns back into null, while null elements stay null.
        dest.writeStringList(this.headimglist);
    }

    protected RentHouseListResult(Parcel in) {
        this.sku = in.readString();
        this.price = in.readString();
        this.hid = in.readString();
        this.unit = in.readString();
        this.thumburl = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.typeid = in.readString();
        this.distance = in.readString();
        this.schoolname = in.readString();
        this.sign = in.readString();
        // Returns a new ArrayList, so the restored list is not the same object that was written.
        this.headimglist = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RentHouseListResult> CREATOR = new Parcelable.Creator<RentHouseListResult>() {
        @Override
        public RentHouseListResult createFromParcel(Parcel source) {
            return new RentHouseListResult(source);
        }

        @Override
        public RentHouseListResult[] newArray(int size) {
            return new RentHouseListResult[size];
        }
    };
}
