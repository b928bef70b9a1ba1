/*
 * Registers a new caddy or edits an existing one. After onCreate binds the views, initData fills
 * the tag list from the caddyType array. It then either binds the CaddyInfo passed in the intent
 * or sets a default city and an empty image grid; listeners and the title bar follow. Selected
 * tags, city, court and image URLs live in fields changed by listeners and by onActivityResult
 * (101 city, 102 court, 103 tags). submitRegister copies them into a new CaddyInfo and sends it on
 * a worker thread. Worker threads for submit, single and batch photo upload and the site list post
 * 10001–10004 to the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CaddyImageAdapter;
import com.fenrenix.golf.adapter.GalleryImageAdapter;
import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CaddyInfoRequest2;
import com.fenrenix.golf.request.ImageUploadRequest;
import com.fenrenix.golf.request.ImageUploadRequest2;
import com.fenrenix.golf.request.ScoringSiteListRequest;
import com.fenrenix.golf.ui.util.DemoGridView;
import com.fenrenix.golf.ui.util.ReserveGallery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaddyNewRegisterActivity extends PhotoAndAlbumActivity 
{
	/**
	 * Rebuilt on every submitRegister call and read by SubmitRegisterThread on its worker thread.
	 */
	private CaddyInfo newCaddyInfo;

	private String city;

	private RelativeLayout areaLayout;
	private RelativeLayout courtLayout;

	DemoGridView imageGrid;
	private DemoGridView tagGrid;

	CaddyImageAdapter imageAdapter;

	TagAdapter tagAdapter;

	ArrayList<ScoringSite> siteNames;
	private TextView courtView;
	TextView areaView;

	private String from;

	/**
	 * Starts empty, is replaced by the caddy's own list when editing, and is the list sent on
	 * submit.
	 */
	List<String> imageUrls = new ArrayList<String>();

	/**
	 * Used by fillSiteInfo to turn the displayed court name into a site id; null or empty triggers
	 * the fallback branch there.
	 */
	ArrayList<ScoringSite> scoringSites;

	ArrayList<String> allTags = new ArrayList<String>();
	ArrayList<String> selTags = new ArrayList<String>();
	private String[] caddyTypes;
	private EditText courtEditText;
	/**
	 * Null means a new registration; otherwise it is the record being edited, and fillSiteInfo may
	 * reuse its site id.
	 */
	private CaddyInfo caddyInfo;
	ArrayList<String> caddyTypeList;
	PopupWindow photoPopup;
	private View photoPopupView;
	ReserveGallery photoGallery;
	private TextView deleteView;
	TextView positionView;
	private TextView leftButtonView;
	GalleryImageAdapter galleryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_and_detail);

		// initView must run first because initData writes to areaView and imageGrid. bindListeners
		// follows so the tag adapter sees the tags loaded by bindCaddyInfo.
		initView();
		initData();
		bindListeners();

		initTitleBar();
		
		setupTitleListeners();
	}
	
	private void setupTitleListeners()
	{
		addPreDrawListeners(new int[]
		{
			  R.id.common_title_relativeLayout,
			  R.id.common_title_linearLayout,
			  R.id.left_button,
			  R.id.right_button,
			  R.id.right_little_button
		 });
	}


	private void initView() {
		areaLayout = (RelativeLayout) findViewById(R.id.caddy_area_rl);
		courtLayout = (RelativeLayout) findViewById(R.id.caddy_court_rl);
		areaView = (TextView) findViewById(R.id.caddy_select_area_tv);
		courtView = (TextView) findViewById(R.id.caddy_select_court_tv);
		courtEditText = (EditText) findViewById(R.id.caddy_select_court_et);
		imageGrid = (DemoGridView)findViewById(R.id.caddy_image_gridview);
		tagGrid = (DemoGridView)findViewById(R.id.caddy_choose_tag_gv);
	}

	private void initData()
	{
		caddyTypes = getResources().getStringArray(R.array.caddyType);
		caddyTypeList = new ArrayList<String>(Arrays.asList(caddyTypes));
		for (int i = 0; i < caddyTypes.length; i++)
		{
			allTags.add(caddyTypes[i]);
		}

		Intent intent = getIntent();
		caddyInfo = (CaddyInfo)intent.getSerializableExtra("caddyInfo");

		from = intent.getStringExtra("from");

		// A missing "caddyInfo" extra selects the new-caddy path.
		if (caddyInfo == null) {
			initNewCaddy();
		} else {
			bindCaddyInfo(caddyInfo);
		}
	}
	
	/**
	 * 绑定球童的所在地、球场、照片和标签
	 */
	private void bindCaddyInfo(CaddyInfo caddyInfo)
	{
		areaView.setText(caddyInfo.getCity());
		areaView.setTextColor(this.getResources().getColor(R.color.black));

		if (!TextUtils.isEmpty(caddyInfo.getShortName()))
		{
			courtView.setText(caddyInfo.getShortName());
			courtView.setTextColor(this.getResources().getColor(R.color.black));
		}

		// 绑定照片 - gallery
		imageUrls = caddyInfo.getImageUrl();
		
		System.out.println(imageUrls);

		imageAdapter = new CaddyImageAdapter(this, imageUrls);
		imageGrid.setAdapter(imageAdapter);

		// Tags are comma-separated; empty pieces are skipped. For "A,,A", allTags gains A at most
		// once, but selTags gets A twice because it has no contains check.
		String[] tag = caddyInfo.getSelTag().split(",");
		for (int i = 0; i < tag.length; i++)
		{
			if (!allTags.contains(tag[i])&&!TextUtils.isEmpty(tag[i]))
			{
				allTags.add(tag[i]);
			}
			
			if(!TextUtils.isEmpty(tag[i]))
			{
				selTags.add(tag[i]);
			}
		}
	}

	/**
	 * Shows one cell per selected tag plus a trailing add cell; with 2 tags getCount is 3 and
	 * position 2 is the add cell.
	 */
	class TagAdapter extends BaseAdapter {
		final CaddyNewRegisterActivity activity = CaddyNewRegisterActivity.this;

		@Override
		public int getCount() {
			return selTags.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		private class TagViewHolder {
			TextView contentView;
			LinearLayout tagLayout;
			ImageView deleteView;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TagViewHolder tagViewHolder = null;

			if (convertView == null) {
				convertView = LayoutInflater.from(CaddyNewRegisterActivity.this).inflate(R.layout.item_tag_button, null);
				tagViewHolder = new TagViewHolder();

				tagViewHolder.contentView = (TextView) convertView.findViewById(R.id.tag_content);
				tagViewHolder.tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_lin);
				tagViewHolder.deleteView = (ImageView) convertView.findViewById(R.id.tag_del);

				convertView.setTag(tagViewHolder);
			} else {
				tagViewHolder = (TagViewHolder) convertView.getTag();
			}

			// Recycled views may come from either cell kind, so both visibility states are set
			// explicitly on every bind.
			if (position != selTags.size()) {
				tagViewHolder.contentView.setVisibility(View.VISIBLE);
				tagViewHolder.deleteView.setVisibility(View.VISIBLE);
				tagViewHolder.contentView.setText(selTags.get(position));
				
				// The delete listener captures this adapter and the position, so it targets the
				// tag at that index when clicked.
				tagViewHolder.deleteView.setOnClickListener(new CaddySelectedDeleteListener(this,position));
			} else {
				tagViewHolder.contentView.setVisibility(View.GONE);
				tagViewHolder.deleteView.setVisibility(View.GONE);
				tagViewHolder.tagLayout.setBackgroundResource(R.drawable.my_personal_information_append);
				tagViewHolder.tagLayout.setOnClickListener(new TagClickListener(this));
			}
			return convertView;
		}
	}

	// 供消息处理器打开照片预览弹窗
	static void openPhotoPopup(CaddyNewRegisterActivity activity, List list)
	{
		activity.showPhotoPopup(list);
	}

	/**
	 * Inflates a new full-screen popup view on each call and wires the gallery selection, delete
	 * and back controls to the given list of images.
	 */
	private void showPhotoPopup(List<String> imageWays) {
		photoPopupView = LayoutInflater.from(this).inflate(R.layout.activity_opinion_feedback__show__photo, null);
		photoPopup = new PopupWindow(photoPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		photoPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		photoGallery = (ReserveGallery) photoPopupView.findViewById(R.id.opinionfeed_showImageGalleryLayout);
		deleteView = (TextView) photoPopupView.findViewById(R.id.opinion_delete);
		positionView = (TextView) photoPopupView.findViewById(R.id.opinion_position);
		leftButtonView = (TextView) photoPopupView.findViewById(R.id.opinion_left_button);
		galleryAdapter = new GalleryImageAdapter(imageWays, CaddyNewRegisterActivity.this);
		leftButtonView.setOnClickListener(new CaddyRegisterRefreshListener(this));
		
		deleteView.setOnClickListener(new DeletePhotoClickListener(this,imageWays));
		photoGallery.setOnItemSelectedListener(new PagerSelectListener(this,imageWays));
	}

	private void bindListeners() {
		tagAdapter = new TagAdapter();
		tagGrid.setAdapter(tagAdapter);
		tagGrid.setOnItemClickListener(new CaddyNewRegisterItemClickListener(this));

		areaLayout.setOnClickListener(new CaddyAreaClickListener(this));

		courtLayout.setOnClickListener(new CaddyCourtClickListener(this));

		imageGrid.setOnItemClickListener(new CaddyPhotoItemClickListener(this));
	}

	/**
	 * Only success posts 10001; a failed request posts nothing, so the handler gets no failure
	 * signal.
	 */
	private class SubmitRegisterThread extends Thread {
		@Override
		public void run()
		{
			BaseRequest request = new CaddyInfoRequest2(newCaddyInfo);
			request.execute();
			if (request.isSuccess()) {
				handler.sendEmptyMessage(10001);
			}
		}
	}
	
	
	/**
	 * Tags, then site, then city, then images are copied into a fresh CaddyInfo. A failed site
	 * check in fillSiteInfo shows its toast and stops the submission.
	 */
	final void submitRegister()
	{
		newCaddyInfo = new CaddyInfo();

		// Tags are filled before the site check, so an early return leaves a partly filled
		// newCaddyInfo that is replaced on the next attempt.
		fillTags();

		if (!fillSiteInfo()) {
			return;
		}

		// The city comes from the displayed text, which is either the default, the edited caddy's
		// city or the result of request 101.
		String cityStr = areaView.getText().toString().trim();
		newCaddyInfo.setCity(cityStr);

		newCaddyInfo.setImageUrl(imageUrls);

		Thread submitRegisterThread = new SubmitRegisterThread();
		startThreadDialog(R.string.common_waiting_please, submitRegisterThread);

		submitRegisterThread.start();
	}

	private void initDefaultCity()
	{
		// Uses the stored selected city, falling back to the literal default when the preference
		// is absent.
		city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");

		areaView.setText(city);
		areaView.setTextColor(this.getResources().getColor(R.color.black));
		imageAdapter = new CaddyImageAdapter(this, new ArrayList<String>());
		imageGrid.setAdapter(imageAdapter);
	}

	/**
	 * Returns false after a toast when no usable court is given; otherwise it sets siteId and
	 * siteName on newCaddyInfo and returns true.
	 */
	private boolean fillSiteInfo()
	{
		if (courtEditText.getVisibility() == View.VISIBLE) 
		{
			if(TextUtils.isEmpty(courtEditText.getText().toString().trim()))
			{
				Toast.makeText(this, "请输入球场名", Toast.LENGTH_SHORT).show();
				return false;
			}
			
			// A typed custom court has no id, so the id is empty and the name carries the
			// untrimmed text; the emptiness check above uses the trimmed text.
			String siteId = "";
			newCaddyInfo.setSiteId(siteId);
			newCaddyInfo.setSiteName(courtEditText.getText().toString());
		}
		else {
			// The placeholder text set after a city change counts as no selection.
			if (courtView.getText().toString().equals("请选择您的所属球场") || TextUtils.isEmpty(courtView.getText().toString().trim()))
			{
				Toast.makeText(this, "请先选择球场", Toast.LENGTH_SHORT).show();
				return false;
			}

			// With no loaded site list, a new caddy sends an empty id plus the displayed name,
			// while an edit keeps the old site id with an empty name.
			if (scoringSites == null || scoringSites.size() == 0) 
			{
				if (caddyInfo == null)
				{
					newCaddyInfo.setSiteId("");
					newCaddyInfo.setSiteName(courtView.getText().toString().trim());
					return true;
				}
				newCaddyInfo.setSiteId(caddyInfo.getSiteId());
				newCaddyInfo.setSiteName("");
				return true;
			}

			// The loop does not stop at the first match, so the last site with a matching name
			// wins. With no match, id and name stay unset and the method still returns true.
			for (ScoringSite scoringSite : scoringSites)
			{
				if (courtView.getText().toString().trim().equals(scoringSite.name)) 
				{
					newCaddyInfo.setSiteId(scoringSite.siteid);
					newCaddyInfo.setSiteName("");
				}
			}
		}
		return true;
	}

	private void fillTags() {
		// Joins the selected tags with commas, adding the separator only once the builder is
		// non-empty; ["A","B"] gives "A,B", and no tags give "".
		StringBuilder fillTag = new StringBuilder("");
		for (int i = 0; i < selTags.size(); i++) {
			if(!TextUtils.isEmpty(fillTag.toString()))
			{
				fillTag.append(",");
			}
			fillTag.append(selTags.get(i));
		}
		newCaddyInfo.setSelTag(fillTag.toString());
	}

	private void initNewCaddy()
	{
		initDefaultCity();
	}

	/**
	 * Called with a local photo path and uploads it on a worker thread behind the waiting dialog.
	 */
	@Override
	protected void onPhotoReady(String path)
	{
		Thread uploadPhotoThread = new UploadPhotoThread(path);
		startThreadDialog(R.string.common_waiting_please, uploadPhotoThread);

		uploadPhotoThread.start();
	}

	private Handler handler = new CaddyRegisterHandler(this);

	public void initTitleBar() 
	{
		// The title depends only on whether the caller passed "PersonModifyUserInfoActivity" as
		// "from".
		String title = "PersonModifyUserInfoActivity".equals(from) ? "球童资料" : "注册球童";
		setTitleText(title);
		setRightButtonText("完成", new CaddyNewRegisterClickListener(this));
		setLeftButtonText("返回", new RegisterBackListener(this));
	}

	private class UploadPhotoThread extends Thread
	{
		private String path;

		private UploadPhotoThread(String path) {
			this.path = path;
		}

		@Override
		public void run() {
			// 10004 is always posted; obj holds the image name only when the request succeeds and
			// getImageId returns 200, and is null otherwise.
			Message msg = handler.obtainMessage(10004);
			ImageUploadRequest request = new ImageUploadRequest(path);
			request.execute();
			if (request.isSuccess()) {
				if (request.getImageId() == 200) {
					msg.obj = request.getImageName();
				}
			}
			handler.sendMessage(msg);
		}
	}

	class UploadImagesThread extends Thread
	{
		private List<String> imagePaths;

		UploadImagesThread(List<String> imagePaths) 
		{
			this.imagePaths = imagePaths;
		}

		@Override
		public void run()
		{
			ImageUploadRequest2 request = new ImageUploadRequest2(imagePaths);
			request.execute();
			if (request.isSuccess())
			{
				// 10003 is posted only when the request succeeds and getCount returns 200;
				// otherwise nothing is posted.
				if (request.getCount() == 200)
				{
					handler.sendEmptyMessage(10003);
				}
			}
		}
	}

	class LoadScoringSitesThread extends Thread 
	{
		@Override
		public void run() 
		{
			// 10002 is always posted; obj is the site bundle on success and null on failure.
			Message msg = handler.obtainMessage(10002);

			ScoringSiteListRequest request = new ScoringSiteListRequest();
			request.execute();
			if (request.isSuccess()) {
				BundleScoringSite scoringSiteList = request.getBundleSite();
				msg.obj = scoringSiteList;
			}
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results are ignored for all three request codes.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case 101:
					// 处理城市返回结果
					if (data != null) 
					{
						Bundle resultBundle = data.getExtras();
						String selectCity = resultBundle.getString("city");
						areaView.setText(selectCity);
						areaView.setTextColor(this.getResources().getColor(R.color.black));
						// Changing the city resets the court to the placeholder in grey, so
						// fillSiteInfo then asks for a court again.
						courtView.setText("请选择您的所属球场");
						courtView.setTextColor(0xFF6C6C6C);
					}
					break;

				case 102:
					// 处理选择球场返回结果
					if (data != null) 
					{
						Bundle resultBundle = data.getExtras();
						if (resultBundle != null)
						{
							String courtName = resultBundle.getString("sitename");
							// The custom-court choice swaps the label for the edit text, and
							// fillSiteInfo then reads the typed name instead.
							if ("自定义球场".equals(courtName)) 
							{
								courtView.setVisibility(View.GONE);
								courtEditText.setVisibility(View.VISIBLE);
								courtEditText.requestFocus();
							}
							else
							{
								courtEditText.setVisibility(View.GONE);
								courtView.setVisibility(View.VISIBLE);
								courtView.setText(courtName);
								courtView.setTextColor(this.getResources().getColor(R.color.black));
							}
						}
					}
					break;

				case 103:
					// Both tag lists are replaced wholesale, and a new adapter is set so the grid
					// redraws from the new selTags.
					allTags = data.getStringArrayListExtra("allTag");
					selTags = data.getStringArrayListExtra("selTag");
					tagAdapter = new TagAdapter();
					tagGrid.setAdapter(tagAdapter);
					break;
			}
		}
	}
}
