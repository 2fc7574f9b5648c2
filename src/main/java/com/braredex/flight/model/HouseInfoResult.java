/*
 * Carries a full room record from a JSON reply and lets it cross Android component boundaries as a
 * Parcelable. The outer result writes its DataEntity as a nested parcelable, followed by message
 * and code. DataEntity writes its 46 fields one by one, and its Parcel constructor reads them back
 * in exactly the same sequence; Gson fills the fields from JSON keys of the same names, with the
 * abstract key mapped by annotation.
 */
package com.braredex.flight.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoResult implements Parcelable {


    /**
     * message : ok
     * code : 0
     */

    public DataEntity data;
    public String message;
    public int code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a nested parcelable with its class name first; a null data writes a null
        // marker and reads back as null.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    public HouseInfoResult() {
    }

    protected HouseInfoResult(Parcel in) {
        // Reads in the same order as writeToParcel, and the DataEntity class loader lets the
        // stored class name resolve.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.message = in.readString();
        this.code = in.readInt();
    }

    public static final Parcelable.Creator<HouseInfoResult> CREATOR = new Parcelable.Creator<HouseInfoResult>() {
        @Override
        public HouseInfoResult createFromParcel(Parcel source) {
            return new HouseInfoResult(source);
        }

        @Override
        public HouseInfoResult[] newArray(int size) {
            return new HouseInfoResult[size];
        }
    };

    /**
     * Field types follow the sample only in part: diff and countryid are ints while other numbers
     * such as price, status and housetypeid are strings, so a non-numeric diff in a reply would
     * fail to parse.
     */
    public static class DataEntity implements Parcelable {
        /**
         * chinesecountry : 中国
         * diff : 115
         * ishave : 1
         * furniture : diean,jingzi,diaoliang
         * countryid : 27
         * title : 4
         * morelink_en : []
         * abstract : 222г世界各地故事故事
         * day_price : 400
         * status : 1
         * housetypeid : 1
         * sign : US
         * renttype : 1
         * arrange :
         * housetype : 公寓
         * unit : ￥
         * englishcountry : China
         * price : 2360.00
         * lease_mode : 0
         * rid : 3
         * headimglist : ["img1.jpg","img.jpg","img3.jpg"]
         * complete : [1,1,1,1,1,1,1,1,1]
         * content :
         * language : 中文
         * identify_type : 1
         * countrycode : CN
         */

        public String chinesecountry;
        public String nearbyfacilities_en;
        public String thumburl;
        public int diff;
        public String about;
        public String ishave;
        public String furniture;
        public int countryid;
        public String title;
        public String transportation_en;
        public String about_en;
        public String chinesename;
        public String englishcity;
        public String depositnotice_en;
        /**
         * A list of strings, empty in the sample; it is parceled with writeStringList and rebuilt
         * with createStringArrayList, so a null list comes back as null.
         */
        public List<String> morelink_en;
        public String chinesecity;
        public String generalnotice_en;
        /**
         * abstract is reserved in Java, so the JSON key abstract binds to abstractX, which sits
         * eighteenth in the parcel, between generalnotice_en and day_price.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String day_price;
        public String title_en;
        public String status;
        public String posy;
        public String posx;
        public String zipcode;
        public String housetypeid;
        public String cust_id;
        public String sign;
        public String renttype;
        public String arrange;
        public String housetype;
        public String unit;
        public String englishcountry;
        public String price;
        public String lease_mode;
        public String address;
        public String rid;
        public List<String> headimglist;
        /**
         * Holds integers, nine of them in the sample; it is written with the generic writeList,
         * which tags each value's type, unlike the three string lists.
         */
        public List<Integer> complete;
        public String englishname;
        public String schoolid;
        public String phone;
        public String content;
        public String language;
        public String identify_type;
        public List<String> identify_url;
        public String countrycode;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the wire format: the Parcel constructor reads the same 46 values in
         * the same sequence with matching calls, which are writeInt for diff and countryid,
         * writeStringList for the three string lists and writeList for complete. Adding, removing
         * or reordering a line on one side only makes every later field read the wrong bytes, with
         * no error when the types happen to line up.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.chinesecountry);
            dest.writeString(this.nearbyfacilities_en);
            dest.writeString(this.thumburl);
            // One of only two int fields written here; the other, countryid, is eighth.
            dest.writeInt(this.diff);
            dest.writeString(this.about);
            dest.writeString(this.ishave);
            dest.writeString(this.furniture);
            dest.writeInt(this.countryid);
            dest.writeString(this.title);
            dest.writeString(this.transportation_en);
            dest.writeString(this.about_en);
            dest.writeString(this.chinesename);
            dest.writeString(this.englishcity);
            dest.writeString(this.depositnotice_en);
            dest.writeStringList(this.morelink_en);
            dest.writeString(this.chinesecity);
            dest.writeString(this.generalnotice_en);
            dest.writeString(this.abstractX);
            dest.writeString(this.day_price);
            dest.writeString(this.title_en);
            dest.writeString(this.status);
            dest.writeString(this.posy);
            dest.writeString(this.posx);
            dest.writeString(this.zipcode);
            dest.writeString(this.housetypeid);
            dest.writeString(this.cust_id);
            dest.writeString(this.sign);
            dest.writeString(this.renttype);
            dest.writeString(this.arrange);
            dest.writeString(this.housetype);
            dest.writeString(this.unit);
            dest.writeString(this.englishcountry);
            dest.writeString(this.price);
            dest.writeString(this.lease_mode);
            dest.writeString(this.address);
            dest.writeString(this.rid);
            dest.writeStringList(this.headimglist);
            // writeList on a null complete writes a -1 length, and the reader still creates an
            // empty list, so a null does not survive the round trip and comes back as an empty
            // list.
            dest.writeList(this.complete);
            dest.writeString(this.englishname);
            dest.writeString(this.schoolid);
            dest.writeString(this.phone);
            dest.writeString(this.content);
            dest.writeString(this.language);
            dest.writeString(this.identify_type);
            dest.writeStringList(this.identify_url);
            dest.writeString(this.countrycode);
        }

        public DataEntity() {
        }

        /**
         * Each read must mirror its matching write, readInt where writeInt was used and readString
         * for Strings, because the Parcel holds values without names.
         */
        protected DataEntity(Parcel in) {
            this.chinesecountry = in.readString();
            this.nearbyfacilities_en = in.readString();
            this.thumburl = in.readString();
            this.diff = in.readInt();
            this.about = in.readString();
            this.ishave = in.readString();
            this.furniture = in.readString();
            this.countryid = in.readInt();
            this.title = in.readString();
            this.transportation_en = in.readString();
            this.about_en = in.readString();
            this.chinesename = in.readString();
            this.englishcity = in.readString();
            this.depositnotice_en = in.readString();
            this.morelink_en = in.createStringArrayList();
            this.chinesecity = in.readString();
            this.generalnotice_en = in.readString();
            this.abstractX = in.readString();
            this.day_price = in.readString();
            this.title_en = in.readString();
            this.status = in.readString();
            this.posy = in.readString();
            this.posx = in.readString();
            this.zipcode = in.readString();
            this.housetypeid = in.readString();
            this.cust_id = in.readString();
            this.sign = in.readString();
            this.renttype = in.readString();
            this.arrange = in.readString();
            this.housetype = in.readString();
            this.unit = in.readString();
            this.englishcountry = in.readString();
            this.price = in.readString();
            this.lease_mode = in.readString();
            this.address = in.readString();
            this.rid = in.readString();
            this.headimglist = in.createStringArrayList();
            // complete is created first because readList appends into an existing list rather than
            // returning one, so if an empty list was written it stays empty.
            this.complete = new ArrayList<Integer>();
            // List.class gives the boot class loader, which is enough here because writeValue
            // stores Integers as primitive-typed entries that need no class lookup.
            in.readList(this.complete, List.class.getClassLoader());
            this.englishname = in.readString();
            this.schoolid = in.readString();
            this.phone = in.readString();
            this.content = in.readString();
            this.language = in.readString();
            this.identify_type = in.readString();
            this.identify_url = in.createStringArrayList();
            this.countrycode = in.readString();
        }

        /**
         * Android finds this field by name to turn a Parcel back into a DataEntity, and newArray
         * supports typed-array creation.
         */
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
    }
}
