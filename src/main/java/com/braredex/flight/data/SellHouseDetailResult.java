/*
 * Models a property listing detail as plain public fields: identifiers, title, image urls, price
 * and rate figures, location coordinates, nearby schools and places, full-payment and loan cost
 * breakdowns, room types, and agent and developer text. There are no methods, so nothing is
 * parsed, validated or defaulted. Unassigned fields keep Java's defaults: null for objects and
 * lists, 0 for numbers. Most amounts are Strings, but loss figures are doubles and room prices are
 * ints, so arithmetic on them needs conversion.
 */
package com.braredex.flight.data;

import java.util.List;

public class SellHouseDetailResult {

    public String sku;
    public String id;
    public String hid;
    public String title;
    public List<String> headimglist;
    public String user_id;
    public String avaiabletime;
    public String yono;
    /**
     * The price is a String, unlike the int price in RoomTypeEntity, so comparing them needs a
     * conversion first.
     */
    public String price;
    public String exchange_rate;
    public String real_income;
    public String real_rose;
    public String real_life;
    public String real_rent;
    public String address;
    /**
     * The property coordinates are Strings, as are school_posx and school_posy, and they must be
     * parsed before any distance maths.
     */
    public String posx;
    public String posy;

    /**
     * Splits nearby schools into three lists whose element classes have identical fields.
     */
    public SchoolEntity school;
    public String school_posx;
    public String school_posy;

    public List<NearbyEntity> nearby;

    /**
     * Full payment and loan have the same field shape, but each uses its own nested classes, so an
     * object from one cannot be assigned to the other.
     */
    public FullEntity full;

    public LoanEntity loan;
    public String house_type_id;
    public String mp3_time;
    public String developers;
    public String developers_log;
    public String sign;
    public String advantage;
    public String down_payments;
    public String sum_room;
    public String houseType;
    public String increment;
    public String commentary;            //语音
    public String commentary_mp3;        //语音播放时长
    public List<RoomTypeEntity> roomType;  //房子类型

    public String agent_avatar;//头像
    public String agent_description;//经纪人
    public String country_id;
    public String country_name;

    public String developer_description;//开放商描述

    public static class SchoolEntity {
        public List<PrimarySchoolEntity> primary_school;
        public List<HighSchoolEntity> high_school;
        public List<UniversityEntity> university;

        /**
         * distance is stored as a String, so sorting schools by distance needs parsing first.
         */
        public static class PrimarySchoolEntity {
            public String schooltype;
            public String englishname;
            public String chinesename;
            public String id;
            public String distance;
        }

        public static class HighSchoolEntity {

            public String schooltype;
            public String englishname;
            public String chinesename;
            public String id;
            public String distance;
        }

        public static class UniversityEntity {
            public String schooltype;
            public String englishname;
            public String chinesename;
            public String id;
            public String distance;
        }
    }

    /**
     * All three nearby fields are Strings, including the distance.
     */
    public static class NearbyEntity {
        public String nearby_name;
        public String nearby_distance;
        public String nearby_type;
    }

    public static class FullEntity {
        public String income_count;

        public HoldEntity hold;

        public FullPaymentEntity payment;
        public String expenditure_count;

        public static class HoldEntity {
            /**
             * loss and loss_exchange_rate are doubles, while every transaction_money in the lists
             * below is a String.
             */
            public double loss_exchange_rate;
            public double loss;

            public List<ExpenditureEntity> expenditure;
            public List<IncomeEntity> income;

            public static class ExpenditureEntity {
                public String transaction_name;
                public String transaction_money;
            }

            public static class IncomeEntity {
                public String transaction_name;
                public String transaction_money;
            }
        }

        public static class FullPaymentEntity {
            public String transaction_count;
            public String exchange_rate_money;

            public List<TransactionAllEntity> transactionAll;

            /**
             * Each entry is a name and money pair, and both values are kept as Strings.
             */
            public static class TransactionAllEntity {
                public String transaction_name;
                public String transaction_money;
            }
        }
    }

    public static class LoanEntity {
        public String expenditure_count;
        public String income_count;

        public LoanHoldEntity hold;

        public LoanPaymentEntity payment;

        public static class LoanHoldEntity {
            public double loss_exchange_rate;
            public double loss;

            public List<LoanExpenditureEntity> expenditure;

            public List<LoanIncomeEntity> income;

            public static class LoanExpenditureEntity {
                public String transaction_name;
                public String transaction_money;
            }

            public static class LoanIncomeEntity {
                public String transaction_name;
                public String transaction_money;
            }
        }

        public static class LoanPaymentEntity {
            public String transaction_count;
            public String exchange_rate_money;

            public List<TransactionAllEntityX> transactionAll;

            /**
             * Has the same two fields as TransactionAllEntity but is a separate class, so lists of
             * one type cannot hold the other.
             */
            public static class TransactionAllEntityX {
                public String transaction_name;
                public String transaction_money;
            }
        }
    }

    /**
     * price here is an int, while size and the other fields stay Strings.
     */
    public static class RoomTypeEntity {
        public String id;
        public String house_type;
        public int price;
        public String roomImg;
        public String size;
    }
}
