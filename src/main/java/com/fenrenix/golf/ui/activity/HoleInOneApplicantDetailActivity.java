/*
 * Edits one insured applicant. onCreate fills the form from the Applicant in the intent extras.
 * The certificate row opens a three-checkbox dialog, and the birthday text opens a picker whose
 * listener writes back into this activity. The submit button sends the form from a worker thread,
 * which posts message 1001 with the server's code text to HoleInOneSubmitHandler on the main
 * thread.
 */
package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Applicant;
import com.fenrenix.golf.request.AddApplicantRequest;

import java.util.Calendar;

/**
 * One insured person of the hole-in-one insurance: shows the applicant handed in as "applicant" and
 * saves the changes; HoleInOneSubmitHandler closes it with RESULT_OK once the server has saved them.
 */
public class HoleInOneApplicantDetailActivity extends BaseActivity implements View.OnClickListener {
	String siteId;
	int effectiveTime;
	Applicant applicant;
	String certType;
	TextView certTypeView;
	EditText et_age;
	int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
	DatePickerDialog.OnDateSetListener listener = new HoleInOneApplicantDetailDateSetListener(this);
	private TextView birthdayText;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText numberEdit;
	/**
	 * Created while the activity is constructed on the main thread, so messages sent from the
	 * worker thread are handled there.
	 */
	private Handler handler = new HoleInOneSubmitHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hole_in_one_applicant_detail);
		setTitleText("被保人信息");
		setLeftButtonText("返回", new ApplicantBackListener(this));
		Bundle extras = getIntent().getExtras();
		siteId = extras.getString("siteId");
		// The key is spelled "effectivtime", matching what the list screen puts in the bundle.
		effectiveTime = extras.getInt("effectivtime");
		applicant = (Applicant) extras.getSerializable("applicant");
		nameEdit = (EditText) findViewById(R.id.ageapplicant_details_name);
		phoneEdit = (EditText) findViewById(R.id.ageapplicant_details_phone);
		numberEdit = (EditText) findViewById(R.id.ageapplicant_details_number);
		et_age = (EditText) findViewById(R.id.ageapplicant_details_age);
		certTypeView = (TextView) findViewById(R.id.ageapplicant_details_certificate_type);
		birthdayText = (TextView) findViewById(R.id.ageapplicant_details_birthday);
		certType = applicant.zj_type;
		nameEdit.setText(applicant.username);
		phoneEdit.setText(applicant.mobile);
		numberEdit.setText(applicant.zjhao);
		et_age.setText(String.valueOf(applicant.age));
		// "02" shows the officer card and "03" the passport. Any other code, null included, shows
		// the identity card, because equals is called on the literal.
		certTypeView.setText("02".equals(certType) ? "军官证" : "03".equals(certType) ? "护照" : "身份证");
		findViewById(R.id.ageapplicant_details_certificate_type_relativelayout)
				.setOnClickListener(new CertificateTypeClickListener(this));
		birthdayText.setOnClickListener(new HoleInOneBirthdayPickerClickListener(this));
		findViewById(R.id.ageapplicant_details_submit).setOnClickListener(this);
	}

	final void showSelectedDate() {
		// month holds the picker's zero-based value, hence the + 1. For example, year 1985, month
		// 2, day 7 shows "1985-03-07".
		birthdayText.setText(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
	}

	final void showCertificateTypeDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_certificate_type);
		CheckBox idCard = (CheckBox) dialog.findViewById(R.id.certificate_type_id_card);
		CheckBox officer = (CheckBox) dialog.findViewById(R.id.certificate_type_officer);
		CheckBox passport = (CheckBox) dialog.findViewById(R.id.certificate_type_passport);
		// Each checkbox listener is given the other two boxes and the dialog, so one choice can
		// clear the others and close the dialog.
		idCard.setOnCheckedChangeListener(new IdCardCheckListener(this, officer, passport, dialog));
		officer.setOnCheckedChangeListener(new HoleInOneCheckListener(this, idCard, passport, dialog));
		passport.setOnCheckedChangeListener(new CheckedNoticeListener(this, idCard, officer, dialog));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// The fields are read here on the main thread, before the worker starts, because views
		// must not be read from another thread.
		final String name = nameEdit.getText().toString().trim();
		final String phone = phoneEdit.getText().toString().trim();
		final String number = numberEdit.getText().toString().trim();
		final String birthday = birthdayText.getText().toString();
		Thread thread = new Thread() {
			@Override
			public void run() {
				Message m = handler.obtainMessage(1001);
				AddApplicantRequest request = new AddApplicantRequest(
						GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null), applicant._id, name, phone,
						certType, number, birthday);
				request.execute();
				m.obj = request.getCodeText();
				handler.sendMessage(m);
			}
		};
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
