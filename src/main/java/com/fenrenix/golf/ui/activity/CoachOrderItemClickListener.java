/*
 * Opens the order state screen for the tapped coach order. The order is passed as a serializable
 * extra under "coachorder".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.CoachOrderListObject;

class CoachOrderItemClickListener implements AdapterView.OnItemClickListener{

	final CoachOrderListHandler holder;
	
	CoachOrderItemClickListener(CoachOrderListHandler holder){
		this.holder=holder;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		// position indexes the activity's coachOrders directly, so the list view must show that
		// same list in the same order for the right order to open.
		CoachOrderListObject orderlist=holder.activity.coachOrders.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("coachorder", orderlist);
		Intent intent=new Intent(holder.activity,CoachOrderStateActivity.class);
		intent.putExtras(bundle);
		holder.activity.startActivity(intent);	
	}

}
