/*
 * Parcelable bundle of search conditions: the route cities with their codes and types, the
 * outbound and return dates and weekdays, the search category, and two free-text fields. Every
 * field starts as an empty string, so a fresh instance holds no nulls, but a field set to null
 * stays null and is carried as null through the parcel. writeToParcel and the Parcel constructor
 * list all thirteen fields in one fixed order that must stay in step, and CREATOR hands that
 * constructor to the framework.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票搜索所有条件
 */
public class TiaoJian implements Parcelable {
    public String jpType = "";                  // 搜索类别  (国内机票、国际机票、包机包团、
    public String startCity = "";               // 出发城市
    public String endCity = "";                 // 到达城市
    public String goTime = "";                  // 去哪天的机票
    public String comeTime = "";                // 回哪天的机票
    public String goWeek = "";                  // 星期  去哪天
    public String comeWeek = "";                // 星期  回哪天
    public String startCityCode = "";           // 出发城市Code
    public String endCityCode = "";             // 到达城市Code
    public String startCityType = "";           // 出发城市Type
    public String endCityType = "";             // 到达城市Type

    // 以下不同tab 含义不一样
    public String fromText = "";
    public String returnText = "";


    /**
     * The no-argument constructor keeps the empty-string defaults from the field initializers.
     */
    public TiaoJian() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jpType);
        dest.writeString(this.startCity);
        dest.writeString(this.endCity);
        dest.writeString(this.goTime);
        dest.writeString(this.comeTime);
        dest.writeString(this.goWeek);
        dest.writeString(this.comeWeek);
        dest.writeString(this.startCityCode);
        dest.writeString(this.endCityCode);
        dest.writeString(this.startCityType);
        dest.writeString(this.endCityType);
        dest.writeString(this.fromText);
        dest.writeString(this.returnText);
    }

    /**
     * The field initializers run first, and then each readString overwrites its default, so a null
     * written into the parcel replaces the empty string with null.
     */
    protected TiaoJian(Parcel in) {
        this.jpType = in.readString();
        this.startCity = in.readString();
        this.endCity = in.readString();
        this.goTime = in.readString();
        this.comeTime = in.readString();
        this.goWeek = in.readString();
        this.comeWeek = in.readString();
        this.startCityCode = in.readString();
        this.endCityCode = in.readString();
        this.startCityType = in.readString();
        this.endCityType = in.readString();
        this.fromText = in.readString();
        this.returnText = in.readString();
    }

    public static final Creator<TiaoJian> CREATOR = new Creator<TiaoJian>() {
        @Override
        public TiaoJian createFromParcel(Parcel source) {
            return new TiaoJian(source);
        }

        @Override
        public TiaoJian[] newArray(int size) {
            return new TiaoJian[size];
        }
    };
}
