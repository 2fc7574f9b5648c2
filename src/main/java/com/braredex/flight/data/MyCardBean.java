/*
 * Bank withdrawal account record that Android can send between components as a Parcelable. The six
 * String fields are written in writeToParcel and read back in the Parcel constructor in the same
 * order, so a new field must be added at the same position in both.
 */
package com.braredex.flight.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCardBean implements Parcelable {
    public String id;
//    银行账户record id
    public String withdrawtype;
//    提现类型
    public String bankname;
//    银行名称
    public String cardno;
//    银行账户
    public String phonenumber;
//    手机号
    public String createtime;
//    创建时间


    public MyCardBean(){
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, id first and createtime
     * last.
     */
    protected MyCardBean(Parcel in) {
        this.id = in.readString();
        this.withdrawtype = in.readString();
        this.bankname = in.readString();
        this.cardno = in.readString();
        this.phonenumber = in.readString();
        this.createtime = in.readString();
    }

    public static final Creator<MyCardBean> CREATOR = new Creator<MyCardBean>() {
        @Override
        public MyCardBean createFromParcel(Parcel in) {
            return new MyCardBean(in);
        }

        @Override
        public MyCardBean[] newArray(int size) {
            return new MyCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.withdrawtype);
        dest.writeString(this.bankname);
        dest.writeString(this.cardno);
        dest.writeString(this.phonenumber);
        dest.writeString(this.createtime);

    }
}
