/*
 * Holds a pick-up order response so it can be passed between Android components in a Parcel. The
 * outer result carries code, message, returnurl and a DataEntity. DataEntity in turn nests one
 * CarInfoEntity and three typed lists. Each level flattens itself in writeToParcel and is rebuilt
 * from its Parcel constructor through its CREATOR. Values are written and read strictly in
 * sequence, with no tags. So each writer and its matching constructor must list the same fields,
 * in the same order, with the same write/read type pair.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 接机订单信息
 */
public class PickUpOrderDetailResult implements Parcelable {

    /**
     * Written as a raw int, so unlike the String fields it never comes back as null; a value that
     * was never set travels as 0.
     */
    public int code;
    public String message;
    public DataEntity data;
    public String returnurl;

    @Override
    public int describeContents() {
        // The return value is a bitmask of special contents, and 0 sets none of its flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: code, message, data, returnurl. The Parcel constructor
        // reads the same four in the same order; swapping two writes shifts every later read onto
        // the wrong bytes.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable records the concrete class name before the object, so a null data is
        // written as a null marker and reads back as null; flags is passed on to the nested write.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.returnurl);
    }

    /**
     * No-argument constructor that leaves every reference field null and code at 0.
     */
    public PickUpOrderDetailResult() {
    }

    /**
     * Rebuilds the object from a Parcel positioned exactly where writeToParcel started writing; it
     * consumes the four values in write order.
     */
    protected PickUpOrderDetailResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // Passing DataEntity's class loader lets readParcelable resolve the class name stored by
        // writeParcelable to DataEntity and its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * it or making it non-static stops instances from being read back out of a Parcel.
     */
    public static final Parcelable.Creator<PickUpOrderDetailResult> CREATOR = new Parcelable.Creator<PickUpOrderDetailResult>() {
        @Override
        public PickUpOrderDetailResult createFromParcel(Parcel source) {
            return new PickUpOrderDetailResult(source);
        }

        @Override
        public PickUpOrderDetailResult[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new PickUpOrderDetailResult[size];
        }
    };

    /**
     * Order details with car, price, currency and payment lists. Most values, including counts and
     * prices, are kept as Strings, so numeric handling is left to callers.
     */
    public static class DataEntity implements Parcelable {

        public String orderId;
        public String custId;
        public String bankorderid;
        public String payType;
        public String totalPrice;
        public String isPaied;
        public String payTime;
        public String orderType;
        public String flightNumber;
        public String cityCode;
        public String carTime;
        public String depAddress;
        public String depDetailAddress;
        public String arrAddress;
        public String arrDetailAddress;
        public String name;
        public String mobile;
        public String countryCode;
        public String adultNum;
        public String childNum;
        public String baggageNum;
        public CarInfoEntity carInfo;
        public String wxuin;
        public String remark;
        public String title;
        public String body;
        public String orderRemark;
        public String currencyAmount;
        public String currencyCode;
        public String ratio;
        public String ratios;
        public String isDeleted;
        public String createTime;
        public String updateTime;
        public String distCode;
        public String currencyDesc;
        public String currencyDescEn;
        /**
         * countdown is the one primitive in DataEntity. It is written with writeInt between
         * currencyDescEn and currency_price_desc, and must be read with readInt at that same slot;
         * an unset value arrives as 0 rather than null.
         */
        public int countdown;
        public String currency_price_desc;
        public String currency_price_desc_en;
        /**
         * Each list is parceled as a length followed by its elements, each written by the element
         * type's own writeToParcel. A null list is written as -1 and comes back null, while an
         * empty list comes back empty.
         */
        public List<PaypalEntity> paypal;
        public List<IpaylinksEntity> ipaylinks;
        public List<CurrenciesEntity> currencies;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes every field in declaration order, from orderId to currencies; the Parcel
            // constructor mirrors this sequence line for line.
            dest.writeString(this.orderId);
            dest.writeString(this.custId);
            dest.writeString(this.bankorderid);
            dest.writeString(this.payType);
            dest.writeString(this.totalPrice);
            dest.writeString(this.isPaied);
            dest.writeString(this.payTime);
            dest.writeString(this.orderType);
            dest.writeString(this.flightNumber);
            dest.writeString(this.cityCode);
            dest.writeString(this.carTime);
            dest.writeString(this.depAddress);
            dest.writeString(this.depDetailAddress);
            dest.writeString(this.arrAddress);
            dest.writeString(this.arrDetailAddress);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.countryCode);
            dest.writeString(this.adultNum);
            dest.writeString(this.childNum);
            dest.writeString(this.baggageNum);
            // carInfo sits in the middle of the String run, so its class name and fields are
            // interleaved with the plain strings; moving it in only one of the two methods
            // misaligns every later read.
            dest.writeParcelable(this.carInfo, flags);
            dest.writeString(this.wxuin);
            dest.writeString(this.remark);
            dest.writeString(this.title);
            dest.writeString(this.body);
            dest.writeString(this.orderRemark);
            dest.writeString(this.currencyAmount);
            dest.writeString(this.currencyCode);
            dest.writeString(this.ratio);
            dest.writeString(this.ratios);
            dest.writeString(this.isDeleted);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.distCode);
            dest.writeString(this.currencyDesc);
            dest.writeString(this.currencyDescEn);
            dest.writeInt(this.countdown);
            dest.writeString(this.currency_price_desc);
            dest.writeString(this.currency_price_desc_en);
            dest.writeTypedList(this.paypal);
            dest.writeTypedList(this.ipaylinks);
            dest.writeTypedList(this.currencies);
        }

        public DataEntity() {
        }

        /**
         * Reads back in exactly the order of writeToParcel above. Adding a field means inserting a
         * write and a read at the same position in both methods.
         */
        protected DataEntity(Parcel in) {
            this.orderId = in.readString();
            this.custId = in.readString();
            this.bankorderid = in.readString();
            this.payType = in.readString();
            this.totalPrice = in.readString();
            this.isPaied = in.readString();
            this.payTime = in.readString();
            this.orderType = in.readString();
            this.flightNumber = in.readString();
            this.cityCode = in.readString();
            this.carTime = in.readString();
            this.depAddress = in.readString();
            this.depDetailAddress = in.readString();
            this.arrAddress = in.readString();
            this.arrDetailAddress = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.countryCode = in.readString();
            this.adultNum = in.readString();
            this.childNum = in.readString();
            this.baggageNum = in.readString();
            // CarInfoEntity's class loader lets readParcelable resolve the class name written by
            // writeParcelable.
            this.carInfo = in.readParcelable(CarInfoEntity.class.getClassLoader());
            this.wxuin = in.readString();
            this.remark = in.readString();
            this.title = in.readString();
            this.body = in.readString();
            this.orderRemark = in.readString();
            this.currencyAmount = in.readString();
            this.currencyCode = in.readString();
            this.ratio = in.readString();
            this.ratios = in.readString();
            this.isDeleted = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.distCode = in.readString();
            this.currencyDesc = in.readString();
            this.currencyDescEn = in.readString();
            this.countdown = in.readInt();
            this.currency_price_desc = in.readString();
            this.currency_price_desc_en = in.readString();
            // createTypedArrayList builds each element through the given CREATOR. These three
            // calls must keep the paypal, ipaylinks, currencies order of the writes.
            this.paypal = in.createTypedArrayList(PaypalEntity.CREATOR);
            this.ipaylinks = in.createTypedArrayList(IpaylinksEntity.CREATOR);
            this.currencies = in.createTypedArrayList(CurrenciesEntity.CREATOR);
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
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
         * Car option nested in an order. Unlike DataEntity, several fields here are ints, so after
         * a Parcel round trip they read 0 rather than null when never set.
         */
        public static class CarInfoEntity implements Parcelable {

            public int carCatId;
            public String carTypeDesc;
            public String catTitle;
            public String luggageDesc;
            public int luggageNum;
            public int salePrice;
            public int seatNumber;
            public int skuId;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Alternates int and String writes. The constructor below must mirror each type
                // exactly, since reading a String where an int was written throws off the rest of
                // the Parcel.
                dest.writeInt(this.carCatId);
                dest.writeString(this.carTypeDesc);
                dest.writeString(this.catTitle);
                dest.writeString(this.luggageDesc);
                dest.writeInt(this.luggageNum);
                dest.writeInt(this.salePrice);
                dest.writeInt(this.seatNumber);
                dest.writeInt(this.skuId);
            }

            public CarInfoEntity() {
            }

            protected CarInfoEntity(Parcel in) {
                this.carCatId = in.readInt();
                this.carTypeDesc = in.readString();
                this.catTitle = in.readString();
                this.luggageDesc = in.readString();
                this.luggageNum = in.readInt();
                this.salePrice = in.readInt();
                this.seatNumber = in.readInt();
                this.skuId = in.readInt();
            }

            public static final Parcelable.Creator<CarInfoEntity> CREATOR = new Parcelable.Creator<CarInfoEntity>() {
                @Override
                public CarInfoEntity createFromParcel(Parcel source) {
                    return new CarInfoEntity(source);
                }

                @Override
                public CarInfoEntity[] newArray(int size) {
                    return new CarInfoEntity[size];
                }
            };
        }

        /**
         * One entry of the order's currencies list. currency_sort is its single int; ratio,
         * amount, fee and price are Strings.
         */
        public static class CurrenciesEntity implements Parcelable {

            public String ratio;
            public String rid;
            public String currency_sign;
            public String currency_name;
            public String currency_name_en;
            public String currency_amount;
            public String currency_code;
            public int currency_sort;
            public String currency_fee;
            public String currency_price;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in field declaration order. currency_sort goes through writeInt between
                // currency_code and currency_fee, and the constructor reads it at that same point.
                dest.writeString(this.ratio);
                dest.writeString(this.rid);
                dest.writeString(this.currency_sign);
                dest.writeString(this.currency_name);
                dest.writeString(this.currency_name_en);
                dest.writeString(this.currency_amount);
                dest.writeString(this.currency_code);
                dest.writeInt(this.currency_sort);
                dest.writeString(this.currency_fee);
                dest.writeString(this.currency_price);
            }

            public CurrenciesEntity() {
            }

            protected CurrenciesEntity(Parcel in) {
                this.ratio = in.readString();
                this.rid = in.readString();
                this.currency_sign = in.readString();
                this.currency_name = in.readString();
                this.currency_name_en = in.readString();
                this.currency_amount = in.readString();
                this.currency_code = in.readString();
                this.currency_sort = in.readInt();
                this.currency_fee = in.readString();
                this.currency_price = in.readString();
            }

            public static final Parcelable.Creator<CurrenciesEntity> CREATOR = new Parcelable.Creator<CurrenciesEntity>() {
                @Override
                public CurrenciesEntity createFromParcel(Parcel source) {
                    return new CurrenciesEntity(source);
                }

                @Override
                public CurrenciesEntity[] newArray(int size) {
                    return new CurrenciesEntity[size];
                }
            };
        }
    }
}
