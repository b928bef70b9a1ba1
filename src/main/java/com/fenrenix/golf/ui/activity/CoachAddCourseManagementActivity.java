/*
 * Lets a coach create a new course or edit an existing one: a name, a price, a duration and a list
 * of course details, each with a section label and teaching content. onCreate builds the title bar
 * and views, then reads the "from" extra to pick add mode (0, seeded with one detail whose section
 * is "1") or edit mode (1, loaded from a serialized CoachCourse). The list shows a header with
 * name, price and time, one adapter row per detail, and a footer with an add button. Tapping a
 * row's content opens an editor with request code 5, and the text it returns is written back into
 * the detail at selectedPosition. checkAndSubmit validates the form, copies it into course and
 * runs SubmitThread, which reports to handler.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CourseSubmitRequest;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;
import com.fenrenix.golf.util.widget.picker.OptionPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 添加课程管理
 * 
 */
public class CoachAddCourseManagementActivity extends BaseActivity {

	/**
	 * Scales dp by the display density and truncates the result to int, so 10 dp at density 2.0
	 * gives 20 px.
	 */
	final int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}

	/**
	 * In both modes this is the same list object as course's detail list, so edits made here reach
	 * the submitted course.
	 */
	List<CourseDetaile> courseDetails = new ArrayList<CourseDetaile>(); // 课程项目列表
	List<String> timeOptions = new ArrayList<String>(); // 可选时间项

	private RelativeLayout timeLayout;
	private SwipeMenuListView listView;
	OptionPickerView timePicker;
	private LinearLayout titleView;
	CoachCourse course;
	CourseAdapter adapter;
	private LayoutInflater inflater;
	private EditText nameEdit;
	private TextView totalText;
	private EditText priceEdit; // 课时费
	TextView timeText; // 课时
	private String from;
	private LinearLayout footView; // 添加课程项的布局view
	private ImageView addImage; // 添加课程
	/**
	 * Set in onSingleTapUp before the content editor opens, and read in onActivityResult to find
	 * which detail to update.
	 */
	private int selectedPosition = -1; // 当前选择的item, -1表示为非法值
	private int mode = 0; // addData-0 / modifyData-1

	/**
	 * 初始化课程data (新建模式 or 修改模式)
	 * 
	 * @param mode
	 *            0-新建 1-修改
	 */
	private void initCourse(int mode) {
		// Add mode starts with one detail row labelled "1" with empty content, so the list is
		// never empty at first.
		if (mode == 0) {
			// 课程详细
			CourseDetaile cd = new CourseDetaile();
			cd.setCourse_section("1");
			cd.setCourse_abstract("");
			courseDetails.add(cd);
			// 课程
			course = new CoachCourse();
			course.setCoursedetailslist(courseDetails);
		} else {
			setTitleText("修改课程");
			// Edit mode requires the launching intent to carry the course under the "CoachCourse"
			// key.
			course = (CoachCourse) this.getIntent().getSerializableExtra(
					"CoachCourse");
			nameEdit.setText(course.getCoursename());
			priceEdit.setText(course.getCourseprice() + "");
			timeText.setTextColor(0xff333333);
			// The duration is shown as a bare number because checkAndSubmit parses this text with
			// Integer.parseInt.
			timeText.setText(course.getCoursetime() + "");
			// Rebinds courseDetails to the loaded course's list so that validation and
			// onActivityResult act on the data being edited.
			courseDetails = course.getCoursedetailslist();
		}
		// Building the adapter also writes the detail count into totalText, so initViews must
		// already have run.
		adapter = new CourseAdapter(getApplicationContext(),
				course.getCoursedetailslist());
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化弹框选择器
	 */
	private void initPicker() {
		initTimeOptions();
		timePicker = new OptionPickerView(this, new CoachAddCoursePickerListener(
				this));
		timePicker.setSelection(8);
		timePicker.setTitle("请选择时长");
	}

	/**
	 * 初始化时长可选项 30-120, 间隔为10分钟
	 */
	private void initTimeOptions() {
		// Yields ten labels, "30分钟" to "120分钟". It appends without clearing timeOptions, so it runs
		// once, from initPicker.
		for (int i = 30; i < 130; i += 10) {
			timeOptions.add(i + "分钟");
		}
	}

	/**
	 * 提交课程项目
	 */
	private void submitCourse() {
		SharedPreferences preferences = GolfHousekeeper.defaultPrefs;
		String memberAuth = preferences.getString(
				"Member-Login-Auth", null);

		// The thread keeps its own references to course and mode, so it submits the course as it
		// stood when checkAndSubmit filled it in.
		Thread thread = new SubmitThread(memberAuth, course, mode);
		// The waiting dialog is tied to the thread before the thread starts.
		this.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * 提交课程的请求线程
	 * 
	 */
	private class SubmitThread extends Thread {

		private String memberAuth;
		private CoachCourse course;
		private int mode;

		public SubmitThread(String memberAuth, CoachCourse course, int mode) {
			this.memberAuth = memberAuth;
			this.course = course;
			this.mode = mode;
		}

		@Override
		public void run() {
			Message msg = handler.obtainMessage(10001);
			BaseRequest req = new CourseSubmitRequest(memberAuth, course, mode);
			req.execute();

			// The request runs off the UI thread, and its outcome goes to handler as message 10001
			// on success or 1001 on failure.
			if (req.isSuccess()) {
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(1001);
			}
		}
	}

	private Handler handler = new CoachAddCourseHandler(
			this);

	private void initTitleIds() {
		int[] ids = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		this.addPreDrawListeners(ids);
	}

	private void initFromIntent() {
		from = getIntent().getStringExtra("from");
		// Any value other than "add" selects edit mode.
		mode = from.equals("add") ? 0 : 1;
		initCourse(mode);
	}

	/**
	 * 初始化页面布局
	 * 
	 * 主列表视图
	 */
	private void initViews() {
		inflater = LayoutInflater.from(this);
		// The header and footer are inflated with no parent and attached to the list below instead
		// of to the content view.
		titleView = (LinearLayout) inflater.inflate(
				R.layout.coach_addcourse_titleview, null);
		footView = (LinearLayout) inflater.inflate(
				R.layout.coach_addcourse_footview, null);
		totalText = (TextView) findViewById(R.id.coach_course_total_text);

		addImage = (ImageView) footView.findViewById(R.id.coach_class_add);
		nameEdit = (EditText) titleView
				.findViewById(R.id.coach_addcourse_name);
		timeLayout = (RelativeLayout) titleView
				.findViewById(R.id.coach_course_tiem_relativrlayout);
		priceEdit = (EditText) titleView
				.findViewById(R.id.coach_addcourse_price);
		timeText = (TextView) titleView.findViewById(R.id.coach_addcourse_time);
		
		listView = (SwipeMenuListView) findViewById(R.id.coach_addcourse_list);
		// Header and footer are added here, before initCourse calls setAdapter. Because the header
		// takes list position 0, detail i sits at list position i + 1.
		listView.addHeaderView(titleView);
		listView.addFooterView(footView);

		// init menu creator
		CoachAddCourseMenuCreator menuCreator = new CoachAddCourseMenuCreator(this);
		listView.setMenuCreator(menuCreator);
		// set menu item click listener
		listView.setOnMenuItemClickListener(new CoachCourseSwipeMenuListener(this));
		// 添加课程项目
		addImage.setOnClickListener(new CoachAddCourseClickListener(this));
		// 课时选择器
		timeText.setOnClickListener(new CoachCourseManageClickListener(this));

		// 课时选择区域
		timeLayout.setOnClickListener(new CoachAddCourseTimeClickListener(this));
	}

	/**
	 * 初始化标题栏控件
	 */
	private void initTitleBar() {
		this.setTitleText("添加课程");
		this.setLeftButtonText(this.getResources().getString(
				R.string.common_back_button), new CoachCourseCloseListener(
				this));
		this.setRightButtonText("完成", new CoachCourseSubmitListener(
				this));
	}

	/**
	 * 提交数据，完成验证工作
	 * @throws JSONException 
	 */
	final void checkAndSubmit() throws JSONException {
		// Checks run in this order: name, duration, price, then every detail's section and
		// content, then duplicate sections. The first check that fails shows a toast and stops the
		// submit.
		if (nameEdit.getText().toString() != null
				&& !nameEdit.getText().toString().equals("")) {
			// The placeholder text means no duration has been chosen yet.
			if (timeText.getText().toString().equals("请选择时长")) {
				Toast.makeText(this.getApplicationContext(), "请选择时长",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (priceEdit.getText().toString() != null
					&& !priceEdit.getText().toString().equals("")) {
				for (int i = 0; i < courseDetails.size(); i++) {
					if (courseDetails.get(i).getCourse_section().isEmpty()) {
						Toast.makeText(this.getApplicationContext(), "请输入课程明细",
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (courseDetails.get(i).getCourse_abstract().isEmpty()) {
						Toast.makeText(this.getApplicationContext(), "请输入教学内容",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Compares every ordered pair of distinct indexes. With sections "1", "2", "1",
				// the pair i=0, j=2 matches and the submit is rejected.
				for (int i = 0; i < courseDetails.size(); i++) {
					for (int j = 0; j < courseDetails.size(); j++) {
						if (i != j) {
							if (courseDetails.get(i).getCourse_section()
									.equals(courseDetails.get(j)
											.getCourse_section())) {
								Toast.makeText(this.getApplicationContext(),
										"课程明细不能相同，请重新输入", Toast.LENGTH_SHORT)
										.show();
								return;
							}
						}
					}
				}
				course.setCoursename(nameEdit.getText().toString());
				course.setCoursedetailslist(courseDetails);
				// The price text is parsed as a whole number of the currency unit.
				course.setCourseprice(Integer.parseInt(priceEdit.getText()
						.toString()));
				course.setCoursetime(Integer.parseInt(timeText.getText()
						.toString()));
				submitCourse();
			} else {
				Toast.makeText(this.getApplicationContext(), "请输入价格",
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			Toast.makeText(this.getApplicationContext(), "请输入课程名称",
					Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * Binds the detail list to rows and keeps totalText equal to the number of details.
	 */
	class CourseAdapter extends BaseAdapter {
		List<CourseDetaile> items;
		boolean enabled = true;
		private Context context;
		GestureDetector gestureDetector; // 触摸识别手势对象
		SwipeGestureListener gestureListener; // 手势监听器

		public CourseAdapter(Context context, List<CourseDetaile> items) {
			this.context = context;
			this.items = items;
			totalText.setText(this.items.size() + "");
			gestureListener = new SwipeGestureListener(); // 创建手势监听器
			gestureDetector = new GestureDetector(gestureListener);
		}

		/**
		 * 更新主数据
		 * 
		 * @param items
		 */
		public void updateData(List<CourseDetaile> items) {
			// Replaces the backing list, updates the count label, and redraws the rows.
			this.items = items;
			totalText.setText(this.items.size() + "");
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder itemHolder;

			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_addcoachcourse_adapter, null);
				itemHolder = new ItemHolder(convertView);
				convertView.setTag(itemHolder);
			} else {
				itemHolder = (ItemHolder) convertView.getTag();
			}

			// A recycled holder gets the row's current position on every bind, so its listeners
			// act on the row now shown.
			itemHolder.position = position;
			itemHolder.sectionEdit.setText(items.get(position)
					.getCourse_section());
			itemHolder.contentText
					.setText(items.get(position).getCourse_abstract());
			itemHolder.contentText.setTag(Integer.valueOf(position));
			// New touch and click listeners are created on each bind, so they carry this row's
			// position and not that of the view's earlier row.
			itemHolder.contentText.setOnTouchListener(new CoachCourseTouchListener(
					this, position));
			itemHolder.contentText.setOnClickListener(new CourseManagementClickListener(
					this));

			return convertView;
		}

		/**
		 * 课程明细Item
		 * 
		 */
		class ItemHolder {

			TextView contentText;
			EditText sectionEdit; // 课程明细

			int position;

			public ItemHolder(View itemView) {
				contentText = (TextView) itemView
						.findViewById(R.id.coach_course_content);
				sectionEdit = (EditText) itemView
						.findViewById(R.id.coach_course_section);
				sectionEdit.setTag(Integer.valueOf(position));
				// The watcher receives this holder and the adapter, so section edits can reach the
				// detail that the row shows.
				sectionEdit
						.addTextChangedListener(new CoachCourseSectionTextWatcher(this, CourseAdapter.this));
			}
		}

		/**
		 * WHAT : 自定义监听器实现类 WHY : 覆盖重写 OnGestureListener 中的抽象方法
		 */
		class SwipeGestureListener implements GestureDetector.OnGestureListener {

			/**
			 * Stays 0 until setPosition is called; onSingleTapUp and onFling both act on this
			 * value.
			 */
			private int position; // Item位置值

			public void setPosition(int position) {
				this.position = position;
			}

			/**
			 * 在触站触摸时触发
			 */
			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}

			/**
			 * 在轻触的屏幕时触发
			 */
			@Override
			public void onShowPress(MotionEvent e) {
			}

			/**
			 * 通过单击触发
			 */
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Sends the detail's current content to the editor so it opens prefilled.
				Intent intent = new Intent(context,
						CoachCouseAddCoachContentActivity.class);
				String coser = items.get(position).getCourse_abstract();
				intent.putExtra("content", coser);
				// 记录选择项
				selectedPosition = position;
				// Request code 5 is the one that onActivityResult checks.
				startActivityForResult(intent, 5);
				return false;
			}

			/**
			 * 通过拖动屏幕时触发
			 */
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				return false;
			}

			/**
			 * Longtouch 事件触发
			 */
			@Override
			public void onLongPress(MotionEvent e) {
			}

			/**
			 * 滑动动作发生时触发，比如快速拖拽屏幕后发开，根据滑动的方向进行操作。
			 */
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				// A fling counts only when it moves more than 20 px sideways. For example, a fling
				// from x=100 to x=130 opens the menu. The + 1 skips the header row.
				if (e2.getX() - e1.getX() > 20) // //向右滑动
				{
					listView.openMenu(position + 1);// 展开侧滑
				} else if (e1.getX() - e2.getX() > 20) // 向左滑动
				{
					listView.closeMenu(position + 1);// 关闭侧滑
				}
				return false;
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 完成课程添加内容,将返回的内容存入data列表中
		if (requestCode == 5 && data != null) {
			Bundle dataBundle = data.getExtras();
			if (dataBundle != null) {
				String content = dataBundle.getString("content");
				// Writes the returned text into the detail that was tapped, then refreshes the
				// rows and the count.
				CourseDetaile mCourseDetaile = courseDetails.get(selectedPosition);
				mCourseDetaile.setCourse_abstract(content);
				courseDetails.set(selectedPosition, mCourseDetaile);
				adapter.updateData(courseDetails);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before initFromIntent, because initCourse fills nameEdit, priceEdit
		// and timeText and sets the adapter on listView.
		setContentView(R.layout.activity_coach_add_course_management);
		initTitleBar();
		initTitleIds();
		initViews();
		initPicker();
		initFromIntent();
	}
}
