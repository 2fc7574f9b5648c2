/*
 * Holds one rentable room: ids, number, type, title, thumbnail, description, amount, date range,
 * rent time and unit, status, timestamps, a deleted flag, a date and an image list. Every field
 * except the image list is a string. writeToParcel and the Parcel constructor move the eighteen
 * strings and then the list, in matching order.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Room implements Parcelable {
    public String id;
    public String hid;
    public String roomno;
    public String roomtype;
    public String title;
    public String thumburl;
    public String description;
    public String shortlyrent;
    public String amount;
    public String datefrom;
    public String dateto;
    public String rent_time;
    public String rentunit;
    public String status;
    public String inserttime;
    public String updatetime;
    public String isdeleted;
    public String date;
    public List<String> imglist;

    public Room() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.hid);
        dest.writeString(this.roomno);
        dest.writeString(this.roomtype);
        dest.writeString(this.title);
        dest.writeString(this.thumburl);
        dest.writeString(this.description);
        dest.writeString(this.shortlyrent);
        dest.writeString(this.amount);
        dest.writeString(this.datefrom);
        dest.writeString(this.dateto);
        dest.writeString(this.rent_time);
        dest.writeString(this.rentunit);
        dest.writeString(this.status);
        dest.writeString(this.inserttime);
        dest.writeString(this.updatetime);
        dest.writeString(this.isdeleted);
        dest.writeString(this.date);
        // writeStringList writes a length followed by each element, and writes -1 for a null list,
        // so a null imglist round-trips as null.
        dest.writeStringList(this.imglist);
    }

    protected Room(Parcel in) {
        this.id = in.readString();
        this.hid = in.readString();
        this.roomno = in.readString();
        this.roomtype = in.readString();
        this.title = in.readString();
        this.thumburl = in.readString();
        this.description = in.readString();
        this.shortlyrent = in.readString();
        this.amount = in.readString();
        this.datefrom = in.readString();
        this.dateto = in.readString();
        this.rent_time = in.readString();
        this.rentunit = in.readString();
        this.status = in.readString();
        this.inserttime = in.readString();
        this.updatetime = in.readString();
        this.isdeleted = in.readString();
        this.date = in.readString();
        // createStringArrayList builds a new ArrayList from the written elements, or returns null
        // when -1 was written. It must stay after the eighteen string reads.
        this.imglist = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by name to rebuild Room instances and arrays from
     * a parcel.
     */
    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };
}
