/*
 * Describes one flight segment: departure and arrival times, airports, terminals, cities, carrier,
 * cabin, aircraft, flight number, stopover cities, stay time, a code-share flag and a hint string.
 * Many values appear both as a code and in Chinese. The class is Parcelable so segments can be
 * handed between Android components. writeToParcel and the Parcel constructor mirror each other
 * field by field, and CREATOR rebuilds instances from the parcel.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票航班信息
 */

public class JiPiaoSegmentsEntity implements Parcelable {

    public String depTime;
    public String arrTime;
    public String carrierZh;
    public String depAirportZh;
    public String arrAirportZh;
    public String arrCityZh;
    public String terminal;
    public String stayTime;
    public String carrier;
    public String depAirport;
    public String arrAirport;
    public String stopCities;
    public boolean codeShare;
    public String cabin;
    public String aircraftCode;
    public String flightNumber;
    public String depCityZh;
    public String arrTerminal;
    public String stopCitiesZh;
    public String cabinZh;
    public String aircraftCodeZh;
    public String stansferHint;

    /**
     * The string fields start as null and codeShare as false until they are set or read from a
     * parcel.
     */
    public JiPiaoSegmentsEntity() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.depTime);
        dest.writeString(this.arrTime);
        dest.writeString(this.carrierZh);
        dest.writeString(this.depAirportZh);
        dest.writeString(this.arrAirportZh);
        dest.writeString(this.arrCityZh);
        dest.writeString(this.terminal);
        dest.writeString(this.stayTime);
        dest.writeString(this.carrier);
        dest.writeString(this.depAirport);
        dest.writeString(this.arrAirport);
        dest.writeString(this.stopCities);
        // codeShare is written as a single byte, 1 for true and 0 for false, at this exact
        // position between stopCities and cabin.
        dest.writeByte(this.codeShare ? (byte) 1 : (byte) 0);
        dest.writeString(this.cabin);
        dest.writeString(this.aircraftCode);
        dest.writeString(this.flightNumber);
        dest.writeString(this.depCityZh);
        dest.writeString(this.arrTerminal);
        dest.writeString(this.stopCitiesZh);
        dest.writeString(this.cabinZh);
        dest.writeString(this.aircraftCodeZh);
        dest.writeString(this.stansferHint);
    }

    protected JiPiaoSegmentsEntity(Parcel in) {
        this.depTime = in.readString();
        this.arrTime = in.readString();
        this.carrierZh = in.readString();
        this.depAirportZh = in.readString();
        this.arrAirportZh = in.readString();
        this.arrCityZh = in.readString();
        this.terminal = in.readString();
        this.stayTime = in.readString();
        this.carrier = in.readString();
        this.depAirport = in.readString();
        this.arrAirport = in.readString();
        this.stopCities = in.readString();
        // Any non-zero byte reads as true. This read must stay between stopCities and cabin to
        // match the write, or the nine string fields after it would be misaligned.
        this.codeShare = in.readByte() != 0;
        this.cabin = in.readString();
        this.aircraftCode = in.readString();
        this.flightNumber = in.readString();
        this.depCityZh = in.readString();
        this.arrTerminal = in.readString();
        this.stopCitiesZh = in.readString();
        this.cabinZh = in.readString();
        this.aircraftCodeZh = in.readString();
        this.stansferHint = in.readString();
    }

    public static final Creator<JiPiaoSegmentsEntity> CREATOR = new Creator<JiPiaoSegmentsEntity>() {
        @Override
        public JiPiaoSegmentsEntity createFromParcel(Parcel source) {
            return new JiPiaoSegmentsEntity(source);
        }

        @Override
        public JiPiaoSegmentsEntity[] newArray(int size) {
            return new JiPiaoSegmentsEntity[size];
        }
    };
}
