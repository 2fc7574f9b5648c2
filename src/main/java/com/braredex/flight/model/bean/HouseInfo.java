/*
 * Holds one house entry: id, address, school, two boolean flags and four nested result objects. It
 * flattens them into a Parcel in a fixed order that the protected constructor reads back in the
 * same order.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.model.AttestationResult;
import com.braredex.flight.model.HouseBaseInfoResult;
import com.braredex.flight.model.HouseInfoResult;
import com.braredex.flight.model.RentTimeResult;

public class HouseInfo implements Parcelable {
    public HouseInfoResult houseInfoResult;
    public String hid;
    public String address;
    public String school;
    public boolean isIdentify;  //是否认证
    public AttestationResult attestationResult;   //认证接口
    public RentTimeResult rentTimeResult; //出租时间接口
    public HouseBaseInfoResult houseBaseInfoResult; //基本信息接口
    public boolean isEdited;    //是否进行过编辑


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.houseInfoResult, 0);
        dest.writeString(this.hid);
        dest.writeString(this.address);
        dest.writeString(this.school);
        // Parcel has no boolean writer here, so true is stored as byte 1 and false as byte 0.
        dest.writeByte(this.isIdentify ? (byte) 1 : (byte) 0);
        // Each nested result is written with its class name, or as a null marker when absent, so
        // null fields survive the round trip.
        dest.writeParcelable(this.attestationResult, 0);
        dest.writeParcelable(this.rentTimeResult, 0);
        dest.writeParcelable(this.houseBaseInfoResult, 0);
        dest.writeByte(this.isEdited ? (byte) 1 : (byte) 0);
    }

    public HouseInfo() {
    }

    /**
     * Reads fields in exactly the write order; the nested results use their own class loaders so
     * readParcelable can resolve the stored class names.
     */
    protected HouseInfo(Parcel in) {
        this.houseInfoResult = in.readParcelable(HouseInfoResult.class.getClassLoader());
        this.hid = in.readString();
        this.address = in.readString();
        this.school = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written above.
        this.isIdentify = in.readByte() != 0;
        this.attestationResult = in.readParcelable(AttestationResult.class.getClassLoader());
        this.rentTimeResult = in.readParcelable(RentTimeResult.class.getClassLoader());
        this.houseBaseInfoResult = in.readParcelable(HouseBaseInfoResult.class.getClassLoader());
        this.isEdited = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HouseInfo> CREATOR = new Parcelable.Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };
}
