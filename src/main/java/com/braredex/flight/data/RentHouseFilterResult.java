/*
 * Holds three parallel groups of filter bounds, each a sign string, a max price, a max distance
 * and an hid string, and parcels them as three nested objects. The nested types share one field
 * layout but are separate classes, so writeParcelable records each one's class name and
 * readParcelable rebuilds the matching type. writeToParcel and the protected constructor handle
 * all, homestay and apartment in that fixed order.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RentHouseFilterResult implements Parcelable {

    /**
     * Any of the three may be null; writeParcelable stores a null marker and the read side returns
     * null for that slot without disturbing the next one.
     */
    public AllEntity all;

    public HomestayEntity homestay;

    public ApartmentEntity apartment;

    /**
     * Layout is string, int, int, string, and the constructor reads the same sequence.
     */
    public static class AllEntity implements Parcelable {


        public String sign;

        /**
         * Unset bounds parcel as 0, since these are ints, not nullable values.
         */
        public int maxprice;

        public int maxdistance;

        public String hid;


        public AllEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sign);
            dest.writeInt(this.maxprice);
            dest.writeInt(this.maxdistance);
            dest.writeString(this.hid);
        }

        protected AllEntity(Parcel in) {
            this.sign = in.readString();
            this.maxprice = in.readInt();
            this.maxdistance = in.readInt();
            this.hid = in.readString();
        }

        public static final Parcelable.Creator<AllEntity> CREATOR = new Parcelable.Creator<AllEntity>() {
            @Override
            public AllEntity createFromParcel(Parcel source) {
                return new AllEntity(source);
            }

            @Override
            public AllEntity[] newArray(int size) {
                return new AllEntity[size];
            }
        };
    }

    /**
     * Same layout as AllEntity but a distinct type with its own CREATOR, so an instance of one
     * cannot be assigned to a field of the other.
     */
    public static class HomestayEntity implements Parcelable {


        public String sign;

        public int maxprice;

        public int maxdistance;

        public String hid;


        public HomestayEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sign);
            dest.writeInt(this.maxprice);
            dest.writeInt(this.maxdistance);
            dest.writeString(this.hid);
        }

        protected HomestayEntity(Parcel in) {
            this.sign = in.readString();
            this.maxprice = in.readInt();
            this.maxdistance = in.readInt();
            this.hid = in.readString();
        }

        public static final Parcelable.Creator<HomestayEntity> CREATOR = new Parcelable.Creator<HomestayEntity>() {
            @Override
            public HomestayEntity createFromParcel(Parcel source) {
                return new HomestayEntity(source);
            }

            @Override
            public HomestayEntity[] newArray(int size) {
                return new HomestayEntity[size];
            }
        };
    }

    /**
     * A third copy of the same layout, kept as its own type for the apartment slot.
     */
    public static class ApartmentEntity implements Parcelable {


        public String sign;

        public int maxprice;

        public int maxdistance;

        public String hid;


        public ApartmentEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sign);
            dest.writeInt(this.maxprice);
            dest.writeInt(this.maxdistance);
            dest.writeString(this.hid);
        }

        protected ApartmentEntity(Parcel in) {
            this.sign = in.readString();
            this.maxprice = in.readInt();
            this.maxdistance = in.readInt();
            this.hid = in.readString();
        }

        public static final Parcelable.Creator<ApartmentEntity> CREATOR = new Parcelable.Creator<ApartmentEntity>() {
            @Override
            public ApartmentEntity createFromParcel(Parcel source) {
                return new ApartmentEntity(source);
            }

            @Override
            public ApartmentEntity[] newArray(int size) {
                return new ApartmentEntity[size];
            }
        };
    }

    public RentHouseFilterResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads all, then homestay, then apartment; swapping two writes without
        // swapping the reads would make readParcelable build the wrong class for a field and fail
        // with a ClassCastException at the assignment.
        dest.writeParcelable(this.all, flags);
        dest.writeParcelable(this.homestay, flags);
        dest.writeParcelable(this.apartment, flags);
    }

    protected RentHouseFilterResult(Parcel in) {
        // Each read passes its own type's class loader, which resolves the recorded class name.
        this.all = in.readParcelable(AllEntity.class.getClassLoader());
        this.homestay = in.readParcelable(HomestayEntity.class.getClassLoader());
        this.apartment = in.readParcelable(ApartmentEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<RentHouseFilterResult> CREATOR = new Parcelable.Creator<RentHouseFilterResult>() {
        @Override
        public RentHouseFilterResult createFromParcel(Parcel source) {
            return new RentHouseFilterResult(source);
        }

        @Override
        public RentHouseFilterResult[] newArray(int size) {
            return new RentHouseFilterResult[size];
        }
    };
}
