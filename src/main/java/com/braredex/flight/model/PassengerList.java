/*
 * Holds one passenger's form input as mutable string fields and supports copying. Fields start
 * with non-null defaults, so a new blank passenger gives empty strings and fixed gender, insurance
 * count and birthday values rather than nulls. The full constructor replaces every field, even
 * with null if null is passed.
 */
package com.braredex.flight.model;

/**
 * 填写信息时使用的乘机人信息
 *
 */

public class PassengerList implements Cloneable {

    public String
            surname = "", // 姓
            givenname = "", // 名
            mobile = "", // 手机号码
            insuranceNum = "1", // 保险数量
            gender = "M", // 性别  男M，女F
            cardTypeNo = "", // 证件类型
            cardNum = "", // 证件号 身份证号
            birthday = "1995-01-01", // 出生日期
            insuranceStartDate = ""; // 保险开始日期

    public PassengerList() {
    }

    public PassengerList(String surname, String givenname, String mobile,
                         String insuranceNum, String gender, String cardTypeNo,
                         String cardNum, String birthday, String insuranceStartDate) {
        this.surname = surname;
        this.givenname = givenname;
        this.mobile = mobile;
        this.insuranceNum = insuranceNum;
        this.gender = gender;
        this.cardTypeNo = cardTypeNo;
        this.cardNum = cardNum;
        this.birthday = birthday;
        this.insuranceStartDate = insuranceStartDate;
    }

    @Override
    public PassengerList clone() throws CloneNotSupportedException {
        return new PassengerList(surname, givenname, mobile, insuranceNum,
                gender, cardTypeNo, cardNum, birthday, insuranceStartDate);
    }
}
