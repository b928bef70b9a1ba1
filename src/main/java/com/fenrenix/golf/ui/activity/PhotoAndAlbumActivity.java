/*
 * Base activity that gets a photo from the camera or the album, optionally crops it, and passes
 * the result as a Base64 string to the subclass's onPhotoReady. A chooser returns with request
 * 1000 and a ButtonType extra. When useDirectData is true, the camera and album go to 1001 and
 * 1002, and those results are sent to the cropper, which answers with 1003 or 1004. When
 * useDirectData is false, the camera goes straight to 1003 and the album straight to 1004. Camera
 * shots are always written to temp.jpg in the external storage root and read back from that path.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fenrenix.golf.util.ImageUtils;
import com.fenrenix.golf.util.IntentUtils;

import java.io.File;

/**
 * 调用系统相册或者拍照获取照片，或者进行裁剪
 * <p/>
 * 设定一个滞空抽象方法onPhotoReady(String)
 * 核心,startCrop(Uri uri,int code)具体是需要startActivityForResult用系统图片裁剪功能裁剪
 * <p/>
 * 变量photoSize 解码图片时使用的尺寸
 * useDirectData 是否需要使用里面的数据
 */
public abstract  class PhotoAndAlbumActivity extends  BaseActivity{

    /**
     * Subclass hook that receives the final image as a Base64 string, from either the 1003 or the
     * 1004 branch.
     */
    protected abstract void onPhotoReady(String photoStr) ;

    /**
     * Target size passed to decodeScaled when a 1004 result is decoded from its URI, which happens
     * only when useDirectData is false.
     */
    public int photoSize=400;

    /**
     * When true, camera and album picks go through the cropper, and a 1004 result is read as a
     * Bitmap from the intent's "data" extra. When false, cropping is skipped and images are
     * decoded from the file or URI.
     */
    public boolean useDirectData=false;

    // 加载图片
    private String loadPhotoString(Uri fileUri) {
        // An inSampleSize of 8 decodes at one eighth of the width and height, so a 4000×3000 shot
        // becomes 500×375. The result is then rotated by the degrees read from the file before it
        // is encoded.
        final BitmapFactory.Options option = new BitmapFactory.Options();
        //也可以缩小图片像素
        option.inSampleSize =8;
        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), option);
        int rotation = com.fenrenix.golf.ui.util.ImageUtils.readRotationDegrees(fileUri.getPath());
        bitmap= com.fenrenix.golf.ui.util.ImageUtils.rotateBitmap(rotation,bitmap);
        String base64 = ImageUtils.bitmapToBase64(bitmap);
        return base64;
    }



    /**
     * Decodes the file at half size, rotates it, and inserts it into MediaStore under a title made
     * from the current time in milliseconds.
     */
    private void saveToGallery(Uri fileUri){
        final BitmapFactory.Options option = new BitmapFactory.Options();
        option.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), option);
        int rotation = com.fenrenix.golf.ui.util.ImageUtils.readRotationDegrees(fileUri.getPath());
        bitmap= com.fenrenix.golf.ui.util.ImageUtils.rotateBitmap(rotation,bitmap);
        // insertImage returns the new content URI as a string, or null if nothing was stored. The
        // URI is resolved to a file path for the scanner broadcast.
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,System.currentTimeMillis()+ ".jpg", null);
        // 最后通知图库更新（图库没有存下图片时url为null，不通知）
        if(url!=null)
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + ImageUtils.getPathFromUri(PhotoAndAlbumActivity.this, Uri.parse(url)))));
    }

    /**
     * 调用图片裁剪activity去裁剪图片
     */
    public void startCrop(Uri photoUri, int RequestCode) {
        // The cropper's result comes back to onActivityResult under RequestCode: case 1001 passes
        // 1003 and case 1002 passes 1004.
        Intent intent = IntentUtils.buildCropIntent(photoUri);
        this.startActivityForResult(intent, RequestCode);
    }




    //   相册，选取后直接处理
    private void launchAlbumForCrop() {
        // A 1004 pick is handled at once, with no crop step.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1004);
    }


    //    进入相册，选取后裁剪
    private void launchAlbum() {
        // A 1002 pick is sent to the cropper before it is used.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1002);
    }

    /**
     * 照相
     */
    private void launchCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size shot to temp.jpg, and the later cases
        // read it back from that same path.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1003);
    }


    //    照相（裁剪）
    private void launchCameraForCrop() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request 1001 sends the shot to the cropper. launchCamera's request 1003 uses the shot as
        // it is.
        startActivityForResult(intent, 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no callback fires.
        if(resultCode != RESULT_OK) return;
        String photoString=null;
        Bitmap bitmap=null;
        switch (requestCode) {
            case 1001:
                //拍照完成，裁剪照片
                Uri uri1 = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
                if(uri1!=null)
                startCrop(uri1, 1003);
                break;
            case 1002:
                //从相册获取图片后裁剪
                Uri uri = data.getData();
                if(uri!=null)
                startCrop(uri, 1004);
                break;
            case 1003:
                //拍照或裁剪完成，保存到相册
                Uri uri2 = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
                // The gallery receives a half-scale copy, while the callback receives the
                // one-eighth-scale version from loadPhotoString.
                saveToGallery(uri2);
                if(uri2!=null) {
                    photoString=loadPhotoString(uri2);
                    onPhotoReady(photoString);
                }


                break;
            case 1004:
                //获取图片
                String res="";
                if(useDirectData) {
                    Bundle extra = data.getExtras();// 获取返回的数据
                    // With useDirectData, the cropper's result is taken as a Bitmap from the
                    // extras key "data".
                    bitmap = (Bitmap) extra.get("data");// 将数据中的信息（data数据）转化为bitmap
                }
                else {
                    bitmap = com.fenrenix.golf.ui.util.ImageUtils.decodeScaled(null, null, PhotoAndAlbumActivity.this, data.getData(), photoSize, false);
                    // Rotation is read from the file path resolved from the picked URI, then
                    // applied to the scaled bitmap.
                    int rotation = com.fenrenix.golf.ui.util.ImageUtils.readRotationDegrees(ImageUtils.getPathFromUri(PhotoAndAlbumActivity.this, data.getData()));
                    bitmap=com.fenrenix.golf.ui.util.ImageUtils.rotateBitmap(rotation,bitmap);
                }
                res = ImageUtils.bitmapToBase64(bitmap);
                onPhotoReady(res);
                break;
            case 1000:
                //从相册和摄像机获取照片中点击"选择"和"拍照"后会进入该case
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    Toast.makeText(PhotoAndAlbumActivity.this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // ButtonType is set by the chooser. Values other than the two checked below launch
                // nothing.
                String position = (String) data.getExtras().get("ButtonType");
                if ("TAKE_PICTURES".equals(position)) {//如果点击了"TAKE_PICTURES",即进入照相界面
                    if(useDirectData) {
                        launchCameraForCrop();
                    }
                    else {
                        launchCamera();
                    }

                } else if ("FROM_ALBUM".equals(position)) {//如果点击了"FROM_ALBUM",即进入本地相册
                    if(useDirectData)
                        launchAlbum();
                    else
                        launchAlbumForCrop();
                }
                break;
        }
    }
}
