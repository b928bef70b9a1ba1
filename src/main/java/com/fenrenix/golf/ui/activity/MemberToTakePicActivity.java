/*
 * Offers a choice between taking a picture and picking from the album, and returns that choice to
 * the caller. The result carries ButtonType, either TAKE_PICTURES or FROM_ALBUM, and echoes back
 * the num extra as NUM.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.R;

public class MemberToTakePicActivity extends BaseActivity {
	private String num;
	
	
	class PicButtonClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			switch(vId){
			case R.id.btn_take_pictures:
				Intent intent1 = new Intent();
				intent1.putExtra("ButtonType", "TAKE_PICTURES");
				intent1.putExtra("NUM", num);
				MemberToTakePicActivity.this.setResult(RESULT_OK, intent1);
				break;
				
			case R.id.btn_from_album:
				Intent intent2 = new Intent();
				intent2.putExtra("ButtonType", "FROM_ALBUM");
				intent2.putExtra("NUM", num);
				MemberToTakePicActivity.this.setResult(RESULT_OK, intent2);
				break;
			// Finishes without setResult, so the caller receives RESULT_CANCELED with no data.
			case R.id.btn_cancel:
				break;
			// Clicks from any other view return without finishing.
			default:
				return;
			}
			MemberToTakePicActivity.this.finish();
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_member_totakepic);
		
		View picButton = this.findViewById(R.id.btn_take_pictures);
		View albumButton = this.findViewById(R.id.btn_from_album);
		View cancelButton = this.findViewById(R.id.btn_cancel);
		
		picButton.setOnClickListener(new PicButtonClickListener());
		albumButton.setOnClickListener(new PicButtonClickListener());
		cancelButton.setOnClickListener(new PicButtonClickListener());
		
		// Read after the listeners are set, but clicks are handled later on the same thread, so
		// num is already set when they run.
		this.num = this.getIntent().getStringExtra("num");
	}
}
