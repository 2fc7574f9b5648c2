/*
 * Holds one payment order with its payment type, amount, ids, ratio and currency details, all as
 * text, and passes it between Android components as a Parcelable. writeToParcel writes the ten
 * strings in declaration order and the Parcel constructor reads them back in the same order, so a
 * field added in one place must be added at the same position in the other; CREATOR is the factory
 * Android calls to rebuild the object.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 订单
 */
public class DingDan implements Parcelable{
    /**
     * type : wx
     * amount : 0
     * id : 198
     * payid : 198
     * ratio : 7
     * currency_amount : 0
     * currency_fee : 0
     * currency_code : CNY
     * currency_sign : ¥
     * currency_desc : RMB
     */

    public String type; //支付类型 微信 支付宝 余额  alipay
    public String amount; //支付金额 如 100
    public String id;  //订单id 比如 1
    public String payid; //其他支付id
    public String ratio; // 比率 例如：7
    public String currency_amount; // 0
    public String currency_fee;  //0
    public String currency_code; //RMB
    public String currency_sign; // ¥
    public String currency_desc; //RMB

    public DingDan() {
    }

    protected DingDan(Parcel in) {
        type = in.readString();
        amount = in.readString();
        id = in.readString();
        payid = in.readString();
        ratio = in.readString();
        currency_amount = in.readString();
        currency_fee = in.readString();
        currency_code = in.readString();
        currency_sign = in.readString();
        currency_desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(amount);
        dest.writeString(id);
        dest.writeString(payid);
        dest.writeString(ratio);
        dest.writeString(currency_amount);
        dest.writeString(currency_fee);
        dest.writeString(currency_code);
        dest.writeString(currency_sign);
        dest.writeString(currency_desc);
    }

    /**
     * createFromParcel goes through the protected Parcel constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<DingDan> CREATOR = new Creator<DingDan>() {
        @Override
        public DingDan createFromParcel(Parcel in) {
            return new DingDan(in);
        }

        @Override
        public DingDan[] newArray(int size) {
            return new DingDan[size];
        }
    };
}
