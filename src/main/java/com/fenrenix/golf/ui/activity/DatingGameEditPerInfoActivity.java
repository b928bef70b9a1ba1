/*
 * An Android screen for editing a user's profile. It fills the form from a User, keeps the gender
 * code, age-bracket code and birth date in fields, and builds one toggle button per tag. It lets
 * the user pick an avatar from the camera or the album, crops it, and stores it as a Base64 PNG.
 * initViews must run before fillForm, because it finds the views and creates the tag lists that
 * fillForm fills. tagButtons and allTags are grown in step, so index i of one matches index i of
 * the other. onCreate sets the layout, title bar and views, starts a SaveThread behind a loading
 * dialog, then registers pre-draw listeners.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.user_defined.FlowLayout;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.ImageCropUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class DatingGameEditPerInfoActivity extends BaseActivity{
	EditText nickEdit;
	EditText nameEdit;
	/**
	 * Set only by onActivityResult after a cropped image decodes; it stays null until then.
	 */
	String imageBase64;
	RadioButton almostUnder10Radio ;
	RadioButton almost10To20Radio;
	RadioButton almost20To30Radio;
	RadioButton radioAlmostOver30; 
	EditText moreInfoEdit;
	/**
	 * Tag labels whose positions match tagButtons; getSelectedTags reads a label by the index of
	 * its checked button.
	 */
	ArrayList<String> allTags;
	ArrayList<ToggleButton> tagButtons;
	FlowLayout tagLayout;
	Button birthButton;
	/**
	 * The default "5" and "1" match the under-10 and male radios that initViews checks.
	 */
	String almostCode="5";
	String genderCode="1";
	/**
	 * birthMonth is zero-based, as DatePickerDialog expects; updateBirthText adds 1 back for
	 * display.
	 */
	int birthYear=2001;
	int birthMonth=11;
	int birthDay=5;
	EditText jobEdit;
	RadioButton maleRadio;
	RadioButton femaleRadio;
	private TextView mobileText;
	private ArrayList<String> selectedTags;
	String tempText="";
	User user=new User();
	/**
	 * Set by calcBirthTimestamp; it stays false while birth is null or "无".
	 */
	boolean isUnder14=false;
	Handler uiHandler=new MainHandler(this);
	private Button saveButton;
	Map<String, String> paramMap;
	private static final String[] tagOptions={
		"高富帅","白富美","超性感","超猛男","超幽默","乖乖女","超闷骚",
		"赤裸裸","怜香惜玉","酷爱大叔","低调菜鸟","必须张扬","富可敌国",
		"囊中羞涩","风度翩翩","威风凛凛","学识渊博","稀里糊涂","啥都不是",
		"爱谁谁",}; 
	private Date parsedDate;
	/**
	 * Camera output file, kept across activity recreation through onSaveInstanceState and
	 * onCreate.
	 */
	private File tempImageFile;
	/**
	 * Passed to the DatePickerDialog built in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener =new DateSetListener(this);
	Handler taskHandler =new TaskHandler(this);
	
	
	/**
	 * A null user creates no tag buttons at all; it only leaves selectedTags empty.
	 */
	void fillForm(User userInfo)
	{
		if(userInfo!=null){
			mobileText.setText(userInfo.getMobile());
			nameEdit.setText(userInfo.getName());
			nickEdit.setText(userInfo.getNick());
			// Any gender string other than "男" selects female and code "0".
			if(userInfo.getGender().equals("男"))
			{
				genderCode="1";
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			}
			else
			{	genderCode="0";
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
			// The birth text is shown as given, even "无", but only other values are parsed into
			// the picker fields.
			String birth=userInfo.getBirth();
			birthButton.setTextColor(Color.BLACK);
			birthButton.setText(birth);
			if(!birth.equals("无"))
			{
				// Reads fixed offsets, so birth must hold a 4-digit year at 0-4, month at 5-7 and
				// day at 8-10; month 03 becomes 2 here.
				birthYear=Integer.parseInt(birth.trim().substring(0, 4));
				birthMonth=Integer.parseInt(birth.trim().substring(5, 7))-1;
				birthDay=Integer.parseInt(birth.trim().substring(8, 10));
			}
			// Tags arrive as one space-separated string.
			String tmp[]=userInfo.getTag().split(" ");
			
			selectedTags=new ArrayList<String>(Arrays.asList(tmp));
			// allTags already holds tagOptions in the same order, so each button added here lines
			// up with its label.
			for( int i=0;i<tagOptions.length;i++)
			{
				View view=LayoutInflater.from(this).inflate(R.layout.addtag_button_item, null);
				ToggleButton  button=(ToggleButton)view;
				button.setTextOff(tagOptions[i]);
				button.setTextOn(tagOptions[i]);
				if(selectedTags.contains(tagOptions[i]))
				{
					button.setChecked(true);
				}
				else
				{
					button.setChecked(false);
				}
				tagButtons.add(button);
				tagLayout.addView(button);
			}
			// Adds a checked button and its label together for every stored tag that is not in
			// tagOptions, keeping the two lists aligned.
			for(int i=0;i<selectedTags.size();i++){
				if(!allTags.contains(selectedTags.get(i)))
				{   
					View view=LayoutInflater.from(this).inflate(R.layout.addtag_button_item, null);
					ToggleButton  button=(ToggleButton)view;
					button.setTextOff(selectedTags.get(i));
					button.setTextOn(selectedTags.get(i));
					button.setChecked(true);
					tagButtons.add(button);
					allTags.add(selectedTags.get(i));
					tagLayout.addView(button);
				}
			}
			// Each bracket maps to a code near its middle: "<10" gives 5, "10-20" gives 15,
			// "20-30" gives 25, ">30" gives 35.
			String almostString=userInfo.getAlmost();
			if(almostString.equals("<10"))
			{  almostCode="5";
				almostUnder10Radio.setChecked(true);
				almost10To20Radio.setChecked(false);
				almost20To30Radio.setChecked(false);
				radioAlmostOver30.setChecked(false);
			}
			else if(almostString.equals("10-20"))
			{
				almostCode="15";
				almostUnder10Radio.setChecked(false);
				almost10To20Radio.setChecked(true);
				almost20To30Radio.setChecked(false);
				radioAlmostOver30.setChecked(false);
			}
			else if(almostString.equals("20-30"))
			{   almostCode="25";
				almostUnder10Radio.setChecked(false);
				almost10To20Radio.setChecked(false);
				almost20To30Radio.setChecked(true);
				radioAlmostOver30.setChecked(false);
			}
			else if(almostString.equals(">30"))
			{
				almostCode="35";
				almostUnder10Radio.setChecked(false);
				almost10To20Radio.setChecked(false);
				almost20To30Radio.setChecked(false);
				radioAlmostOver30.setChecked(true);
			}
			else
			{
				// An unknown bracket still sends code "5", but no radio is shown checked.
				almostCode="5";
				almostUnder10Radio.setChecked(false);
				almost10To20Radio.setChecked(false);
				almost20To30Radio.setChecked(false);
				radioAlmostOver30.setChecked(false);
			}
			moreInfoEdit.setText(userInfo.getMore());
			jobEdit.setText(userInfo.getJob());
		}
		else
		{
			selectedTags=new ArrayList<String>();
		}

	}
	
	
	/**
	 * Returns "0" when birth is null, "无" or too recent, else the Unix seconds of noon on the
	 * birth day.
	 */
	final String calcBirthTimestamp(String birth)
	{
		long birthTimestamp=0;
		String todayTime=DateUtil.formatDate(new Date(System.currentTimeMillis()));
		if(birth!=null&& !birth.equals("无"))
		{
			int todayYear=Integer.parseInt(todayTime.substring(0, 4));
			int todayMonth=Integer.parseInt(todayTime.substring(5, 7));
			int todayDay=Integer.parseInt(todayTime.substring(8, 10));
			int userYear=Integer.parseInt(birth.substring(0, 4));
			int userMonth=Integer.parseInt(birth.substring(5, 7));
			int userDay=Integer.parseInt(birth.substring(8, 10));
			// An estimate using 365-day years and 30-day months; a gap of exactly 14 years with
			// equal month and day gives 14*365 = 5110, which fails the check below and counts as
			// under 14.
			int gapDays=(todayYear*365+todayMonth*30+todayDay)-(userYear*365+userMonth*30+userDay);
			// 5110 days is roughly 14 years
			if(gapDays>5110)
			{
				isUnder14=false;
				// Noon, parsed in the device's default time zone, keeps a small zone shift from
				// moving the result onto another day.
				String beijingTime = birth.substring(0, 4)
						 + "/" + birth.substring(5, 7) + "/" + birth.substring(8,10)+ " 12:00:00";
                SimpleDateFormat sdf = new SimpleDateFormat(
                       "yyyy/MM/dd HH:mm:ss");
                 try {
						parsedDate= sdf.parse(beijingTime);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				// Milliseconds divided by 1000 give seconds.
				birthTimestamp = parsedDate.getTime() / 1000;
			}else{
				isUnder14=true;
			}
		}
		return birthTimestamp+"";
		
	}
	private void initTitleBar()
	{
		setTitleText("编辑个人信息");
		setLeftButton("返回", new BackClickListener2(this));
		this.setRightButton(R.drawable.ic_checked, new RightClickListener(this));
	}
	private void initClickableViews()
	{
		int ids[]={2131297380,2131297387,2131296999,2131297385,2131297386};
		this.addPreDrawListeners(ids);
	}
	
	final void closeActivity() {
		finish();
	}
	
	
	
	private void initViews()
	{
		// A copy, so custom tags added later do not change tagOptions.
		allTags= new ArrayList<String>(Arrays.asList(tagOptions));
		tagButtons=new ArrayList<ToggleButton>();
		mobileText=(TextView)findViewById(R.id.mobile_tip);
		nameEdit=(EditText)findViewById(R.id.name_edittext);
		nickEdit=(EditText)findViewById(R.id.nick_edittext);
		maleRadio=(RadioButton)findViewById(R.id.radio_male);
		femaleRadio=(RadioButton)findViewById(R.id.radio_fmale);
		birthButton=(Button)findViewById(R.id.birth_button);
		jobEdit=(EditText)findViewById(R.id.job_edittext);	
		almostUnder10Radio=(RadioButton)findViewById(R.id.radio_almost_under_10);
		almost10To20Radio=(RadioButton)findViewById(R.id.radio_almost_10_to_20);
		almost20To30Radio=(RadioButton)findViewById(R.id.radio_almost_20_to_30);
		radioAlmostOver30=(RadioButton)findViewById(R.id.radio_almost_over_30); 
		tagLayout=(FlowLayout)findViewById(R.id.addtag_layout);
		saveButton=(Button)findViewById(R.id.button_save);
		moreInfoEdit=(EditText)findViewById(R.id.more_edittext);
		// Sets the defaults that agree with the starting genderCode and almostCode.
		maleRadio.setChecked(true);
		femaleRadio.setChecked(false);
		almostUnder10Radio.setChecked(true);
		almost10To20Radio.setChecked(false);
		almost20To30Radio.setChecked(false);
		radioAlmostOver30.setChecked(false);
		mobileText.setOnClickListener(new MobileClickListener(this));
		maleRadio.setOnClickListener(new MaleClickListener(this));
		femaleRadio.setOnClickListener(new FemaleClickListener(this));
		birthButton.setOnClickListener(new BirthClickListener(this));
		almostUnder10Radio.setOnClickListener(new Almost1ClickListener(this));
		almost10To20Radio.setOnClickListener(new Almost2ClickListener(this));
		almost20To30Radio.setOnClickListener(new Almost3ClickListener(this));
		radioAlmostOver30.setOnClickListener(new AlmostOver30ClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		
	}
	final void showCustomTagDialog()
	{
		final EditText tag=new EditText(this);
		tag.setHint("最多四个字");
		// LengthFilter(4) limits the custom tag to four characters.
		tag.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4)});
		new AlertDialog.Builder(this).setTitle("自定义标签")
		.setView(tag).setPositiveButton("确定", new TagConfirmListener(this,tag))
		                             .setNegativeButton("取消", new TagCancelListener(this,tag)).create().show();
		
		
	}
	
	   /**
	    * Example: if buttons 0 and 2 are checked, the result is "allTags[0] allTags[2]"; with none
	    * checked it is "".
	    */
	   final String getSelectedTags()
		 {
		 	String selectedTags="";
		 	for(int i=0;i<tagButtons.size();i++)
		 {
		 	if(tagButtons.get(i).isChecked())
		 	{
		 		selectedTags=selectedTags+" "+allTags.get(i);
		 	}
		 } 
		 return selectedTags.trim();
		}

	   private void startSaveTask()
	   {	
	   	// The thread is handed to the loading dialog before it starts.
	   	SaveThread thread=new SaveThread(this);
	   	showLoadingDialog(R.string.loading,thread);
	   	thread.start();
	   }
	   
	    public String encodeBitmap(Bitmap bitmap) {  
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	        // PNG is lossless, so the quality value 100 has no effect.
	        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
	        // Base64.DEFAULT inserts line breaks into long output.
	        String photoBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);  
	        return photoBase64;  
	    }  
	    
	    public void startCropActivity(Uri picUri, int requestCode) {  
	        Intent intent = ImageCropUtil.getCropIntent(picUri);
	        startActivityForResult(intent, requestCode);  
	    }  
	    
	    
	  
	    protected void updateBirthText()
		{ 
	    	birthButton.setTextColor(Color.BLACK);
		    // Pads month and day to two digits: birthMonth 2 and birthDay 7 become "03月07日".
		    birthButton.setText(birthYear+"年"+(birthMonth+1<10?("0"+(birthMonth+1)):(birthMonth+1))+"月"+(birthDay<10?("0"+birthDay):(birthDay))+"日");
			
		}
	    @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		    // Results other than RESULT_OK are ignored. Flow: 2201 picks the source, 2204 or 2205
		    // receive the image, then 2202 or 2203 receive the crop.
		    if(RESULT_OK == resultCode) {  
		        Bitmap bitmap = null;  
		        switch (requestCode) {  
		        // choice between camera and album
		        case 2201: { 
		            Intent t = new Intent();  
		            t.setAction(MediaStore.ACTION_IMAGE_CAPTURE);  
		            // The file is named from the current time in milliseconds; it is created
		            // before the storage check below.
		            tempImageFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");  
		            t.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));  
		            if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {  
		                Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();  
		                return;  
		            }  
		            // The chooser reports its choice in the "ButtonType" extra; any other value
		            // starts nothing.
		            String loadTypeValue = (String) data.getExtras().get("ButtonType");  
		            if("TAKE_PICTURES".equals(loadTypeValue)) {  
		                startActivityForResult(t, 2204);  
		            } else if("FROM_ALBUM".equals(loadTypeValue)){
		                Intent innerIntent = new Intent(Intent.ACTION_PICK, null);  
		                innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");  
		                startActivityForResult(innerIntent, 2205);  
		            } 
		        } break;  
		  
		        // photo taken by the camera into the temp file
		        case 2204: {
		  
		            // The camera writes into tempImageFile rather than returning data, so the file
		            // path is the only source.
		            Uri uri = Uri.fromFile(tempImageFile);  
		            if(uri != null) {  
		                startCropActivity(uri, 2202);  
		            }  
		        } break;  
		  
		        // picture picked from the album
		        case 2205: {
		  		  
		            Uri uri = data.getData();  
		            if(uri != null) {  
		                   
		                startCropActivity(uri, 2203);
		            }  
		           
		        } break;  
		  
		        // cropped camera photo
		        case 2202: {
		            Uri uri = data.getData();  
		            if(uri != null) {  
		                // Tries the returned path first and falls back to the "data" bitmap extra.
		                bitmap = BitmapFactory.decodeFile(uri.getPath());  
		            }  
		            if(bitmap == null) {  
		                Bundle extras = data.getExtras();  
		                if(extras != null) {  
		                    bitmap = (Bitmap) extras.get("data");  
		                }  
		            }  
		            if(bitmap != null) {  
		                imageBase64 = encodeBitmap(bitmap);  
		            }else {  
		                Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();  
		            }  
		        } break;  
		  
		        // cropped album picture
		        case 2203: {
		                Bundle bundle = data.getExtras();  
		                Bitmap bit = null;  
		                if(bundle != null) {  
		                    bit = (Bitmap) bundle.get("data");  
		                }  
		                if(bit != null) {  
		                    imageBase64 = encodeBitmap(bit);  
		                } else {  
		                    Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();  
		                }  
		            } break;  
		        default: break;  
		        }  
		    }  
		}  
	   
	   
	   
	
	/**
	 * Managed dialogs are created once per id; onPrepareDialog refreshes the date on each later
	 * showing.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;  
		switch(id) {  
	        case 1:  
	        	  // Starts at the current birthYear, birthMonth and birthDay fields.
	        	  dialog = new DatePickerDialog(this,dateSetListener,birthYear,birthMonth,birthDay);
	        	break;  
	         default:  
	        break;  
	    }  
	    return dialog;  

			
	}
		
		
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the path so case 2204 can still find the photo if the activity is recreated while
		// the camera runs.
		if (tempImageFile != null) {
			outState.putString("tempImageFile", tempImageFile.getAbsolutePath());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera file path before any result arrives.
		if (savedInstanceState != null && savedInstanceState.getString("tempImageFile") != null) {
			tempImageFile = new File(savedInstanceState.getString("tempImageFile"));
		}
		this.setContentView(R.layout.activity_addperinfo);
		initTitleBar();
		initViews();
		startSaveTask();
		initClickableViews();
		
		
		
	}
	
	
	
	/**
	 * Without this, a reopened picker would show the date it had when it was first created.
	 */
	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
	    switch (id) {
	        case 1:  
	          ((DatePickerDialog)dialog).updateDate(birthYear, birthMonth, birthDay);  
	           break;  
	        default:  
	          break;  
	    }
	}

	

	
}
