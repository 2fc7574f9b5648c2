/*
 * Holds one facility item, an icon id and name, a value and an image path, and parcels the four
 * strings in declaration order, reading them back in the same order in the Parcel constructor;
 * CREATOR rebuilds single items and arrays of items for Android.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FacilitiesEntity implements Parcelable {
    /**
     * iconid : 1
     * iconname : 沙发
     * value : valueeeeeeeeeeee
     * url : /img/xxxx.png
     */

    public String iconid;
    public String iconname;
    public String value;
    public String url;

    public FacilitiesEntity() {
    }

    protected FacilitiesEntity(Parcel in) {
        iconid = in.readString();
        iconname = in.readString();
        value = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: iconid, iconname, value, url.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconid);
        dest.writeString(iconname);
        dest.writeString(value);
        dest.writeString(url);
    }

    public static final Creator<FacilitiesEntity> CREATOR = new Creator<FacilitiesEntity>() {
        @Override
        public FacilitiesEntity createFromParcel(Parcel in) {
            return new FacilitiesEntity(in);
        }

        @Override
        public FacilitiesEntity[] newArray(int size) {
            return new FacilitiesEntity[size];
        }
    };
}
