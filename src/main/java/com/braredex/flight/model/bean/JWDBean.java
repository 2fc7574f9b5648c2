/*
 * Holds a pair of coordinates as boxed Double values and parcels them for Android.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JWDBean implements Parcelable {
    public Double posx;
    public Double posy;

    public JWDBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeDouble so that a null posx or posy survives the round
        // trip. The constructor's readValue calls return the boxed value, or null, in the same
        // order.
        dest.writeValue(this.posx);
        dest.writeValue(this.posy);
    }

    protected JWDBean(Parcel in) {
        this.posx = (Double) in.readValue(Double.class.getClassLoader());
        this.posy = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<JWDBean> CREATOR = new Creator<JWDBean>() {
        @Override
        public JWDBean createFromParcel(Parcel source) {
            return new JWDBean(source);
        }

        @Override
        public JWDBean[] newArray(int size) {
            return new JWDBean[size];
        }
    };
}
