/*
 * Holds one rental order detail record as public fields that Gson fills from JSON, and lets that
 * record cross Android component boundaries as a Parcel. The root class and each nested entity
 * follow the same pattern. A no-arg constructor serves deserialization. writeToParcel flattens
 * fields in a fixed sequence, and a protected Parcel constructor reached through the static
 * CREATOR reads them back. The root writes its scalar fields first, then hands nested objects and
 * lists to their own writeToParcel through writeParcelable or writeTypedList. Every read sequence
 * must mirror its write sequence exactly, field by field and type by type.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root payload type. Nothing here validates or derives values: fields hold whatever the JSON or
 * the Parcel supplied, and String fields stay null when their key is absent.
 */
public class RentOrderDetailResult implements Parcelable {
    /**
     * operate_user : 是否是管家发起下单：0：自己，1：管家
     * deposit : 离校尾款,订单的总金额
     * createtime : 订单的创建时间
     * updatetime : 订单的修改时间
     * countrycode : 国家区号
     * ordercid : learning order CID
     * id : 租房的订单ID
     * orderid : 租房的订单编号
     * status : 该笔订单的订单状态,编号规则
     -1:无效，0：生成订单，1：订金支付完成，2：房东同意订金支付，3：订金驳回，4：签署合同，5：房东同意合同签署，6：房东驳回合同，7:管理员介入, 8:离校尾款支付完成，9：房东同意离校尾款支付，10：房东驳回尾款支付，11：租房完成
     * amount : 该笔订单原价: 该订单的原价, 注意: 后台接口默认会把原价/100, 所以当前接口的amount并不是用户最终看到的原价, 用户最终看到的原价：amount*100, 其他接口有这个情况的同样这样处理
     * fromdate : 开始时间
     * todate : 结束时间
     * rent_time : 租期, 以月为单位
     * notes : 订单的备注信息
     * ordertype : 预约看房与住房,对应的值:1：预约看房，2：正式租房
     * city : 城市
     * schoolname : 学校名字
     * surname : 姓名的姓部分
     * givenname : 姓名的通用名部分
     * birthdate : 出生日期
     * phonenumber : 手机号码
     * service_amount : 服务费用
     * other_amount : 其他费用
     * email : 邮箱地址
     * curfeetype : 当前支付的币种标识
     * qq : qq
     * wechat : wechat
     * deposit_pay_status : 订金支付状态, 0->表示尚未支付完成 1->表示已经支付完成
     * service_pay_status : 服务费支付状态, 0->表示尚未支付完成 1->表示已经支付完成
     * personaltype : 个人类型：1.单个人  2.多个人吧
     * is_guarder : 个人信息中是否拥有管家：0：没有，1：有
     * sex : 性别：1：男  2：女
     * budget : 预算:
     * is_homestay : 是否有民宿属性的房源： 0：否，1：是
     * roomtitle : 租房房源名字
     * roomtype : 租房的房间大小
     * roomtitle_en : 租房的房间大小的英文描述
     * username : 租房的订单人的信息
     * profileimgurl : 用户头像
     * hid : 房子的ID
     * rid : 房间的ID
     * headimglist : 房子的头部图片
     * lease_unit : 日期单位如：月/周
     * housename : 房子的名字
     * housename_en : 房子的名字的英文描述
     * abstract : 房子的描述
     * price : 房子的价格
     * typeid : 房子所属类型
     * posx : 房子经度
     * posy : 房子纬度
     * nearbyschools : 房子临近的学校
     * avaiabletime : 上架时间
     * address : 房子的具体地址
     * sku : sku
     * region_unique_name : 所在地的名
     * englishcountry : 国家名的英文描述
     * sign : 标记
     * housetype : 房源特色
     * schoolid : 学校ID
     * distance : 距离
     * chinesename : 学校中文名
     * englishname : 学校英文名
     * school_unique_name : 学校唯一标记名
     * is_user_air_coupon : 代金券优惠标签：0->该订单没有使用代金券 1->该订单有使用代金券
     * school : 学校名
     * school_en : 学校名的英文描述
     * name : 平台class_type表,对应用户申请的服务ID
     * is_comment : 是否评论, 0->没有评论过， 1-> 评论过
     * nearbySchools : 父级新加的属性，用来存放分组后的value
     * unit : 日期单位如：月/周
     * date : 日期如：3
     * unit_en : 日期单位如：月/周的英文
     * housetype_en :房源特色的英文
     * country : 国家,如：新西兰
     * country_en :国家的英文
     * ratio : 汇率
     * currency_price_desc : exchange_rate_list 里面每个币种对应的市场价
     * totalAmount : 总费用
     * couponPrice : 优惠券价格
     * originalAmount : 原价
     * servicePrice : 服务费
     * payStatus : 是否已支付:0:未支付，1：已支付
     * hasPaied : {"totalPrice":0,"payFee":0,"serviceAmount":0,"deposit":0}
     * shouldPay : {"wechat":{"pay_fee":0,"pay_rate":"","pay_amount":0},"alipay":{"pay_fee":0,"pay_rate":"","pay_amount":0},"unionpay":{"pay_fee":0,"pay_rate":"","pay_amount":0},"nopaytype":0,"payOrderId":"","curPayType":""}
     * operator : {"id":"0","displayname":"","phone":"","country":"","city":"","state":"","wechat":""}
     * imglist : []
     * paypal : []
     * coupons : []
     * ipaylinks : []
     * childOrder : []
     * orderStatusLog : []
     * geo : {"school_id":"","school_en":"","school_zh":"","city_en":"","city_zh":"","country":"","state":"","airport_city_en":"","airport_city_zh":"","city_code":"","school_code":"","x":"","y":""}
     * couponInfo : {"title":"","price":""}
     */

    public String operate_user;
    /**
     * Declared as String, so Gson accepts either a JSON number or a JSON string here and keeps it
     * as text. Callers must parse it before doing arithmetic. It is unrelated to the int deposit
     * inside HasPaiedEntity.
     */
    public String deposit;
    public String createtime;
    public String updatetime;
    public String countrycode;
    public String ordercid;
    public String id;
    public String orderid;
    /**
     * A primitive int, so a response without this key leaves 0. The code cannot tell that apart
     * from a real status of 0. It travels through the Parcel with writeInt/readInt rather than as
     * a String.
     */
    public int status;
    /**
     * A double, parceled with writeDouble, so any fractional part survives the round trip
     * unchanged. No scaling is applied anywhere in this class.
     */
    public double amount;
    public String fromdate;
    public String todate;
    public String rent_time;
    public String notes;
    public String ordertype;
    public String city;
    public String schoolname;
    public String surname;
    public String givenname;
    public String birthdate;
    public String phonenumber;
    public String service_amount;
    public String other_amount;
    public String email;
    public String curfeetype;
    public String qq;
    public String wechat;
    public String deposit_pay_status;
    public String service_pay_status;
    public String personaltype;
    public String is_guarder;
    public String sex;
    public String budget;
    public String is_homestay;
    public String roomtitle;
    public String roomtype;
    public String roomtitle_en;
    public String username;
    public String profileimgurl;
    public String hid;
    public String rid;
    public String headimglist;
    public String lease_unit;
    public String housename;
    public String housename_en;
    /**
     * The JSON key is a reserved Java keyword and cannot be a field name, so the annotation maps
     * it onto abstractX for Gson. The Parcel ignores names entirely and only depends on abstractX
     * sitting between housename_en and price in both sequences.
     */
    @SerializedName("abstract")
    public String abstractX;
    public String price;
    public String typeid;
    public String posx;
    public String posy;
    public String nearbyschools;
    public String avaiabletime;
    public String address;
    public String sku;
    public String region_unique_name;
    public String englishcountry;
    public String sign;
    public String housetype;
    public String schoolid;
    public String distance;
    public String chinesename;
    public String englishname;
    public String school_unique_name;
    /**
     * A primitive flag: an absent key gives 0, and it is parceled with writeInt in the same slot
     * on both sides.
     */
    public int is_user_air_coupon;
    public String school;
    public String school_en;
    public String name;
    /**
     * Same handling as is_user_air_coupon: int default 0 when missing, parceled with
     * writeInt/readInt.
     */
    public int is_comment;
    /**
     * Differs from nearbyschools only by letter case. Gson matches field names case-sensitively,
     * so these are two independent JSON keys and two separate Parcel slots.
     */
    public String nearbySchools;
    public String unit; //月/周
    public String date;
    public String unit_en; //月/周
    public String housetype_en;
    public String country;
    public String country_en;
    public String ratio;
    public String currency_price_desc;
    public String totalAmount;
    public String couponPrice;
    public String originalAmount;
    public String servicePrice;
    /**
     * A primitive int like status, so a missing key and an explicit 0 look the same after
     * deserialization.
     */
    public int payStatus;
    /**
     * Nested object; it stays null when the key is absent. writeParcelable writes a null marker
     * for null and readParcelable returns null for it, so a null value round-trips without
     * failing.
     */
    public HasPaiedEntity hasPaied;
    public ShouldPayEntity shouldPay;
    public OperatorEntity operator;
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList. A null list comes back
     * as null, not as an empty list.
     */
    public List<String> imglist;
    /**
     * Element type fixed by the declaration. writeTypedList stores no class name per element, and
     * the read side rebuilds each entry with PaypalEntity.CREATOR.
     */
    public List<PaypalEntity> paypal;
    public List<CouponsBean> coupons;
    public List<IpaylinksEntity> ipaylinks;
    /**
     * Same typed-list handling as paypal, rebuilt with ChildOrderEntity.CREATOR; a null list
     * round-trips as null.
     */
    public List<ChildOrderEntity> childOrder;
    public List<OrderStatusLogEntity> orderStatusLog;
    /**
     * Nested object written after all the typed lists and before couponInfo. Moving it in one
     * sequence without the other would make readParcelable consume list data as a class name.
     */
    public GeoEntity geo;
    public CouponInfoEntity couponInfo;


    /**
     * Four int amounts. Gson leaves each at 0 when its key is missing. They are parceled in the
     * order totalPrice, payFee, serviceAmount, deposit.
     */
    public static class HasPaiedEntity implements Parcelable {
        public int totalPrice;
        public int payFee;
        public int serviceAmount;
        public int deposit;

        /**
         * No-arg constructor. Gson uses a no-arg constructor when one exists, leaving every field
         * at its default until JSON values are assigned.
         */
        public HasPaiedEntity() {
        }

        /**
         * Reads the four ints in the exact order writeToParcel wrote them. All four share one
         * type, so swapping two reads raises no error and silently exchanges the values.
         */
        protected HasPaiedEntity(Parcel in) {
            totalPrice = in.readInt();
            payFee = in.readInt();
            serviceAmount = in.readInt();
            deposit = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields is a file descriptor, so no special marshalling
            // flag is needed.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order defines the Parcel layout that the protected constructor above depends
            // on.
            dest.writeInt(totalPrice);
            dest.writeInt(payFee);
            dest.writeInt(serviceAmount);
            dest.writeInt(deposit);
        }

        /**
         * Android looks up a public static field named CREATOR by reflection when unparceling this
         * type through readParcelable. Renaming or removing it makes unparceling fail at runtime.
         */
        public static final Creator<HasPaiedEntity> CREATOR = new Creator<HasPaiedEntity>() {
            @Override
            public HasPaiedEntity createFromParcel(Parcel in) {
                return new HasPaiedEntity(in);
            }

            @Override
            public HasPaiedEntity[] newArray(int size) {
                // Allocates an array of nulls for the framework; no elements are constructed here.
                return new HasPaiedEntity[size];
            }
        };

    }

    /**
     * Groups three payment-channel objects, each its own Parcelable, plus scalar payment fields.
     * Any of the three may be null.
     */
    public static class ShouldPayEntity implements Parcelable {
        public WechatEntity wechat;
        public AlipayEntity alipay;
        public UnionpayEntity unionpay;
        /**
         * A double, although the sample JSON in the root comment shows an integer. Gson reads a
         * JSON integer into a double without complaint.
         */
        public double nopaytype;
        public String payOrderId;
        public String curPayType;

        public ShouldPayEntity() {
        }

        /**
         * Each nested readParcelable first reads the class name that writeParcelable stored, then
         * resolves that class's CREATOR through the supplied class loader. After the three objects
         * come one double and two strings, in write order.
         */
        protected ShouldPayEntity(Parcel in) {
            wechat = in.readParcelable(WechatEntity.class.getClassLoader());
            alipay = in.readParcelable(AlipayEntity.class.getClassLoader());
            unionpay = in.readParcelable(UnionpayEntity.class.getClassLoader());
            nopaytype = in.readDouble();
            payOrderId = in.readString();
            curPayType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is passed down unchanged to each channel's own writeToParcel. A null channel
            // is written as a null marker, and the constructor gets null back for it.
            dest.writeParcelable(wechat, flags);
            dest.writeParcelable(alipay, flags);
            dest.writeParcelable(unionpay, flags);
            dest.writeDouble(nopaytype);
            dest.writeString(payOrderId);
            dest.writeString(curPayType);
        }

        /**
         * Used by the root class when it reads shouldPay through readParcelable. The field name
         * CREATOR is required for that lookup.
         */
        public static final Creator<ShouldPayEntity> CREATOR = new Creator<ShouldPayEntity>() {
            @Override
            public ShouldPayEntity createFromParcel(Parcel in) {
                return new ShouldPayEntity(in);
            }

            @Override
            public ShouldPayEntity[] newArray(int size) {
                return new ShouldPayEntity[size];
            }
        };

        /**
         * Three fields parceled as double, String, double. AlipayEntity and UnionpayEntity use the
         * identical layout but remain separate classes with separate CREATORs.
         */
        public static class WechatEntity implements Parcelable {
            public double pay_fee;
            public String pay_rate;
            public double pay_amount;

            public WechatEntity() {
            }

            /**
             * pay_rate is the String between the two doubles. Reading it with readDouble, or
             * reading out of order, would misalign every later value in this entity and in the
             * enclosing ShouldPayEntity.
             */
            protected WechatEntity(Parcel in) {
                pay_fee = in.readDouble();
                pay_rate = in.readString();
                pay_amount = in.readDouble();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with the constructor above: double, String, double.
                dest.writeDouble(pay_fee);
                dest.writeString(pay_rate);
                dest.writeDouble(pay_amount);
            }

            /**
             * Resolved by name when ShouldPayEntity reads wechat through readParcelable with this
             * class's loader.
             */
            public static final Creator<WechatEntity> CREATOR = new Creator<WechatEntity>() {
                @Override
                public WechatEntity createFromParcel(Parcel in) {
                    return new WechatEntity(in);
                }

                @Override
                public WechatEntity[] newArray(int size) {
                    return new WechatEntity[size];
                }
            };


        }

        /**
         * Same field names, types and Parcel layout as WechatEntity. A change to one class does
         * not carry over to the others.
         */
        public static class AlipayEntity implements Parcelable {
            public double pay_fee;
            public String pay_rate;
            public double pay_amount;

            public AlipayEntity() {
            }

            /**
             * Reads pay_fee, pay_rate, pay_amount in that order, matching writeToParcel below.
             */
            protected AlipayEntity(Parcel in) {
                pay_fee = in.readDouble();
                pay_rate = in.readString();
                pay_amount = in.readDouble();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order double, String, double, mirrored by the constructor.
                dest.writeDouble(pay_fee);
                dest.writeString(pay_rate);
                dest.writeDouble(pay_amount);
            }

            public static final Creator<AlipayEntity> CREATOR = new Creator<AlipayEntity>() {
                @Override
                public AlipayEntity createFromParcel(Parcel in) {
                    return new AlipayEntity(in);
                }

                @Override
                public AlipayEntity[] newArray(int size) {
                    return new AlipayEntity[size];
                }
            };


        }

        /**
         * Third payment channel with the same three-field layout as the other two.
         */
        public static class UnionpayEntity implements Parcelable {
            public double pay_fee;
            public String pay_rate;
            public double pay_amount;

            public UnionpayEntity() {
            }

            /**
             * Same read sequence as the other channel entities: double, String, double.
             */
            protected UnionpayEntity(Parcel in) {
                pay_fee = in.readDouble();
                pay_rate = in.readString();
                pay_amount = in.readDouble();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order matches the constructor above.
                dest.writeDouble(pay_fee);
                dest.writeString(pay_rate);
                dest.writeDouble(pay_amount);
            }

            public static final Creator<UnionpayEntity> CREATOR = new Creator<UnionpayEntity>() {
                @Override
                public UnionpayEntity createFromParcel(Parcel in) {
                    return new UnionpayEntity(in);
                }

                @Override
                public UnionpayEntity[] newArray(int size) {
                    return new UnionpayEntity[size];
                }
            };


        }
    }

    /**
     * Seven String fields. The JSON sample carries id as a quoted string, and it is kept as text
     * here rather than parsed.
     */
    public static class OperatorEntity implements Parcelable {
        public String id;
        public String displayname;
        public String phone;
        public String country;
        public String city;
        public String state;
        public String wechat;

        public OperatorEntity() {
        }

        /**
         * All seven reads are readString, so a misordered read produces no exception and silently
         * shifts values between fields such as phone and country.
         */
        protected OperatorEntity(Parcel in) {
            id = in.readString();
            displayname = in.readString();
            phone = in.readString();
            country = in.readString();
            city = in.readString();
            state = in.readString();
            wechat = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven writeString calls in declaration order, mirrored by the constructor.
            dest.writeString(id);
            dest.writeString(displayname);
            dest.writeString(phone);
            dest.writeString(country);
            dest.writeString(city);
            dest.writeString(state);
            dest.writeString(wechat);
        }

        public static final Creator<OperatorEntity> CREATOR = new Creator<OperatorEntity>() {
            @Override
            public OperatorEntity createFromParcel(Parcel in) {
                return new OperatorEntity(in);
            }

            @Override
            public OperatorEntity[] newArray(int size) {
                return new OperatorEntity[size];
            }
        };


    }

    /**
     * Twelve String fields, all text including ratio, rate and amounts. IpaylinksEntity has the
     * same names in the same order, but each list is rebuilt with its own CREATOR.
     */
    public static class PaypalEntity implements Parcelable {
        public String ratio;
        public String rid;
        public String currency_sign;
        public String currency_name;
        public String currency_name_en;
        public String rate;
        public String currency_amount;
        public String currency_code;
        public String currency_fee;
        public String currency_price;
        public String pay_amount;
        public String pay_fee;

        public PaypalEntity() {
        }

        /**
         * Reads twelve strings in declaration order. Adding a field means inserting one read here
         * and one write below at the same position.
         */
        protected PaypalEntity(Parcel in) {
            ratio = in.readString();
            rid = in.readString();
            currency_sign = in.readString();
            currency_name = in.readString();
            currency_name_en = in.readString();
            rate = in.readString();
            currency_amount = in.readString();
            currency_code = in.readString();
            currency_fee = in.readString();
            currency_price = in.readString();
            pay_amount = in.readString();
            pay_fee = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the twelve reads in the constructor.
            dest.writeString(ratio);
            dest.writeString(rid);
            dest.writeString(currency_sign);
            dest.writeString(currency_name);
            dest.writeString(currency_name_en);
            dest.writeString(rate);
            dest.writeString(currency_amount);
            dest.writeString(currency_code);
            dest.writeString(currency_fee);
            dest.writeString(currency_price);
            dest.writeString(pay_amount);
            dest.writeString(pay_fee);
        }

        /**
         * Passed to createTypedArrayList by the root constructor, which calls createFromParcel
         * once per list element.
         */
        public static final Creator<PaypalEntity> CREATOR = new Creator<PaypalEntity>() {
            @Override
            public PaypalEntity createFromParcel(Parcel in) {
                return new PaypalEntity(in);
            }

            @Override
            public PaypalEntity[] newArray(int size) {
                return new PaypalEntity[size];
            }
        };


    }

    /**
     * Eighteen String fields. status here is text, unlike the int status on the root order, so
     * comparisons must use string values.
     */
    public static class CouponsBean implements Parcelable {
        public String title;
        public String id;
        public String coupontype;
        public String custid;
        public String couponid;
        public String price;
        public String expiredate;
        public String exptype;
        public String first_use_flag;
        public String status;
        public String statusname;
        public String title_en;
        public String expiredate_type;
        public String full_price;
        public String use_start_date;
        public String createTime;
        public String isdeleted;
        public String inv_cust_id;

        public CouponsBean() {
        }

        /**
         * Reads eighteen strings in declaration order. Every field shares the same type, so
         * ordering mistakes go undetected at runtime.
         */
        protected CouponsBean(Parcel in) {
            title = in.readString();
            id = in.readString();
            coupontype = in.readString();
            custid = in.readString();
            couponid = in.readString();
            price = in.readString();
            expiredate = in.readString();
            exptype = in.readString();
            first_use_flag = in.readString();
            status = in.readString();
            statusname = in.readString();
            title_en = in.readString();
            expiredate_type = in.readString();
            full_price = in.readString();
            use_start_date = in.readString();
            createTime = in.readString();
            isdeleted = in.readString();
            inv_cust_id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eighteen writes, one per field, in the same sequence the constructor reads.
            dest.writeString(title);
            dest.writeString(id);
            dest.writeString(coupontype);
            dest.writeString(custid);
            dest.writeString(couponid);
            dest.writeString(price);
            dest.writeString(expiredate);
            dest.writeString(exptype);
            dest.writeString(first_use_flag);
            dest.writeString(status);
            dest.writeString(statusname);
            dest.writeString(title_en);
            dest.writeString(expiredate_type);
            dest.writeString(full_price);
            dest.writeString(use_start_date);
            dest.writeString(createTime);
            dest.writeString(isdeleted);
            dest.writeString(inv_cust_id);
        }

        /**
         * Used by the root constructor to rebuild the coupons list.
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


    }

    /**
     * Same twelve-field String layout as PaypalEntity. It is kept as a separate type so the two
     * JSON arrays deserialize into distinct lists.
     */
    public static class IpaylinksEntity implements Parcelable {
        public String ratio;
        public String rid;
        public String currency_sign;
        public String currency_name;
        public String currency_name_en;
        public String rate;
        public String currency_amount;
        public String currency_code;
        public String currency_fee;
        public String currency_price;
        public String pay_amount;
        public String pay_fee;

        public IpaylinksEntity() {
        }

        /**
         * Reads in the same order writeToParcel writes; identical in sequence to PaypalEntity's
         * constructor.
         */
        protected IpaylinksEntity(Parcel in) {
            ratio = in.readString();
            rid = in.readString();
            currency_sign = in.readString();
            currency_name = in.readString();
            currency_name_en = in.readString();
            rate = in.readString();
            currency_amount = in.readString();
            currency_code = in.readString();
            currency_fee = in.readString();
            currency_price = in.readString();
            pay_amount = in.readString();
            pay_fee = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the constructor's twelve reads.
            dest.writeString(ratio);
            dest.writeString(rid);
            dest.writeString(currency_sign);
            dest.writeString(currency_name);
            dest.writeString(currency_name_en);
            dest.writeString(rate);
            dest.writeString(currency_amount);
            dest.writeString(currency_code);
            dest.writeString(currency_fee);
            dest.writeString(currency_price);
            dest.writeString(pay_amount);
            dest.writeString(pay_fee);
        }

        /**
         * Used by the root constructor for the ipaylinks list.
         */
        public static final Creator<IpaylinksEntity> CREATOR = new Creator<IpaylinksEntity>() {
            @Override
            public IpaylinksEntity createFromParcel(Parcel in) {
                return new IpaylinksEntity(in);
            }

            @Override
            public IpaylinksEntity[] newArray(int size) {
                return new IpaylinksEntity[size];
            }
        };


    }

    /**
     * Every field is a String, including amount and ispaied. This differs from the root's double
     * amount, so numeric handling is left to callers.
     */
    public static class ChildOrderEntity implements Parcelable {
        public String feetype;
        public String paytype;
        public String payfee;
        public String coupon_customer_id;
        public String id;
        public String amount;
        public String ispaied;
        public String coupon_price;
        public String oldamount;

        public ChildOrderEntity() {
        }

        /**
         * Nine string reads in declaration order, matching writeToParcel.
         */
        protected ChildOrderEntity(Parcel in) {
            feetype = in.readString();
            paytype = in.readString();
            payfee = in.readString();
            coupon_customer_id = in.readString();
            id = in.readString();
            amount = in.readString();
            ispaied = in.readString();
            coupon_price = in.readString();
            oldamount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine writes in the order the constructor reads them.
            dest.writeString(feetype);
            dest.writeString(paytype);
            dest.writeString(payfee);
            dest.writeString(coupon_customer_id);
            dest.writeString(id);
            dest.writeString(amount);
            dest.writeString(ispaied);
            dest.writeString(coupon_price);
            dest.writeString(oldamount);
        }

        /**
         * Used by the root constructor to rebuild the childOrder list.
         */
        public static final Creator<ChildOrderEntity> CREATOR = new Creator<ChildOrderEntity>() {
            @Override
            public ChildOrderEntity createFromParcel(Parcel in) {
                return new ChildOrderEntity(in);
            }

            @Override
            public ChildOrderEntity[] newArray(int size) {
                return new ChildOrderEntity[size];
            }
        };


    }

    /**
     * One log entry of three strings; status is text here, not the root's int code.
     */
    public static class OrderStatusLogEntity implements Parcelable {
        public String status;
        public String updatetime;
        public String description;

        public OrderStatusLogEntity() {
        }

        /**
         * Reads status, updatetime, description in write order.
         */
        protected OrderStatusLogEntity(Parcel in) {
            status = in.readString();
            updatetime = in.readString();
            description = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order mirrors the constructor.
            dest.writeString(status);
            dest.writeString(updatetime);
            dest.writeString(description);
        }

        /**
         * Used by the root constructor for the orderStatusLog list.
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


    }

    /**
     * Location and school data. Coordinates x and y are kept as Strings, so callers must parse
     * them before using them as numbers.
     */
    public static class GeoEntity implements Parcelable {
        public String school_id;
        public String school_en;
        public String school_zh;
        public String city_en;
        public String city_zh;
        public String country;
        public String state;
        public String airport_city_en;
        public String airport_city_zh;
        public String city_code;
        public String school_code;
        public String x;
        public String y;

        public GeoEntity() {
        }

        /**
         * Thirteen string reads matching the write sequence below. x and y come last.
         */
        protected GeoEntity(Parcel in) {
            school_id = in.readString();
            school_en = in.readString();
            school_zh = in.readString();
            city_en = in.readString();
            city_zh = in.readString();
            country = in.readString();
            state = in.readString();
            airport_city_en = in.readString();
            airport_city_zh = in.readString();
            city_code = in.readString();
            school_code = in.readString();
            x = in.readString();
            y = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirteen writes in declaration order; the constructor depends on this exact
            // sequence.
            dest.writeString(school_id);
            dest.writeString(school_en);
            dest.writeString(school_zh);
            dest.writeString(city_en);
            dest.writeString(city_zh);
            dest.writeString(country);
            dest.writeString(state);
            dest.writeString(airport_city_en);
            dest.writeString(airport_city_zh);
            dest.writeString(city_code);
            dest.writeString(school_code);
            dest.writeString(x);
            dest.writeString(y);
        }

        /**
         * Resolved by class name when the root reads geo through readParcelable.
         */
        public static final Creator<GeoEntity> CREATOR = new Creator<GeoEntity>() {
            @Override
            public GeoEntity createFromParcel(Parcel in) {
                return new GeoEntity(in);
            }

            @Override
            public GeoEntity[] newArray(int size) {
                return new GeoEntity[size];
            }
        };


    }

    /**
     * Two strings, title and price. price is text like most amounts outside the root's primitive
     * fields.
     */
    public static class CouponInfoEntity implements Parcelable {
        public String title;
        public String price;

        public CouponInfoEntity() {
        }

        /**
         * Reads title then price, the order writeToParcel uses.
         */
        protected CouponInfoEntity(Parcel in) {
            title = in.readString();
            price = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order title, price, mirrored by the constructor.
            dest.writeString(title);
            dest.writeString(price);
        }

        /**
         * Resolved when the root reads couponInfo, the last item in its Parcel layout.
         */
        public static final Creator<CouponInfoEntity> CREATOR = new Creator<CouponInfoEntity>() {
            @Override
            public CouponInfoEntity createFromParcel(Parcel in) {
                return new CouponInfoEntity(in);
            }

            @Override
            public CouponInfoEntity[] newArray(int size) {
                return new CouponInfoEntity[size];
            }
        };


    }

    /**
     * No-arg constructor used for JSON deserialization or direct construction. Lists and nested
     * objects start as null, not empty.
     */
    public RentOrderDetailResult() {
    }

    /**
     * Rebuilds the record from a Parcel in exactly the order writeToParcel produced it. Strings
     * use readString. The five primitives use readInt or readDouble. Nested objects use
     * readParcelable, and lists use createStringArrayList or createTypedArrayList. One wrong type
     * or position here corrupts every later field.
     */
    protected RentOrderDetailResult(Parcel in) {
        operate_user = in.readString();
        deposit = in.readString();
        createtime = in.readString();
        updatetime = in.readString();
        countrycode = in.readString();
        ordercid = in.readString();
        id = in.readString();
        orderid = in.readString();
        // status is read as int right after orderid. Reading it as a string would desync the whole
        // tail of the record.
        status = in.readInt();
        // amount follows status as a double, occupying eight bytes in the Parcel.
        amount = in.readDouble();
        fromdate = in.readString();
        todate = in.readString();
        rent_time = in.readString();
        notes = in.readString();
        ordertype = in.readString();
        city = in.readString();
        schoolname = in.readString();
        surname = in.readString();
        givenname = in.readString();
        birthdate = in.readString();
        phonenumber = in.readString();
        service_amount = in.readString();
        other_amount = in.readString();
        email = in.readString();
        curfeetype = in.readString();
        qq = in.readString();
        wechat = in.readString();
        deposit_pay_status = in.readString();
        service_pay_status = in.readString();
        personaltype = in.readString();
        is_guarder = in.readString();
        sex = in.readString();
        budget = in.readString();
        is_homestay = in.readString();
        roomtitle = in.readString();
        roomtype = in.readString();
        roomtitle_en = in.readString();
        username = in.readString();
        profileimgurl = in.readString();
        hid = in.readString();
        rid = in.readString();
        headimglist = in.readString();
        lease_unit = in.readString();
        housename = in.readString();
        housename_en = in.readString();
        // abstractX is read in the slot matching its write position between housename_en and
        // price.
        abstractX = in.readString();
        price = in.readString();
        typeid = in.readString();
        posx = in.readString();
        posy = in.readString();
        nearbyschools = in.readString();
        avaiabletime = in.readString();
        address = in.readString();
        sku = in.readString();
        region_unique_name = in.readString();
        englishcountry = in.readString();
        sign = in.readString();
        housetype = in.readString();
        schoolid = in.readString();
        distance = in.readString();
        chinesename = in.readString();
        englishname = in.readString();
        school_unique_name = in.readString();
        is_user_air_coupon = in.readInt();
        school = in.readString();
        school_en = in.readString();
        name = in.readString();
        is_comment = in.readInt();
        nearbySchools = in.readString();
        unit = in.readString();
        date = in.readString();
        unit_en = in.readString();
        housetype_en = in.readString();
        country = in.readString();
        country_en = in.readString();
        ratio = in.readString();
        currency_price_desc = in.readString();
        totalAmount = in.readString();
        couponPrice = in.readString();
        originalAmount = in.readString();
        servicePrice = in.readString();
        payStatus = in.readInt();
        // The class loader lets the framework resolve the class name stored by writeParcelable. A
        // null marker yields null here.
        hasPaied = in.readParcelable(HasPaiedEntity.class.getClassLoader());
        shouldPay = in.readParcelable(ShouldPayEntity.class.getClassLoader());
        operator = in.readParcelable(OperatorEntity.class.getClassLoader());
        // Returns null when the writer stored a null list, so imglist can still be null after
        // unparceling.
        imglist = in.createStringArrayList();
        // Rebuilds each element through the given CREATOR. A null list written by writeTypedList
        // comes back as null.
        paypal = in.createTypedArrayList(PaypalEntity.CREATOR);
        coupons = in.createTypedArrayList(CouponsBean.CREATOR);
        ipaylinks = in.createTypedArrayList(IpaylinksEntity.CREATOR);
        childOrder = in.createTypedArrayList(ChildOrderEntity.CREATOR);
        orderStatusLog = in.createTypedArrayList(OrderStatusLogEntity.CREATOR);
        geo = in.readParcelable(GeoEntity.class.getClassLoader());
        couponInfo = in.readParcelable(CouponInfoEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in a fixed sequence that the Parcel constructor replays. Adding or
        // reordering a field requires the identical change there.
        dest.writeString(operate_user);
        dest.writeString(deposit);
        dest.writeString(createtime);
        dest.writeString(updatetime);
        dest.writeString(countrycode);
        dest.writeString(ordercid);
        dest.writeString(id);
        dest.writeString(orderid);
        // Primitive slot: status is written as int, matching readInt in the constructor.
        dest.writeInt(status);
        dest.writeDouble(amount);
        dest.writeString(fromdate);
        dest.writeString(todate);
        dest.writeString(rent_time);
        dest.writeString(notes);
        dest.writeString(ordertype);
        dest.writeString(city);
        dest.writeString(schoolname);
        dest.writeString(surname);
        dest.writeString(givenname);
        dest.writeString(birthdate);
        dest.writeString(phonenumber);
        dest.writeString(service_amount);
        dest.writeString(other_amount);
        dest.writeString(email);
        dest.writeString(curfeetype);
        dest.writeString(qq);
        dest.writeString(wechat);
        dest.writeString(deposit_pay_status);
        dest.writeString(service_pay_status);
        dest.writeString(personaltype);
        dest.writeString(is_guarder);
        dest.writeString(sex);
        dest.writeString(budget);
        dest.writeString(is_homestay);
        dest.writeString(roomtitle);
        dest.writeString(roomtype);
        dest.writeString(roomtitle_en);
        dest.writeString(username);
        dest.writeString(profileimgurl);
        dest.writeString(hid);
        dest.writeString(rid);
        dest.writeString(headimglist);
        dest.writeString(lease_unit);
        dest.writeString(housename);
        dest.writeString(housename_en);
        dest.writeString(abstractX);
        dest.writeString(price);
        dest.writeString(typeid);
        dest.writeString(posx);
        dest.writeString(posy);
        dest.writeString(nearbyschools);
        dest.writeString(avaiabletime);
        dest.writeString(address);
        dest.writeString(sku);
        dest.writeString(region_unique_name);
        dest.writeString(englishcountry);
        dest.writeString(sign);
        dest.writeString(housetype);
        dest.writeString(schoolid);
        dest.writeString(distance);
        dest.writeString(chinesename);
        dest.writeString(englishname);
        dest.writeString(school_unique_name);
        dest.writeInt(is_user_air_coupon);
        dest.writeString(school);
        dest.writeString(school_en);
        dest.writeString(name);
        dest.writeInt(is_comment);
        dest.writeString(nearbySchools);
        dest.writeString(unit);
        dest.writeString(date);
        dest.writeString(unit_en);
        dest.writeString(housetype_en);
        dest.writeString(country);
        dest.writeString(country_en);
        dest.writeString(ratio);
        dest.writeString(currency_price_desc);
        dest.writeString(totalAmount);
        dest.writeString(couponPrice);
        dest.writeString(originalAmount);
        dest.writeString(servicePrice);
        dest.writeInt(payStatus);
        // writeParcelable stores the object's class name followed by its own writeToParcel output,
        // or a null marker when the field is null.
        dest.writeParcelable(hasPaied, flags);
        dest.writeParcelable(shouldPay, flags);
        dest.writeParcelable(operator, flags);
        // The string list precedes the typed lists. Its position must match createStringArrayList
        // on the read side.
        dest.writeStringList(imglist);
        // writeTypedList stores a count and then each element without a class name. That is why
        // the read side must name the matching CREATOR explicitly.
        dest.writeTypedList(paypal);
        dest.writeTypedList(coupons);
        dest.writeTypedList(ipaylinks);
        dest.writeTypedList(childOrder);
        dest.writeTypedList(orderStatusLog);
        dest.writeParcelable(geo, flags);
        dest.writeParcelable(couponInfo, flags);
    }

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * Entry point the framework uses to unparcel the root record, for example from an Intent
     * extra. It must remain a public static final field named CREATOR.
     */
    public static final Creator<RentOrderDetailResult> CREATOR = new Creator<RentOrderDetailResult>() {
        @Override
        public RentOrderDetailResult createFromParcel(Parcel in) {
            return new RentOrderDetailResult(in);
        }

        @Override
        public RentOrderDetailResult[] newArray(int size) {
            // Returns an array of nulls; elements are filled later by the caller.
            return new RentOrderDetailResult[size];
        }
    };
}
