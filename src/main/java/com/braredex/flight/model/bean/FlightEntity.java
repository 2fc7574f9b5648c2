/*
 * Holds one flight result with its nested rule, baggage, transfer-hint and segment data, and
 * flattens it into an Android Parcel. The outer class stores prices, times, cities and flags for
 * an outbound leg and a return leg. It references a RuleEntity (which carries a BaggageEntity
 * list), a TransferHintEntity, and one FromSegmentsEntity list per leg. In every class,
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same order
 * with the same types, because a Parcel stores values without names. Each class's static CREATOR
 * is how the framework rebuilds an instance from a Parcel.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 机票列表任何一个单独的itemBean
 */

public class FlightEntity implements Parcelable {
	public int priceHasChange;
	public String id;
	public String flightTime;
	public int flightDay;
	public String createTime;
	public String updateTime;

	public String shareFlightFlag;
	public String supplierName;
	public String fromDepCity;
	public String fromArrCity;
	public String retDepCity;
	public String retArrCity;

	public String type;
	public String _id;
	public RuleEntity rule;
	public String rebookRefundUrl;
	public String maxSeats;
	public String ctripToken;

	public String adultTax;//成人机建+燃油费
	public String adultPrice;//成人票面
	public String childPrice;//儿童票面
	public String childTax;//儿童机建+燃油

	public int adultTaxType;	//成人税收类型
	public int childTaxType;	//儿童税收类型

	public int priceType;
	public int applyType;		//适用人群

	public String flightFlag;
	public String data;
	public String search_key;
	public String supplier_code;
	public String fromFlightTime;
	/**
	 * Primitive long, so it can never be null and comes back as 0 when it was never set, unlike
	 * the boxed segFlightTimeLong in segments.
	 */
	public long fromFlightTimeLong;

	public int fromFlightDay;
	public int fromTransitNum;
	public String fromDepTime;
	public String fromArrTime;
	public String retFlightTime;
	public long retFlightTimeLong;

	public int retFlightDay;
	public int retTransitNum;
	public String retDepTime;
	public String retArrTime;
	public int flightType;
	public String finalPrice;
	public int sortPrice;
	public String invalid_time;
	// from和ret是机票的往返两程段，子item
	public List<FromSegmentsEntity> fromSegments;
	/**
	 * Uses the same segment type as fromSegments, so both lists are rebuilt with
	 * FromSegmentsEntity.CREATOR.
	 */
	public List<FromSegmentsEntity> retSegments;

	public TransferHintEntity transferHint;

	/**
	 * Groups three text fields and a baggage list, and parcels them in the order other, refund,
	 * endorse, baggage.
	 */
	public static class RuleEntity implements Parcelable {

		public String other;
		public String refund;
		public String endorse;
		public List<BaggageEntity> baggage;

		public static class BaggageEntity implements Parcelable{
			public String hand;
			public String consign;
			public String canameZh;

			public BaggageEntity() {
			}

			/**
			 * Returning 0 declares that no file descriptors are embedded; the same holds for every
			 * describeContents in this file.
			 */
			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// The read constructor below must consume these three strings in this exact order,
				// or the values end up in the wrong fields.
				dest.writeString(this.hand);
				dest.writeString(this.consign);
				dest.writeString(this.canameZh);
			}

			protected BaggageEntity(Parcel in) {
				this.hand = in.readString();
				this.consign = in.readString();
				this.canameZh = in.readString();
			}

			/**
			 * Used by createTypedArrayList in RuleEntity, because typed lists store elements
			 * without class names.
			 */
			public static final Parcelable.Creator<BaggageEntity> CREATOR = new Parcelable.Creator<BaggageEntity>() {
				@Override
				public BaggageEntity createFromParcel(Parcel source) {
					return new BaggageEntity(source);
				}

				@Override
				public BaggageEntity[] newArray(int size) {
					return new BaggageEntity[size];
				}
			};
		}


		public RuleEntity() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.other);
			dest.writeString(this.refund);
			dest.writeString(this.endorse);
			// Writes the element count and then each element's fields with no class name; a null
			// list is written as count -1.
			dest.writeTypedList(this.baggage);
		}

		protected RuleEntity(Parcel in) {
			this.other = in.readString();
			this.refund = in.readString();
			this.endorse = in.readString();
			// Must use BaggageEntity.CREATOR to match the untyped elements written above; a list
			// written as null comes back as null, and an empty one as an empty ArrayList.
			this.baggage = in.createTypedArrayList(BaggageEntity.CREATOR);
		}

		public static final Parcelable.Creator<RuleEntity> CREATOR = new Parcelable.Creator<RuleEntity>() {
			@Override
			public RuleEntity createFromParcel(Parcel source) {
				return new RuleEntity(source);
			}

			@Override
			public RuleEntity[] newArray(int size) {
				return new RuleEntity[size];
			}
		};
	}

	/**
	 * Holds four string lists, each parcelled as a whole; any of them may be null.
	 */
	public static class TransferHintEntity implements Parcelable{
		public List<String> exchangeAirPort;
		public List<String> shortTimeStay;
		public List<String> fromTransitVisa;
		public List<String> retTransitVisa;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Each list is written as a count followed by its strings, and a null list is marked
			// with -1.
			dest.writeStringList(this.exchangeAirPort);
			dest.writeStringList(this.shortTimeStay);
			dest.writeStringList(this.fromTransitVisa);
			dest.writeStringList(this.retTransitVisa);
		}

		public TransferHintEntity() {
		}

		protected TransferHintEntity(Parcel in) {
			// Reads the lists in the same order they were written; a list written as null is read
			// back as null.
			this.exchangeAirPort = in.createStringArrayList();
			this.shortTimeStay = in.createStringArrayList();
			this.fromTransitVisa = in.createStringArrayList();
			this.retTransitVisa = in.createStringArrayList();
		}

		public static final Parcelable.Creator<TransferHintEntity> CREATOR = new Parcelable.Creator<TransferHintEntity>() {
			@Override
			public TransferHintEntity createFromParcel(Parcel source) {
				return new TransferHintEntity(source);
			}

			@Override
			public TransferHintEntity[] newArray(int size) {
				return new TransferHintEntity[size];
			}
		};
	}

	/**
	 * Describes a single segment and serves both the outbound list and the return list of
	 * FlightEntity.
	 */
	public static class FromSegmentsEntity implements Parcelable {
		public String id;
		public String flightId;
		public String segmentFlag;


		public String sort;
		public String createTime;
		public String updateTime;
		public String carrier;
		public String depAirport;
		public String depTime;
		public String arrAirport;
		public String arrTime;
		public String stopCities;
		public String stopCitiesZh;
		public String codeShare;
		public String aircraftCode;
		public String flightNumber;
		public String cabin;
		public String cabinZh;
		public String terminal; // 出发航站楼
		public String arrTerminal;		//到达航站楼
		public String carrierZh;
		public String depAirportZh;
		public String arrAirportZh;
		public String arrAirportEn;
		public String depAirportEn;
		public String depCityZh;
		public String arrCityZh;
		public String stayTime;
		public String aircraftCodeZh;
		public String segFlightTime;
		/**
		 * Boxed Long, so it may be null; it is therefore parcelled with writeValue rather than
		 * writeLong.
		 */
		public Long segFlightTimeLong;
		public String carrierUrl;
		public int diffAirport;
		public String stansferHint;


		public FromSegmentsEntity() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes 34 fields; adding, removing or reordering one here needs the same change in the
		 * Parcel constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.id);
			dest.writeString(this.flightId);
			dest.writeString(this.segmentFlag);
			dest.writeString(this.sort);
			dest.writeString(this.createTime);
			dest.writeString(this.updateTime);
			dest.writeString(this.carrier);
			dest.writeString(this.depAirport);
			dest.writeString(this.depTime);
			dest.writeString(this.arrAirport);
			dest.writeString(this.arrTime);
			dest.writeString(this.stopCities);
			dest.writeString(this.stopCitiesZh);
			dest.writeString(this.codeShare);
			dest.writeString(this.aircraftCode);
			dest.writeString(this.flightNumber);
			dest.writeString(this.cabin);
			dest.writeString(this.cabinZh);
			dest.writeString(this.terminal);
			dest.writeString(this.arrTerminal);
			dest.writeString(this.carrierZh);
			dest.writeString(this.depAirportZh);
			dest.writeString(this.arrAirportZh);
			dest.writeString(this.arrAirportEn);
			dest.writeString(this.depAirportEn);
			dest.writeString(this.depCityZh);
			dest.writeString(this.arrCityZh);
			dest.writeString(this.stayTime);
			dest.writeString(this.aircraftCodeZh);
			dest.writeString(this.segFlightTime);
			// writeValue writes a type tag before the value, so a null Long survives the round
			// trip.
			dest.writeValue(this.segFlightTimeLong);
			dest.writeString(this.carrierUrl);
			dest.writeInt(this.diffAirport);
			dest.writeString(this.stansferHint);
		}

		protected FromSegmentsEntity(Parcel in) {
			this.id = in.readString();
			this.flightId = in.readString();
			this.segmentFlag = in.readString();
			this.sort = in.readString();
			this.createTime = in.readString();
			this.updateTime = in.readString();
			this.carrier = in.readString();
			this.depAirport = in.readString();
			this.depTime = in.readString();
			this.arrAirport = in.readString();
			this.arrTime = in.readString();
			this.stopCities = in.readString();
			this.stopCitiesZh = in.readString();
			this.codeShare = in.readString();
			this.aircraftCode = in.readString();
			this.flightNumber = in.readString();
			this.cabin = in.readString();
			this.cabinZh = in.readString();
			this.terminal = in.readString();
			this.arrTerminal = in.readString();
			this.carrierZh = in.readString();
			this.depAirportZh = in.readString();
			this.arrAirportZh = in.readString();
			this.arrAirportEn = in.readString();
			this.depAirportEn = in.readString();
			this.depCityZh = in.readString();
			this.arrCityZh = in.readString();
			this.stayTime = in.readString();
			this.aircraftCodeZh = in.readString();
			this.segFlightTime = in.readString();
			// Passes the Long class loader to readValue, and the cast is valid because only a Long
			// or null was written here.
			this.segFlightTimeLong = (Long) in.readValue(Long.class.getClassLoader());
			this.carrierUrl = in.readString();
			// Read as a primitive int, matching the writeInt above.
			this.diffAirport = in.readInt();
			this.stansferHint = in.readString();
		}

		public static final Parcelable.Creator<FromSegmentsEntity> CREATOR = new Parcelable.Creator<FromSegmentsEntity>() {
			@Override
			public FromSegmentsEntity createFromParcel(Parcel source) {
				return new FromSegmentsEntity(source);
			}

			@Override
			public FromSegmentsEntity[] newArray(int size) {
				return new FromSegmentsEntity[size];
			}
		};
	}

	public FlightEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Flattens every field in a fixed order that the Parcel constructor mirrors one for one.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.priceHasChange);
		dest.writeString(this.id);
		dest.writeString(this.flightTime);
		dest.writeInt(this.flightDay);
		dest.writeString(this.createTime);
		dest.writeString(this.updateTime);
		dest.writeString(this.shareFlightFlag);
		dest.writeString(this.supplierName);
		dest.writeString(this.fromDepCity);
		dest.writeString(this.fromArrCity);
		dest.writeString(this.retDepCity);
		dest.writeString(this.retArrCity);
		dest.writeString(this.type);
		dest.writeString(this._id);
		// writeParcelable records the class name and then the object's own fields, or a null
		// marker when rule is null.
		dest.writeParcelable(this.rule, 0);
		dest.writeString(this.rebookRefundUrl);
		dest.writeString(this.maxSeats);
		dest.writeString(this.ctripToken);
		dest.writeString(this.adultTax);
		dest.writeString(this.adultPrice);
		dest.writeString(this.childPrice);
		dest.writeString(this.childTax);
		dest.writeInt(this.adultTaxType);
		dest.writeInt(this.childTaxType);
		dest.writeInt(this.priceType);
		dest.writeInt(this.applyType);
		dest.writeString(this.flightFlag);
		dest.writeString(this.data);
		dest.writeString(this.search_key);
		dest.writeString(this.supplier_code);
		dest.writeString(this.fromFlightTime);
		dest.writeLong(this.fromFlightTimeLong);
		dest.writeInt(this.fromFlightDay);
		dest.writeInt(this.fromTransitNum);
		dest.writeString(this.fromDepTime);
		dest.writeString(this.fromArrTime);
		dest.writeString(this.retFlightTime);
		dest.writeLong(this.retFlightTimeLong);
		dest.writeInt(this.retFlightDay);
		dest.writeInt(this.retTransitNum);
		dest.writeString(this.retDepTime);
		dest.writeString(this.retArrTime);
		dest.writeInt(this.flightType);
		dest.writeString(this.finalPrice);
		dest.writeInt(this.sortPrice);
		dest.writeString(this.invalid_time);
		// Both segment lists go through writeTypedList, so their element type is not stored and
		// must be supplied when reading.
		dest.writeTypedList(this.fromSegments);
		dest.writeTypedList(this.retSegments);
		dest.writeParcelable(this.transferHint, 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; any change to one method must be
	 * matched in the other.
	 */
	protected FlightEntity(Parcel in) {
		this.priceHasChange = in.readInt();
		this.id = in.readString();
		this.flightTime = in.readString();
		this.flightDay = in.readInt();
		this.createTime = in.readString();
		this.updateTime = in.readString();
		this.shareFlightFlag = in.readString();
		this.supplierName = in.readString();
		this.fromDepCity = in.readString();
		this.fromArrCity = in.readString();
		this.retDepCity = in.readString();
		this.retArrCity = in.readString();
		this.type = in.readString();
		this._id = in.readString();
		// The class loader lets readParcelable resolve the class name written by writeParcelable;
		// it returns null if rule was null.
		this.rule = in.readParcelable(RuleEntity.class.getClassLoader());
		this.rebookRefundUrl = in.readString();
		this.maxSeats = in.readString();
		this.ctripToken = in.readString();
		this.adultTax = in.readString();
		this.adultPrice = in.readString();
		this.childPrice = in.readString();
		this.childTax = in.readString();
		this.adultTaxType = in.readInt();
		this.childTaxType = in.readInt();
		this.priceType = in.readInt();
		this.applyType = in.readInt();
		this.flightFlag = in.readString();
		this.data = in.readString();
		this.search_key = in.readString();
		this.supplier_code = in.readString();
		this.fromFlightTime = in.readString();
		this.fromFlightTimeLong = in.readLong();
		this.fromFlightDay = in.readInt();
		this.fromTransitNum = in.readInt();
		this.fromDepTime = in.readString();
		this.fromArrTime = in.readString();
		this.retFlightTime = in.readString();
		this.retFlightTimeLong = in.readLong();
		this.retFlightDay = in.readInt();
		this.retTransitNum = in.readInt();
		this.retDepTime = in.readString();
		this.retArrTime = in.readString();
		this.flightType = in.readInt();
		this.finalPrice = in.readString();
		this.sortPrice = in.readInt();
		this.invalid_time = in.readString();
		// The two lists are read back to back in write order, so swapping these lines would
		// exchange the outbound and return segments.
		this.fromSegments = in.createTypedArrayList(FromSegmentsEntity.CREATOR);
		this.retSegments = in.createTypedArrayList(FromSegmentsEntity.CREATOR);
		this.transferHint = in.readParcelable(TransferHintEntity.class.getClassLoader());
	}

	/**
	 * The framework looks up this static field by name to rebuild FlightEntity instances and
	 * arrays from a Parcel.
	 */
	public static final Parcelable.Creator<FlightEntity> CREATOR = new Parcelable.Creator<FlightEntity>() {
		@Override
		public FlightEntity createFromParcel(Parcel source) {
			return new FlightEntity(source);
		}

		@Override
		public FlightEntity[] newArray(int size) {
			return new FlightEntity[size];
		}
	};
}
