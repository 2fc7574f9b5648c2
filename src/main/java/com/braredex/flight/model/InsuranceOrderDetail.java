/*
 * Holds an insurance order response so Android can pass it between components as a Parcel. The
 * outer object carries the inherited status code and message, a return URL and one DataEntity.
 * DataEntity holds the order fields plus typed lists of currency, payment-link, passenger and
 * clause entries, and each entry type is itself Parcelable. Every writeToParcel has a matching
 * protected Parcel constructor that must read the same values, in the same order and with the same
 * types, because a Parcel stores values by position with no field names. Each CREATOR is what
 * Android calls to rebuild single instances and arrays from a Parcel.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 保险订单详情
 */

public class InsuranceOrderDetail extends BaseData implements Parcelable {

    /**
     * May be null; writeParcelable records a null and readParcelable returns null for it, so a
     * missing payload survives the round trip as null.
     */
    public DataEntity data;
    public String returnurl;

    /**
     * Returns 0 because none of the written values is a file descriptor; the nested classes return
     * 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code and message come from BaseData and go first, an int then a string, so the Parcel
        // constructor must read them first in that order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable writes DataEntity's class name before its values; this is why the
        // constructor passes DataEntity's class loader, which readParcelable uses to find the
        // class and its CREATOR. Flags 0 passes no special write flags down.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);
    }

    public InsuranceOrderDetail() {
    }

    /**
     * Mirror of writeToParcel: int, string, parcelable, string. Swapping any two reads would shift
     * every later value onto the wrong field or the wrong type.
     */
    protected InsuranceOrderDetail(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    /**
     * Android finds this through a public static final field that must be named CREATOR; newArray
     * only sizes an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<InsuranceOrderDetail> CREATOR = new Parcelable.Creator<InsuranceOrderDetail>() {
        @Override
        public InsuranceOrderDetail createFromParcel(Parcel source) {
            return new InsuranceOrderDetail(source);
        }

        @Override
        public InsuranceOrderDetail[] newArray(int size) {
            return new InsuranceOrderDetail[size];
        }
    };

    /**
     * Order data. Amounts, ratios, flags and times are all kept as strings, so nothing here parses
     * or computes them.
     */
    public static class DataEntity implements Parcelable {

        public String orderId;
        public String custId;
        public String bankorderid;
        public String payType;
        public String totalPrice;
        public String isPaied;
        public String payTime;
        public String title;
        public String body;
        public String ticketOrderId;
        public String currency_price_desc;
        public String currency_price_desc_en;
        public String orderRemark;
        public String currencyAmount;
        public String currencyCode;
        public String ratio;
        public String ratios;
        public String isDeleted;
        public String createTime;
        public String updateTime;
        public String currencyDesc;
        public String currencyDescEn;
        /**
         * countdown is the only int among the order fields. Its writeInt sits between string
         * writes, so its position must stay the same in writeToParcel and in the constructor.
         */
        public int countdown;
        public List<CurrenciesEntity> currencies;
        public List<PaypalEntity> paypal;
        public List<IpaylinksEntity> ipaylinks;
        public List<PassengersEntity> passengers;
        public List<InsuranceDescEntity> insuranceDesc;
        public List<InsuranceDescEnEntity> insuranceDescEn;

        /**
         * One currency option for the order; DataEntity reads a list of these with this class's
         * CREATOR.
         */
        public static class CurrenciesEntity implements Parcelable {
            /**
             * ratio : 898.4000000000
             * rid : 2
             * currency_sign : ￥
             * currency_name : 人民币
             * currency_name_en : RMB
             * currency_amount :
             * currency_code : CNY
             */

            public String ratio;
            public String rid;
            public String currency_sign;
            public String currency_name;
            public String currency_name_en;
            public String currency_amount;
            public String currency_code;
            /**
             * currency_sort is the only int here and is missing from the sample above. It is
             * written between currency_code and currency_fee.
             */
            public int currency_sort;
            public String currency_fee;
            public String currency_price;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Wire order: seven strings, the int currency_sort, then two strings. The constructor
             * below must read them in exactly this sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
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

            /**
             * Reads back in the order writeToParcel wrote. Any field added to one method must go
             * in the same place in the other.
             */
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


        /**
         * One insured passenger. All 16 fields are strings, written and read in declaration order,
         * so adding a field means one writeString and one readString at the same position.
         */
        public static class PassengersEntity implements Parcelable {

            public String orderId;
            public String insuranceNo;
            public String insuranceType;
            public String insuranceNum;
            public String passId;
            public String surname;
            public String givenname;
            public String birthday;
            public String mobile;
            public String gender;
            public String cardType;
            public String cardNum;
            public String insuranceStartDate;
            public String createTime;
            public String updateTime;
            public String cardTypeEn;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.orderId);
                dest.writeString(this.insuranceNo);
                dest.writeString(this.insuranceType);
                dest.writeString(this.insuranceNum);
                dest.writeString(this.passId);
                dest.writeString(this.surname);
                dest.writeString(this.givenname);
                dest.writeString(this.birthday);
                dest.writeString(this.mobile);
                dest.writeString(this.gender);
                dest.writeString(this.cardType);
                dest.writeString(this.cardNum);
                dest.writeString(this.insuranceStartDate);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeString(this.cardTypeEn);
            }

            public PassengersEntity() {
            }

            /**
             * Sixteen readString calls matching the sixteen writeString calls above, one for one.
             */
            protected PassengersEntity(Parcel in) {
                this.orderId = in.readString();
                this.insuranceNo = in.readString();
                this.insuranceType = in.readString();
                this.insuranceNum = in.readString();
                this.passId = in.readString();
                this.surname = in.readString();
                this.givenname = in.readString();
                this.birthday = in.readString();
                this.mobile = in.readString();
                this.gender = in.readString();
                this.cardType = in.readString();
                this.cardNum = in.readString();
                this.insuranceStartDate = in.readString();
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.cardTypeEn = in.readString();
            }

            public static final Creator<PassengersEntity> CREATOR = new Creator<PassengersEntity>() {
                @Override
                public PassengersEntity createFromParcel(Parcel source) {
                    return new PassengersEntity(source);
                }

                @Override
                public PassengersEntity[] newArray(int size) {
                    return new PassengersEntity[size];
                }
            };
        }

        /**
         * One clause block: a title and, going by the sample, a list of paragraph strings.
         */
        public static class InsuranceDescEntity implements Parcelable {
            /**
             * title : 1.航空意外险保险条款（3000000）
             * content : ["第一条　本保险契约由下列三部分组成：一、保险条款；二、投保单；三、其它约定。","凡涉及本保险契约的约定，均应采用书面形式。第二条　在本保险契约中，","下列名词术语的含义是：　1．投保人：是指与保险人订立保险契约并按照保险契约负有支付保险费义务的人。"]
             */

            public String title;
            public List<String> content;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                // writeStringList writes the list size, or -1 for null, and then each string.
                // createStringArrayList in the constructor returns a new ArrayList, or null when
                // -1 was written, so null content stays null rather than becoming empty.
                dest.writeStringList(this.content);
            }

            public InsuranceDescEntity() {
            }

            protected InsuranceDescEntity(Parcel in) {
                this.title = in.readString();
                this.content = in.createStringArrayList();
            }

            public static final Creator<InsuranceDescEntity> CREATOR = new Creator<InsuranceDescEntity>() {
                @Override
                public InsuranceDescEntity createFromParcel(Parcel source) {
                    return new InsuranceDescEntity(source);
                }

                @Override
                public InsuranceDescEntity[] newArray(int size) {
                    return new InsuranceDescEntity[size];
                }
            };
        }

        /**
         * Same two-value layout as InsuranceDescEntity, holding English text in the sample. Its
         * CREATOR is the one DataEntity uses to read insuranceDescEn.
         */
        public static class InsuranceDescEnEntity implements Parcelable {
            /**
             * title : 1.Aviation accident insurance clause (3000000)
             * content : ["Article 1 This insurance contract consists of the following three parts: 1. Insurance clause; 2. Insurance application; 3. Other agreement.","All matters involving the conditions of this insurance contract shall be in written form. Article two of this insurance contract, The meaning of the following nouns and terms is: 1. The policyholder refers to the person who has signed the insurance contract with the insurer and who is obligated to pay the premium according to the insurance contract."]
             */

            public String title;
            public List<String> content;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeStringList(this.content);
            }

            public InsuranceDescEnEntity() {
            }

            protected InsuranceDescEnEntity(Parcel in) {
                this.title = in.readString();
                this.content = in.createStringArrayList();
            }

            public static final Creator<InsuranceDescEnEntity> CREATOR = new Creator<InsuranceDescEnEntity>() {
                @Override
                public InsuranceDescEnEntity createFromParcel(Parcel source) {
                    return new InsuranceDescEnEntity(source);
                }

                @Override
                public InsuranceDescEnEntity[] newArray(int size) {
                    return new InsuranceDescEnEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The wire order is not the declaration order: currency_price_desc and
         * currency_price_desc_en are declared after ticketOrderId but written after countdown, and
         * the constructor reads them at that same point. When editing, follow this sequence, not
         * the field list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderId);
            dest.writeString(this.custId);
            dest.writeString(this.bankorderid);
            dest.writeString(this.payType);
            dest.writeString(this.totalPrice);
            dest.writeString(this.isPaied);
            dest.writeString(this.payTime);
            dest.writeString(this.title);
            dest.writeString(this.body);
            dest.writeString(this.ticketOrderId);
            dest.writeString(this.orderRemark);
            dest.writeString(this.currencyAmount);
            dest.writeString(this.currencyCode);
            dest.writeString(this.ratio);
            dest.writeString(this.ratios);
            dest.writeString(this.isDeleted);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.currencyDesc);
            dest.writeString(this.currencyDescEn);
            dest.writeInt(this.countdown);
            dest.writeString(this.currency_price_desc);
            dest.writeString(this.currency_price_desc_en);
            // writeTypedList writes the size, or -1 for null, then each element through its own
            // writeToParcel with no class name. The reader therefore has to name the matching
            // CREATOR for each list, in this same order of six lists.
            dest.writeTypedList(this.currencies);
            dest.writeTypedList(this.paypal);
            dest.writeTypedList(this.ipaylinks);
            dest.writeTypedList(this.passengers);
            dest.writeTypedList(this.insuranceDesc);
            dest.writeTypedList(this.insuranceDescEn);
        }

        public DataEntity() {
        }

        /**
         * Reads strings, then countdown, then the two price descriptions, then the six lists,
         * exactly as writeToParcel wrote them.
         */
        protected DataEntity(Parcel in) {
            this.orderId = in.readString();
            this.custId = in.readString();
            this.bankorderid = in.readString();
            this.payType = in.readString();
            this.totalPrice = in.readString();
            this.isPaied = in.readString();
            this.payTime = in.readString();
            this.title = in.readString();
            this.body = in.readString();
            this.ticketOrderId = in.readString();
            this.orderRemark = in.readString();
            this.currencyAmount = in.readString();
            this.currencyCode = in.readString();
            this.ratio = in.readString();
            this.ratios = in.readString();
            this.isDeleted = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.currencyDesc = in.readString();
            this.currencyDescEn = in.readString();
            this.countdown = in.readInt();
            this.currency_price_desc = in.readString();
            this.currency_price_desc_en = in.readString();
            // createTypedArrayList returns null when -1 was written and an empty list for size 0,
            // so null and empty lists keep their difference across the round trip.
            this.currencies = in.createTypedArrayList(CurrenciesEntity.CREATOR);
            this.paypal = in.createTypedArrayList(PaypalEntity.CREATOR);
            this.ipaylinks = in.createTypedArrayList(IpaylinksEntity.CREATOR);
            this.passengers = in.createTypedArrayList(PassengersEntity.CREATOR);
            this.insuranceDesc = in.createTypedArrayList(InsuranceDescEntity.CREATOR);
            this.insuranceDescEn = in.createTypedArrayList(InsuranceDescEnEntity.CREATOR);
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
}
