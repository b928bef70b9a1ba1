/*
 * Shows a paged list of bookable golf sites for the stored city and position, and loads each page
 * on a worker thread. onCreate binds the views, title bar and listeners, reads the city and
 * coordinates from the shared location preferences, and then requests page 1. Worker threads run
 * their requests synchronously. On success they hand the result to BookSiteHandler as message 1001
 * (site list) or 1002 (site detail), and they send nothing on failure.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSite;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.request.BookSiteDetailRequest;
import com.fenrenix.golf.request.BookSiteListRequest;
import com.fenrenix.golf.ui.util.SelectTitleLinearLayout;
import com.fenrenix.golf.adapter.BookSiteAdapter;

import java.util.ArrayList;

public class BookSiteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        initView();
        setupTitleBar();
        setListeners();
        // loadLocation must run before loadSites because SiteListThread reads city, latitude and
        // longitude when it builds its request; in the other order page 1 could be requested with
        // a null city.
        loadLocation();
        loadSites(1);
    }

    private String city;// 城市
    private String latitude;// 纬度
    private String longitude;// 经度

    private void loadLocation() {
        SharedPreferences locationPrefs = GolfHousekeeper.locationPrefs;
        // Falls back to a fixed default city name when none was selected. Latitude and longitude
        // stay null when no position was stored, and they are passed to the list request as null.
        city = locationPrefs.getString("Location_city_select", "北京");
        latitude = locationPrefs.getString("Location_Latitude", null);
        longitude = locationPrefs.getString("Location_Longitude", null);
    }

    ArrayList<BookSite> siteList = new ArrayList<BookSite>();
    ListView listView;
    private SelectTitleLinearLayout sortTitleLayout;

    /**
     * 初始化控件
     */
    private void initView() {
        listView = (ListView) findViewById(R.id.book_site_lv);
        sortTitleLayout = (SelectTitleLinearLayout) findViewById(R.id.site_sel_title_lin);
    }

    /**
     * 设置事件
     */
    private void setListeners() {
        // initView must already have run, since both listeners are attached to views it looks up.
        listView.setOnItemClickListener(new BookSiteItemClickListener2(this));
        sortTitleLayout.setOnSortSite(new BookSiteTabListener(this));
    }

    /**
     * 设置顶部标题栏
     */
    private void setupTitleBar() {
        ( (TextView) findViewById(R.id.searchDefaultTv)).setText("请输入球场名");
        // 标题栏
        setLeftButtonText("返回", new BookSiteCloseListener(this));
        // 搜索框按钮
        ( (LinearLayout) findViewById(R.id.search_linear)).setOnClickListener(new SearchClickListener(this));
    }

    /**
     * 获取球场列表
     */
    final void loadSites(int page) {
        Thread thread = new SiteListThread(page);
        // The waiting dialog is tied to the thread before start(), so it is in place before the
        // request begins.
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    private Handler handler = new BookSiteHandler(this);
    BookSiteAdapter adapter;
    BookSiteDetail siteDetail;

    /**
     * 球场搜索
     */
    class LoadSiteDetailThread extends Thread {

        private String name;
        private long date;

        public LoadSiteDetailThread(String name, long date) {
            this.name = name;
            this.date = date;
        }

        @Override
        public void run() {
            // The message is obtained up front but sent only when the request succeeds; on failure
            // the handler receives nothing for this load.
            Message message = handler.obtainMessage(1002);
            BookSiteDetailRequest request = new BookSiteDetailRequest(name, city, date);
            request.execute();
            if (request.isSuccess()) {
                // 加载数据
                message.obj = request.getDetail();
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 获取球场列表
     */
    class SiteListThread extends Thread {

        private int page = 1;

        public SiteListThread(int page) {
            this.page = page;
        }

        @Override
        public void run() {
            Message message = handler.obtainMessage(1001);
            // The second argument is an empty string, and the timestamp is in whole seconds, e.g.
            // 5,250 ms gives 5.
            BookSiteListRequest request = new BookSiteListRequest(city, "", this.page, latitude, longitude, System.currentTimeMillis() / 1000);
            request.execute();
            if (request.isSuccess()) {
                // 加载数据
                message.obj = request.getSites();
                handler.sendMessage(message);
            }
        }

    }
}
