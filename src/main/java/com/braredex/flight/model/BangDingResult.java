package com.braredex.flight.model;

import java.util.List;

/**
 * Third-party accounts bound to the user, one entry per provider (wxsession, qqsession, ...).
 */
public class BangDingResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        /**
         * The provider key, such as wxsession or qqsession, for one bound account.
         */
        public String provider;
    }
}
