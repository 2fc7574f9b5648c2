/*
 * Holds five integer-keyed string maps and an isFilter flag as one bundle of filter selections
 * that can be passed between Android components as a Parcelable. clearHashMap empties all five
 * maps in place and resets the flag, so every holder of the same instance sees the reset.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * hands that constructor to the framework.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 筛选条件HashMap
 */
public class ShaiXuanBean implements Parcelable {
    public HashMap<Integer, String> mHashMap1 = new HashMap<>();
    public HashMap<Integer, String> mHashMap2 = new HashMap<>();
    public HashMap<Integer, String> mHashMap3 = new HashMap<>();
    public HashMap<Integer, String> mHashMap4 = new HashMap<>();
    public HashMap<Integer, String> mHashMap5 = new HashMap<>();
    public boolean isFilter = false;

    /**
     * Clears in place instead of replacing the maps, so existing references to these map objects
     * stay valid.
     */
    public void clearHashMap() {
        mHashMap1.clear();
        mHashMap2.clear();
        mHashMap3.clear();
        mHashMap4.clear();
        mHashMap5.clear();
        isFilter = false;
    }

    public ShaiXuanBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isFilter is written after the maps, so a bean rebuilt from a parcel keeps its filter flag
        // alongside the map entries.
        dest.writeSerializable(this.mHashMap1);
        dest.writeSerializable(this.mHashMap2);
        dest.writeSerializable(this.mHashMap3);
        dest.writeSerializable(this.mHashMap4);
        dest.writeSerializable(this.mHashMap5);
        dest.writeByte(this.isFilter ? (byte) 1 : (byte) 0);
    }

    protected ShaiXuanBean(Parcel in) {
        // The casts are unchecked, and reads must follow the exact write order: the five maps
        // first, then the flag byte.
        this.mHashMap1 = (HashMap<Integer, String>) in.readSerializable();
        this.mHashMap2 = (HashMap<Integer, String>) in.readSerializable();
        this.mHashMap3 = (HashMap<Integer, String>) in.readSerializable();
        this.mHashMap4 = (HashMap<Integer, String>) in.readSerializable();
        this.mHashMap5 = (HashMap<Integer, String>) in.readSerializable();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.isFilter = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShaiXuanBean> CREATOR = new Parcelable.Creator<ShaiXuanBean>() {
        @Override
        public ShaiXuanBean createFromParcel(Parcel source) {
            return new ShaiXuanBean(source);
        }

        @Override
        public ShaiXuanBean[] newArray(int size) {
            return new ShaiXuanBean[size];
        }
    };
}
