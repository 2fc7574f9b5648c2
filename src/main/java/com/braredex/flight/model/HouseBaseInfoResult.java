/*
 * Carries a room's basic counts and types from a JSON reply and can be passed between Android
 * components as a Parcelable. The outer result writes its DataEntity as a nested parcelable, then
 * message and code, and its Parcel constructor reads them back in that same order.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseBaseInfoResult implements Parcelable {


    /**
     * data : {"renttype":1,"available_numbers":10,"washingroom":1,"bedrooms":5,"lease_mode":0,"park":0,"housetypeid":1}
     * message : ok
     * code : 0
     */

    public DataEntity data;
    public String message;
    public int code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the fields so the reader can rebuild the
        // object; a null data is written as a null marker and reads back as null.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    public HouseBaseInfoResult() {
    }

    protected HouseBaseInfoResult(Parcel in) {
        // The class loader lets readParcelable resolve DataEntity from the stored class name, and
        // these reads must follow the write order exactly or message and code pick up the wrong
        // bytes.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.message = in.readString();
        this.code = in.readInt();
    }

    /**
     * Android needs this static field, named exactly CREATOR, to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<HouseBaseInfoResult> CREATOR = new Parcelable.Creator<HouseBaseInfoResult>() {
        @Override
        public HouseBaseInfoResult createFromParcel(Parcel source) {
            return new HouseBaseInfoResult(source);
        }

        @Override
        public HouseBaseInfoResult[] newArray(int size) {
            return new HouseBaseInfoResult[size];
        }
    };

    public static class DataEntity implements Parcelable {
        /**
         * renttype : 1
         * available_numbers : 10
         * washingroom : 1
         * bedrooms : 5
         * lease_mode : 0
         * park : 0
         * housetypeid : 1
         */

        public int renttype;
        public int available_numbers;
        public int washingroom;
        public int bedrooms;
        public int lease_mode;
        public int park;
        public int housetypeid;
        public String thumburl;

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven ints and then thumburl, and the Parcel constructor below reads them in the
         * same order, so any new field must be added at the same position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.renttype);
            dest.writeInt(this.available_numbers);
            dest.writeInt(this.washingroom);
            dest.writeInt(this.bedrooms);
            dest.writeInt(this.lease_mode);
            dest.writeInt(this.park);
            dest.writeInt(this.housetypeid);
            dest.writeString(this.thumburl);
        }

        protected DataEntity(Parcel in) {
            this.renttype = in.readInt();
            this.available_numbers = in.readInt();
            this.washingroom = in.readInt();
            this.bedrooms = in.readInt();
            this.lease_mode = in.readInt();
            this.park = in.readInt();
            this.housetypeid = in.readInt();
            this.thumburl = in.readString();
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
