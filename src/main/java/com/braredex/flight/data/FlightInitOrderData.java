/*
 * Holds an initialised order, including an optional nested operator user, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share one field
 * sequence, with OperatorUserEntity written through writeParcelable near the end and orderId last.
 * A change to either method must be made at the same position in the other. The class keeps
 * order_id and orderId as two separate strings and copies nothing between them.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightInitOrderData implements Parcelable{


    public String order_id;
    public String cust_id;
    public String supplier_total_price;
    public String flight_id;
    /**
     * is_paied and src_supp_price are ints and default to 0 when never set.
     */
    public int is_paied;
    public String title;
    public String body;
    public int src_supp_price;
    public String src;
    public OperatorUserEntity operatorUser;
    public String orderId;

    public FlightInitOrderData() {

    }

    protected FlightInitOrderData(Parcel in) {
        order_id = in.readString();
        cust_id = in.readString();
        supplier_total_price = in.readString();
        flight_id = in.readString();
        is_paied = in.readInt();
        title = in.readString();
        body = in.readString();
        src_supp_price = in.readInt();
        src = in.readString();
        // OperatorUserEntity's class loader lets readParcelable find its CREATOR. A null
        // operatorUser written by writeParcelable reads back as null.
        operatorUser = in.readParcelable(OperatorUserEntity.class.getClassLoader());
        orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(cust_id);
        dest.writeString(supplier_total_price);
        dest.writeString(flight_id);
        dest.writeInt(is_paied);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeInt(src_supp_price);
        dest.writeString(src);
        // Writes the class name followed by the user's own fields, or only a null marker when
        // operatorUser is null.
        dest.writeParcelable(operatorUser, flags);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightInitOrderData> CREATOR = new Creator<FlightInitOrderData>() {
        @Override
        public FlightInitOrderData createFromParcel(Parcel in) {
            return new FlightInitOrderData(in);
        }

        @Override
        public FlightInitOrderData[] newArray(int size) {
            return new FlightInitOrderData[size];
        }
    };

    /**
     * A Parcelable with four strings, whose constructor reads id, displayname, email and phone in
     * the order writeToParcel writes them.
     */
    public static class OperatorUserEntity implements Parcelable{

        public String id;
        public String displayname;
        public String email;
        public String phone;

        public OperatorUserEntity() {

        }

        protected OperatorUserEntity(Parcel in) {
            id = in.readString();
            displayname = in.readString();
            email = in.readString();
            phone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(displayname);
            dest.writeString(email);
            dest.writeString(phone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OperatorUserEntity> CREATOR = new Creator<OperatorUserEntity>() {
            @Override
            public OperatorUserEntity createFromParcel(Parcel in) {
                return new OperatorUserEntity(in);
            }

            @Override
            public OperatorUserEntity[] newArray(int size) {
                return new OperatorUserEntity[size];
            }
        };
    }
}
