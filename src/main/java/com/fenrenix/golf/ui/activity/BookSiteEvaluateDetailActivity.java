/*
 * Shows one site's rating breakdown and review list, taken from a BookSiteRank passed in the
 * intent under "bookSiteRank". An inflated header with six rating bars and a review count is added
 * to the list, filled from the rank, and the reviews appear below it through SiteEvaluateAdapter.
 * onCreate must build the header and load the rank before showRank, which writes into both.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteRank;
import com.fenrenix.golf.adapter.SiteEvaluateAdapter;

public class BookSiteEvaluateDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_site_evaluate);
        initHeader();
        // Requires the intent extra; without it rank stays null and showRank throws.
        loadRank();
        showRank();
        setTitleViewIds();
        setupTitleBar();
    }

    private RatingBar stadiumRating; // 球场评价
    private RatingBar ballRating;
    private RatingBar greenRating; // 果岭
    private RatingBar caddieRating; // 球童
    private RatingBar clubRating; // 俱乐部
    private RatingBar eatRating; // 餐饮
    private ListView listView;
    private TextView evaluateCount; // 总评论

    /**
     * 设置标题左侧返回按钮布局ID
     */
    private void setTitleViewIds() {
        // Registers the title-bar container and button IDs with BaseActivity's
        // addPreDrawListeners.
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.change_type, R.id.right_button});
    }

    /**
     * 初始化头部View
     */
    private void initHeader() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is inflated with no parent and is attached only through addHeaderView below.
        View headView = inflater.inflate(R.layout.book_site_evaluate_header, null);
        // 初始化控件
        stadiumRating = (RatingBar) headView.findViewById(R.id.details_stadium_ratingbar);
        ballRating = (RatingBar) headView.findViewById(R.id.site_ball_ratingbar);
        greenRating = (RatingBar) headView.findViewById(R.id.site_green_ratingbar);
        caddieRating = (RatingBar) headView.findViewById(R.id.site_caddy_ratingbar);
        clubRating = (RatingBar) headView.findViewById(R.id.site_club_ratingbar);
        eatRating = (RatingBar) headView.findViewById(R.id.site_eat_ratingbar);
        evaluateCount = (TextView) headView.findViewById(R.id.eva_size);
        // 添加标头
        listView = (ListView) findViewById(R.id.book_site_evaluate_lv);
        // The header is added before showRank sets the adapter, an order that older ListView
        // versions require.
        listView.addHeaderView(headView);
    }

    /**
     * 球场评分数据
     */
    private BookSiteRank rank;

    private void loadRank() {
        this.rank = (BookSiteRank) getIntent().getSerializableExtra("bookSiteRank");
    }

    /**
     * 显示球场评分
     */
    private void showRank() {
        // Each bar takes the matching rank value. The count text is the size of the review list in
        // full-width brackets, e.g. 3 reviews give （3）.
        stadiumRating.setRating(rank.getRank());
        ballRating.setRating(rank.getLrank());
        greenRating.setRating(rank.getFrank());
        caddieRating.setRating(rank.getCrank());
        clubRating.setRating(rank.getHrank());
        eatRating.setRating(rank.getErank());
        // 评论数
        evaluateCount.setText("（" + rank.getEvaluateArrayList().size() + "）");
        // 评论列表
        listView.setAdapter(new SiteEvaluateAdapter(this, rank.getEvaluateArrayList()));
    }

    /**
     * 设置标题
     */
    private void setupTitleBar() {
        setTitleText("球场评价");
        setLeftButtonText("返回", new BookSiteEvaluateDetailCloseListener(this));
    }

}
