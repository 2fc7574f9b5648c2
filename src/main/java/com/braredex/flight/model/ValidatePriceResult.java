/*
 * Holds a price validation response that can travel through a Parcel. The outer object carries
 * code, message, data and returnurl. Its DataEntity nests a FlightEntity and an ArrayList of
 * InsuranceDescEntity, and each of those holds its own list of Strings. Every level writes itself
 * in writeToParcel and reads back in its Parcel constructor through a CREATOR. The two sides of
 * each level share one fixed field order.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.model.bean.FlightEntity;

import java.util.ArrayList;
import java.util.List;

public class ValidatePriceResult implements Parcelable {

    public int code;
    public String message;
    public DataEntity data;
    public String returnurl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.code);
        dest.writeString(this.message);
        // Nested parcelables are written with flags 0, both here and at the flight write, so the
        // flags that writeToParcel receives are not forwarded to children.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);

    }

    public ValidatePriceResult() {
    }

    protected ValidatePriceResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    public static final Parcelable.Creator<ValidatePriceResult> CREATOR = new Parcelable.Creator<ValidatePriceResult>() {
        @Override
        public ValidatePriceResult createFromParcel(Parcel source) {
            return new ValidatePriceResult(source);
        }

        @Override
        public ValidatePriceResult[] newArray(int size) {
            return new ValidatePriceResult[size];
        }
    };

    /**
     * maxSeats and rcptSendPrice are the only primitives and travel as ints, defaulting to 0;
     * every other field is a reference that can be null.
     */
    public static class DataEntity implements Parcelable {

        public FlightEntity flight;
        public String sessionId;
        public int maxSeats;
        public String modifyMongoFlag;
        public String insurancePrice;
        public ArrayList<InsuranceDescEntity> insuranceDesc;
        public String rcptContent;
        public String rcptSendTime;
        public int rcptSendPrice;
        public String rcptSendMethod;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.flight, 0);
            dest.writeString(this.sessionId);
            dest.writeInt(this.maxSeats);
            dest.writeString(this.modifyMongoFlag);
            dest.writeString(this.rcptContent);
            dest.writeInt(this.rcptSendPrice);
            dest.writeString(this.rcptSendTime);
            dest.writeString(this.rcptSendMethod);
            dest.writeString(this.insurancePrice);
            dest.writeTypedList(this.insuranceDesc);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.flight = in.readParcelable(FlightEntity.class.getClassLoader());
            this.sessionId = in.readString();
            this.maxSeats = in.readInt();
            this.modifyMongoFlag = in.readString();
            this.rcptContent = in.readString();
            this.rcptSendPrice = in.readInt();
            this.rcptSendTime = in.readString();
            this.rcptSendMethod = in.readString();
            this.insurancePrice = in.readString();
            // createTypedArrayList returns an ArrayList, which matches the declared type of
            // insuranceDesc; a null list, written as -1, reads back as null.
            this.insuranceDesc = in.createTypedArrayList(InsuranceDescEntity.CREATOR);
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        /**
         * One insurance description: a title plus a list of content lines. writeStringList and
         * createStringArrayList keep the line order, and a null list comes back as null.
         */
        public static class InsuranceDescEntity implements Parcelable {

            public String title;
            public List<String> content;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeStringList(this.content);
            }

            public InsuranceDescEntity() {
            }

            protected InsuranceDescEntity(Parcel in) {
                this.title = in.readString();
                this.content = in.createStringArrayList();
            }

            public static final Parcelable.Creator<InsuranceDescEntity> CREATOR = new Parcelable.Creator<InsuranceDescEntity>() {
                @Override
                public InsuranceDescEntity createFromParcel(Parcel source) {
                    return new InsuranceDescEntity(source);
                }

                @Override
                public InsuranceDescEntity[] newArray(int size) {
                    return new InsuranceDescEntity[size];
                }
            };
        }
    }
}
