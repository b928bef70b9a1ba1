/*
 * Builds ready-to-start Intents for calling, texting, sharing text and cropping an image to a
 * square. Each alias method returns the same Intent as the method it calls.
 */
package com.fenrenix.golf.util;

import android.content.Intent;
import android.net.Uri;

/**
 * 常用Intent：拨号、短信、微博分享、裁剪图片
 */
public class IntentUtils {

    public static Intent getCallIntent(String phoneNumber) {
        // ACTION_CALL places the call at once and needs the CALL_PHONE permission. The number is
        // appended to "tel:" as given.
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
    }

    public static Intent buildCallIntent(String phoneNumber) {
        return getCallIntent(phoneNumber);
    }

    public static Intent createCallIntent(String phoneNumber) {
        return getCallIntent(phoneNumber);
    }

    public static Intent dialIntent(String phoneNumber) {
        return getCallIntent(phoneNumber);
    }

    public static Intent buildSmsIntent(String phoneNumber, String body) {
        // smsto opens a message to this number, and sms_body prefills its text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", body);
        return intent;
    }

    public static Intent buildWeiboIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only the app with this package can receive the share.
        intent.setPackage("com.sina.weibo");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets the Intent be started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 正方形裁剪，结果以 "data" 返回
     */
    public static Intent getCropIntent(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The output is scaled to 300 by 300 pixels, matching the 1:1 aspect.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        return intent;
    }

    public static Intent buildCropIntent(Uri uri) {
        return getCropIntent(uri);
    }
}
