/*
 * Holds a transport order's detail in public fields and carries it between Android components as a
 * Parcelable. The outer writeToParcel and Parcel constructor walk the fields in one shared order.
 * Nested objects are handed to each nested type's own writeToParcel and Parcel constructor, and
 * the three lists go through typed-list calls backed by the nested CREATORs. Every nested type
 * follows the same pattern, so a parcel reads back correctly only while each reader's order
 * matches its writer's exactly.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Prices, counts and flags such as totalPrice, adultNum and isPaied are held as strings and copied
 * as they are; at this level only payStatus and countdown are int.
 */
public class TransportOrderDetailResult implements Parcelable {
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
    public String driverName;
    public String driverMobile;
    public String driverWechat;
    public String crmId;
    public String customerSource;
    public String supplyType;
    public String oprater;
    public String countryCode;
    public String adultNum;
    public String childNum;
    public String baggageNum;

    /**
     * Written with writeParcelable, which stores the class name before the fields, so a null
     * carInfo is written as null and read back as null.
     */
    public CarInfoBean carInfo;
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
    public String tangorderid;
    public String supplierTotalPrice;
    public String startAddressPoi;
    public String destAddressPoi;
    public String depAirportcode;
    public String arrAirportcode;
    public String currencyDesc;
    public String currencyDescEn;
    public String balance;
    public String driverWeixin;
    /**
     * These ints are 0 after the no-arg constructor and travel through writeInt, so unlike the
     * String fields they can never be null.
     */
    public int payStatus;
    public int countdown;
    public String carWeek;
    /**
     * HandleFeeBean's own fields resolve to the WechatBean, AlipayBean and UnionpayBean declared
     * inside HandleFeeBean, not to the same-named classes declared directly in this class.
     */
    public HandleFeeBean handleFee;
    public CustomerBean customer;
    public CouponInfoBean couponInfo;
    /**
     * Lists travel through writeTypedList and come back through createTypedArrayList with the
     * element type's CREATOR, so each element must be exactly the nested type named here; a null
     * list is read back as null, not as an empty list.
     */
    public List<CouponsBean> coupons;
    public List<CurrenciesBean> currencies;
    public List<TransportOrderDetailResult.OrderStatusLogEntity> orderStatusLog;

    /**
     * Leaves every reference field null and both ints 0, for callers that fill the fields one by
     * one.
     */
    public TransportOrderDetailResult() {
    }

    /**
     * Parcel stores no field names, only values in sequence, so this reader must match
     * writeToParcel step for step. For example, if bankorderid were read after payType, payType
     * would hold the bank order id and bankorderid the pay type. A field added on only one side
     * shifts every later value.
     */
    protected TransportOrderDetailResult(Parcel in) {
        orderId = in.readString();
        custId = in.readString();
        bankorderid = in.readString();
        payType = in.readString();
        totalPrice = in.readString();
        isPaied = in.readString();
        payTime = in.readString();
        orderType = in.readString();
        flightNumber = in.readString();
        cityCode = in.readString();
        carTime = in.readString();
        depAddress = in.readString();
        depDetailAddress = in.readString();
        arrAddress = in.readString();
        arrDetailAddress = in.readString();
        name = in.readString();
        mobile = in.readString();
        driverName = in.readString();
        driverMobile = in.readString();
        driverWechat = in.readString();
        crmId = in.readString();
        customerSource = in.readString();
        supplyType = in.readString();
        oprater = in.readString();
        countryCode = in.readString();
        adultNum = in.readString();
        childNum = in.readString();
        baggageNum = in.readString();
        // The class loader lets the parcel resolve the class name that writeParcelable stored and
        // reach CarInfoBean.CREATOR.
        carInfo = in.readParcelable(CarInfoBean.class.getClassLoader());
        wxuin = in.readString();
        remark = in.readString();
        title = in.readString();
        body = in.readString();
        orderRemark = in.readString();
        currencyAmount = in.readString();
        currencyCode = in.readString();
        ratio = in.readString();
        ratios = in.readString();
        isDeleted = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        distCode = in.readString();
        tangorderid = in.readString();
        supplierTotalPrice = in.readString();
        startAddressPoi = in.readString();
        destAddressPoi = in.readString();
        depAirportcode = in.readString();
        arrAirportcode = in.readString();
        currencyDesc = in.readString();
        currencyDescEn = in.readString();
        balance = in.readString();
        driverWeixin = in.readString();
        // These two ints sit between the driverWeixin and carWeek strings, the same spot they take
        // on the write side.
        payStatus = in.readInt();
        countdown = in.readInt();
        carWeek = in.readString();
        handleFee = in.readParcelable(HandleFeeBean.class.getClassLoader());
        customer = in.readParcelable(CustomerBean.class.getClassLoader());
        couponInfo = in.readParcelable(CouponInfoBean.class.getClassLoader());
        // Each call builds its elements with that element type's CREATOR; the lists must keep the
        // order coupons, currencies, orderStatusLog used by writeToParcel.
        coupons = in.createTypedArrayList(CouponsBean.CREATOR);
        currencies = in.createTypedArrayList(CurrenciesBean.CREATOR);
        orderStatusLog = in.createTypedArrayList(OrderStatusLogEntity.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances, so it
     * must keep that name; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<TransportOrderDetailResult> CREATOR = new Creator<TransportOrderDetailResult>() {
        @Override
        public TransportOrderDetailResult createFromParcel(Parcel in) {
            return new TransportOrderDetailResult(in);
        }

        @Override
        public TransportOrderDetailResult[] newArray(int size) {
            return new TransportOrderDetailResult[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor that would need flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, and passes flags on to
     * each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(custId);
        dest.writeString(bankorderid);
        dest.writeString(payType);
        dest.writeString(totalPrice);
        dest.writeString(isPaied);
        dest.writeString(payTime);
        dest.writeString(orderType);
        dest.writeString(flightNumber);
        dest.writeString(cityCode);
        dest.writeString(carTime);
        dest.writeString(depAddress);
        dest.writeString(depDetailAddress);
        dest.writeString(arrAddress);
        dest.writeString(arrDetailAddress);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(driverName);
        dest.writeString(driverMobile);
        dest.writeString(driverWechat);
        dest.writeString(crmId);
        dest.writeString(customerSource);
        dest.writeString(supplyType);
        dest.writeString(oprater);
        dest.writeString(countryCode);
        dest.writeString(adultNum);
        dest.writeString(childNum);
        dest.writeString(baggageNum);
        // Stores the class name, then calls CarInfoBean.writeToParcel.
        dest.writeParcelable(carInfo, flags);
        dest.writeString(wxuin);
        dest.writeString(remark);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(orderRemark);
        dest.writeString(currencyAmount);
        dest.writeString(currencyCode);
        dest.writeString(ratio);
        dest.writeString(ratios);
        dest.writeString(isDeleted);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(distCode);
        dest.writeString(tangorderid);
        dest.writeString(supplierTotalPrice);
        dest.writeString(startAddressPoi);
        dest.writeString(destAddressPoi);
        dest.writeString(depAirportcode);
        dest.writeString(arrAirportcode);
        dest.writeString(currencyDesc);
        dest.writeString(currencyDescEn);
        dest.writeString(balance);
        dest.writeString(driverWeixin);
        dest.writeInt(payStatus);
        dest.writeInt(countdown);
        dest.writeString(carWeek);
        // handleFee, customer and couponInfo are each written with their class name, so the
        // reading side needs those classes under the same names.
        dest.writeParcelable(handleFee, flags);
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(couponInfo, flags);
        // writeTypedList writes the size and then each element; a null list is written as -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(coupons);
        dest.writeTypedList(currencies);
        dest.writeTypedList(orderStatusLog);
    }

    /**
     * Describes the car held in carInfo. price and urgentFlag are ints and the other ten values
     * are strings.
     */
    public static class CarInfoBean implements Parcelable {
        public int price;
        public String catTitle;
        public String seatNumber;
        public String luggageNumber;
        public String luggageDesc;
        public String vehicleType;
        public String priceMark;
        public String carChannelType;
        public String distance;
        public String estTime;
        public int urgentFlag;
        public String carTypeId;

        public CarInfoBean() {
        }

        /**
         * Mirrors writeToParcel below: one int, nine strings, one int, one string, with urgentFlag
         * in eleventh place.
         */
        protected CarInfoBean(Parcel in) {
            price = in.readInt();
            catTitle = in.readString();
            seatNumber = in.readString();
            luggageNumber = in.readString();
            luggageDesc = in.readString();
            vehicleType = in.readString();
            priceMark = in.readString();
            carChannelType = in.readString();
            distance = in.readString();
            estTime = in.readString();
            urgentFlag = in.readInt();
            carTypeId = in.readString();
        }

        /**
         * readParcelable reaches this creator through the class loader that the outer constructor
         * passes.
         */
        public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
            @Override
            public CarInfoBean createFromParcel(Parcel in) {
                return new CarInfoBean(in);
            }

            @Override
            public CarInfoBean[] newArray(int size) {
                return new CarInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(price);
            dest.writeString(catTitle);
            dest.writeString(seatNumber);
            dest.writeString(luggageNumber);
            dest.writeString(luggageDesc);
            dest.writeString(vehicleType);
            dest.writeString(priceMark);
            dest.writeString(carChannelType);
            dest.writeString(distance);
            dest.writeString(estTime);
            dest.writeInt(urgentFlag);
            dest.writeString(carTypeId);
        }
    }

    /**
     * Groups three fee objects, one per field. Each is written with writeParcelable, so any of
     * them may be null and comes back null.
     */
    public static class HandleFeeBean implements Parcelable {
        public WechatBean wechat;
        public AlipayBean alipay;
        public UnionpayBean unionpay;

        public HandleFeeBean() {
        }

        protected HandleFeeBean(Parcel in) {
            // Reads wechat, alipay, unionpay in the order writeToParcel below writes them; each
            // call needs its class's loader to find that class's CREATOR.
            wechat = in.readParcelable(WechatBean.class.getClassLoader());
            alipay = in.readParcelable(AlipayBean.class.getClassLoader());
            unionpay = in.readParcelable(UnionpayBean.class.getClassLoader());
        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(wechat, flags);
            dest.writeParcelable(alipay, flags);
            dest.writeParcelable(unionpay, flags);
        }

        /**
         * Fee strings for the wechat field, parcelled as pay_fee, pay_rate, pay_amount. That order
         * differs from the same-named WechatBean declared directly in the outer class, which is a
         * separate type.
         */
        public static class WechatBean implements Parcelable {
            public String pay_fee;
            public String pay_rate;
            public String pay_amount;

            public WechatBean() {
            }

            /**
             * Must follow the pay_fee, pay_rate, pay_amount order used by writeToParcel below.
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pay_fee);
                dest.writeString(pay_rate);
                dest.writeString(pay_amount);
            }
        }

        /**
         * Same three strings and the same pay_fee, pay_rate, pay_amount order as the nested
         * WechatBean; it backs the alipay field.
         */
        public static class AlipayBean implements Parcelable {
            public String pay_fee;
            public String pay_rate;
            public String pay_amount;

            public AlipayBean() {
            }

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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pay_fee);
                dest.writeString(pay_rate);
                dest.writeString(pay_amount);
            }
        }

        /**
         * Backs the unionpay field with the same three-string layout and order as its two siblings
         * in HandleFeeBean.
         */
        public static class UnionpayBean implements Parcelable {
            public String pay_fee;
            public String pay_rate;
            public String pay_amount;

            public UnionpayBean() {
            }

            protected UnionpayBean(Parcel in) {
                pay_fee = in.readString();
                pay_rate = in.readString();
                pay_amount = in.readString();
            }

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
    }

    /**
     * Distinct from HandleFeeBean.UnionpayBean: same three strings, but parcelled as pay_amount,
     * pay_fee, pay_rate. Keep its constructor and writeToParcel in step with each other, not with
     * the nested variant.
     */
    public static class UnionpayBean implements Parcelable {
        public String pay_amount;
        public String pay_fee;
        public String pay_rate;

        public UnionpayBean() {
        }

        protected UnionpayBean(Parcel in) {
            pay_amount = in.readString();
            pay_fee = in.readString();
            pay_rate = in.readString();
        }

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
            dest.writeString(pay_amount);
            dest.writeString(pay_fee);
            dest.writeString(pay_rate);
        }
    }

    /**
     * Like the UnionpayBean declared just above it, parcelled as pay_amount, pay_fee, pay_rate,
     * and separate from HandleFeeBean.AlipayBean.
     */
    public static class AlipayBean implements Parcelable {
        public String pay_amount;
        public String pay_fee;
        public String pay_rate;

        public AlipayBean() {
        }

        protected AlipayBean(Parcel in) {
            pay_amount = in.readString();
            pay_fee = in.readString();
            pay_rate = in.readString();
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pay_amount);
            dest.writeString(pay_fee);
            dest.writeString(pay_rate);
        }
    }

    /**
     * Parcelled as pay_amount, pay_fee, pay_rate; it is a separate type from
     * HandleFeeBean.WechatBean, whose order starts with pay_fee.
     */
    public static class WechatBean implements Parcelable {
        public String pay_amount;
        public String pay_fee;
        public String pay_rate;

        public WechatBean() {
        }

        protected WechatBean(Parcel in) {
            pay_amount = in.readString();
            pay_fee = in.readString();
            pay_rate = in.readString();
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pay_amount);
            dest.writeString(pay_fee);
            dest.writeString(pay_rate);
        }
    }

    /**
     * Two strings, userName then profileImgUrl, in the same order on both sides. The outer class
     * reaches it through writeParcelable, so a missing customer arrives as null rather than as an
     * empty object.
     */
    public static class CustomerBean implements Parcelable {
        public String userName;
        public String profileImgUrl;

        public CustomerBean() {
        }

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
     * title then price, both strings in the same order on both sides; price is carried as text and
     * not parsed here.
     */
    public static class CouponInfoBean implements Parcelable {
        public String title;
        public String price;

        public CouponInfoBean() {
        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(price);
        }
    }

    /**
     * Element type of the currencies list, rebuilt one element at a time by createTypedArrayList
     * through its CREATOR. currency_sort is its only int and sits eighth in both directions,
     * between currency_code and currency_fee.
     */
    public static class CurrenciesBean implements Parcelable {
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

        public CurrenciesBean() {
        }

        /**
         * A string read where writeToParcel wrote the int, or the reverse, would misalign every
         * later field of this element and of the elements after it in the list.
         */
        protected CurrenciesBean(Parcel in) {
            ratio = in.readString();
            rid = in.readString();
            currency_sign = in.readString();
            currency_name = in.readString();
            currency_name_en = in.readString();
            currency_amount = in.readString();
            currency_code = in.readString();
            currency_sort = in.readInt();
            currency_fee = in.readString();
            currency_price = in.readString();
        }

        public static final Creator<CurrenciesBean> CREATOR = new Creator<CurrenciesBean>() {
            @Override
            public CurrenciesBean createFromParcel(Parcel in) {
                return new CurrenciesBean(in);
            }

            @Override
            public CurrenciesBean[] newArray(int size) {
                return new CurrenciesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ratio);
            dest.writeString(rid);
            dest.writeString(currency_sign);
            dest.writeString(currency_name);
            dest.writeString(currency_name_en);
            dest.writeString(currency_amount);
            dest.writeString(currency_code);
            dest.writeInt(currency_sort);
            dest.writeString(currency_fee);
            dest.writeString(currency_price);
        }
    }

    /**
     * Element type of the coupons list: eighteen strings, read and written from title first to
     * inv_cust_id last. Its custId, createTime and isDeleted are its own fields, separate from the
     * outer fields of the same names.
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

        public CouponsBean() {
        }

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
         * createTypedArrayList calls createFromParcel once for each non-null element that
         * writeTypedList wrote.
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
     * Element type of orderStatusLog: three strings, status, updatetime and description, in that
     * order on both sides. updatetime stays a raw string and is not parsed.
     */
    public static class OrderStatusLogEntity implements Parcelable {

        public String status;
        public String updatetime;
        public String description;

        public OrderStatusLogEntity() {
        }

        protected OrderStatusLogEntity(Parcel in) {
            status = in.readString();
            updatetime = in.readString();
            description = in.readString();
        }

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
         * Must stay in the same order as the Parcel constructor above, since each element is read
         * back in sequence inside the outer parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(updatetime);
            dest.writeString(description);
        }
    }
}
