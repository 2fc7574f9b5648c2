/*
 * Models the detail reply for one record and lets it cross an Android Parcel. BaseData supplies
 * code and message, and data holds the record together with a nested broker and typed lists of
 * images, facilities, schools, rooms and similar houses. Each Parcelable type writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in exactly the same order. That
 * shared order, which differs from the order the fields are declared in, is the only link between
 * the two methods. Nested objects go out through writeParcelable or writeTypedList and come back
 * through the matching class loader or CREATOR.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braredex.flight.model.bean.FacilitiesEntity;
import com.braredex.flight.model.bean.SimilarHousesEntity;

import java.util.List;

public class BuyAndRentXQResult extends BaseData implements Parcelable {

    /**
     * This is the only field of the outer object that gets parceled. The code, message and
     * json_data inherited from BaseData are not written, so a copy rebuilt from a parcel has code
     * -1, an empty message and an empty json_data.
     */
    public DataEntity data;


    /**
     * Carries every attribute of the record. Every declared field is parceled, including those
     * declared after the Parcel constructor. Any new field needs a write and a read at the same
     * position in both methods.
     */
    public static class DataEntity implements Parcelable {

        public String id;
        public String title;
        /**
         * Gson maps the JSON key abstract, which is a Java keyword, onto abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String thumburl;
        public String nearbyfacilities;
        public String address;
        public String posx;
        public String posy;
        public String about;
        public String typeid;
        public String renttype;
        public String price;
        public String unitprice;
        public String area;
        public String deposit;
        public String zipcode;
        public String roomstatus;
        public String inserttime;
        public String updatetime;
        public String housetype;
        public String transportation;
        public String developerid;
        public String status;
        public String morelink;
        /**
         * Written with writeParcelable and read back with BrokerEntity's class loader; a null
         * broker comes back as null.
         */
        public BrokerEntity broker;

        public String about_en;
        public String depositnotice_en;
        public String transportation_en;
        public String nearbyfacilities_en;
        public String generalnotice_en;
        public String day_price;
        public String lease_mode;
        public String sign;

        public String title_en;

        /**
         * Broker details nested in the record. Its 29 string fields are parceled in writeToParcel
         * order, not in declaration order: for example, qid goes after twitter and description_en
         * right after description.
         */
        public static class BrokerEntity implements Parcelable {

            public String id;
            public String deptid;
            public String type;
            public String qid;
            public String name;
            public String profileimgurl;
            public String overseacontact;
            public String domesticcontact;
            public String occupation;
            public String expertise;
            public String graduateschool;
            public String email;
            public String city;
            public String qq;
            public String wechat;
            public String language;
            public String facebook;
            public String website;
            public String twitter;
            public String star;
            public String verified;
            public String description;
            public String area;
            public String saledhousenum;
            public String createtime;
            public String add_icon;

            public String cust_id;

            public String info;

            public String description_en;

            /**
             * The no-arg constructor leaves every field null.
             */
            public BrokerEntity() {
            }

            /**
             * The Parcel framework looks this field up by the exact name CREATOR. createFromParcel
             * hands off to the protected Parcel constructor, and newArray only allocates an array
             * of nulls of the given size.
             */
            public static final Creator<BrokerEntity> CREATOR = new Creator<BrokerEntity>() {
                public BrokerEntity createFromParcel(Parcel source) {
                    return new BrokerEntity(source);
                }

                public BrokerEntity[] newArray(int size) {
                    return new BrokerEntity[size];
                }
            };

            /**
             * Returns 0 because no special objects, such as file descriptors, are written.
             */
            public int describeContents() {
                return 0;
            }

            /**
             * Writes each string as it is, with null kept as null, in a fixed order that the
             * Parcel constructor mirrors line for line.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.deptid);
                dest.writeString(this.type);
                dest.writeString(this.profileimgurl);
                dest.writeString(this.name);
                dest.writeString(this.overseacontact);
                dest.writeString(this.domesticcontact);
                dest.writeString(this.occupation);
                dest.writeString(this.expertise);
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
                dest.writeString(this.description);
                dest.writeString(this.description_en);
                dest.writeString(this.area);
                dest.writeString(this.saledhousenum);
                dest.writeString(this.createtime);
                dest.writeString(this.add_icon);
                dest.writeString(this.cust_id);
                dest.writeString(this.info);
            }

            /**
             * Reads the same 29 strings in the order writeToParcel wrote them. Inserting, removing
             * or reordering one line here shifts every later field by one slot.
             */
            protected BrokerEntity(Parcel in) {
                this.id = in.readString();
                this.deptid = in.readString();
                this.type = in.readString();
                this.profileimgurl = in.readString();
                this.name = in.readString();
                this.overseacontact = in.readString();
                this.domesticcontact = in.readString();
                this.occupation = in.readString();
                this.expertise = in.readString();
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
                this.description = in.readString();
                this.description_en = in.readString();
                this.area = in.readString();
                this.saledhousenum = in.readString();
                this.createtime = in.readString();
                this.add_icon = in.readString();
                this.cust_id = in.readString();
                this.info = in.readString();
            }
        }

        public String morelink_en;

        public String countryId;


        public String englishname;
        public String schoolname_en;
        public String distance;
        public String chinesename;
        public String schoolname;

        //Parcelable
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            // createFromParcel runs the protected DataEntity Parcel constructor; newArray returns
            // an array of nulls of the requested size.
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };


        public String washingroom;
        public String bedroom;
        public String parking;
        public String housetag;

        /**
         * A no-arg constructor for direct or reflective creation; it leaves every reference field
         * null and maxrenttime at 0.
         */
        public DataEntity() {
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes a run of strings, then broker, more strings, the int maxrenttime, two more
         * strings, the string list, and last the five typed lists. The Parcel constructor must
         * read them in exactly this sequence.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.avaiabletime);//可入住时间
            dest.writeString(this.checkout_time);//退房时间
            dest.writeString(this.roi);//回报率
            dest.writeString(this.furniture);//家居
            dest.writeString(this.arrange);
            dest.writeString(this.sku);
            dest.writeString(this.propertytype);
            dest.writeString(this.morelink);
            dest.writeString(this.nearbyfacilities);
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
            dest.writeString(this.about);
            dest.writeString(this.price);
            dest.writeString(this.unitprice);
            dest.writeString(this.area);
            dest.writeString(this.deposit);
            dest.writeString(this.zipcode);
            dest.writeString(this.roomstatus);
            dest.writeString(this.inserttime);
            dest.writeString(this.updatetime);
            dest.writeString(this.housetype);
            dest.writeString(this.transportation);
            dest.writeString(this.morelink_en);
            dest.writeString(about_en);
            dest.writeString(depositnotice_en);
            dest.writeString(transportation_en);
            dest.writeString(nearbyfacilities_en);
            dest.writeString(generalnotice_en);
            dest.writeString(title_en);
            dest.writeString(day_price);
            dest.writeString(lease_mode);
            // writeParcelable records BrokerEntity's class name ahead of its fields, which is why
            // the reader passes BrokerEntity's class loader; a null broker is written as a null
            // marker.
            dest.writeParcelable(this.broker, 0);
            dest.writeString(this.washingroom);
            dest.writeString(this.bedroom);
            dest.writeString(this.parking);
            dest.writeString(this.housetag);
            dest.writeString(this.distance);
            dest.writeString(this.chinesename);
            dest.writeString(this.schoolname);
            dest.writeString(this.englishname);
            dest.writeString(this.schoolname_en);
            dest.writeString(this.countryId);
            dest.writeString(this.sign);
            // maxrenttime is the only int in the record; a value never assigned is written as 0,
            // the field default.
            dest.writeInt(this.maxrenttime);
            dest.writeString(this.rentunit);
            dest.writeString(this.rate);
            // A null list is written as a null marker and read back as null, not as an empty list.
            dest.writeStringList(this.headimglist);
            // writeTypedList writes each element through its own writeToParcel without a class
            // name, so the reader must use the CREATOR of the same element type at the same
            // position. The order here is ImgListEntity, FacilitiesEntity, SchoolsEntity,
            // SimilarHousesEntity, then RoomsEntity.
            dest.writeTypedList(this.imgList);
            dest.writeTypedList(this.facilities);
            dest.writeTypedList(this.schools);
            dest.writeTypedList(this.similarHouses);
            dest.writeTypedList(this.rooms);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A field read one slot
         * early or late makes every later read pick up its neighbour's data. A string read that
         * lands where an int or a list was written misreads the rest of the parcel.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readString();
            this.avaiabletime = in.readString();
            this.checkout_time = in.readString();
            this.roi = in.readString();
            this.furniture = in.readString();
            this.arrange = in.readString();
            this.sku = in.readString();
            this.propertytype = in.readString();
            this.morelink = in.readString();
            this.nearbyfacilities = in.readString();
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
            this.about = in.readString();
            this.price = in.readString();
            this.unitprice = in.readString();
            this.area = in.readString();
            this.deposit = in.readString();
            this.zipcode = in.readString();
            this.roomstatus = in.readString();
            this.inserttime = in.readString();
            this.updatetime = in.readString();
            this.housetype = in.readString();
            this.transportation = in.readString();
            this.morelink_en = in.readString();
            this.about_en = in.readString();
            this.depositnotice_en = in.readString();
            this.transportation_en = in.readString();
            this.nearbyfacilities_en = in.readString();
            this.generalnotice_en = in.readString();
            this.title_en = in.readString();
            this.day_price = in.readString();
            this.lease_mode = in.readString();
            // Needs BrokerEntity's class loader to resolve the class name that writeParcelable
            // stored.
            this.broker = in.readParcelable(BrokerEntity.class.getClassLoader());
            this.washingroom = in.readString();
            this.bedroom = in.readString();
            this.parking = in.readString();
            this.housetag = in.readString();
            this.distance = in.readString();
            this.chinesename = in.readString();
            this.schoolname = in.readString();
            this.englishname = in.readString();
            this.schoolname_en = in.readString();
            this.countryId = in.readString();
            this.sign = in.readString();
            // Read between sign and rentunit, matching where writeInt placed it.
            this.maxrenttime = in.readInt();
            this.rentunit = in.readString();
            this.rate = in.readString();
            // Gives null for a list written as null; otherwise it gives a new ArrayList of the
            // strings.
            this.headimglist = in.createStringArrayList();
            // Each CREATOR must match the element type written at the same position: similarHouses
            // is read fourth and rooms fifth, just as they were written.
            this.imgList = in.createTypedArrayList(ImgListEntity.CREATOR);
            this.facilities = in.createTypedArrayList(FacilitiesEntity.CREATOR);
            this.schools = in.createTypedArrayList(SchoolsEntity.CREATOR);
            this.similarHouses = in.createTypedArrayList(SimilarHousesEntity.CREATOR);
            this.rooms = in.createTypedArrayList(RoomsEntity.CREATOR);
        }


        public String bid;
        public String avaiabletime;//可入住时间
        public String checkout_time;//退房时间
        public String roi;//回报率
        public String furniture;//家居
        public String arrange;
        public String sku;
        public String propertytype;

        public String rentunit;
        public String rid;
        public String rate;

        /**
         * A plain int, so a value that was never assigned reads as 0 rather than null.
         */
        public int maxrenttime;

        public List<String> headimglist;
        public List<ImgListEntity> imgList;
        public List<FacilitiesEntity> facilities;
        public List<SchoolsEntity> schools;
        public List<RoomsEntity> rooms;
        public List<SimilarHousesEntity> similarHouses;

        /**
         * One room of the record. Its strings are parceled first, then the ints single and
         * doubleX, then imglist, regardless of the order the fields are declared in.
         */
        public static class RoomsEntity implements Parcelable {
            public String id;
            public String hid;
            public String roomno;
            public String roomtype;
            public String title;
            public String beds;
            public int single;
            /**
             * Gson maps the JSON key double, which is a Java keyword, onto doubleX.
             */
            @SerializedName("double")
            public int doubleX;
            public String capacity;
            public String thumburl;
            public String description;
            public String description_en;
            public String shortlyrent;
            public String amount;
            public String datefrom;
            public String dateto;
            public String rentunit;
            public String status;
            public String rent_time;
            public String deposit;
            public String room_status;

            public List<String> imglist;

            public RoomsEntity() {
            }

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
                dest.writeString(this.beds);
                dest.writeString(this.capacity);
                dest.writeString(this.thumburl);
                dest.writeString(this.description);
                dest.writeString(this.description_en);
                dest.writeString(this.shortlyrent);
                dest.writeString(this.amount);
                dest.writeString(this.datefrom);
                dest.writeString(this.dateto);
                dest.writeString(this.rentunit);
                dest.writeString(this.status);
                dest.writeString(this.rent_time);
                dest.writeString(this.deposit);
                dest.writeString(this.room_status);
                // Both methods put the two ints after all 19 strings; moving them on only one side
                // corrupts every read that follows.
                dest.writeInt(this.single);
                dest.writeInt(this.doubleX);
                // createStringArrayList gives back null for a null list, and otherwise a new
                // ArrayList.
                dest.writeStringList(this.imglist);
            }

            protected RoomsEntity(Parcel in) {
                this.id = in.readString();
                this.hid = in.readString();
                this.roomno = in.readString();
                this.roomtype = in.readString();
                this.title = in.readString();
                this.beds = in.readString();
                this.capacity = in.readString();
                this.thumburl = in.readString();
                this.description = in.readString();
                this.description_en = in.readString();
                this.shortlyrent = in.readString();
                this.amount = in.readString();
                this.datefrom = in.readString();
                this.dateto = in.readString();
                this.rentunit = in.readString();
                this.status = in.readString();
                this.rent_time = in.readString();
                this.deposit = in.readString();
                this.room_status = in.readString();
                this.single = in.readInt();
                this.doubleX = in.readInt();
                this.imglist = in.createStringArrayList();
            }

            /**
             * createTypedArrayList uses this CREATOR when DataEntity reads its rooms list, one
             * RoomsEntity per element.
             */
            public static final Creator<RoomsEntity> CREATOR = new Creator<RoomsEntity>() {
                @Override
                public RoomsEntity createFromParcel(Parcel source) {
                    return new RoomsEntity(source);
                }

                @Override
                public RoomsEntity[] newArray(int size) {
                    return new RoomsEntity[size];
                }
            };
        }

        /**
         * School entry attached to the record. Its 12 strings are parceled as id, detail and
         * detail_en first, then the rest, in an order both methods share.
         */
        public static class SchoolsEntity implements Parcelable {

            public String id;
            public String chinesename;
            public String englishname;
            public String posx;
            public String posy;
            public String address;
            public String description_en;
            public String detail;
            public String detail_en;
            public String imgjson;
            public String info;
            public String distance;

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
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
                dest.writeString(this.distance);
            }

            public SchoolsEntity() {
            }

            /**
             * Reads the 12 strings in writeToParcel order; imgjson is kept as an undecoded string.
             */
            protected SchoolsEntity(Parcel in) {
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
                this.distance = in.readString();
            }

            public static final Creator<SchoolsEntity> CREATOR = new Creator<SchoolsEntity>() {
                public SchoolsEntity createFromParcel(Parcel source) {
                    return new SchoolsEntity(source);
                }

                public SchoolsEntity[] newArray(int size) {
                    return new SchoolsEntity[size];
                }
            };
        }

        /**
         * Image entry with functype, url and description, which are parceled in that order in both
         * directions.
         */
        public static class ImgListEntity implements Parcelable {
            public String functype;
            public String url;
            public String description;

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functype);
                dest.writeString(this.url);
                dest.writeString(this.description);
            }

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
        }

    }


    /**
     * Returns 0 because no special objects, such as file descriptors, are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only data; a null data is written as a null marker and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, 0);
    }

    public BuyAndRentXQResult() {
    }

    /**
     * Reads data with DataEntity's class loader. The BaseData fields keep their initial values:
     * code -1, an empty message and an empty json_data.
     */
    protected BuyAndRentXQResult(Parcel in) {
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * The static CREATOR that the Parcel framework uses to rebuild a BuyAndRentXQResult, and
     * arrays of it, from a parcel.
     */
    public static final Parcelable.Creator<BuyAndRentXQResult> CREATOR = new Parcelable.Creator<BuyAndRentXQResult>() {
        public BuyAndRentXQResult createFromParcel(Parcel source) {
            return new BuyAndRentXQResult(source);
        }

        public BuyAndRentXQResult[] newArray(int size) {
            return new BuyAndRentXQResult[size];
        }
    };
}
