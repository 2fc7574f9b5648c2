/*
 * Parcelable holder of a reply's code and message, so that it can travel inside a Bundle or an
 * Intent.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the rent-time interface, parcelled inside HouseInfo; code and message only.
 */
public class RentTimeResult implements Parcelable {

    public int code;
    public String message;

    public RentTimeResult() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, code first and then message.
     * Changing one order without the other would mix up the values.
     */
    protected RentTimeResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    public static final Creator<RentTimeResult> CREATOR = new Creator<RentTimeResult>() {
        @Override
        public RentTimeResult createFromParcel(Parcel source) {
            return new RentTimeResult(source);
        }

        @Override
        public RentTimeResult[] newArray(int size) {
            return new RentTimeResult[size];
        }
    };
}
