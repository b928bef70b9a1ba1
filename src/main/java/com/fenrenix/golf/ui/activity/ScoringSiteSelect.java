/*
 * Lets the user pick a golf course from the sites passed in "siteNames". The initial list is
 * narrowed to the "city" extra and sorted by key_order. Typing in the search box switches to name
 * matches across all sites, which are limited to the city only when "from" is "caddyResgist". The
 * "from" extra also hides the custom-court row for certain callers. onCreate reads extras and
 * filters before initViews, because initViews builds the adapter from searchSites.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.ScoringSiteAdapter;
import com.fenrenix.golf.entity.CourtInfo;
import com.fenrenix.golf.entity.ScoringSite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoringSiteSelect extends BaseActivity {

	private ArrayList<ScoringSite> allSites;
	private String fromPage;
	private String city;
	private ArrayList<ScoringSite> cityFilteredSites = new ArrayList<ScoringSite>();
	private RelativeLayout courtLayout;
	List<CourtInfo> courtList = new ArrayList<CourtInfo>();
	EditText searchEditText;
	ListView siteListView;
	/** 搜索提示区域 */
	LinearLayout searchLayout;

	ImageView clearButton;

	private class SiteKeyOrderComparator implements Comparator<Object> {
		@Override
		public int compare(Object object1, Object object2) {
			ScoringSite f1 = (ScoringSite) object1;
			ScoringSite f2 = (ScoringSite) object2;

			// Ascending key_order. For example, 3 versus 7 gives -4, so the site with 3 sorts
			// first.
			int flag = f1.getKey_order() - f2.getKey_order();
			return flag;
		}
	}

	void setSearchVisible(boolean visible){
		// On losing focus, the search hint comes back only if the box is empty. On gaining focus,
		// the hint is hidden with INVISIBLE, which keeps its space in the layout.
		if(!visible){
			searchEditText.setCursorVisible(false);
			//无字时恢复显示搜索按钮
			if(searchEditText.getText().toString().length() > 0){
				return;
			}
			searchLayout.setVisibility(LinearLayout.VISIBLE);
		}else {
			searchEditText.setCursorVisible(true); 
			searchLayout.setVisibility(LinearLayout.INVISIBLE);
		}
	}
	
	private void setTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button });
	}

	private void readIntentExtras() {
		// allSites must be non-null, because filterSites and searchSites iterate it without a
		// check.
		allSites = (ArrayList<ScoringSite>) this.getIntent().getExtras()
				.getSerializable("siteNames");
		fromPage = this.getIntent().getStringExtra("from");
		city = this.getIntent().getStringExtra("city");

	}

	/**
	 * 按城市筛选球场并按key_order排序
	 */
	private void filterSites() {
		for (int i = 0; i < allSites.size(); i++) {

			// The site's city is the receiver, so a site with a null city throws. A null city
			// extra simply matches nothing.
			if (allSites.get(i).getCity().equals(city)) {
				cityFilteredSites.add(allSites.get(i));
			}
		}
		Collections.sort(cityFilteredSites, new SiteKeyOrderComparator());
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		courtLayout = (RelativeLayout) findViewById(R.id.ll_court);
		// fromPage must be non-null, so a missing "from" extra throws here.
		if (fromPage.equals("studentselectcoach")) {
			courtLayout.setVisibility(View.GONE);
		}
		if (fromPage.equals("HoleInOneWebActivity")
				|| fromPage.equals("TeamMatchInfoActivity")
				|| fromPage.equals("scoringactivity")) {
			courtLayout.setVisibility(View.GONE);
		}
		// 获取搜索输入栏
		searchEditText = (EditText) findViewById(R.id.choseEditText);
		searchLayout = (LinearLayout) findViewById(R.id.searchLin);
		clearButton = (ImageView)findViewById(R.id.clearSearch);
		
		searchEditText.setOnFocusChangeListener(new ScoringSiteFocusListener(this));

		//搜索清空
		clearButton.setOnClickListener(new SiteSearchClearListener(this));
		// 获取ListView
		siteListView = (ListView) findViewById(R.id.listView1);
		// The box is empty at creation, so the first list shown is cityFilteredSites.
		siteListView.setAdapter(new ScoringSiteAdapter(this, searchSites(searchEditText
				.getText().toString().trim())));
		siteListView.setOnItemClickListener(new ScoringSiteItemClickListener(this));
		
		siteListView.setOnScrollListener(new ScrollHideKeyboardListener(this));
		courtLayout.setOnClickListener(new ScoringSiteCustomClickListener(this));

		// 搜索改变事件
		searchEditText.addTextChangedListener(new ScoringSiteSearchWatcher(this));

		
		
	}

	/**
	 * 标题栏初始化
	 */
	private void setupTitleBar() {

		setLeftButtonText("返回", new ScoringSiteHideKeyboardListener(this));
	}

	public ArrayList<ScoringSite> searchSites(String keyword) {

		ArrayList<ScoringSite> result = new ArrayList<ScoringSite>();
		if (keyword == null || keyword.length() == 0) {
			// An empty keyword returns the shared cityFilteredSites list itself, not a copy.
			return cityFilteredSites;
		}

		for (int i = 0; i < allSites.size(); i++) {
			// This is a case-sensitive substring match on the name. Results keep allSites order
			// rather than key_order.
			int resultInt = allSites.get(i).getName().indexOf(keyword);
			if (resultInt != -1) {

				if (fromPage.equals("caddyResgist")) {
					if (allSites.get(i).getCity().equals((city))) {
						result.add(allSites.get(i));
					}
				} else {
					result.add(allSites.get(i));
				}
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_select);

		setupTitleBar();
		setTitleViews();
		readIntentExtras();
		filterSites();
		initViews();
	}

}
