/*
 * Holds a summary of amounts and counts plus a list of unpaid order records, each with its own
 * list of passenger records, and moves the whole tree between Android components as a Parcel.
 * Every level uses the same pattern: writeToParcel writes fields in a fixed order, the protected
 * Parcel constructor reads them back in that same order, and a static CREATOR wraps that
 * constructor for the framework. The outer writeToParcel hands its list to writeTypedList, which
 * runs each UnpaiedEntity's writeToParcel, which writes that record's passengers the same way, so
 * one parcel carries three nested levels.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PromotionUnpayResult implements Parcelable {

    /**
     * The amounts and counts are strings, so nothing is parsed or formatted here; whatever text
     * was set is written and read back unchanged, null included.
     */
    public String totalAmount;

    public String withdrawAmount;

    public String paidCount;

    public String unpaidCount;

    public String customerCount;

    /**
     * A null list survives a round trip as null, because writeTypedList stores a marker for a
     * missing list and createTypedArrayList returns null for it; an empty list comes back as an
     * empty ArrayList.
     */
    public List<UnpaiedEntity> unpaied;

    /**
     * One unpaid order record, whose parcel layout is twelve strings, then one int, then the typed
     * passenger list; its Parcel constructor must read them in exactly that sequence.
     */
    public static class UnpaiedEntity implements Parcelable {


        public String custid;

        public String orderid;

        public String username;

        public String phonenumber;

        public String des;

        public String addprice;

        public String splitratio;

        public String amount;

        public String updatetime;

        public String order_src_type;

        public String is_paied;

        public String status;

        /**
         * The only primitive in this record, so an unset value parcels as 0 rather than null,
         * unlike the string fields around it.
         */
        public int orderStatus;

        /**
         * Parceled after orderStatus through writeTypedList, so a null list reads back as null and
         * an empty list as an empty ArrayList.
         */
        public List<PassengersEntity> passengers;

        /**
         * One passenger record of thirty-three string fields, all written with writeString and
         * read with readString, so any of them may be null after a round trip.
         */
        public static class PassengersEntity implements Parcelable {


            public String order_id;

            public String pass_id;

            public String create_time;

            public String update_time;

            public String ticket_no;

            public String insurance_no;

            public String insurance_type;

            public String surname;

            public String givenname;

            public String age_type;

            public String birthday;

            public String gender;

            public String card_type;

            public String card_num;

            public String card_expired;

            public String card_issue_place;

            public String nationality;

            public String is_ins_paied;

            public String insurance_num;

            public String life_insurance_status;

            public String life_insurance_no;

            public String total_price;

            public String price_type;

            public String ins_accident_no;

            public String ins_travel_no;

            public String ctrip_price;

            public String id;

            public String cust_id;

            public String is_constant;

            public String type;

            public String cust_type;

            public String province_id;

            public String is_delete;


            /**
             * Leaves every field null until it is assigned.
             */
            public PassengersEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.order_id);
                dest.writeString(this.pass_id);
                dest.writeString(this.create_time);
                dest.writeString(this.update_time);
                dest.writeString(this.ticket_no);
                dest.writeString(this.insurance_no);
                dest.writeString(this.insurance_type);
                dest.writeString(this.surname);
                dest.writeString(this.givenname);
                dest.writeString(this.age_type);
                dest.writeString(this.birthday);
                dest.writeString(this.gender);
                dest.writeString(this.card_type);
                dest.writeString(this.card_num);
                dest.writeString(this.card_expired);
                dest.writeString(this.card_issue_place);
                dest.writeString(this.nationality);
                dest.writeString(this.is_ins_paied);
                dest.writeString(this.insurance_num);
                dest.writeString(this.life_insurance_status);
                dest.writeString(this.life_insurance_no);
                dest.writeString(this.total_price);
                dest.writeString(this.price_type);
                dest.writeString(this.ins_accident_no);
                dest.writeString(this.ins_travel_no);
                dest.writeString(this.ctrip_price);
                dest.writeString(this.id);
                dest.writeString(this.cust_id);
                dest.writeString(this.is_constant);
                dest.writeString(this.type);
                dest.writeString(this.cust_type);
                dest.writeString(this.province_id);
                dest.writeString(this.is_delete);
            }

            /**
             * Reads the thirty-three strings in the order writeToParcel wrote them; adding,
             * removing or reordering a field must be done identically in both methods, or every
             * later field shifts by one.
             */
            protected PassengersEntity(Parcel in) {
                this.order_id = in.readString();
                this.pass_id = in.readString();
                this.create_time = in.readString();
                this.update_time = in.readString();
                this.ticket_no = in.readString();
                this.insurance_no = in.readString();
                this.insurance_type = in.readString();
                this.surname = in.readString();
                this.givenname = in.readString();
                this.age_type = in.readString();
                this.birthday = in.readString();
                this.gender = in.readString();
                this.card_type = in.readString();
                this.card_num = in.readString();
                this.card_expired = in.readString();
                this.card_issue_place = in.readString();
                this.nationality = in.readString();
                this.is_ins_paied = in.readString();
                this.insurance_num = in.readString();
                this.life_insurance_status = in.readString();
                this.life_insurance_no = in.readString();
                this.total_price = in.readString();
                this.price_type = in.readString();
                this.ins_accident_no = in.readString();
                this.ins_travel_no = in.readString();
                this.ctrip_price = in.readString();
                this.id = in.readString();
                this.cust_id = in.readString();
                this.is_constant = in.readString();
                this.type = in.readString();
                this.cust_type = in.readString();
                this.province_id = in.readString();
                this.is_delete = in.readString();
            }

            /**
             * Lets createTypedArrayList and readParcelable build instances; newArray only
             * allocates an array of the requested size filled with nulls.
             */
            public static final Parcelable.Creator<PassengersEntity> CREATOR = new Parcelable.Creator<PassengersEntity>() {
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

        public UnpaiedEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.custid);
            dest.writeString(this.orderid);
            dest.writeString(this.username);
            dest.writeString(this.phonenumber);
            dest.writeString(this.des);
            dest.writeString(this.addprice);
            dest.writeString(this.splitratio);
            dest.writeString(this.amount);
            dest.writeString(this.updatetime);
            dest.writeString(this.order_src_type);
            dest.writeString(this.is_paied);
            dest.writeString(this.status);
            dest.writeInt(this.orderStatus);
            dest.writeTypedList(this.passengers);
        }

        protected UnpaiedEntity(Parcel in) {
            this.custid = in.readString();
            this.orderid = in.readString();
            this.username = in.readString();
            this.phonenumber = in.readString();
            this.des = in.readString();
            this.addprice = in.readString();
            this.splitratio = in.readString();
            this.amount = in.readString();
            this.updatetime = in.readString();
            this.order_src_type = in.readString();
            this.is_paied = in.readString();
            this.status = in.readString();
            this.orderStatus = in.readInt();
            // PassengersEntity.CREATOR rebuilds each element, and it must match the element type
            // that was written, or the nested fields are read with the wrong layout.
            this.passengers = in.createTypedArrayList(PassengersEntity.CREATOR);
        }

        public static final Parcelable.Creator<UnpaiedEntity> CREATOR = new Parcelable.Creator<UnpaiedEntity>() {
            @Override
            public UnpaiedEntity createFromParcel(Parcel source) {
                return new UnpaiedEntity(source);
            }

            @Override
            public UnpaiedEntity[] newArray(int size) {
                return new UnpaiedEntity[size];
            }
        };
    }

    public PromotionUnpayResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalAmount);
        dest.writeString(this.withdrawAmount);
        dest.writeString(this.paidCount);
        dest.writeString(this.unpaidCount);
        dest.writeString(this.customerCount);
        dest.writeTypedList(this.unpaied);
    }

    protected PromotionUnpayResult(Parcel in) {
        this.totalAmount = in.readString();
        this.withdrawAmount = in.readString();
        this.paidCount = in.readString();
        this.unpaidCount = in.readString();
        this.customerCount = in.readString();
        // Reads the nested records through UnpaiedEntity.CREATOR, which in turn reads each
        // record's passengers, so this one call consumes the rest of the outer object's data.
        this.unpaied = in.createTypedArrayList(UnpaiedEntity.CREATOR);
    }

    /**
     * Used by the framework to rebuild the outer object, and with it every nested record, from a
     * parcel.
     */
    public static final Parcelable.Creator<PromotionUnpayResult> CREATOR = new Parcelable.Creator<PromotionUnpayResult>() {
        @Override
        public PromotionUnpayResult createFromParcel(Parcel source) {
            return new PromotionUnpayResult(source);
        }

        @Override
        public PromotionUnpayResult[] newArray(int size) {
            return new PromotionUnpayResult[size];
        }
    };
}
