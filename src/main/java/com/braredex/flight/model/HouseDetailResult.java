/*
 * Holds a room detail record that is both a JSON result and a Parcelable, so it can be passed in
 * an Intent or Bundle; writeToParcel and the Parcel constructor move its twelve fields in one
 * fixed order.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseDetailResult extends BaseData implements Parcelable {


    /**
     * description : null
     * title : 4
     * sku : ABD000003
     * housetype : 2,3
     * price : 17200
     * rentunit : 1-7-30-365
     * hid : 1
     * roomId : 1
     * maxrenttime : -1
     * typeid : 1
     * capacity : 4
     */

    public String description;
    public String thumburl;
    public String title;
    public String sku;
    public String housetype;
    public String price;
    public String rentunit;
    public String hid;
    public String roomId;
    /**
     * This is the only int field, and the sample's -1 survives parceling unchanged because
     * writeInt keeps the sign.
     */
    public int maxrenttime;
    public String typeid;
    public String capacity;

    public HouseDetailResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the fields declared in this class are written, so nothing declared in BaseData is
     * carried across a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.thumburl);
        dest.writeString(this.title);
        dest.writeString(this.sku);
        dest.writeString(this.housetype);
        dest.writeString(this.price);
        dest.writeString(this.rentunit);
        dest.writeString(this.hid);
        dest.writeString(this.roomId);
        // Written with writeInt among strings, so the reader must call readInt at this same tenth
        // position or every later field shifts.
        dest.writeInt(this.maxrenttime);
        dest.writeString(this.typeid);
        dest.writeString(this.capacity);
    }

    protected HouseDetailResult(Parcel in) {
        this.description = in.readString();
        this.thumburl = in.readString();
        this.title = in.readString();
        this.sku = in.readString();
        this.housetype = in.readString();
        this.price = in.readString();
        this.rentunit = in.readString();
        this.hid = in.readString();
        this.roomId = in.readString();
        this.maxrenttime = in.readInt();
        this.typeid = in.readString();
        this.capacity = in.readString();
    }

    public static final Parcelable.Creator<HouseDetailResult> CREATOR = new Parcelable.Creator<HouseDetailResult>() {
        @Override
        public HouseDetailResult createFromParcel(Parcel source) {
            return new HouseDetailResult(source);
        }

        @Override
        public HouseDetailResult[] newArray(int size) {
            return new HouseDetailResult[size];
        }
    };
}
