/*
 * Holds the detail record for one rental listing, first built by Gson from a JSON response and
 * then passed between Android components as a Parcelable. The top-level class owns scalar listing
 * fields, several nested value objects (broker, community statistics, video, travel modes) and
 * many typed lists. Each nested type follows the same pattern: a public no-arg constructor for
 * Gson, a protected constructor that reads a Parcel, a CREATOR that calls it, and writeToParcel,
 * which writes the same fields in the same order. That shared order is the whole wire format,
 * because a Parcel stores values without any field names.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson matches each JSON key to the public field of the same name unless a SerializedName
 * annotation sets the key. Every field is public and mutable, and nothing here validates or copies
 * values, so callers can change any field after parsing. All numeric-looking listing values except
 * isuk, is_mls and star are Strings, so their text passes through unchanged.
 */
public class RentHouseDetailResult implements Parcelable {

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds the object
     * from a Parcel. createFromParcel hands the whole Parcel to the protected constructor, which
     * consumes exactly the bytes that writeToParcel produced.
     */
    public static final Creator<RentHouseDetailResult> CREATOR = new Creator<RentHouseDetailResult>() {
        public RentHouseDetailResult createFromParcel(Parcel source) {
            return new RentHouseDetailResult(source);
        }

        // Returns an array of the requested length with every slot null, for example newArray(3)
        // gives three nulls. The framework fills it when it unparcels arrays of this type.
        public RentHouseDetailResult[] newArray(int size) {
            return new RentHouseDetailResult[size];
        }
    };
    /**
     * Although declared first, isuk sits near the end of the parcel format, after cityname_en and
     * before depositamount. Declaration order has no effect on the format; only the order of calls
     * in the constructor and in writeToParcel does. As a primitive int, it stays 0 when the JSON
     * omits the key.
     */
    public int isuk;
    public String id;
    public String country_id;
    public String lease_unit;
    public String lease_mode;
    public String roi;
    public String sku;
    public String propertytime;
    public String propertytype;
    public String bid;
    public String typeid;
    public String renttype;
    public String status;
    public String developerid;
    public String rid;
    public String title;
    /**
     * abstract is a Java keyword, so the JSON key "abstract" is mapped onto abstractX here.
     * Without the annotation Gson would look for a key named "abstractX" and leave this field
     * null.
     */
    @SerializedName("abstract")
    public String abstractX;
    public String thumburl;
    public String posx;
    public String posy;
    public String address;
    public String price;
    public String unitprice;
    public String area;
    public String deposit;
    public String furniture;
    public String arrange;
    public String avaiabletime;
    public String bed_number;
    public String checkout_time;
    public String zipcode;
    public String day_price;
    public String roomstatus;
    public String inserttime;
    public String updatetime;
    public String housetype;
    public String record_userid;
    public String title_en;
    public String about;
    public String morelink;
    public String generalnotice;
    public String transportation;
    public String nearbyfacilities;
    public String depositnotice;
    public String morelink_en;
    public String about_en;
    public String depositnotice_en;
    public String transportation_en;
    public String nearbyfacilities_en;
    public String generalnotice_en;
    public String datefrom;
    public String dateto;
    /**
     * A primitive int, so a missing JSON key leaves it at 0. It travels through writeInt and
     * readInt between the dateto string and the broker object, and those two calls must stay in
     * the same position.
     */
    public int is_mls;
    /**
     * Nested object that can be null. writeParcelable and readParcelable carry both the object and
     * the null case, so a listing without a broker comes back with broker == null.
     */
    public BrokerBean broker;
    public String washingroom;
    public String bedroom;
    public String parking;
    public String distance;
    public String chinesename;
    public String schoolname;
    public String englishname;
    public String schoolname_en;
    public String schoolid;
    public String countryname;
    public String countryname_en;
    public String cityname;
    public String cityname_en;
    public String depositamount;
    public String unit;
    public String rmb_price;
    public String rmb_sign;
    public String rmb_unit;
    /**
     * Boxed Double, unlike the primitive doubles in the nested community types, so "no value"
     * stays null instead of turning into 0.0. That is why it goes through writeValue and
     * readValue, which tag the type and allow null, rather than writeDouble.
     */
    public Double star;
    public String minprice;
    public String sign;
    /**
     * Aggregate of area statistics, itself Parcelable. It nests further Parcelables and a typed
     * list, so one readParcelable call here reads a whole subtree.
     */
    public CommunityEntity community;
    public String rate;
    public VideosEntity videos;
    public TrafficBean traffics;
    /**
     * Both string lists go through writeStringList and createStringArrayList. A null list is
     * written as a null marker and read back as null, not as an empty list, so code that reads
     * these fields still needs a null check after a round trip.
     */
    public List<String> headimglist;
    public List<String> recommendReason;
    /**
     * Each typed list is rebuilt through the element type's CREATOR. Elements are written without
     * class names, so an element's runtime class must be exactly the declared element type to read
     * back correctly.
     */
    public List<HousetagEntity> housetag;
    public List<ActHousetagBean> actHousetag;
    public List<PriceDescsBean> priceDescs;
    public List<String> demand;
    public List<ImgListEntity> imgList;
    public List<FacilitiesBean> facilities;
    public List<SchoolsBean> schools;
    public List<SimilarHousesBean> similarHouses;
    public List<RoomsEntity> rooms;

    /**
     * Gson builds instances through this no-arg constructor and then sets fields by reflection.
     * Fields missing from the JSON keep Java defaults: null for objects, 0 for the ints.
     */
    public RentHouseDetailResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Every read takes the next value
     * in the stream, so if one readString were moved or dropped, each later field would get its
     * neighbour's value and the typed-list reads at the end would likely fail. When adding a
     * field, add it at the same position in both methods.
     */
    protected RentHouseDetailResult(Parcel in) {
        this.id = in.readString();
        this.country_id = in.readString();
        this.lease_unit = in.readString();
        this.lease_mode = in.readString();
        this.roi = in.readString();
        this.sku = in.readString();
        this.propertytime = in.readString();
        this.propertytype = in.readString();
        this.bid = in.readString();
        this.typeid = in.readString();
        this.renttype = in.readString();
        this.status = in.readString();
        this.developerid = in.readString();
        this.rid = in.readString();
        this.title = in.readString();
        this.abstractX = in.readString();
        this.thumburl = in.readString();
        this.posx = in.readString();
        this.posy = in.readString();
        this.address = in.readString();
        this.price = in.readString();
        this.unitprice = in.readString();
        this.area = in.readString();
        this.deposit = in.readString();
        this.furniture = in.readString();
        this.arrange = in.readString();
        this.avaiabletime = in.readString();
        this.bed_number = in.readString();
        this.checkout_time = in.readString();
        this.zipcode = in.readString();
        this.day_price = in.readString();
        this.roomstatus = in.readString();
        this.inserttime = in.readString();
        this.updatetime = in.readString();
        this.housetype = in.readString();
        this.record_userid = in.readString();
        this.title_en = in.readString();
        this.about = in.readString();
        this.morelink = in.readString();
        this.generalnotice = in.readString();
        this.transportation = in.readString();
        this.nearbyfacilities = in.readString();
        this.depositnotice = in.readString();
        this.morelink_en = in.readString();
        this.about_en = in.readString();
        this.depositnotice_en = in.readString();
        this.transportation_en = in.readString();
        this.nearbyfacilities_en = in.readString();
        this.generalnotice_en = in.readString();
        this.datefrom = in.readString();
        this.dateto = in.readString();
        // This int read must sit between dateto and broker, matching writeInt in writeToParcel.
        // Otherwise the stream would be offset by one value for every later field.
        this.is_mls = in.readInt();
        // The class loader lets readParcelable resolve the class name stored in the stream, which
        // writeParcelable put there. It returns null when null was written.
        this.broker = in.readParcelable(BrokerBean.class.getClassLoader());
        this.washingroom = in.readString();
        this.bedroom = in.readString();
        this.parking = in.readString();
        this.distance = in.readString();
        this.chinesename = in.readString();
        this.schoolname = in.readString();
        this.englishname = in.readString();
        this.schoolname_en = in.readString();
        this.schoolid = in.readString();
        this.countryname = in.readString();
        this.countryname_en = in.readString();
        this.cityname = in.readString();
        this.cityname_en = in.readString();
        // isuk is read here, after the city name fields, and writeToParcel writes it at this same
        // point.
        this.isuk = in.readInt();
        this.depositamount = in.readString();
        this.unit = in.readString();
        this.rmb_price = in.readString();
        this.rmb_sign = in.readString();
        this.rmb_unit = in.readString();
        // readValue returns an Object typed by the tag that writeValue stored. The cast holds
        // because only a Double or null is written for star; a null tag gives null, and the cast
        // passes null through.
        this.star = (Double) in.readValue(Double.class.getClassLoader());
        this.minprice = in.readString();
        this.sign = in.readString();
        this.community = in.readParcelable(CommunityEntity.class.getClassLoader());
        this.rate = in.readString();
        this.videos = in.readParcelable(VideosEntity.class.getClassLoader());
        this.traffics = in.readParcelable(TrafficBean.class.getClassLoader());
        // createStringArrayList returns a new ArrayList, or null if a null list was written. The
        // declared type is List, so callers should not depend on the concrete class.
        this.headimglist = in.createStringArrayList();
        this.recommendReason = in.createStringArrayList();
        // createTypedArrayList reads a count and then builds each element with
        // HousetagEntity.CREATOR. A count of -1 (a null list) gives null, and a count of 0 gives
        // an empty list.
        this.housetag = in.createTypedArrayList(HousetagEntity.CREATOR);
        this.actHousetag = in.createTypedArrayList(ActHousetagBean.CREATOR);
        this.priceDescs = in.createTypedArrayList(PriceDescsBean.CREATOR);
        this.demand = in.createStringArrayList();
        this.imgList = in.createTypedArrayList(ImgListEntity.CREATOR);
        this.facilities = in.createTypedArrayList(FacilitiesBean.CREATOR);
        this.schools = in.createTypedArrayList(SchoolsBean.CREATOR);
        this.similarHouses = in.createTypedArrayList(SimilarHousesBean.CREATOR);
        this.rooms = in.createTypedArrayList(RoomsEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.country_id);
        dest.writeString(this.lease_unit);
        dest.writeString(this.lease_mode);
        dest.writeString(this.roi);
        dest.writeString(this.sku);
        dest.writeString(this.propertytime);
        dest.writeString(this.propertytype);
        dest.writeString(this.bid);
        dest.writeString(this.typeid);
        dest.writeString(this.renttype);
        dest.writeString(this.status);
        dest.writeString(this.developerid);
        dest.writeString(this.rid);
        dest.writeString(this.title);
        dest.writeString(this.abstractX);
        dest.writeString(this.thumburl);
        dest.writeString(this.posx);
        dest.writeString(this.posy);
        dest.writeString(this.address);
        dest.writeString(this.price);
        dest.writeString(this.unitprice);
        dest.writeString(this.area);
        dest.writeString(this.deposit);
        dest.writeString(this.furniture);
        dest.writeString(this.arrange);
        dest.writeString(this.avaiabletime);
        dest.writeString(this.bed_number);
        dest.writeString(this.checkout_time);
        dest.writeString(this.zipcode);
        dest.writeString(this.day_price);
        dest.writeString(this.roomstatus);
        dest.writeString(this.inserttime);
        dest.writeString(this.updatetime);
        dest.writeString(this.housetype);
        dest.writeString(this.record_userid);
        dest.writeString(this.title_en);
        dest.writeString(this.about);
        dest.writeString(this.morelink);
        dest.writeString(this.generalnotice);
        dest.writeString(this.transportation);
        dest.writeString(this.nearbyfacilities);
        dest.writeString(this.depositnotice);
        dest.writeString(this.morelink_en);
        dest.writeString(this.about_en);
        dest.writeString(this.depositnotice_en);
        dest.writeString(this.transportation_en);
        dest.writeString(this.nearbyfacilities_en);
        dest.writeString(this.generalnotice_en);
        dest.writeString(this.datefrom);
        dest.writeString(this.dateto);
        // Written as a raw int, so the reader must call readInt at the same position. readString
        // would read the wrong kind of data.
        dest.writeInt(this.is_mls);
        // writeParcelable stores the class name before the object's own fields, or a null marker
        // when broker is null. That is what lets the reader's readParcelable rebuild the right
        // class or return null.
        dest.writeParcelable(this.broker, flags);
        dest.writeString(this.washingroom);
        dest.writeString(this.bedroom);
        dest.writeString(this.parking);
        dest.writeString(this.distance);
        dest.writeString(this.chinesename);
        dest.writeString(this.schoolname);
        dest.writeString(this.englishname);
        dest.writeString(this.schoolname_en);
        dest.writeString(this.schoolid);
        dest.writeString(this.countryname);
        dest.writeString(this.countryname_en);
        dest.writeString(this.cityname);
        dest.writeString(this.cityname_en);
        dest.writeInt(this.isuk);
        dest.writeString(this.depositamount);
        dest.writeString(this.unit);
        dest.writeString(this.rmb_price);
        dest.writeString(this.rmb_sign);
        dest.writeString(this.rmb_unit);
        // writeValue puts a type tag before the double, or writes a null tag. This is the only way
        // a null star survives the trip, since writeDouble has no null case.
        dest.writeValue(this.star);
        dest.writeString(this.minprice);
        dest.writeString(this.sign);
        dest.writeParcelable(this.community, flags);
        dest.writeString(this.rate);
        dest.writeParcelable(this.videos, flags);
        dest.writeParcelable(this.traffics, flags);
        // String lists are written with their length first, then each element. A null list becomes
        // a null marker that createStringArrayList turns back into null.
        dest.writeStringList(this.headimglist);
        dest.writeStringList(this.recommendReason);
        // writeTypedList skips class names and calls each element's writeToParcel directly, which
        // keeps the stream smaller than writing whole Parcelables. It relies on the reader knowing
        // the element type through its CREATOR.
        dest.writeTypedList(housetag);
        dest.writeTypedList(actHousetag);
        dest.writeTypedList(priceDescs);
        dest.writeStringList(this.demand);
        dest.writeTypedList(imgList);
        dest.writeTypedList(facilities);
        dest.writeTypedList(schools);
        dest.writeTypedList(similarHouses);
        // rooms is the last value in the stream. Anything added after it must also be read after
        // the rooms list in the constructor.
        dest.writeTypedList(rooms);
    }

    /**
     * Groups area statistics for the listing. Scalar figures are Strings, while the income,
     * education, unemployment, living and trend figures are held in their own Parcelable
     * sub-objects. Nested types with primitive double fields read 0.0 when the JSON leaves them
     * out, so zero and "absent" look the same there.
     */
    public static class CommunityEntity implements Parcelable {
        /**
         * 总人数
         */
        public String population;
        /**
         * 治安指数
         */
        public String safety_index;
        /**
         * Stored and parcelled next to safety_index, in the position right after it in both
         * directions.
         */
        public String safety_index_en;
        /**
         * 收入平均值
         */
        public IncomeEntity income;
        /**
         * 教育百分比
         */
        public EducationEntity education;
        /**
         * 失业率
         */
        public UnemploymentEntity unemployment;
        /**
         * 蓝领
         */
        public String blue_collar;
        /**
         * 白领
         */
        public String white_collar;
        /**
         * 人种比例
         */
        public List<EthnicEntity> ethnic;
        /**
         * 生活指数
         */
        public LivingEntity living;
        /**
         * Last value in this type's parcel format, read by the final readParcelable in the
         * constructor. It may be null.
         */
        public LocalEstateTrendsEntity localEstateTrends;

        public CommunityEntity() {
        }

        /**
         * Must read in the same order as writeToParcel below: three strings, three Parcelables,
         * two strings, the ethnic list, then two Parcelables. A mistake in this order corrupts
         * only the community subtree while the stream position is inside it, but the outer reader
         * then resumes at the wrong offset as well.
         */
        protected CommunityEntity(Parcel in) {
            this.population = in.readString();
            this.safety_index = in.readString();
            this.safety_index_en = in.readString();
            this.income = in.readParcelable(IncomeEntity.class.getClassLoader());
            this.education = in.readParcelable(EducationEntity.class.getClassLoader());
            this.unemployment = in.readParcelable(UnemploymentEntity.class.getClassLoader());
            this.blue_collar = in.readString();
            this.white_collar = in.readString();
            // Typed list of EthnicEntity. A null list comes back as null and an empty list as
            // empty, which matters to any code that iterates it.
            this.ethnic = in.createTypedArrayList(EthnicEntity.CREATOR);
            this.living = in.readParcelable(LivingEntity.class.getClassLoader());
            this.localEstateTrends = in.readParcelable(LocalEstateTrendsEntity.class.getClassLoader());
        }

        public static final Creator<CommunityEntity> CREATOR = new Creator<CommunityEntity>() {
            public CommunityEntity createFromParcel(Parcel source) {
                return new CommunityEntity(source);
            }

            public CommunityEntity[] newArray(int size) {
                return new CommunityEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.population);
            dest.writeString(this.safety_index);
            dest.writeString(this.safety_index_en);
            dest.writeParcelable(this.income, flags);
            dest.writeParcelable(this.education, flags);
            dest.writeParcelable(this.unemployment, flags);
            dest.writeString(this.blue_collar);
            dest.writeString(this.white_collar);
            // The ethnic list is written with writeTypedList, so its elements carry no class name
            // and rely on EthnicEntity.CREATOR when read.
            dest.writeTypedList(this.ethnic);
            dest.writeParcelable(this.living, flags);
            dest.writeParcelable(this.localEstateTrends, flags);
        }

        /**
         * All three values are Strings, kept as the JSON gave them, unlike the sibling education
         * and unemployment types, which hold doubles. Read and write order is local, then state,
         * then national.
         */
        public static class IncomeEntity implements Parcelable {
            public String incomeLocal;
            public String incomeState;
            public String incomeNational;

            public IncomeEntity() {
            }

            protected IncomeEntity(Parcel in) {
                this.incomeLocal = in.readString();
                this.incomeState = in.readString();
                this.incomeNational = in.readString();
            }

            public static final Creator<IncomeEntity> CREATOR = new Creator<IncomeEntity>() {
                public IncomeEntity createFromParcel(Parcel source) {
                    return new IncomeEntity(source);
                }

                public IncomeEntity[] newArray(int size) {
                    return new IncomeEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.incomeLocal);
                dest.writeString(this.incomeState);
                dest.writeString(this.incomeNational);
            }
        }

        public static class EducationEntity implements Parcelable {
            /**
             * Primitive doubles, so JSON null or a missing key leaves 0.0. If the JSON carries a
             * quoted number, Gson generally converts it to a double; any other non-numeric text
             * makes parsing fail.
             */
            public double educationLocal, educationState, educationNational;

            public EducationEntity() {
            }

            /**
             * Reads three doubles in declaration order. Each readDouble takes a fixed eight-byte
             * slot, so the reads must match the three writeDouble calls one for one.
             */
            protected EducationEntity(Parcel in) {
                this.educationLocal = in.readDouble();
                this.educationState = in.readDouble();
                this.educationNational = in.readDouble();
            }

            public static final Creator<EducationEntity> CREATOR = new Creator<EducationEntity>() {
                public EducationEntity createFromParcel(Parcel source) {
                    return new EducationEntity(source);
                }

                public EducationEntity[] newArray(int size) {
                    return new EducationEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.educationLocal);
                dest.writeDouble(this.educationState);
                dest.writeDouble(this.educationNational);
            }
        }

        public static class UnemploymentEntity implements Parcelable {
            /**
             * Same layout as EducationEntity: three doubles for local, state and national. A
             * missing value cannot be told apart from a real 0.0.
             */
            public double unemploymentLocal, unemploymentState, unemploymentNational;

            public UnemploymentEntity() {
            }

            /**
             * Reads local, state and national in that order, mirroring writeToParcel.
             */
            protected UnemploymentEntity(Parcel in) {
                this.unemploymentLocal = in.readDouble();
                this.unemploymentState = in.readDouble();
                this.unemploymentNational = in.readDouble();
            }

            public static final Creator<UnemploymentEntity> CREATOR = new Creator<UnemploymentEntity>() {
                public UnemploymentEntity createFromParcel(Parcel source) {
                    return new UnemploymentEntity(source);
                }

                public UnemploymentEntity[] newArray(int size) {
                    return new UnemploymentEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.unemploymentLocal);
                dest.writeDouble(this.unemploymentState);
                dest.writeDouble(this.unemploymentNational);
            }
        }

        /**
         * One entry of the ethnic breakdown. percent is a primitive double that is parcelled
         * between the two strings. Nothing here checks the range of percent or that the entries
         * sum to any total.
         */
        public static class EthnicEntity implements Parcelable {
            public String desc;
            public double percent;
            public String color;

            public EthnicEntity() {
            }

            /**
             * Read order is string, double, string. Putting the readDouble in another position
             * would read string bytes as a number.
             */
            protected EthnicEntity(Parcel in) {
                this.desc = in.readString();
                this.percent = in.readDouble();
                this.color = in.readString();
            }

            public static final Creator<EthnicEntity> CREATOR = new Creator<EthnicEntity>() {
                public EthnicEntity createFromParcel(Parcel source) {
                    return new EthnicEntity(source);
                }

                public EthnicEntity[] newArray(int size) {
                    return new EthnicEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.desc);
                dest.writeDouble(this.percent);
                dest.writeString(this.color);
            }
        }

        public static class LivingEntity implements Parcelable {
            /**
             * Nine primitive doubles on one declaration line. Each defaults to 0.0 when missing
             * from the JSON.
             */
            public double service, education, entertainment, food, healthcare, housing, overall, transportation, utilities;

            public LivingEntity() {
            }

            /**
             * Reads the nine doubles in the same order as they are declared and as writeToParcel
             * writes them. Reordering the declaration alone is harmless, but reordering these
             * calls without the matching writes swaps the values.
             */
            protected LivingEntity(Parcel in) {
                this.service = in.readDouble();
                this.education = in.readDouble();
                this.entertainment = in.readDouble();
                this.food = in.readDouble();
                this.healthcare = in.readDouble();
                this.housing = in.readDouble();
                this.overall = in.readDouble();
                this.transportation = in.readDouble();
                this.utilities = in.readDouble();
            }

            public static final Creator<LivingEntity> CREATOR = new Creator<LivingEntity>() {
                public LivingEntity createFromParcel(Parcel source) {
                    return new LivingEntity(source);
                }

                public LivingEntity[] newArray(int size) {
                    return new LivingEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.service);
                dest.writeDouble(this.education);
                dest.writeDouble(this.entertainment);
                dest.writeDouble(this.food);
                dest.writeDouble(this.healthcare);
                dest.writeDouble(this.housing);
                dest.writeDouble(this.overall);
                dest.writeDouble(this.transportation);
                dest.writeDouble(this.utilities);
            }
        }

        /**
         * Three trend figures kept as Strings, so any number formatting in the JSON is kept
         * unchanged. Each may be null.
         */
        public static class LocalEstateTrendsEntity implements Parcelable {
            public String medianPrice;
            public String recordedPriceChange;
            public String forecastedPriceGrowth;

            public LocalEstateTrendsEntity() {
            }

            protected LocalEstateTrendsEntity(Parcel in) {
                this.medianPrice = in.readString();
                this.recordedPriceChange = in.readString();
                this.forecastedPriceGrowth = in.readString();
            }

            public static final Creator<LocalEstateTrendsEntity> CREATOR = new Creator<LocalEstateTrendsEntity>() {
                public LocalEstateTrendsEntity createFromParcel(Parcel source) {
                    return new LocalEstateTrendsEntity(source);
                }

                public LocalEstateTrendsEntity[] newArray(int size) {
                    return new LocalEstateTrendsEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.medianPrice);
                dest.writeString(this.recordedPriceChange);
                dest.writeString(this.forecastedPriceGrowth);
            }
        }
    }

    /**
     * Broker record in which every field is a String, including star. It is unrelated to the
     * Double star on the listing; the two are different fields in different classes with different
     * types.
     */
    public static class BrokerBean implements Parcelable {
        public String id;
        public String deptid;
        public String type;
        public String status;
        public String profileimgurl;
        public String name;
        public String overseacontact;
        public String domesticcontact;
        public String occupation;
        public String expertise;
        public String departname;
        public String graduateschool;
        public String email;
        public String city;
        public String qq;
        public String wechat;
        public String language;
        public String facebook;
        public String website;
        public String twitter;
        public String qid;
        public String star;
        public String verified;
        public String verified_info;
        public String description;
        public String description_en;
        public String area;
        public String saledhousenum;
        public String createtime;
        public String add_icon;
        public String cust_id;
        public String pay_price;
        public String country_code;
        public String record_userid;
        public String record_id;
        public String is_hot;
        public String service_type;
        public String registertime;
        public String info;

        public BrokerBean() {
        }

        /**
         * Reads every String in declaration order. Since all values are strings, a reordering
         * would not fail. It would silently put one field's text into another field, so keep this
         * list and writeToParcel in step.
         */
        protected BrokerBean(Parcel in) {
            this.id = in.readString();
            this.deptid = in.readString();
            this.type = in.readString();
            this.status = in.readString();
            this.profileimgurl = in.readString();
            this.name = in.readString();
            this.overseacontact = in.readString();
            this.domesticcontact = in.readString();
            this.occupation = in.readString();
            this.expertise = in.readString();
            this.departname = in.readString();
            this.graduateschool = in.readString();
            this.email = in.readString();
            this.city = in.readString();
            this.qq = in.readString();
            this.wechat = in.readString();
            this.language = in.readString();
            this.facebook = in.readString();
            this.website = in.readString();
            this.twitter = in.readString();
            this.qid = in.readString();
            this.star = in.readString();
            this.verified = in.readString();
            this.verified_info = in.readString();
            this.description = in.readString();
            this.description_en = in.readString();
            this.area = in.readString();
            this.saledhousenum = in.readString();
            this.createtime = in.readString();
            this.add_icon = in.readString();
            this.cust_id = in.readString();
            this.pay_price = in.readString();
            this.country_code = in.readString();
            this.record_userid = in.readString();
            this.record_id = in.readString();
            this.is_hot = in.readString();
            this.service_type = in.readString();
            this.registertime = in.readString();
            this.info = in.readString();
        }

        public static final Creator<BrokerBean> CREATOR = new Creator<BrokerBean>() {
            public BrokerBean createFromParcel(Parcel source) {
                return new BrokerBean(source);
            }

            public BrokerBean[] newArray(int size) {
                return new BrokerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the constructor above, one writeString per field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.deptid);
            dest.writeString(this.type);
            dest.writeString(this.status);
            dest.writeString(this.profileimgurl);
            dest.writeString(this.name);
            dest.writeString(this.overseacontact);
            dest.writeString(this.domesticcontact);
            dest.writeString(this.occupation);
            dest.writeString(this.expertise);
            dest.writeString(this.departname);
            dest.writeString(this.graduateschool);
            dest.writeString(this.email);
            dest.writeString(this.city);
            dest.writeString(this.qq);
            dest.writeString(this.wechat);
            dest.writeString(this.language);
            dest.writeString(this.facebook);
            dest.writeString(this.website);
            dest.writeString(this.twitter);
            dest.writeString(this.qid);
            dest.writeString(this.star);
            dest.writeString(this.verified);
            dest.writeString(this.verified_info);
            dest.writeString(this.description);
            dest.writeString(this.description_en);
            dest.writeString(this.area);
            dest.writeString(this.saledhousenum);
            dest.writeString(this.createtime);
            dest.writeString(this.add_icon);
            dest.writeString(this.cust_id);
            dest.writeString(this.pay_price);
            dest.writeString(this.country_code);
            dest.writeString(this.record_userid);
            dest.writeString(this.record_id);
            dest.writeString(this.is_hot);
            dest.writeString(this.service_type);
            dest.writeString(this.registertime);
            dest.writeString(this.info);
        }
    }

    /**
     * Video metadata held entirely as Strings, including both duration fields and size. Nothing
     * here parses or converts them.
     */
    public static class VideosEntity implements Parcelable {
        public String thumb_url;
        public String video_url;
        public String duration;
        public String size;
        public String duration2;

        public VideosEntity() {
        }

        protected VideosEntity(Parcel in) {
            this.thumb_url = in.readString();
            this.video_url = in.readString();
            this.duration = in.readString();
            this.size = in.readString();
            this.duration2 = in.readString();
        }

        public static final Creator<VideosEntity> CREATOR = new Creator<VideosEntity>() {
            public VideosEntity createFromParcel(Parcel source) {
                return new VideosEntity(source);
            }

            public VideosEntity[] newArray(int size) {
                return new VideosEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumb_url);
            dest.writeString(this.video_url);
            dest.writeString(this.duration);
            dest.writeString(this.size);
            dest.writeString(this.duration2);
        }
    }

    /**
     * Four travel-mode values, each a String that may be null. They are parcelled in the order
     * driving, cycling, walking, transit.
     */
    public static class TrafficBean implements Parcelable {
        public String driving;
        public String cycling;
        public String walking;
        public String transit;

        public TrafficBean() {
        }

        protected TrafficBean(Parcel in) {
            this.driving = in.readString();
            this.cycling = in.readString();
            this.walking = in.readString();
            this.transit = in.readString();
        }

        public static final Creator<TrafficBean> CREATOR = new Creator<TrafficBean>() {
            public TrafficBean createFromParcel(Parcel source) {
                return new TrafficBean(source);
            }

            public TrafficBean[] newArray(int size) {
                return new TrafficBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.driving);
            dest.writeString(this.cycling);
            dest.writeString(this.walking);
            dest.writeString(this.transit);
        }
    }

    /**
     * Tag attached to a listing. It is the only type in this file that overrides equals and
     * hashCode, so tags can be compared by value, for example by List.contains, indexOf or a
     * HashSet.
     */
    public static class HousetagEntity implements Parcelable {
        public String tid;
        public String tagname;
        public String tagname_en;
        public String tag_desc;
        public String tag_color;
        public String icon;

        public HousetagEntity() {
        }

        protected HousetagEntity(Parcel in) {
            this.tid = in.readString();
            this.tagname = in.readString();
            this.tagname_en = in.readString();
            this.tag_desc = in.readString();
            this.tag_color = in.readString();
            this.icon = in.readString();
        }

        /**
         * Two tags are equal only when all six fields are equal. Null counts as equal only to null
         * in the same field.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass comparison rather than instanceof means a subclass instance is never equal
            // to a plain HousetagEntity, even when all fields match.
            if (o == null || getClass() != o.getClass()) return false;

            HousetagEntity that = (HousetagEntity) o;

            // Null-safe comparison pattern: when this field is non-null, use String.equals;
            // otherwise the other side's field must also be null. The checks stop at the first
            // field that differs.
            if (tid != null ? !tid.equals(that.tid) : that.tid != null) return false;
            if (tagname != null ? !tagname.equals(that.tagname) : that.tagname != null)
                return false;
            if (tagname_en != null ? !tagname_en.equals(that.tagname_en) : that.tagname_en != null)
                return false;
            if (tag_desc != null ? !tag_desc.equals(that.tag_desc) : that.tag_desc != null)
                return false;
            if (tag_color != null ? !tag_color.equals(that.tag_color) : that.tag_color != null)
                return false;
            // The last field decides the result directly, with the same null-safe rule as the
            // checks above.
            return icon != null ? icon.equals(that.icon) : that.icon == null;

        }

        /**
         * Combines the same six fields that equals compares, in the same order, so equal tags
         * always hash equally. Worked case: with tid "a" (hash 97) and every other field null, the
         * result is 97 × 31^5 = 2777027647, which wraps in int arithmetic to -1517939649. A tag
         * with all fields null hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = tid != null ? tid.hashCode() : 0;
            result = 31 * result + (tagname != null ? tagname.hashCode() : 0);
            result = 31 * result + (tagname_en != null ? tagname_en.hashCode() : 0);
            result = 31 * result + (tag_desc != null ? tag_desc.hashCode() : 0);
            result = 31 * result + (tag_color != null ? tag_color.hashCode() : 0);
            result = 31 * result + (icon != null ? icon.hashCode() : 0);
            return result;
        }

        /**
         * Used both when unparcelling a single tag and by createTypedArrayList for the housetag
         * list in the outer class.
         */
        public static final Creator<HousetagEntity> CREATOR = new Creator<HousetagEntity>() {
            public HousetagEntity createFromParcel(Parcel source) {
                return new HousetagEntity(source);
            }

            public HousetagEntity[] newArray(int size) {
                return new HousetagEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tid);
            dest.writeString(this.tagname);
            dest.writeString(this.tagname_en);
            dest.writeString(this.tag_desc);
            dest.writeString(this.tag_color);
            dest.writeString(this.icon);
        }
    }

    /**
     * Title and remark pair. Both are Strings, parcelled title first.
     */
    public static class PriceDescsBean implements Parcelable {
        public String title;
        public String remark;

        public PriceDescsBean() {
        }

        protected PriceDescsBean(Parcel in) {
            this.title = in.readString();
            this.remark = in.readString();
        }

        public static final Creator<PriceDescsBean> CREATOR = new Creator<PriceDescsBean>() {
            public PriceDescsBean createFromParcel(Parcel source) {
                return new PriceDescsBean(source);
            }

            public PriceDescsBean[] newArray(int size) {
                return new PriceDescsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.remark);
        }
    }

    /**
     * Parcelled in the order tagname, tag_color, activity_description. Unlike HousetagEntity it
     * does not override equals, so two instances compare by identity.
     */
    public static class ActHousetagBean implements Parcelable {
        public String tagname;
        public String tag_color;
        public String activity_description;

        public ActHousetagBean() {
        }

        protected ActHousetagBean(Parcel in) {
            this.tagname = in.readString();
            this.tag_color = in.readString();
            this.activity_description = in.readString();
        }

        public static final Creator<ActHousetagBean> CREATOR = new Creator<ActHousetagBean>() {
            public ActHousetagBean createFromParcel(Parcel source) {
                return new ActHousetagBean(source);
            }

            public ActHousetagBean[] newArray(int size) {
                return new ActHousetagBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tagname);
            dest.writeString(this.tag_color);
            dest.writeString(this.activity_description);
        }
    }

    /**
     * Image entry holding three Strings, parcelled as functype, url, description. Nothing here
     * checks the url text.
     */
    public static class ImgListEntity implements Parcelable {
        public String functype;
        public String url;
        public String description;

        public ImgListEntity() {
        }

        protected ImgListEntity(Parcel in) {
            this.functype = in.readString();
            this.url = in.readString();
            this.description = in.readString();
        }

        public static final Creator<ImgListEntity> CREATOR = new Creator<ImgListEntity>() {
            public ImgListEntity createFromParcel(Parcel source) {
                return new ImgListEntity(source);
            }

            public ImgListEntity[] newArray(int size) {
                return new ImgListEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.functype);
            dest.writeString(this.url);
            dest.writeString(this.description);
        }
    }

    /**
     * Six Strings parcelled in declaration order. Both iconname and iconname_en are carried; this
     * type does not pick between them.
     */
    public static class FacilitiesBean implements Parcelable {
        public String value;
        public String iconname;
        public String iconname_en;
        public String iconid;
        public String type;
        public String url;

        public FacilitiesBean() {
        }

        protected FacilitiesBean(Parcel in) {
            this.value = in.readString();
            this.iconname = in.readString();
            this.iconname_en = in.readString();
            this.iconid = in.readString();
            this.type = in.readString();
            this.url = in.readString();
        }

        public static final Creator<FacilitiesBean> CREATOR = new Creator<FacilitiesBean>() {
            public FacilitiesBean createFromParcel(Parcel source) {
                return new FacilitiesBean(source);
            }

            public FacilitiesBean[] newArray(int size) {
                return new FacilitiesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeString(this.iconname);
            dest.writeString(this.iconname_en);
            dest.writeString(this.iconid);
            dest.writeString(this.type);
            dest.writeString(this.url);
        }
    }

    /**
     * School entry with sixteen String fields, written and read in declaration order. imgjson is
     * carried as raw text and is not parsed here.
     */
    public static class SchoolsBean implements Parcelable {
        public String schoolid;
        public String distance;
        public String region_unique_name;
        public String school_unique_name;
        public String englishcountry;
        public String id;
        public String detail;
        public String detail_en;
        public String chinesename;
        public String englishname;
        public String posx;
        public String posy;
        public String imgjson;
        public String address;
        public String description_en;
        public String info;

        public SchoolsBean() {
        }

        /**
         * One readString per field in declaration order. A misplaced call would shift text into
         * the wrong fields without raising an error.
         */
        protected SchoolsBean(Parcel in) {
            this.schoolid = in.readString();
            this.distance = in.readString();
            this.region_unique_name = in.readString();
            this.school_unique_name = in.readString();
            this.englishcountry = in.readString();
            this.id = in.readString();
            this.detail = in.readString();
            this.detail_en = in.readString();
            this.chinesename = in.readString();
            this.englishname = in.readString();
            this.posx = in.readString();
            this.posy = in.readString();
            this.imgjson = in.readString();
            this.address = in.readString();
            this.description_en = in.readString();
            this.info = in.readString();
        }

        public static final Creator<SchoolsBean> CREATOR = new Creator<SchoolsBean>() {
            public SchoolsBean createFromParcel(Parcel source) {
                return new SchoolsBean(source);
            }

            public SchoolsBean[] newArray(int size) {
                return new SchoolsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.schoolid);
            dest.writeString(this.distance);
            dest.writeString(this.region_unique_name);
            dest.writeString(this.school_unique_name);
            dest.writeString(this.englishcountry);
            dest.writeString(this.id);
            dest.writeString(this.detail);
            dest.writeString(this.detail_en);
            dest.writeString(this.chinesename);
            dest.writeString(this.englishname);
            dest.writeString(this.posx);
            dest.writeString(this.posy);
            dest.writeString(this.imgjson);
            dest.writeString(this.address);
            dest.writeString(this.description_en);
            dest.writeString(this.info);
        }
    }

    /**
     * Summary of another listing, holding eighteen Strings in declaration order. It has the same
     * kind of price and title fields as the outer class, but it is a separate flat type with no
     * nesting.
     */
    public static class SimilarHousesBean implements Parcelable {
        public String title;
        public String title_en;
        public String id;
        public String bid;
        public String thumburl;
        public String address;
        public String typeid;
        public String price;
        public String chinesename;
        public String day_price;
        public String distance;
        public String profileimgurl;
        public String region_unique_name;
        public String lease_mode;
        public String school_unique_name;
        public String englishcountry;
        public String sign;
        public String unit;

        public SimilarHousesBean() {
        }

        /**
         * Sequential reads that mirror writeToParcel below field by field.
         */
        protected SimilarHousesBean(Parcel in) {
            this.title = in.readString();
            this.title_en = in.readString();
            this.id = in.readString();
            this.bid = in.readString();
            this.thumburl = in.readString();
            this.address = in.readString();
            this.typeid = in.readString();
            this.price = in.readString();
            this.chinesename = in.readString();
            this.day_price = in.readString();
            this.distance = in.readString();
            this.profileimgurl = in.readString();
            this.region_unique_name = in.readString();
            this.lease_mode = in.readString();
            this.school_unique_name = in.readString();
            this.englishcountry = in.readString();
            this.sign = in.readString();
            this.unit = in.readString();
        }

        public static final Creator<SimilarHousesBean> CREATOR = new Creator<SimilarHousesBean>() {
            public SimilarHousesBean createFromParcel(Parcel source) {
                return new SimilarHousesBean(source);
            }

            public SimilarHousesBean[] newArray(int size) {
                return new SimilarHousesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.title_en);
            dest.writeString(this.id);
            dest.writeString(this.bid);
            dest.writeString(this.thumburl);
            dest.writeString(this.address);
            dest.writeString(this.typeid);
            dest.writeString(this.price);
            dest.writeString(this.chinesename);
            dest.writeString(this.day_price);
            dest.writeString(this.distance);
            dest.writeString(this.profileimgurl);
            dest.writeString(this.region_unique_name);
            dest.writeString(this.lease_mode);
            dest.writeString(this.school_unique_name);
            dest.writeString(this.englishcountry);
            dest.writeString(this.sign);
            dest.writeString(this.unit);
        }
    }

    /**
     * Room entry with mostly String fields, two primitive ints and a string list. It is the most
     * complex list element, and its parcel order is strings, then the two ints, then two more
     * strings, then imglist.
     */
    public static class RoomsEntity implements Parcelable {
        public String id;
        public String hid;
        public String roomno;
        public String roomtype;
        public String title;
        public String title_en;
        public String description_en;
        public String thumburl;
        public String description;
        public String shortlyrent;
        public String amount_day;
        public String amount;
        public String datefrom;
        public String dateto;
        public String rentunit;
        public String status;
        public String rent_time;
        public String deposit;
        public String room_status;
        public String capacity;
        public String bathroom_type;
        public String bed_type;
        public String area;
        public String min_area;
        public String from_date;
        public String origin_amount;
        public String bed_size;
        public String suites;
        public String include_breakfast;
        /**
         * Primitive int, so a missing JSON key gives 0. It is parcelled with writeInt right before
         * doubleX.
         */
        public int single;
        /**
         * double is a Java keyword, so the JSON key "double" is mapped onto doubleX. Without the
         * annotation Gson would look for "doubleX" and this int would stay 0.
         */
        @SerializedName("double")
        public int doubleX;
        public String unit;
        public String sign;
        public List<String> imglist;

        public RoomsEntity() {
        }


        /**
         * Twenty-nine readString calls, then two readInt calls, two more readString calls and
         * createStringArrayList. The int reads must stay between include_breakfast and unit,
         * because that is where writeToParcel puts them.
         */
        protected RoomsEntity(Parcel in) {
            this.id = in.readString();
            this.hid = in.readString();
            this.roomno = in.readString();
            this.roomtype = in.readString();
            this.title = in.readString();
            this.title_en = in.readString();
            this.description_en = in.readString();
            this.thumburl = in.readString();
            this.description = in.readString();
            this.shortlyrent = in.readString();
            this.amount_day = in.readString();
            this.amount = in.readString();
            this.datefrom = in.readString();
            this.dateto = in.readString();
            this.rentunit = in.readString();
            this.status = in.readString();
            this.rent_time = in.readString();
            this.deposit = in.readString();
            this.room_status = in.readString();
            this.capacity = in.readString();
            this.bathroom_type = in.readString();
            this.bed_type = in.readString();
            this.area = in.readString();
            this.min_area = in.readString();
            this.from_date = in.readString();
            this.origin_amount = in.readString();
            this.bed_size = in.readString();
            this.suites = in.readString();
            this.include_breakfast = in.readString();
            this.single = in.readInt();
            this.doubleX = in.readInt();
            this.unit = in.readString();
            this.sign = in.readString();
            // Last value of a room entry. A null list is read back as null, so after unparcelling
            // the next room in the typed list starts right after this value.
            this.imglist = in.createStringArrayList();
        }

        public static final Creator<RoomsEntity> CREATOR = new Creator<RoomsEntity>() {
            public RoomsEntity createFromParcel(Parcel source) {
                return new RoomsEntity(source);
            }

            public RoomsEntity[] newArray(int size) {
                return new RoomsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.hid);
            dest.writeString(this.roomno);
            dest.writeString(this.roomtype);
            dest.writeString(this.title);
            dest.writeString(this.title_en);
            dest.writeString(this.description_en);
            dest.writeString(this.thumburl);
            dest.writeString(this.description);
            dest.writeString(this.shortlyrent);
            dest.writeString(this.amount_day);
            dest.writeString(this.amount);
            dest.writeString(this.datefrom);
            dest.writeString(this.dateto);
            dest.writeString(this.rentunit);
            dest.writeString(this.status);
            dest.writeString(this.rent_time);
            dest.writeString(this.deposit);
            dest.writeString(this.room_status);
            dest.writeString(this.capacity);
            dest.writeString(this.bathroom_type);
            dest.writeString(this.bed_type);
            dest.writeString(this.area);
            dest.writeString(this.min_area);
            dest.writeString(this.from_date);
            dest.writeString(this.origin_amount);
            dest.writeString(this.bed_size);
            dest.writeString(this.suites);
            dest.writeString(this.include_breakfast);
            // The two ints are written between include_breakfast and unit. The constructor reads
            // them at that same spot.
            dest.writeInt(this.single);
            dest.writeInt(this.doubleX);
            dest.writeString(this.unit);
            dest.writeString(this.sign);
            // Writes a length and then each string, or a null marker. This closes the room entry
            // in the stream.
            dest.writeStringList(this.imglist);
        }
    }
}
