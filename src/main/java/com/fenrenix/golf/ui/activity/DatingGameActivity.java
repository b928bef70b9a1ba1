/*
 * Lists dating games for a logged-in user and builds a filtered query as a where clause with "?"
 * placeholders plus a matching array of argument strings. onResume starts one of two loader
 * threads behind a loading dialog, and needsReload decides which one. onActivityResult for request
 * 1 sets filter and needsReload, and it runs before onResume, so the load that follows sees the
 * new values. The filter's second field picks a bit mask, and the loadBit methods fill
 * selectedTypes with every value from 0 to 15 that has that bit set. Those eight values feed the
 * eight-placeholder IN clause, and the filter's last field chooses a week-based date window in
 * epoch seconds.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DatingGameActivity extends BaseActivity
{
	final static String tag = DatingGameActivity.class.getSimpleName();

	private StickyListHeadersListView listView;
	DatingGameAdapter adapter;
	private View headerView;

	private Button button;
	public RadioGroup priceGroup;
	public RadioButton defaultRadio;
	RadioButton secondRadio;

	/**
	 * Amount text that formatPrice puts into every price label; formatPrice reads this field, not
	 * a price taken from the game.
	 */
	String price;
	/**
	 * When true, loadData starts FilteredGameLoadThread instead of GameLoadThread; only result
	 * code 11 sets it, and initViews, showRetryButton and the other request-1 results clear it.
	 */
	Boolean needsReload = false;
	/**
	 * Eight comma-separated fields: indexes 0 to 6 line up with the columns in buildWhereClause
	 * and index 7 picks the date window; -1 skips a field, so this default adds nothing beyond the
	 * canceled test.
	 */
	String filter = "-1,-1,-1,-1,-1,-1,-1,-1";
	/**
	 * Filled by the loadBit methods and read by buildQueryArgs to supply the eight IN arguments.
	 */
	ArrayList<Integer> selectedTypes;
	
	Handler handler = new DatingGameHandler(this);

	/**
	 * Course sites get member, guest or discount prices per 18 holes, and other sites get per-hour
	 * or per-100-balls prices; price type 3 is free, and any type without a case shows 无.
	 */
	private String formatPrice(DatingGame game)
	{
		String result;
		if (game.getSite().getSiteType().equals("course"))
		{
			// An empty price type becomes -1, so it falls to the default label instead of failing
			// in parseInt.
			String priceType = "".equals(game.getPriceType()) ? "-1" : game.getPriceType();
			switch (Integer.parseInt(priceType))
			{
			case 0:
				result = "会员价 " + price + "元/18洞";
				break;
			case 1:
				result = "嘉宾价 " + price + "元/18洞";
				break;
			case 2:
				result = "特惠价 " + price + "元/18洞";
				break;
			case 3:
				result = "免单";
				break;
			default:
				result = "无";
				break;
			}
		}
		else
		{
			// Price type 2 has no case on this branch, so it gives 无.
			switch (Integer.parseInt(game.getPriceType()))
			{
			case 0:
				result = price + "元/小时";
				break;
			case 1:
				result = price + "元/100粒球";
				break;
			case 3:
				result = "免单";
				break;
			default:
				result = "无";
				break;
			}
		}

		return result;
	}

	/**
	 * Codes 1 to 4 map to masks 1, 2, 4 and 8; any other code leaves selectedTypes unchanged.
	 */
	private void selectFilter(int bit)
	{
		switch(bit)
		{
		case 1:
			loadBitOne();
			break;
		case 2:
			loadBitTwo();
			break;
		case 3:
			loadBitFour();
			break;
		case 4:
			loadBitEight();
			break;
		}
	}

	/**
	 * Always starts with the canceled test and adds one condition for each field that is not -1.
	 * For example, "-1,2,-1,-1,-1,-1,-1,3" gives "canceled = ? AND expect in (?,?,?,?,?,?,?,?) AND
	 * date > ? AND date < ?".
	 */
	final String buildWhereClause(String str)
	{
		String result = "canceled = ?";    // status

		String cols = "game_place_type,expect,pay,game_place_name,car,gamble,number,date";
		String array[] = cols.split(",");
		String args[] = str.split(",");
		// The last field is left out of this loop because it is a date-window code, not a column
		// value.
		for(int i=0; i<args.length-1; i++)
		{
			if(i == 1) {
				if(!args[i].equals("-1"))
				{
					// The eight placeholders match the eight values that any loadBit method
					// produces.
					result += " AND " + array[i]+ " in (?,?,?,?,?,?,?,?) ";
				}
			}
			else if (!args[i].equals("-1"))
			{
				result += " AND " + array[i]+ " = ?";
			}
		}
		
		// Codes 2 and 3 bound the date on both sides; code 4 adds only a lower bound; any other
		// code adds no date condition.
		if(args[args.length-1].equals("2") || args[args.length-1].equals("3"))
		{
			result += " AND " + array[args.length-1]+ " > ?";
			result += " AND " + array[args.length-1]+ " < ?";
		}
		else if(args[args.length-1].equals("4"))
		{
			result += " AND " + array[args.length-1]+ " > ?";
		}
		
		return result;
	}

	/**
	 * Must add arguments in the same order that buildWhereClause adds placeholders. For example,
	 * with filter "-1,2,-1,-1,-1,-1,-1,-1", selectFilter(2) makes selectedTypes
	 * [2,3,6,7,10,11,14,15], and the result is 0 followed by those eight values: nine arguments
	 * for nine placeholders.
	 */
	final String[] buildQueryArgs(String str) throws ParseException
	{
		// The mask comes from the filter field, not from str, and selectedTypes is refreshed
		// before the loop reads it.
		String defaultFilterValue[] = filter.split(",");
		if (Integer.parseInt(defaultFilterValue[1]) != -1)
		{
			selectFilter(Integer.parseInt(defaultFilterValue[1]));
		}
		
		// Binds the leading canceled = ? placeholder.
		String result = "0" ;
		String args[] = str.split(",");
		for(int i=0; i<args.length-1; i++)
		{
			if(i == 1)
			{
				if(!args[i].equals("-1"))
				{
					for(int j=0; j<selectedTypes.size(); j++)
					{
						result += ","+selectedTypes.get(j);
					}
				}
			}
			else if (!args[i].equals("-1"))
			{
				result += "," + args[i];
			}
		}
		
		if(args[args.length-1].equals("2"))
		{
			String date[] = todayRange();
			result += "," + date[0];
			result += "," + date[1];
		}
		else if(args[args.length-1].equals("3"))
		{
			String date[] = thisWeekRange();
			result += "," + date[0];
			result += "," + date[1];
		}
		else if(args[args.length-1].equals("4"))
		{
			// Only the range end is passed, for the single date > ? placeholder.
			String date[] = nextWeekRange();
			result += "," + date[1];
		}

		return result.split(",");
	}

	private void setupTitleBar()
	{
		this.setTitleText(this.getResources().getString(R.string.dating));
		this.setRightButtonBackground(R.drawable.titlebar_datinggame_image, new TitleIconClickListener(this));
		Button clear = (Button) findViewById(R.id.title_clear);
		clear.setBackgroundResource(R.drawable.titlebar_add_selector);
		this.setButtonText(R.id.title_clear, "", new TitleTextClickListener(this));
	}

	/**
	 * Connects the radio group, the retry button and the list; the header views come from an
	 * inflated layout, not from the activity layout.
	 */
	private void initViews()
	{
		listView = (StickyListHeadersListView) findViewById(R.id.datinggame_listview);
		listView.setDividerHeight(8) ;
		headerView = LayoutInflater.from(this).inflate(R.layout.datinggame_list_header, null);
		priceGroup = (RadioGroup) headerView.findViewById(R.id.radiogroup);
		defaultRadio = (RadioButton)headerView.findViewById(R.id.price_free_radio);
		secondRadio = (RadioButton)headerView.findViewById(R.id.price_meet_radio);
		button = (Button)headerView.findViewById(R.id.price_retry_button);
		button.setOnClickListener(new ConfirmClickListener(this));
		priceGroup.setOnCheckedChangeListener(new PriceCheckedChangeListener(this));

		adapter = new DatingGameAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		// The change listener is already attached, so it reacts to this default check; needsReload
		// is reset afterwards so that the first load uses GameLoadThread.
		defaultRadio.setChecked(true);
		needsReload = false;
	}
	
	private void initSubViews() {
		this.hideViewsById(new int[] { R.id.tab_shop_cart_img, R.id.tab_shop_cart_txt, R.id.tab_shop_home_img, R.id.tab_shop_home_txt, R.id.tab_practice_txt, R.id.tab_practice_img });
	}


	/**
	 * The thread is passed to the loading dialog and then started.
	 */
	private void loadData()
	{
		if(!needsReload)
		{
			GameLoadThread thread = new GameLoadThread(this);
			this.showLoadingDialog(R.string.loading, thread);
			thread.start();
		}
		else
		{
			FilteredGameLoadThread thread = new FilteredGameLoadThread(this);
			this.showLoadingDialog(R.string.loading, thread);
			thread.start();
		}
	}

	
	 // Stretches today to its week, Monday 00:00:01 to Sunday 23:59:59, in seconds
	 private String[] todayRange() throws ParseException
	 {
		 Calendar calendar = Calendar.getInstance();
		 int year = calendar.get(Calendar.YEAR);
		 int month = calendar .get(Calendar.MONTH);
		 int day = calendar.get(Calendar.DAY_OF_MONTH);
		 String bday = year + "/" + (month+1)  + "/" + day+" 00:00:01";
		 String eday = year + "/" + (month+1) + "/" + day+" 23:59:59";
		 // Lenient parsing accepts the unpadded month and day; the millisecond times in the
		 // default time zone are divided down to seconds.
		 long beginDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(bday).getTime() / 1000 ;
		 long endDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(eday).getTime() / 1000  ;
 
		 // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Each branch moves begin back to
		 // Monday and end forward to Sunday; for example, Wednesday (4) moves begin back two days
		 // and end forward four.
		 int x = calendar.get(Calendar.DAY_OF_WEEK);
 
		 if(x==1)
		 {
			 beginDate = beginDate - 6 * 86400 ;
		 }
		 else if(x==2)
		 {
			 endDate = endDate + 6 * 86400;
		 }
		 else if (x == 3)
		 {
			 beginDate = beginDate - 86400;
			 endDate = endDate  + 5 * 86400;
		 }
		 else if (x == 4)
		 {
			 beginDate = beginDate - 86400 * 2;
			 endDate = endDate  + 4 * 86400;
		 }
		 else if (x == 5)
		 {
			 beginDate = beginDate - 86400 * 3;
			 endDate = endDate  + 3 * 86400;
		 }
		 else if (x == 6)
		 {
			 beginDate = beginDate - 86400 * 4;
			 endDate = endDate  + 2 * 86400;
		 }
		 else if (x == 7)
		 {
			 beginDate = beginDate - 86400 * 5;
			 endDate = endDate  + 1 * 86400;
		 }
		 
		 String str = beginDate + "," + endDate;
		 return str.split(",");
	 }
 
	 /**
	  * Both ends are pushed one week ahead before the same Monday-to-Sunday stretching, so the
	  * range covers the following week.
	  */
	 private String[] thisWeekRange() throws ParseException
	 {
		 Calendar calendar = Calendar.getInstance();
		 int year = calendar.get(Calendar.YEAR);
		 int month = calendar .get(Calendar.MONTH);
		 int day = calendar.get(Calendar.DAY_OF_MONTH);
		 String bday = year + "/" + (month+1)  + "/" + day+" 00:00:01";
		 String eday = year + "/" + (month+1) + "/" + day+" 23:59:59";
		 long beginDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(bday).getTime() / 1000 ;
		 long endDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(eday).getTime() / 1000  ;
		 long aWeek = 7 * 86400;
		 beginDate = beginDate + aWeek;
		 endDate = endDate + aWeek ;
		 int x = calendar.get(Calendar.DAY_OF_WEEK);
 
		 if(x==1)
		 {
			 beginDate = beginDate - 6 * 86400 ;
		 }
		 else if(x==2)
		 {
			 endDate = endDate + 6 * 86400;
		 }
		 else if (x == 3)
		 {
			 beginDate = beginDate - 86400;
			 endDate = endDate  + 5 * 86400;
		 }
		 else if (x == 4)
		 {
			 beginDate = beginDate - 86400 * 2;
			 endDate = endDate  + 4 * 86400;
		 }
		 else if (x == 5)
		 {
			 beginDate = beginDate - 86400 * 3;
			 endDate = endDate  + 3 * 86400;
		 }
		 else if (x == 6)
		 {
			 beginDate = beginDate - 86400 * 4;
			 endDate = endDate  + 2 * 86400;
		 }
		 else if (x == 7)
		 {
			 beginDate = beginDate - 86400 * 5;
			 endDate = endDate  + 1 * 86400;
		 }
		 
		 String str = beginDate + "," + endDate;
		 return str.split(",");
	 }
 
	 /**
	  * Computes the same following-week range as thisWeekRange; buildQueryArgs uses only the
	  * Sunday 23:59:59 end.
	  */
	 private String[] nextWeekRange() throws ParseException
	 {
		 Calendar calendar = Calendar.getInstance();
		 int year = calendar.get(Calendar.YEAR);
		 int month = calendar .get(Calendar.MONTH);
		 int day = calendar.get(Calendar.DAY_OF_MONTH);
		 String bday = year + "/" + (month+1)  + "/" + day+" 00:00:01";
		 String eday = year + "/" + (month+1) + "/" + day+" 23:59:59";
		 long beginDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(bday).getTime() / 1000 ;
		 long endDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(eday).getTime() / 1000  ;
		 long aWeek = 7 * 86400;
		 beginDate = beginDate + aWeek;
		 endDate = endDate + aWeek ;
		 int x = calendar.get(Calendar.DAY_OF_WEEK);
 
		 if(x==1)
		 {
			 beginDate = beginDate - 6 * 86400 ;
		 }
		 else if(x==2)
		 {
			 endDate = endDate + 6 * 86400;
		 }
		 else if (x == 3)
		 {
			 beginDate = beginDate - 86400;
			 endDate = endDate  + 5 * 86400;
		 }
		 else if (x == 4)
		 {
			 beginDate = beginDate - 86400 * 2;
			 endDate = endDate  + 4 * 86400;
		 }
		 else if (x == 5)
		 {
			 beginDate = beginDate - 86400 * 3;
			 endDate = endDate  + 3 * 86400;
		 }
		 else if (x == 6)
		 {
			 beginDate = beginDate - 86400 * 4;
			 endDate = endDate  + 2 * 86400;
		 }
		 else if (x == 7)
		 {
			 beginDate = beginDate - 86400 * 5;
			 endDate = endDate  + 1 * 86400;
		 }
		 
		 String str = beginDate + "," + endDate;
		 return str.split(",");
	 }
 
	 /**
	  * Keeps the eight numbers below 16 with bit 1 set: 1, 3, 5 and so on up to 15; the other
	  * loadBit methods do the same for bits 2, 4 and 8.
	  */
	 private ArrayList<Integer> loadBitOne()
	 {
		 ArrayList<Integer> al = new ArrayList<Integer>();
		 for(int i=0;i<(1<<4); i++)
		 {
			 if((i & 1) == 1)
			 {
				 al.add(i);
			 }
		 }
		 this.selectedTypes = al ;
		 return al ;
	 }
 
	 private ArrayList<Integer> loadBitTwo()
	 {
		 ArrayList<Integer> al = new ArrayList<Integer>();
		 for(int i=0;i<(1<<4); i++)
		 {
			 if((i & 2) == 2)
			 {
				 al.add(i);
			 }
		 }
		 this.selectedTypes = al ;
		 return al;
	 }
 
	 private ArrayList<Integer> loadBitFour()
	 {
		 ArrayList<Integer> al = new ArrayList<Integer>();
		 for(int i=0;i<(1<<4); i++)
		 {
			 if((i & 4) == 4)
			 {
				 al.add(i);
			 }
		 }
		 this.selectedTypes = al ;
		 return al;
	 }
 
	 private ArrayList<Integer> loadBitEight()
	 {
		 ArrayList<Integer> al = new ArrayList<Integer>();
		 for(int i=0;i<(1<<4); i++)
		 {
			 if((i & 8) == 8)
			 {
				 al.add(i);
			 }
		 }
		 this.selectedTypes = al ;
		 return al;
	 }


	/**
	 * Clearing needsReload makes the next loadData, such as a retry, use GameLoadThread.
	 */
	public void showRetryButton()
	{
		button.setVisibility(View.VISIBLE);
		needsReload = false;
	}

	public void onRefreshDone() {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Result 10 or RESULT_OK takes the new filter from the "testData" extra; result 11 keeps
		// the current filter but switches loading to FilteredGameLoadThread.
		if(requestCode == 1 && resultCode == 10)
		{
			needsReload = false;
			filter = data.getStringExtra("testData");
		}
		else if(requestCode == 1 && resultCode == RESULT_OK)
		{
			needsReload = false;
			filter = data.getStringExtra("testData");
		}
		else if(requestCode == 1 && resultCode == 11)
		{
			needsReload = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.datinggame_main);
		this.initViews();
		this.setupTitleBar();
		this.initSubViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Runs on every resume, so the list reloads each time the user returns; without a login it
		// shows a dialog instead.
		if (GolfHousekeeper.isLoggedIn()) {
			this.loadData() ;
		} else {
			showCustomDialog(this, "提示", "请您先登录", "确定", null,
					new LoginDialogListener(this), null);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
}
