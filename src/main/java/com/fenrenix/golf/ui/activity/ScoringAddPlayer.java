/*
 * Screen for adding a player to a scoring round, or replacing one. onCreate looks up the logged-in
 * member by the auth string kept in the default preferences. It takes the current players, addType
 * and playerNum from the intent and collects the other players' names and phones. It parses the
 * member's friends JSON into friendPlayers, then shows the loading view and starts
 * ScoringAddPlayerThread before wiring the views. Its listeners, scroll listener, thread and
 * handler all get this activity and work on its package-private fields. SavePlayerThread submits
 * one contact and posts message 10001 only when that succeeds.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.PlayerInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.SubmitContactProtocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoringAddPlayer extends BaseActivity {
	private Button ensureButton;
	private RelativeLayout contactsLayout;
	private LinearLayout rootLayout;
	/**
	 * Set to true when a history load starts. The scroll listener and loader thread share it with
	 * this activity.
	 */
	boolean isLoading = false;
	int loadOffset = 0;
	EditText nameEditText;// 球員名字
	EditText phoneEditText;// 球員電話
	private String inputText = "";
	String pendingName;
	String pendingPhone;
	/**
	 * Friends parsed from the member's friendsinfo JSON, leaving out the member and entries with
	 * an empty username.
	 */
	ArrayList<PlayerInfo> friendPlayers = new ArrayList<PlayerInfo>();
	/**
	 * This is a 1-based position in currentPlayers. It is -1 when the intent has no "playerNum",
	 * and then the exclusion loop matches no index.
	 */
	int playerNum;
	// 當前球員信息
	ArrayList<PlayerInfo> currentPlayers;
	/**
	 * Trimmed names and phones of every current player except the one at playerNum, kept so those
	 * names and phones can be compared against.
	 */
	ArrayList<String> otherPlayerNames;

	ArrayList<String> otherPlayerPhones;
	private String friendsInfo;
	LinearLayout loadingView;
	String caddyName;
	String entrySource;
	int pageIndex = 0;
	/**
	 * Tee colour for the player being entered. It starts at 3 and is replaced by the existing
	 * player's colour in "replaceplayer" mode.
	 */
	int teeColor = 3;
	Handler handler = new ScoringAddPlayerHandler(this);
	/**
	 * History players shown in nameListView. PlayerListAdapter reads its size and entries
	 * directly, so it must be set before the adapter is attached.
	 */
	List<PlayerInfo> historyPlayers;
	PlayerListAdapter playerAdapter;
	ListView nameListView;// 历史球员的显示
	String addType;
	
	private void initPreDrawListeners(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	// 自動加載
	final void loadPlayers() {
		// The loading view is shown and the flag set before the thread starts, so the thread
		// cannot finish before they are set.
		loadingView.setVisibility(View.VISIBLE);
		isLoading = true;
		new ScoringAddPlayerThread(this).start();
	}

	private void initViews() {
		nameEditText = (EditText) findViewById(R.id.et_playername);
		phoneEditText = (EditText) findViewById(R.id.et_playertelephone);
		phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);

		// In "replaceplayer" mode the fields are prefilled from the player being replaced, at
		// index playerNum - 1, with the cursor placed at the end of the name.
		if(addType.equals("replaceplayer")){
			
			nameEditText.setText(currentPlayers.get(playerNum - 1).getPlayerName());
			nameEditText.setSelection(currentPlayers.get(playerNum - 1).getPlayerName().length());
			phoneEditText.setText(currentPlayers.get(playerNum - 1).getPlayerPhone());
			teeColor = currentPlayers.get(playerNum-1).getTeeColor(); 
		}
		nameListView = (ListView) findViewById(R.id.lv_namehistory);
		nameListView.setOnScrollListener(new ScoringAddPlayerScrollListener(this));

		contactsLayout = (RelativeLayout) findViewById(R.id.contacts);
		contactsLayout.setOnClickListener(new ScoringAddPlayerContactClickListener(this));
		
		
		
		nameListView.setOnItemClickListener(new ScoringAddPlayerItemClickListener(this));
		ensureButton = (Button) findViewById(R.id.ensure);
		ensureButton.setOnClickListener(new ScoringAddPlayerClickListener(this));

	}

	private void initTitleBar() {
		setTitleText("添加球员");
		setLeftButtonText("返回", new HideKeyboardClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result carries a "name" extra, which goes into the name field. Any other
		// result leaves the field unchanged.
		if (resultCode == RESULT_OK) {
			String name = data.getStringExtra("name");
			nameEditText.setText(name);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_addplayer);

		initTitleBar();
		initPreDrawListeners();

		// The login auth string from the default preferences finds this member's record, which
		// supplies the member's name and friends JSON.
		String certId = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", "");
		MemberInfo memberInfo = MemberInfoDao.findByAuth(certId);
		String memberName = memberInfo.name;
		friendsInfo = memberInfo.friendsinfo;
		currentPlayers = (ArrayList<PlayerInfo>) getIntent().getSerializableExtra(
				"currentPlayerInfo");// 当前球员信息
		addType = getIntent().getStringExtra("addType");
		playerNum = getIntent().getIntExtra("playerNum", -1);
		otherPlayerNames = new ArrayList<String>();
		otherPlayerPhones = new ArrayList<String>();
		// For example, with three players and playerNum 2, index 1 is skipped, so only players 1
		// and 3 fill the other-player lists.
		for (int i = 0; i < currentPlayers.size(); i++) {
			if (i != playerNum - 1) {
				otherPlayerNames.add(currentPlayers.get(i).getPlayerName().trim());
				otherPlayerPhones.add(currentPlayers.get(i).getPlayerPhone().trim());
			}
		}
		// Each array element needs "username", "mobile" and "teeColor". A missing key throws
		// JSONException, which stops parsing but keeps the friends already added.
		if (friendsInfo != null && !friendsInfo.equals("")) {
			try {
				JSONArray jsonArray = new JSONArray(friendsInfo);
				for (int i = 0; i < jsonArray.length(); i++) {
					PlayerInfo playerInfo = new PlayerInfo();
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					playerInfo.setPlayerName(jsonObject.getString("username"));
					playerInfo.setPlayerPhone(jsonObject.getString("mobile"));
					playerInfo.setTeeColor(jsonObject.getInt("teeColor"));// 设置队员所设置的颜色
					// 不是我,也不是默认的球员
					if (!jsonObject.getString("username").equals(memberName)&& !jsonObject.getString("username").equals("")) {
						friendPlayers.add(playerInfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			

		}
		rootLayout = (LinearLayout) findViewById(R.id.relativelayout);
		rootLayout.setOnClickListener(new ScoringHideKeyboardClickListener(this));
		this.loadingView = (LinearLayout) this
				.findViewById(R.id.ll_loading);
		// Loading starts before initViews, so the thread runs while the list view and its
		// listeners are still being set up.
		loadPlayers();
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds the history rows. getItem and getItemId return placeholders, so rows are read
	 * straight from historyPlayers by position.
	 */
	class PlayerListAdapter extends BaseAdapter {
		final ScoringAddPlayer activity = ScoringAddPlayer.this;


		@Override
		public int getCount() {
			return historyPlayers.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its PlayerViewHolder in the view tag, so findViewById runs only
			// when a row is first inflated.
			PlayerViewHolder playerViewHolder = null;
			if (convertView != null) {
				playerViewHolder = (PlayerViewHolder) convertView.getTag();
			} else {
				convertView = View
						.inflate(getApplicationContext(),
								R.layout.activity_scoring_playername_item,
								null);
				playerViewHolder = new PlayerViewHolder();
				playerViewHolder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				playerViewHolder.phoneView = (TextView) convertView
						.findViewById(R.id.tv_phone);
				playerViewHolder.deleteView = (ImageView) convertView
						.findViewById(R.id.iv_delete);
				convertView.setTag(playerViewHolder);
			}
			PlayerInfo playerInfo = historyPlayers.get(position);
			
			playerViewHolder.nameView.setText(playerInfo
					.getPlayerName());
			playerViewHolder.phoneView.setText(playerInfo
					.getPlayerPhone());
			// A new delete listener is set on every bind, so a recycled row deletes the friend at
			// its current position, not the one it first showed.
			playerViewHolder.deleteView.setOnClickListener(new ScoringDeleteFriendListener(this, position));
			return convertView;
		}

	}

	private class PlayerViewHolder {
		private TextView nameView;
		private TextView phoneView;
		private ImageView deleteView;
	}
	//向后台提交联系人
	class SavePlayerThread extends Thread{  
		/*保存联系人的name和phone*/
		private String name;
		private String phone;
		public SavePlayerThread(String name,String phone) {
			this.name = name;
			this.phone = phone;
		}
		@Override  
		public void run(){
			// The message is taken before the request, but it is sent only if the submission
			// succeeds. On failure nothing is posted.
			Message msg = handler.obtainMessage(10001);
			
			BaseRequest savePlayerProtocol = new SubmitContactProtocol(name,phone);  
			savePlayerProtocol.execute();//与服务器进行交流  
			if(savePlayerProtocol.isSuccess()){  
				handler.sendMessage(msg);
			} 
		}

	}
}
