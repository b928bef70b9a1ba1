/*
 * Shows the user's friends as a searchable contact list, with an alphabet strip, top shortcuts and
 * a WeChat invite. LoadFriendsThread fetches the friends off the UI thread, stores them in friends
 * and posts message 1001 with that list to CircuseeContentHandler. It runs once in onCreate and
 * again on every onRestart. Typing in the search box runs SearchTextWatcher, which filters friends
 * by raw text or by pinyin initials and re-sets the adapter. alphabetTextViews is filled in the
 * same order as alphabetIndex, so one index picks the same letter in both.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.request.AllFriendsRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CircuseeContentActivity  extends BaseActivity{

	// 顶部布局
	public static LinearLayout topLayout;
	// 联系人listView
	ListView contactListView;

	// 联系人适配器
	FriendsListAdapter contactAdapter;
	// 查找时，listview的头
	LinearLayout headerLayout;
	private LinearLayout choseCitySearchLayout;
	LinearLayout middleLayout;
	LinearLayout searchLayoutTotal;
	// 微信接口
	private IWXAPI wxApi;
	private TextView searchEditText;
	// 搜索的布局
	private RelativeLayout searchLayout;
	// 文本资源
	List<TextView> alphabetTextViews;
	// 好友集合
	List<FriendsInfo> friends;
	// 接口请求过滤后的集合
	private List<FriendsInfo> filteredFriends;

	RelativeLayout sectionToastLayout;
	TextView sectionToastText;
	// 字母布局
	LinearLayout alphabetLayout;
	/**
	 * The message code LoadFriendsThread uses to post the loaded friend list.
	 */
	private final int friendsLoadedWhat = 1001;
	/**
	 * 27 characters: '#' at index 0, then A to Z at indexes 1 to 26. This matches the order in
	 * which initAlphabetViews adds the letter views.
	 */
	String alphabetIndex = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * -1 means no letter is selected, since no view has that index.
	 */
	private int selectedLetterIndex = -1;
	// 打印标签
	private String tag = CircuseeContentActivity.class.getSimpleName();
	
	Handler handler = new CircuseeContentHandler(this);
	
	/**
	 * @func:获取好友列表
	 */
	private void loadFriends(){
		LoadFriendsThread loadThread = new LoadFriendsThread();
		// The dialog receives the thread before it starts, as in the other loading screens.
		this.startThreadDialog(R.string.common_waiting_please, loadThread);
		loadThread.start();
	}

	/**
	 * @func:加载好友线程
	 */
	class LoadFriendsThread extends Thread {

		@Override
		public void run() {
			AllFriendsRequest request = new AllFriendsRequest();
			request.execute();
			// friends is written on the worker thread and also sent as msg.obj. The handler and
			// the search filter both read this same list.
			friends = request.getFriends();
			Message friendsMsg = handler.obtainMessage(friendsLoadedWhat, friends);
			handler.sendMessage(friendsMsg);

		}
	}

	/**
	 * Builds a string of pinyin initials. For each char, pinyin4j's first reading supplies its
	 * first letter. Chars with no reading, such as digits or Latin letters, pass through
	 * unchanged. For example "张3" gives readings {"zhang1"} for '张' and none for '3', so the
	 * result is "z3". For a char with several readings, only the first is used.
	 */
	public static String toPinyin(String record) {
		String hanzi;
		String pinyin = "";
		for (int i = 0; i < record.length(); i++) {
			char c = record.charAt(i);

			String[] pinYin = PinyinHelper.toHanyuPinyinStringArray(c);
			if (pinYin != null) {
				hanzi = pinYin[0];
				char c_ = hanzi.charAt(0);// 每个字的首字母
				pinyin += c_;
			} else {
				pinyin += c;
			}
		}
		return pinyin;
	}

	/**
	 * The view at index gets white text on the frame background, and all others get dark text on
	 * white. An index outside 0..26, such as -1, resets every letter.
	 */
	final void highlightLetter(int index) {
		for (int i = 0; i < alphabetTextViews.size(); i++) {
			TextView textView;
			if (index == i) {
				textView = alphabetTextViews.get(index);
				textView.setTextColor(Color.parseColor("#ffffff"));
				textView.setBackgroundResource(R.drawable.text_bg_frame);
			} else {
				textView = alphabetTextViews.get(i);
				textView.setTextColor(Color.parseColor("#303030"));
				textView.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			textView.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Keeps a friend if the input occurs in nick, remark or mobile as typed. Otherwise it tries
	 * the pinyin-initial forms of the same fields. Input "zs" matches nick "张三" through "zs".
	 * Matching is case-sensitive, and pinyin4j gives lowercase readings, so "ZS" does not match.
	 * All three fields must be non-null.
	 */
	private ArrayList<FriendsInfo> filterFriends(String inputString) {
		ArrayList<FriendsInfo> filterFriends = new ArrayList<FriendsInfo>();
		for (int i = 0; i < friends.size(); i++) {
			int nickPosition = friends.get(i).nick.indexOf(inputString);
			int remarkPosition = friends.get(i).remark.indexOf(inputString);
			int mobilePosition = friends.get(i).mobile.indexOf(inputString);
			if (nickPosition != -1 || remarkPosition != -1 || mobilePosition != -1) {
				filterFriends.add(friends.get(i));
			} else {
				String nickPingying = toPinyin(friends.get(i).nick);
				String remarkPingying = toPinyin(friends.get(i).remark);
				String mobilePingying = toPinyin(friends.get(i).mobile);
				if (nickPingying.indexOf(inputString) != -1 || remarkPingying.indexOf(inputString) != -1 || mobilePingying.indexOf(inputString) != -1) {
					filterFriends.add(friends.get(i));
				}
			}

		}
		return filterFriends;
	}

	class SearchTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String inputString = s.toString();
			// An empty box restores the full list. Any other input is trimmed first, so "  "
			// becomes "" and matches every friend, since indexOf("") is 0.
			if (inputString.equals("")) {
				filteredFriends = friends;
			} else {
				inputString = inputString.trim();
				filteredFriends = filterFriends(inputString);
			}
			
			// Re-setting the adapter makes the list redraw with the new data.
			contactAdapter.setFriends(filteredFriends);
			contactListView.setAdapter(contactAdapter);
			
		}
	}

	private void initViews() {

		topLayout = (LinearLayout) findViewById(R.id.friendlist_top_ll);
		sectionToastText = (TextView) findViewById(R.id.friendslist_section_toast_text);
		sectionToastLayout = (RelativeLayout) findViewById(R.id.friendslist_section_toast_layout);
		contactListView = (ListView) findViewById(R.id.lv_friendslist_contact);
		alphabetLayout = (LinearLayout) findViewById(R.id.friendslist_alphabet_layout);
		// The alphabet strip and the search block start hidden.
		alphabetLayout.setVisibility(View.GONE);
		searchEditText = (TextView) findViewById(R.id.friendslist_search);
		searchLayout = (RelativeLayout) findViewById(R.id.friendslist_searchLayout);
		searchLayoutTotal = (LinearLayout) findViewById(R.id.friendslist_searchLayout_total);
		searchLayoutTotal.setVisibility(View.GONE);
		alphabetTextViews = new ArrayList<TextView>();
		choseCitySearchLayout = (LinearLayout) findViewById(R.id.friendslist_choseCitySearchLayout);
		middleLayout = (LinearLayout) findViewById(R.id.friendslist_middlelayout);
		// This must come after alphabetTextViews is created above, because initAlphabetViews adds
		// into it.
		initAlphabetViews();
	}

	private void initListeners() {

		// Inflating with the list as parent gives correct layout params, and false keeps the
		// header unattached until addHeaderView. The header is hidden but still takes position 0,
		// which shifts every friend by one.
		headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_friendslist_lv_header, contactListView, false);
		headerLayout.setVisibility(View.GONE);
		contactListView.addHeaderView(headerLayout);
		contactListView.setAdapter(contactAdapter);
		contactListView.setOnItemClickListener(new FriendItemClickListener());
		searchEditText.addTextChangedListener(new SearchTextWatcher());
		searchEditText.setOnFocusChangeListener(new CircuseeSearchFocusListener(this));
	}

	
	private void inviteViaWeChat() {
		// If WeChat is not installed, the user gets a toast and the screen stays open. Otherwise
		// the share request is sent and the activity finishes.
		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(CircuseeContentActivity.this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
		} else {
			SendMessageToWX.Req req = buildWxShareMessage();
			// WXSceneSession sends the link to a single chat rather than to moments.
			req.scene = SendMessageToWX.Req.WXSceneSession;
			wxApi.sendReq(req);
			finish();
		}
	}

	/**
	 * 构建一条微信分享信息
	 */
	private SendMessageToWX.Req buildWxShareMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = GolfHousekeeper.protocolHost + "/index/weixinshare";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高尔夫管家 — 中国高尔夫移动互联第一品牌";
		msg.description = "订场，货真价实\n记分，简单好用\n围观，实时互动\n教练，称心如意";
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction tag, so each request gets its
		// own value.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;

		return req;
	}
	
	
	private void setupTitleBar() {
		this.setTitleText("通讯录");
		this.setLeftButton("返回", new CircuseeContentBackListener(this));
		// The button has empty text, and its look comes only from the background drawable set just
		// below.
		this.setRightButton("", new CircuseeContentAddListener(this));
		Button rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setBackgroundResource(R.drawable.btn_topbar_add);
	}
	
	private void initTitleIds() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	/**
	 * Adds '#' first and then A to Z, so that list index i matches alphabetIndex.charAt(i).
	 * Changing this order breaks that link.
	 */
	private void initAlphabetViews() {
		TextView contact_ = (TextView) findViewById(R.id.contact_);
		alphabetTextViews.add(contact_);
		TextView contact_A = (TextView) findViewById(R.id.contact_A);

		alphabetTextViews.add(contact_A);
		TextView contact_B = (TextView) findViewById(R.id.contact_B);

		alphabetTextViews.add(contact_B);
		TextView contact_C = (TextView) findViewById(R.id.contact_C);

		alphabetTextViews.add(contact_C);
		TextView contact_D = (TextView) findViewById(R.id.contact_D);

		alphabetTextViews.add(contact_D);
		TextView contact_E = (TextView) findViewById(R.id.contact_E);

		alphabetTextViews.add(contact_E);
		TextView contact_F = (TextView) findViewById(R.id.contact_F);

		alphabetTextViews.add(contact_F);
		TextView contact_G = (TextView) findViewById(R.id.contact_G);

		alphabetTextViews.add(contact_G);
		TextView contact_H = (TextView) findViewById(R.id.contact_H);

		alphabetTextViews.add(contact_H);
		TextView contact_I = (TextView) findViewById(R.id.contact_I);

		alphabetTextViews.add(contact_I);
		TextView contact_J = (TextView) findViewById(R.id.contact_J);

		alphabetTextViews.add(contact_J);
		TextView contact_K = (TextView) findViewById(R.id.contact_K);

		alphabetTextViews.add(contact_K);
		TextView contact_L = (TextView) findViewById(R.id.contact_L);

		alphabetTextViews.add(contact_L);
		TextView contact_M = (TextView) findViewById(R.id.contact_M);

		alphabetTextViews.add(contact_M);
		TextView contact_N = (TextView) findViewById(R.id.contact_N);

		alphabetTextViews.add(contact_N);
		TextView contact_O = (TextView) findViewById(R.id.contact_O);

		alphabetTextViews.add(contact_O);
		TextView contact_P = (TextView) findViewById(R.id.contact_P);

		alphabetTextViews.add(contact_P);
		TextView contact_Q = (TextView) findViewById(R.id.contact_Q);

		alphabetTextViews.add(contact_Q);
		TextView contact_R = (TextView) findViewById(R.id.contact_R);

		alphabetTextViews.add(contact_R);
		TextView contact_S = (TextView) findViewById(R.id.contact_S);

		alphabetTextViews.add(contact_S);
		TextView contact_T = (TextView) findViewById(R.id.contact_T);

		alphabetTextViews.add(contact_T);
		TextView contact_U = (TextView) findViewById(R.id.contact_U);

		alphabetTextViews.add(contact_U);
		TextView contact_V = (TextView) findViewById(R.id.contact_V);

		alphabetTextViews.add(contact_V);
		TextView contact_W = (TextView) findViewById(R.id.contact_W);

		alphabetTextViews.add(contact_W);
		TextView contact_X = (TextView) findViewById(R.id.contact_X);

		alphabetTextViews.add(contact_X);
		TextView contact_Y = (TextView) findViewById(R.id.contact_Y);

		alphabetTextViews.add(contact_Y);
		TextView contact_Z = (TextView) findViewById(R.id.contact_Z);

		alphabetTextViews.add(contact_Z);
		
	}
	
	

	/**
	 * @func 绑定联系人列表的滚动监听
	 */
	final void bindScrollListener() {
		// The adapter is set again before the scroll listener is attached, so the listener works
		// on the current contactAdapter.
		contactListView.setAdapter(contactAdapter);
		contactListView.setOnScrollListener(new CircuseeContactScrollListener(this));
	}

	/**
	 * method to bind ontouch event listener
	 * 
	 * 
	 */
	final void bindAlphabetTouchListener() {
		// Touches on the alphabet strip go to CircuseeAlphabetTouchListener, which receives this
		// activity.
		alphabetLayout.setOnTouchListener(new CircuseeAlphabetTouchListener(this));
	}

	class FriendItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// This is the list's wrapped adapter, which counts the header. Its getItem(position)
			// therefore returns the friend at that row, with the header offset already handled.
			Adapter listAdatper = (Adapter) parent.getAdapter();
			FriendsInfo friendsInfo = (FriendsInfo) listAdatper.getItem(position);
			Intent intent = new Intent(CircuseeContentActivity.this, CircuseeFriendDetailActivity.class);
			// The detail screen gets the source "friends", "isRong" as the string "false", and the
			// FriendsInfo under "friend".
			intent.putExtra("from", "friends");
			intent.putExtra("isRong", "false");
			intent.putExtra("friend",friendsInfo);
			
			startActivity(intent);
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendslist);
		
		setupTitleBar();
		
		initTitleIds();
		
		initViews();
		
		// The load starts before initListeners. The search watcher reads friends, which stays null
		// until the thread assigns it.
		loadFriends();

		initListeners();
		
		// 集成微信接口
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Registers with the same app id used to create wxApi. inviteViaWeChat depends on this
		// having run.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloading on restart refreshes the list after coming back from the add, fans or
		// following screens.
		loadFriends();
	}

	// 点击事件
	public void top_click(View v) {
		// A view id not listed here falls through and does nothing.
		switch (v.getId()) {
		case R.id.contact_add:
			Intent addIntent = new Intent(CircuseeContentActivity.this, CircuseeAddFriendFromContactActivity.class);
			startActivity(addIntent);
			break;
		case R.id.contact_yaoqing:
			inviteViaWeChat();
			break;
		case R.id.contact_fensi:// 我的粉丝
			Intent intent = new Intent(CircuseeContentActivity.this, CircuseeMyFansActivity.class);
			intent.putExtra("type", "friend");
			startActivity(intent);
			break;
		case R.id.contact_guanzhu:// 关注列表
			Intent focusIntent = new Intent(CircuseeContentActivity.this, CircuseeMyFavoriteActivity.class);
			focusIntent.putExtra("type", "friend");
			startActivity(focusIntent);
			break;
		}
	}
}
