/*
 * Shows a menu of three order categories and opens the matching order screen when one is tapped.
 * onCreate sets up the title bar, the bottom navigation and the views in that order, then sets the
 * coach entry's label from a stored preference. initViews must run before that update, because the
 * update writes to the TextView that initViews finds. The activity itself is the one click
 * listener for all three layouts, and onClick dispatches by view id.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

public class CategoryOrderActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);

		setupTitleBar();
		setupActionBar();
		initViews();
		
		updateCoachAuthText();
	}
	
	private LinearLayout myOrderLayout;
	
	private LinearLayout coachOrderLayout;
	
	private LinearLayout otherOrderLayout;

	private TextView coachAuthText;
	
	private void updateCoachAuthText() {
		// A missing preference counts as "1", so with nothing stored the add-coach-order label is
		// shown; any other stored value shows the search label.
		String type = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "1");
		if(type.equals("1")){
			coachAuthText.setText(getString(R.string.text_coach_order_add));
		}else{
			coachAuthText.setText(getString(R.string.text_coach_order_search));
		}
	}
	
	private void initViews() {

		this.myOrderLayout 		= (LinearLayout)findViewById(R.id.user_order);
		this.coachOrderLayout		= (LinearLayout)findViewById(R.id.coach_order);
		this.otherOrderLayout	= (LinearLayout)findViewById(R.id.other_order);
		this.coachAuthText = (TextView)findViewById(R.id.coach_order_text);

		this.myOrderLayout.setOnClickListener(this);
		this.coachOrderLayout.setOnClickListener(this);
		this.otherOrderLayout.setOnClickListener(this);
	}

	
	private void setupActionBar(){
		addPreDrawListeners(new int[]{R.id.bottom_nav_home, R.id.bottom_nav_back, R.id.bottom_nav_main});
	}

	private void setupTitleBar() {
		setTitleText("我的订单");
		setRightButtonBackground(R.drawable.setting, new MyOrderClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_order:
			Intent intent = new Intent(this, OrderActivity.class);
			// The user and other order screens both receive flag "Order", while the coach screen
			// instead gets a from extra naming this screen.
			intent.putExtra("flag", "Order");
			startActivity(intent);
			break;

		case R.id.coach_order:
			Intent coach = new Intent(this,CoachMyOrderActivity.class);
			coach.putExtra("from", "CategoryOrder");
			startActivity(coach);
			break;
		case R.id.other_order:
			Intent other = new Intent(this,OrderOtherActivity.class);
			other.putExtra("flag", "Order");
			startActivity(other);
			break;
			
		default:
			break;
		}
	}
}
