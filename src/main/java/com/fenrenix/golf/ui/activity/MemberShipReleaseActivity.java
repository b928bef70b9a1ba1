/*
 * Collects a new membership listing from a form and submits it to the server. The validity field
 * is filled from an OptionPickerView. submit checks the required fields, builds a MemberShipRlease
 * from the inputs and runs MemberShipReleaseRequest on a ReleaseThread behind a wait dialog. The
 * thread posts message 1002 to Handler60. On a TRUE result, Handler60 broadcasts
 * SHIP_RELEASE_SUCCESS and closes the screen; otherwise it shows a network error. Touches on the
 * scroll view, or on empty space around the fields, hide the soft keyboard.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberShipRlease;
import com.fenrenix.golf.request.MemberShipReleaseRequest;
import com.fenrenix.golf.util.widget.picker.OptionPickerListener;
import com.fenrenix.golf.util.widget.picker.OptionPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberShipReleaseActivity extends BaseActivity 
{
	private EditText nameEdit, priceEdit, phoneEdit, describeEdit, annualFeeEdit;
	private RelativeLayout validityLayout;
	private ScrollView scrollView;
	
	TextView validityView;
	//年限选择器
	OptionPickerView validityPicker;
	//年限选择器选项对象
	List<String> validityOptions=new ArrayList<String>();
	
	private Button releaseButton;
	
	private void initPicker()
	{
		this.fillValidityOptions();
		// The picker writes the chosen text straight into validityView, and releaseData later
		// reads it back from there.
		this.validityPicker = new OptionPickerView(this, new OptionPickerListener(){
									@Override
									public void onSelectedClick(int index, String value) 
									{
										validityView.setText(value);
									}
								}
							);
	}
	
	private void fillValidityOptions()
	{
		// Counts down from 100, with 100 replaced by the life-long label. Index 0 is 终身, index 1
		// is 99年 and index 99 is 1年, so there are 100 options.
		for(int i=100;i>0;i--)
			this.validityOptions.add(i==100 ? "终身" : i + "年");
	}
	
	private void initViews()
	{
		annualFeeEdit=(EditText) this.findViewById(R.id.inputAnnualFeeEditText);
		describeEdit=(EditText) this.findViewById(R.id.inputDescribeEditText);
		validityView=(TextView)this.findViewById(R.id.inputValidityEditText);
		validityLayout=(RelativeLayout)this.findViewById(R.id.validityLayout);
		priceEdit=(EditText)this.findViewById(R.id.inputPriceEditText);
		phoneEdit=(EditText)this.findViewById(R.id.inputPhoneEditText);
		nameEdit=(EditText)this.findViewById(R.id.inputNameEditText);
		scrollView=(ScrollView)this.findViewById(R.id.member_ship_sc);
		releaseButton=(Button) findViewById(R.id.release_public);
		// Both calls need the views found above, so they run last.
		this.initPicker();
		this.clearAllFocus();
	}
	
	private class ReleaseThread extends Thread
	{
		private MemberShipRlease release;
		public ReleaseThread(MemberShipRlease release) 
		{
			this.release=release;
		}
		@Override
		public void run()
		{
			// obj stays null unless the request succeeds. Handler60 treats anything other than
			// Boolean.TRUE, including null, as a failure.
			Message msg=handler60.obtainMessage(1002);
			MemberShipReleaseRequest req=new MemberShipReleaseRequest(release);			
			req.execute();
			
			if(req.isSuccess())
				msg.obj=req.valid;
			
			handler60.sendMessage(msg);
		}
	}
	
	final void submit()
	{
		// When a check fails, nothing is sent and no dialog opens; validate has already shown its
		// toast.
		if(validate())
		{
			MemberShipRlease rlease=this.releaseData();
			Thread thread=new ReleaseThread(rlease);
			this.startThreadDialog(R.string.member_ship_release_update,thread);
			thread.start();
		}
	}
	
	/**
	 * Constructed with the activity, so it binds to the main thread's looper. ReleaseThread posts
	 * to it from the background.
	 */
	private Handler handler60=new Handler60(this);
	
	/**
	 * Holds the activity weakly, so a message that arrives after the activity is collected is
	 * ignored.
	 */
	public static class Handler60 extends Handler
	{
		private static final int MEMBER_SHIP_RELEASE_COMPLETE=1002;
		private WeakReference<MemberShipReleaseActivity> ref;
		
		public Handler60(MemberShipReleaseActivity activity)
		{
			ref=new WeakReference<MemberShipReleaseActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			MemberShipReleaseActivity activity=this.ref.get();
			if(activity==null) 
				return;
			
			activity.dismissThreadDialog();
			
			switch(msg.what)
			{
				case MEMBER_SHIP_RELEASE_COMPLETE:
					if(Boolean.TRUE.equals(msg.obj)){
						Toast.makeText(activity, "发布会籍成功", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent();
						// Receivers registered for UserManager.SHIP_RELEASE_SUCCESS are notified
						// before this screen closes.
						intent.setAction(UserManager.SHIP_RELEASE_SUCCESS);
						activity.sendBroadcast(intent);
						activity.finish();
					}
					else
						Toast.makeText(activity, R.string.network_error_toast, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	}
	
	private void setupTitleBar()
	{
		this.addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.photograph_button,
				R.id.right_button
		    });
	}
	private void clearAllFocus()
	{
		nameEdit.clearFocus();
		priceEdit.clearFocus();
		validityView.clearFocus();
		annualFeeEdit.clearFocus();
		phoneEdit.clearFocus();
		describeEdit.clearFocus();
	}
	
	/**
	 * Checks run in form order and stop at the first failure, so only one toast shows at a time;
	 * the description may be left empty. Validity counts as unset while its view still shows the
	 * 请选择会籍年限 prompt text.
	 */
	private boolean validate()
	{
		if(nameEdit.getText().length()==0)
		{
			Toast.makeText(this, "球场名称不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(priceEdit.getText().length()==0)
		{
			Toast.makeText(this, "转让价格不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(validityView.getText().toString().equals("请选择会籍年限"))
		{
			Toast.makeText(this, "请选择会籍年限", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(annualFeeEdit.getText().length()==0)
		{
			Toast.makeText(this, "会籍年费不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(phoneEdit.getText().length()==0)
		{
			Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}		
		
		return true;
	}
	
	/**
	 * Removes the last character when the text contains the year unit: "30年" gives "30", while 终身
	 * passes through unchanged.
	 */
	private String getYear(String szUnit){
		return szUnit.contains("年") ? szUnit.substring(0, szUnit.length()-1) : szUnit;
	}
	
	private MemberShipRlease releaseData()
	{
		MemberShipRlease rlease=new MemberShipRlease();
		rlease.setName(nameEdit.getText().toString());
		rlease.setPrice(priceEdit.getText().toString());
		rlease.setAnnualFee(annualFeeEdit.getText().toString());
		rlease.setPhone(phoneEdit.getText().toString());
		rlease.setDescribe(describeEdit.getText().toString());
		rlease.setValidity(this.getYear(validityView.getText().toString()));
		return rlease;
	}
	
	private void bindListeners()
	{
		scrollView.setOnTouchListener(new ScrollViewTouchListener());
		validityLayout.setOnClickListener(new ValidityClickListener());
		releaseButton.setOnClickListener(new ReleaseClickListener());
	}
	
	private class ReleaseClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			MemberShipReleaseActivity.this.submit();

		}
		
	}
	private class ValidityClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			validityPicker.show(validityOptions);
		}
	}
	/**
	 * Hides the keyboard on every touch and moves focus to the scroll view on a press, taking it
	 * from the edit fields. Returning false lets the scroll view still handle the touch and
	 * scroll.
	 */
	private class ScrollViewTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			MemberShipReleaseActivity.this.hideKeyboard(scrollView);
			if(event.getAction()==MotionEvent.ACTION_DOWN)
				scrollView.requestFocus();
			return false;
		}
	}
	
	//隐藏虚拟键盘
	void hideKeyboard(View view)
	{
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides only while the input method reports an active view.
		if(imm.isActive())
		{
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}
	
	public class MemberShipReleaseBackListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			MemberShipReleaseActivity.this.finish();
		}
	}
	private void initTitle(){
		setTitleText(this.getResources().getString((R.string.member_ship_release)));
		setLeftButtonText(this.getResources().getString(R.string.common_back_button), new MemberShipReleaseBackListener());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_member_ship_release1);
		initTitle();
		this.initViews();
		this.bindListeners();
		this.setupTitleBar();
		
	}
	  /**
	   * Called only for touches that no view consumed. On a press, it hides the keyboard for the
	   * focused view, provided that view is attached to a window.
	   */
	  @Override 
	  public boolean onTouchEvent(MotionEvent event) {
	    if(event.getAction()==MotionEvent.ACTION_DOWN)
	    {
	        if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null)
	        {
	            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	    }
	    return super.onTouchEvent(event);
    }
}
