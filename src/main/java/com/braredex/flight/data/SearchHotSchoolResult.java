/*
 * Models a response with a numeric code, a message and a data object that splits school entries
 * into seven lists named jp, us, hot, uk, au, ca and nz. Each of the seven entry classes declares
 * the same eight String fields. A change to one entry's shape has to be repeated in the other six
 * to keep them parallel. Nothing here parses or converts values, so identifiers and every other
 * value stay Strings as they were assigned.
 */
package com.braredex.flight.data;

import java.util.List;

public class SearchHotSchoolResult {

    /**
     * code and message sit beside data at the top level. A caller has to read them itself, because
     * no method here checks them.
     */
    public int code;
    public String message;
    public DataEntity data;

    /**
     * No list is initialised here, so any list that is never assigned stays null and must be
     * checked before iterating.
     */
    public static class DataEntity {

        public List<JpEntity> jp;

        public List<UsEntity> us;

        public List<HotEntity> hot;
        public List<UkEntity> uk;
        public List<AuEntity> au;
        public List<CaEntity> ca;
        public List<NzEntity> nz;

        /**
         * Each entry keeps school_id and uhouzz_school_id as two separate String identifiers.
         * Neither one is derived from the other.
         */
        public static class JpEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }

        public static class UsEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }

        public static class HotEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }

        public static class UkEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }

        public static class AuEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }

        public static class CaEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }

        public static class NzEntity {
            public String school_zh;
            public String school_en;
            public String country;
            public String city_zh;
            public String school_id;
            public String uhouzz_school_id;
            public String y;
            public String x;
        }
    }
}
