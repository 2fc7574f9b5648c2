/*
 * Holds a login result: an access token, its expiry, and a nested user id, token and code.
 */
package com.braredex.flight.model.bean;

public class Login {

    public String access_token;
    public String expiredAt;
    public ImEntity im;

    public static class ImEntity {

        public String userId;
        public String token;
        public int code;


    }
}
