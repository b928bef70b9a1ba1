/*
 * Lets the user pick a club location from Baidu POI search results. The activity is its own
 * PoiSearch listener. Each result rebuilds the shared clubs list with defaultClub at the front
 * followed by one Club per POI, and a new ClubListAdapter over that list is set on the result
 * list. Text changes, row clicks and the clear button are handled by separate listener classes.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Club;

import java.util.ArrayList;
import java.util.List;

public class SearchClubActivity extends BaseActivity implements
		OnGetPoiSearchResultListener {

	AutoCompleteTextView searchInput;
	ListView resultList;
	private ImageView cancelButton;

	// 百度搜索
	PoiSearch poiSearch = null;
	String city;
	Club defaultClub;
	List<Club> clubs = new ArrayList<Club>();

	public class ClubListAdapter extends BaseAdapter {

		/**
		 * Holds the same list object the activity fills, so clearing or refilling clubs changes
		 * what the adapter shows.
		 */
		private List<Club> clubs;

		public ClubListAdapter(List<Club> clubs) {
			this.clubs = clubs;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return clubs == null ? 0 : clubs.size();
		}

		/**
		 * getItem returns null and every id is 0, so a row can only be identified by its position
		 * in clubs.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View view = View.inflate(SearchClubActivity.this,
					R.layout.item_search_club, null);
			TextView club = (TextView) view.findViewById(R.id.item_search_club);
			TextView clubDetail = (TextView) view
					.findViewById(R.id.item_search_club_detail);
			club.setText(clubs.get(position).getName());
			clubDetail.setText(clubs.get(position).getDetail());
			return view;
		}
	}

	private void initView() {
		searchInput = (AutoCompleteTextView) findViewById(R.id.ed_search_club);
		resultList = (ListView) findViewById(R.id.lv_search_club);
		cancelButton = (ImageView) findViewById(R.id.iv_cancal);
		// 清空按钮
		cancelButton.setOnClickListener(new ClearSearchTextClickListener(this));

		searchInput.addTextChangedListener(new SearchClubTextWatcher(this));

		resultList.setOnItemClickListener(new SearchClubItemClickListener(this));

	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void setupTitleBar() {
		setTitleText("教学地点");
		setLeftButtonText("返回", new SearchClubCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_club);

		// 初始化百度poi搜索实例化
		poiSearch = PoiSearch.newInstance();
		// Search results come back to this activity through onGetPoiResult.
		poiSearch.setOnGetPoiSearchResultListener(this);

		city = getIntent().getStringExtra("city");

		initView();
		setupTitleBar();
		hideTitleViews();
	}

	@Override
	protected void onDestroy() {
		// The POI search is released before the activity itself is torn down.
		poiSearch.destroy();
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {

		ClubListAdapter adapter;
		// A null result, or one with no POI list, leaves only defaultClub in the list and shows
		// it.
		if (result == null) {
			clubs.clear();
			clubs.add(defaultClub);
			adapter = new ClubListAdapter(clubs);
			resultList.setVisibility(View.VISIBLE);
			resultList.setAdapter(adapter);
			return;
		}
		if (result.getAllPoi() != null) {
			clubs.clear();
			clubs.add(defaultClub);
			// The name, address and location of each POI become the Club's name, detail and
			// position.
			for (PoiInfo pi : result.getAllPoi()) {
				Club club = new Club();
				club.setName(pi.name);
				club.setDetail(pi.address);
				club.setLatLng(pi.location);
				clubs.add(club);
			}

			// When POIs are found, the list is shown only if the input still holds text; results
			// that arrive after the box is cleared are kept in clubs but not displayed.
			if (!TextUtils.isEmpty(searchInput.getText())) {
				ClubListAdapter searchAdapter = new ClubListAdapter(clubs);
				resultList.setVisibility(View.VISIBLE);
				resultList.setAdapter(searchAdapter);
			}
		} else {
			clubs.clear();
			clubs.add(defaultClub);
			adapter = new ClubListAdapter(clubs);
			resultList.setVisibility(View.VISIBLE);
			resultList.setAdapter(adapter);

		}

	}
}
