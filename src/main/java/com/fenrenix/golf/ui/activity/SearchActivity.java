/*
 * Base class for search screens. It keeps search history as one comma-joined string, historyText,
 * and shows it as historyItems with the newest entry first. Subclasses supply storage of that
 * string, the search itself, formatDateTime and extra setup. This class handles the input box, the
 * history panel and the switch between history and result views. onCreate keeps a fixed order:
 * views and the history adapter are built, listeners are bound and initExtras is called, and only
 * then is the saved history read and split into the list.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.ListViewUtils;
import com.fenrenix.golf.ui.util.PullToRefreshLayout;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchActivity extends BaseActivity {
	public RecyclerView recyclerView;
	public TextView defaultText;
	public ImageView noResultIcon;
	public EditText searchEdit;
	private SearchHistoryAdapter historyAdapter;
	public RelativeLayout cancelLayout, noResultLayout, clearHistoryLayout;
	public LinearLayout searchBox, historyLayout;
	public ListViewUtils historyList;
	public ImageView clearButton;
	public RelativeLayout historyContainer;
	public XListView coachListView;
	public PullToRefreshLayout refreshLayout;
	public ListView siteListView;
	/**
	 * Entries of historyText in reverse order, so index 0 is the entry added last.
	 */
	List<String> historyItems = new ArrayList<String>();
	String historyText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initView();
		bindListeners();
		this.historyText = loadSavedHistory();
		loadHistoryItems();
	}

	private void initView() {
		this.coachListView = (XListView) findViewById(R.id.coach_lv);
		this.historyContainer = (RelativeLayout) findViewById(R.id.his_search);
		this.siteListView = (ListView) findViewById(R.id.book_site_lv);
		this.searchBox = (LinearLayout) findViewById(R.id.searchLin);
		this.clearButton = (ImageView) findViewById(R.id.clearSearch);
		this.noResultLayout = (RelativeLayout) findViewById(R.id.noSearchRa);
		this.searchEdit = (EditText) findViewById(R.id.inputSearchEt);
		this.cancelLayout = (RelativeLayout) findViewById(R.id.searchCancel);
		this.historyLayout = (LinearLayout) findViewById(R.id.searchHistory);
		this.defaultText = (TextView) findViewById(R.id.searchDefaultTv);
		this.historyList = (ListViewUtils) findViewById(R.id.searchHistoryList);
		this.refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view_search);
		this.clearHistoryLayout = (RelativeLayout) findViewById(R.id.clearSearchHistory);
		this.noResultIcon = (ImageView) findViewById(R.id.noSearchIv);
		// The pull-to-refresh layout's inner view is the RecyclerView, laid out as a two-column
		// vertical staggered grid.
		recyclerView = (RecyclerView) refreshLayout.getPullableView();
		// 初始化下拉刷新控件状态
		refreshLayout.setPullDownEnable(true);
		refreshLayout.setPullUpEnable(true);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL));
		historyAdapter = new SearchHistoryAdapter(getApplicationContext(),
				historyItems);
		this.historyList.setAdapter(historyAdapter);
	}

	protected abstract void initExtras();

	private void bindListeners() {
		this.searchEdit
				.setOnEditorActionListener(new SearchEditorActionListener());
		this.searchEdit.addTextChangedListener(new SearchClearButtonTextWatcher(this));
		this.cancelLayout.setOnClickListener(new SearchCloseClickListener(this));
		this.historyAdapter.setOnDeleteListener(new SearchHistoryDeleteListener(this));
		this.historyList.setOnItemClickListener(new SearchItemClickListener(this));
		this.searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
		this.clearButton.setOnClickListener(new SearchClearButtonListener(this));
		this.clearHistoryLayout.setOnClickListener(new SearchResetListener(this));
		initExtras();
	}

	private class SearchEditorActionListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				String keywords = v.getText().toString().trim();
				if (!TextUtils.isEmpty(keywords)) {
					// Commas are stripped because they separate history entries; "a,b" is stored
					// as "ab".
					if (keywords.contains(",")) {
						keywords = keywords.replace(",", "");
					}
					// A new keyword is appended to historyText unless historyItems already holds
					// it; the first keyword starts the string with no leading comma.
					if (!historyText.isEmpty()) {
						boolean isContainedItem = false;
						for (int i = 0; i < historyItems.size(); i++) {
							String item = historyItems.get(i);
							if (item.equals(keywords)) {
								isContainedItem = true;
								break;
							}
						}
						if (!isContainedItem) {
							historyText += "," + keywords;
						}
					} else {
						historyText = keywords;
					}
					// The history is saved, then formatDateTime runs before search, the same order
					// that selectHistoryItem uses.
					saveHistory(historyText);
					formatDateTime();
					search(keywords);
					searchEdit.clearFocus();
				} else {
					Toast.makeText(getApplicationContext(), "请输入您要搜索的内容",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Returning false leaves the action unconsumed, so the editor's default handling still
			// runs.
			return false;
		}
	}

	/**
	 * Shows the history view. With true it shows the cancel button and cursor and hides the search
	 * hint box while keeping its space; with false it hides the cursor and brings the box back
	 * only when the text field is empty.
	 */
	void setSearchMode(boolean isEdit) {
		if (isEdit) {
			this.cancelLayout.setVisibility(View.VISIBLE);
			this.searchEdit.setCursorVisible(true);
			this.searchBox.setVisibility(View.INVISIBLE);
		} else {
			this.searchEdit.setCursorVisible(false);
			if (this.searchEdit.getText().toString().length() <= 0)
				this.searchBox.setVisibility(View.VISIBLE);
		}
		this.siteListView.setVisibility(View.GONE);
		this.coachListView.setVisibility(View.GONE);
		this.refreshLayout.setVisibility(View.GONE);
		this.historyLayout.setVisibility(View.VISIBLE);
		this.noResultLayout.setVisibility(View.GONE);
	}

	/**
	 * Returns to the idle state: the input is empty and unfocused, the hint box and history are
	 * shown, and every result view is hidden.
	 */
	final void resetSearchState() {
		this.searchBox.setVisibility(View.VISIBLE);
		this.refreshLayout.setVisibility(View.GONE);
		this.coachListView.setVisibility(View.GONE);
		this.siteListView.setVisibility(View.GONE);
		this.searchEdit.setText("");
		this.searchEdit.clearFocus();
		this.searchEdit.setCursorVisible(false);
		this.historyLayout.setVisibility(View.VISIBLE);
		this.noResultLayout.setVisibility(View.GONE);
	}

	/**
	 * Splits historyText and reverses it, so "golf,club,ball" becomes [ball, club, golf]; an empty
	 * string hides the history panel instead.
	 */
	final void loadHistoryItems() {
		this.historyItems.clear();
		if (!this.historyText.isEmpty()) {
			if (this.historyText.contains(",")) {
				String[] tmpHistoryStrings = this.historyText.split(",");
				for (int i = tmpHistoryStrings.length - 1; i >= 0; i--) {
					historyItems.add(tmpHistoryStrings[i]);
				}
			} else {
				this.historyItems.add(this.historyText);
			}
		} else {
			this.historyLayout.setVisibility(View.GONE);
		}
		this.historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Cuts the entry at a list position out of historyText, together with its neighbouring comma;
	 * only historyText changes, not historyItems or the saved copy.
	 */
	final void removeHistoryAt(int position) {
		String deleteText = "";
		if (historyItems.size() == 1) {
			if (!historyText.contains(",")) {
				deleteText = this.historyItems.get(position);
			} else {
				deleteText = "," + this.historyItems.get(position);
			}
		} else {
			// The last list position is the first entry in the string, so its trailing comma goes
			// with it; any other entry loses its leading comma.
			if (position == historyItems.size() - 1) {
				deleteText = this.historyItems.get(position) + ",";
			} else {
				deleteText = "," + this.historyItems.get(position);
			}
		}
		int index;
		if (deleteText.startsWith(",")) {
			// Adding a comma to both sides matches whole entries only: in "a,b,c", ",c," is found
			// at index 3, which leaves "a,b", and ",b" cannot match inside ",bb".
			index = (historyText + ",").indexOf(deleteText + ",");
		} else {
			// An entry with no leading comma must sit at the start of the string; "a," on "a,b,c"
			// leaves "b,c", and a sole entry "a" leaves an empty string.
			index = historyText.startsWith(deleteText) ? 0 : -1;
		}
		if (index >= 0) {
			this.historyText = historyText.substring(0, index)
					+ historyText.substring(index + deleteText.length());
		}
	}

	final void selectHistoryItem(int position) {
		this.searchEdit.setText(historyItems.get(position));
		this.cancelLayout.setVisibility(View.VISIBLE);
		this.searchBox.setVisibility(View.INVISIBLE);
		this.searchEdit.clearFocus();
		formatDateTime();
		search(historyItems.get(position));
	}

	protected abstract void search(String keyword);

	protected abstract void formatDateTime();
	
	/**
	 * Returns the preference stored under "Member-Login-Auth", or an empty string when none is
	 * set.
	 */
	public String saveResultDateTime() {
		return GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
	}

	protected abstract void saveHistory(String text);

	protected abstract String loadSavedHistory();
}
