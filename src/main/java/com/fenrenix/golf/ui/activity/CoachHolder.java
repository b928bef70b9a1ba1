/*
 * Handles a click on the coach option of the identity screen: when identityType is "3" it shows a
 * confirm dialog warning that only one identity can be chosen, and any other type opens
 * CoachEditInfoActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachHolder implements View.OnClickListener{

	final CoachIdentity identity;

	CoachHolder(CoachIdentity identity){
		this.identity = identity;
	}

	@Override
	public void onClick(View v){
		if(identity.identityType.equals("3")){
			View.OnClickListener listener1 = new IdentityConfirmClickListener(this);
			View.OnClickListener listener2 = new IdentityCancelClickListener(this);
			identity.showCustomDialog(identity, "", "教练和球童？只能选择一个身份哦！", "", "", listener1, listener2);
		}else{
			Intent intent = new Intent(identity, CoachEditInfoActivity.class);
			identity.startActivity(intent);
		}
	}
}
