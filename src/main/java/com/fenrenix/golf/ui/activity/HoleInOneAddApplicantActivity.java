/*
 * Form screen that collects name, phone, certificate type and number and a birthday, then sends
 * them in one AddApplicantRequest on a worker thread. The certificate type comes from a
 * three-checkbox dialog and the birthday from a date picker whose result updateDateText shows. The
 * request's code text goes back to AddApplicantHandler as message 1001.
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
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.AddApplicantRequest;

/**
 * Adds an insured person for the hole-in-one insurance. Opened by HoleInOneAddClickListener with the
 * policy's "effectivtime"; AddApplicantHandler closes it with RESULT_OK once the server has added
 * the person.
 */
public class HoleInOneAddApplicantActivity extends BaseActivity implements View.OnClickListener {
	int effectiveTime;
	/**
	 * Both type fields start at "01"; submit sends selectedType only when it is "02", otherwise
	 * certificateType.
	 */
	String certificateType = "01";
	TextView certificateTypeText;
	String selectedType = "01";
	/**
	 * Set in onCreate to the same TextView as certificateTypeText.
	 */
	TextView typeView;
	DatePickerDialog.OnDateSetListener birthdayView = new HoleInOneDateSetListener(this);
	private TextView birthdayText;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText numberEdit;
	private Handler handler = new AddApplicantHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hole_in_one_add_applicant);
		setTitleText("添加被保人");
		setLeftButtonText("返回", new HoleInOneAddApplicantCloseListener(this));
		// Defaults to 0 when the extra is absent.
		effectiveTime = getIntent().getIntExtra("effectivtime", 0);
		nameEdit = (EditText) findViewById(R.id.add_applicant_name);
		phoneEdit = (EditText) findViewById(R.id.add_applicant_phone);
		numberEdit = (EditText) findViewById(R.id.add_applicant_number);
		certificateTypeText = (TextView) findViewById(R.id.add_applicant_certificate_type);
		typeView = certificateTypeText;
		birthdayText = (TextView) findViewById(R.id.add_applicant_birthday);
		certificateTypeText.setOnClickListener(this);
		birthdayText.setOnClickListener(new HoleInOneAddApplicantBirthdayPickerListener(this));
		findViewById(R.id.add_applicant_submit).setOnClickListener(this);
	}

	@Override
	protected void updateDateText() {
		// The month is zero-based, hence +1; month and day are zero-padded, e.g. month 0 and day 5
		// give "01" and "05".
		birthdayText.setText(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_applicant_certificate_type:
			showCertificateTypeDialog();
			break;
		case R.id.add_applicant_submit:
			submit();
			break;
		default:
			break;
		}
	}

	private void showCertificateTypeDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_certificate_type);
		CheckBox idCard = (CheckBox) dialog.findViewById(R.id.certificate_type_id_card);
		CheckBox officer = (CheckBox) dialog.findViewById(R.id.certificate_type_officer);
		CheckBox passport = (CheckBox) dialog.findViewById(R.id.certificate_type_passport);
		// Each checkbox listener is handed the other two boxes and the dialog itself.
		idCard.setOnCheckedChangeListener(new HoleInOneAddApplicantIdCardCheckListener(this, officer, passport, dialog));
		officer.setOnCheckedChangeListener(new HoleInOneApplicantCheckedListener(this, idCard, passport, dialog));
		passport.setOnCheckedChangeListener(new PassportCheckListener(this, idCard, officer, dialog));
		dialog.show();
	}

	private void submit() {
		final String name = nameEdit.getText().toString().trim();
		final String phone = phoneEdit.getText().toString().trim();
		final String number = numberEdit.getText().toString().trim();
		// All three fields must be non-empty after trimming; the birthday is not checked and goes
		// out as whatever text the view shows.
		if (name.length() == 0 || phone.length() == 0 || number.length() == 0) {
			Toast.makeText(getApplicationContext(), "请填写完整信息", Toast.LENGTH_SHORT).show();
			return;
		}
		// With selectedType "02", "02" is sent; with both fields at their "01" default, "01" is
		// sent.
		final String type = "02".equals(selectedType) ? selectedType : certificateType;
		final String birthday = birthdayText.getText().toString();
		Thread thread = new Thread() {
			@Override
			public void run() {
				Message m = handler.obtainMessage(1001);
				// The login token is read from defaultPrefs when the thread runs, null when it is
				// not stored; the second argument is always null here.
				AddApplicantRequest request = new AddApplicantRequest(
						GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null), null, name, phone, type,
						number, birthday);
				request.execute();
				// Only the code text is passed on, read after execute() has returned.
				m.obj = request.getCodeText();
				handler.sendMessage(m);
			}
		};
		// The waiting dialog is given the thread before start() runs it.
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
