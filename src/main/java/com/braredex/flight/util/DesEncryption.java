package com.braredex.flight.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of short texts for links and request signatures.
 */
public final class DesEncryption {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private DesEncryption() {
    }

    /**
     * The text encrypted with DES/ECB/PKCS5Padding under the first 8 bytes of key (padded with
     * zeros when shorter), as Base64 without line breaks; "" when text is null or it fails.
     */
    public static String encrypt(String text, String key) {
        if (text == null) {
            return "";
        }
        try {
            // DES takes an 8-byte key: longer keys are cut to their first 8 bytes, and shorter
            // ones are filled out to 8.
            byte[] keyBytes = Arrays.copyOf((key == null ? "" : key).getBytes(UTF8), 8);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(keyBytes)));
            // NO_WRAP keeps the Base64 output on one line.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
