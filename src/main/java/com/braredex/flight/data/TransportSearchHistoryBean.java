/*
 * Holds one saved transfer search: the order type, both ends with their coordinates, airport, city
 * and flight details, the car time and the contact phone. It is Parcelable, so it can travel in an
 * Intent or Bundle. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and that order differs from the declaration order: the two GPS strings come straight after
 * orderType. Any change to one list must be made to the other, or later fields are read from the
 * wrong slots.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransportSearchHistoryBean implements Parcelable {
    /**
     * Written to the parcel first, as a long; it stays 0 unless a caller sets it, since neither
     * constructor assigns it.
     */
    public long time;
    //类型
    public String orderType;
    //出发地（机场）
    public String chufadi;
    //送达地（用户指定地址）
    public String songdadi;
    public String vicinity;
    /**
     * 接机 必要条件
     */
    public String airportCode;//出发地（机场）的 id
    public String cityId;//送达地（用户指定地址）的 id
    public String flightNumber;

    /**
     * 接机 增加必要参数
     */
    public String userCarTime;//用车时间
    public String countryCode;//国家码
    public String phone;//电话
    /**
     * 接送机 没有从地图返回的参数
     * 接送机 用户指定地址城市相关参数
     */
    public String cityGps;//城市经纬度
    public String cityCode;//城市代码
    public String cityName;//城市名


    /**
     * Kept as one comma-joined string, as in the example; nothing in this class parses or checks
     * it.
     */
    public String startGps;//出发地经纬度 例:0.0,0.0
    public String endGps;//目的地经纬度 例:0.0,0.0


    protected TransportSearchHistoryBean(Parcel in) {
        time = in.readLong();
        orderType = in.readString();
        startGps = in.readString();
        endGps = in.readString();
        chufadi = in.readString();
        songdadi = in.readString();
        airportCode = in.readString();
        cityId = in.readString();
        flightNumber = in.readString();
        vicinity = in.readString();
        userCarTime = in.readString();
        countryCode = in.readString();
        phone = in.readString();
        cityGps = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
    }

    /**
     * Sets only the order type, so every other string stays null and time stays 0. Null strings
     * come back from the parcel round trip as null.
     */
    public TransportSearchHistoryBean(String order_tag) {
        this.orderType = order_tag;
    }

    public static final Creator<TransportSearchHistoryBean> CREATOR = new Creator<TransportSearchHistoryBean>() {
        @Override
        public TransportSearchHistoryBean createFromParcel(Parcel in) {
            return new TransportSearchHistoryBean(in);
        }

        @Override
        public TransportSearchHistoryBean[] newArray(int size) {
            return new TransportSearchHistoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeString(orderType);
        dest.writeString(startGps);
        dest.writeString(endGps);
        dest.writeString(chufadi);
        dest.writeString(songdadi);
        dest.writeString(airportCode);
        dest.writeString(cityId);
        dest.writeString(flightNumber);
        dest.writeString(vicinity);
        dest.writeString(userCarTime);
        dest.writeString(countryCode);
        dest.writeString(phone);
        dest.writeString(cityGps);
        dest.writeString(cityCode);
        dest.writeString(cityName);
    }
}
