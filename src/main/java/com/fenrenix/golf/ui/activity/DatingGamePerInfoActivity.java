/*
 * Shows a user profile in one of two modes, chosen by the launching Intent. With no "user" extra,
 * the page is one's own profile: an edit button is added and a UserInfoLoadThread is started each
 * time the page resumes. With a User passed in, two layouts are hidden and birth is shown as an
 * age band. In both modes the avatar is either the default head or fetched by a separate thread.
 * onCreate must read the extra before onResume, since isOwnProfile picks the mode.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.util.Calendar;

/**
 * 个人信息 / 玩家信息
 * 
 */
public class DatingGamePerInfoActivity extends BaseActivity {

	private TextView nameText;
	private TextView nickText;
	private TextView mobileText;
	private TextView genderText;
	private TextView birthText;
	private TextView ageLabel;
	private TextView jobText;
	private TextView almostText;
	private TextView tagText;
	private TextView moreText;
	RoundedImageView avatarView;
	/**
	 * Passed in by the caller for player mode; null means one's own profile.
	 */
	User user;
	Bitmap avatarBitmap;
	/**
	 * Starts true and turns false whenever the default head drawable is shown instead of a fetched
	 * image.
	 */
	boolean hasIcon = true;
	boolean isOwnProfile;
	Handler handler;

	/**
	 * 构造函数 -- 初始化变量
	 */
	public DatingGamePerInfoActivity() {
		// Built at construction, before onCreate, so it already exists when any load thread is
		// started.
		handler = new UserInfoHandler(this);
	}

	/**
	 * 将获取的生日信息转换成年龄情况
	 * 
	 * @param birth
	 *            String
	 * @return
	 */
	private String formatAgeRange(String birth) {
		// Age is the difference of years alone, ignoring month and day. Example: a birth year 35
		// below the current year gives 35, shown as "30 - 40"; exactly 30 still shows "< 30", and
		// 61 shows "> 60".
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		String age = "";
		// null, "保密", "0", "无" and text shorter than four characters mean no birth date is known
		// and show "- -".
		if (birth == null || birth.equals("保密") || birth.equals("0") || birth.equals("无")
				|| birth.trim().length() < 4) {
			age = "- -";
		} else {
			// Any other value must start with a four-digit year. Non-digits throw from parseInt.
			int birthYear = Integer.parseInt(birth.trim().substring(0, 4));
			int ageInt = currentYear - birthYear;
			if (ageInt > 0 && ageInt <= 30) {
				age = "< 30";
			} else if (ageInt <= 40) {
				age = "30 - 40";
			} else if (ageInt <= 50) {
				age = "40 - 50";
			} else if (ageInt <= 60) {
				age = "50 - 60";
			} else {
				age = "> 60";
			}
		}
		return age;
	}

	/**
	 * 获取用户信息
	 */
	private void loadUserExtra() {
		Intent intentFromSite = getIntent();
		// If the extra is absent, user stays null, and onResume treats the page as one's own
		// profile.
		user = (User) intentFromSite.getSerializableExtra("user");
		isOwnProfile = (user == null);
	}

	/**
	 * 初始化个人信息标题栏
	 */
	private void initPersonalTitleBar() {
		setTitle("个人信息");
		setLeftButtonText("返回", new PersonalBackListener(this));
		setRightButtonBackground(R.drawable.selector_recruitcoach_edit, new PersonalEditListener(this));
	}

	/**
	 * 初始化其他人信息标题栏
	 */
	private void initPlayerTitleBar() {
		setTitle("玩家信息");
		setLeftButtonText("返回", new PlayerBackListener(this));
	}

	/**
	 * 初始化菜单栏
	 */
	private void initMenuBar() {
		int[] clickMenuIds = { R.id.menu_fakegolf, R.id.menu_datinggame, R.id.menu_recruitcoach_bottom,
				R.id.menu, R.id.menu_course };
		addPreDrawListeners(clickMenuIds);
	}

	/**
	 * 获取页面控件
	 */
	private void findViews() {
		nameText = (TextView) findViewById(R.id.text_username);
		nickText = (TextView) findViewById(R.id.text_usernick);
		mobileText = (TextView) findViewById(R.id.text_usermobile);
		genderText = (TextView) findViewById(R.id.text_usergender);
		birthText = (TextView) findViewById(R.id.text_userbirth);
		ageLabel = (TextView) findViewById(R.id.textlabel_userbirth);
		jobText = (TextView) findViewById(R.id.text_userjob);
		almostText = (TextView) findViewById(R.id.text_userais);
		tagText = (TextView) findViewById(R.id.text_userlabel);
		moreText = (TextView) findViewById(R.id.text_moreinfo);
		avatarView = (RoundedImageView) findViewById(R.id.img_head);
	}

	/**
	 * 显示其他人的个人信息
	 */
	private void showUserInfo() {
		// Player mode only; a null user leaves the page as laid out.
		if (user != null) {
			LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout_contactinfo);
			LinearLayout layout2 = (LinearLayout) findViewById(R.id.layout_genderinfo);
			// Contact and gender layouts are hidden for other players, and the birth row is
			// relabeled to hold an age band instead of the date.
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.GONE);
			ageLabel.setText("年龄");
			nickText.setText(user.getNick());
			genderText.setText(user.getGender());
			jobText.setText(user.getJob());
			birthText.setText(formatAgeRange(user.getBirth()));
			almostText.setText(user.getAlmost());
			tagText.setText(user.getTag());
			moreText.setText(user.getMore());
			// A null or empty icon and the value "0" all fall back to the default head. Any other
			// value goes to AvatarLoadThread, which runs off the main thread.
			if (user.getIcon() != null && !user.getIcon().equals("")) {
				if (user.getIcon().equals("0")) {
					hasIcon = false;
					avatarView.setImageResource(R.drawable.player_default_head);
				} else {
					AvatarLoadThread avatarThread = new AvatarLoadThread(this, user.getIcon());
					avatarThread.start();
				}
			} else {
				hasIcon = false;
				avatarView.setImageResource(R.drawable.player_default_head);
			}
		}
	}

	/**
	 * 显示个人信息
	 */
	final void showFullUserInfo() {
		// Own-profile view: unlike showUserInfo, it shows name, mobile and the raw birth string,
		// and hides no layout.
		if (user != null) {
			nameText.setText(user.getName());
			nickText.setText(user.getNick());
			genderText.setText(user.getGender());
			jobText.setText(user.getJob());
			mobileText.setText(user.getMobile());
			birthText.setText(user.getBirth());
			almostText.setText(user.getAlmost());
			tagText.setText(user.getTag());
			moreText.setText(user.getMore());
			if (user.getIcon() != null && !user.getIcon().equals("")) {
				if (user.getIcon().equals("0")) {
					hasIcon = false;
					avatarView.setImageResource(R.drawable.player_default_head);
				} else {
					AvatarLoadThread avatarThread = new AvatarLoadThread(this, user.getIcon());
					avatarThread.start();
				}
			} else {
				hasIcon = false;
				avatarView.setImageResource(R.drawable.player_default_head);
			}
		}
	}

	/**
	 * 显示头像
	 */
	final void showAvatarBitmap() {
		// With a null avatarBitmap the view shows no image.
		avatarView.setImageBitmap(avatarBitmap);
	}

	/**
	 * 加载个人信息数据
	 */
	private void loadUserInfo() {
		// A new thread on each call, passed to the loading dialog before it starts.
		UserInfoLoadThread userInfoThread = new UserInfoLoadThread(this);
		showLoadingDialog(R.string.loading_tip, userInfoThread);
		userInfoThread.start();
	}

	/**
	 * 初始化页面
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// loadUserExtra runs here so isOwnProfile is set before onResume, and findViews follows
		// setContentView so the lookups succeed.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpage_recruitcoach_playerinfo);
		loadUserExtra();
		initMenuBar();
		findViews();
	}

	/**
	 * 未传入用户时加载并显示个人信息，否则显示传入玩家的信息
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The title bar is rebuilt on every resume. One's own profile is reloaded each time, while
		// player info is redrawn from the passed User without a load.
		if (isOwnProfile) {
			initPersonalTitleBar();
			loadUserInfo();
		} else {
			initPlayerTitleBar();
			showUserInfo();
		}
	}

}
