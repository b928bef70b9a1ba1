/*
 * Lists golf sites for the selected city or for the current position, and opens a site's detail
 * screen on tap. SiteQueryThread picks a nearby or a name search request, merges the results
 * through SiteDetailDao and posts them to BookSiteListHandler. It uses code 1003 for a load with
 * no filter, 1000 for a keyword search and 1002 for a failure or a missing position. The price and
 * distance buttons post 1005 with the chosen button ID, and SiteLoadThread posts city data as
 * 1004. A city picked in another screen (request 12) replaces city and reruns the query, and every
 * load first checks the network, showing a no-network image instead of the list when it is down.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.SDKInitializer;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CityRequest;
import com.fenrenix.golf.request.NearbySiteRequest;
import com.fenrenix.golf.request.SiteSearchRequest;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.ui.util.NetworkUtils;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.adapter.SiteAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BookSiteListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Button priceButton;
    private Button distanceButton;
    private Calendar calendar;
    EditText searchEditText;
    SiteAdapter adapter;
    List<SiteDetail> sites;
    ImageView noClubImage, clearSearchView;
    private String city;
    boolean isSearching;
    private ListView listView;
    private String siteType;
    RelativeLayout listContainer;
    LinearLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized with the application context before setContentView, because
        // that SDK must be set up before any of its views are inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_golfclublist1);
        initViews();
        setupBackButton();
        setTitleBarIds();
        // initViews has already read city, so the first query uses the stored city or the default.
        if (NetworkUtils.isNetworkAvailable(BookSiteListActivity.this)) {
            Thread siteQueryThread = new SiteQueryThread(city, "");// 初始加载
            startThreadDialog(R.string.common_waiting_please, siteQueryThread);
            siteQueryThread.start();
        } else {
            noClubImage.setBackgroundResource(R.drawable.caddie_no_network_tips);
            listView.setVisibility(View.GONE);
            noClubImage.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        noClubImage = (ImageView) findViewById(R.id.no_club_iv);
        listContainer = (RelativeLayout) findViewById(R.id.coach_list_ra);
        city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");// 城市
        priceButton = (Button) findViewById(R.id.bt_order_price);
        distanceButton = (Button) findViewById(R.id.bt_order_distance);
        listView = (ListView) findViewById(R.id.listView_golf_club);
        searchLayout = (LinearLayout) findViewById(R.id.searchLin);
        clearSearchView = (ImageView) findViewById(R.id.clearSearch);
        View emptyView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.golfclublist_last_add_emptyview, null);
        // The footer is added before setAdapter. It is the last row, and its position yields a
        // null item in onItemClick.
        listView.addFooterView(emptyView);

        priceButton.setOnClickListener(new ToolbarClickListener());
        distanceButton.setOnClickListener(new ToolbarClickListener());
        findViewById(R.id.right_little_button).setOnClickListener(new ToolbarClickListener());

        adapter = new SiteAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        calendar = Calendar.getInstance();
        searchEditText = (EditText) findViewById(R.id.choseEditText);
        searchEditText.setOnFocusChangeListener(new BookSiteListFocusListener(this));
        searchEditText.addTextChangedListener(new BookSiteSearchTextWatcher(this));

        // A View holds a single focus listener, so this BookSiteSearchFocusListener replaces the
        // BookSiteListFocusListener set above.
        searchEditText.setOnFocusChangeListener(new BookSiteSearchFocusListener(this));

        clearSearchView.setOnClickListener(new BookSiteResetListener(this));

        listView.setOnScrollListener(new BookSiteScrollListener(this));

        // Runs last because it reads calendar, which is set above.
        saveResultDateTime2();
    }

    private void saveResultDateTime2() {
        SharedPreferences defaultPrefs = GolfHousekeeper.defaultPrefs;
        // Writes the current time only when no value is stored, so a stored value is never
        // overwritten here; commit() writes synchronously.
        if (defaultPrefs.getString("Result_DateTime", null) == null) {
            defaultPrefs.edit().putString("Result_DateTime", DateUtils.formatDateTime(calendar.getTimeInMillis())).commit();
        }
    }

    private void setupBackButton() {
        setLeftButtonText("返回", new BookSiteListFinishListener(this));
    }

    private List<SiteDetail> siteList = new ArrayList<SiteDetail>();
    private Handler handler = new BookSiteListHandler(this);

    /**
     * 删除0价格的球场
     */
    List<SiteDetail> removeZeroPriceSites(List<SiteDetail> sites) {
        // Removes in place and steps i back after each removal so the element shifted into slot i
        // is checked too. For prices [0,0,5], i=0 removes to give [0,5], i returns to 0 and
        // removes again to give [5], and 5 is kept. The same list object is returned.
        for (int i = 0; i < sites.size(); i++) {
            if (sites.get(i).getrPrice() == 0) {
                sites.remove(i);
                i--;
            }
        }
        return sites;
    }

    public class SiteQueryThread extends Thread {

        /**
         * filter is the search keyword; an empty string means a plain load of the city.
         */
        private String name; // 城市名, 等于nearby_str时表示附近
        private String filter;

        private SiteQueryThread(String name, String filter) {
            this.name = name;
            this.filter = filter;
        }

        @Override
        public void run() {
            // Coordinates come from the "dingwei" file. Missing or unparsable values become -1.0,
            // and the nearby branch treats them as absent.
            SharedPreferences locationPrefs = getSharedPreferences("dingwei", Context.MODE_PRIVATE);// 0-read/write// 本地
            String lat = locationPrefs.getString("Location_Latitude", null), lon = locationPrefs.getString("Location_Longitude", null);
            Double latitude = NumberUtils.parseDoubleOr(lat, -1.0), longitude = NumberUtils.parseDoubleOr(lon, -1.0);
            Message msg = handler.obtainMessage();
            BaseRequest request;
            if (getResources().getString(R.string.nearby_str).equals(name)) {// 附近
                // Any non-positive value, including the -1.0 fallback, counts as no position. The
                // thread then posts 1002 with arg1 left unset and sends no request.
                if (!(latitude > 0.0) || !(longitude > 0.0)) {
                    msg.what = 1002;
                    handler.sendMessage(msg);
                    return;
                } else {
                    // Coordinates are sent as strings and the time in whole seconds from calendar,
                    // the same clock the search branch uses.
                    request = new NearbySiteRequest(String.valueOf(latitude), String.valueOf(longitude), calendar.getTimeInMillis() / 1000);
                }
            } else {// 搜索
                request = new SiteSearchRequest(name, calendar.getTimeInMillis() / 1000, filter);
            }
            request.execute();
            if (request.isSuccess()) {
                List<SiteDetail> list = new ArrayList<SiteDetail>();
                if (request instanceof NearbySiteRequest) {
                    NearbySiteRequest nearbySiteRequest = (NearbySiteRequest) request;
                    list = nearbySiteRequest.getSites();// 获取列表
                    // siteType is written here on the worker thread and later read by
                    // openSiteDetail on the UI thread.
                    siteType = nearbySiteRequest.getKeyword();
                } else if (request instanceof SiteSearchRequest) {
                    SiteSearchRequest siteSearchRequest = (SiteSearchRequest) request;
                    list = siteSearchRequest.getSites();// 获取列表
                    siteType = siteSearchRequest.getKeyword();
                }
                // Commodities are merged for the calendar day at a fixed 09:00, e.g. a calendar
                // date of the 5th gives "yyyy-MM-dd 09:00" for the 5th.
                list = SiteDetailDao.mergeCommodities(list, "", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 09:00");
                // An empty filter (the initial load or a city change) gives 1003, and a keyword
                // search gives 1000.
                msg.what = filter.equals("") || filter == null ? 1003 : 1000;
                msg.obj = list;
            } else {
                msg.what = 1002;
                // arg1 carries the request's error message resource ID for the handler to show.
                msg.arg1 = request.getErrorMessageId();
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * 城市数据
     */
    class SiteLoadThread extends Thread {

        @Override
        public void run() {
            // Sent as 1004 only when the city request succeeds; a failure posts nothing.
            Message message = handler.obtainMessage(1004);
            CityRequest request = new CityRequest(city);
            request.execute();
            if (request.isSuccess()) {
                message.obj = request.getCities();
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // getAdapter() returns the wrapping adapter that includes the footer, so a footer tap
        // yields null here.
        SiteDetail sitedetail = (SiteDetail) listView.getAdapter().getItem(position);
        Log.i("info", "sitedetail==============" + sitedetail);
        openSiteDetail(sitedetail);
    }

    /**
     * 打开球场详情
     */
    private void openSiteDetail(SiteDetail sitedetail) {
        // Ignores null items, such as the footer row.
        if (sitedetail == null) {
            return;
        }
        Log.i("info", "siteDetail========" + sitedetail.toString());
        Intent intent = new Intent();
        intent.setClass(this, DetailsStadiumActivity.class);
        intent.putExtra("tag", "2");
        // activestate is true when the short name contains the marker text. The IDs and memo are
        // passed as they are.
        intent.putExtra("activestate", sitedetail.shortName.contains("活动"));
        intent.putExtra("SITE_ID", sitedetail.siteId);
        intent.putExtra("COMMODITY_ID", sitedetail.commodityId);
        intent.putExtra("SITE_MEMO", sitedetail.memo);
        // Relies on siteType having been set by a successful query; "1" adds the is_ygjd flag.
        if (siteType.equals("1")) {
            intent.putExtra("is_ygjd", true);
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 只在有附加数据时处理
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            // Handles only request code 12 with RESULT_OK; the new city comes from the "city"
            // extra and is shown trimmed on the right button.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                city = bundle.getString("city");
                setRightButton(city.trim());
                SharedPreferences locationPrefs = getSharedPreferences("dingwei", Context.MODE_PRIVATE);// 0-read/write// 本地
                String lat = locationPrefs.getString("Location_Latitude", null), lon = locationPrefs.getString("Location_Longitude", null);
                Double latitude = NumberUtils.parseDoubleOr(lat, -1.0), longitude = NumberUtils.parseDoubleOr(lon, -1.0);
                // When no valid position is stored in "dingwei", a fixed latitude and longitude
                // are written to defaultPrefs instead.
                if (latitude < 0.0 || longitude < 0.0) {// 之前没选择城市
                    SharedPreferences defaultPrefs = GolfHousekeeper.defaultPrefs;
                    Editor editor = defaultPrefs.edit();
                    editor.putString("Location_Latitude", String.valueOf(39.963175));// 纬度
                    editor.putString("Location_Longitude", String.valueOf(116.400244));// 经度
                    editor.commit();
                }
                // Reruns the plain city query with an empty filter, so the handler receives 1003
                // on success.
                if (NetworkUtils.isNetworkAvailable(BookSiteListActivity.this)) {
                    Thread siteQueryThread = new SiteQueryThread(city, "");
                    startThreadDialog(R.string.common_waiting_please, siteQueryThread);
                    siteQueryThread.start();
                } else {
                    noClubImage.setBackgroundResource(R.drawable.caddie_no_network_tips);
                    listView.setVisibility(View.GONE);
                    noClubImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops focus from the search box whenever the screen returns to the front.
        searchEditText.clearFocus();
    }

    /**
     * 设置焦点
     */
    void setSearchFocus(boolean hasFocus) {
        // Losing focus hides the cursor. The search hint layout comes back only when the box is
        // empty, so typed text is not covered.
        if (!hasFocus) {// 失去
            searchEditText.setCursorVisible(false);
            if (searchEditText.getText().toString().length() > 0) {
                return;
            }
            searchLayout.setVisibility(View.VISIBLE);
        } else {// 得到
            searchEditText.setCursorVisible(true);
            // INVISIBLE hides the hint layout but keeps its space, so the layout does not shift
            // while typing.
            searchLayout.setVisibility(View.INVISIBLE);
        }
    }

    final void loadSites(String keyword) {
        if (NetworkUtils.isNetworkAvailable(BookSiteListActivity.this)) {
            // Same path as the initial load, but with the keyword as filter, so success posts
            // 1000.
            Thread siteQueryThread = new SiteQueryThread(city, keyword);
            startThreadDialog(R.string.common_waiting_please, siteQueryThread);
            siteQueryThread.start();
        } else {
            noClubImage.setBackgroundResource(R.drawable.caddie_no_network_tips);
            listView.setVisibility(View.GONE);
            noClubImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右侧按钮
     */
    private void setRightButton(String title) {
        Button right_button = (Button) findViewById(R.id.right_button);
        right_button.setText(title.trim());
        right_button.setVisibility(View.VISIBLE);
        right_button.setTextSize(16);
        // Resource 0 clears the background, leaving only the city text, and a tap on the button
        // triggers BookSiteResetListener.
        right_button.setBackgroundResource(0);
        right_button.setOnClickListener(new BookSiteResetListener(this));
    }

    private void setTitleBarIds() {
        // Registers only the title-bar container and left-button IDs with addPreDrawListeners.
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button});
    }

    /**
     * 工具条点击事件
     */
    private class ToolbarClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // One class serves all of the toolbar buttons and switches on the clicked view's ID.
            switch (view.getId()) {
                case R.id.left_button:
                    finish();
                    break;
                case R.id.right_little_button:
                    Intent intent = new Intent();
                    intent.putExtra("TYPE", 0);
                    intent.setClass(BookSiteListActivity.this, GolfClubSearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.bt_order_price:
                    // The two sort buttons are kept mutually exclusive. The handler gets 1005 with
                    // the chosen button's ID in arg1 and sorts by it.
                    priceButton.setSelected(true);
                    distanceButton.setSelected(false);
                    Message msg = handler.obtainMessage();
                    msg.what = 1005;
                    msg.arg1 = R.id.bt_order_price;
                    handler.sendMessage(msg);
                    break;
                case R.id.bt_order_distance:
                    distanceButton.setSelected(true);
                    priceButton.setSelected(false);
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 1005;
                    msg2.arg1 = R.id.bt_order_distance;
                    handler.sendMessage(msg2);
                    break;
            }
        }
    }
}
