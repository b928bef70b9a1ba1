/*
 * Collects the settings for a new golf game on one screen and, once they pass validation, copies
 * them into a DatingGame entity on a worker thread before returning to the tab screen. The game
 * type (course or driving range) decides which price dialog is shown, which labels the price
 * button gets and which checks validation runs. The date and time pickers, the venue picker
 * started for a result and the price dialog all write into shared fields: year, month, day, hour,
 * minute, siteId, priceIndex and price. Those fields are read back when the game is built. The
 * flow is onCreate, then the finish button calling getValidationError, then runInBackground, then
 * the handler calling goToTabs.
 */
package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.DatingGame;

import java.util.Calendar;
import java.util.Date;

public class DatingGameCreateActivity extends BaseActivity {
	private RadioGroup typeRadioGroup;
	RadioButton typeRadio1;
	RadioButton typeRadio2;
	private RadioGroup peopleRadioGroup;
	private RadioButton peopleRadio1;
	private RadioButton peopleRadio2;
	private RadioButton peopleRadio3;
	Button dateButton;
	Button timeButton;
	private Button venueButton;
	private Button priceButton;

	RadioButton priceRadio0;
	RadioButton priceRadio1;
	RadioButton priceRadio2;
	RadioButton priceRadio3;
	RadioButton priceRadio4;
	RadioButton priceRadio5;

	private LinearLayout priceLayout;
	private RadioGroup carRadioGroup;
	private RadioButton carYesRadio;
	private RadioButton carNoRadio;
	private RadioButton carOtherRadio;
	private LinearLayout bettingLayout;
	private RadioGroup bettingRadioGroup;
	private RadioButton bettingYesRadio;
	private RadioButton bettingNoRadio;
	private RadioButton bettingOtherRadio;
	ToggleButton weekdayToggle0;
	ToggleButton weekdayToggle1;
	ToggleButton weekdayToggle2;
	ToggleButton weekdayToggle3;
	ToggleButton weekdayToggle4;
	EditText noteEdit;

	/**
	 * Set only inside runInBackground, from the five fields below; month is zero-based as in
	 * Calendar, so 0 is January.
	 */
	Date selectedDate;
	int year;
	int month;
	int day;
	int hour;
	int minute;

	/**
	 * Sets only the date fields and refreshes the date button; hour and minute are left as they
	 * are.
	 */
	private void initDefaultDate() {
		Calendar c = Calendar.getInstance();
		// default to tomorrow
		c.add(Calendar.DAY_OF_MONTH, 1);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		updateDateText();
	}

	/**
	 * Stays empty until the venue picker returns RESULT_OK with a "siteid" extra.
	 */
	String siteId = "";

	/**
	 * Holds either "course" or "drivingRange"; the type radio listener switches it, and the price
	 * dialog, price labels, validation and car and betting getters all branch on it.
	 */
	String gameType = "course";

	/**
	 * Holds -1 until a price is confirmed. For a course, 0 to 2 are the three priced choices; for
	 * a driving range, 0 is per hour and 1 is per 100 balls. In both, 3 means free.
	 */
	int priceIndex = -1;
	/**
	 * Only replaced by a confirmed non-zero value from the price dialog; resetCourse and
	 * switchToDrivingRange put it back to 0.
	 */
	int price = 0;

	/**
	 * Built up in place by runInBackground on the worker thread.
	 */
	DatingGame game = new DatingGame();

	/**
	 * Created on the UI thread as the activity is built, so messages from the worker thread run
	 * here on the main thread. The progress dismissal is only queued, so it runs after goToTabs
	 * has started the tab screen and finished this one.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			uiHandler.sendEmptyMessage(0);
			goToTabs();
		}
	};

	/**
	 * Starts a thread that copies the form into game and then signals handler. The progress dialog
	 * is shown before the thread starts, so the signal cannot reach the handler before the dialog
	 * exists.
	 */
	final void runInBackground() {
		Thread t = new Thread() {
			@Override
			public void run() {
				// Maps "course" to 0 and "drivingRange" to 1; any other text keeps 0, which is
				// written back as "course".
				int siteType = 0;
				if (gameType.equals("course")) {
					siteType = 0;
				}
				else if (gameType.equals("drivingRange")) {
					siteType = 1;
				}

				game.getSite().setSiteType(gameType);
				game.setNumber(String.valueOf(getPeopleCount()));
				// Rebuilt from the fields in the default time zone, so the latest picker choices
				// are used. Calendar takes a zero-based month, the same as the stored month field.
				selectedDate = new java.util.GregorianCalendar(year, month, day, hour, minute).getTime();
				// Stored as whole seconds since the epoch, as a decimal string; the division drops
				// any milliseconds.
				game.setDate(String.valueOf(selectedDate.getTime() / 1000));
				game.getSite().set_id(siteId);
				game.getSite().setSiteType(siteType == 1 ? "drivingRange" : "course");
				game.setPrice(String.valueOf(price));
				game.setPriceType(String.valueOf(getPriceType()));
				game.setCar(String.valueOf(getCarOption()));
				game.setMemo(noteEdit.getText().toString());
				game.setGamble(String.valueOf(getBettingOption()));
				game.setExpect(String.valueOf(getWeekdayMask()));

				handler.sendEmptyMessage(0);
			}
		};

		// The worker thread is passed to showProgress before it is started.
		showProgress(R.string.dialog_loading_create, t);
		t.start();
	}

	/**
	 * The left button closes the screen. The right button submits only when getValidationError
	 * returns an empty string; otherwise it shows the first problem found as a short toast.
	 */
	private void initTitleBar() {
		setTitleText("发起球局");
		setLeftButtonText("返回", new OnClickListener() {

			@Override
			public void onClick(View v) {
				DatingGameCreateActivity.this.finish();
			}
		});
		Button titleRightButton = (Button) findViewById(R.id.title_bar_right);
		titleRightButton.setBackgroundResource(R.drawable.button_finish_bg);
		setButtonText(R.id.title_bar_right, "", new OnClickListener() {

			@Override
			public void onClick(View v) {
				String errorMsg = getValidationError();
				if (errorMsg.length() > 0)
					Toast.makeText(DatingGameCreateActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				else
					runInBackground();
			}
		});
	}

	/**
	 * Closes the progress dialog that was opened in runInBackground.
	 */
	Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			dismissProgress();
		}
	};

	/**
	 * Opens TabActivity with "select_tabs" set to 1. FLAG_ACTIVITY_CLEAR_TOP removes the
	 * activities above an existing TabActivity in the task, and finish then drops this screen.
	 */
	final void goToTabs() {
		Intent intent = new Intent(this, TabActivity.class);
		intent.putExtra("select_tabs", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void hideViews() {
		hideViewsById(new int[] { R.id.title_bar_left_menu, R.id.title_bar_right_menu, R.id.footer_bar, R.id.title_bar_right,
				R.id.title_bar_left });
	}

	/**
	 * Looks up every form view, wires their listeners and sets the start values. It must run after
	 * setContentView, or findViewById finds nothing.
	 */
	private void bindViews() {
		typeRadioGroup = (RadioGroup) findViewById(R.id.radio_group_type);
		typeRadio1 = (RadioButton) findViewById(R.id.radio_button_type1);
		typeRadio2 = (RadioButton) findViewById(R.id.radio_button_type2);
		peopleRadioGroup = (RadioGroup) findViewById(R.id.radio_group_people);
		peopleRadio1 = (RadioButton) findViewById(R.id.radio_button_people1);
		peopleRadio2 = (RadioButton) findViewById(R.id.radio_button_people2);
		peopleRadio3 = (RadioButton) findViewById(R.id.radio_button_people3);
		dateButton = (Button) findViewById(R.id.button_date);
		timeButton = (Button) findViewById(R.id.button_time);
		venueButton = (Button) findViewById(R.id.button_venue);
		priceButton = (Button) findViewById(R.id.play_dialog_price_value);
		priceRadio0 = (RadioButton) findViewById(R.id.radio_button_price0);
		priceRadio1 = (RadioButton) findViewById(R.id.radio_button_price1);
		priceRadio2 = (RadioButton) findViewById(R.id.radio_button_price2);
		priceRadio5 = (RadioButton) findViewById(R.id.radio_button_price5);
		priceRadio3 = (RadioButton) findViewById(R.id.radio_button_price3);
		priceRadio4 = (RadioButton) findViewById(R.id.radio_button_price4);

		priceLayout = (LinearLayout) findViewById(R.id.linearLayout_price_options);
		carRadioGroup = (RadioGroup) findViewById(R.id.radio_group_car);
		carYesRadio = (RadioButton) findViewById(R.id.radio_button_car_yes);
		carNoRadio = (RadioButton) findViewById(R.id.radio_button_car_no);
		carOtherRadio = (RadioButton) findViewById(R.id.radio_button_car_other);
		noteEdit = (EditText) findViewById(R.id.edit_text_note);

		bettingLayout = (LinearLayout) findViewById(R.id.linearLayout_betting);
		bettingRadioGroup = (RadioGroup) findViewById(R.id.radio_group_betting);
		bettingYesRadio = (RadioButton) findViewById(R.id.radio_button_betting_yes);
		bettingOtherRadio = (RadioButton) findViewById(R.id.radio_button_betting_other);
		bettingNoRadio = (RadioButton) findViewById(R.id.radio_button_betting_no);

		weekdayToggle0 = (ToggleButton) findViewById(R.id.toggle_button_monday);
		weekdayToggle1 = (ToggleButton) findViewById(R.id.toggle_button_tuesday);
		weekdayToggle2 = (ToggleButton) findViewById(R.id.toggle_button_wednesday);
		weekdayToggle3 = (ToggleButton) findViewById(R.id.toggle_button_thursday);
		weekdayToggle4 = (ToggleButton) findViewById(R.id.toggle_button_friday);

		noteEdit = (EditText) findViewById(R.id.edit_text_note);

		typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than typeRadio1's switches to the driving-range form.
				if (checkedId == typeRadio1.getId())
					resetCourse();
				else
					switchToDrivingRange();
			}
		});

		// hour and minute start at 8:00, matching timeButton's initial text; initDefaultDate then
		// overwrites only year, month and day with tomorrow's date. The "8:00" text on timeButton is
		// set separately and is not derived from these fields.
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = 8;
		minute = 0;

		initDefaultDate();
		timeButton.setText("8:00");
		timeButton.setTextColor(Color.BLACK);

		dateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ids 1 and 3 are the managed dialogs built in onCreateDialog: 1 is the date
				// picker and 3 is the time picker.
				showDialog(1);
			}
		});

		timeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(3);
			}
		});

		priceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPlayDialog();
			}
		});

		venueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DatingGameCreateActivity.this, DatingGameChooseSiteActivity.class);
				// Request code 0 is not checked again; onActivityResult only looks at the result
				// code.
				DatingGameCreateActivity.this.startActivityForResult(i, 0);
			}
		});

		// the payment options are not in one RadioGroup, so the others are cleared by hand
		priceRadio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceRadio0.setChecked(false);
				priceRadio2.setChecked(false);
				priceRadio3.setChecked(false);
				priceRadio4.setChecked(false);
				priceRadio5.setChecked(false);
			}
		});

		priceRadio0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceRadio1.setChecked(false);
				priceRadio2.setChecked(false);
				priceRadio3.setChecked(false);
				priceRadio4.setChecked(false);
				priceRadio5.setChecked(false);
			}
		});

		priceRadio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceRadio0.setChecked(false);
				priceRadio1.setChecked(false);
				priceRadio3.setChecked(false);
				priceRadio4.setChecked(false);
				priceRadio5.setChecked(false);
			}
		});

		priceRadio3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceRadio0.setChecked(false);
				priceRadio1.setChecked(false);
				priceRadio2.setChecked(false);
				priceRadio4.setChecked(false);
				priceRadio5.setChecked(false);
			}
		});

		priceRadio4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceRadio0.setChecked(false);
				priceRadio1.setChecked(false);
				priceRadio2.setChecked(false);
				priceRadio3.setChecked(false);
				priceRadio5.setChecked(false);
			}
		});

		priceRadio5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceRadio0.setChecked(false);
				priceRadio1.setChecked(false);
				priceRadio2.setChecked(false);
				priceRadio3.setChecked(false);
				priceRadio4.setChecked(false);
			}
		});

		// Toggle 4 starts checked, but getWeekdayMask never reads it.
		weekdayToggle4.setChecked(true);
		weekdayToggle4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});

		weekdayToggle0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});
		weekdayToggle1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});
		weekdayToggle2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});
		weekdayToggle3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});
		weekdayToggle4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});

		// Clears the hint while the note field has focus and puts it back when focus leaves.
		noteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					noteEdit.setHint("");
				else
					noteEdit.setHint("输入任何你想与其他会员交流的信息");
			}
		});
	}

	/**
	 * Stores the chosen date in the shared fields and redraws the button; runInBackground reads
	 * these fields later.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int y, int m, int d) {
			year = y;
			month = m;
			day = d;
			updateDateText();
		}
	};

	/**
	 * Stores the hour and minute from the 24-hour picker, then redraws the time button.
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int h, int m) {
			hour = h;
			minute = m;
			updateTimeText();
		}

	};

	/**
	 * Builds a new untitled, cancelable dialog each time it is opened, using the course or
	 * driving-range layout to match gameType. Confirming writes priceIndex and price, then calls
	 * updatePriceText, so the main form reflects the choice.
	 */
	final void showPlayDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dialog.setCancelable(true);

		final InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		if (gameType.equals("course")) {
			dialog.setContentView(R.layout.play_frame);

			final RadioGroup priceRadioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group_play_dialog);
			final LinearLayout priceLayout = (LinearLayout) dialog.findViewById(R.id.priceLayout);
			final Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
			final RadioButton radioMemberPrice = (RadioButton) dialog.findViewById(R.id.radio_member_price);
			final RadioButton radioGuestPrice = (RadioButton) dialog.findViewById(R.id.radio_guest_price);
			final RadioButton radioDiscount = (RadioButton) dialog.findViewById(R.id.radio_discounted_price);
			final RadioButton radioFree = (RadioButton) dialog.findViewById(R.id.radio_free);

			final EditText priceEdit = (EditText) dialog.findViewById(R.id.play_dialog_price_value);

			priceEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Clearing FLAG_ALT_FOCUSABLE_IM on the dialog window lets the soft keyboard
					// attach to the price field once it has focus.
					if (hasFocus == true) {
						dialog.getWindow().clearFlags(LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					}
				}
			});

			// Restores the last confirmed choice. The checked listener is attached after this
			// switch, so these setChecked calls do not blank the restored price text.
			switch (priceIndex) {
			case 0:
				radioMemberPrice.setChecked(true);
				priceLayout.setVisibility(View.VISIBLE);
				priceEdit.setText(new StringBuilder().append(price).toString());
				priceEdit.requestFocus();
				break;
			case 1:
				radioGuestPrice.setChecked(true);
				priceLayout.setVisibility(View.VISIBLE);
				priceEdit.setText(new StringBuilder().append(price).toString());
				priceEdit.requestFocus();
				break;
			case 2:
				radioDiscount.setChecked(true);
				priceLayout.setVisibility(View.VISIBLE);
				priceEdit.setText(new StringBuilder().append(price).toString());
				priceEdit.requestFocus();
				break;
			case 3:
				radioFree.setChecked(true);
				priceLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}

			// Picking a priced option shows an empty price field, focuses it and asks for the
			// keyboard. Picking free hides the field and toggles the keyboard off.
			priceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == radioMemberPrice.getId()) {
						priceLayout.setVisibility(View.VISIBLE);
						priceEdit.setText("");
						priceEdit.requestFocus();
						inputMgr.showSoftInput(priceEdit, InputMethodManager.SHOW_IMPLICIT);
					}
					else if (checkedId == radioGuestPrice.getId()) {
						priceLayout.setVisibility(View.VISIBLE);
						priceEdit.setText("");
						priceEdit.requestFocus();
						inputMgr.showSoftInput(priceEdit, InputMethodManager.SHOW_IMPLICIT);
					}
					else if (checkedId == radioDiscount.getId()) {
						priceLayout.setVisibility(View.VISIBLE);
						priceEdit.setText("");
						priceEdit.requestFocus();
						inputMgr.showSoftInput(priceEdit, InputMethodManager.SHOW_IMPLICIT);
					}
					else if (checkedId == radioFree.getId()) {
						priceEdit.clearFocus();
						inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
						priceLayout.setVisibility(View.GONE);
					}
				}
			});

			confirmButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Free needs no amount. For any other choice the amount must parse to a
					// non-zero integer; an empty field counts as 0 and only triggers the toast.
					int checkedId = priceRadioGroup.getCheckedRadioButtonId();
					if (checkedId == radioFree.getId()) {
						dialog.dismiss();
						priceIndex = 3;
						enablePriceOptions();
						updatePriceText();
					}
					else {
						int value = 0;
						String valueStr = priceEdit.getText().toString();
						if (valueStr.length() > 0)
							value = Integer.valueOf(valueStr);
						if (value == 0)
							Toast.makeText(DatingGameCreateActivity.this, "价钱不能为空", Toast.LENGTH_SHORT).show();
						else {
							dialog.dismiss();
							inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
							// Takes the index from whichever priced radio is checked: member 0,
							// guest 1, otherwise 2.
							priceIndex = radioMemberPrice.isChecked() ? 0 : radioGuestPrice.isChecked() ? 1 : 2;
							price = value;
							// enablePriceOptions clears every payment radio, so a new price means
							// the payment option has to be chosen again. For free, updatePriceText
							// then calls disablePriceOptions, which checks priceRadio0 and locks
							// the rest.
							enablePriceOptions();
							updatePriceText();
						}
					}

				}

			});
		}
		else {
			dialog.setContentView(R.layout.play_frame_dr);
			final RadioGroup priceRadioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group_play_dialog);
			final RadioButton radioHourPrice = (RadioButton) dialog.findViewById(R.id.radio_hour_price);
			final RadioButton radioPer100Price = (RadioButton) dialog.findViewById(R.id.radio_per100_price);
			final RadioButton radioFree = (RadioButton) dialog.findViewById(R.id.radio_free);
			final LinearLayout priceLayout = (LinearLayout) dialog.findViewById(R.id.priceLayout);
			final EditText priceEdit = (EditText) dialog.findViewById(R.id.play_dialog_price_value);
			final Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);

			priceEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus == true) {
						dialog.getWindow().clearFlags(LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					}
				}
			});

			// Here the listener is attached before the restoring switch below. Each setChecked
			// there fires it and blanks the field, and the setText that follows puts the saved
			// price back.
			priceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == radioHourPrice.getId()) {
						priceLayout.setVisibility(View.VISIBLE);
						priceEdit.setText("");
						priceEdit.requestFocus();
						inputMgr.showSoftInput(priceEdit, InputMethodManager.SHOW_IMPLICIT);
					}
					else if (checkedId == radioPer100Price.getId()) {
						priceLayout.setVisibility(View.VISIBLE);
						priceEdit.setText("");
						priceEdit.requestFocus();
						inputMgr.showSoftInput(priceEdit, InputMethodManager.SHOW_IMPLICIT);
					}
					else if (checkedId == radioFree.getId()) {
						priceEdit.clearFocus();
						inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
						priceLayout.setVisibility(View.GONE);
					}
				}
			});

			// The driving-range dialog has no option for index 2, so only 0, 1 and 3 are restored.
			switch (priceIndex) {
			case 0:
				radioHourPrice.setChecked(true);
				priceEdit.setText(new StringBuilder().append(price).toString());
				priceEdit.requestFocus();
				break;
			case 1:
				radioPer100Price.setChecked(true);
				priceEdit.setText(new StringBuilder().append(price).toString());
				priceEdit.requestFocus();
				break;
			case 3:
				radioFree.setChecked(true);
				break;
			default:
				break;
			}

			confirmButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int checkedId = priceRadioGroup.getCheckedRadioButtonId();
					if (checkedId == radioFree.getId()) {
						dialog.dismiss();
						priceIndex = 3;
						enablePriceOptions();
						updatePriceText();
					}
					else {
						int value = 0;
						String valueStr = priceEdit.getText().toString();
						if (valueStr.length() > 0)
							value = Integer.valueOf(valueStr);
						if (value == 0)
							Toast.makeText(DatingGameCreateActivity.this, "价钱不能为空", Toast.LENGTH_SHORT).show();
						else {
							dialog.dismiss();
							inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
							// Hourly gives 0, per-100 gives 1, and 2 only if neither radio is
							// checked.
							priceIndex = radioHourPrice.isChecked() ? 0 : radioPer100Price.isChecked() ? 1 : 2;
							price = value;
							enablePriceOptions();
							updatePriceText();
						}
					}

				}

			});
		}
		// The dialog is shown only after all its listeners are in place.
		dialog.show();
	}

	/**
	 * Switching back to course resets venue and price to their placeholders, so validation asks
	 * for both again. With priceIndex at -1, the closing updatePriceText changes nothing.
	 */
	final void resetCourse() {
		gameType = "course";
		venueButton.setTextColor(0xFFDDDDDD);
		venueButton.setText("点击选择");
		priceIndex = -1;
		price = 0;
		priceButton.setTextColor(0xFFDDDDDD);
		priceButton.setText("会员价/嘉宾价/特惠价/免单");
		priceLayout.setVisibility(View.VISIBLE);
		bettingLayout.setVisibility(View.VISIBLE);
		updatePriceText();
	}

	/**
	 * Writes the price button label from gameType and priceIndex, and sets the payment radios to
	 * match. Example: a course with priceIndex 1 and price 300 shows "嘉宾价300元/18洞". Free locks the
	 * payment options, and an index with no matching case leaves both alone.
	 */
	final void updatePriceText() {
		if (gameType.equals("course")) {
			switch (priceIndex) {
			case 0:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText("会员价" + price + "元/18洞");
				enablePriceOptions();
				break;
			case 1:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText("嘉宾价" + price + "元/18洞");
				enablePriceOptions();
				break;
			case 2:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText("特惠价" + price + "元/18洞");
				enablePriceOptions();
				break;
			case 3:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText("免单");
				disablePriceOptions();
				break;

			default:
				break;
			}
		}
		else {
			switch (priceIndex) {
			case 0:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText(new StringBuilder().append(price).append("元/小时").toString());
				enablePriceOptions();
				break;
			case 1:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText(new StringBuilder().append(price).append("元/100粒球").toString());
				enablePriceOptions();
				break;
			case 3:
				priceButton.setTextColor(Color.BLACK);
				priceButton.setText("免单");
				disablePriceOptions();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Checks priceRadio0 and makes the other five unclickable, so getPriceType returns 0 for a
	 * free game.
	 */
	private void disablePriceOptions() {
		priceRadio0.setChecked(true);
		priceRadio1.setChecked(false);
		priceRadio4.setChecked(false);
		priceRadio2.setChecked(false);
		priceRadio3.setChecked(false);
		priceRadio5.setChecked(false);
		priceRadio1.setClickable(false);
		priceRadio4.setClickable(false);
		priceRadio2.setClickable(false);
		priceRadio3.setClickable(false);
		priceRadio5.setClickable(false);
	}

	/**
	 * Clears all six payment radios and makes them clickable again; getPriceType then returns -1
	 * until one is picked.
	 */
	private void enablePriceOptions() {
		priceRadio0.setChecked(false);
		priceRadio1.setChecked(false);
		priceRadio4.setChecked(false);
		priceRadio2.setChecked(false);
		priceRadio3.setChecked(false);
		priceRadio5.setChecked(false);
		priceRadio1.setClickable(true);
		priceRadio4.setClickable(true);
		priceRadio2.setClickable(true);
		priceRadio3.setClickable(true);
		priceRadio5.setClickable(true);
	}

	/**
	 * Same reset as resetCourse, with the driving-range price placeholder.
	 */
	final void switchToDrivingRange() {
		gameType = "drivingRange";
		venueButton.setTextColor(0xFFDDDDDD);
		venueButton.setText("点击选择");
		priceIndex = -1;
		price = 0;
		priceButton.setTextColor(0xFFDDDDDD);
		priceButton.setText("每小时/每100粒球/免单");
		// Driving range keeps the payment options and hides the betting block; getCarOption and
		// getBettingOption then return 2.
		priceLayout.setVisibility(View.VISIBLE);
		bettingLayout.setVisibility(View.GONE);
		updatePriceText();
	}

	/**
	 * Checks fields in a fixed order and returns the prompt for the first one missing, or an empty
	 * string when all pass. Example: a course with players, venue and price set but no payment
	 * radio checked returns the payment-method prompt. The driving-range branch skips the car and
	 * betting checks.
	 */
	final String getValidationError() {
		if (gameType.equals("course")) {
			return peopleRadioGroup.getCheckedRadioButtonId() == -1 ? "请选择参与人数"
					: dateButton.getText().equals("点击选择") ? "请选择日期"
							: timeButton.getText().equals("点击选择") ? "请选择时间"
									: venueButton.getText().equals("点击选择") ? "请选择场地"
											: priceIndex == -1 ? "请选择价格"
													: getPriceType() == -1 ? "请选择付费方式"
															: carRadioGroup.getCheckedRadioButtonId() == -1 ? "请选择是否用车"
																	: bettingRadioGroup.getCheckedRadioButtonId() == -1 ? "请选择是否赌球" : "";
		}
		else {
			return peopleRadioGroup.getCheckedRadioButtonId() == -1 ? "请选择参与人数"
					: dateButton.getText().equals("点击选择") ? "请选择日期"
							: timeButton.getText().equals("点击选择") ? "请选择时间"
									: venueButton.getText().equals("点击选择") ? "请选择场地" : priceIndex == -1 ? "请选择价格" : getPriceType() == -1 ? "请选择付费方式" : "";
		}
	}

	/**
	 * The first people radio gives 2 and the second gives 3. Any other state gives 4, including no
	 * choice, which validation rules out before this is called.
	 */
	final int getPeopleCount() {
		return peopleRadioGroup.getCheckedRadioButtonId() == peopleRadio1.getId() ? 2 : peopleRadioGroup.getCheckedRadioButtonId() == peopleRadio2
				.getId() ? 3 : 4;
	}

	/**
	 * Returns the index of the first checked payment radio, in order 0 to 5, or -1 if none is
	 * checked.
	 */
	final int getPriceType() {
		return priceRadio0.isChecked() ? 0 : priceRadio1.isChecked() ? 1
				: priceRadio2.isChecked() ? 2 : priceRadio3.isChecked() ? 3 : priceRadio4.isChecked() ? 4 : priceRadio5.isChecked() ? 5 : -1;
	}

	/**
	 * For a course: yes gives 0, no gives 1, and anything else gives 2.
	 */
	final int getCarOption() {
		return gameType.equals("course") ? carRadioGroup.getCheckedRadioButtonId() == carYesRadio.getId() ? 0
				: carRadioGroup.getCheckedRadioButtonId() == carNoRadio.getId() ? 1 : 2 : 2;

	}

	/**
	 * Uses the same 0, 1, 2 coding as getCarOption, applied to the betting radios.
	 */
	final int getBettingOption() {
		return gameType.equals("course") ? bettingRadioGroup.getCheckedRadioButtonId() == bettingYesRadio.getId() ? 0
				: bettingRadioGroup.getCheckedRadioButtonId() == bettingNoRadio.getId() ? 1 : 2 : 2;

	}

	// bit flags of the first four toggles
	final int getWeekdayMask() {
		// Example: with toggles 0 and 2 checked, 1 | 4 gives 5; with none checked the mask is 0.
		int mask = 0;
		if (weekdayToggle0.isChecked())
			mask = mask | 1;
		if (weekdayToggle1.isChecked())
			mask = mask | 2;
		if (weekdayToggle2.isChecked())
			mask = mask | 4;
		if (weekdayToggle3.isChecked())
			mask = mask | 8;
		return mask;
	}

	/**
	 * Pads month and day to two digits, adding 1 to the zero-based month. Example: month 2 and day
	 * 5 end in "-03-05".
	 */
	@Override
	protected void updateDateText() {
		dateButton.setTextColor(Color.BLACK);
		dateButton.setText(new StringBuilder().append(year).append("-").append(month + 1 < 10 ? "0" + (month + 1) : (month + 1)).append("-")
				.append(day < 10 ? "0" + day : day));
	}

	@Override
	protected void updateTimeText() {
		timeButton.setTextColor(Color.BLACK);
		// Pads only the minute. Example: hour 8 and minute 5 give "8:05", and hour 14 with minute
		// 30 gives "14:30".
		timeButton.setText(new StringBuilder().append(hour).append(":").append(minute < 10 ? "0" + minute : minute));
	}

	/**
	 * Only RESULT_OK is used: the venue button shows the "sitename" extra and siteId takes the
	 * "siteid" extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK: {
			venueButton.setTextColor(Color.BLACK);
			venueButton.setText(data.getStringExtra("sitename"));
			siteId = data.getStringExtra("siteid");
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so that initTitleBar and bindViews can find their views.
		setContentView(R.layout.dating_game_create);
		initTitleBar();
		hideViews();
		bindViews();
	}

	/**
	 * Managed dialogs are created once per id and reused; onPrepareDialog brings them up to date
	 * before each showing.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 1:
			dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
			break;
		case 3:
			// The final true makes the time picker use 24-hour mode, matching how updateTimeText
			// prints the hour.
			dialog = new TimePickerDialog(this, timeSetListener, hour, minute, true);
			break;
		default:
			break;
		}
		return dialog;
	}

	/**
	 * Moves a reused picker to the current field values, so it opens at the last date or time
	 * chosen.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 1:
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		case 3:
			((TimePickerDialog) dialog).updateTime(hour, minute);
			break;
		}
	}

}
