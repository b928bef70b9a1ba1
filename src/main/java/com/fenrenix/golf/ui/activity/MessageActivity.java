/*
 * Shows the user's messages in a swipeable list, loaded page by page. onCreate builds the title
 * bar and views, then loadMessages reads the stored login token and runs LoadMessagesThread for
 * the current page behind a waiting dialog. Each worker thread runs one request off the main
 * thread and reports back only by posting a code to handler, a MessageHandler. The adapter fills
 * rows from the messages list and gives each row's delete menu a listener holding its position;
 * onLoadMore raises page and loads again.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Message;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.MessageListRequest;
import com.fenrenix.golf.request.NewsDeleteRequest;
import com.fenrenix.golf.request.NewsDetailRequest;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.util.widget.swipe.adapters.SwipeItemAdapter;
import com.fenrenix.golf.util.widget.swipe.SwipeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity implements XListView.OnLoadMoreListener {

	/**
	 * Every worker thread below posts its result here, with codes 1001 to 1005.
	 */
	private Handler handler = new MessageHandler(this);


	MessageListAdapter adapter;
	LinearLayout emptyLayout;
	XListView listView;

	/**
	 * The same list object is handed to the adapter in initViews, so the adapter reads this list
	 * until setMessages swaps in another.
	 */
	List<com.fenrenix.golf.entity.Message> messages = new ArrayList<com.fenrenix.golf.entity.Message>();

	int currentPosition;
	com.fenrenix.golf.entity.Message currentMessage;

	/**
	 * Page number sent with the list request; it starts at 1 and onLoadMore raises it before each
	 * further load, so the first extra load asks for page 2.
	 */
	int page = 1;

	/**
	 * timeStamp is in seconds, so it is multiplied by 1000 for Date, which takes milliseconds;
	 * 86400 becomes 86400000 ms and formats as 1970-01-02 in a UTC zone, while the formatter uses
	 * the device's default zone.
	 */
	String formatDate(long timeStamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(timeStamp * 1000);
		String time = format.format(date);
		return time;
	}
	
	private void loadMessages() {
		SharedPreferences prefs = GolfHousekeeper.defaultPrefs;
		// A missing token gives an empty string, which is still passed to the thread.
		String token = prefs.getString("Member-Login-Auth", "");
		LoadMessagesThread thread = new LoadMessagesThread(token, page);
		// The dialog is set up before the thread starts, so it exists before any result can reach
		// the handler.
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);

		// 设置标题
		setupTitleBar();
		initTitleBar();
		
		initViews();

		// Runs after initViews so the list and adapter exist before any result is posted.
		loadMessages();
	}

	private void setupTitleBar() {
		setLeftButtonText("返回", new MessageBackClickListener(this));
		setTitleText("消息");
	}

	private void initTitleBar() {
		addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button});
	}

	/**
	 * 设置views
	 */
	private void initViews() {
		listView = (XListView) findViewById(R.id.message_list);
		emptyLayout = (LinearLayout) findViewById(R.id.message_linearlayout);
		// Both pull gestures start switched off, and onRefresh below is empty.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		adapter = new MessageListAdapter(messages, this);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}

	/**
	 * Keeps its own copy of token and page, so a later page++ does not change a request already
	 * running.
	 */
	private class LoadMessagesThread extends Thread {
		private String authToken;
		private int page;
		
		public LoadMessagesThread(String authToken, int page) {
			this.authToken = authToken;
			this.page = page;
		}
	
		@Override
		public void run() {
			// Message 1001 is sent whether or not the request succeeds; obj stays null on failure,
			// so the receiver must tell a failure by a null obj.
			android.os.Message msg = handler.obtainMessage(1001);
			MessageListRequest request = new MessageListRequest(authToken, page);
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getMessages();
			}
			handler.sendMessage(msg);
		}
	}

	class DeleteMessageThread extends Thread {

		private String messageId;

		public DeleteMessageThread(String messageId) {
			super();
			this.messageId = messageId;
		}

		@Override
		public void run() {

			BaseRequest request = new NewsDeleteRequest(messageId);
			request.execute();
			if (request.isSuccess()) {
				// A successful delete sends 1004, a failed one 1005 with the error text.
				handler.sendEmptyMessage(1004);
			} else {
				// arg1 carries the request's error message id; arg2 is 0.
				handler.obtainMessage(1005, request.getErrorMessageId(), 0).sendToTarget();
			}
		}
	}

	/**
	 * Runs NewsDetailRequest for one message and reports only success or failure, as empty
	 * messages 1002 or 1003.
	 */
	class MarkReadThread extends Thread {

		private String messageId;

		public MarkReadThread(String messageId) {
			super();
			this.messageId = messageId;
		}

		@Override
		public void run() {

			BaseRequest request = new NewsDetailRequest(messageId);
			request.execute();
			if (request.isSuccess()) {
				handler.sendEmptyMessage(1002);
			} else {
				handler.sendEmptyMessage(1003);
			}

		}

	}

	/**
	 * newView inflates the swipe row layout and bindView fills it, so bindView expects a view
	 * holding the swipe, menu and text ids of that layout.
	 */
	class MessageListAdapter extends SwipeItemAdapter {

		private Context context;
		final MessageActivity activity = MessageActivity.this;
		List<com.fenrenix.golf.entity.Message> messages;

		public MessageListAdapter(List<com.fenrenix.golf.entity.Message> messages, Context context) {
			this.messages = messages;
			this.context = context;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		/**
		 * Replaces the list reference, so after this the activity's messages field and the adapter
		 * may hold different lists.
		 */
		public void setMessages(List<com.fenrenix.golf.entity.Message> messages) {
			this.messages = messages;
			notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids do not stay with a message when the list
			// changes.
			return position;
		}

		@Override
		public int getSwipeId(int position) {
			return R.id.swipe;
		}

		@Override
		public View newView(int position, ViewGroup parent) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_delmessage_activity_listview, parent, false);
			return view;
		}

		@Override
		public void bindView(int position, View view) {
			SwipeLayout sl = (SwipeLayout) view.findViewById(getSwipeId(position));
			View delete = view.findViewById(R.id.ll_menu);

			// The delete listener is made again on each bind with the current position, and the
			// swipe row is closed, since a view can be bound again for another row.
			delete.setOnClickListener(new MessageDeleteClickListener(this, position, sl));
			sl.close();

			// A new holder is made on every bind and not stored on the view.
			MessageItemViewHolder viewHolder = new MessageItemViewHolder();
			viewHolder.titleView = (TextView) view.findViewById(R.id.message_title);
			viewHolder.timeView = (TextView) view.findViewById(R.id.message_time);
			viewHolder.contentView = (TextView) view.findViewById(R.id.message_content);
			viewHolder.iconView = (TextView) view.findViewById(R.id.mesage_icon);

			// "1".equals is used so a null is_unread goes to the else branch without an exception.
			if ("1".equals(messages.get(position).is_unread)) {
				viewHolder.iconView.setBackgroundResource(R.drawable.ico_message_detail_read);
			} else {
				viewHolder.iconView.setBackgroundResource(R.drawable.ico_message_detail_unread);
			}
			viewHolder.titleView.setText(messages.get(position).title);
			// time must be a decimal string of seconds; a null or non-numeric value makes
			// parseLong throw.
			viewHolder.timeView.setText(formatDate(Long.parseLong(messages.get(position).time)));
			viewHolder.contentView.setText(messages.get(position).news);

		}
	}

	class MessageItemViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView contentView;
		private TextView iconView;
	}


	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Page is raised before loading, so each load-more asks for the next page.
		page++;
		loadMessages();
	}

}
