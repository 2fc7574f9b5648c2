/*
 * Bundles the data for paying one ticket order. It holds the order id and type, airports, cities
 * and terminals, departure times, a sorted price, contact name, phone and email, currency amount,
 * code and ratio, plus a passenger list. It is Parcelable so the order can be passed between
 * Android components. writeToParcel writes seventeen strings and then the nested list, and the
 * Parcel constructor reads them back in the same order.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付订单信息
 */

public class PayOrderObject implements Parcelable {
    public String orderId;
    public String jipiaoType;
    public String fdepAirportZh;
    public String fromDepCity;
    public String fterminal;
    public String tdepAirportZh;
    public String fromArrCity;
    public String tterminal;
    public String depTime;
    public String back_depTime;
    public String sortPrice;
    public String name;
    public String phone;
    public String email;
    public String currencyAmount;
    public String currencyCode;
    public String ratio;
    /**
     * Written with writeParcelable, so this type must implement Parcelable and provide its own
     * CREATOR.
     */
    public JPChengJiRenList jpChengJiRenList;

    public PayOrderObject() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.jipiaoType);
        dest.writeString(this.fdepAirportZh);
        dest.writeString(this.fromDepCity);
        dest.writeString(this.fterminal);
        dest.writeString(this.tdepAirportZh);
        dest.writeString(this.fromArrCity);
        dest.writeString(this.tterminal);
        dest.writeString(this.depTime);
        dest.writeString(this.back_depTime);
        dest.writeString(this.sortPrice);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.currencyAmount);
        dest.writeString(this.currencyCode);
        dest.writeString(this.ratio);
        // writeParcelable stores the class name before the object and writes a null marker when
        // the list is null, so a missing list comes back as null.
        dest.writeParcelable(this.jpChengJiRenList, 0);
    }

    protected PayOrderObject(Parcel in) {
        this.orderId = in.readString();
        this.jipiaoType = in.readString();
        this.fdepAirportZh = in.readString();
        this.fromDepCity = in.readString();
        this.fterminal = in.readString();
        this.tdepAirportZh = in.readString();
        this.fromArrCity = in.readString();
        this.tterminal = in.readString();
        this.depTime = in.readString();
        this.back_depTime = in.readString();
        this.sortPrice = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.currencyAmount = in.readString();
        this.currencyCode = in.readString();
        this.ratio = in.readString();
        // Passing this class's loader lets readParcelable resolve the class name stored by
        // writeParcelable. It must stay last, matching the write order.
        this.jpChengJiRenList = in.readParcelable(JPChengJiRenList.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayOrderObject> CREATOR = new Parcelable.Creator<PayOrderObject>() {
        @Override
        public PayOrderObject createFromParcel(Parcel source) {
            return new PayOrderObject(source);
        }

        @Override
        public PayOrderObject[] newArray(int size) {
            return new PayOrderObject[size];
        }
    };
}
