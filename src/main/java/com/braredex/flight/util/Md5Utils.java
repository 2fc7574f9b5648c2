package com.braredex.flight.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex.
 */
public final class Md5Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Md5Utils() {
    }

    /**
     * The MD5 of the UTF-8 bytes of text as 32 lowercase hex digits; null gives "".
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Every Java platform has to provide MD5, so the IllegalStateException is not
            // expected.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The & 0xf after the shift drops the sign bits that >> copies from a negative
                // byte; for example the byte 0xAB gives "ab".
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
