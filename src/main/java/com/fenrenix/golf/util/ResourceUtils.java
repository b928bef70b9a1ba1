/*
 * Closes streams and other Closeables without letting close errors reach the caller.
 */
package com.fenrenix.golf.util;

import android.util.Log;

import java.io.Closeable;

/**
 * 关闭资源
 */
public class ResourceUtils {

    /**
     * Closes the resource, ignoring null and any failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // A failed close is only logged as a warning.
            Log.w("ResourceUtils", "close failed", e);
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
