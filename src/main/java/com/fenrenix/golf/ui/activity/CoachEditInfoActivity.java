/*
 * Runs one screen for either editing an existing coach profile or registering a new coach,
 * depending on whether the "Member-Coach-Auth" preference equals "1". onCreate reads the logged-in
 * member record and today's date, then binds the views, and onResume starts CoachInfoLoadThread
 * whenever coachInfo is still null. fillForm fills the fields from coachInfo in the edit case, or
 * from the member record in the register case. Worker threads post results to mHandler with what
 * codes 10001 (coach info), 10002 (submit), 10003 (icon bitmap) and 10004 (auth check). Avatar
 * changes run through chained activity results: picker, then camera or album, then crop, then a
 * Base64 PNG that is sent as "icon" when the form is submitted.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.AuthCheckRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachProfileRequest;
import com.fenrenix.golf.request.CoachResultRequest;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.IntentUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as its own click and date-set listener, but onClick acts only on the age text, the submit
 * button, the city text and the photo; every other view id returns without starting an activity.
 */
public class CoachEditInfoActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener{

	private EditText nameEdit;// 姓名
	EditText ageEdit;// 教龄
	private EditText collegeEdit;// 院校
	private EditText scoreEdit;// 成绩
	private EditText siteEdit;// 所属球场
	private EditText priceEdit;// 价格
	private EditText resumeEdit;// 简介
	private TextView placeEdit;// 所在城市
	Button levelButton1, levelButton2, levelButton3, levelButton4;// 职业等级选择按钮
	private RelativeLayout maleLayout, femaleLayout;// 性别选择按钮
	ImageView maleIcon, femaleIcon;// 性别选择ImageView

	private Button submitButton;
	/**
	 * Rebuilt on every submit click and read later by CoachSubmitThread on its worker thread, so
	 * it has to be fully populated before that thread starts.
	 */
	private Map<String, String> submitParams;

	private TextView ageText;// 年龄
	/**
	 * Written only by onDateSet; the submit path sends birthTimestamp instead.
	 */
	private int birthSeconds;

	/**
	 * Camera output file; it is kept across recreation through onSaveInstanceState so that result
	 * case 2204 can still build its Uri.
	 */
	private File photoFile;

	/**
	 * Base64 PNG of the latest cropped avatar; it stays null until a crop succeeds, and in that
	 * case submit sends "error" as the icon.
	 */
	String iconBase64;
	RoundedImageView photoView;// 头像
	Bitmap iconBitmap;

	CoachInfo coachInfo;

	private String memberName;
	private String memberIcon;
	private String memberSex;
	private int memberAge;
	private int currentYear;// 系统当前年份
	private int currentMonth;// 系统当前月份
	private int currentDay;// 系统当前号数
	private String seniority;// 教龄
	
	
	/**
	 * Stays "" unless a rank from "0" to "3" is applied; submit refuses an empty level.
	 */
	String coachLevel = "";// 教练等级
	String coachSex = "1";// 教练性别，1为男，2为女

	/**
	 * Built when the activity is constructed, so GolfHousekeeper.defaultPrefs must already be set
	 * by then.
	 */
	SharedPreferences.Editor prefsEditor = GolfHousekeeper.defaultPrefs.edit();

	/**
	 * 0 means no birthday was picked in this session, and submit then falls back to
	 * coachInfo.getAge().
	 */
	private long birthTimestamp = 0;
	/**
	 * 年份
	 */
	int pickYear;
	/**
	 * 月份（从0开始）
	 */
	int pickMonth;
	/**
	 * 日
	 */
	int pickDay;
	

	/**
	 * Appends a noon time to a "yyyy/M/d" string, parses it in the default time zone and returns
	 * epoch seconds, not milliseconds; unpadded month and day such as "/3/5" still parse with the
	 * MM and dd patterns.
	 */
	private long getTimestamp(String string)throws ParseException{
		StringBuffer sb = new StringBuffer();
		sb.append(string).append(" ").append("12:00:00");
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = format.parse(sb.toString());
		return date.getTime()/1000;
	}

	private void initView() {
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		maleLayout = (RelativeLayout) findViewById(R.id.linearlayout_nan);
		femaleLayout = (RelativeLayout) findViewById(R.id.linearlayout_nv);
		maleIcon = (ImageView) findViewById(R.id.genderIsMale);
		femaleIcon = (ImageView) findViewById(R.id.genderIsFeMale);

		levelButton1 = (Button) findViewById(R.id.coachlevel1);
		levelButton2 = (Button) findViewById(R.id.coachlevel2);
		levelButton3 = (Button) findViewById(R.id.coachlevel3);
		levelButton4 = (Button) findViewById(R.id.coachlevel4);

		ageText = (TextView) findViewById(R.id.tv_age);

		ageEdit = (EditText) findViewById(R.id.coachageEdit);
		// Number input keeps the keyboard numeric, since seniority is later parsed as an int.
		ageEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		ageEdit.setOnFocusChangeListener(new CoachAgeFocusListener(this));

		priceEdit = (EditText) findViewById(R.id.buttonprice1);
		scoreEdit = (EditText) findViewById(R.id.coachgradeEdit);
		scoreEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		placeEdit = (TextView) findViewById(R.id.coachplaceEdit);
		collegeEdit = (EditText) findViewById(R.id.coachpriceEdit);
		siteEdit = (EditText) findViewById(R.id.coachsuoshuqiuchang);
		resumeEdit = (EditText) findViewById(R.id.coachresumeEdit);
		photoView = (RoundedImageView) findViewById(R.id.photo);

		submitButton = (Button) findViewById(R.id.bt_edit);

	}

	private void initTitleIds() {
		this.addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, 
				R.id.left_button, 
				R.id.right_button
		});
	}

	/**
	 * Loads the coach profile off the UI thread; the thread always posts what 10001, with a null
	 * obj when the request fails.
	 */
	private void loadCoachInfo() {
		Thread t = new CoachInfoLoadThread();
		startThreadDialog(R.string.common_waiting_please,t);
		t.start();
	}
	 /**
	  * Must run after coachInfo and the member fields are set, because it reads both; in the coach
	  * branch with a null coachInfo nothing is filled, but every listener below is still attached.
	  */
	 final void fillForm() {
		Thread t;
		 // "1" selects the edit path, which fills from the server's CoachInfo; any other value
		 // selects the registration path, which fills from the local member record.
		 if (GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null).equals("1")) {
				if (null != coachInfo) {
					nameEdit.setText(coachInfo.getName());// 填写姓名
					// getAge turns the stored birth value into a string whose first four
					// characters are read as the birth year, so the age is currentYear minus that
					// year, e.g. 35 when the year is 35 below currentYear.
					String age_result=DateUtils.getAge(Long.parseLong(coachInfo.getAge()));
					String year_result=age_result.substring(0,4);//获取出生年份
					int age=currentYear-Integer.parseInt(year_result);//计算年龄
					ageText.setText(age + "岁");// 填写年龄
					// This "教龄N年" format is what submit strips back to N, by dropping two leading
					// characters and one trailing character.
					ageEdit.setText("教龄" + coachInfo.getCoachAge() + "年");
					if (coachInfo.getPrice()!= null && !coachInfo.getPrice().equals("0")) {// 填写费用
						priceEdit.setText(coachInfo.getPrice());
					}
					if (coachInfo.getScore()!= null && !coachInfo.getScore().equals("0")) // 填写成绩
						scoreEdit.setText(coachInfo.getScore());
					placeEdit.setText(coachInfo.getCity());// 填写城市
					collegeEdit.setText(coachInfo.getCollege());// 填写院校
					siteEdit.setText(coachInfo.getSite());// 填写所属球场
					resumeEdit.setText(coachInfo.getInformation());// 填写个人简介

					// 设置性别
					if (Integer.parseInt(coachInfo.getSex()) == 1) {
						coachSex = "1";
						maleIcon.setImageResource(R.drawable.coach_sex_button1);
						femaleIcon.setImageResource(R.drawable.coach_sex_button);
					} else {
						coachSex = "2";
						maleIcon.setImageResource(R.drawable.coach_sex_button);
						femaleIcon.setImageResource(R.drawable.coach_sex_button1);
					}
					// 设置职业等级
					if (coachInfo.getCoachRank().equals("0")) {
						coachLevel = "0";
						levelButton1.setTextColor(Color.WHITE);
						levelButton2.setTextColor(Color.BLACK);
						levelButton3.setTextColor(Color.BLACK);
						levelButton4.setTextColor(Color.BLACK);
					} else if (coachInfo.getCoachRank().equals("1")) {
						coachLevel = "1";
						levelButton2.setTextColor(Color.WHITE);
						levelButton1.setTextColor(Color.BLACK);
						levelButton3.setTextColor(Color.BLACK);
						levelButton4.setTextColor(Color.BLACK);
					} else if (coachInfo.getCoachRank().equals("2")) {
						coachLevel = "2";
						levelButton3.setTextColor(Color.WHITE);
						levelButton1.setTextColor(Color.BLACK);
						levelButton2.setTextColor(Color.BLACK);
						levelButton4.setTextColor(Color.BLACK);
					} else if (coachInfo.getCoachRank().equals("3")) {
						coachLevel = "3";
						levelButton4.setTextColor(Color.WHITE);
						levelButton1.setTextColor(Color.BLACK);
						levelButton3.setTextColor(Color.BLACK);
						levelButton2.setTextColor(Color.BLACK);
					}

					// 获取并且设置头像ICON
					if (null != GolfHousekeeper.appTag && !GolfHousekeeper.appTag.equals("")) {
						t = new IconLoadThread(GolfHousekeeper.appTag);
						startThreadDialog(R.string.common_waiting_please,t);
						t.start();
					} else {
						if (null != coachInfo.getIcon() && !coachInfo.getIcon().equals("")) {
							t = new IconLoadThread(coachInfo.getIcon());
							startThreadDialog(R.string.common_waiting_please,t);
							t.start();
						} else {
							photoView.setImageResource(R.drawable.icon2);
						}
					}
				}
			} else {
				/**
				 * 注册时使用会员资料填写
				 */
				nameEdit.setText(memberName);
				
				
				// 设置性别
				if (memberSex.equals("男")) {
					// A member sex other than these two strings leaves coachSex at its default "1"
					// and the sex icons unchanged.
					coachSex = "1";
					maleIcon.setImageResource(R.drawable.coach_sex_button1);
					femaleIcon.setImageResource(R.drawable.coach_sex_button);
				} else if (memberSex.equals("女")) {
					coachSex = "2";
					maleIcon.setImageResource(R.drawable.coach_sex_button);
					femaleIcon.setImageResource(R.drawable.coach_sex_button1);
				}
				// 获取并且设置头像ICON
				if (null != GolfHousekeeper.appTag && !GolfHousekeeper.appTag.equals("")) {
					t = new IconLoadThread(GolfHousekeeper.appTag);
					startThreadDialog(R.string.common_waiting_please,t);
					t.start();
				} else {
					if (null != memberIcon && !memberIcon.equals("")) {
						t = new IconLoadThread(memberIcon);
						startThreadDialog(R.string.common_waiting_please,t);
						t.start();
					} else {
						photoView.setImageResource(R.drawable.icon2);
					}
				}
			}
		// The listeners are attached on both paths, so the form stays interactive even if no data
		// was filled in.
		ageText.setOnClickListener(this);// 设置点击日历控件

		// 设置按钮文字
		if (GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null).equals("1")) {
			submitButton.setText("确定修改");
		} else {
			submitButton.setText("确定注册");
		}
		
		submitButton.setOnClickListener(this);// 确定按钮，功能：提交教练资料
		placeEdit.setOnClickListener(this);// 城市选择点击
		photoView.setOnClickListener(this);// 头像
		// Each sex layout and each of the four level buttons gets its own listener class
		// constructed with this activity.
		maleLayout.setOnClickListener(new CoachEditSexSelectListener(this));
		femaleLayout.setOnClickListener(new CoachEditInfoFemaleClickListener(this));
		levelButton1.setOnClickListener(new CoachEditInfoTabClickListener(this));
		levelButton2.setOnClickListener(new CoachEditInfoColorClickListener(this));
		levelButton3.setOnClickListener(new CoachEditInfoTabListener(this));
		levelButton4.setOnClickListener(new CoachEditTagClickListener(this));
	}

	private void initTitleBar() {
		// The edit mode title also gets a right button wired to CoachEditInfoUnbindClickListener;
		// the registration mode title has only the back button, with a different exit listener.
		if (GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", null).equals("1")) {
			this.setTitleText("资料修改"); // 设置title text

			this.setLeftButtonText("返回", new CoachEditInfoBackClickListener(this));

			this.setRightButtonBackground(R.drawable.ico_btn_jeibang, new CoachEditInfoUnbindClickListener(this));

		} else {
			this.setTitleText("教练注册"); // 设置title text

			this.setLeftButtonText("返回", new CoachEditExitListener(this));
		}
	}

	/**
	 * PNG is lossless, so the quality value of 100 has no effect; Base64.DEFAULT inserts line
	 * breaks into the encoded string.
	 */
	public String toBase64(Bitmap bitmap) {
		ByteArrayOutputStream bastream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bastream);
		byte[] bytes = bastream.toByteArray();
		String str = Base64.encodeToString(bytes, Base64.DEFAULT);
		return str;
	}

	/**
	 * 裁剪图片
	 * 
	 * @param uri
	 * @param requestCode
	 */
	public void startCrop(Uri uri, int requestCode) {
		// The request code chooses which result case handles the cropped image: 2202 after the
		// camera, 2203 after the album.
		Intent intent = IntentUtils.buildCropIntent(uri);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Sets both the displayed age (currentYear - pickYear) and birthTimestamp; pickMonth is
	 * 0-based, hence the +1 before parsing.
	 */
	@Override
	protected void updateDateText() {
		ageText.setTextColor(Color.BLACK);
		ageText.setText(currentYear - pickYear + "岁");
		try {
			birthTimestamp = getTimestamp(pickYear + "/" + (pickMonth + 1) + "/" + pickDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored entirely, including the failure toast at the
		// end.
		if (Activity.RESULT_OK != resultCode)
			return;

		switch (requestCode) {

		// City picker result; placeEdit is set only when extras are present.
		case 1000: {
			// 取得返回的城市信息
			Bundle extras = data.getExtras();

			if (null != extras) {
				String cityName = extras.getString("city");
				placeEdit.setText(cityName);
			}
			return;
		}

		// Result from the picture source chooser; its "ButtonType" extra decides between the
		// camera (2204) and the album (2205).
		case 2201: {
			// 创建一个Intent对象,action为MediaStore.ACTION_IMAGE_CAPTURE(拍照)
			Intent intent = new Intent();
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			// 指定临时文件名
			photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));// 指定获取的照片的存放文件

			// 检查SD卡可用
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
				return;
			}
			// 获取Intent中传回来的值
			Bundle extras = data.getExtras();
			String option = (String) extras.get("ButtonType");
			// 判断来自哪个Button,分别采取对应的方式获取照片
			// 如果是"TAKE_PICTURES"则拍照获取
			if ("TAKE_PICTURES".equals(option)) {
				startActivityForResult(intent, 2204);
			}
			// 如果是"FROM_ALBUM"则从相册中获取
			else if ("FROM_ALBUM".equals(option)) {
				Intent wantPhotoIntent = new Intent(Intent.ACTION_PICK, null);
				wantPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(wantPhotoIntent, 2205);
			}
			return;
		}

		// Camera crop result: it first tries to decode a file at the returned Uri's path, then
		// falls back to the "data" bitmap in the extras.
		case 2202: {
			// 拍照后剪切返回的图片
			Uri selectedImage = data.getData();
			Bitmap photo = null;

			if (selectedImage != null) {
				photo = BitmapFactory.decodeFile(selectedImage.getPath());
			}

			if (null == photo) {
				Bundle bundle = data.getExtras();
				if (null != bundle)
					photo = (Bitmap) bundle.get("data"); // 剪切返回

			}
			if (null != photo) {
				// 设置图片头像
				iconBase64 = toBase64(photo);
				photoView.setImageBitmap(photo);
				return;
			}
			// Breaking instead of returning falls through to the failure toast below.
			break;
		}

		case 2203: {
			// 相册选图后剪切返回的图片
			Bitmap photo = null;
			Bundle bundle = data.getExtras();
			if (null != bundle)
				photo = (Bitmap) bundle.get("data"); // 剪切返回

			if (null != photo) {
				// 设置图片头像
				iconBase64 = toBase64(photo);
				photoView.setImageBitmap(photo);
				return;
			}
			break;
		}

		// Depends on photoFile having been set in case 2201 or restored in onCreate.
		case 2204: {
			// 通过文件名获取Uri
			Uri imageFromCamera = Uri.fromFile(photoFile);
			if (imageFromCamera != null) {
				startCrop(imageFromCamera, 2202);
			}
			return;
		}

		case 2205: {
			// 通过选取相册中的图片获取Uri
			Uri imageFromAlbum = data.getData();
			if (imageFromAlbum != null) {
				startCrop(imageFromAlbum, 2203);
			}
			return;
		}

		default:
			return;
		}

		// Reached only from the crop cases 2202 and 2203 when no bitmap could be obtained.
		Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		// Only the city and photo cases reach startActivityForResult below; the others return
		// early.
		Intent intent = new Intent();
		int requestCode = 0;
		switch (v.getId()) {
		// Delegates to ageHandler with what 0 instead of acting here.
		case R.id.tv_age:
			// 点击年龄时弹出日期对话框
			ageHandler.sendEmptyMessage(0);
			return;

		// 提交教练个人资料
		case R.id.bt_edit:
			submitParams = new HashMap<String, String>();
			// 把头像字符传送到服务器
			if (iconBase64 != null) {
				submitParams.put("icon", iconBase64);
			} else {
				submitParams.put("icon", "error");
			}
			String name = nameEdit.getText().toString().trim();// 获取姓名
			// The age text looks like "35岁"; dropping its last character leaves "35", which is
			// parsed in the checks below.
			String age=ageText.getText().toString().trim();//获取年龄
			if (age.length()!=0) {
				String ageTextresult=ageText.getText().toString().trim().substring(0, ageText.getText().toString().trim().length() - 1);
				// Text filled by fillForm, such as "教龄5年", reduces to "5"; text typed without "年"
				// is used as it is.
				if (ageEdit.getText().toString().trim().contains("年"))
					seniority = ageEdit.getText().toString().trim().substring(2, ageEdit.getText().toString().trim().length() - 1);
				else
					seniority = ageEdit.getText().toString().trim();

				String college = collegeEdit.getText().toString().trim();// 获取院校
				String site = siteEdit.getText().toString().trim();// 获取所属球场
				String scores = scoreEdit.getText().toString().trim();// 获取成绩
				String place = placeEdit.getText().toString().trim();// 获取所在城市
				String price = priceEdit.getText().toString().trim();// 获取价格
				String info = resumeEdit.getText().toString().trim();// 获取简介

				submitParams.put("coachname", name);// 姓名
				submitParams.put("coach_sex", coachSex);// 性别
				// A freshly picked birthday wins over the stored one, and both are epoch-second
				// strings.
				if (birthTimestamp != 0) {
					submitParams.put("coachage", birthTimestamp + "");
				} else {
					submitParams.put("coachage", coachInfo.getAge());// 年龄
				}
				submitParams.put("seniority", seniority);// 教龄
				submitParams.put("coachlevel", coachLevel);// 等级
				submitParams.put("coachcollege", college);// 院校
				submitParams.put("coachsite", site);// 所属球场
				submitParams.put("coachbests", scores);// 成绩
				submitParams.put("coachplace", place);// 所在城市
				submitParams.put("coachcharges", price);// 费用
				submitParams.put("coachinfo", info);// 个人介绍
				// The map is built before validation, so a rejected attempt simply discards it on
				// the next click.
				if (name.equals("")) {
					Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_LONG).show();
					return;
				}
				if (ageText.getText().toString().trim().length() != 0) {
					// Rules applied in order: age must be at least 15, seniority non-empty,
					// seniority at most age - 15 (age 30 allows up to 15 years, so 16 is
					// rejected), and level chosen.
					if (Integer.parseInt(ageTextresult) < 15) {
						Toast.makeText(getApplicationContext(), "欢迎小朋友14岁之后再注册教练", Toast.LENGTH_LONG).show();
						return;
					} else	if (seniority.equals("")||seniority.length()==0) {
						Toast.makeText(getApplicationContext(), "教龄不能为空", Toast.LENGTH_LONG).show();
						return;
					}
					else if (Integer.parseInt(seniority)>Integer.parseInt(ageTextresult) -15) {
						Toast.makeText(getApplicationContext(), "请输入真实的教龄", Toast.LENGTH_LONG).show();
						return;
					}else {
						if (coachLevel.equals("")) {
							Toast.makeText(getApplicationContext(), "教练等级不能为空", Toast.LENGTH_LONG).show();
							return;
						} else{
							// Submission runs only after every check passes; its result arrives as
							// what 10002.
							Thread t = new CoachSubmitThread();
							startThreadDialog(R.string.common_waiting_please,t);
							t.start();
						}
					}
				} else{
					Toast.makeText(getApplicationContext(), "年龄不能为空", Toast.LENGTH_LONG).show();
					return;
				}
			}
			else{
				Toast.makeText(getApplicationContext(), "年龄不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			
			return;
		// Request 1000 returns the chosen city in the "city" extra.
		case R.id.coachplaceEdit:
			intent.setClass(this, ChooseCityActivity.class);
			intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
			requestCode = 1000;
			break;
		case R.id.photo:
			// Request 2201 begins the avatar chain handled in onActivityResult.
			intent = new Intent(this, MemberToTakePicActivity.class);
			requestCode = 2201;
			break;
		default:
			return;
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Persists only the camera file path, which is the one piece of state the camera round trip
	 * needs.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getAbsolutePath());
		}
	}

	/**
	 * Order matters: the title bar and member fields come before initView, while coach data loads
	 * later in onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		this.setContentView(R.layout.activity_coacheditinfo);

		initTitleBar();

		// Looks up the member by the stored login auth value; the name, icon, sex and age feed the
		// registration path of fillForm.
		MemberInfo memberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		memberName = memberInfo.name;
		memberIcon = memberInfo.icon;
		memberSex = memberInfo.memberSex;
		memberAge = memberInfo.memberAge;

		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		currentYear = calendar.get(Calendar.YEAR);// 年
		currentMonth = calendar.get(Calendar.MONTH);// 月
		currentDay = calendar.get(Calendar.DATE);// 日

		// The date picker opens 40 years before today by default.
		pickYear = currentYear - 40;
		pickMonth = currentMonth;
		pickDay = currentDay;
		initView();
		initTitleIds();

	}

	/**
	 * Dialog id 1 is the birthday picker, and its selection goes to dateSetListener2, not to this
	 * class's onDateSet.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new DatePickerDialog(this, dateSetListener2, pickYear, pickMonth, pickDay);
		default:
			return null;
		}
	}

	/**
	 * Approximates the elapsed seconds with 365-day years and 30-day months: picking a year 30
	 * below currentYear, month index 2 and day 5 gives (30*365 + 60 + 5) * 86400.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		birthSeconds = ((currentYear - year) * 365 + month * 30 + day) * 24 * 3600;
		ageText.setText(currentYear - year + "岁");
	}

	/**
	 * Only the first back press event shows the confirmation; repeated key events pass to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			showCustomDialog(CoachEditInfoActivity.this, "提示", "您真的要退出编辑吗?", "确定", "取消", new CoachEditInfoExitClickListener(this), new CoachEditInfoStayClickListener(this));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs each time dialog 1 is shown, resetting it to the pick fields and capping the selectable
	 * date at now so no future birthday can be chosen.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (id == 1) {

			Calendar ca = Calendar.getInstance();

			int year = ca.get(Calendar.YEAR);// 年
			int month = ca.get(Calendar.MONTH);// 月
			int day = ca.get(Calendar.DATE);// 日

			((DatePickerDialog) dialog).updateDate(pickYear, pickMonth, pickDay);
			((DatePickerDialog) dialog).getDatePicker().setMaxDate(ca.getTimeInMillis());

			((DatePickerDialog) dialog).setTitle("请正确输入您的生日");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (coachInfo == null) {
			loadCoachInfo();
		}
	}

	/**
	 * Downloads the avatar over HTTP on a worker thread and posts the bitmap as what 10003.
	 */
	private class IconLoadThread extends Thread {

		private String imageUrl;

		public IconLoadThread(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		@Override
		public void run() {

			super.run();
			// The message is posted only when no exception occurs, and decodeStream may still put
			// a null bitmap in obj.
			Message m = mHandler.obtainMessage(10003);
			Bitmap bitmap;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
				connection.setDoInput(true);
				connection.connect();
				InputStream is = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				Log.e("Bitmap", "returned");
				m.obj = bitmap;
				mHandler.sendMessage(m);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fetches the current coach profile; its result is handled by mHandler.
	 */
	private class CoachInfoLoadThread extends Thread {

		@Override
		public void run() {

			Message msg = mHandler.obtainMessage(10001);
			CoachResultRequest req = new CoachResultRequest();
			req.execute();

			// On failure obj stays null, but the message is still sent so the handler always gets
			// a reply.
			if (req.isSuccess()) {
				msg.obj = req.getCoachInfo();
			}
			mHandler.sendMessage(msg);
		}
	}

	
	// 提交修改后的教练信息
	private class CoachSubmitThread extends Thread {
		@Override
		public void run() {
			super.run();
			// On success obj carries the icon value returned by the server; otherwise it is null.
			Message msg = mHandler.obtainMessage(10002);
			CoachProfileRequest req = new CoachProfileRequest(submitParams);
			req.execute();
			if (req.isSuccess()) {
				msg.obj = req.getIcon();
			}
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Runs the auth check and posts what 10004 only on success; a failed check sends nothing.
	 */
	class StatusCheckThread extends Thread {

		@Override
		public void run() {
			super.run();

			Message msg = mHandler.obtainMessage(10004);
			BaseRequest req = new AuthCheckRequest();

			req.execute();

			if (req.isSuccess()) {
				mHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * Field initializers run when the activity is constructed, so both handlers exist before
	 * onCreate and before any worker thread posts to them.
	 */
	private Handler mHandler = new CoachEditInfoHandler2(this);
	Handler ageHandler = new CoachEditInfoHandler(this);

	/**
	 * Receives the birthday picked in dialog id 1.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener2 = new CoachEditInfoDateSetListener(this);

}
