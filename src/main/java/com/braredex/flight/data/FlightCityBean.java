/*
 * Holds a city list split into one public list per letter A to Z, plus a hot-city list and a
 * region type. Once the letter lists are filled in, initData must be called to build groups, which
 * pairs each non-empty letter list with its letter, found by reflection. Until that call, groups
 * stays null.
 */
package com.braredex.flight.data;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FlightCityBean {

    public CitysBean citys;
    public List<CitysBean.Bean> hotcityList;
    public String regionType;

    public static class CitysBean {
        public List<Bean> A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
        public ArrayList<Group> groups;//自己提供的

        public void initData() {
            groups = new ArrayList<>();
            // getFields returns the public fields in no guaranteed order, so groups is not
            // promised to come out alphabetical.
            Field[] fields = CitysBean.class.getFields();
            for (Field field : fields) {
                String name = field.getName();
                try {
                    Object result = field.get(this);
                    // The public groups field is also a List but fails this test, because it is
                    // empty at this point and its elements are Group, not Bean. Null and empty
                    // letter lists are skipped too, so a letter with no cities gets no group.
                    if (result != null && result instanceof List && ((List) result).size() > 0 && ((List) result).get(0) instanceof Bean) {
                        try {
                            groups.add(new Group(name, (List<Bean>) result));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        public static class Bean {
            public String firstLetter;
            public String citycode;//城市code
            public String citynameZh;
            public String citynameEn;
            public String regionType;
            public String countrynameZh;//国家名称
            public String countrynameEn;//国家名称
            public String countryCode;//国家code

            /**
             * Two beans are equal when their citycode values are equal or both null; names and
             * country fields play no part. For example, two beans with the same citycode but
             * different citynameEn compare equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Bean bean = (Bean) o;

                return !(citycode != null ? !citycode.equals(bean.citycode) : bean.citycode != null);

            }

            @Override
            public int hashCode() {
                // A null citycode hashes to 0, which keeps this consistent with equals.
                return citycode != null ? citycode.hashCode() : 0;
            }
        }
    }

    public static class Group {
        public String key;
        public List<CitysBean.Bean> list;

        public Group(String key, List<CitysBean.Bean> list) {
            this.key = key;
            this.list = list;
        }

    }
}
