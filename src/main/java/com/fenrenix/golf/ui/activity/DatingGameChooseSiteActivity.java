/*
 * Lets the user pick a site by typing text that narrows a list of site names. onCreate reads the
 * "sitetype" extra and starts SiteLoadThread behind a loading dialog. allSites holds the full set
 * of names, and filterSites builds a fresh list from it for each search.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.R;

import java.util.ArrayList;

public class DatingGameChooseSiteActivity extends BaseActivity
{
	ArrayList<String> allSites;
	ArrayList<String> matchedSites ;
	EditText searchInput ;
	ListView siteList ;

	String siteType ;
	
	Handler handler = new SiteHandler(this);


	final void initViews(){
		searchInput = (EditText) this.findViewById(R.id.dating_search_field);	
		siteList = (ListView)this.findViewById(R.id.site_list);
		// The adapter gets a new list filtered by the trimmed input, so allSites must already be
		// filled.
		siteList.setAdapter(new ArrayAdapter<String>(DatingGameChooseSiteActivity.this, android.R.layout.simple_list_item_1,filterSites(searchInput.getText().toString().trim())));
		siteList.setOnItemClickListener(new SiteItemClickListener(this));
		searchInput.addTextChangedListener(new SiteSearchTextWatcher(this));
	}
	
	private void hideViews()
	{
		this.hideViewsById(new int[] { R.id.tab_shop_cart_img, R.id.tab_shop_cart_txt, R.id.tab_shop_home_img, R.id.tab_shop_home_txt, R.id.tab_practice_txt });
	}
		

	private void setupTitleBar()
	{
		this.setTitleText("选择球场");
		this.setLeftButtonText("返回", new BackClickListener(this));
	}

	private void loadSites(){
		SiteLoadThread thread = new SiteLoadThread(this);
		this.showLoadingDialog(R.string.loading, thread);
		thread.start();		
	}
	
	// Returns the sites whose name contains the given text
	public ArrayList<String> filterSites(String matchField){
		ArrayList<String> sites = new ArrayList<String>();
		for(int i=0;i<allSites.size();i++){
			if (allSites.get(i)
					.indexOf(matchField) != -1) {
				sites.add(allSites.get(i));
			}
		}
		return sites;
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dating_choose_site_main);
		this.setupTitleBar();
		hideViews();
		siteType = this.getIntent().getStringExtra("sitetype");
		this.loadSites();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
