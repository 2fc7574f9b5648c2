/*
 * Response to an order submission: a DataEntity with booking references and amounts, and a return
 * URL, Parcelable so it can pass between Android components. Only data and returnurl go into the
 * Parcel; the inherited code and message are not written, so an instance rebuilt through CREATOR
 * does not carry them.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JPTiJiaoDingDanResult extends BaseData implements Parcelable {

    public DataEntity data;
    public String returnurl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes DataEntity's class name before its values, which is why the
        // constructor passes DataEntity's class loader to readParcelable; a null data round-trips
        // as null.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);
    }

    public JPTiJiaoDingDanResult() {
    }

    /**
     * Reads data first, then returnurl, the same order writeToParcel used.
     */
    protected JPTiJiaoDingDanResult(Parcel in) {
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    public static final Parcelable.Creator<JPTiJiaoDingDanResult> CREATOR = new Parcelable.Creator<JPTiJiaoDingDanResult>() {
        @Override
        public JPTiJiaoDingDanResult createFromParcel(Parcel source) {
            return new JPTiJiaoDingDanResult(source);
        }

        @Override
        public JPTiJiaoDingDanResult[] newArray(int size) {
            return new JPTiJiaoDingDanResult[size];
        }
    };

    /**
     * Booking result values. maxSeats is the only int; amounts and the ratio stay strings.
     */
    public static class DataEntity implements Parcelable {

        public String pnrCode;
        public String sessionId;
        public String orderId;
        public int maxSeats;
        public String currencyAmount;
        public String currencyCode;
        public String ratio;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Wire order: three strings, the int maxSeats, then three strings. The Parcel constructor
         * reads this same sequence, so any change must be made on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pnrCode);
            dest.writeString(this.sessionId);
            dest.writeString(this.orderId);
            dest.writeInt(this.maxSeats);
            dest.writeString(this.currencyAmount);
            dest.writeString(this.currencyCode);
            dest.writeString(this.ratio);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.pnrCode = in.readString();
            this.sessionId = in.readString();
            this.orderId = in.readString();
            this.maxSeats = in.readInt();
            this.currencyAmount = in.readString();
            this.currencyCode = in.readString();
            this.ratio = in.readString();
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
