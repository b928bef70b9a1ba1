/*
 * Shows a list of insurance applicants loaded from a server, lets the user tick a five-tier or
 * ten-tier coverage checkbox for each one, and returns the chosen applicants and amounts to the
 * calling screen. onCreate builds the title bar and views, copies selection maps from the
 * launching intent's "map" Parcelable, then starts a worker thread that fetches the list and posts
 * message 1001 to handler55. Several shared maps hold the selection state: the adapter reads
 * selected_chock_five and selected_chock_six when binding rows, and onClick merges selected_five
 * and selected_six and sends them back through setResult. A delete thread removes an applicant's
 * id from all four of those maps on success and posts message 10002.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Applicant;
import com.fenrenix.golf.entity.MapParcelable;
import com.fenrenix.golf.request.ApplicantListRequest;
import com.fenrenix.golf.request.HoleInOneCodeRequest;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the applicant list and the selection maps shared by the inner adapter and the worker
 * threads; every listener helper class gets this activity through its constructor.
 */
public class HoleInOneActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 控件声明
	 */	
	LinearLayout listContainer;	
	LinearLayout emptyContainer;	
	private TextView explainView;
	private SwipeMenuListView applicantListView;
	private Button addApplicantButton;
	String siteId;
	private String applicant_policy_holder;
	private int peoplenumber;
	private String fromActivity;	
	/**
	 * Set to true only when the "from" extra equals "HoleInOneWebActivity".
	 */
	private boolean fromWeb =false;
	/**
	 * The adapter built in initViews receives this same list object.
	 */
	List<Applicant> applicants = new ArrayList<Applicant>();
	ApplicantAdapter adapter ;	
	//选中投保人集合
	private List<Applicant> selectedApplicants = new ArrayList<Applicant>();
	/**
	 * The delete thread removes entries from these maps by applicant id, and onClick sends their
	 * keys as applicant_policy_holder and their values as insurance_amount.
	 */
	Map<String,String> selected_five =new HashMap<String, String>();
	Map<String,String> selected_six =new HashMap<String, String>();	
	//选中投保人
	private Map<String,String> map_select =new HashMap<String, String>();
	private Map<String,String> selected =new HashMap<String, String>();
	/**
	 * The adapter ticks a row's five or ten checkbox when that row's _id is a key in the matching
	 * map.
	 */
	Map<String,String> selected_chock_five =new HashMap<String, String>();
	Map<String,String> selected_chock_six =new HashMap<String, String>();
	/**
	 * Read from the "effectivtime" extra, with 0 as the default.
	 */
	int effectiveTime;
	private void setExplainText(TextView explainView){
		//创建一个 SpannableString对象  
		SpannableString sp = new SpannableString("说明：点击 “提交” 按钮，表示您已阅读并同意一杆进洞险投保、索赔及退保须知。");  
		//设置超链接  
		sp.setSpan(new HoleInOneInsureNoticeSpan(this),23,38,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		explainView.setText(sp);  
		//设置TextView可点击  
		explainView.setMovementMethod(LinkMovementMethod.getInstance()) ;  						
	}
	
	//Dp转Px
	final int dpToPx(int valueInDp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// applyDimension multiplies by the display density, so 10 dp at density 2.0 gives 20.0,
		// which the cast truncates to 20.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				valueInDp, metrics);
	}

	/**
	 * 刷新投保人列表数据
	 */
	final void refreshApplicants() {
		Log.e("MemberShipActivity","NetUpdate");
		// Reads the saved login auth from shared preferences, or null when none is stored, and
		// hands it to the worker thread.
		String auth=GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		Log.i("info", "aaaaaa");
		LoadApplicantsThread loadApplicantsThread = new LoadApplicantsThread(auth);
		// The wait dialog is tied to the thread before the thread starts.
		startThreadDialog(R.string.common_waiting_please,loadApplicantsThread);
		loadApplicantsThread.start();
	}

	/**
	 * 配置标题栏
	 */
	private void configureTitleBar(){
		addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button,
				R.id.right_little_button
		});
	}
	
	private void initViews() {
		explainView = (TextView) findViewById(R.id.hole_in_one_explain);
		setExplainText(explainView);
		// The launching intent is expected to carry the "map" Parcelable, whose six maps replace
		// the field initialisers, and also a "from" extra that is compared below.
		if (getIntent() != null) {
			siteId = getIntent().getStringExtra("siteId");
			peoplenumber = getIntent().getIntExtra("peoplenumber", 0);
			effectiveTime=getIntent().getIntExtra("effectivtime", 0);
			fromActivity	=getIntent().getStringExtra("from");
			MapParcelable parcelableExtra= getIntent().getParcelableExtra("map");
			selected_five =parcelableExtra.selected_five;
			selected_six=parcelableExtra.selected_six;
			map_select = parcelableExtra.map_select;
			selected = parcelableExtra.selected;
			selected_chock_five = parcelableExtra.selected_chock_five;
			selected_chock_six = parcelableExtra.selected_chock_six;
			Log.i("info", "选择人数==="+selected.toString()+"======"+selected_chock_five.toString()+"=========="+selected_chock_six.toString());
		}
		if(fromActivity.equals("HoleInOneWebActivity")){
			fromWeb =true;
		}
		Log.i("info", "siteId======="+siteId);
		Log.i("info", "peoplenumber======"+peoplenumber);
		Log.i("info", "applicant_policy_holder======"+applicant_policy_holder);
		listContainer = (LinearLayout) findViewById(R.id.hole_in_one_linearlayout_listview);		
		emptyContainer = (LinearLayout) findViewById(R.id.hole_in_one_linearlayout_listview_empty);		
				
		applicantListView = (SwipeMenuListView) findViewById(R.id.hole_in_one_listview_applicant);
		HoleInOneMenuCreator creator = new HoleInOneMenuCreator(this);
		
		// The menu creator and the swipe, menu-click and item-click listeners all receive this
		// activity.
		applicantListView.setMenuCreator(creator);
		applicantListView.setOnSwipeListener(new HoleInOneSwipeListener(this));
		applicantListView.setOnMenuItemClickListener(new HoleInOneSwipeDeleteListener(this));
		applicantListView.setOnItemClickListener(new HoleInOneApplicantItemClickListener(this));
		// Rows are inflated with the application context passed in here.
		adapter = new ApplicantAdapter(applicants, getApplicationContext());
		applicantListView.setAdapter(adapter);
		
		addApplicantButton = (Button) findViewById(R.id.bt_hole_in_one_add_applicant);
		addApplicantButton.setOnClickListener(this);
		
	}
	
	private void initTitleBar() {
		setTitleText("一杆进洞险");
		setLeftButtonText("返回", new HoleInOneCloseListener(this));
		initAddButton();
	}	
	
	private void initAddButton(){
		// Reuses the title bar's right_button as the "添加" button and makes it visible.
		Button addButton = (Button) findViewById(R.id.right_button);
		addButton.setBackgroundResource(Color.parseColor("#00000000"));
		addButton.setText("添加");
		addButton.setTextSize(20);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new HoleInOneAddClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 12 and 1000 behave the same: on RESULT_OK the holder string is cleared and
		// the list reloads. Any other code, or a cancelled result, does nothing.
		switch (requestCode) {
		case 12:
			if(resultCode == RESULT_OK){
				applicant_policy_holder ="";
				refreshApplicants();
			}
			break;
		case 1000:
			if(resultCode == RESULT_OK){
				applicant_policy_holder ="";
				refreshApplicants();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_hole_in_one_add_applicant:
			// map_select is rebuilt on every click, six first and then five. When an id is in both
			// maps, the five value overwrites the six value.
			map_select.clear();
			map_select.putAll(selected_six);
			map_select.putAll(selected_five);
			if(map_select.size() == 0){
				Toast.makeText(getApplicationContext(), "请选择投保人", Toast.LENGTH_SHORT).show();
			}else{ 
				// This local variable hides the field of the same name, so the field is not
				// changed here.
				String applicant_policy_holder ="";
				String insurance_amount ="";
				if(map_select.size() ==1){
					for (Map.Entry<String, String> entry : map_select.entrySet()) {		
						applicant_policy_holder = entry.getKey();
						insurance_amount = entry.getValue();
					}					
				}else if(map_select.size()>1){
					// Each entry is placed in front with a trailing comma. Entries a=1 then b=2
					// give "a," and "1," after the first pass, then "b,a," and "2,1,". The order
					// follows HashMap iteration, not the order of selection.
					for (Map.Entry<String, String> entry : map_select.entrySet()) {		
						Log.i("info", entry.getKey()+"======="+entry.getValue());
						applicant_policy_holder = entry.getKey()+","+applicant_policy_holder;
						insurance_amount = entry.getValue()+","+insurance_amount;
					}					
				}
				String msg ="hello"+"======"+map_select.size()+"    "+"人数=====" +peoplenumber+"    "+"applicant_policy_holder:"+applicant_policy_holder+"   "+"insurance_amount:"+insurance_amount;
				Log.i("info", msg);
				Intent intent = new Intent();
				MapParcelable parcelableobj = new MapParcelable();
				// The casts hold because the field initialisers create HashMap instances and the
				// Parcelable's own fields are assigned into them.
				parcelableobj.map_select = (HashMap<String, String>) map_select;
				parcelableobj.selected_five =(HashMap<String, String>)selected_five;
				parcelableobj.selected_six =(HashMap<String, String>)selected_six;
				parcelableobj.selected =selected;
				parcelableobj.selected_chock_five = selected_chock_five;
				parcelableobj.selected_chock_six =selected_chock_six;
				intent.putExtra("applicant_policy_holder",applicant_policy_holder);
				// isBuy is the total from the last successful list request, or 0 when none has
				// succeeded.
				intent.putExtra("isBuy",isBuy);
				intent.putExtra("insurance_amount",insurance_amount);
				// When at least one applicant is loaded, the first applicant's fivemoney and
				// tenmoney are taken for the whole submission. With an empty list these extras
				// are left out.
				if (!applicants.isEmpty()) {
					intent.putExtra("fivemoney", applicants.get(0).fivemoney);
					intent.putExtra("tenmoney", applicants.get(0).tenmoney);
				}
				intent.putExtra("map", parcelableobj);
				// setResult followed by finish delivers this intent to the caller's
				// onActivityResult.
				setResult(RESULT_OK, intent);
				finish();
			}
			
			break;
			
		}
		
	}
	
	
	/**
	 * Keeps its own reference to the list. setApplicants swaps that reference but does not call
	 * notifyDataSetChanged.
	 */
	class ApplicantAdapter extends BaseAdapter{
		List<Applicant> applicants;
		/**
		 * Shared across getView calls, and each call overwrites it with the holder of the row
		 * being bound.
		 */
		ViewHolder holder = null;
		final HoleInOneActivity activity = HoleInOneActivity.this;
		private Context context;
		
		
		
		public ApplicantAdapter(List<Applicant> applicants, Context context) {
			this.applicants = applicants;
			this.context = context;
		}
		
		
		/**
		 * New listener objects are set on every bind, replacing those left from the previous
		 * position of a recycled row.
		 */
		private void bindListeners(ViewHolder holder, int pos){
			holder.fiveCheck.setOnCheckedChangeListener(new HoleInOneCheckChangeListener(this, pos, holder));
			holder.sixCheck.setOnCheckedChangeListener(new HoleInOneSixCheckChangeListener(this, pos, holder));
			holder.sixText.setOnClickListener(new HoleInOneCheckToggleClickListener(this, holder));
			holder.fiveText.setOnClickListener(new HoleInOneCheckToggleListener(this, holder));
			
		}



		public void setApplicants(List<Applicant> applicants) {
			this.applicants = applicants;
		}



		@Override
		public int getCount() {
			return applicants.size();
		}

		@Override
		public Object getItem(int position) {
			return applicants.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			 if (convertView == null) {
	                holder = new ViewHolder();

	                convertView =LayoutInflater.from(context)
	                        .inflate(R.layout.item_hoinoneweb_listview, parent, false);
	                holder.nameView =  (TextView) convertView.findViewById(R.id.holeinoneweb_item_adapter_select_name);
	                holder.sixText = (TextView) convertView.findViewById(R.id.holeinone_six_text);
	                holder.fiveText = (TextView) convertView.findViewById(R.id.holeinone_five_text);
	                holder.fiveCheck = (CheckBox) convertView.findViewById(R.id.account_checkbox_five);
	                holder.sixCheck = (CheckBox) convertView.findViewById(R.id.account_checkbox_six);
	                convertView.setTag(holder);
	            } else {
	                holder = (ViewHolder)convertView.getTag();
	            }
			 // Listeners are bound before setChecked below, so any checked-state change fires the
			 // listeners for this position, not those of a stale one.
			 bindListeners(holder,position );
			 holder.nameView.setText(applicants.get(position).username);
			 holder.fiveText.setText(applicants.get(position).fivemoney + "元/人(理赔5万)");
			 holder.sixText.setText(applicants.get(position).tenmoney + "元/人(理赔10万)");
			 // Each tag holds the applicant's _id, so the listeners can tell which applicant a
			 // checkbox or label belongs to.
			 holder.fiveCheck.setTag(applicants.get(position)._id);
			 holder.sixCheck.setTag(applicants.get(position)._id);
			 holder.fiveText.setTag(applicants.get(position)._id);
			 holder.sixText.setTag(applicants.get(position)._id);
			 // Checked state is rebuilt from the maps on every bind, so a recycled row never keeps
			 // the ticks of a row it showed before.
			 if (selected_chock_five.containsKey(applicants.get(position)._id)) {
					holder.fiveCheck.setChecked(true);
			 }else {
				 holder.fiveCheck.setChecked(false);
			}
			 
			 if (selected_chock_six.containsKey(applicants.get(position)._id)) {
					holder.sixCheck.setChecked(true);
			 }else {
				 holder.sixCheck.setChecked(false);
			}
			return convertView;
		}
		
		public final class ViewHolder{
			private TextView nameView;
			CheckBox fiveCheck;
			CheckBox sixCheck;
			private TextView sixText;
			private TextView fiveText;
		}
		
	}
	/**
	 * Created with the activity object on the main thread, so messages from both worker threads
	 * are handled there.
	 */
	private Handler handler55 = new HoleInOneMessageHandler(this);
	
	/**
	 * 加载投保人列表
	 */
	private class LoadApplicantsThread extends Thread{
		private String auth;
		
		public LoadApplicantsThread(String auth) {
			this.auth = auth;
		}
		
		@Override
		public void run() {
			// Message 1001 is sent every time. On failure obj stays null and isBuy keeps its
			// previous value.
			Message msg = handler55.obtainMessage(1001);
			ApplicantListRequest applicantListRequest = new ApplicantListRequest(auth);
			applicantListRequest.execute();
			if(applicantListRequest.isSuccess()){
				// Written on this worker thread and read by onClick on the main thread.
				isBuy = applicantListRequest.getTotal();
				msg.obj = applicantListRequest.getApplicants();
				String msg2=""+msg.obj;
				Log.i("info", "message====="+msg2);
			}
			handler55.sendMessage(msg);
		}
	}
	
	private int isBuy =0;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar is configured before initViews, and the list view and adapter exist before
		// the first load starts.
		setContentView(R.layout.activity_hole_in_one);
		initTitleBar();
		configureTitleBar();
		initViews();			
		refreshApplicants();
	}
	
	class DeleteApplicantThread extends Thread {
		private String auth;

		private String applicantId;

		public DeleteApplicantThread(String auth, String applicantId) {
			this.auth = auth;
			this.applicantId = applicantId;
		}

		@Override
		public void run() {
			// Message 10002 is sent every time. obj holds the response code only when the request
			// succeeds.
			Message msg = handler55.obtainMessage(10002);
			HoleInOneCodeRequest deleteRequest = new HoleInOneCodeRequest(auth, applicantId);
			deleteRequest.execute();
			if(deleteRequest.isSuccess()){
				// After a successful delete, the id is removed from all four selection maps, so a
				// deleted applicant is neither shown as ticked nor returned by onClick.
				if(selected_chock_five.containsKey(applicantId)){
					selected_chock_five.remove(applicantId);
				}
				if(selected_chock_six.containsKey(applicantId)){
					selected_chock_six.remove(applicantId);
				}
				if(selected_five.containsKey(applicantId)){
					selected_five.remove(applicantId);
				}
				if(selected_six.containsKey(applicantId)){
					selected_six.remove(applicantId);
				}
				msg.obj = deleteRequest.getCode();
			}
			handler55.sendMessage(msg);
		}
	}
	
}
