/*
 * Holds one coupon record in public fields and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same 21 fields in the same
 * sequence: 19 strings, one int and one byte. A written coupon therefore reads back field for
 * field, and a change to either method must be made at the same position in the other.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponResult implements Parcelable {

    public String couponId;
    public String coupontype;
    public String createTime;
    public String custId;
    public String expiredate;
    public String expiredate_type;
    public String exptype;
    public String first_use_flag;
    public String full_price;
    public String id;
    public String inv_cust_id;
    public String isDeleted;
    /**
     * Starts at -1 when built with the no-arg constructor, so a coupon where this was never set
     * can be told apart from one holding 0; the Parcel constructor overwrites it with whatever int
     * was written.
     */
    public int is_expired = -1;
    public String price;
    public String status;
    public String statusName;
    public String title;
    public String title_en;
    public String use_start_date;
    /**
     * A boolean that is false by default and is carried through the parcel as a single byte.
     */
    public boolean isChecked = false;
    public String orderPrice;

    public CouponResult(){

    }

    /**
     * A Parcel has no field names, so values must be read in exactly the sequence writeToParcel
     * wrote them; reading out of step would put values into the wrong fields from that point on.
     */
    protected CouponResult(Parcel in) {
        couponId = in.readString();
        coupontype = in.readString();
        createTime = in.readString();
        custId = in.readString();
        expiredate = in.readString();
        expiredate_type = in.readString();
        exptype = in.readString();
        first_use_flag = in.readString();
        full_price = in.readString();
        id = in.readString();
        inv_cust_id = in.readString();
        isDeleted = in.readString();
        is_expired = in.readInt();
        price = in.readString();
        status = in.readString();
        statusName = in.readString();
        title = in.readString();
        title_en = in.readString();
        use_start_date = in.readString();
        // Any non-zero byte counts as true, and writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() != 0;
        orderPrice = in.readString();
    }

    /**
     * Android calls this to rebuild coupons, or arrays of them, from a Parcel.
     */
    public static final Creator<CouponResult> CREATOR = new Creator<CouponResult>() {
        @Override
        public CouponResult createFromParcel(Parcel in) {
            return new CouponResult(in);
        }

        @Override
        public CouponResult[] newArray(int size) {
            return new CouponResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(coupontype);
        dest.writeString(createTime);
        dest.writeString(custId);
        dest.writeString(expiredate);
        dest.writeString(expiredate_type);
        dest.writeString(exptype);
        dest.writeString(first_use_flag);
        dest.writeString(full_price);
        dest.writeString(id);
        dest.writeString(inv_cust_id);
        dest.writeString(isDeleted);
        dest.writeInt(is_expired);
        dest.writeString(price);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(title);
        dest.writeString(title_en);
        dest.writeString(use_start_date);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(orderPrice);
    }
}
