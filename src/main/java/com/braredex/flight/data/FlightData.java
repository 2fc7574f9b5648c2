/*
 * Models a flight search result: summary lists for airports, carriers, flight and stay times,
 * transfer options and departure/arrival time ranges, plus list, which holds the flight offers
 * themselves. Only ListBean and the types nested in it implement Parcelable, so a single offer can
 * be passed between Android components while the outer result cannot. ListBean writes its rule
 * through writeParcelable and its two segment lists through writeTypedList, so one offer parcel
 * carries RuleBean and SegmentsBean data inside it. In each Parcelable here, the Parcel
 * constructor reads fields in exactly the sequence writeToParcel writes them, and a change on one
 * side must be matched at the same position on the other.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlightData {

    public String arId;
    public List<AirportsBean> airports;
    public List<CarriersBean> carriers;
    public List<FlightTimesBean> flightTimes;
    public List<StayTimesBean> stayTimes;
    public TransferBean transfer;
    public List<ListBean> list;
    public String asynStatus;
    public List<DepArrTimeBean> depArrTime;

    /**
     * Has two levels: a city with Zh and En names, then its airports, each with an int minPrice,
     * an airport code and a datas list of strings.
     */
    public static class AirportsBean {

        public String cityZh;
        public String cityEn;
        public List<AirportsBean1> airports;

        public static class AirportsBean1 {

            public int minPrice;
            public String airportZh;
            public String airportCode;
            public List<String> datas;
        }
    }

    /**
     * Has the same shape as StayTimesBean: a long minTimeLong beside a text minTime. Nothing here
     * keeps the two in step.
     */
    public static class FlightTimesBean {

        public long minTimeLong;
        public String minTime;
    }

    public static class StayTimesBean {

        public long minTimeLong;
        public String minTime;
    }

    /**
     * transferOne and transferTwo are typed Object, so they hold whatever object is assigned and
     * must be checked with instanceof before being cast.
     */
    public static class TransferBean {

        public NonStopFlightBean nonStopFlight;
        public Object transferOne;
        public Object transferTwo;

        public static class NonStopFlightBean {

            public int minPrice;
            public List<String> datas;
            public String minData;
        }
    }


    public static class DepArrTimeBean {

        public String city;
        public String maxTime;
        public String minTime;
        public String type;
    }


    /**
     * Sums up one carrier: its alliance, an int minPrice, a minData string and a datas list.
     * minPrice defaults to 0 when never set.
     */
    public static class CarriersBean {

        public String carrier;
        public String carrierAlliance;
        public int minPrice;

        public List<String> datas;
        public String carrierZh;
        public String minData;


    }

    /**
     * Describes one flight offer. The from* fields and fromSegments describe one direction and the
     * ret* fields and retSegments the other, and each direction keeps its own time text, time
     * long, day count and transit count. All of the 47 fields are carried through the parcel.
     */
    public static class ListBean implements Parcelable{

        public String fromArrTime;
        public String fromDepTime;
        /**
         * Goes through the parcel as a nested Parcelable; a null rule is written as a null marker
         * and reads back as null.
         */
        public RuleBean rule;
        public int fromFlightDay;
        public int sortPrice;
        public int showSortPrice;
        public int fromTransitNum;
        public String retFlightTime;
        /**
         * retFlightTimeLong, fromFlightTimeLong and flightTimeLong are separate longs, each
         * parceled on its own; none of them is derived from the text time fields here.
         */
        public long retFlightTimeLong;
        public int finalPrice;
        public String fromFlightTime;
        public long fromFlightTimeLong;
        public int segmentType;
        public int flightType;
        public long flightTimeLong;
        public String supplier_code;
        public String seatType;
        public int retFlightDay;
        public int retTransitNum;
        public String maxSeats;
        public String adultTax;
        public String retArrTime;
        public String retDepTime;
        /**
         * This is the first value written to and read from an offer parcel.
         */
        public String _id;
        public int isDeleted;
        public int diffAirport;
        public long stayTimeLong;
        /**
         * Both segment lists are written with writeTypedList. A null list reads back as null and
         * an empty list as empty, so callers must handle both cases.
         */
        public List<SegmentsBean> fromSegments;
        public List<SegmentsBean> retSegments;
        public String adultPrice;
        public String childPrice;
        public String childTax;
        public int adultTaxType;
        public int childTaxType;
        public int priceType;
        public int applyType;
        public String ctripToken;
        public String invalid_time;
        /**
         * These are plain string lists parceled with writeStringList, and a null list comes back
         * as null.
         */
        public List<String> fromCarrierCodes;
        public List<String> retCarrierCodes;

        public String flightFlag;

        public String data;

        public String search_key;
        public String rebookRefundUrl;

        public String pcFromTransitVisaHint;
        public String pcRetTransitVisaHint;
        public String pcRetFlightHint;

        public static class RuleBean implements Parcelable{

            public String other;
            public String refund;
            public String endorse;
            /**
             * Holds a plain list of strings, parceled with writeStringList and read with
             * createStringArrayList.
             */
            public List<String> baggage;

            public RuleBean() {
            }

            /**
             * Reads the three strings and the list in the order writeToParcel writes them.
             * createStringArrayList builds a new ArrayList, or returns null when a null list was
             * written.
             */
            protected RuleBean(Parcel in) {
                other = in.readString();
                refund = in.readString();
                endorse = in.readString();
                baggage = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(other);
                dest.writeString(refund);
                dest.writeString(endorse);
                dest.writeStringList(baggage);
            }

            /**
             * Returning 0 declares that the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * writeParcelable stores the class name, and readParcelable in ListBean later finds
             * this CREATOR through RuleBean's class loader.
             */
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

            /**
             * A Parcelable with three strings, whose constructor and writeToParcel share the order
             * hand, consign, canameZh.
             */
            public static class BaggageBean implements Parcelable{

                public String hand;
                public String consign;
                public String canameZh;

                public BaggageBean() {

                }


                protected BaggageBean(Parcel in) {
                    hand = in.readString();
                    consign = in.readString();
                    canameZh = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(hand);
                    dest.writeString(consign);
                    dest.writeString(canameZh);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<BaggageBean> CREATOR = new Creator<BaggageBean>() {
                    @Override
                    public BaggageBean createFromParcel(Parcel in) {
                        return new BaggageBean(in);
                    }

                    @Override
                    public BaggageBean[] newArray(int size) {
                        return new BaggageBean[size];
                    }
                };


            }
        }

        /**
         * Describes one flight leg. Its parcel order differs from the field declaration order:
         * both methods follow their own shared sequence, starting with carrier, depAirport and
         * depTime. New fields must therefore go into both methods at matching positions, not by
         * where they are declared.
         */
        public static class SegmentsBean implements Parcelable {

            public String arrAirport;
            public String stopCities;
            public String arrTime;
            public String aircraftCode;
            public String stayTime;
            public String carrier;
            public String flightNumber;
            public String cabin;
            public String codeShare;
            public String depTime;
            public String depAirport;

            public String stopCitiesZh;
            public String cabinZh;
            public String carrierZh;
            public String carrierEn;
            public String depAirportZh;
            public String depAirportEn;
            public String arrAirportZh;
            public String arrAirportEn;
            public String depCityZh;
            public String depCityEn;
            public String arrCityZh;
            public String arrCityEn;
            public String segFlightTime;
            /**
             * This is the only long in a segment parcel, and it sits between segFlightTime and
             * carrierUrl in both methods.
             */
            public long segFlightTimeLong;
            public String stopCitiesEn;
            public String cabinEn;
            public String aircraftCodeZh;
            public String aircraftCodeEn;
            public String carrierUrl;
            public String terminal;
            public String arrTerminal;

            /**
             * This int is the last value of a segment parcel.
             */
            public int diffAirport;


            public SegmentsBean() {
            }

            /**
             * Every read is positional across 31 strings, one long and one int, covering all 33
             * fields. Reading the long or the int in a string slot would shift every later field.
             */
            protected SegmentsBean(Parcel in) {
                carrier = in.readString();
                depAirport = in.readString();
                depTime = in.readString();
                arrAirport = in.readString();
                arrTime = in.readString();
                stopCities = in.readString();
                stopCitiesZh = in.readString();
                aircraftCode = in.readString();
                flightNumber = in.readString();
                cabin = in.readString();
                cabinZh = in.readString();
                terminal = in.readString();
                arrTerminal = in.readString();
                codeShare = in.readString();
                carrierZh = in.readString();
                carrierEn = in.readString();
                depAirportZh = in.readString();
                depAirportEn = in.readString();
                arrAirportZh = in.readString();
                arrAirportEn = in.readString();
                depCityZh = in.readString();
                depCityEn = in.readString();
                arrCityZh = in.readString();
                arrCityEn = in.readString();
                stayTime = in.readString();
                stopCitiesEn = in.readString();
                cabinEn = in.readString();
                aircraftCodeZh = in.readString();
                aircraftCodeEn = in.readString();
                segFlightTime = in.readString();
                segFlightTimeLong = in.readLong();
                carrierUrl = in.readString();
                diffAirport = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(carrier);
                dest.writeString(depAirport);
                dest.writeString(depTime);
                dest.writeString(arrAirport);
                dest.writeString(arrTime);
                dest.writeString(stopCities);
                dest.writeString(stopCitiesZh);
                dest.writeString(aircraftCode);
                dest.writeString(flightNumber);
                dest.writeString(cabin);
                dest.writeString(cabinZh);
                dest.writeString(terminal);
                dest.writeString(arrTerminal);
                dest.writeString(codeShare);
                dest.writeString(carrierZh);
                dest.writeString(carrierEn);
                dest.writeString(depAirportZh);
                dest.writeString(depAirportEn);
                dest.writeString(arrAirportZh);
                dest.writeString(arrAirportEn);
                dest.writeString(depCityZh);
                dest.writeString(depCityEn);
                dest.writeString(arrCityZh);
                dest.writeString(arrCityEn);
                dest.writeString(stayTime);
                dest.writeString(stopCitiesEn);
                dest.writeString(cabinEn);
                dest.writeString(aircraftCodeZh);
                dest.writeString(aircraftCodeEn);
                dest.writeString(segFlightTime);
                dest.writeLong(segFlightTimeLong);
                dest.writeString(carrierUrl);
                dest.writeInt(diffAirport);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * ListBean passes this to createTypedArrayList to rebuild each element of fromSegments
             * and retSegments.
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
        }

        /**
         * Leaves every field at its default: null for references and 0 for numbers.
         */
        public ListBean() {
        }

        /**
         * Reads in the same sequence writeToParcel writes: _id, then the nested rule, then strings
         * and primitives, with the four lists last.
         */
        protected ListBean(Parcel in) {
            _id = in.readString();
            // RuleBean's class loader lets readParcelable resolve the class name stored by
            // writeParcelable and find RuleBean.CREATOR.
            rule = in.readParcelable(RuleBean.class.getClassLoader());
            rebookRefundUrl = in.readString();
            maxSeats = in.readString();
            seatType = in.readString();
            ctripToken = in.readString();
            adultTax = in.readString();
            adultPrice = in.readString();
            childPrice = in.readString();
            childTax = in.readString();
            adultTaxType = in.readInt();
            childTaxType = in.readInt();
            priceType = in.readInt();
            applyType = in.readInt();
            flightFlag = in.readString();
            data = in.readString();
            search_key = in.readString();
            supplier_code = in.readString();
            fromFlightTime = in.readString();
            fromFlightTimeLong = in.readLong();
            fromFlightDay = in.readInt();
            fromTransitNum = in.readInt();
            fromDepTime = in.readString();
            fromArrTime = in.readString();
            retFlightTime = in.readString();
            retFlightTimeLong = in.readLong();
            retFlightDay = in.readInt();
            retTransitNum = in.readInt();
            retDepTime = in.readString();
            retArrTime = in.readString();
            flightType = in.readInt();
            segmentType = in.readInt();
            flightTimeLong = in.readLong();
            finalPrice = in.readInt();
            sortPrice = in.readInt();
            invalid_time = in.readString();
            isDeleted = in.readInt();
            diffAirport = in.readInt();
            stayTimeLong = in.readLong();
            pcFromTransitVisaHint = in.readString();
            pcRetTransitVisaHint = in.readString();
            pcRetFlightHint = in.readString();
            showSortPrice = in.readInt();
            // Each element is rebuilt with SegmentsBean.CREATOR, and a list written as null comes
            // back null, not empty.
            fromSegments = in.createTypedArrayList(SegmentsBean.CREATOR);
            retSegments = in.createTypedArrayList(SegmentsBean.CREATOR);
            fromCarrierCodes = in.createStringArrayList();
            retCarrierCodes = in.createStringArrayList();
        }

        /**
         * Android calls this to rebuild offers, or arrays of them, from a Parcel, for example one
         * placed in an Intent extra or a Bundle.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            // Passes flags through so the nested rule is written with the same flags as the offer.
            dest.writeParcelable(rule, flags);
            dest.writeString(rebookRefundUrl);
            dest.writeString(maxSeats);
            dest.writeString(seatType);
            dest.writeString(ctripToken);
            dest.writeString(adultTax);
            dest.writeString(adultPrice);
            dest.writeString(childPrice);
            dest.writeString(childTax);
            dest.writeInt(adultTaxType);
            dest.writeInt(childTaxType);
            dest.writeInt(priceType);
            dest.writeInt(applyType);
            dest.writeString(flightFlag);
            dest.writeString(data);
            dest.writeString(search_key);
            dest.writeString(supplier_code);
            dest.writeString(fromFlightTime);
            dest.writeLong(fromFlightTimeLong);
            dest.writeInt(fromFlightDay);
            dest.writeInt(fromTransitNum);
            dest.writeString(fromDepTime);
            dest.writeString(fromArrTime);
            dest.writeString(retFlightTime);
            dest.writeLong(retFlightTimeLong);
            dest.writeInt(retFlightDay);
            dest.writeInt(retTransitNum);
            dest.writeString(retDepTime);
            dest.writeString(retArrTime);
            dest.writeInt(flightType);
            dest.writeInt(segmentType);
            dest.writeLong(flightTimeLong);
            dest.writeInt(finalPrice);
            dest.writeInt(sortPrice);
            dest.writeString(invalid_time);
            dest.writeInt(isDeleted);
            dest.writeInt(diffAirport);
            dest.writeLong(stayTimeLong);
            dest.writeString(pcFromTransitVisaHint);
            dest.writeString(pcRetTransitVisaHint);
            dest.writeString(pcRetFlightHint);
            dest.writeInt(showSortPrice);
            // writeTypedList writes the list size, or a null marker, then each segment through its
            // own writeToParcel.
            dest.writeTypedList(fromSegments);
            dest.writeTypedList(retSegments);
            dest.writeStringList(fromCarrierCodes);
            dest.writeStringList(retCarrierCodes);
        }
    }


}
