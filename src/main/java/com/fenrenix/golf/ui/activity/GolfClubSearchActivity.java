/*
 * Club search screen. Search clicks, the editor listener and the first load in onCreate go through
 * loadSites, which starts a SiteListLoadThread. That thread fills siteList from SiteDetailDao,
 * builds SectionItem rows and posts them to ClubSearchHandler under code 1008.
 * SiteDetailLoadThread requests one site's commodities for a date and posts the merged site under
 * code 1009. openSiteDetail opens DetailsStadiumActivity, or shows a toast when given null.
 * siteList is shared state that load threads replace while holding the activity's monitor.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.SectionListAdapter;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.SiteSearchRequest;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.PinyinUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;
import com.fenrenix.golf.util.sectionlist.SectionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GolfClubSearchActivity extends BaseActivity
{
    private class SearchClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // choseSearchLayout and choseGolfClubSearchLayout_2 run the same search;
            // choseDeleteLayout only clears the input, and any other view is ignored.
            switch(view.getId())
            {
            default:
                return;

            case R.id.choseSearchLayout:
                // The trimmed text goes to loadSites, which turns blank text into a null keyword.
                String s = searchInput.getText().toString().trim();
                loadSites(s, searchType);
                return;

            case R.id.choseDeleteLayout:
                searchInput.setText("");
                return;

            case R.id.choseGolfClubSearchLayout_2:
                String s1 = searchInput.getText().toString().trim();
                loadSites(s1, searchType);
                return;
            }
        }

        private SearchClickListener()
        {
        }

    }

    class SiteDetailLoadThread extends Thread
    {

        private String dateText;
        private SiteDetail site;

        @Override
        public void run()
        {
            Date date = DateUtils.parseDate(dateText);
            // The request takes whole seconds, so the millisecond time is divided by 1000; for
            // example, 1500000000123 ms becomes 1500000000.
            BaseRequest baserequest = new SiteSearchRequest(site.siteId, date.getTime() / 1000L, 1);
            baserequest.execute();
            // On failure no message is sent, so the handler receives nothing for this attempt.
            if(baserequest.isSuccess())
            {
                Message message = new Message();
                message.what = 1009;
                ArrayList<SiteDetail> arraylist = new ArrayList<SiteDetail>();
                arraylist.add(site);
                try
                {
                    // Any exception from the merge, including get(0) on an empty result, is
                    // caught, and the message then carries a null obj.
                    message.obj = SiteDetailDao.mergeCommodities(arraylist, site.city, dateText).get(0);
                }
                catch(Exception exception)
                {
                    message.obj = null;
                }
                handler.sendMessage(message);
            }
        }

        public SiteDetailLoadThread(SiteDetail sitedetail, String s)
        {
            site = sitedetail;
            dateText = s;
        }
    }

    private class SiteListLoadThread extends Thread
    {

        int mode;
        String keyword;

        @Override
        public void run()
        {
            // Locking on the outer activity makes searches started in quick succession run one
            // after another, so their writes to siteList never interleave.
            synchronized(GolfClubSearchActivity.this)
            {
                if(mode == 0)
                {
                    // Mode 0 filters the current siteList by name, using the date and city last
                    // saved in default preferences (either may be null). Any other mode runs a
                    // fresh keyword search.
                    String s = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
                    String s1 = GolfHousekeeper.defaultPrefs.getString("Result_City", null);
                    siteList = SiteDetailDao.mergeCommoditiesByName(siteList, s1, s, keyword);
                } else
                {
                    siteList = SiteDetailDao.search(keyword);
                }
                Message message = new Message();
                message.what = 1008;
                if(siteList == null)
                {
                    message.obj = null;
                } else
                {
                    if(mode == 0)
                    {
                        // Only mode 0 results are sorted by pinyin name; keyword search results
                        // keep the order SiteDetailDao returns.
                        Collections.sort(siteList, new com.fenrenix.golf.entity.SiteDetail.ComparatorByNamePinYin());
                    }
                    // The rows are built while the lock is still held, so they match the siteList
                    // this thread just assigned.
                    message.obj = buildSectionItems(siteList);
                }
                handler.sendMessage(message);
            }
        }

        public SiteListLoadThread(String s,  int i)
        {
            // These first two assignments are overwritten at once by the constructor arguments.
            keyword = null;
            mode = 0;
            keyword = s;
            mode = i;
        }
    }

	/**
	 * These are the same codes the two load threads put in their messages.
	 */
	private final int listWhat = 1008;
	private final int detailWhat = 1009;
	LinearLayout clearLayout;

	EditText searchInput;
	private Handler handler;
	private PinnedHeaderListView sectionList;
	int searchType;

	/**
	 * Starts as an empty list rather than null, so the first mode 0 load hands
	 * mergeCommoditiesByName a list.
	 */
	List<SiteDetail> siteList = new ArrayList<SiteDetail>();

	public GolfClubSearchActivity()
	{
		handler = new ClubSearchHandler(this);
	}

	void openSiteDetail(SiteDetail sitedetail)
	{
		if(sitedetail == null)
		{
			Toast.makeText(this, "\u60A8\u9009\u62E9\u7684\u7403\u573A\u4E0D\u5728\u5546\u54C1\u5B58\u8D27\u65F6\u95F4\u8303\u56F4\u91CC\uFF0C\u8BF7\u91CD\u65B0\u8BBE\u7F6E\u6253\u7403\u65F6\u95F4\u3002", Toast.LENGTH_SHORT).show();
		} else
		{
			Intent intent = new Intent();
			intent.setClass(this, DetailsStadiumActivity.class);
			intent.putExtra("SITE_ID", sitedetail.siteId);
			intent.putExtra("COMMODITY_ID", sitedetail.commodityId);
			intent.putExtra("SITE_MEMO", sitedetail.memo);
			startActivity(intent);
		}
	}

	/**
	 * Text that StringUtils.isBlank rejects is passed on as null, so the thread runs with no
	 * keyword.
	 */
	void loadSites(String s1, int i){
		String s = null;
		if(!StringUtils.isBlank(s1))
			s = s1;
		(new SiteListLoadThread(s, i)).start();
	}

	/**
	 * The same adapter serves as the scroll listener that drives the pinned header, and the item
	 * click listener is given the adapter so it can look up the tapped row.
	 */
	void showSections(SectionItem asectionitem[])
	{
		SectionListAdapter sectionlistadapter = new SectionListAdapter(this, getLayoutInflater(), asectionitem, null);
		sectionList.setAdapter(sectionlistadapter);
		sectionList.setOnScrollListener(sectionlistadapter);
		sectionList.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.list_section, sectionList, false));
		sectionList.setOnItemClickListener(new GolfClubSearchItemClickListener(this, sectionlistadapter));
	}

	private SectionItem[] buildSectionItems(List<SiteDetail> listSiteDetail){
		// The array is sized to the whole list. A site with a null or empty name leaves a null
		// slot at its index instead of being dropped, so array positions still line up with
		// siteList.
		SectionItem asectionitem[] = new SectionItem[listSiteDetail.size()];
		for(int i = 0; i < asectionitem.length; i++)
		{
			SiteDetail sitedetail = listSiteDetail.get(i);
			if(sitedetail.name == null || sitedetail.name.length() == 0)
				continue;
			String s = PinyinUtils.normalizeCityName(sitedetail.name);
			// The section key is the first character of the normalized name; substring(0, 1)
			// throws if normalization returns an empty string.
			s = s.substring(0, 1);
			asectionitem[i] = new SectionItem(sitedetail.name, s);
		}

		return asectionitem;
	}

	private void bindViewIds()
	{
        addPreDrawListeners(new int[] {
            R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.choseSiteActivityLayout, R.id.choseSiteEditTextLayout, R.id.choseEditText, R.id.choseSearchLayout, R.id.choseSiteSearchLayoutText, 
            R.id.choseDeleteLayout, R.id.choseSiteDeleteLayoutText, R.id.golfclub_search_view, R.id.choseGolfClubSearchLayout_2, R.id.choseGolfClubSearchIco_2
        });
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_golfclub_search);
		setTitleText(getResources().getString(R.string.golfclub_search_title));
		setLeftButtonText(getResources().getString(R.string.common_back_button), new GolfClubSearchCloseListener(this));

		try{
			Bundle bundle1 = getIntent().getExtras();
			// Missing extras throw into the catch and leave searchType at 0; a missing key also
			// gives 0 from getInt. Either way, loads take the mode 0 filter-by-name path.
			searchType = bundle1.getInt("TYPE");
		}catch (Exception e){
			Toast.makeText(this, "\u641C\u7D22\u7C7B\u578B\u5C1A\u672A\u786E\u5B9A", Toast.LENGTH_SHORT).show();
		}

		searchInput = (EditText)findViewById(R.id.choseEditText);
		clearLayout = (LinearLayout)findViewById(R.id.choseDeleteLayout);

		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.choseSearchLayout);
		LinearLayout linearLayout1 = (LinearLayout)findViewById(R.id.choseGolfClubSearchLayout_2);
		sectionList = (PinnedHeaderListView)findViewById(R.id.golfclub_search_view);

		// Each view gets its own SearchClickListener; the switch on the view id decides what the
		// click does.
		clearLayout.setOnClickListener(new SearchClickListener());
		linearLayout.setOnClickListener(new SearchClickListener());
		linearLayout1.setOnClickListener(new SearchClickListener());
		searchInput.setOnEditorActionListener(new GolfClubSearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		bindViewIds();
		// The first load runs with no keyword and the type read from the intent.
		loadSites(null,searchType);
	}

}
