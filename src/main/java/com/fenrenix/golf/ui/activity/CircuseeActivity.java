/*
 * Hosts two fragments from the layout, a content one and a chat one, and switches between them
 * with a radio group by hiding both and showing one in a fresh transaction. The title bar's right
 * button changes icon and listener with the shown fragment. In CHATUP mode it opens a popup with
 * group-chat and add-friend entries; otherwise it goes straight to adding a friend. When started
 * with an intent action, the chat fragment is shown first, and a rong push link also records the
 * notification and reconnects with a stored token. The fragment array, manager and transaction are
 * public static fields that each tab change overwrites.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.rong.RongCloudEvent;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;

import io.rong.imkit.RongIM;

public class CircuseeActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Index 0 is the fragement_content fragment and index 1 the fragement_chat one.
	 */
	public static Fragment[] fragments;
	public static FragmentTransaction fragmentTransaction;
	public static FragmentManager fragmentManager;

	private RadioGroup chatRadioGroup;
	private Button rightButton;
	
	/**
	 * Modes for updateRightButton; any value other than CHATUP gives the add-friend button.
	 */
	private static final int ADDFRIEND = 2;
	private static final int CHATUP     = 1;

    private void updateRightButton(int updateNum){
    	if(updateNum== CHATUP){
    		rightButton.setBackgroundResource(R.drawable.btn_talk_more);
    		rightButton.setOnClickListener(new PopupOpenClickListener(this));
        }else{
    		rightButton.setBackgroundResource(R.drawable.btn_topbar_add);
    		rightButton.setOnClickListener(new CircuseeAddFriendListener(this));
        }
    }
	
	private void setupTitleEffects() {
		bindViewEffects(new int[] { R.id.common_title_relativeLayout,
				R.id.left_button, R.id.right_button });
	}

	/**
	 * 圈子内容和消息两个单选按钮初始化处理
	 */
	private void initFragments() {
		chatRadioGroup = (RadioGroup) findViewById(R.id.radioGroup_chat);

		fragments = new Fragment[2];

		fragmentManager = getSupportFragmentManager();
		fragments[0] = (Fragment) fragmentManager
				.findFragmentById(R.id.fragement_content);
		fragments[1] = (Fragment) fragmentManager
				.findFragmentById(R.id.fragement_chat);
		// Both fragments are hidden first, so exactly one is visible once the chosen show is
		// committed.
		fragmentTransaction = fragmentManager.beginTransaction()
				.hide(fragments[0]).hide(fragments[1]);

		// Any intent action, not only a push link, selects the chat fragment.
		if (getIntent().getAction() != null) {

			// The push branch runs only for a rong scheme URI whose push parameter is exactly
			// "true".
			if (getIntent() != null
					&& getIntent().getData() != null
					&& getIntent().getData().getScheme()
							.equals("rong")
					&& getIntent().getData().getQueryParameter("push") != null
					&& getIntent().getData().getQueryParameter("push")
							.equals("true")) {
				RongCloudEvent.getInstance().onPushOpened();
				String id = getIntent().getData()
						.getQueryParameter("pushId");
				RongIM.getInstance().getRongIMClient()
						.recordNotificationEvent(id);
				// The token is read from the private "test" preferences under circusee_token;
				// reconnecting is skipped when it is missing or empty.
				SharedPreferences sharedPref = getSharedPreferences("test",
						CircuseeActivity.MODE_PRIVATE);
				String token = sharedPref.getString("circusee_token", "");
				if (token != null && !token.equals("")) {
					// 重连
					RongIM.connect(token, new CircuseeConnectCallback(this));
				} 
			}
			fragmentTransaction.show(fragments[1]).commit();
			((RadioButton) chatRadioGroup.getChildAt(1)).setChecked(true);
		} else {
			fragmentTransaction.show(fragments[0]).commit();
		}
		// Attached only after the first choice is made, so checking radio button 1 above does not
		// run onCheckedChanged and commit a second transaction.
		chatRadioGroup.setOnCheckedChangeListener(this);

		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setText("");
		rightButton.setVisibility(View.VISIBLE);
		// The right button always starts in add-friend mode; only onCheckedChanged switches it to
		// CHATUP.
		updateRightButton(ADDFRIEND);

	}

	PopupWindow popupWindow;
	private View popupView;
	private TextView talkTextView;
	private TextView addFriendTextView;
	
	
	/**
	 * Needs popupView and both text views, which onCreate inflates and looks up, so this may run
	 * only after onCreate; each call builds a new PopupWindow.
	 */
	final void initPopupWindow(){
		talkTextView.setText("发起群聊");
		addFriendTextView.setText("添加朋友");
		talkTextView.setOnClickListener(new CircuseeStartChatClickListener(this));
		
		addFriendTextView.setOnClickListener(new CircuseePopupAddFriendListener(this));
		
		popupWindow = new PopupWindow(popupView,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Colour 0 is fully transparent; setting a background drawable is what lets an outside
		// touch dismiss the popup on older Android versions.
		ColorDrawable dw = new ColorDrawable(0);
		// 设置透明背景
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		
		popupView.setOnTouchListener(new CircuseeDismissTouchListener(this));
	}
	

	/**
	 * Every id must exist in the current layout; a missing view makes findViewById return null and
	 * the listener setup throw.
	 */
	protected void bindViewEffects(int[] corlorViewArray) {
		for (int id : corlorViewArray) {
			View view = this.findViewById(id);
			view.getViewTreeObserver().addOnPreDrawListener(
					new ViewPreDrawListener(view));
		}
	}

	protected void initLeftButton() {
		Button leftButton = (Button) this.findViewById(R.id.left_button);
		leftButton.setText("");
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new CircuseeExitListener(this));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The fragments and a new transaction are fetched on each change, because a committed
		// transaction cannot be committed again.
		fragmentManager = getSupportFragmentManager();
		fragments = new Fragment[] {
				fragmentManager.findFragmentById(R.id.fragement_content),
				fragmentManager.findFragmentById(R.id.fragement_chat) };
		fragmentTransaction = fragmentManager.beginTransaction()
				.hide(fragments[0]).hide(fragments[1]);
		switch (checkedId) {
		// radio_chat_content shows the chat fragment at index 1 and switches to CHATUP;
		// radio_chat_message shows the content fragment at index 0.
		case R.id.radio_chat_content:
			fragmentTransaction.show(fragments[1]).commit();
			updateRightButton(CHATUP);
			break;
		case R.id.radio_chat_message:
			fragmentTransaction.show(fragments[0]).commit();
			updateRightButton(ADDFRIEND);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android only accepts window features before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_circusee);
		initFragments();
		setupTitleEffects();
		initLeftButton();
		
		// Inflated once here, so initPopupWindow reuses the same view and text views on every
		// call.
		popupView = this.getLayoutInflater()
				.inflate(R.layout.circusee_talk_popupview, null, true);
		talkTextView = (TextView) popupView.findViewById(R.id.textView1);
		addFriendTextView = (TextView) popupView.findViewById(R.id.textView2);
	}
}
