/*
 * Decodes images from a file path, byte array or content Uri, optionally shrunk by a power-of-two
 * sample size, and reads or applies EXIF rotation. decodeScaled runs decodeWithOptions twice: a
 * bounds-only pass to learn the size, then a full decode with the factor from calculateSampleSize.
 * readRotationDegrees and rotateBitmap are independent, so a caller can pass the angle from one
 * into the other.
 */
package com.fenrenix.golf.ui.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 功能描述：图片工具
 */
public final class ImageUtils {

    /**
     * 计算等比缩放值
     *
     * @param actualSize 真实尺寸
     * @param desirSize  期望尺寸
     */
    private static int calculateSampleSize(int actualSize, int desirSize) {
        // Halves the size until it falls below twice the target, doubling the factor each time;
        // with actual 4000 and desired 500 it goes 2000, 1000, 500 and returns 8.
        int sampleSize = 1;

        // At most ten halvings, so the factor never exceeds 1024 however large the image is.
        for (int i = 0; i < 10; i++) {
            if (actualSize < desirSize * 2) {
                break;
            }

            actualSize /= 2;
            sampleSize *= 2;
        }

        return sampleSize;
    }

    /**
     * 读取旋转角度
     *
     * @param path 文件路径
     */
    public static int readRotationDegrees(String path) {
        // Stays 0 for normal or missing orientation, for mirrored EXIF values and when the file
        // cannot be read.
        int rotateCount = 0;
        try {
            ExifInterface exif = new ExifInterface(path);

            int rotateFlag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                  ExifInterface.ORIENTATION_NORMAL);
            switch (rotateFlag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateCount = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateCount = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateCount = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotateCount;
    }

    /**
     * 旋转图片
     *
     * @param rotateCount 旋转角度
     * @param source      原始图片
     * @return 旋转后图片
     */
    public static Bitmap rotateBitmap(int rotateCount, final Bitmap source) {
        // A 90 or 270 degree turn swaps width and height in the result; filtering is on to smooth
        // the rotated pixels.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateCount);

        Bitmap bm = Bitmap.createBitmap(source,
                                        0,
                                        0,
                                        source.getWidth(),
                                        source.getHeight(),
                                        matrix,
                                        true);
        return bm;
    }

    /**
     * 获取等比缩放图片
     *
     * @param filePath     图片路径
     * @param data         图片字节流
     * @param context      环境类
     * @param uri          图片Uri
     * @param desirSize    期望尺寸
     * @param checkMinSize true表示提取宽度尺寸，否则为最大尺寸
     * @return 等比缩放图片
     */
    public static Bitmap decodeScaled(String filePath,
                                      byte[] data,
                                      Context context,
                                      Uri uri,
                                      int desirSize,
                                      boolean checkMinSize) {
        BitmapFactory.Options options = null;

        // With a target of zero or less the options stay null and the image is decoded at full
        // size.
        if (desirSize > 0) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, BitmapFactory returns no bitmap and only fills outWidth
            // and outHeight; if decoding fails they are -1, giving a sample size of 1.
            decodeWithOptions(filePath, data, context, uri, options); // onlyBounds

            int actualSize;
            // checkMinSize picks width alone as the measure; otherwise the longer side is used, so
            // a 3000x4000 photo is measured as 4000.
            if (!checkMinSize) {
                actualSize = Math.max(options.outWidth, options.outHeight);
            } else {
                actualSize = options.outWidth;
            }

            int sampleSize = calculateSampleSize(actualSize, desirSize);

            // Fresh options so no field from the bounds pass carries into the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }

        Bitmap bm = null;
        // Exceptions from the full decode are logged and turn into a null result.
        try {
            bm = decodeWithOptions(filePath, data, context, uri, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * 提取图片
     *
     * @param filePath 图片路径
     * @param data     图片字节流
     * @param context  环境类
     * @param uri      图片Uri
     * @param options  提取图片设置
     */
    public static Bitmap decodeWithOptions(String filePath,
                                           byte[] data,
                                           Context context,
                                           Uri uri,
                                           BitmapFactory.Options options) {
        Bitmap source = null;
        // Sources are tried in order path, bytes, Uri, so only the first non-null one is used;
        // context is needed only for the Uri case, and null is returned when all three are null.
        if (filePath != null) {
            source = BitmapFactory.decodeFile(filePath, options);
        } else if (data != null) {
            source = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } else if (uri != null) {
            ContentResolver resolver = context.getContentResolver();
            InputStream in;
            try {
                in = resolver.openInputStream(uri);
                source = BitmapFactory.decodeStream(in, null, options);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return source;
    }

}
