/*
 * First-time avatar upload screen that inflates its layout and wires two buttons: photo_btn to
 * FirstUploadOkListener and once_btn to UploadOnceClickListener, each built with this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrenix.golf.R;

/**
 * 第一次去上传头像
 */

public class FirstUploadPhotoActivity extends BaseActivity {

    private ImageView photoImage;




    private Button photoButton;


    private Button onceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fist_upload_photo);
        photoImage = (ImageView) findViewById(R.id.image);
        photoButton = (Button) findViewById(R.id.photo_btn);
        photoButton.setOnClickListener(new FirstUploadOkListener(this));


        onceButton = (Button) findViewById(R.id.once_btn);
        onceButton.setOnClickListener(new UploadOnceClickListener(this));
    }



}
