/*
 * Verifies the match password on ScoringMatchCreatActivity and then opens scoring for that match.
 * Nothing happens when isOK is false. When it is true, passwordView's text is compared with
 * match.getPassword(), and only an exact, case-sensitive match hides the keyboard, closes the
 * dialog and moves on. Any other text shows a wrong-password toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenrenix.golf.user_defined.MyPassWord;

class PasswordVerifyListener implements MyPassWord.PasswordCallback{

		final ScoringMatchCreatActivity activity;
		
		PasswordVerifyListener(ScoringMatchCreatActivity a)
		{
			this.activity = a;
		}

		@Override
		public void onPasswordChecked(boolean isOK) {
			if(isOK){
  				if(activity.passwordView.getpwd() != null && activity.match.getPassword().equals(activity.passwordView.getpwd())){
  					InputMethodManager imm = (InputMethodManager) activity.passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
  				    if (imm.isActive()) {  
  				          imm.hideSoftInputFromWindow (activity.passwordView.getApplicationWindowToken(), 0);
  				    }  
  					if(activity.passwordDialog.isShowing()){
  						activity.passwordDialog.dismiss();	
  					}
  					Intent intent = new Intent(activity, ScoringActivity.class);
  					// The id and name extras tell ScoringActivity which match to score, and
  					// finish() removes this screen from the back stack after the launch.
  					intent.putExtra("ScoringMatchId", activity.match.getId());
  					intent.putExtra("ScoringMatchName", activity.match.getName());
  					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  					activity.startActivity(intent);
  					activity.finish();
  				}else{
  					Toast.makeText(activity.getApplicationContext(), "口令错误", Toast.LENGTH_SHORT).show();
  				}
  			}
		}

		

}
