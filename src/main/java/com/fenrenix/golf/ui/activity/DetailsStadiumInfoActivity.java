/*
 * Shows the static facts of one golf course. initViews loads the course from SiteDetailDao by the
 * SITE_ID and COMMODITY_ID extras, finds the views, fills the image gallery from that course and
 * starts a StadiumInfoLoader behind a loading indicator. onCreate then fills the texts, rating and
 * comment count through bindDetail, which takes the site as a parameter and has package access, so
 * it can be run again with another SiteDetail. Four layout rows share one click listener class.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.ui.adapter.SiteImageAdapter;
import com.fenrenix.golf.ui.util.AlignLeftGallery;
import com.fenrenix.golf.util.DateUtil;

import java.util.Date;

public class DetailsStadiumInfoActivity extends BaseActivity {
    SiteDetail               site;
    String                   siteId;
    long                     commodityId;
    private RelativeLayout   layoutA;
    private LinearLayout     layoutB;
    private LinearLayout     layoutC;
    private LinearLayout     layoutD;
    private RatingBar        ratingBar;
    TextView                 introText;
    TextView                 commentCountText;
    private AlignLeftGallery imageGallery;
    SiteImageAdapter         imageAdapter;
    boolean                  isLoaded = false;
    Handler                  handler  = new DetailsStadiumInfoHandler(this);

    /**
     * Each text view is looked up by id on every call instead of being cached. Fields are shown as
     * they arrive, and the comment count gets the suffix 条评论, e.g. 12 becomes "12条评论".
     */
    void bindDetail(SiteDetail site_) {
        ((TextView) findViewById(R.id.details_stadium_text_stadium_type)).setText(site_.type);
        ((TextView) findViewById(R.id.details_stadium_text_golf_area)).setText(site_.area);
        ((TextView) findViewById(R.id.details_stadium_text_designer)).setText(site_.designer);
        ((TextView) findViewById(R.id.details_stadium_text_a)).setText(site_.name);
        ((TextView) findViewById(R.id.details_stadium_text_stadium_length)).setText(site_.length);
        // The start date is shown only for a positive cDate. The value goes straight into new
        // Date, so it is read as milliseconds; otherwise the field keeps its layout text.
        if (site_.getcDate() > 0) {
            ((TextView) findViewById(R.id.details_stadium_text_start_date)).setText(DateUtil.formatDate(new Date(site_.getcDate())));
        }
        ((TextView) findViewById(R.id.details_stadium_text_first_stadium)).setText(site_.fSeed);
        ((TextView) findViewById(R.id.details_stadium_text_stadium_hole)).setText(site_.hole);
        ((TextView) findViewById(R.id.details_stadium_text_second_stadium)).setText(site_.rSeed);
        // The rating bar must already be found by initViews before bindDetail runs.
        ratingBar.setRating(site_.rank);
        ((TextView) findViewById(R.id.details_stadium_text_b)).setText(new StringBuilder().append(site_.count).append("条评论").toString());
        ((TextView) findViewById(R.id.details_stadium_text_business_area)).setText(site_.addr);
        ((TextView) findViewById(R.id.details_stadium_text_trip)).setText(site_.getDrive());
        ((TextView) findViewById(R.id.details_stadium_text_introduce)).setText(site_.getsIntro());
        ((TextView) findViewById(R.id.details_stadium_text_first_stadium_introduce)).setText(site_.getrIntro());
        ((TextView) findViewById(R.id.details_stadium_text_facilities_introduce)).setText(site_.getFacility());
    }

    private void initTitleBar() {
        setTitleText("球场详情");
        setLeftButton("返回", new BackClickListener(this));
        setRightButton(R.drawable.bbs_new_btn_bg, new DetailsStadiumInfoRightButtonListener(this));
    }

    private void initViews() {
        siteId      = getIntent().getStringExtra("SITE_ID");
        commodityId = getIntent().getLongExtra("COMMODITY_ID", 0);
        // bindDetail dereferences site: the course kept by the course list's request.
        site        = SiteDetailDao.findDetail(siteId, commodityId);
        
        ratingBar        = (RatingBar) findViewById(R.id.details_stadium_text_rating);
        layoutA          = (RelativeLayout) findViewById(R.id.details_stadium_layout_a);
        layoutB          = (LinearLayout) findViewById(R.id.details_stadium_linear_b);
        introText        = (TextView) findViewById(R.id.details_stadium_text_introduce);
        commentCountText = (TextView) findViewById(2131296562);
        layoutC          = (LinearLayout) findViewById(R.id.details_stadium_linear_c);
        layoutD          = (LinearLayout) findViewById(R.id.details_stadium_linear_d);
        imageGallery     = (AlignLeftGallery) findViewById(R.id.details_stadium_gallery_img);
        
        initGallery();
    }

    private void initGallery() {
        imageAdapter = new SiteImageAdapter(site, this);
        imageGallery.setAdapter(imageAdapter);
        imageGallery.setOnItemClickListener(new DetailsStadiumInfoGalleryClickListener(this)); 
        // This runs inside initViews, so the loader is already running before bindDetail fills the
        // texts in onCreate.
        StadiumInfoLoader imageSiteLoader = new StadiumInfoLoader(this, siteId);
        showLoading(R.string.warn_loading_text, imageSiteLoader);
        imageSiteLoader.start();
    }

    private void bindClickListeners() {
        layoutA.setOnClickListener(new DetailsStadiumInfoClickListener(this));
        layoutB.setOnClickListener(new DetailsStadiumInfoClickListener(this));
        layoutC.setOnClickListener(new DetailsStadiumInfoClickListener(this));
        layoutD.setOnClickListener(new DetailsStadiumInfoClickListener(this));
    }

    private void initIds() {
        int[] ids = new int[] { 2131296301, 2131297380, 2131297387, 2131296999, 2131297385, 2131297386, 2131296519, 2131296520,
                2131296521, 2131296523, 2131296524, 2131296525, 2131296526, 2131296528, 2131296529, 2131296530,
                2131296531, 2131296532, 2131296534, 2131296535, 2131296536, 2131296537, 2131296539, 2131296540,
                2131296541, 2131296542, 2131296544, 2131296545, 2131296546, 2131296547, 2131296548, 2131296549,
                2131296553, 2131296554, 2131296555, 2131296556, 2131296558, 2131296559, 2131296560, 2131296561,
                2131296562, 2131296564, 2131296565, 2131296568, 2131296569, 2131296570, 2131296572, 2131296573,
                2131296574, 2131296575, 2131296576 };
        
        // The fixed int array is passed unchanged to the BaseActivity helper.
        addPreDrawListeners(ids);
    } 

    /**
     * initViews must come first: it sets site and ratingBar, and bindDetail reads both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_stadium_info);
        
        initViews();
        initTitleBar();
        bindDetail(site);
        initIds();
        bindClickListeners();
    }
}
