/*
 * Holds a list of country code entries. Each entry is built through a constructor that sets the
 * numeric id, the code, the English and Chinese names, and ab.
 */
package com.braredex.flight.data;

import java.util.List;

public class CountryCodeData
{
    public List<ListEntity> list;

    public static class ListEntity
    {
        public int country_id;
        public String country_code;
        public String country_name_en;
        public String country_name_cn;
        public String ab;

        /**
         * Assigns the arguments unchanged, with no validation or null checks.
         */
        public ListEntity(int country_id, String country_code, String country_name_en, String country_name_cn, String ab)
        {
            this.country_id = country_id;
            this.country_code = country_code;
            this.country_name_en = country_name_en;
            this.country_name_cn = country_name_cn;
            this.ab = ab;
        }
    }
}
