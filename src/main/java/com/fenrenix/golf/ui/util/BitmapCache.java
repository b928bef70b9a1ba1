/*
 * Keeps bitmaps in a static, thread-safe map of soft references keyed by string, so the garbage
 * collector may clear them under memory pressure; get returns null for unknown keys or reclaimed
 * bitmaps.
 */
package com.fenrenix.golf.ui.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：图片软引用缓存
 */
public class BitmapCache {
    public static Bitmap get(Object key) {
        Bitmap bm = null;

        SoftReference<Bitmap> ref = cache.get(key);
        if (ref != null) {
            bm = ref.get();
        }
        return bm;
    }

    public static void put(String key, Bitmap bm) {
        cache.put(key, new SoftReference<Bitmap>(bm));
    }

    private static final Map<String, SoftReference<Bitmap>> cache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
}
