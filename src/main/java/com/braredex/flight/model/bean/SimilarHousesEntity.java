/*
 * Parcelable record of seven string fields describing one similar listing, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor handle the fields in the
 * same fixed order, and CREATOR hands that constructor to the framework. Changing one order
 * without the other shifts every field that follows.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相似的房源数据
 */
public class SimilarHousesEntity implements Parcelable {
    public String sign;
    public String id;
    public String thumburl;
    public String price;
    public String address;
    public String bid;
    public String typeid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeString(this.id);
        dest.writeString(this.thumburl);
        dest.writeString(this.price);
        dest.writeString(this.address);
        dest.writeString(this.bid);
        dest.writeString(this.typeid);
    }

    public SimilarHousesEntity() {
    }

    /**
     * Uses readString, so fields that were null when written come back as null.
     */
    protected SimilarHousesEntity(Parcel in) {
        this.sign = in.readString();
        this.id = in.readString();
        this.thumburl = in.readString();
        this.price = in.readString();
        this.address = in.readString();
        this.bid = in.readString();
        this.typeid = in.readString();
    }

    public static final Parcelable.Creator<SimilarHousesEntity> CREATOR = new Parcelable.Creator<SimilarHousesEntity>() {
        @Override
        public SimilarHousesEntity createFromParcel(Parcel source) {
            return new SimilarHousesEntity(source);
        }

        @Override
        public SimilarHousesEntity[] newArray(int size) {
            return new SimilarHousesEntity[size];
        }
    };
}
