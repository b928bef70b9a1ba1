/*
 * Shows a course's details, taken from the launching intent as a serializable "siteDetail" extra.
 * onCreate runs initView, loadSiteDetail and fillData in that order, because fillData dereferences
 * both the views and siteDetail; listeners and the title bar are set up afterwards. fillData sets
 * the text fields and the star rating. It hides the photo, intro and facility blocks when their
 * source field is empty. LoadDetailThread fetches the course's rank in the background and posts it
 * to handler as message 1001.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteRank;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.request.GetSiteRankProtocol;
import com.fenrenix.golf.user_defined.HorizontalListView;
import com.fenrenix.golf.adapter.FairImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;

//球场信息
public class BookDetailsStadiumInfoActivity extends BaseActivity{
	private RatingBar stadiumRatingBar;
	private TextView introText;//球场简介文本
	private TextView facilityText;//设施文本
	private TextView typeText;//类型文本
	private TextView areaText;//面积文本
	private TextView timeText;//时间建造文本
	private TextView designText;//设计文本
	private TextView holeText;//地洞文本
	private TextView lengthText;//长度文本
	private TextView greenSeedText;
	private TextView fairwaySeedText;
	
	private RelativeLayout rankLayout;//点评块
	private LinearLayout setLayout; //设施块
	private LinearLayout upLayout; //图片块
	private LinearLayout introLayout; //球场简介块
	private HorizontalListView photoList;
	
	SiteDetail siteDetail;
	BookSiteRank bookSiteRank;
	
	/**
	 * Receives LoadDetailThread's result; created together with the activity.
	 */
	private Handler handler = new BookDetailsEvaluateHandler(this);
	 
	private void initView()
	{
		introLayout = (LinearLayout) this.findViewById(R.id.site_intro_lin);
		setLayout = (LinearLayout) this.findViewById(R.id.book_site_set_lin);
		upLayout = (LinearLayout) this.findViewById(R.id.site_up_lin);
		typeText = (TextView) this.findViewById(R.id.book_site_type);
		areaText = (TextView) this.findViewById(R.id.book_site_area);
		timeText = (TextView) this.findViewById(R.id.book_site_time);
		designText = (TextView) this.findViewById(R.id.book_site_design);
		holeText = (TextView) this.findViewById(R.id.book_site_hole);
		rankLayout = (RelativeLayout) this.findViewById(R.id.rl_stadium_comment_score);
		lengthText = (TextView) this.findViewById(R.id.book_site_long);
		greenSeedText = (TextView) this.findViewById(R.id.book_site_green);
		fairwaySeedText = (TextView) this.findViewById(R.id.book_site_fairway);
		stadiumRatingBar = (RatingBar) this.findViewById(R.id.details_stadium_ratingbar);
		photoList = (HorizontalListView) this.findViewById(R.id.fairhlv);
		introText = (TextView) this.findViewById(R.id.intro_booksite);
		facilityText = (TextView) this.findViewById(R.id.book_site_set);
	}
	
	private void setupViewIds()
	{
		addPreDrawListeners(new int[]{R.id.Title, R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	private void loadSiteDetail()
	{
		Intent intent = getIntent();
		// Null if the extra is absent, and then fillData throws NullPointerException; a value of
		// another type fails the cast.
		siteDetail = (SiteDetail) intent.getSerializableExtra("siteDetail");
	}
	
	private void setListeners()
	{
		rankLayout.setOnClickListener(new BookDetailsWaitClickListener(this));//点评
		//图片点击事件
		photoList.setOnItemClickListener(new BookDetailsImageItemClickListener(this));
	}
	
	private void setupTitleBar()
	{
		//设置标题
		setTitleText("球场信息");
		//设置返回按钮
		setLeftButtonText("返回",new BookDetailsBackClickListener(this));
	}
	
	private void fillData()
	{
		//类型
		typeText.setText(siteDetail.type);
		//面积
		areaText.setText(siteDetail.area);
		//建造时间
		timeText.setText(siteDetail.newcDate);
		//设计师
		designText.setText(siteDetail.designer);
		//地洞数
		holeText.setText(siteDetail.hole);
		//长度
		lengthText.setText(siteDetail.length);
		//果岭草种
		greenSeedText.setText(siteDetail.fSeed);
		//球道草种
		fairwaySeedText.setText(siteDetail.rSeed);
		//球场简介
		introText.setText(siteDetail.sIntro);
		//设施
		facilityText.setText(siteDetail.facility);
		//评星
		stadiumRatingBar.setRating(siteDetail.rank);
		
		// rImgs is a comma-separated list, so "a.jpg,b.jpg" splits into two entries for the
		// adapter. TextUtils.isEmpty treats null and "" alike, so either one hides the photo
		// block.
		if(!TextUtils.isEmpty(siteDetail.rImgs))
		{
			String []imgs = siteDetail.rImgs.split(",");
			// FairImageAdapter is handed an ArrayList copy; Arrays.asList alone gives a fixed-size
			// list backed by the array.
			ArrayList<String> imgList = new ArrayList<String>(Arrays.asList(imgs)); 
			photoList.setAdapter(new FairImageAdapter(imgList, this));
		}
		else
		{
			//如果无图片，则隐藏图片块
			upLayout.setVisibility(View.GONE);
		}
		
		//如果无球场简介，则隐藏球场简介块
		if(TextUtils.isEmpty(siteDetail.sIntro))
			introLayout.setVisibility(View.GONE);
		
		//如果无设施，则隐藏设施块
		if(TextUtils.isEmpty(siteDetail.facility))
			setLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_details_stadium_info);
		
		initView();//初始化视图
		loadSiteDetail();//获取球场详情
		fillData();//设置数据
		setListeners();//设置监听
		setupTitleBar();//设置标题
		this.setupViewIds();
	}
	
	//加载球场点评
	class LoadDetailThread extends Thread
	{
		private String siteId;
			
		LoadDetailThread(String siteId)
		{
			this.siteId = siteId;
		}

		@Override
		public void run() 
		{
			// Runs on this worker thread. On failure nothing is posted, so the handler receives no
			// message.
			GetSiteRankProtocol p = new GetSiteRankProtocol(siteId);
			p.execute();
			
			if(p.isSuccess())
			{
				// Message 1001 carries the result of getSiteRank in obj.
				Message msg = handler.obtainMessage(1001);
				msg.obj = p.getSiteRank();
				handler.sendMessage(msg);
			}
		}	
	};
}
