/*
 * Carries a push message's fields, including a nested ApsEntity of three strings, between Android
 * components as a Parcel. writeToParcel writes four strings, the nested entity, then two ints, and
 * the protected constructor reads them back in that order, while CREATOR exposes that constructor
 * to the framework.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PushResult implements Parcelable {

    public String action;

    public String orderId;

    public String link;

    public String imgUrl;

    /**
     * Written with writeParcelable, which records the class name before the contents, so a null
     * value is stored as a null marker and read back as null.
     */
    public ApsEntity aps;

    /**
     * Both ints read back as 0 when unset, and they are written after the nested entity, so they
     * are found only if that entity is read first.
     */
    public int linktype;

    public int msgType;


    public static class ApsEntity implements Parcelable {


        public String sound;

        public String alert;

        /**
         * A string like the other two fields, so no numeric check happens when it is parceled.
         */
        public String badge;


        public ApsEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sound);
            dest.writeString(this.alert);
            dest.writeString(this.badge);
        }

        protected ApsEntity(Parcel in) {
            this.sound = in.readString();
            this.alert = in.readString();
            this.badge = in.readString();
        }

        public static final Parcelable.Creator<ApsEntity> CREATOR = new Parcelable.Creator<ApsEntity>() {
            @Override
            public ApsEntity createFromParcel(Parcel source) {
                return new ApsEntity(source);
            }

            @Override
            public ApsEntity[] newArray(int size) {
                return new ApsEntity[size];
            }
        };
    }

    public PushResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.orderId);
        dest.writeString(this.link);
        dest.writeString(this.imgUrl);
        dest.writeParcelable(this.aps, flags);
        dest.writeInt(this.linktype);
        dest.writeInt(this.msgType);
    }

    protected PushResult(Parcel in) {
        this.action = in.readString();
        this.orderId = in.readString();
        this.link = in.readString();
        this.imgUrl = in.readString();
        // The class loader of ApsEntity turns the recorded class name back into the nested type.
        this.aps = in.readParcelable(ApsEntity.class.getClassLoader());
        this.linktype = in.readInt();
        this.msgType = in.readInt();
    }

    public static final Parcelable.Creator<PushResult> CREATOR = new Parcelable.Creator<PushResult>() {
        @Override
        public PushResult createFromParcel(Parcel source) {
            return new PushResult(source);
        }

        @Override
        public PushResult[] newArray(int size) {
            return new PushResult[size];
        }
    };
}
