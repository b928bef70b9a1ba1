/*
 * Null-or-empty check and Base64 helpers: decoding takes Base64.DEFAULT input, and encoding uses
 * NO_WRAP, so its output has no line breaks.
 */
package app.common.util;

import android.util.Base64;

/**
 * 字符串与Base64
 */
public class CacheManager {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
