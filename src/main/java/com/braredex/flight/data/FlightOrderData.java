/*
 * Holds one flight order as public fields and carries it between Android components inside a
 * Parcel. Each Parcelable type here has three matching parts: writeToParcel flattens its fields, a
 * protected constructor reads them back, and a static CREATOR calls that constructor. The order
 * nests a flight (with segments, a rule and transfer hints) plus passengers, coupons, insurance
 * texts and numbers, a status log, an adviser, a customer and per-channel handling fees, and each
 * nested type flattens itself the same way. A Parcel stores no field names, so the write sequence
 * and the read sequence in each class form the contract that must stay in step.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * des    : 机票订单对象
 */
public class FlightOrderData implements Parcelable {

    /**
     * String fields may be null: Parcel.writeString accepts null and readString returns null for
     * it, so a missing value survives a round trip as null rather than as an empty string.
     */
    public String orderId;
    public String keepSeatTime;
    public String custId;
    public String bankorderid;
    public String supplierSessionId;
    public String payType;
    /**
     * The parcel order is fixed by writeToParcel, not by declaration order, so this field travels
     * near the end, after orderStatus. It is written with writeParcelable, so a null flight is
     * allowed and is read back as null.
     */
    public FlightBean flight;
    public String totalPrice;
    public String currSuppPrice;
    public String platPrice;
    public String inviterAddPrice;
    public String countryCode;
    public String supplierTotalPrice;
    public String supplierOrderNo;
    public String payFee;
    public String supplierPnrCode;
    /**
     * Declared among the early strings but written and read right after crmId. Moving it in only
     * one of writeToParcel or the Parcel constructor would swap its value with a neighbour's.
     */
    public String status;
    public String isPaied;
    public String ticketStatus;
    public String flightId;
    public String address;
    public String postcode;
    public String name;
    public String email;
    public String mobile;
    public String createTime;
    public String updateTime;
    public String orderRemark;
    public String supplierPaied;
    public String title;
    public String body;
    public String payTime;
    public String useCouponFlag;
    public String ccId;
    public String couponPrice;
    public String auditStatus;
    public String currencyAmount;
    public String currencyCode;
    public String ratio;
    public String ratios;
    /**
     * Several fields like this one share names with fields of the nested beans (type, status,
     * createTime, title). Each class parcels only its own copy, so they never collide in the
     * stream.
     */
    public String type;
    public String isDeleted;
    public String isChecked;
    public String supplierPayType;
    public String customerSource;
    public String crmId;
    public CustomerBean customer;
    public CouponInfoBean couponInfo;
    /**
     * Primitive ints cannot be null. An order built with the no-arg constructor holds 0 here, and
     * that 0 is what writeInt sends.
     */
    public int insurancePrice;
    public int lifeInsurancePrice;
    public String supplierInsPrice;
    public String supplierLifeInsPrice;
    /**
     * Passengers are parcelled with writeTypedList and rebuilt through Passenger.CREATOR, so
     * Passenger has to be Parcelable and keep its own write and read order matched.
     */
    public List<Passenger> passengers;
    /**
     * The four description lists (insuranceDesc, lifeInsuranceDesc and their En variants) have
     * identical shapes but separate element classes. They go into the parcel one after another, so
     * each list's own CREATOR must be used when reading.
     */
    public List<InsuranceDescBean> insuranceDesc;
    public List<LifeInsuranceDescBean> lifeInsuranceDesc;
    public List<InsuranceDescEnBean> insuranceDescEn;
    public List<LifeInsuranceDescEnBean> lifeInsuranceDescEn;
    public List<InsuranceInfoBean> insuranceInfo;
    /**
     * One of the int fields mixed into the string block of the parcel: it is written between
     * currencyDescEn and balance, not next to the other ints.
     */
    public int countdown;
    public int orderStatus;
    public String goldcoinNumber;
    public String currencyDesc;
    public String currencyDescEn;
    public String balance;
    public int payStatus;
    public String unPayInsPassId;
    public String lifeUnPayInsPassId;
    public String currency_price_desc;
    public String currency_price_desc_en;
    public String insTravelUsers;
    public String insAccidentUsers;
    public String upgradeInfo;
    /**
     * Written with insurancePrice and lifeInsurancePrice as a run of three ints, just before the
     * typed lists start.
     */
    public int    depStatus;
    public HandleFeeBean handleFee;
    /**
     * Shares the element type InsuranceNosBean with insuranceNos but sits at a different place in
     * the parcel: lifeInsuranceNos comes first among the lists, insuranceNos comes after coupons.
     * Swapping the two lines on only one side would exchange the lists silently.
     */
    public List<InsuranceNosBean> lifeInsuranceNos;
    public List<InsuranceNosBean> insuranceNos;
    public List<CouponsBean> coupons;
    public List<OrderStatusLogEntity> orderStatusLog;
    public OperaterBean         operater; // 顾问info

    /**
     * Leaves every reference field null and every int 0. The Parcel constructor further down is
     * the only other way this class builds an instance.
     */
    public FlightOrderData() {}


    /**
     * Four strings parcelled in declaration order: fromInsuranceNo, retInsuranceNo, passengerName,
     * insuranceStartDate.
     */
    public static class InsuranceNosBean implements Parcelable {

        public InsuranceNosBean() {}

        /**
         * Reads in exactly the order writeToParcel below writes. Reading one value too many or too
         * few would shift every later field, and also the beans read after this one in the same
         * list.
         */
        protected InsuranceNosBean(Parcel in) {
            fromInsuranceNo = in.readString();
            retInsuranceNo = in.readString();
            passengerName = in.readString();
            insuranceStartDate = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when unparcelling. The outer Parcel
         * constructor also passes it directly to createTypedArrayList for both insurance-number
         * lists.
         */
        public static final Creator<InsuranceNosBean> CREATOR = new Creator<InsuranceNosBean>() {
            @Override
            public InsuranceNosBean createFromParcel(Parcel in) {
                return new InsuranceNosBean(in);
            }

            @Override
            public InsuranceNosBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill when
                // an array of this type is read.
                return new InsuranceNosBean[size];
            }
        };

        public String fromInsuranceNo;
        public String retInsuranceNo;
        public String passengerName;
        public String insuranceStartDate;

        @Override
        public int describeContents() {
            // Returning 0 declares that none of the written values is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fromInsuranceNo);
            dest.writeString(retInsuranceNo);
            dest.writeString(passengerName);
            dest.writeString(insuranceStartDate);
        }
    }


    /**
     * Eighteen strings, parcelled in declaration order. Price-like values such as price and
     * full_price stay strings, so no number parsing happens during the round trip.
     */
    public static class CouponsBean implements Parcelable {

        public String title;
        public String id;
        public String coupontype;
        public String custId;
        public String couponId;
        public String price;
        public String expiredate;
        public String exptype;
        public String first_use_flag;
        public String status;
        public String statusName;
        public String title_en;
        public String expiredate_type;
        public String full_price;
        public String use_start_date;
        public String createTime;
        public String isDeleted;
        public String inv_cust_id;

        public CouponsBean() {}

        /**
         * Keeps the same 18-step order as writeToParcel. For example, leaving out the couponId
         * read would put price's string into couponId, and each later field would take its
         * neighbour's value down to inv_cust_id, which would consume data that belongs to the next
         * coupon.
         */
        protected CouponsBean(Parcel in) {
            title = in.readString();
            id = in.readString();
            coupontype = in.readString();
            custId = in.readString();
            couponId = in.readString();
            price = in.readString();
            expiredate = in.readString();
            exptype = in.readString();
            first_use_flag = in.readString();
            status = in.readString();
            statusName = in.readString();
            title_en = in.readString();
            expiredate_type = in.readString();
            full_price = in.readString();
            use_start_date = in.readString();
            createTime = in.readString();
            isDeleted = in.readString();
            inv_cust_id = in.readString();
        }

        /**
         * Used by the outer constructor through createTypedArrayList to rebuild the coupons list
         * one element at a time.
         */
        public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
            @Override
            public CouponsBean createFromParcel(Parcel in) {
                return new CouponsBean(in);
            }

            @Override
            public CouponsBean[] newArray(int size) {
                return new CouponsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added to this bean must be appended here and in the Parcel constructor at the
         * same position. Otherwise the reader and writer disagree about where each string starts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(id);
            dest.writeString(coupontype);
            dest.writeString(custId);
            dest.writeString(couponId);
            dest.writeString(price);
            dest.writeString(expiredate);
            dest.writeString(exptype);
            dest.writeString(first_use_flag);
            dest.writeString(status);
            dest.writeString(statusName);
            dest.writeString(title_en);
            dest.writeString(expiredate_type);
            dest.writeString(full_price);
            dest.writeString(use_start_date);
            dest.writeString(createTime);
            dest.writeString(isDeleted);
            dest.writeString(inv_cust_id);
        }
    }


    /**
     * Three strings in order id, name, sale_price. The outer order parcels a list of these after
     * insuranceNos.
     */
    public static class InsuranceInfoBean implements Parcelable {

        public String id;
        public String name;
        public String sale_price;

        public InsuranceInfoBean() {}

        /**
         * Matches the three writes below one for one.
         */
        protected InsuranceInfoBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            sale_price = in.readString();
        }

        public static final Creator<InsuranceInfoBean> CREATOR = new Creator<InsuranceInfoBean>() {
            @Override
            public InsuranceInfoBean createFromParcel(Parcel in) {
                return new InsuranceInfoBean(in);
            }

            @Override
            public InsuranceInfoBean[] newArray(int size) {
                // Sized array for the framework; elements start as null.
                return new InsuranceInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(sale_price);
        }
    }


    /**
     * Two strings, userName then profileImgUrl. The outer order writes this bean with
     * writeParcelable, so a null customer round-trips as null.
     */
    public static class CustomerBean implements Parcelable {

        public String userName;
        public String profileImgUrl;

        public CustomerBean() {}

        /**
         * Reads userName first, the same order writeToParcel uses.
         */
        protected CustomerBean(Parcel in) {
            userName = in.readString();
            profileImgUrl = in.readString();
        }

        public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
            @Override
            public CustomerBean createFromParcel(Parcel in) {
                return new CustomerBean(in);
            }

            @Override
            public CustomerBean[] newArray(int size) {
                return new CustomerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeString(profileImgUrl);
        }
    }


    /**
     * Two strings, title then price, parcelled as a single nullable object by the outer order
     * rather than as a list.
     */
    public static class CouponInfoBean implements Parcelable {

        public String title;
        public String price;

        public CouponInfoBean() {}

        /**
         * Order must match the two writeString calls below.
         */
        protected CouponInfoBean(Parcel in) {
            title = in.readString();
            price = in.readString();
        }

        public static final Creator<CouponInfoBean> CREATOR = new Creator<CouponInfoBean>() {
            @Override
            public CouponInfoBean createFromParcel(Parcel in) {
                return new CouponInfoBean(in);
            }

            @Override
            public CouponInfoBean[] newArray(int size) {
                return new CouponInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * title before price, the order the constructor above reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(price);
        }
    }


    /**
     * Groups three fee records, wechat, alipay and unionpay, each a nested Parcelable with the
     * same three strings. Any of the three may be null, because writeParcelable and readParcelable
     * carry null through.
     */
    public static class HandleFeeBean implements Parcelable {

        public WechatBean wechat;
        public AlipayBean alipay;
        public UnionpayBean unionpay;

        public HandleFeeBean() {}

        /**
         * Each readParcelable gets the nested class's loader so that Android can resolve the class
         * name that writeParcelable stored ahead of the data. The read order wechat, alipay,
         * unionpay must mirror the writes below.
         */
        protected HandleFeeBean(Parcel in) {
            wechat = in.readParcelable(WechatBean.class.getClassLoader());
            alipay = in.readParcelable(AlipayBean.class.getClassLoader());
            unionpay = in.readParcelable(UnionpayBean.class.getClassLoader());
        }

        /**
         * The outer order rebuilds this bean through readParcelable, which locates this CREATOR by
         * reflection on the written class name.
         */
        public static final Creator<HandleFeeBean> CREATOR = new Creator<HandleFeeBean>() {
            @Override
            public HandleFeeBean createFromParcel(Parcel in) {
                return new HandleFeeBean(in);
            }

            @Override
            public HandleFeeBean[] newArray(int size) {
                return new HandleFeeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The caller's flags are passed down unchanged to each nested bean's writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(wechat, flags);
            dest.writeParcelable(alipay, flags);
            dest.writeParcelable(unionpay, flags);
        }


        /**
         * Same three-string layout as AlipayBean and WechatBean, pay_fee, pay_rate, pay_amount,
         * but the classes share no code, so a change to one channel's fields must be made in that
         * class's own writer and reader.
         */
        public static class UnionpayBean implements Parcelable {

            public String pay_fee;
            public String pay_rate;
            public String pay_amount;

            public UnionpayBean() {}

            /**
             * Reads pay_fee, pay_rate and pay_amount in that order, matching writeToParcel.
             */
            protected UnionpayBean(Parcel in) {
                pay_fee = in.readString();
                pay_rate = in.readString();
                pay_amount = in.readString();
            }

            /**
             * Reached through HandleFeeBean's readParcelable call for the unionpay slot.
             */
            public static final Creator<UnionpayBean> CREATOR = new Creator<UnionpayBean>() {
                @Override
                public UnionpayBean createFromParcel(Parcel in) {
                    return new UnionpayBean(in);
                }

                @Override
                public UnionpayBean[] newArray(int size) {
                    return new UnionpayBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pay_fee);
                dest.writeString(pay_rate);
                dest.writeString(pay_amount);
            }
        }


        /**
         * Alipay channel fees. The layout is identical to the other two channel beans and is
         * parcelled independently of them.
         */
        public static class AlipayBean implements Parcelable {

            public String pay_fee;
            public String pay_rate;
            public String pay_amount;

            public AlipayBean() {}

            /**
             * Order pay_fee, pay_rate, pay_amount, as written below.
             */
            protected AlipayBean(Parcel in) {
                pay_fee = in.readString();
                pay_rate = in.readString();
                pay_amount = in.readString();
            }

            public static final Creator<AlipayBean> CREATOR = new Creator<AlipayBean>() {
                @Override
                public AlipayBean createFromParcel(Parcel in) {
                    return new AlipayBean(in);
                }

                @Override
                public AlipayBean[] newArray(int size) {
                    return new AlipayBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The read side is the constructor above; the two must stay in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pay_fee);
                dest.writeString(pay_rate);
                dest.writeString(pay_amount);
            }
        }


        /**
         * Wechat channel fees, the first of the three channels that HandleFeeBean writes.
         */
        public static class WechatBean implements Parcelable {

            public String pay_fee;
            public String pay_rate;
            public String pay_amount;

            public WechatBean() {}

            /**
             * Must consume exactly the three strings that writeToParcel produces, or
             * HandleFeeBean's next readParcelable, for alipay, would start mid-record.
             */
            protected WechatBean(Parcel in) {
                pay_fee = in.readString();
                pay_rate = in.readString();
                pay_amount = in.readString();
            }

            public static final Creator<WechatBean> CREATOR = new Creator<WechatBean>() {
                @Override
                public WechatBean createFromParcel(Parcel in) {
                    return new WechatBean(in);
                }

                @Override
                public WechatBean[] newArray(int size) {
                    return new WechatBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes in the same order the constructor reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pay_fee);
                dest.writeString(pay_rate);
                dest.writeString(pay_amount);
            }
        }
    }


    /**
     * One status-log entry with three strings: status, updatetime, description. The outer order
     * parcels a list of these just before operater.
     */
    public static class OrderStatusLogEntity implements Parcelable {

        public String status;
        public String updatetime;
        public String description;

        public OrderStatusLogEntity() {}

        /**
         * Matches writeToParcel string for string.
         */
        protected OrderStatusLogEntity(Parcel in) {
            status = in.readString();
            updatetime = in.readString();
            description = in.readString();
        }

        /**
         * Passed to createTypedArrayList when the orderStatusLog list is rebuilt.
         */
        public static final Creator<OrderStatusLogEntity> CREATOR = new Creator<OrderStatusLogEntity>() {
            @Override
            public OrderStatusLogEntity createFromParcel(Parcel in) {
                return new OrderStatusLogEntity(in);
            }

            @Override
            public OrderStatusLogEntity[] newArray(int size) {
                return new OrderStatusLogEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order status, updatetime, description, mirrored by the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(updatetime);
            dest.writeString(description);
        }
    }


    /**
     * Two strings, adviserName then adviserPhone, parcelled as one nullable object.
     */
    public static class OperaterBean implements Parcelable {

        public String adviserName;
        public String adviserPhone;

        public OperaterBean() {}

        /**
         * Reads adviserName first, the same as writeToParcel.
         */
        protected OperaterBean(Parcel in) {
            adviserName = in.readString();
            adviserPhone = in.readString();
        }

        public static final Creator<OperaterBean> CREATOR = new Creator<OperaterBean>() {
            @Override
            public OperaterBean createFromParcel(Parcel in) {
                return new OperaterBean(in);
            }

            @Override
            public OperaterBean[] newArray(int size) {
                return new OperaterBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order aligned with the constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adviserName);
            dest.writeString(adviserPhone);
        }
    }


    /**
     * A title plus a list of text lines. writeStringList stores the count and then each string,
     * and createStringArrayList returns null when the list written was null, so a missing content
     * list stays null instead of becoming empty.
     */
    public static class LifeInsuranceDescEnBean implements Parcelable {

        public String title;
        public List<String> content;

        public LifeInsuranceDescEnBean() {}

        /**
         * The title string is read before the string list because that is how writeToParcel lays
         * them down.
         */
        protected LifeInsuranceDescEnBean(Parcel in) {
            title = in.readString();
            content = in.createStringArrayList();
        }

        public static final Creator<LifeInsuranceDescEnBean> CREATOR = new Creator<LifeInsuranceDescEnBean>() {
            @Override
            public LifeInsuranceDescEnBean createFromParcel(Parcel in) {
                return new LifeInsuranceDescEnBean(in);
            }

            @Override
            public LifeInsuranceDescEnBean[] newArray(int size) {
                return new LifeInsuranceDescEnBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any reorder here must be repeated in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeStringList(content);
        }
    }


    /**
     * Same title-plus-lines shape as the other three description beans, kept as its own class so
     * that each description list in the order has its own CREATOR.
     */
    public static class InsuranceDescEnBean implements Parcelable {

        public String title;
        public List<String> content;

        public InsuranceDescEnBean() {}

        /**
         * Reads title, then the content list, in write order.
         */
        protected InsuranceDescEnBean(Parcel in) {
            title = in.readString();
            content = in.createStringArrayList();
        }

        public static final Creator<InsuranceDescEnBean> CREATOR = new Creator<InsuranceDescEnBean>() {
            @Override
            public InsuranceDescEnBean createFromParcel(Parcel in) {
                return new InsuranceDescEnBean(in);
            }

            @Override
            public InsuranceDescEnBean[] newArray(int size) {
                return new InsuranceDescEnBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the constructor's read order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeStringList(content);
        }
    }


    /**
     * Title plus content lines. It is parcelled as the lifeInsuranceDesc list of the outer order.
     */
    public static class LifeInsuranceDescBean implements Parcelable {

        public String title;
        public List<String> content;

        public LifeInsuranceDescBean() {}

        /**
         * Reads title first, then rebuilds the string list, or null if null was written.
         */
        protected LifeInsuranceDescBean(Parcel in) {
            title = in.readString();
            content = in.createStringArrayList();
        }

        public static final Creator<LifeInsuranceDescBean> CREATOR = new Creator<LifeInsuranceDescBean>() {
            @Override
            public LifeInsuranceDescBean createFromParcel(Parcel in) {
                return new LifeInsuranceDescBean(in);
            }

            @Override
            public LifeInsuranceDescBean[] newArray(int size) {
                return new LifeInsuranceDescBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the order the constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeStringList(content);
        }
    }


    /**
     * Title plus content lines, parcelled as the insuranceDesc list.
     */
    public static class InsuranceDescBean implements Parcelable {

        public String title;
        public List<String> content;

        public InsuranceDescBean() {}

        /**
         * Same order as writeToParcel below.
         */
        protected InsuranceDescBean(Parcel in) {
            title = in.readString();
            content = in.createStringArrayList();
        }

        public static final Creator<InsuranceDescBean> CREATOR = new Creator<InsuranceDescBean>() {
            @Override
            public InsuranceDescBean createFromParcel(Parcel in) {
                return new InsuranceDescBean(in);
            }

            @Override
            public InsuranceDescBean[] newArray(int size) {
                return new InsuranceDescBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Changing this sequence requires the same change in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeStringList(content);
        }
    }


    /**
     * The flight record: strings, ints, two nullable nested objects (rule, transferHint), two
     * typed segment lists and two string lists. The outer order carries it through
     * writeParcelable.
     */
    public static class FlightBean implements Parcelable {

        public String id;
        public String data;
        public String supplierCode;
        public String finalPrice;
        public String adultPrice;
        public String adultTax;
        public String childPrice;
        public String fromDate;
        public String fromDateSrc;
        public String retDate;
        public String fromCity;
        public String toCity;
        public String seatType;
        public String childTax;
        /**
         * The int fields here (priceType through retTransitNum, then diffAirport and stayTimeLong)
         * default to 0 and cannot carry null through the parcel.
         */
        public int priceType;
        public int applyType;
        public int adultTaxType;
        public int childTaxType;
        public String flightTime;
        public int flightDay;
        public String flightType;
        public String fromFlightTime;
        public int fromFlightDay;
        public int fromTransitNum;
        public String retFlightTime;
        public int retFlightDay;
        public int retTransitNum;
        public String createTime;
        public String updateTime;
        public String jiujiudata;
        public String srcdata;
        public String platFinalPrice;
        public String searchKey;
        public String flightFlag;
        public String realFinalPrice;
        public String supplierName;
        public String fromDepCity;
        public String fromDepCityEn;
        public String fromArrCity;
        public String fromArrCityEn;
        public String retDepCity;
        public String retArrCity;
        public RuleBean rule;
        public int diffAirport;
        public int stayTimeLong;
        public TransferHintBean transferHint;
        /**
         * Outbound and return legs use the same SegmentsBean type. Only their position in the
         * parcel, fromSegments before retSegments, tells them apart on read.
         */
        public List<SegmentsBean> fromSegments;
        public List<SegmentsBean> retSegments;
        public List<String> fromCarrierCodes;
        public List<String> retCarrierCodes;

        public FlightBean() {}

        /**
         * Reads the fields in the exact interleaving of strings and ints used by writeToParcel.
         * For example, readInt for priceType comes right after the childTax string; reading a
         * string there would misread the stream from that point on.
         */
        protected FlightBean(Parcel in) {
            id = in.readString();
            data = in.readString();
            supplierCode = in.readString();
            finalPrice = in.readString();
            adultPrice = in.readString();
            adultTax = in.readString();
            childPrice = in.readString();
            fromDate = in.readString();
            fromDateSrc = in.readString();
            retDate = in.readString();
            fromCity = in.readString();
            toCity = in.readString();
            seatType = in.readString();
            childTax = in.readString();
            priceType = in.readInt();
            applyType = in.readInt();
            adultTaxType = in.readInt();
            childTaxType = in.readInt();
            flightTime = in.readString();
            flightDay = in.readInt();
            flightType = in.readString();
            fromFlightTime = in.readString();
            fromFlightDay = in.readInt();
            fromTransitNum = in.readInt();
            retFlightTime = in.readString();
            retFlightDay = in.readInt();
            retTransitNum = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
            jiujiudata = in.readString();
            srcdata = in.readString();
            platFinalPrice = in.readString();
            searchKey = in.readString();
            flightFlag = in.readString();
            realFinalPrice = in.readString();
            supplierName = in.readString();
            fromDepCity = in.readString();
            fromDepCityEn = in.readString();
            fromArrCity = in.readString();
            fromArrCityEn = in.readString();
            retDepCity = in.readString();
            retArrCity = in.readString();
            // rule is nullable and is resolved with RuleBean's class loader from the class name
            // that writeParcelable stored.
            rule = in.readParcelable(RuleBean.class.getClassLoader());
            diffAirport = in.readInt();
            stayTimeLong = in.readInt();
            transferHint = in.readParcelable(TransferHintBean.class.getClassLoader());
            // createTypedArrayList uses SegmentsBean.CREATOR for each element and returns null if
            // the writer was given a null list.
            fromSegments = in.createTypedArrayList(SegmentsBean.CREATOR);
            retSegments = in.createTypedArrayList(SegmentsBean.CREATOR);
            fromCarrierCodes = in.createStringArrayList();
            retCarrierCodes = in.createStringArrayList();
        }

        /**
         * The outer order reaches this CREATOR through readParcelable and the stored class name.
         */
        public static final Creator<FlightBean> CREATOR = new Creator<FlightBean>() {
            @Override
            public FlightBean createFromParcel(Parcel in) {
                return new FlightBean(in);
            }

            @Override
            public FlightBean[] newArray(int size) {
                return new FlightBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The mirror of the Parcel constructor above, entry for entry, so any new field has to be
         * added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(data);
            dest.writeString(supplierCode);
            dest.writeString(finalPrice);
            dest.writeString(adultPrice);
            dest.writeString(adultTax);
            dest.writeString(childPrice);
            dest.writeString(fromDate);
            dest.writeString(fromDateSrc);
            dest.writeString(retDate);
            dest.writeString(fromCity);
            dest.writeString(toCity);
            dest.writeString(seatType);
            dest.writeString(childTax);
            dest.writeInt(priceType);
            dest.writeInt(applyType);
            dest.writeInt(adultTaxType);
            dest.writeInt(childTaxType);
            dest.writeString(flightTime);
            dest.writeInt(flightDay);
            dest.writeString(flightType);
            dest.writeString(fromFlightTime);
            dest.writeInt(fromFlightDay);
            dest.writeInt(fromTransitNum);
            dest.writeString(retFlightTime);
            dest.writeInt(retFlightDay);
            dest.writeInt(retTransitNum);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(jiujiudata);
            dest.writeString(srcdata);
            dest.writeString(platFinalPrice);
            dest.writeString(searchKey);
            dest.writeString(flightFlag);
            dest.writeString(realFinalPrice);
            dest.writeString(supplierName);
            dest.writeString(fromDepCity);
            dest.writeString(fromDepCityEn);
            dest.writeString(fromArrCity);
            dest.writeString(fromArrCityEn);
            dest.writeString(retDepCity);
            dest.writeString(retArrCity);
            // Writes the rule's class name followed by its fields, or a null marker when rule is
            // null.
            dest.writeParcelable(rule, flags);
            dest.writeInt(diffAirport);
            dest.writeInt(stayTimeLong);
            dest.writeParcelable(transferHint, flags);
            // Writes the element count and then each segment through its own writeToParcel, the
            // layout that createTypedArrayList expects on read.
            dest.writeTypedList(fromSegments);
            dest.writeTypedList(retSegments);
            dest.writeStringList(fromCarrierCodes);
            dest.writeStringList(retCarrierCodes);
        }


        /**
         * Fare rules: three strings followed by a baggage string list.
         */
        public static class RuleBean implements Parcelable {

            public String other;
            public String refund;
            public String endorse;
            public List<String> baggage;

            public RuleBean() {}

            /**
             * Reads other, refund and endorse, then the baggage list, in write order.
             */
            protected RuleBean(Parcel in) {
                other = in.readString();
                refund = in.readString();
                endorse = in.readString();
                baggage = in.createStringArrayList();
            }

            public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
                @Override
                public RuleBean createFromParcel(Parcel in) {
                    return new RuleBean(in);
                }

                @Override
                public RuleBean[] newArray(int size) {
                    return new RuleBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay aligned with the constructor above.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(other);
                dest.writeString(refund);
                dest.writeString(endorse);
                dest.writeStringList(baggage);
            }
        }


        /**
         * Four string lists and nothing else. Each may be null and is restored as null.
         */
        public static class TransferHintBean implements Parcelable {
            public List<String> exchangeAirPort;
            public List<String> shortTimeStay;
            public List<String> fromTransitVisa;
            public List<String> retTransitVisa;

            public TransferHintBean() {}

            /**
             * Reads the lists in the same order they are written: exchangeAirPort, shortTimeStay,
             * fromTransitVisa, retTransitVisa.
             */
            protected TransferHintBean(Parcel in) {
                exchangeAirPort = in.createStringArrayList();
                shortTimeStay = in.createStringArrayList();
                fromTransitVisa = in.createStringArrayList();
                retTransitVisa = in.createStringArrayList();
            }

            public static final Creator<TransferHintBean> CREATOR = new Creator<TransferHintBean>() {
                @Override
                public TransferHintBean createFromParcel(Parcel in) {
                    return new TransferHintBean(in);
                }

                @Override
                public TransferHintBean[] newArray(int size) {
                    return new TransferHintBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order matches the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(exchangeAirPort);
                dest.writeStringList(shortTimeStay);
                dest.writeStringList(fromTransitVisa);
                dest.writeStringList(retTransitVisa);
            }
        }


        /**
         * One flight leg held as forty strings. Values that look numeric, such as sort, stayTime
         * and segFlightTimeLong, stay strings and are never parsed here.
         */
        public static class SegmentsBean implements Parcelable {

            public String id;
            public String flightId;
            public String flightNumber;
            public String segmentFlag;
            public String carrier;
            public String depAirport;
            public String carrierZh;
            public String carrierEn;
            public String cabinZh;
            public String cabinEn;
            public String depAirportZh;
            public String depAirportEn;
            public String arrAirportZh;
            public String arrAirportEn;
            public String terminal;
            public String aircraftCodeZh;
            public String aircraftCodeEn;
            public String depTime;
            public String arrAirport;
            public String arrTime;
            public String stopCities;
            public String stopCitiesZh;
            public String stopCitiesEn;
            public String codeShare;
            public String cabin;
            public String aircraftCode;
            public String sort;
            public String createTime;
            public String updateTime;
            public String arrTerminal;
            public String stayTime;
            public String depCityZh;
            public String depCityEn;
            public String arrCityZh;
            public String arrCityEn;
            public String segFlightTimeLong;
            public String segFlightTime;
            public String depCity;
            public String arrCity;
            public String carrierUrl;

            public SegmentsBean() {}

            /**
             * Forty reads in the same order as the forty writes below. An extra or missing read
             * shifts the fields of this segment and also of every later segment in the same list.
             */
            protected SegmentsBean(Parcel in) {
                id = in.readString();
                flightId = in.readString();
                flightNumber = in.readString();
                segmentFlag = in.readString();
                carrier = in.readString();
                depAirport = in.readString();
                carrierZh = in.readString();
                carrierEn = in.readString();
                cabinZh = in.readString();
                cabinEn = in.readString();
                depAirportZh = in.readString();
                depAirportEn = in.readString();
                arrAirportZh = in.readString();
                arrAirportEn = in.readString();
                terminal = in.readString();
                aircraftCodeZh = in.readString();
                aircraftCodeEn = in.readString();
                depTime = in.readString();
                arrAirport = in.readString();
                arrTime = in.readString();
                stopCities = in.readString();
                stopCitiesZh = in.readString();
                stopCitiesEn = in.readString();
                codeShare = in.readString();
                cabin = in.readString();
                aircraftCode = in.readString();
                sort = in.readString();
                createTime = in.readString();
                updateTime = in.readString();
                arrTerminal = in.readString();
                stayTime = in.readString();
                depCityZh = in.readString();
                depCityEn = in.readString();
                arrCityZh = in.readString();
                arrCityEn = in.readString();
                segFlightTimeLong = in.readString();
                segFlightTime = in.readString();
                depCity = in.readString();
                arrCity = in.readString();
                carrierUrl = in.readString();
            }

            /**
             * Passed by FlightBean to createTypedArrayList for both fromSegments and retSegments.
             */
            public static final Creator<SegmentsBean> CREATOR = new Creator<SegmentsBean>() {
                @Override
                public SegmentsBean createFromParcel(Parcel in) {
                    return new SegmentsBean(in);
                }

                @Override
                public SegmentsBean[] newArray(int size) {
                    return new SegmentsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Adding a field means appending one writeString here and one readString in the
             * constructor at the matching position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(flightId);
                dest.writeString(flightNumber);
                dest.writeString(segmentFlag);
                dest.writeString(carrier);
                dest.writeString(depAirport);
                dest.writeString(carrierZh);
                dest.writeString(carrierEn);
                dest.writeString(cabinZh);
                dest.writeString(cabinEn);
                dest.writeString(depAirportZh);
                dest.writeString(depAirportEn);
                dest.writeString(arrAirportZh);
                dest.writeString(arrAirportEn);
                dest.writeString(terminal);
                dest.writeString(aircraftCodeZh);
                dest.writeString(aircraftCodeEn);
                dest.writeString(depTime);
                dest.writeString(arrAirport);
                dest.writeString(arrTime);
                dest.writeString(stopCities);
                dest.writeString(stopCitiesZh);
                dest.writeString(stopCitiesEn);
                dest.writeString(codeShare);
                dest.writeString(cabin);
                dest.writeString(aircraftCode);
                dest.writeString(sort);
                dest.writeString(createTime);
                dest.writeString(updateTime);
                dest.writeString(arrTerminal);
                dest.writeString(stayTime);
                dest.writeString(depCityZh);
                dest.writeString(depCityEn);
                dest.writeString(arrCityZh);
                dest.writeString(arrCityEn);
                dest.writeString(segFlightTimeLong);
                dest.writeString(segFlightTime);
                dest.writeString(depCity);
                dest.writeString(arrCity);
                dest.writeString(carrierUrl);
            }

        }
    }

    /**
     * 0 declares that the flattened order contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes most of the strings first, then a few ints mixed in, then the nested objects and the
     * typed lists, ending with operater, customer and handleFee. The Parcel constructor below
     * reads this exact sequence, which differs from the field declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(keepSeatTime);
        dest.writeString(custId);
        dest.writeString(bankorderid);
        dest.writeString(supplierSessionId);
        dest.writeString(payType);
        dest.writeString(totalPrice);
        dest.writeString(currSuppPrice);
        dest.writeString(platPrice);
        dest.writeString(inviterAddPrice);
        dest.writeString(countryCode);
        dest.writeString(supplierTotalPrice);
        dest.writeString(supplierOrderNo);
        dest.writeString(payFee);
        dest.writeString(supplierPnrCode);
        dest.writeString(isPaied);
        dest.writeString(ticketStatus);
        dest.writeString(flightId);
        dest.writeString(address);
        dest.writeString(postcode);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(orderRemark);
        dest.writeString(supplierPaied);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(payTime);
        dest.writeString(useCouponFlag);
        dest.writeString(ccId);
        dest.writeString(couponPrice);
        dest.writeString(auditStatus);
        dest.writeString(currencyAmount);
        dest.writeString(currencyCode);
        dest.writeString(ratio);
        dest.writeString(ratios);
        dest.writeString(type);
        dest.writeString(isDeleted);
        dest.writeString(isChecked);
        dest.writeString(supplierPayType);
        dest.writeString(customerSource);
        dest.writeString(crmId);
        dest.writeString(status);
        dest.writeString(supplierInsPrice);
        dest.writeString(supplierLifeInsPrice);
        dest.writeString(goldcoinNumber);
        dest.writeString(currencyDesc);
        dest.writeString(currencyDescEn);
        // countdown is written as an int in the middle of the string run, so the reader must call
        // readInt at exactly this point.
        dest.writeInt(countdown);
        dest.writeString(balance);
        dest.writeString(unPayInsPassId);
        dest.writeString(lifeUnPayInsPassId);
        dest.writeString(currency_price_desc);
        dest.writeString(currency_price_desc_en);
        dest.writeString(insTravelUsers);
        dest.writeString(insAccidentUsers);
        dest.writeString(upgradeInfo);
        // payStatus is written before orderStatus here and read in that same order below.
        dest.writeInt(payStatus);
        dest.writeInt(orderStatus);
        // Each nested bean writes its class name and then its own fields, or a null marker if it
        // is null.
        dest.writeParcelable(flight, flags);
        dest.writeParcelable(couponInfo, flags);
        dest.writeInt(insurancePrice);
        dest.writeInt(lifeInsurancePrice);
        dest.writeInt(depStatus);
        // Ten typed lists follow in a fixed order. Each one writes a count, or a marker for a null
        // list, and then its elements.
        dest.writeTypedList(lifeInsuranceNos);
        dest.writeTypedList(passengers);
        dest.writeTypedList(insuranceDesc);
        dest.writeTypedList(lifeInsuranceDesc);
        dest.writeTypedList(insuranceDescEn);
        dest.writeTypedList(lifeInsuranceDescEn);
        dest.writeTypedList(coupons);
        dest.writeTypedList(insuranceNos);
        dest.writeTypedList(insuranceInfo);
        dest.writeTypedList(orderStatusLog);
        // The last three entries in the parcel are nullable single objects.
        dest.writeParcelable(operater, flags);
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(handleFee, flags);
    }

    /**
     * Android locates this field by name to rebuild whole orders, for example from an Intent extra
     * or a Bundle. newArray only sizes an empty array.
     */
    public static final Creator<FlightOrderData> CREATOR = new Creator<FlightOrderData>() {
        @Override
        public FlightOrderData createFromParcel(Parcel in) {
            return new FlightOrderData(in);
        }

        @Override
        public FlightOrderData[] newArray(int size) {
            return new FlightOrderData[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them, including where the ints
     * fall among the strings. For example, the readInt for countdown comes right after
     * currencyDescEn; moving it one line down would feed balance's string bytes into countdown.
     */
    protected FlightOrderData(Parcel in) {
        orderId = in.readString();
        keepSeatTime = in.readString();
        custId = in.readString();
        bankorderid = in.readString();
        supplierSessionId = in.readString();
        payType = in.readString();
        totalPrice = in.readString();
        currSuppPrice = in.readString();
        platPrice = in.readString();
        inviterAddPrice = in.readString();
        countryCode = in.readString();
        supplierTotalPrice = in.readString();
        supplierOrderNo = in.readString();
        payFee = in.readString();
        supplierPnrCode = in.readString();
        isPaied = in.readString();
        ticketStatus = in.readString();
        flightId = in.readString();
        address = in.readString();
        postcode = in.readString();
        name = in.readString();
        email = in.readString();
        mobile = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        orderRemark = in.readString();
        supplierPaied = in.readString();
        title = in.readString();
        body = in.readString();
        payTime = in.readString();
        useCouponFlag = in.readString();
        ccId = in.readString();
        couponPrice = in.readString();
        auditStatus = in.readString();
        currencyAmount = in.readString();
        currencyCode = in.readString();
        ratio = in.readString();
        ratios = in.readString();
        type = in.readString();
        isDeleted = in.readString();
        isChecked = in.readString();
        supplierPayType = in.readString();
        customerSource = in.readString();
        crmId = in.readString();
        status = in.readString();
        supplierInsPrice = in.readString();
        supplierLifeInsPrice = in.readString();
        goldcoinNumber = in.readString();
        currencyDesc = in.readString();
        currencyDescEn = in.readString();
        countdown = in.readInt();
        balance = in.readString();
        unPayInsPassId = in.readString();
        lifeUnPayInsPassId = in.readString();
        currency_price_desc = in.readString();
        currency_price_desc_en = in.readString();
        insTravelUsers = in.readString();
        insAccidentUsers = in.readString();
        upgradeInfo = in.readString();
        payStatus = in.readInt();
        orderStatus = in.readInt();
        // Class loaders let readParcelable resolve the nested class names stored by
        // writeParcelable.
        flight = in.readParcelable(FlightBean.class.getClassLoader());
        couponInfo = in.readParcelable(CouponInfoBean.class.getClassLoader());
        insurancePrice = in.readInt();
        lifeInsurancePrice = in.readInt();
        depStatus = in.readInt();
        // lifeInsuranceNos is read before passengers, matching the write order, even though
        // insuranceNos uses the same CREATOR further down.
        lifeInsuranceNos = in.createTypedArrayList(InsuranceNosBean.CREATOR);
        passengers = in.createTypedArrayList(Passenger.CREATOR);
        insuranceDesc = in.createTypedArrayList(InsuranceDescBean.CREATOR);
        lifeInsuranceDesc = in.createTypedArrayList(LifeInsuranceDescBean.CREATOR);
        insuranceDescEn = in.createTypedArrayList(InsuranceDescEnBean.CREATOR);
        lifeInsuranceDescEn = in.createTypedArrayList(LifeInsuranceDescEnBean.CREATOR);
        coupons = in.createTypedArrayList(CouponsBean.CREATOR);
        insuranceNos = in.createTypedArrayList(InsuranceNosBean.CREATOR);
        insuranceInfo = in.createTypedArrayList(InsuranceInfoBean.CREATOR);
        orderStatusLog = in.createTypedArrayList(OrderStatusLogEntity.CREATOR);
        operater = in.readParcelable(OperaterBean.class.getClassLoader());
        customer = in.readParcelable(CustomerBean.class.getClassLoader());
        // handleFee is the final value in the parcel; nothing after it is read, so any new field
        // must be appended after it on both sides.
        handleFee = in.readParcelable(HandleFeeBean.class.getClassLoader());
    }
}
