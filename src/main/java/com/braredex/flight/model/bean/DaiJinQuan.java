/*
 * Holds a list of coupons together with a title, a usable flag and a selected position, and lets
 * them pass between Android components as a Parcelable. writeToParcel writes the list through the
 * DataEntity CREATOR, then the title, the flag as one byte and the position, and the Parcel
 * constructor reads them back in that order. Each DataEntity parcels its ten strings in its own
 * fixed order, which differs from the declaration order but is the same in writing and reading.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.flight.model.BaseData;

import java.util.List;

/**
 * Description:  代金券
 */
public class DaiJinQuan extends BaseData implements Parcelable {
    public List<DataEntity> data;
    public String activityTitle;
    public boolean usable = false; //是否可用
    /**
     * -1 lies outside any list index, so a fresh object has no entry selected; a real choice is an
     * index into data.
     */
    public int selectPosition = -1;

    public DaiJinQuan() {
    }

    protected DaiJinQuan(Parcel in) {
        // createTypedArrayList rebuilds each entry with DataEntity.CREATOR and gives a null list
        // when null was written.
        data = in.createTypedArrayList(DataEntity.CREATOR);
        activityTitle = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        usable = in.readByte() != 0;
        selectPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeString(activityTitle);
        dest.writeByte(usable ? (byte) 1 : (byte) 0);
        dest.writeInt(selectPosition);
    }

    public static class DataEntity implements Parcelable {
        /**
         {
         "couponid": "1",
         "title": "优惠券sdfsf",
         "status": "0",
         "msg": "学校名称",
         "coupontype": "0",
         "expiredate": "",
         "name": "代金券",
         "applyid": "1",
         "price": "1.00",
         "discount": "9.50",
         "imgurl": "/img/uniapp/youhuiquan/1481815227698_322.png"
         }
         */

        public String couponid;
        public String title;
        public String status; // 是否失效
        public String coupontype;
        public String discount;
        public String expiredate;
        public String imgurl;
        public String name;
        public String price;
        public String applyid; //保存的是coupon优惠券的id

        public DataEntity() {

        }

        /**
         * Order here is title, price, status, name, couponid, expiredate, applyid, coupontype,
         * discount, imgurl; keep it identical to writeToParcel when adding fields.
         */
        protected DataEntity(Parcel in) {
            title = in.readString();
            price = in.readString();
            status = in.readString();
            name = in.readString();
            couponid = in.readString();
            expiredate = in.readString();
            applyid = in.readString();
            coupontype = in.readString();
            discount = in.readString();
            imgurl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(price);
            dest.writeString(status);
            dest.writeString(name);
            dest.writeString(couponid);
            dest.writeString(expiredate);
            dest.writeString(applyid);
            dest.writeString(coupontype);
            dest.writeString(discount);
            dest.writeString(imgurl);
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    public static final Creator<DaiJinQuan> CREATOR = new Creator<DaiJinQuan>() {
        @Override
        public DaiJinQuan createFromParcel(Parcel in) {
            return new DaiJinQuan(in);
        }

        @Override
        public DaiJinQuan[] newArray(int size) {
            return new DaiJinQuan[size];
        }
    };
}
