/*
 * Full-screen viewer for a picture passed as encoded bytes in the "bitmap" extra. Tapping the
 * picture closes the viewer.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrenix.golf.R;

public class ScoringLargePicActivity extends BaseActivity {
	
	private ImageView largeImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		setContentView(R.layout.activity_large_picture);
		
		Intent intent=getIntent();//获取传过来的图片
		largeImageView = (ImageView)findViewById(R.id.iv_large_image);
		if(intent!=null){
			byte[] bytes = intent.getByteArrayExtra("bitmap");
			// A missing or empty extra shows the icon2 placeholder instead of decoding.
			if(bytes==null||bytes.length==0){
				largeImageView.setImageResource(R.drawable.icon2);
			}else{
				Bitmap bm=BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//将图片文件转为Bitmap
				largeImageView.setImageBitmap(bm);
			}
			//显示Toast提示
			Toast toast = Toast.makeText(this, "点击图片即可返回", Toast.LENGTH_SHORT);  
			// Bottom gravity with zero offsets keeps the hint off the centre of the picture.
			toast.setGravity(Gravity.BOTTOM, 0, 0);//调整Toast位置（否则遮住图片按钮）
			toast.show();
			
			//点击图片退出此Activity
			largeImageView.setOnClickListener(new ScoringLargePicCloseListener(this));
		}
	}
}
