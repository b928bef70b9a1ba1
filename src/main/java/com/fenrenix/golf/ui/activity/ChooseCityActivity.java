/*
 * Shows a searchable city picker. A background thread fetches city lists through CityListRequest,
 * gives each city an uppercase pinyin initial, orders the cities by that initial and flattens them
 * into displayList, which holds section header strings and CityAll rows, then signals the handler
 * with message 1. The row of each section is recorded in sectionIndexMap so the letter index bar
 * can jump to it, while filterCities narrows a list by substring for the search box. The listeners
 * and the handler receive the activity itself and work on these shared fields. A floating letter
 * view is added to the window in initView and removed in onDestroy.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CityAll;
import com.fenrenix.golf.request.CityListRequest;
import com.fenrenix.golf.ui.util.DemoGridView;
import com.fenrenix.golf.ui.util.NavigationBar;
import com.fenrenix.golf.adapter.CityAdapter;
import com.fenrenix.golf.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 选择城市列表
 */
public class ChooseCityActivity extends BaseActivity{
	
	private NavigationBar indexBar;
    private WindowManager windowManager;
    TextView floatingLetter;
    View floatingView;
	
    private LinearLayout searchLayout;

	DemoGridView gridView;
    ListView sectionListView;
    LinearLayout cityLayout;
    EditText searchEdit;
    View headView;
	ImageView searchIcon;
	ArrayList sectionData;
	CityListAdapter cityListAdapter;
	CityAdapter cityAdapter;
	
	/** 国内城市 类型 key */
	private final int TYPE_DOMESTIC = 1;
	/** 国外城市 类型 key */
	private final int TYPE_INTERNATIONAL = 3;
	/** 国内城市 数据 */
	List<CityAll> domesticCities = new ArrayList<CityAll>();
	/** 国外城市 数据 */
	List<CityAll> internationalCities = new ArrayList<CityAll>();
	/** 所有城市  数据 */
	List<CityAll> allCities = new ArrayList<CityAll>();
	/** 热门城市 数据 */
	List<CityAll> hotCities = new ArrayList<CityAll>();
	/** 搜索城市 数据 */
	List<CityAll> searchResults = new ArrayList<CityAll>();
	/** 城市索引 */
	HashMap<String,Integer> sectionIndexMap = new HashMap<String,Integer>();
	/** 展示城市列表 数据 */
	ArrayList displayList = new ArrayList();
	
    /**  
     * 从哪个(From)对象传入前来   
     * */
    private String fromActivity;

    /** 上一个城市的首字母 */
    private String prevInitial;

	/**
	 * 根据输入的符合过滤字段对字符集进行过滤
	 * 
	 * @param str
	 *            输入字段
	 * @param sourceCitySection
	 *            过滤字段的源数据list.
	 * 
	 * @return 过滤后的list
	 */
	List<CityAll> filterCities(String str, List<CityAll> sourceCitySection) {
		// Keeps each city whose name contains str anywhere, in source order; for example "州" keeps
		// both 杭州 and 广州. A null str or a city with a null name throws.
		List<CityAll> result = new ArrayList<CityAll>();
		for (int i = 0; i < sourceCitySection.size(); i++) {
			CityAll citybean = new CityAll();
			citybean = sourceCitySection.get(i);
			String filterString = citybean.name;
			int index = filterString.indexOf(str);
			if(index != -1){
				result.add(sourceCitySection.get(i));
			}
		}
		// No match returns null rather than an empty list, so callers must check for null before
		// using the result.
		if (0 == result.size()) {
			return null;
		}
		return result;
	}
	
    // initView
    private void initView() {
    	sectionListView = (ListView) findViewById(R.id.chose_city_section_list_view);
    	indexBar = (NavigationBar) findViewById(R.id.navigation_index_bar);
    	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        // The header holding the hot-city grid is inflated with no parent; only its grid view is
        // looked up here.
        headView = inflater.inflate(R.layout.select_city_head, null);
        gridView = (DemoGridView) headView.findViewById(R.id.chose_city_gridview);
        searchEdit = (EditText) findViewById(R.id.choseCityEditText);
        cityLayout = (LinearLayout)findViewById(R.id.city_linearlayout);
        searchLayout = (LinearLayout) findViewById(R.id.city_serachlayout);
        searchIcon = (ImageView) findViewById(R.id.city_search_iv);
        
        // The floating letter overlay goes straight onto the window rather than into the layout.
        // It starts invisible, and because it is neither focusable nor touchable, touches fall
        // through to the list below.
        floatingView = LayoutInflater.from(this).inflate(R.layout.chose_city_index_item, null);
        floatingLetter = (TextView) floatingView.findViewById(R.id.car_brand);
        floatingLetter.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, // 宽度
				WindowManager.LayoutParams.WRAP_CONTENT, // 高度
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(floatingView, param);
    }

	private void fillInitials() {
		// Must run before sortCities and buildDisplayList, which read key; each key is the single
		// uppercase letter from getPinyinInitial.
		for (int i = 0; i < this.allCities.size(); i++) {
			CityAll tem = this.allCities.get(i);
			tem.key = getPinyinInitial(tem.name);
		}
	}
    // bindViewEffects
	private void bindViewEffects() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Stays null when the starting intent carries no FROM_ACTIVITY extra.
		fromActivity = intent.getStringExtra("FROM_ACTIVITY");
	}
	private void loadCityData() {
		new CityLoadThread().start();
	}
	private void bindListeners(){
		indexBar.setOnLetterSelectedListener(new ChooseCityLetterListener(this));
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));
		searchEdit.setOnFocusChangeListener(new CitySearchFocusListener(this));
		sectionListView.setOnItemClickListener(new ChooseCityItemClickListener(this));
		gridView.setOnItemClickListener(new CityItemClickListener(this));
	}
	//initTitleBar
	private void initTitleBar() {
		setTitleText(getResources()
				.getString(R.string.choseCityTitle));
		setLeftButtonText(
				getResources().getString(R.string.common_back_button),
				new ChooseCityCloseListener(this));
	}

	// 利用冒泡排序算法对城市进行首字母排序
	private void sortCities()
	{
		// This bubble sort compares only the first character of key and swaps only when it is
		// strictly greater, so cities with the same initial keep the order the request returned. A
		// null or empty key throws.
		for(int i = 0; i < allCities.size() - 1; i++){
			for(int j = 0; j < allCities.size() - i - 1; j++){
				if((int)allCities.get(j).key.toCharArray()[0] > (int)allCities.get(j+1).key.toCharArray()[0]){
					Collections.swap(allCities, j, j+1);  
				}
			}
		}
	}
	
	// 装载城市的ListView列表
	public ArrayList buildDisplayList(List<CityAll> domesticCities, List<CityAll> internationalCities) {
		ArrayList dataItem = new ArrayList();
		    
		// The first list becomes lettered sections. The 国内 header is added only when the second
		// list is non-empty too, and a header is added each time the initial differs from
		// prevInitial, so the input must already be grouped by initial.
		if ((domesticCities != null) && (domesticCities.size() != 0)) {
			
	        if ((internationalCities != null) && (internationalCities.size() != 0)) {
	        	dataItem.add("国内");
	        }
				
			// index counts rows from 1. For cities A1, A2, B1 the rows are "A", A1, A2, "B", B1
			// and the map gets A→1, B→4, which are their positions when the 国内 header sits at row
			// 0.
			int index = 1;
			for (Iterator iter = domesticCities.iterator(); iter.hasNext(); ) {
				CityAll element = (CityAll)iter.next();
		       String initial = getPinyinInitial(element.name);
	
		       if (!initial.equals(prevInitial)) {
		    	   prevInitial = initial;
		    	   dataItem.add(initial);
		    	   this.sectionIndexMap.put(initial, Integer.valueOf(index));
		    	   index++;
		    	}
	
		       dataItem.add(element);
		       index++;
	    	}
		}

	    if ((internationalCities != null) && (internationalCities.size() != 0))
	    {
	       // International cities follow under one 国际 header, with no letter sections and no
	       // entries in sectionIndexMap.
	       dataItem.add("国际");
	       dataItem.addAll(this.internationalCities);
	     }

	    return dataItem;
	  }
	
	/**
	 * Each Chinese character contributes the first letter of its first pinyin reading, and any
	 * other character contributes itself; then only the first letter is kept, uppercased. 北京 gives
	 * "bj" and returns "B", and "xian" returns "X". An empty name throws at the substring call.
	 */
	public String getPinyinInitial(String inputString) {
		String outStr = "";
		
        for (int i = 0; i < inputString.length(); i++) {
        	char indexChar = inputString.charAt(i);
        	String[] tempStr = PinyinHelper.toHanyuPinyinStringArray(indexChar);
        	if (tempStr != null) {
        		outStr = outStr + tempStr[0].charAt(0);
        	} else {
        		outStr = outStr + indexChar;
        	}
        }
        
        // 重庆 is pinned to C, because the first reading listed for a character with several
        // readings need not be the one used in this name.
        if (inputString.equals("重庆")) {
        	return "C";
        }
        
        outStr = outStr.substring(0,1).toUpperCase();
        
        return outStr;
	}
	/**
	 * 城市列表的thread，子线程访问
	 * 
	 */
	class CityLoadThread extends Thread{
		@Override
		public void run() {
			// Message 1 is taken before the request, so it is sent whether or not the request
			// succeeds.
			Message msg = handler.obtainMessage(1);
			CityListRequest cityRequest = new CityListRequest();
			cityRequest.execute();
			if(cityRequest.isSuccess()){
				// On failure the three lists keep their previous contents, and the steps below
				// still run on them.
				domesticCities = cityRequest.getCities();
				internationalCities = cityRequest.getProvinces();
				// The districts list becomes allCities, which is the list that gets keyed, sorted
				// and passed as the first list to buildDisplayList.
				allCities = cityRequest.getDistricts();
			}
			fillInitials();
			sortCities();
			displayList = buildDisplayList(allCities, internationalCities);
			// The handler was created with the activity on the main thread, so its handling of
			// message 1 runs there, after all data work is done here.
			handler.sendMessage(msg);
		}
	}

	
	
    /**
     * handler
     */
    Handler handler = new ChooseCityHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chose_city_activity);
		// initView must come before bindListeners, which attaches listeners to the views it finds;
		// loading starts last so every view exists before data can arrive.
		initView();
		readIntentExtras();
		initTitleBar();
		bindListeners();
		bindViewEffects();
		loadCityData();
	}

	@Override
	protected void onDestroy() {
		// Removing the overlay keeps the window from holding a view of a finished activity.
		if (windowManager != null && floatingView != null) {
			windowManager.removeView(floatingView);
		}
		super.onDestroy();
	}
	
}
