/*
 * Holds a response whose data joins a coupon record and an institute record. The outer class
 * extends BaseData and exposes data both as a public field and through a getter and setter.
 * DataEntity, InstituteEntity and CouponEntity are Parcelable, so the record can be handed between
 * Android components. DataEntity nests one InstituteEntity and one CouponEntity and parcels them
 * inline among its Strings. All three types write in writeToParcel and read back in a Parcel
 * constructor called by their CREATOR, each in one fixed field order.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outer class itself is not Parcelable; only its DataEntity and the types nested in it are.
 */
public class Yhq1XQResult extends BaseData {

    public DataEntity data;

    /**
     * getData and setData read and write the same public field, so both routes see the same
     * object.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every field is a String except the nested institute and coupon, so status, ids and times all
     * arrive as text.
     */
    public static class DataEntity implements Parcelable {

        public String phonenumber;
        public String updatetime;
        public String status;
        public String scanurl;
        public String code;
        public String createtime;
        public String id;
        public InstituteEntity institute;
        public String email;
        public String isdeleted;
        public String couponid;
        public String wechat;
        public String realname;
        public CouponEntity coupon;
        public String custid;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the fields in declaration order, with institute after id and coupon after
            // realname. The Parcel constructor reads the same sequence, so a write moved in only
            // one method shifts every later read.
            dest.writeString(this.phonenumber);
            dest.writeString(this.updatetime);
            dest.writeString(this.status);
            dest.writeString(this.scanurl);
            dest.writeString(this.code);
            dest.writeString(this.createtime);
            dest.writeString(this.id);
            // writeParcelable stores the class name and then the object, so a null institute is
            // written as a null marker and read back as null; flags is passed through to the
            // nested write.
            dest.writeParcelable(this.institute, flags);
            dest.writeString(this.email);
            dest.writeString(this.isdeleted);
            dest.writeString(this.couponid);
            dest.writeString(this.wechat);
            dest.writeString(this.realname);
            dest.writeParcelable(this.coupon, flags);
            // custid is the last value in the Parcel and is read last in the constructor.
            dest.writeString(custid);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.phonenumber = in.readString();
            this.updatetime = in.readString();
            this.status = in.readString();
            this.scanurl = in.readString();
            this.code = in.readString();
            this.createtime = in.readString();
            this.id = in.readString();
            // InstituteEntity's class loader lets readParcelable resolve the class name written by
            // writeParcelable.
            this.institute = in.readParcelable(InstituteEntity.class.getClassLoader());
            this.email = in.readString();
            this.isdeleted = in.readString();
            this.couponid = in.readString();
            this.wechat = in.readString();
            this.realname = in.readString();
            this.coupon = in.readParcelable(CouponEntity.class.getClassLoader());
            this.custid = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling a DataEntity. Each nested
         * type has its own CREATOR, used by the readParcelable calls above.
         */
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
         * Institute record nested in DataEntity. Its eight Strings are written and read in
         * declaration order, and null values survive the round trip as null.
         */
        public static class InstituteEntity implements Parcelable {

            public String content;
            public String createtime;
            public String id;
            public String updatetime;
            public String email;
            public String address;
            public String name;
            public String contact;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content);
                dest.writeString(this.createtime);
                dest.writeString(this.id);
                dest.writeString(this.updatetime);
                dest.writeString(this.email);
                dest.writeString(this.address);
                dest.writeString(this.name);
                dest.writeString(this.contact);
            }

            public InstituteEntity() {
            }

            protected InstituteEntity(Parcel in) {
                this.content = in.readString();
                this.createtime = in.readString();
                this.id = in.readString();
                this.updatetime = in.readString();
                this.email = in.readString();
                this.address = in.readString();
                this.name = in.readString();
                this.contact = in.readString();
            }

            public static final Creator<InstituteEntity> CREATOR = new Creator<InstituteEntity>() {
                @Override
                public InstituteEntity createFromParcel(Parcel source) {
                    return new InstituteEntity(source);
                }

                @Override
                public InstituteEntity[] newArray(int size) {
                    return new InstituteEntity[size];
                }
            };
        }

        /**
         * Coupon record nested in DataEntity. All eighteen fields are Strings, including price,
         * discount and the count fields, so any numeric use needs parsing by the caller.
         */
        public static class CouponEntity implements Parcelable {

            public String msgtoinstitute;
            public String updatetime;
            public String status;
            public String expiredate;
            public String contact;
            public String coupontype;
            public String discount;
            public String createtime;
            public String instituteid;
            public String id;
            public String rank;
            public String title;
            public String commentcount;
            public String price;
            public String notice;
            public String msgtouhouzz;
            public String applynum;
            public String imgurl;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes each field in declaration order from msgtoinstitute to imgurl, and the
                // Parcel constructor reads them back in that exact order. Because every value is a
                // String, a swapped pair would not fail; it would silently exchange the two
                // values.
                dest.writeString(this.msgtoinstitute);
                dest.writeString(this.updatetime);
                dest.writeString(this.status);
                dest.writeString(this.expiredate);
                dest.writeString(this.contact);
                dest.writeString(this.coupontype);
                dest.writeString(this.discount);
                dest.writeString(this.createtime);
                dest.writeString(this.instituteid);
                dest.writeString(this.id);
                dest.writeString(this.rank);
                dest.writeString(this.title);
                dest.writeString(this.commentcount);
                dest.writeString(this.price);
                dest.writeString(this.notice);
                dest.writeString(this.msgtouhouzz);
                dest.writeString(this.applynum);
                dest.writeString(this.imgurl);
            }

            public CouponEntity() {
            }

            protected CouponEntity(Parcel in) {
                this.msgtoinstitute = in.readString();
                this.updatetime = in.readString();
                this.status = in.readString();
                this.expiredate = in.readString();
                this.contact = in.readString();
                this.coupontype = in.readString();
                this.discount = in.readString();
                this.createtime = in.readString();
                this.instituteid = in.readString();
                this.id = in.readString();
                this.rank = in.readString();
                this.title = in.readString();
                this.commentcount = in.readString();
                this.price = in.readString();
                this.notice = in.readString();
                this.msgtouhouzz = in.readString();
                this.applynum = in.readString();
                this.imgurl = in.readString();
            }

            public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
                @Override
                public CouponEntity createFromParcel(Parcel source) {
                    return new CouponEntity(source);
                }

                @Override
                public CouponEntity[] newArray(int size) {
                    return new CouponEntity[size];
                }
            };
        }
    }
}
