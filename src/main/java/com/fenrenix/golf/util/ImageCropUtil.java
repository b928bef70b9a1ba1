/*
 * Builds the Intents for taking, picking and cropping a profile image; cropping delegates to
 * IntentUtils.getCropIntent.
 */
package com.fenrenix.golf.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像图片：拍照、相册和裁剪的Intent
 */
public class ImageCropUtil {

    public static Intent getCropIntent(Uri uri) {
        return IntentUtils.getCropIntent(uri);
    }

    public static Intent cropIntent(Uri uri) {
        return getCropIntent(uri);
    }

    public static Intent takePictureIntent(File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo to this file instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return intent;
    }

    public static Intent pickFromAlbumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in the external media store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
