/*
 * Holds one payment-link currency option and makes it Parcelable, so a list of them can travel
 * inside InsuranceOrderDetail.DataEntity through writeTypedList and createTypedArrayList with this
 * CREATOR. Rates, amounts, fees and prices are kept as strings, so nothing here parses or computes
 * them.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IpaylinksEntity implements Parcelable {
    /**
     * ratio : 6.4900000030
     * rid : 1
     * currency_sign : $
     * currency_name : 美元1(银联支付)
     * currency_name_en : USD
     * currency_sort : 10000
     * rate : 0.0027649770
     * currency_amount : 0
     * currency_fee : 3.45
     * currency_price : 22.40
     * pay_amount : 22.40
     * pay_fee : 3.45
     * currency_code : USD
     */

    public String ratio;
    public String rid;
    public String currency_sign;
    public String currency_name;
    public String currency_name_en;
    /**
     * The only int field, 10000 in the sample. It is written sixth, between currency_name_en and
     * rate.
     */
    public int currency_sort;
    public String rate;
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

    /**
     * Wire order: five strings, the int currency_sort, then seven strings. The Parcel constructor
     * must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratio);
        dest.writeString(this.rid);
        dest.writeString(this.currency_sign);
        dest.writeString(this.currency_name);
        dest.writeString(this.currency_name_en);
        dest.writeInt(this.currency_sort);
        dest.writeString(this.rate);
        dest.writeString(this.currency_amount);
        dest.writeString(this.currency_fee);
        dest.writeString(this.currency_price);
        dest.writeString(this.pay_amount);
        dest.writeString(this.pay_fee);
        dest.writeString(this.currency_code);
    }

    public IpaylinksEntity() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. A field added to one side must
     * go in at the same position on the other.
     */
    protected IpaylinksEntity(Parcel in) {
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
     * InsuranceOrderDetail.DataEntity passes this to createTypedArrayList to rebuild its ipaylinks
     * list element by element.
     */
    public static final Parcelable.Creator<IpaylinksEntity> CREATOR = new Parcelable.Creator<IpaylinksEntity>() {
        @Override
        public IpaylinksEntity createFromParcel(Parcel source) {
            return new IpaylinksEntity(source);
        }

        @Override
        public IpaylinksEntity[] newArray(int size) {
            return new IpaylinksEntity[size];
        }
    };
}
