/*
 * Carries a reply of code, message and a data object, and lets the reply travel through an Android
 * Parcel. The outer writeToParcel writes code, message and then data as a nested Parcelable, and
 * the Parcel constructor reads them back in that same order. DataEntity does the same for its
 * seven fields. The class does not extend BaseData, so code starts at 0 rather than -1.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttestationResult implements Parcelable {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity implements Parcelable {
        public String phone;
        public String content;
        public String language;
        public String type;
        public String countrycode;
        public String status;
        /**
         * Written with writeStringList and rebuilt with createStringArrayList, so a null list
         * stays null and a non-null list comes back as a new ArrayList.
         */
        public List<String> imagelist;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the read order in the Parcel constructor; swapping two
            // lines would put one string into the other's field.
            dest.writeString(this.phone);
            dest.writeString(this.content);
            dest.writeString(this.language);
            dest.writeString(this.type);
            dest.writeString(this.countrycode);
            dest.writeString(this.status);
            dest.writeStringList(this.imagelist);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.phone = in.readString();
            this.content = in.readString();
            this.language = in.readString();
            this.type = in.readString();
            this.countrycode = in.readString();
            this.status = in.readString();
            this.imagelist = in.createStringArrayList();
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the class name before the fields, so readParcelable needs a class
        // loader that can find DataEntity. A null data is written as null and read back as null.
        dest.writeParcelable(this.data, 0);
    }

    public AttestationResult() {
    }

    protected AttestationResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttestationResult> CREATOR = new Parcelable.Creator<AttestationResult>() {
        @Override
        public AttestationResult createFromParcel(Parcel source) {
            return new AttestationResult(source);
        }

        @Override
        public AttestationResult[] newArray(int size) {
            return new AttestationResult[size];
        }
    };
}
