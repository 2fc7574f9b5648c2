/*
 * Parcelable set of thirteen string search parameters, from cursor and pageSize to price and room
 * counts, carried between Android components. Every field is a string, numeric ones included, and
 * none has a default, so an unset field stays null and survives a parcel round trip as null. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must list the fields
 * in the same order. CREATOR exposes that constructor for unparceling.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SouSuoParams implements Parcelable {
    public String cursor;
    public String pageSize;
    public String schoolId;
    public String typeId;
    public String rid;
    public String distance;
    public String houseType;
    public String source;
    public String price;
    public String bedrooms;
    public String bathrooms;
    public String propertyrights;
    public String newold;

    public SouSuoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cursor);
        dest.writeString(this.pageSize);
        dest.writeString(this.schoolId);
        dest.writeString(this.typeId);
        dest.writeString(this.rid);
        dest.writeString(this.distance);
        dest.writeString(this.houseType);
        dest.writeString(this.source);
        dest.writeString(this.price);
        dest.writeString(this.bedrooms);
        dest.writeString(this.bathrooms);
        dest.writeString(this.propertyrights);
        dest.writeString(this.newold);
    }

    /**
     * A new field must be added at the same position here and in writeToParcel; otherwise every
     * later field is read into the wrong slot.
     */
    protected SouSuoParams(Parcel in) {
        this.cursor = in.readString();
        this.pageSize = in.readString();
        this.schoolId = in.readString();
        this.typeId = in.readString();
        this.rid = in.readString();
        this.distance = in.readString();
        this.houseType = in.readString();
        this.source = in.readString();
        this.price = in.readString();
        this.bedrooms = in.readString();
        this.bathrooms = in.readString();
        this.propertyrights = in.readString();
        this.newold = in.readString();
    }

    public static final Parcelable.Creator<SouSuoParams> CREATOR = new Parcelable.Creator<SouSuoParams>() {
        @Override
        public SouSuoParams createFromParcel(Parcel source) {
            return new SouSuoParams(source);
        }

        @Override
        public SouSuoParams[] newArray(int size) {
            return new SouSuoParams[size];
        }
    };
}
