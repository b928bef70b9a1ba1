/*
 * Offers four visibility choices and a cancel button. A choice finishes the activity with
 * RESULT_OK and an int extra "matchStatus" from 0 to 3. Cancel finishes without setting a result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrenix.golf.R;

public class CircuseeMatchStatusActivity extends  BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matchstatus);
		
		View openToMyself =  findViewById(R.id.openToMyself);
		View openToFriend = findViewById(R.id.openTofriend);
		View openToAll =  findViewById(R.id.openToAll);
		View openToTeam = findViewById(R.id.openToTeam);
		View openToCancel = findViewById(R.id.cancel);
		
		openToMyself.setOnClickListener(new OpenOptionClickListener());
		openToFriend.setOnClickListener(new OpenOptionClickListener());
		openToAll.setOnClickListener(new OpenOptionClickListener());
		openToTeam.setOnClickListener(new OpenOptionClickListener());
		openToCancel.setOnClickListener(new OpenOptionClickListener());
		
	}
	
	/**
	 * A single listener class serves all five views and chooses what to do by the clicked view's
	 * id.
	 */
	class OpenOptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
        	 Intent data  = new Intent();
        	 int status;
        	 
             switch (v.getId()) {
             // Finishes before any result is set, so the caller receives the default cancelled
             // result.
             case R.id.cancel:
                   CircuseeMatchStatusActivity.this.finish();
                   return;
             case R.id.openToMyself:
            	 status  = 0;
            	 break;
             case R.id.openTofriend:
            	 status  = 1;
            	 break;
             case R.id.openToAll:
            	 status  = 2;
            	 break;
             case R.id.openToTeam:
            	 status  = 3;
            	 break;
             default:
            	 // An unknown id returns without finishing or setting a result.
            	 return;
            }
             data.putExtra("matchStatus", status);
             CircuseeMatchStatusActivity.this.setResult(RESULT_OK,data);
             CircuseeMatchStatusActivity.this.finish();
        }
	}

}
