/*
 * Holds a push payload: action, ad link, link type, house type, lease mode and an aps entity with
 * alert, sound and badge.
 */
package com.braredex.flight.model.bean;

public class PushResult {

    public String action;
    public String adlink;
    public int linktype;
    public int housetype;
    public int leasemode;
    public ApsEntity aps;

    public static class ApsEntity {

        public String alert;
        public String sound;
        public int badge;
    }
}
