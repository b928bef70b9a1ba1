/*
 * Lets the user type a message and send it to another user. The send button reads the text and
 * starts SendAttentionThread under a waiting dialog. That thread runs AddAttentionProtocol for the
 * userId from the intent and posts either MSG_SEND_SUCCESS with the result or MSG_SEND_FAIL to
 * AddAttentionHandler. AddAttentionThread runs HoleMessageRequest for a given user and hid and
 * posts MSG_ADD_SUCCESS only when it succeeds.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.AddAttentionProtocol;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.HoleMessageRequest;

/**
 * 圈子内搜索留言加关注对应Activity
 */
public class CircuseeAddAttentionActivity extends BaseActivity implements View.OnClickListener{

	/** 发送留言框 */
	EditText attentionEdit;
	/** 发送按钮 */
	private Button sendButton;

	/** 留言内容 */
	String message;

	String hid;

	private String userId;

	/**
	 * Codes read by AddAttentionHandler; a failed HoleMessageRequest sends none of them.
	 */
	final private int MSG_SEND_SUCCESS = 1001;
	final private int MSG_SEND_FAIL = 1002;
	final private int MSG_ADD_SUCCESS = 1003;
	
	
	/**
	 * 处理handler
	 */
	private Handler handler = new AddAttentionHandler(this);

	
	// bindViewEffects
	private void bindViewEffects() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}
	
	// initTitleBar
	private void initTitleBar() {
		// 设置标题
		setTitleText("加关注");
		// 设置返回按钮
		setLeftButtonText("返回", new CircuseeAddAttentionCloseListener(this));
	}

	private void readIntentExtras() {
		// Both ids stay null when the intent lacks the extras.
		if(getIntent() != null){
			userId = getIntent().getStringExtra("userId");
			hid = getIntent().getStringExtra("hid");
		}
	}
	
	private void findViews() {
		attentionEdit = (EditText) this.findViewById(R.id.circusee_add_attention_editext);
		sendButton = (Button) this.findViewById(R.id.circusee_add_attention_send_button);
		// The activity itself handles the click, dispatching on view id in onClick.
		sendButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circusee_add_attention_activity);
		
		readIntentExtras();
		findViews();
		initTitleBar();
		bindViewEffects();
	}
	
	/**
	 * 发送留言的thread
	 * 
	 */
	class SendAttentionThread extends Thread {

		private String message;

		public SendAttentionThread(String message) {
			this.message = message;
		}

		@Override
		public void run() {
			super.run();

			AddAttentionProtocol u = new AddAttentionProtocol(userId, message);
			u.execute();
			if (u.isSuccess()) {
				Message msg = handler.obtainMessage(MSG_SEND_SUCCESS);
				msg.obj = u.getResult();
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(MSG_SEND_FAIL);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.circusee_add_attention_send_button:
			// The text is captured on the UI thread before the worker starts; an empty box is
			// still sent.
			this.message = attentionEdit.getText().toString();
			SendAttentionThread sendThread = new SendAttentionThread(message);
			this.startThreadDialog(R.string.common_waiting_please,sendThread);
			sendThread.start();
			break;
		default:
			break;
		}
		
	}

	/**
	 * 添加关注的处理的thread 
	 *
	 */
	class AddAttentionThread extends Thread {
		/**
		 * These fields shadow the activity's userId and hid, so the request uses the values passed
		 * to the constructor.
		 */
		private String userId;
		private String hid; 

		public AddAttentionThread(String userId,String hid) {
			this.userId = userId;
			this.hid = hid;
		}

		@Override
		public void run() {
			// Obtained before the request but sent only on success; on failure the handler gets no
			// message.
			Message msg = handler.obtainMessage(MSG_ADD_SUCCESS);

			BaseRequest rb = new HoleMessageRequest(userId,hid);
			rb.execute();

			if (rb.isSuccess()) {
				handler.sendMessage(msg);
			}
		}
	}
}
