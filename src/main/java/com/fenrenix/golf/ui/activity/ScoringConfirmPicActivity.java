/*
 * Shows a captured photo from the intent's file URI, decoded at reduced size and rotated so it
 * displays upright, with a button to confirm the picture.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.ImageUtils;

public class ScoringConfirmPicActivity extends BaseActivity {
	Uri picUri;
	private ImageView picView;
	private Button confirmButton;
	private Bitmap picBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		setContentView(R.layout.activity_showpic);
		
		picUri = getIntent().getData();
		BitmapFactory.Options bf = new BitmapFactory.Options();  
        // inSampleSize 8 decodes at 1/8 of the width and height, about 1/64 of the pixels. For
        // example, 4000x3000 becomes 500x375.
        bf.inSampleSize = 8;  
        // The URI path is used as a file path both to read the rotation and to decode, so the
        // intent data must point to a local file.
        int rotateDegree = ImageUtils.readRotationDegrees(picUri.getPath());
        picBitmap = BitmapFactory.decodeFile(picUri.getPath(), bf); 
        Bitmap adjustedBitmap = ImageUtils.rotateBitmap(rotateDegree, picBitmap);//校正照片显示方向
		picView = (ImageView)findViewById(R.id.iv_id);
		picView.setImageBitmap(adjustedBitmap);
		
		confirmButton = (Button)findViewById(R.id.bt_button);
		confirmButton.setOnClickListener(new ConfirmPicResultClickListener(this));
	}

	
}
