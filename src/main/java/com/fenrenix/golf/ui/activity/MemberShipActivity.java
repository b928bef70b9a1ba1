/*
 * Shows a paged list of memberships fetched from the server, and opens a detail screen for a
 * tapped row or a release screen from the title bar. onCreate lays out the screen, attaches
 * MemberShipAdapter to the members list and starts the first load with request type 2100. Each
 * load runs MemberShipListRequest on a MemberShipLoadThread and posts message 1001 to Handler59 on
 * the main thread. Handler59 closes the wait dialog, appends the page to members, switches
 * pull-to-load on or off and refreshes the adapter. onLoadMore starts the next load, passing the
 * last member's time as the request type.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.request.MemberShipListRequest;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.ui.util.SearchEditText;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.util.widget.XListView.IXListViewListener;
import com.fenrenix.golf.adapter.ViewPreDrawAdapter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberShipActivity extends BaseActivity implements IXListViewListener {
	
	XListView listView;
	MemberShipAdapter adapter;
	private SearchEditText searchEditText;
	/**
	 * The adapter gets this same list object in initListView, so pages that Handler59 appends here
	 * show up after notifyDataSetChanged. Nothing in this class clears it, so it only grows.
	 */
	List<MemberShip> members=new ArrayList<MemberShip>();
	/**
	 * Not assigned anywhere in this class. onLoadMore passes it to each follow-up request, while
	 * the first load in onCreate passes an empty string.
	 */
	String keyword=null;
	
	/**
	 * The wait dialog is started together with the thread before the thread runs, and Handler59
	 * dismisses it when the result message arrives.
	 */
	final void loadMemberShips(String keyword)
	{
		Thread thread=new MemberShipLoadThread(2100, keyword);
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
	
	private class MemberShipItemClickListener implements OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
		{
			Intent intent=new Intent(MemberShipActivity.this, MemberShipInfoActivity.class);
			// Positions are shifted down by one to skip the list's leading row, so position 1 maps
			// to members[0]. MemberShip must be Serializable, or this cast throws.
			intent.putExtra("MEMBERSHIP", (Serializable)members.get(position - 1));
			startActivity(intent);
		}
	}
	
	private class MemberShipLoadThread extends Thread
	{
		private int requestType;
		private String keyword;
		
		public MemberShipLoadThread(int requestType, String keyword)
		{
			this.requestType=requestType;
			this.keyword=keyword;
		}
		
		@Override
		public void run() 
		{
			// The message is taken before the request runs so that one is sent back in every case.
			// obj stays null on failure, and Handler59 reports that as a network error.
			Message msg=handler59.obtainMessage(1001);
			MemberShipListRequest req=new MemberShipListRequest(this.requestType, this.keyword);
			req.execute();
			
			if(req.isSuccess())
				msg.obj=req.getMemberships();
			
			handler59.sendMessage(msg);
		}
	}
	
	class MemberShipAdapter extends ViewPreDrawAdapter
	{
		private List<MemberShip> items=new ArrayList<MemberShip>();
		private ImageDisplayer imageLoader;
		/**
		 * All three are looked up again on each getView call and read straight after by bindView,
		 * so they only refer to the row being bound at that moment.
		 */
		private TextView distanceView;
		private TextView yearView;
		private TextView feeView;
		
		public MemberShipAdapter(List<MemberShip> items)
		{
			this.items=items;
			this.imageLoader=new ImageDisplayer(MemberShipActivity.this, R.drawable.bg_golfcaddy_loading);
		}
		
		public void setItems(List<MemberShip> items)
		{
			this.items=items;
		}
		
		@Override
		public int getCount() 
		{
			return items.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			if(convertView==null)
			{
				convertView=LayoutInflater.from(MemberShipActivity.this).inflate(R.layout.shop_goodslist, parent, false);
				// Pre-draw listeners are bound once, when a row is inflated, and not on reuse; no
				// view ids are passed.
				this.bindPreDrawListeners(new int[0], convertView);
			}
			
			distanceView=(TextView)convertView.findViewById(R.id.golfclublist_item_distance_title);
			yearView=(TextView)convertView.findViewById(R.id.golfclublist_item_year);
			feeView=(TextView)convertView.findViewById(R.id.golfclublist_item_fee);
			bindView(convertView,(MemberShip)getItem(position),parent);
			
			return convertView;
		}
		
		private void bindView(View view,MemberShip field,ViewGroup parent)
		{
			TextView title=(TextView)view.findViewById(R.id.golfclublist_item_title);
			title.setText(field.name);
			
			yearView.setText(formatValidity(field.validity));
			feeView.setText(formatAnnualFee(field.annualFee));
			
			// Xprice must not be null, because formatPrice calls equals on it.
			String price=field.Xprice;
			formatPrice(price);
			distanceView.setText(formatPrice(price));
			
			TextView thumbnailText=(TextView)view.findViewById(R.id.golfclublist_item_thumbnail_text);
			ImageView thumbnailImage=(ImageView)view.findViewById(R.id.golfclublist_item_thumbnail_image);
			
			// Without an icon, the name is shown as text in the thumbnail slot. With an icon, the
			// drawable is cleared first so a recycled row does not show the previous row's picture
			// while the new one loads.
			if(StringUtils.isBlank(field.icon)){
				thumbnailImage.setVisibility(View.INVISIBLE);
				thumbnailText.setVisibility(View.VISIBLE);
				thumbnailText.setText(field.name);
			}else{
				thumbnailText.setVisibility(View.INVISIBLE);
				thumbnailImage.setVisibility(View.VISIBLE);
				thumbnailImage.setImageDrawable(null);
				imageLoader.display(thumbnailImage, field.icon, false);
			}
		}
		
		/**
		 * Returns the consult label unchanged and adds the ten-thousand-yuan unit to anything
		 * else, e.g. "35" becomes "35万元".
		 */
		private String formatPrice(String price) {
			if(price.equals("咨询")){
				return price;
			}else{
				return price+"万元";
			}
			
		}

		/**
		 * Null, empty, any value containing 无, and exactly "0" all give the no-fee label. "8000"
		 * gives "会籍年费：8000元", and "00" is shown as a fee of 00.
		 */
		private String formatAnnualFee(String annualFee) {
			String result=null;
			if(annualFee!=null&&!annualFee.equals("")){
				if(annualFee.contains("无")){
					result="会籍年费：无";
				}else if(annualFee.equals("0")){
					result="会籍年费：无";
				}else{
					result="会籍年费："+annualFee+"元";
				}
			}else{
				result="会籍年费：无";
			}
			return result;
		}

		/**
		 * The literal "null" and the empty string give the unknown label, while a real null
		 * throws. A final digit adds the year unit: "30" gives "会籍年限：30年", and "终身" is shown as
		 * is.
		 */
		private String formatValidity(String validity) {
			if(validity.equals("null")||validity.equals("")){
				return "会籍年限："+"不详";
			}
			String res="0123456789";
			String szUnit1 = validity.substring(validity.length()-1, validity.length());
			if(res.contains(szUnit1))
				return "会籍年限："+validity+"年";
			else
				return "会籍年限："+validity;
		}
	}

	/**
	 * Created in the field initializer, so it binds to the looper of the thread that constructs
	 * the activity. MemberShipLoadThread posts to it from the background.
	 */
	private Handler handler59=new Handler59(this);

	/**
	 * Static and holding the activity through a weak reference, so a pending message does not keep
	 * a finished activity alive. A message that arrives after the activity is collected is
	 * ignored.
	 */
	public static class Handler59 extends Handler
	{
		private static final int MEMBER_SHIP_LOAD_COMPLETE=1001;
		private WeakReference<MemberShipActivity> ref;
		
		public Handler59(MemberShipActivity activity)
		{
			ref=new WeakReference<MemberShipActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			MemberShipActivity activity=ref.get();
			
			if(activity==null) return;
			// Runs before the switch, for every message id, including load-more results that never
			// opened a dialog.
			activity.dismissThreadDialog();
			
			switch(msg.what)
			{
				case MEMBER_SHIP_LOAD_COMPLETE:
					// getMemberships must return an ArrayList, or this cast throws.
					ArrayList<MemberShip> memberships=(ArrayList<MemberShip>)msg.obj;
					if(memberships==null) 
					{
						Toast.makeText(activity, R.string.network_error_toast, Toast.LENGTH_SHORT).show();
						return;
					}
					
					// A page of exactly 4 means more may follow and turns pull-to-load on. Any other
					// size, empty included, turns it off and tells the user there is no more.
					if(memberships.size()==4)
					{
						activity.members.addAll(memberships);
						activity.listView.setPullLoadEnable(true);
					}
					else
					{
						activity.members.addAll(memberships);
						activity.listView.setPullLoadEnable(false);
						Toast.makeText(activity, "没有更多的会籍信息！", Toast.LENGTH_SHORT).show();
					}
					
					// Stops the footer when pull-to-load has just been turned off, and the header
					// otherwise. The stopLoadMore call below then runs in both cases.
					if(!activity.listView.getPullLoadEnable())
					{
						activity.listView.stopLoadMore();
					}
					else
						activity.listView.stopRefresh();
					activity.listView.stopLoadMore();
					activity.adapter.notifyDataSetChanged();
					// Keeps the last row of the old data near the top. With 4 rows before and 4
					// new ones, members holds 8 and the selection is 8-4-1=3.
					activity.listView.setSelectionFromTop(activity.members.size() - memberships.size() - 1, 0);
					
					break;
			}
		}
	}
	
	private void initViews()
	{
	    this.listView=(XListView)this.findViewById(R.id.MemberShip_ListView);
	    searchEditText = (SearchEditText) findViewById(R.id.search_member_et);
	    searchEditText.setTitle("请输入会籍关键字");
	}
	
	private void setupTitleBar()
	{
		this.addPreDrawListeners(new int[]
	    {
			R.id.common_title_relativeLayout,
			R.id.common_title_linearLayout,
	    	R.id.left_button,
	    	R.id.change_type,
	        R.id.right_button
	    });
	}
	
	
	private void bindListeners()
	{

		// Must run after initViews, because it uses listView.
		this.initListView();
		searchEditText.setOnSearchClickListener(new MemberShipSearchListener(this));

	}
	public class MemberShipClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			MemberShipActivity.this.setResult(RESULT_OK);
			MemberShipActivity.this.finish();
		}
    }
	public class MemberShipReleaseClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			startActivity(new Intent(MemberShipActivity.this,MemberShipReleaseActivity.class));
		}
		
	}
	private void initTitle(){
		setTitleText(this.getResources().getString(R.string.member_ship_list));
		setLeftButtonText("返回", new MemberShipClickListener());
		
		Button button=(Button)this.findViewById(R.id.right_button);
		button.setText("发布");
		button.setVisibility(View.VISIBLE);
		button.setTextSize(16);
		button.setBackgroundResource(R.color.apla);
		button.setOnClickListener(new MemberShipReleaseClickListener());
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_member_ship);
		initTitle();
		this.initViews();
		this.bindListeners();
		this.setupTitleBar();
		
		// Runs last, after the adapter is attached, because Handler59 calls notifyDataSetChanged
		// on activity.adapter.
		this.loadMemberShips("");
	}
	private void initListView() 
	{
		if(this.members==null) 
			return;
		
		// Pull-to-load starts off here, before the first load while members is still empty; a full
		// page turns it on in Handler59.
		boolean pullLoadEnable=this.members.size()>4;
		this.listView.setPullLoadEnable(pullLoadEnable);
		this.listView.setPullRefreshEnable(false);
	    this.adapter=new MemberShipAdapter(members);
	    this.listView.setAdapter(adapter);
	    this.listView.setXListViewListener(this);
	    this.listView.setOnItemClickListener(new MemberShipItemClickListener());	
	}
	/**
	 * Left empty because initListView turns pull-to-refresh off.
	 */
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		// Uses the last loaded member's time, parsed as an int, as the next request type. members
		// must be non-empty and time must be numeric, or this throws. Unlike loadMemberShips, no
		// wait dialog is started here.
		MemberShip lastItem = this.members.get(this.members.size()-1);
		MemberShipLoadThread thread = new MemberShipLoadThread(Integer.parseInt(lastItem.time), keyword);
		thread.start();
	}

}
