/*
 * Holds one currency's pricing and lets it travel through a Parcel. writeToParcel writes the
 * thirteen fields in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 货币信息
 */

public class PaypalEntity implements Parcelable {
    /**
     * ratio : 7.11247
     * rid : 8
     * currency_sign : Can $
     * currency_name : 加拿大元
     * currency_name_en : Dollar
     * currency_sort : 3
     * rate : 2.47744
     * currency_amount : 586
     * currency_fee : 14
     * currency_price : 572
     * pay_amount : 1393
     * pay_fee : 34
     * currency_code : 07
     */

    public String ratio;
    public String rid;
    public String currency_sign;
    public String currency_name;
    public String currency_name_en;
    public int currency_sort;
    public String rate;
    /**
     * In the sample, currency_amount 586 is currency_price 572 plus currency_fee 14. Nothing here
     * computes or checks that sum, and all three values stay strings.
     */
    public String currency_amount;
    public String currency_fee;
    public String currency_price;
    public String pay_amount;
    public String pay_fee;
    public String currency_code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratio);
        dest.writeString(this.rid);
        dest.writeString(this.currency_sign);
        dest.writeString(this.currency_name);
        dest.writeString(this.currency_name_en);
        // currency_sort is the single int, written with writeInt. The matching readInt must sit at
        // the same position in the constructor, or every later string read shifts.
        dest.writeInt(this.currency_sort);
        dest.writeString(this.rate);
        dest.writeString(this.currency_amount);
        dest.writeString(this.currency_fee);
        dest.writeString(this.currency_price);
        dest.writeString(this.pay_amount);
        dest.writeString(this.pay_fee);
        dest.writeString(this.currency_code);
    }

    public PaypalEntity() {
    }

    protected PaypalEntity(Parcel in) {
        this.ratio = in.readString();
        this.rid = in.readString();
        this.currency_sign = in.readString();
        this.currency_name = in.readString();
        this.currency_name_en = in.readString();
        this.currency_sort = in.readInt();
        this.rate = in.readString();
        this.currency_amount = in.readString();
        this.currency_fee = in.readString();
        this.currency_price = in.readString();
        this.pay_amount = in.readString();
        this.pay_fee = in.readString();
        this.currency_code = in.readString();
    }

    /**
     * Android finds this static field to rebuild instances and to size typed arrays when a list or
     * array of entries, such as the paypal list, is restored from a Parcel.
     */
    public static final Creator<PaypalEntity> CREATOR = new Creator<PaypalEntity>() {
        @Override
        public PaypalEntity createFromParcel(Parcel source) {
            return new PaypalEntity(source);
        }

        @Override
        public PaypalEntity[] newArray(int size) {
            return new PaypalEntity[size];
        }
    };
}
