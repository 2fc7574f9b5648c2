/*
 * Login result with an access token, expiredAt string and a nested im token, userId and code.
 */
package com.braredex.flight.data;

public class Login {
    public String access_token;
    public String expiredAt;
    public ImEntity im;

    public static class ImEntity {
        public String token;
        public String userId;
        public int code;
    }
}
