/*
 * Holds free-text stay notes, a size count and eight yes-or-no preferences, and parcels them as
 * two strings, one int and eight bytes that the protected constructor reads back in the same
 * order.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RentOtherInfoBean implements Parcelable {

    public String mStayDemand;
    /**
     * The empty-string default applies only to the no-arg constructor; a parcel read replaces it
     * with whatever was written, null included.
     */
    public String mNotes = "";
    public int mStayDemandSize;
    public boolean mSeparateBathroom;
    public boolean mWindowsSouth;
    public boolean mCloseBus;
    public boolean mKeepPets;
    public boolean mChineseRoommate;
    public boolean mHaveKitchen;
    public boolean mHaveGarage;
    public boolean mQuietArea;

    public RentOtherInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mStayDemand);
        dest.writeString(this.mNotes);
        dest.writeInt(this.mStayDemandSize);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.mSeparateBathroom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mWindowsSouth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCloseBus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mKeepPets ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mChineseRoommate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHaveKitchen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHaveGarage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mQuietArea ? (byte) 1 : (byte) 0);
    }

    protected RentOtherInfoBean(Parcel in) {
        this.mStayDemand = in.readString();
        this.mNotes = in.readString();
        this.mStayDemandSize = in.readInt();
        // The eight byte reads must follow the write order exactly, since the values carry no
        // names; swapping two lines on one side silently swaps those preferences.
        this.mSeparateBathroom = in.readByte() != 0;
        this.mWindowsSouth = in.readByte() != 0;
        this.mCloseBus = in.readByte() != 0;
        this.mKeepPets = in.readByte() != 0;
        this.mChineseRoommate = in.readByte() != 0;
        this.mHaveKitchen = in.readByte() != 0;
        this.mHaveGarage = in.readByte() != 0;
        this.mQuietArea = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RentOtherInfoBean> CREATOR = new Parcelable.Creator<RentOtherInfoBean>() {
        @Override
        public RentOtherInfoBean createFromParcel(Parcel source) {
            return new RentOtherInfoBean(source);
        }

        @Override
        public RentOtherInfoBean[] newArray(int size) {
            return new RentOtherInfoBean[size];
        }
    };
}
