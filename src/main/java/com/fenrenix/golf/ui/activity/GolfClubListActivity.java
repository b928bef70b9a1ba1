/*
 * Lists golf courses for a city and opens the booking screen for the tapped one. initViews reads
 * the saved location city, falling back to 附近, sets up the list, date buttons and search box,
 * starts a SitesLoader for that city, and stores tomorrow as Result_DateTime if nothing is saved
 * yet. Choosing another city comes back through onActivityResult with request code 12 and reloads
 * the list. Search filtering runs over allSites, keeping names that contain the typed text and
 * dropping courses priced at zero.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.SiteListAdapter;
import com.fenrenix.golf.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GolfClubListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    
	private ListView         	 listView;
	SiteListAdapter          	 listAdapter;
    TextView                 	 cityText;
    Button                   	 prevDateButton;
    Button                   	 nextDateButton;
    Calendar                 	 calendar;
    EditText                 	 searchEdit;
    /**
     * Full course list; filterByName reads it, so it must be set before any search text is
     * handled.
     */
    List<SiteDetail>	     	 allSites;
    List<SiteDetail> 			 filteredSites = new ArrayList<SiteDetail>();
    private String           	 city;
    Handler                  	 handler = new GolfClubListHandler(this);

    /**
     * Removes, in place, every entry whose rPrice is exactly 0 and returns the same list object.
     * pos advances only when nothing is removed, because a removal shifts the next entry into pos.
     * Example: prices [0, 0, 300] remove at index 0 twice and then keep 300.
     */
    private List<SiteDetail> removeZeroPriceSites(List<SiteDetail> listSites){
    	List<SiteDetail> sites = listSites;
    	int pos=0;
    	for(;pos<sites.size();){
    		if(sites.get(pos).getrPrice() == 0){
    			sites.remove(pos);
    		}else{
    			pos++;
    		}
    	}
    	return sites;
    }
    
    /**
     * A null item does nothing. No seckill extra is sent, so DetailsStadiumActivity opens in
     * normal mode.
     */
    private void openSiteDetail(SiteDetail site_) {
        if (site_!=null) {
            Intent intent = new Intent();
            intent.setClass(this, DetailsStadiumActivity.class);
            intent.putExtra("SITE_ID", site_.siteId);
            intent.putExtra("COMMODITY_ID", site_.commodityId);
            intent.putExtra("SITE_MEMO", site_.memo);
            
            startActivity(intent);
        } else {
            return;
        }
    }
    
    /**
     * Builds a fresh list of courses from allSites whose shortName contains name_, using
     * case-sensitive String.contains. It then strips zero prices and replaces the adapter's data.
     * allSites itself is never changed here.
     */
    final void filterByName(String name_) {
        List<SiteDetail> filteredSites = new ArrayList<SiteDetail>();
        
        for (int i = 0; i < allSites.size(); i++) {
            if (allSites.get(i).shortName.contains(name_)) {
                filteredSites.add(allSites.get(i));
            }
        }
        listAdapter.setData(removeZeroPriceSites(filteredSites),true);
        listAdapter.notifyDataSetChanged();
    }
    
     private void showCityButton(String cityName_) {
        Button cityButton = (Button) findViewById(R.id.titlebar_action_city);
        
        // The city name is trimmed before display, so a null name would throw here.
        cityButton.setText(cityName_.trim());
        cityButton.setVisibility(View.VISIBLE);
        cityButton.setTextSize(16);
        cityButton.setBackgroundResource(R.drawable.selector_btn_bg);
        cityButton.setOnClickListener(new GolfClubCityButtonListener(this));
    }

    private void initTopButtons() {
    	addPreDrawListeners(new int[] { 2131297380, 2131297387, 2131296999, 2131297385, 2131297386 });
    }

    private void initViews() {        
    	cityText        = (TextView) findViewById(R.id.stadium_text_city);
    	
    	city = GolfHousekeeper.defaultPrefs.getString("Location_city","附近");    	
    	
        prevDateButton  = (Button) findViewById(R.id.stadium_btn_prev_date);
        nextDateButton  = (Button) findViewById(R.id.stadium_btn_next_date);
        listView        = (ListView) findViewById(R.id.stadium_list);
        prevDateButton.setOnClickListener(new GolfClubDateButtonListener(this));
        
        nextDateButton.setOnClickListener(new GolfClubDateButtonListener(this));
        
        listAdapter = new SiteListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // calendar is set to tomorrow at the current time of day; saveResultDateTime reads it, so
        // it must run after this.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        
        searchEdit = (EditText) findViewById(R.id.stadium_edit_search_text);        
        searchEdit.setOnFocusChangeListener(new GolfClubSearchFocusListener(this));
        
        searchEdit.addTextChangedListener(new GolfClubSearchTextWatcher(this));
        
        listView.setOnScrollListener(new GolfClubListScrollListener(this));
        
        SitesLoader sitesLoader = new SitesLoader(this, city);
        showLoading(R.string.warn_loading_text, sitesLoader);
        sitesLoader.start();
        
        saveResultDateTime();
    }
    
    /**
     * Writes only when Result_DateTime is absent, so an existing value is never overwritten here.
     */
    private void saveResultDateTime() {
        SharedPreferences sp       = GolfHousekeeper.defaultPrefs;
        String            dateTime = sp.getString("Result_DateTime", null);
        
        if (dateTime == null) {
            SharedPreferences editor      = GolfHousekeeper.defaultPrefs;
            String            currentDate = DateUtil.formatDateTime(calendar.getTimeInMillis());
            
            editor.edit().putString("Result_DateTime", currentDate).commit();
        }
     }

    private void initTitleBar() {
        setTitleText("球场选择");
        showCityButton(city);
        setLeftButton("返回", new BackClickListener(this));
    }
    
    /**
     * The city changes only on RESULT_OK with request code 12 and non-null extras; the list is
     * then reloaded for the new city behind a loading indicator.
     */
    @Override
    protected void onActivityResult(int requestCode_, int resultCode_, Intent data_) {
        if (Activity.RESULT_OK == resultCode_) {
            switch (requestCode_) {
                case 12: {
                    Bundle extras_ = data_.getExtras();
                    
                    if (null != extras_) {
                        city = extras_.getString("city");
                        showCityButton(city);
                        
                        SitesLoader sitesLoader = new SitesLoader(this, city);
                        showLoading(R.string.warn_loading_text, sitesLoader);
                        sitesLoader.start();
                        
                        break;
                    } else
                        break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baidu's map SDK is initialized with the application context before the layout is
        // inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_stadium);
        
        initViews();
        initTitleBar();
        initTopButtons();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		openSiteDetail((SiteDetail)listView.getAdapter().getItem(position));
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on every resume stops the search box from holding focus when the screen
        // comes back.
        searchEdit.clearFocus();
    }
}
