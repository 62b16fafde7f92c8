/*
 * toInt and toLong trim their input and parse it, catching every exception, so null, blank,
 * decimal or out-of-range text gives 0. base64Encode XORs text with a repeating key before Base64
 * encoding.
 */
package com.yb.ballworld.baselib.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Number parsing that never throws: text that is not a number gives 0.
 */
public class StringParser {

    public static int toInt(String value) {
        try {
            // " 42 " gives 42. "3.5" and "9999999999" throw NumberFormatException and give 0. null
            // fails on trim and also gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Keyed encoding: the UTF-8 bytes of value are XORed with the key's bytes (repeated), then
     * Base64-encoded without line breaks. An empty value gives "".
     */
    public static String base64Encode(String value, String key) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        if (!TextUtils.isEmpty(key)) {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) {
                // The key repeats by index modulo its length: with a 3-byte key, data bytes 0, 3
                // and 6 are XORed with key byte 0. Running the same XOR again restores the
                // original bytes. An empty key skips this step, and the text is only Base64
                // encoded.
                data[i] = (byte) (data[i] ^ k[i % k.length]);
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
