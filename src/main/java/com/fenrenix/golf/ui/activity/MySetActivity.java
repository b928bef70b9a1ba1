/*
 * Builds the settings screen: onCreate finds the four rows and the logout button, sets a click
 * listener on each, and sets the title bar with an empty-text back button. MySetHandler handles
 * results posted to this screen; code 10001 closes the waiting dialog and opens
 * PersonModifyUserInfoActivity with the User from the message. Any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.User;

import java.lang.ref.WeakReference;

/**
 * 设置
 */
public class MySetActivity extends BaseActivity{
	
	/**
	 * Created with this activity; a message with code 10001 must carry a User in obj.
	 */
	private MySetHandler handler = new MySetHandler(this);
	
	private RelativeLayout updatePersonLayout;
	private RelativeLayout updatePasswordLayout;
	private RelativeLayout aboutGolfLayout;
	private Button logoutButton;
	
	private void initView(){
		updatePersonLayout = (RelativeLayout) findViewById(R.id.update_person_ra);
		updatePasswordLayout = (RelativeLayout) findViewById(R.id.update_password_ra);
		aboutGolfLayout = (RelativeLayout) findViewById(R.id.about_golf_ra);
		logoutButton = (Button) findViewById(R.id.back_login);
	}
	
	private void initTitleBar() {
		addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button});
    }
	
	private void bindListeners() {
		updatePersonLayout.setOnClickListener(new PersonSetClickListener(this));
		updatePasswordLayout.setOnClickListener(new PasswordSetClickListener(this));
		aboutGolfLayout.setOnClickListener(new MySetAboutGolfClickListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}
	
	private void setupTitleBar() {
		setTitleText("设置");
		setLeftButtonText("", new SetBackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_set);
		
		// initView must run before bindListeners, which sets listeners on the views it finds.
		initView();

		bindListeners();

		setupTitleBar();
		
		initTitleBar();
	}
	
	private class MySetHandler extends Handler {
		
		/**
		 * Raw WeakReference, so get() needs a cast.
		 */
		WeakReference activityRef;
		
		private MySetHandler(MySetActivity activity) {
			this.activityRef = new WeakReference(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Once the activity has been collected, the message is dropped before any dialog or
			// screen is touched.
			if (activityRef == null || (MySetActivity) activityRef.get() == null) {
				return;
			}
			
			switch (msg.what) {
				case 10001:
					dismissAsyncDialog();
					
					// obj must be a User or null, or the cast throws.
					User user = (User) msg.obj;
					
					Intent intent = new Intent(MySetActivity.this, PersonModifyUserInfoActivity.class);
					Bundle bundle = new Bundle();
					// Passed as a Serializable under the key "user", the key the opened screen
					// must read.
					bundle.putSerializable("user", user);
					intent.putExtras(bundle);
					startActivity(intent);
					
					break;
			}
		}
	}
}
