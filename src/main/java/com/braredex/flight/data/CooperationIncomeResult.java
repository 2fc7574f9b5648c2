/*
 * Carries income summary figures and a list of order entries. Only the entries and their
 * passengers implement Parcelable, so an entry can travel alone, for example in an Intent extra,
 * while the outer summary cannot. ListEntity writes twelve strings, an int and a typed passenger
 * list, and its Parcel constructor reads them back in that order. PassengersEntity does the same
 * with 33 strings. Each CREATOR rebuilds its own type, and ListEntity's reader relies on
 * PassengersEntity.CREATOR to rebuild the nested list.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CooperationIncomeResult
{
	/**
	 * customerCount is numeric, while the other totals and counts stay as strings exactly as
	 * received.
	 */
	public int customerCount;
	public String totalAmount;
	public String withdrawAmount;
	public String paidCount;
	public String unpaidCount;
	/**
	 * Entries in this list can be parcelled one by one, but the outer class itself cannot be
	 * parcelled.
	 */
	public List<ListEntity> list;

	public static class ListEntity implements Parcelable {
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
		public int orderStatus;
		public List<PassengersEntity> passengers;

		/**
		 * Leaves every field null and orderStatus 0, for instances filled by direct assignment.
		 */
		public ListEntity() {}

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
			// orderStatus is written as a primitive int, so an unset value and an explicit 0 look
			// the same after a round trip.
			dest.writeInt(this.orderStatus);
			// writeTypedList writes the list size, or -1 for null, then each element without its
			// class name. That is why the reader must supply PassengersEntity.CREATOR rather than
			// a class loader.
			dest.writeTypedList(this.passengers);
		}

		/**
		 * Must mirror writeToParcel exactly: the twelve strings first, then the int, then the
		 * typed list.
		 */
		protected ListEntity(Parcel in) {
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
			// createTypedArrayList returns null when -1 was written, so a null passenger list
			// stays null, while an empty list comes back as a new empty ArrayList.
			this.passengers = in.createTypedArrayList(PassengersEntity.CREATOR);
		}

		/**
		 * Rebuilds an entry through the Parcel constructor; newArray only allocates an array
		 * filled with nulls.
		 */
		public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
			@Override
			public ListEntity createFromParcel(Parcel source) {
				return new ListEntity(source);
			}

			@Override
			public ListEntity[] newArray(int size) {
				return new ListEntity[size];
			}
		};

		/**
		 * Passenger record made only of strings, so a parcel round trip needs no type conversion
		 * and absent values simply come back as null.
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

			public PassengersEntity() {}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				// The write order defines the format. id and cust_id are written late, after the
				// price fields rather than in declaration order, and the reader follows this exact
				// sequence.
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
			 * Reads by position. For example, the 27th string read becomes id because id was the
			 * 27th string written. Inserting a field in only one of the two methods would shift
			 * every later value by one.
			 */
			protected PassengersEntity(Parcel in)
			{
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
			 * ListEntity's constructor also uses this CREATOR to rebuild the passengers list.
			 */
			public static final Creator<PassengersEntity> CREATOR = new Creator<PassengersEntity>() {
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
	}
}
