/*
 * Shows one coach that arrives in the launching Intent as a serialized Coach under the key
 * "coach". The screen covers profile fields, price, club and a horizontal list of the coach's
 * courses, with listeners for the club map, booking, sharing and a call dialog. onCreate binds the
 * views, then calls loadCoach, then showCoachDetail, which reads coach without a null check.
 * CoachDetailThread fetches a course list by coach id and posts it to handler34, a
 * CoachDetailHandler, as message 10000.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CoachCourseAdapter;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.request.GetCourseListProtocol;
import com.fenrenix.golf.user_defined.HorizontalListView;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachDetailActivity extends BaseActivity {

	private TextView nameText;
	private ImageView sexIcon;
	private TextView ageText;
	private TextView coachAgeText;
	private TextView clubText;
	private TextView priceText;
	private ImageView coachIcon;
	private TextView levelText;
	private TextView bestText;
	private TextView personText;
	private TextView almostText;
	private TextView priceDetailText;

	private RelativeLayout clubLayout;
	private LinearLayout courseLayout;
	private LinearLayout bookLayout;
	Dialog phoneDialog;

	private ImageDisplayer imageLoader;
	private HorizontalListView studentClassList;
	private CoachCourseAdapter courseAdapter;
	List<CourseDetaile> courseDetails = new ArrayList<CourseDetaile>();

	Coach coach;
	CoachCourse course;
	private ImageView clubIcon;

	/**
	 * Set by showCallDialog from the coach. It keeps the full number even though the dialog shows
	 * it masked.
	 */
	String phone;

	/**
	 * Receives 10000 from CoachDetailThread with the fetched course list in obj.
	 */
	private Handler handler34 = new CoachDetailHandler(CoachDetailActivity.this);

	/**
	 * Runs GetCourseListProtocol for coachId off the main thread.
	 */
	class CoachDetailThread extends Thread {
		private String coachId;

		CoachDetailThread(String coachId) {
			this.coachId = coachId;
		}

		public void run() {

			GetCourseListProtocol protocol = new GetCourseListProtocol(coachId);
			protocol.execute();

			// The message is obtained after the request and sent only on success; on failure it is
			// obtained but never sent.
			Message msg = handler34
					.obtainMessage(10000);

			if (protocol.isSuccess()) {

				msg.obj = protocol.getCourses();
				handler34.sendMessage(msg);

			}
		}
	}

	private void initView() {
		imageLoader = new ImageDisplayer(getApplicationContext(),
				R.drawable.coach_deault_icon);
		nameText = (TextView) findViewById(R.id.coach_tv_name);
		sexIcon = (ImageView) findViewById(R.id.coach_tv_sex);
		ageText = (TextView) findViewById(R.id.coach_tv_age);
		coachAgeText = (TextView) findViewById(R.id.coach_tv_coach_age);
		clubText = (TextView) findViewById(R.id.coach_tv_club);
		almostText = (TextView) findViewById(R.id.coach_almost);
		priceDetailText = (TextView) findViewById(R.id.coach_price_detail);
		priceText = (TextView) findViewById(R.id.coach_price);
		levelText = (TextView) findViewById(R.id.coach_level);
		bestText = (TextView) findViewById(R.id.coach_best);
		personText = (TextView) findViewById(R.id.coach_person);
		coachIcon = (ImageView) findViewById(R.id.icon_coach);
		studentClassList = (HorizontalListView) findViewById(R.id.coach_student_class);
		clubIcon = (ImageView) findViewById(R.id.coach_club_iv);
		clubLayout = (RelativeLayout) findViewById(R.id.coach_club_ra);
		courseLayout = (LinearLayout) findViewById(R.id.coach_course_ra);
		bookLayout = (LinearLayout) findViewById(R.id.coach_yuyue_re);

	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void loadCoach() {
		coach = (Coach) getIntent().getSerializableExtra("coach");
	}

	private void showCoachDetail() {
		nameText.setText(coach.getCoach_name());
		// Sex "1" shows the man icon and "2" shows the woman icon. Any other value leaves whatever
		// image the layout sets.
		if ("1".equals(coach.getCoach_sex())) {
			sexIcon.setImageResource(R.drawable.coach_man);
		} else if ("2".equals(coach.getCoach_sex())) {
			sexIcon.setImageResource(R.drawable.coach_woman);
		}
		// An age of 35 is shown as 35岁.
		ageText.setText(coach.getM_age() + "岁");
		coachAgeText.setText(coach.getSeniority());
		// The value "-100" is shown as 未完善; any other value is shown as given. equals is called on
		// getCoach_almost, so it must not be null.
		if (coach.getCoach_almost().equals("-100")) {
			almostText.setText("未完善");
		} else {
			almostText.setText(coach.getCoach_almost());
		}
		// Empty or "0" charges show 面议 and hide the price detail text. A value such as "200" is
		// shown as 200 with the detail text visible.
		if (coach.getCharges().equals("")||coach.getCharges().equals("0")) {
			priceText.setText("面议");
			priceDetailText.setVisibility(View.GONE);
		}
		else {
			priceText.setText(coach.getCharges());
			priceDetailText.setVisibility(View.VISIBLE);
		} 
		levelText.setText(coach.getCoach_Level());
		bestText.setText(coach.getBests());
		// info is checked with equals, so it must not be null. coachsite goes through
		// TextUtils.isEmpty, which accepts null and shows 未知.
		personText.setText(coach.getInfo().equals("") ? "未完善" : coach.getInfo());
		clubText.setText(TextUtils.isEmpty(coach.getCoachsite()) ? "未知" : coach
				.getCoachsite());
		imageLoader.display(coachIcon, coach.getIcon(), false);
		// The map listener is attached only when getLan is non-empty. Otherwise clubIcon is made
		// INVISIBLE, which keeps its layout space.
		if (!TextUtils.isEmpty(coach.getLan())) {
			clubLayout.setOnClickListener(new CoachMapClickListener(this));
		} else {
			clubIcon.setVisibility(View.INVISIBLE);
		}

		// An empty course list hides the whole course section; getList must not be null. The
		// adapter receives 1005 as its third argument.
		if (coach.getList().size() == 0) {
			courseLayout.setVisibility(View.GONE);
		} else {
			courseLayout.setVisibility(View.VISIBLE);
			courseAdapter = new CoachCourseAdapter(CoachDetailActivity.this,
					coach.getList(), 1005);
			studentClassList.setAdapter(courseAdapter);

		}
		bookLayout.setOnClickListener(new CoachDetailClickListener(this));
		// The item listener is attached even when the course section is hidden and has no adapter.
		studentClassList.setOnItemClickListener(new CoachCourseItemClickListener(this));

	}

	/**
	 * 设置标题栏
	 */
	private void setupTitleBar() {
		setTitleText("教练详情");
		setLeftButtonText("返回", new CoachDetailBackClickListener(this));
		setRightButtonBackground(R.drawable.ico_btn_share, new CoachDetailShareListener(this));
	}

	/**
	 * Builds the call dialog but does not show it. An 11-character number is masked by keeping the
	 * first three and last four characters, so 12345678901 becomes 123-****-8901. A blank number
	 * or any other length shows a 号码不正确 toast instead. The call and cancel listeners are attached
	 * in both cases.
	 */
	final void showCallDialog() {

		phoneDialog = new Dialog(this);

		// requestWindowFeature must come before setContentView; Android throws if a window feature
		// is requested after content is added.
		phoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		phoneDialog.setContentView(R.layout.dialog_order);

		TextView title = (TextView) phoneDialog.findViewById(R.id.dialog_title);
		TextView orderNum = (TextView) phoneDialog.findViewById(R.id.order_num);
		TextView call = (TextView) phoneDialog.findViewById(R.id.call);
		TextView cancel = (TextView) phoneDialog.findViewById(R.id.cancel);
		title.setText("是否拨打电话");
		call.setText("拨打");
		phone = coach.getPhone();
		if (!StringUtils.isBlank(phone) && phone.length() == 11) {

			orderNum.setText(phone.substring(0, 3) + "-****-"
					+ phone.substring(7, 11));
		} else {

			Toast.makeText(getApplicationContext(), "号码不正确",
					Toast.LENGTH_SHORT).show();
			// Dismisses only if the dialog is already on screen; a newly built dialog is not
			// showing yet.
			if (phoneDialog.isShowing()) {
				phoneDialog.dismiss();
			}
		}

		call.setOnClickListener(new CoachDetailCallClickListener(this));
		cancel.setOnClickListener(new PopupDismissClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_detail);

		initView();
		setupTitleBar();

		// loadCoach must come before showCoachDetail, which reads coach straight away.
		loadCoach();
		showCoachDetail();
		hideTitleViews();
	}

}
