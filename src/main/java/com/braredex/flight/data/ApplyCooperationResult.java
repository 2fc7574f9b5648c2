/*
 * Holds a total amount plus one nested info record, and lets both pass between Android components
 * through a Parcel. writeToParcel writes totalAmount and then the nested record, and the Parcel
 * constructor reads them back in that same order, so the two methods must change together.
 * InfoBean follows the same pattern field by field: its writer and its reader list the same fields
 * in one identical order. The CREATOR on each type is the entry point the platform uses to rebuild
 * instances.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyCooperationResult implements Parcelable
{
	/**
	 * Amount is kept as text exactly as received; nothing here parses it as a number.
	 */
	public String totalAmount;
	public InfoBean info;

	/**
	 * Builds an empty instance directly; both fields start as null.
	 */
	public ApplyCooperationResult() {}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.totalAmount);
		// writeParcelable records the class name before the payload. A null info is written as a
		// null marker and reads back as null.
		dest.writeParcelable(this.info, flags);
	}

	protected ApplyCooperationResult(Parcel in)
	{
		this.totalAmount = in.readString();
		// Passing InfoBean's class loader lets readParcelable resolve the recorded class name when
		// the default loader cannot see app classes.
		this.info = in.readParcelable(InfoBean.class.getClassLoader());
	}

	/**
	 * The platform uses this hook when reading the type from a Parcel or Intent extras; newArray
	 * only allocates an array filled with nulls.
	 */
	public static final Creator<ApplyCooperationResult> CREATOR = new Creator<ApplyCooperationResult>() {
		@Override
		public ApplyCooperationResult createFromParcel(Parcel source) {
			return new ApplyCooperationResult(source);
		}

		@Override
		public ApplyCooperationResult[] newArray(int size) {
			return new ApplyCooperationResult[size];
		}
	};

	/**
	 * Flat record made only of strings. After a parcel round trip, any field that writeToParcel
	 * does not list comes back as null.
	 */
	public static class InfoBean implements Parcelable
	{
		// not written to the parcel
		public String sp_real_long_url;
		public String sp_real_short_url;

        public String id;
		public String cust_id;
		public String src;
		public String sp_type;
		public String sp_username;
		public String sp_phone;
		public String sp_countrycode;
		public String sp_wechat;
		public String sp_qq;
		public String sp_email;
		public String sp_url;
		public String sp_qrcode;
		public String sp_status;
		public String sp_remark;
		public String sp_idcard_url;
		public String sp_short_url;
		public String sp_long_url;
		public String sp_rent_short_url;
		public String sp_car_short_url;
		public String sp_rent_long_url;
		public String sp_car_long_url;
		public String sp_busscard_url;
		public String is_delete;
		public String createtime;
		public String updatetime;
        public String sp_reason;
        public String sp_idcard;
        public String sp_company;
		public String sp_host;
		public String sp_host_ok;
		public String sp_last_date;
		public String sp_date_num;
		public String sp_air_phone;
		public String sp_car_splitratio;
		public String sp_house_rebate;
        public String sp_flight_splitratio;
		public String sp_advisor_reason;
		public String admin_id;
        public String recommend;

		/**
		 * Leaves every field null, for instances filled by direct field assignment.
		 */
		public InfoBean() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order is the wire format. The constructor below must read the same 39
			// strings in exactly this order, or values shift into the wrong fields.
			dest.writeString(this.id);
			dest.writeString(this.cust_id);
			dest.writeString(this.src);
			dest.writeString(this.sp_type);
			dest.writeString(this.sp_username);
			dest.writeString(this.sp_phone);
			dest.writeString(this.sp_countrycode);
			dest.writeString(this.sp_wechat);
			dest.writeString(this.sp_qq);
			dest.writeString(this.sp_email);
			dest.writeString(this.sp_url);
			dest.writeString(this.sp_qrcode);
			dest.writeString(this.sp_status);
			dest.writeString(this.sp_remark);
			dest.writeString(this.sp_idcard_url);
			dest.writeString(this.sp_short_url);
			dest.writeString(this.sp_long_url);
			dest.writeString(this.sp_rent_short_url);
			dest.writeString(this.sp_car_short_url);
			dest.writeString(this.sp_rent_long_url);
			dest.writeString(this.sp_car_long_url);
			dest.writeString(this.sp_busscard_url);
			dest.writeString(this.is_delete);
			dest.writeString(this.createtime);
			dest.writeString(this.updatetime);
			dest.writeString(this.sp_reason);
			dest.writeString(this.sp_idcard);
			dest.writeString(this.sp_company);
			dest.writeString(this.sp_host);
			dest.writeString(this.sp_host_ok);
			dest.writeString(this.sp_last_date);
			dest.writeString(this.sp_date_num);
			dest.writeString(this.sp_air_phone);
			dest.writeString(this.sp_car_splitratio);
			dest.writeString(this.sp_house_rebate);
			dest.writeString(this.sp_flight_splitratio);
			dest.writeString(this.sp_advisor_reason);
			dest.writeString(this.admin_id);
			dest.writeString(this.recommend);
		}

		/**
		 * Reads strings by position, so a new field needs a write and a read at the same position
		 * in both methods. Example: if writeToParcel put sp_phone before sp_username and this
		 * constructor were not changed to match, the phone value would land in sp_username.
		 */
		protected InfoBean(Parcel in) {
			this.id = in.readString();
			this.cust_id = in.readString();
			this.src = in.readString();
			this.sp_type = in.readString();
			this.sp_username = in.readString();
			this.sp_phone = in.readString();
			this.sp_countrycode = in.readString();
			this.sp_wechat = in.readString();
			this.sp_qq = in.readString();
			this.sp_email = in.readString();
			this.sp_url = in.readString();
			this.sp_qrcode = in.readString();
			this.sp_status = in.readString();
			this.sp_remark = in.readString();
			this.sp_idcard_url = in.readString();
			this.sp_short_url = in.readString();
			this.sp_long_url = in.readString();
			this.sp_rent_short_url = in.readString();
			this.sp_car_short_url = in.readString();
			this.sp_rent_long_url = in.readString();
			this.sp_car_long_url = in.readString();
			this.sp_busscard_url = in.readString();
			this.is_delete = in.readString();
			this.createtime = in.readString();
			this.updatetime = in.readString();
			this.sp_reason = in.readString();
			this.sp_idcard = in.readString();
			this.sp_company = in.readString();
			this.sp_host = in.readString();
			this.sp_host_ok = in.readString();
			this.sp_last_date = in.readString();
			this.sp_date_num = in.readString();
			this.sp_air_phone = in.readString();
			this.sp_car_splitratio = in.readString();
			this.sp_house_rebate = in.readString();
			this.sp_flight_splitratio = in.readString();
			this.sp_advisor_reason = in.readString();
			this.admin_id = in.readString();
			this.recommend = in.readString();
		}

		/**
		 * Rebuilds InfoBean through the Parcel constructor; this is what the outer class's
		 * readParcelable call ends up using.
		 */
		public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
			@Override
			public InfoBean createFromParcel(Parcel source) {
				return new InfoBean(source);
			}

			@Override
			public InfoBean[] newArray(int size) {
				return new InfoBean[size];
			}
		};
	}
}
