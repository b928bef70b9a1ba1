/*
 * Lets the user rate a golf course on six criteria and write a comment, prefilled with any earlier
 * rating. onCreate binds the views, sets the title and navigation, and reads the stored login
 * token and the siteId and name extras. It then attaches one change listener per rating bar and a
 * submit listener, and starts a thread that loads the existing rating for siteId. fillForm copies
 * a map of rank strings into the bars and the comment box. The handler field is created with this
 * activity when the object is constructed, before onCreate runs.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

import java.util.HashMap;
import java.util.Map;

public class CommentOnStadiumActivity extends BaseActivity {
	private TextView hintText;// 提示文字框
	private TextView submitButton;// 提交按钮
	EditText commentEdit;// 点评编辑框

	private RatingBar overallRatingBar;
	private RatingBar courtRatingBar;
	private RatingBar environmentRatingBar;
	private RatingBar hygieneRatingBar;
	private RatingBar facilityRatingBar;
	private RatingBar locationRatingBar;

	Map<String, String> formParams = new HashMap<String, String>();

	String loginAuth;
	String siteId;

	int reservedCount1;
	int reservedCount2;
	int reservedCount3;
	int reservedCount4;
	int reservedCount5;
	int reservedCount6;

	/**
	 * Must run before onCreate attaches the listeners, since those calls use the fields found
	 * here.
	 */
	private void bindViews() {
		this.hintText = (TextView) findViewById(R.id.room_title);
		this.submitButton = (TextView) findViewById(R.id.room_button_on);
		this.commentEdit = (EditText) findViewById(R.id.room_edit);
		this.overallRatingBar = (RatingBar) findViewById(R.id.room_ratbar_composite_all);
		this.courtRatingBar = (RatingBar) findViewById(R.id.room_ratbar_composite_court);
		this.environmentRatingBar = (RatingBar) findViewById(R.id.room_ratbar_composite_environment);
		this.hygieneRatingBar = (RatingBar) findViewById(R.id.room_ratbar_composite_hygiene);
		this.facilityRatingBar = (RatingBar) findViewById(R.id.room_ratbar_composite_facility);
		this.locationRatingBar = (RatingBar) findViewById(R.id.room_ratbar_composite_location);
	}

	// 设置标题栏
	private void loadInitialData() {
		this.setTitleText(getResources().getString(R.string.label));
		this.setTitleButtonText(getResources().getString(2131099731), new BackClickListener(this));
		
		setupTitleIds();
	}

	private void setupTitleIds() {
		addPreDrawListeners(new int[]{
				R.id.bottom_nav_home,
				R.id.bottom_nav_back,
				R.id.bottom_nav_main,
				2131297385,
				2131297386,
				
				R.id.room_title,
				2131296412,
				2131296413,
				
				2131296414,
				2131296415,
				R.id.room_ratbar_composite_all,
				
				2131296417,
				2131296418,
				R.id.room_ratbar_composite_location,
				
				2131296420,
				2131296421,
				R.id.room_ratbar_composite_facility,
				
				2131296423,
				2131296424,
				R.id.room_ratbar_composite_court,
				
				2131296426,
				2131296427,
				R.id.room_ratbar_composite_hygiene,
				
				2131296429,
				2131296430,
				R.id.room_ratbar_composite_environment,
				
		});
		
	}
	
	/**
	 * Expects the keys rank, lrank, frank, crank, hrank, erank and comment, each non-null and with
	 * numeric rank strings; a missing key or a non-numeric value throws. A rank of "-1" clears
	 * isNewComment and replaces every rating with 5 and the comment with empty text. Those
	 * defaults are written back into the caller's map before the bars are set.
	 */
	void fillForm(Map<String, String> data){
		if(data.get("rank").equals("-1")){
			this.isNewComment = false;
			data.put("rank", "5");
			data.put("lrank", "5");
			data.put("frank", "5");
			data.put("crank", "5");
			data.put("hrank", "5");
			data.put("erank", "5");
			data.put("comment", "");
		}
		// Rank strings may be fractional: "3.5" parses to 3.5f, and the bar then shows it
		// according to its own step size.
		this.overallRatingBar.setRating(Float.parseFloat(data.get("rank")));
		this.locationRatingBar.setRating(Float.parseFloat(data.get("lrank")));
		this.facilityRatingBar.setRating(Float.parseFloat(data.get("frank")));
		this.courtRatingBar.setRating(Float.parseFloat(data.get("crank")));
		this.hygieneRatingBar.setRating(Float.parseFloat(data.get("hrank")));
		this.environmentRatingBar.setRating(Float.parseFloat(data.get("erank")));
		this.commentEdit.setText(data.get("comment").toString().trim());
	}
	
	private final int limitTwenty = 20;
	private final int limitNinetyNine = 99;
	private final int limitTwentyTwo = 22;
	private final int limitTwentyThree = 23;
	
	boolean isNewComment = true;
	
	Handler handler = new CommentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myroom);
		bindViews();
		loadInitialData();
		
		// An absent login token is read as an empty string rather than null.
		this.loginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		
		Intent intent = this.getIntent();
		this.siteId = intent.getStringExtra("siteId");
		String name = intent.getStringExtra("name");

		// 设置星级评分
		this.overallRatingBar
				.setOnRatingBarChangeListener(new OverallRatingListener(this));
		this.courtRatingBar
				.setOnRatingBarChangeListener(new CourtRatingListener(this));
		this.environmentRatingBar
				.setOnRatingBarChangeListener(new EnvironmentRatingListener(
						this));
		this.hygieneRatingBar
				.setOnRatingBarChangeListener(new HygieneRatingListener(this));
		this.facilityRatingBar
				.setOnRatingBarChangeListener(new FacilityRatingListener(this));
		this.locationRatingBar
				.setOnRatingBarChangeListener(new LocationRatingListener(this));

		// 设置提交按钮
		this.submitButton.setOnClickListener(new CommentOnStadiumSubmitListener(this));

		// 显示球场名称
		if (name == null)
			this.hintText.setText("请对未知球场进行打分和点评");
		else
			this.hintText.setText("请对" + name + "球场进行打分和点评");

		// 获取点评记录并显示内容
		new RatingLoadThread(this,this.siteId).start();
	}
	
}
