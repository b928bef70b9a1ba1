/*
 * Shows one golf game and what the logged-in member may do with it. onCreate reads the game id
 * from the intent, registers a JPush alias built from the stored login mobile number and binds the
 * views. Each onResume starts a GameRefreshTask behind a loading dialog. fillGameInfo splits the
 * participants into accepted and pending lists and compares them, and the owner, with the member
 * parsed from the stored login auth. From that it picks the action button's look and listener and
 * builds the participant rows. The listener and task classes are built with this activity, so the
 * package-visible methods here are open to them.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.auth.AuthHelper;
import com.fenrenix.golf.entity.BaseEntity;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.MyDatingGame;
import com.fenrenix.golf.entity.Participant;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.MobileEncoder;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Title: DatingGameSiteBaseInfoActivity
 * Description:球局基本信息
 */
public class DatingGameSiteBaseInfoActivity extends BaseActivity {
	User currentUser = new User();

	private TextView dateView;
	private Button siteButton;
	private Button numberButton;
	private TextView priceView;
	private TextView payView;
	private LinearLayout courseCarContainer;
	private TextView gambleView;
	private LinearLayout courseGambleContainer;
	private TextView carView;
	private TextView expectView;
	private TextView memoView;
	Button actionButton;

	private FrameLayout ownerContainer;
	private ImageView ownerIcon;
	private TextView ownerNick;
	private ImageView ownerMark;
	private LinearLayout acceptedContainer;
	private TextView pendingTitle;
	private LinearLayout pendingContainer;
	private TextView pendingLabel;
	private LinearLayout myEntryContainer;
	/**
	 * Read from the "game_id" intent extra; initData needs it to be a non-null, non-empty string,
	 * or the substring there throws.
	 */
	private String gameId;/* 球局ID */
	/**
	 * Taken from the "containsMe" intent extra, false when absent.
	 */
	boolean containsMe;
	String extraInfo = "";

	DatingGame game = new DatingGame();/* 球局 */

	MyDatingGame myGame = new MyDatingGame();

	/**
	 * Rebuilt from scratch on every fillGameInfo call.
	 */
	private ArrayList<Participant> acceptedParticipants; /* 已经同意参与者 */
	private ArrayList<Participant> pendingParticipants;/* 未同意参与者 */

	/**
	 * Reset on every fillGameInfo call and set on the first accepted participant whose user id
	 * matches the logged-in member.
	 */
	private boolean isJoined; /* 是否已加入 */

	private boolean isApplied;/* 是否已申请 */
	/**
	 * The logged-in member's own join reason, taken from their participant entry and used to
	 * prefill askReason. fillGameInfo does not clear it, so it keeps the last value found.
	 */
	private String reason = "";

	/**
	 * Built by MobileEncoder from the stored login mobile number and registered with JPush in
	 * initData.
	 */
	String pushAlias = ""; // 别名
	private String loginMobile = "";

	/**
	 * JPush 回调
	 */
	private final TagAliasCallback aliasCallback = new PushAliasCallback(this);

	/**
	 * Built with this activity, like the listener and task objects.
	 */
	Handler handler = new SiteInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs before bindViews, so a refresh started there begins before the view fields
		// are assigned.
		setContentView(2130903249);
		initData();
		requestData();
		bindViews();
		initLayout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to the foreground, so the game is reloaded each
		// time the screen is shown.
		refreshGame();
	}

	private void initData() {
		Intent gameIntent = getIntent();
		gameId = gameIntent.getStringExtra("game_id");
		containsMe = gameIntent.getBooleanExtra("containsMe", false);
		// 添加极光推送
		loginMobile = GolfHousekeeper.defaultPrefs.getString("Login_Mobile_Number", null);
		pushAlias = MobileEncoder.encode(loginMobile);
		// JPush reports the result of the alias registration to aliasCallback.
		JPushInterface.setAlias(getApplicationContext(), pushAlias, aliasCallback);

		/* 如果id最后是','，刷新一次 */
		String lastString = gameId.substring(gameId.length() - 1, gameId.length());
		if (lastString.equals(",")) {
			// Only the task gets the trimmed id; the gameId field keeps its trailing comma, which
			// refreshGame later passes on unchanged.
			GameRefreshTask task = new GameRefreshTask(this, gameId.substring(0, gameId.length() - 1));
			showLoadingDialog(2131099735, task);
			task.start();
		}
	}

	private void requestData() {
		setTitleText("");
		// Only sets the title and the left button; the callback is handed this activity.
		setLeftButton("", new SiteDataCallback(this));
	}

	private void bindViews() {
		dateView = (TextView) findViewById(R.id.txt_site_info_date);// 球局时间
		siteButton = (Button) findViewById(R.id.btn_site_info_site);// 球局场馆
		numberButton = (Button) findViewById(R.id.btn_site_info_number);// 参与人数
		priceView = (TextView) findViewById(R.id.txt_site_info_price);// 费用类型
		payView = (TextView) findViewById(R.id.txt_site_info_pay);// 是否AA
		courseCarContainer = (LinearLayout) findViewById(R.id.course_car_container);
		gambleView = (TextView) findViewById(R.id.txt_site_info_gamble);// 赌球类型
		courseGambleContainer = (LinearLayout) findViewById(R.id.course_gamble_container);
		carView = (TextView) findViewById(R.id.txt_site_info_car);// 球车
		expectView = (TextView) findViewById(R.id.txt_site_info_expect);// 期望球友
		memoView = (TextView) findViewById(R.id.txt_site_info_memo);// 其它要求
		actionButton = (Button) findViewById(R.id.btn_site_info_action);// 球局操作
		ownerContainer = (FrameLayout) findViewById(R.id.frame_container_owner_info_view);
		ownerIcon = (ImageView) findViewById(R.id.img_owner_icon);// 球局的组织者头像
		ownerNick = (TextView) findViewById(R.id.txt_owner_nick);// 球局的组织者昵称
		ownerMark = (ImageView) findViewById(R.id.img_reject_invite);// 待审核标志
		acceptedContainer = (LinearLayout) findViewById(R.id.linear_ly_container_accepted);
		pendingTitle = (TextView) findViewById(R.id.txt_wait_accept_title);// 等待审核认证
		pendingContainer = (LinearLayout) findViewById(R.id.linear_ly_container_pending);
		pendingLabel = (TextView) findViewById(R.id.txt_my_wait_title);//我的待审核标志
		myEntryContainer = (LinearLayout) findViewById(R.id.linear_ly_container_pending_v2);
	}

	private void initLayout() {
		// An empty id array is passed, so no view ids are registered here.
		addPreDrawListeners(new int[] {});
	}

	/**
	 * 刷新该球局的数据
	 */
	final void refreshGame() {
		// Uses the gameId field as stored, including any trailing comma.
		GameRefreshTask task = new GameRefreshTask(this, gameId);
		showLoadingDialog(2131099735, task);
		task.start();
	}

	/**
	 * Shows a confirmation dialog whose message names the applicant by nickname. The positive
	 * listener gets the given text and the participant; the negative one gets only this activity.
	 */
	void confirmAccept(final Participant participant, String text){


		String Nickname = participant.getUser().getNick();
		AlertDialog.Builder myBuilder = new AlertDialog.Builder(DatingGameSiteBaseInfoActivity.this);
		myBuilder.setMessage("您确定要接受来自"+Nickname+"的申请吗？当您接收"+Nickname+"的申请后，你们双方可以看到互相的联系方式。");
		myBuilder.setTitle("");
		myBuilder.setPositiveButton("", new AcceptClickListener(DatingGameSiteBaseInfoActivity.this,text,participant));
		myBuilder.setNegativeButton("",new RejectClickListener(DatingGameSiteBaseInfoActivity.this));

		AlertDialog myDialog = myBuilder.create();
		myDialog.show();

	}

	/**
	 * 进入用户信息界面
	 * 
	 * @param user
	 */
	void openUserInfo(User user) {
		Intent intent = new Intent(this, DatingGamePerInfoActivity.class);
		Bundle bundle = new Bundle();
		// The User goes to the next screen as a Serializable extra under the key "user".
		bundle.putSerializable("user", user);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 加载图像
	 * 
	 * @param icon
	 * @param t
	 * @param imageView
	 */
	private void loadIcon(String icon, BaseEntity t, ImageView imageView) {
		ImageLoader.load(icon, t, imageView, this, null);
	}

	/**
	 * Redraws the whole screen from the given game. It can be called again on each refresh, so it
	 * resets the flags and clears every row container first.
	 */
	void fillGameInfo(final DatingGame game) {
		// 获取登入后的信息
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",
				null);

		// The member record comes from the auth string stored at login; its mId is compared
		// against each participant's and the owner's id.
		MemberInfo loginMember = AuthHelper.parseMemberInfo(auth);
		
		isJoined = false;//标记当前登入用户是否参与该球局
		isApplied = false;//标记当前登入用户是否申请该球局
		acceptedParticipants = new ArrayList<Participant>();
		pendingParticipants = new ArrayList<Participant>();
		
		// Removing the old rows stops a repeated refresh from adding the same people twice.
		if (acceptedContainer.getChildCount() > 0) {
			acceptedContainer.removeAllViews();
		}
		pendingTitle.setVisibility(View.GONE);
		if (pendingContainer.getChildCount() > 0) {
			pendingContainer.removeAllViews();
		}
		
		pendingLabel.setVisibility(View.GONE);
		if (myEntryContainer.getChildCount() > 0) {
			myEntryContainer.removeAllViews();
		}
		
		// isAllow sends each participant to the accepted or the pending list. The id check stops
		// at the first match in each list, and that match's reason is copied into the reason
		// field.
		for (Participant participant : game.getParticipants()) {
			if (participant.isAllow()) {
				acceptedParticipants.add(participant);
				
				if (!isJoined) {
					User user = participant.getUser();
					
					if (user.get_id().equals(loginMember.mId)) {
						isJoined = true;
						reason = participant.getReason();
					}
				}
			} else {
				pendingParticipants.add(participant);
				
				if (!isApplied) {
					User appliedUser = participant.getUser();
					
					if (appliedUser.get_id().equals(loginMember.mId)) {
						isApplied = true;
						reason = participant.getReason();
					}
				}
			}
		}

		numberButton.setText(game.getNumber());
		// The game date is a string of seconds since the epoch; multiplying by 1000 gives
		// milliseconds, so "1500000000" becomes 1500000000000.
		dateView.setText(DateUtil.formatDate(Long.parseLong(game.getDate()) * 1000));

		siteButton.setText(game.getSite().getName());

		// 球场点击事件
		siteButton.setOnClickListener(new SiteClickListener(this));

		priceView.setText(getPriceText(game));
		payView.setText(getPayText(game));

		// Only "course" sites show gamble and cart text; for other site types both rows are
		// hidden.
		if (game.getSite().getSiteType().equals("course")) {
			gambleView.setText(getGambleText(game));
			carView.setText(getCarText(game));
		} else {
			courseCarContainer.setVisibility(View.GONE);
			courseGambleContainer.setVisibility(View.GONE);
		}

		expectView.setText(getExpectText(game));
		memoView.setText(game.getMemo());
		/* 如果不是(创建者/已加入/申请中),且人员没有满 */
		if (game.isCanceled()) {
			actionButton.setBackgroundColor(getResources().getColor(2131034171));
			actionButton.setClickable(false);
			actionButton.setText("");
		} else {
			// Dividing by 1000 puts the current time in seconds, the unit of the game date.
			final long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
			
			// A game whose start time has passed gets a disabled button, just as a canceled one
			// does.
			if (currentTime > Long.parseLong(game.getDate())) {
				actionButton.setBackgroundColor(getResources().getColor(2131034171));
				actionButton.setClickable(false);
				actionButton.setText("");
			} else {
				// The checks run in order: owner, then accepted member, then pending applicant,
				// then anyone else.
				if (game.getOwner().get_id().equals(loginMember.mId)) {
					actionButton.setBackgroundResource(2130837611);
					actionButton.setText("");
					actionButton.setOnClickListener(new OwnerActionClickListener(this, game));
				} else if (isJoined) {
					actionButton.setBackgroundResource(2130837605);
					actionButton.setText("");
					actionButton.setOnClickListener(new JoinedActionClickListener(this, game));
				} else if (isApplied) {
					actionButton.setBackgroundResource(2130837611);
					actionButton.setText("");
					actionButton.setOnClickListener(new AppliedActionClickListener(this, game));
				} else {
					// For a game with number "4" and three accepted participants, 3 == 4 - 1 holds
					// and the join button is disabled; with two accepted, the join listener is
					// attached.
					if (acceptedParticipants.size() == Integer.parseInt(game.getNumber()) - 1) {
						actionButton.setBackgroundColor(getResources().getColor(2131034171));
						actionButton.setClickable(false);
						actionButton.setText("");
					} else {
						actionButton.setBackgroundResource(2130837605);
						actionButton.setText("");
						actionButton.setOnClickListener(new JoinActionClickListener(this, game));
					}
				}
			}
		}

		loadIcon(game.getOwner().getIcon(), game, ownerIcon);
		ownerNick.setText(game.getOwner().getNick());
		if (game.getOwner().get_id().equals(loginMember.mId)) {
			ownerMark.setVisibility(View.GONE);
		}
		
		ownerContainer.setOnClickListener(new OwnerInfoClickListener(this, game));
		
		// ownerMark ends up hidden for every viewer.
		ownerMark.setVisibility(View.GONE);

		/* 已经参加的 */
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		
		// One inflated row per accepted participant, each opening that participant through its own
		// click listener.
		for (final Participant participant : acceptedParticipants) {
			View view = inflater.inflate(2130903139, null);
			ImageView iconView = (ImageView) view.findViewById(R.id.item_owner_icon);
			TextView nickView = (TextView) view.findViewById(R.id.item_owner_nick);
			TextView accept_reason = (TextView) view.findViewById(R.id.txt_accept_reason);
			loadIcon(participant.getUser().getIcon(), game, iconView);
			// This local reason hides the field of the same name inside the loop.
			final String reason = participant.getReason();

			nickView.setText(participant.getUser().getNick());
			accept_reason.setText(reason);

			view.setOnClickListener(new AcceptedUserClickListener(this, participant));
			acceptedContainer.addView(view);
		}

		/* 如果是申请 */
		if (isApplied) {
			pendingLabel.setVisibility(View.VISIBLE);
			/* 审核中 */
			View myEntryView = inflater.inflate(2130903234, null);
			ImageView iconView = (ImageView) myEntryView.findViewById(R.id.btn_my_wait_accept_icon);
			TextView nickView = (TextView) myEntryView.findViewById(R.id.btn_my_wait_accept_nick);
			TextView reasonView = (TextView) myEntryView.findViewById(R.id.btn_my_wait_accept_reason);
			ImageView cancelView = (ImageView) myEntryView.findViewById(R.id.btn_my_wait_accept_delete);
			loadIcon(loginMember.icon, game, iconView);
			nickView.setText(loginMember.memberNickName);
			reasonView.setText(reason);
			cancelView.setOnClickListener(new CancelApplyClickListener(this, game));
			myEntryContainer.addView(myEntryView);

			// 判断本人是不是球局创建者
		} else if (game.getOwner().get_id().equals(loginMember.mId) && pendingParticipants.size() > 0) {
			pendingTitle.setVisibility(View.VISIBLE);
			/* 等待确认 */
			for (final Participant participant : pendingParticipants) {
				View pendingView = inflater.inflate(2130903198, null);

				ImageView iconView = (ImageView) pendingView.findViewById(R.id.item_owner_icon);

				TextView nickView = (TextView) pendingView.findViewById(R.id.item_owner_nick);

				TextView reasonView = (TextView) pendingView.findViewById(R.id.txt_pending_accept_reason);

				ImageView rejectView = (ImageView) pendingView.findViewById(R.id.img_reject_invite);

				ImageView acceptView = (ImageView) pendingView.findViewById(R.id.img_accept_invite);

				loadIcon(participant.getUser().getIcon(), game, iconView);

				nickView.setText(participant.getUser().getNick());
				reasonView.setText(participant.getReason());
				pendingView.setOnClickListener(new PendingUserClickListener(this, participant));

				rejectView.setOnClickListener(new RejectInviteClickListener(this));
				// The reject icon gets a listener but is hidden, so only the accept icon can be
				// tapped.
				rejectView.setVisibility(View.GONE);

				acceptView.setOnClickListener(new AcceptInviteClickListener(this, participant, game));

				pendingContainer.addView(pendingView);
			}
		}
	}

	/**
	 * 费用类型
	 * @param game
	 * @return
	 */
	private String getPriceText(DatingGame game) {
		// Any priceType outside 0 to 3 leaves priceText at its initial value, and a non-numeric
		// value makes parseInt throw NumberFormatException. For sites that are not "course", case
		// 2 also leaves it unchanged.
		String priceText = "";
		if (game.getSite().getSiteType().equals("course")) {
			switch (Integer.parseInt(game.getPriceType())) {
			case 0:
				priceText = "" + game.getPrice() + "";
				break;
			case 1:
				priceText = "" + game.getPrice() + "";
				break;
			case 2:
				priceText = "" + game.getPrice() + "";
				break;
			case 3:
				priceText = "";
				break;
			}
		} else {
			switch (Integer.parseInt(game.getPriceType())) {
			case 0:
				priceText = game.getPrice() + "";
				break;
			case 1:
				priceText = game.getPrice() + "";
				break;
			case 2:
				break;
			case 3:
				priceText = "";
				break;
			}
		}
		return priceText;
	}

	/**
	 * 付费方式
	 * @param game
	 * @return
	 */
	private String getPayText(DatingGame game) {
		// Maps pay codes 0 to 5; any other code returns the initial value.
		String payText = "";
		switch (Integer.parseInt(game.getPay())) {
		case 0:
			payText = "";
			break;
		case 1:
			payText = "";
			break;
		case 2:
			payText = "";
			break;
		case 3:
			payText = "";
			break;
		case 4:
			payText = "";
			break;
		case 5:
			payText = "";
			break;
		}
		return payText;
	}

	/**
	 * Maps cart codes 0 to 2; any other code returns the initial value.
	 */
	public String getCarText(DatingGame game) {
		String carText = "";
		switch (Integer.parseInt(game.getCar())) {
		case 0:
			carText = "";
			break;
		case 1:
			carText = "";
			break;
		case 2:
			carText = "";
			break;
		}
		return carText;
	}

	/**
	 * 赌球方式
	 * @param game
	 * @return
	 */
	private String getGambleText(DatingGame game) {
		// Maps gamble codes 0 to 2; any other code returns the initial value.
		String gambleText = "";
		switch (Integer.parseInt(game.getGamble())) {
		case 0:
			gambleText = "";
			break;
		case 1:
			gambleText = "";
			break;
		case 2:
			gambleText = "";
			break;
		}
		return gambleText;
	}

	/**
	 * 期望球友
	 * @param game
	 * @return
	 */
	private String getExpectText(DatingGame game) {

		boolean male = false;
		boolean female = false;
		boolean beginner = false;
		boolean expert = false;

		// expect is a bit set: 1 male, 2 female, 4 beginner, 8 expert. For example, 5 sets male
		// and beginner.
		int expectResult = Integer.parseInt(game.getExpect());

		male = (expectResult & 1) != 0;
		female = (expectResult & 2) != 0;
		beginner = (expectResult & 4) != 0;
		expert = (expectResult & 8) != 0;

		String expectText = "";
		
		if (male) {
			expectText = expectText + "";
		}
		
		if (female) {
			expectText = expectText + "";
		}
		
		if (beginner) {
			expectText = expectText + "";
		}
		
		if (expert) {
			expectText = expectText + "";
		}
		if (expectText.equals("")) {
			expectText = "";
		}
		// Logs the raw code and the built text under the tag "TT".
		Log.i("TT", "" + expectResult + "==" + expectText);
		// Trimming drops leading and trailing spaces left by joining the parts.
		return expectText.trim();
	}

	void runGameJoin(final String gameId) {
		// Same pattern as refreshGame: the loading dialog is given the task before the task
		// starts.
		GameJoinTask task = new GameJoinTask(this, gameId);
		showLoadingDialog(2131099735, task);
		task.start();
	}

	void runGameCancel(final String gameId) {
		GameCancelTask task = new GameCancelTask(this, gameId);
		showLoadingDialog(2131099735, task);
		task.start();
	}

	/**
	 * 询问加入原因
	 * @param gameId
	 */
	void askReason(final String gameId) {
		// Does nothing when nobody is logged in.
		if (GolfHousekeeper.isLoggedIn()) {
			final EditText editText = new EditText(this);
			// A non-blank earlier reason is prefilled; otherwise a hint is shown.
			if (!StringUtils.isEmpty(reason.trim())) {
				editText.setText(reason);
			} else {
				editText.setHint("");
			}

			AlertDialog dialog = new AlertDialog.Builder(this).setView(editText)
					.setPositiveButton("", new ReasonPositiveListener(this))
					.setNegativeButton("", new ReasonNegativeListener(this)).create();

			// The show listener gets the dialog, the input field and the game id, so the typed
			// reason and the target game reach code outside this method.
			dialog.setOnShowListener(new ReasonDialogShowListener(this, dialog, editText, gameId));
			dialog.show();
		}
	}
}
