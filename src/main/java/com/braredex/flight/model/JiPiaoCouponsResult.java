/*
 * Holds a coupon-list response and lets it be passed between Android components through a Parcel.
 * The outer result wraps one DataEntity plus a returnurl string, and DataEntity wraps a typed list
 * of CouponsEntity. Each level writes its own fields and hands nested objects to the next level's
 * writeToParcel and CREATOR. Reading rebuilds the tree in the same order, so each class's write
 * and read sequences must change together.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 机票优惠券
 *
 */

public class JiPiaoCouponsResult extends BaseData implements Parcelable{

    /**
     * Written with writeParcelable, so a null here comes back as null after the round trip instead
     * of failing.
     */
    public DataEntity data;
    public String returnurl;

    public static class DataEntity implements Parcelable {

        public List<CouponsEntity> coupons;

        /**
         * Every field is a String, so prices, discounts and flags come back exactly as received,
         * and any arithmetic or comparison needs parsing by the caller.
         */
        public static class CouponsEntity implements Parcelable {

            public String instituteId;
            public String title;
            public String id;
            public String coupontype;
            public String imgUrl;
            public String price;
            public String discount;
            public String expiredate;
            public String first_use_flag;
            public String status;
            public String code;
            public String ccId;
            public String instituteName;
            public String name;
            public String fullPrice;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fifteen strings in declaration order, and the Parcel constructor reads
             * them back in that same order. Adding, removing or reordering a field on one side
             * only shifts every later value into the wrong field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.instituteId);
                dest.writeString(this.title);
                dest.writeString(this.id);
                dest.writeString(this.coupontype);
                dest.writeString(this.imgUrl);
                dest.writeString(this.price);
                dest.writeString(this.discount);
                dest.writeString(this.expiredate);
                dest.writeString(this.first_use_flag);
                dest.writeString(this.status);
                dest.writeString(this.code);
                dest.writeString(this.ccId);
                dest.writeString(this.instituteName);
                dest.writeString(this.name);
                dest.writeString(this.fullPrice);
            }

            public CouponsEntity() {
            }

            protected CouponsEntity(Parcel in) {
                this.instituteId = in.readString();
                this.title = in.readString();
                this.id = in.readString();
                this.coupontype = in.readString();
                this.imgUrl = in.readString();
                this.price = in.readString();
                this.discount = in.readString();
                this.expiredate = in.readString();
                this.first_use_flag = in.readString();
                this.status = in.readString();
                this.code = in.readString();
                this.ccId = in.readString();
                this.instituteName = in.readString();
                this.name = in.readString();
                this.fullPrice = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild instances, and DataEntity
             * passes it to createTypedArrayList to restore each list element.
             */
            public static final Creator<CouponsEntity> CREATOR = new Creator<CouponsEntity>() {
                @Override
                public CouponsEntity createFromParcel(Parcel source) {
                    return new CouponsEntity(source);
                }

                @Override
                public CouponsEntity[] newArray(int size) {
                    return new CouponsEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList records the size and then each element. A null list is written as a
            // marker that createTypedArrayList turns back into null, not into an empty list.
            dest.writeTypedList(this.coupons);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.coupons = in.createTypedArrayList(CouponsEntity.CREATOR);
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
        // Passes 0 as the nested flags rather than the caller's flags. writeParcelable also stores
        // the class name ahead of the contents.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);
    }

    public JiPiaoCouponsResult() {
    }

    protected JiPiaoCouponsResult(Parcel in) {
        // Must be read first, matching writeToParcel. DataEntity's class loader is what resolves
        // the class name that writeParcelable stored.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    public static final Creator<JiPiaoCouponsResult> CREATOR = new Creator<JiPiaoCouponsResult>() {
        @Override
        public JiPiaoCouponsResult createFromParcel(Parcel source) {
            return new JiPiaoCouponsResult(source);
        }

        @Override
        public JiPiaoCouponsResult[] newArray(int size) {
            return new JiPiaoCouponsResult[size];
        }
    };
}
