/*
 * Holds a booking outcome made of order and payment identifiers, double amounts, currency strings
 * and a nested operator contact record, and moves it between Android components as a Parcel.
 * writeToParcel writes the nested record first through writeParcelable, then the remaining fields
 * in declaration order, and the protected constructor reads them back in exactly that order. Each
 * type's CREATOR wraps its Parcel constructor.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RentBookingResult implements Parcelable {

    /**
     * May be null; writeParcelable stores a null marker and readParcelable returns null for it.
     */
    public OperatorUserEntity operatorUser;

    public String orderId;

    public int orderType;

    public String payid;

    public String homeStayOrderId;

    /**
     * The amounts are doubles, so writeDouble keeps the exact binary value with no rounding, and
     * an unset amount reads back as 0.0 rather than null.
     */
    public double amount;

    public double currency_amount;

    public String currency_code;

    /**
     * A string while the neighbouring money fields are doubles, so it is passed through unparsed.
     */
    public String ratio;

    public String currency_desc;

    public double currency_fee;

    public double currency_price;

    public String currency_sign;


    /**
     * Eight string fields parceled in declaration order, each of which may be null.
     */
    public static class OperatorUserEntity implements Parcelable {


        public String id;

        public String displayname;

        public String email;

        public String phone;

        public String wechat;

        public String country;

        public String state;

        public String city;


        public OperatorUserEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.displayname);
            dest.writeString(this.email);
            dest.writeString(this.phone);
            dest.writeString(this.wechat);
            dest.writeString(this.country);
            dest.writeString(this.state);
            dest.writeString(this.city);
        }

        protected OperatorUserEntity(Parcel in) {
            this.id = in.readString();
            this.displayname = in.readString();
            this.email = in.readString();
            this.phone = in.readString();
            this.wechat = in.readString();
            this.country = in.readString();
            this.state = in.readString();
            this.city = in.readString();
        }

        public static final Parcelable.Creator<OperatorUserEntity> CREATOR = new Parcelable.Creator<OperatorUserEntity>() {
            @Override
            public OperatorUserEntity createFromParcel(Parcel source) {
                return new OperatorUserEntity(source);
            }

            @Override
            public OperatorUserEntity[] newArray(int size) {
                return new OperatorUserEntity[size];
            }
        };
    }

    public RentBookingResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested record must stay first because the constructor reads it first; moving it on
        // one side only would make readParcelable take the class name from the bytes of orderId.
        dest.writeParcelable(this.operatorUser, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.orderType);
        dest.writeString(this.payid);
        dest.writeString(this.homeStayOrderId);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.currency_amount);
        dest.writeString(this.currency_code);
        dest.writeString(this.ratio);
        dest.writeString(this.currency_desc);
        dest.writeDouble(this.currency_fee);
        dest.writeDouble(this.currency_price);
        dest.writeString(this.currency_sign);
    }

    protected RentBookingResult(Parcel in) {
        // The class loader lets readParcelable turn the stored class name back into
        // OperatorUserEntity.
        this.operatorUser = in.readParcelable(OperatorUserEntity.class.getClassLoader());
        this.orderId = in.readString();
        this.orderType = in.readInt();
        this.payid = in.readString();
        this.homeStayOrderId = in.readString();
        // Ints, doubles and strings are mixed here, and a Parcel does not check types, so each
        // read must use the same type as the write at that position.
        this.amount = in.readDouble();
        this.currency_amount = in.readDouble();
        this.currency_code = in.readString();
        this.ratio = in.readString();
        this.currency_desc = in.readString();
        this.currency_fee = in.readDouble();
        this.currency_price = in.readDouble();
        this.currency_sign = in.readString();
    }

    public static final Parcelable.Creator<RentBookingResult> CREATOR = new Parcelable.Creator<RentBookingResult>() {
        @Override
        public RentBookingResult createFromParcel(Parcel source) {
            return new RentBookingResult(source);
        }

        @Override
        public RentBookingResult[] newArray(int size) {
            return new RentBookingResult[size];
        }
    };
}
