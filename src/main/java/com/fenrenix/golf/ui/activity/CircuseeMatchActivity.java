/*
 * Lists live matches in an XEListView and offers a popup for choosing the match type. onCreate
 * builds the title bar and views, then calls startLoading, which runs LoadMatchesThread for the
 * first page under a wait dialog. The loader threads read the page counters, store page-one caches
 * in activity fields, and post their results to the shared handler. onLoadMore chooses the
 * all-match or scoring loader from scoringMode and uses canLoadMore so only one load runs at a
 * time. ScoringMatchLoader searches rooms by keyword and page, while MatchDeleteThread sends an
 * EventIdRequest for one match id and posts nothing back.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.request.EventIdRequest;
import com.fenrenix.golf.request.GetMatchListProtocol;
import com.fenrenix.golf.request.ScoringMatchListRequest;
import com.fenrenix.golf.request.ScoringRoomRequest;
import com.fenrenix.golf.util.widget.XEListView;
import com.fenrenix.golf.adapter.MatchAdapter;
import com.fenrenix.golf.adapter.MatchAdapter2;

import java.util.ArrayList;

/**
 * Live match list with two modes. All matches load through LoadMatchesThread (message 10001), and
 * scoring matches through LoadScoringMatchesThread (message 10002); a page of either that fails
 * posts 10004. Room search posts 10003.
 */
public class CircuseeMatchActivity extends BaseActivity implements XEListView.XListViewListener {
    XEListView listView;
    PopupWindow filterPopup;
    MatchAdapter matchAdapter;
    MatchAdapter2 scoringAdapter;
    int lastPosition;

    private LinearLayout oneLayout, moreLayout;
    TextView oneCountView, moreCountView;

    /**
     * Chooses which popup entry is highlighted: 2 for all_match, 1 for friend_match, 3 for
     * mine_match and 4 for team_match. Any other value leaves every entry's color unchanged.
     */
    int matchType;

    ScoringPlayerGroup playerGroup;
    /**
     * Shared by both modes. onLoadMore clears it before starting a thread, so a second scroll to
     * the end is ignored while a load is pending.
     */
    boolean canLoadMore = true;

    /**
     * LoadMatchesThread reads allMatchPage and LoadScoringMatchesThread reads mineMatchPage. On
     * page 1, each also replaces its cache list.
     */
    int allMatchPage = 1;
    int mineMatchPage = 1;
    boolean allLoaded = false;
    boolean mineLoaded = false;
    boolean allRefreshing = true;
    boolean mineRefreshing = true;

    ArrayList<MatchInfo> allMatches = new ArrayList<MatchInfo>();
    ArrayList<MatchInfo> cachedMatches = new ArrayList<MatchInfo>();
    ArrayList<ArrayList<MatchInfo>> cachedMatchPages = new ArrayList<ArrayList<MatchInfo>>();

    ArrayList<ScoringMatch> scoringMatches = new ArrayList<ScoringMatch>();
    ArrayList<ScoringMatch> scoringMatchCache = new ArrayList<ScoringMatch>();
    ArrayList<ArrayList<ScoringMatch>> scoringMatchPages = new ArrayList<ArrayList<ScoringMatch>>();

    /**
     * Decides which loader thread onLoadMore starts.
     */
    boolean scoringMode = false;
    private Handler handler = new CircuseeMatchHandler(this);

    /**
     * 初始化按钮控件的属性
     */
    private void bindTitleViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    /**
     * 开启加载的线程
     */
    private void startLoading() {
        // isPublic is set on the class rather than passed to a request, so every
        // GetMatchListProtocol built after this line sees the value 2.
        GetMatchListProtocol.isPublic = 2;
        matchType = 2;
        Thread thread = new LoadMatchesThread();
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    private void initViews() {
        listView = (XEListView) findViewById(R.id.MatchAdapter_list);
        listView.setXListViewListener(this);

        oneLayout = (LinearLayout) findViewById(R.id.circusee_match_one);
        moreLayout = (LinearLayout) findViewById(R.id.circusee_match_more);
        oneCountView = (TextView) findViewById(R.id.circusee_match_one_bian);
        moreCountView = (TextView) findViewById(R.id.circusee_match_more_bian);
        listView.setOnChildClickListener(new CircuseeMatchChildClickListener(this));
        oneLayout.setOnClickListener(new OneLayoutClickListener(this));
        moreLayout.setOnClickListener(new MoreLayoutClickListener(this));

    }

    private void initTitleBar() {
        setTitleText("直播");
        setLeftButtonText("返回", new CircuseeMatchBackListener(this));
        setRightButtonBackground(R.drawable.coach_order_more, new CircuseeMatchPopupClickListener(this));
    }

    /**
     * Keeps the keyword, page and page size given at construction and sends them in one
     * ScoringRoomRequest when run.
     */
    class ScoringMatchLoader extends Thread {
        String keyword;
        int page;
        int pageSize;

        public ScoringMatchLoader(String keyword, int page, int pageSize) {
            this.keyword = keyword;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        public void run() {
            Message msg = handler.obtainMessage(10003);
            ScoringRoomRequest request = new ScoringRoomRequest(keyword, page, pageSize);
            request.execute();

            // A failed request posts no group, which only closes the wait dialog.
            if (request.isSuccess()) {
                msg.obj = request.getGroup();
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * 创建比赛类型的popwindow
     */
    final void showMatchTypePopup() {
        //prepare the view
        View popupMatchTypeView = getLayoutInflater().inflate(R.layout.activity_matchtype_popwindow, null, true);

        TextView textView1 = (TextView) popupMatchTypeView.findViewById(R.id.all_match);
        TextView textView2 = (TextView) popupMatchTypeView.findViewById(R.id.friend_match);
        TextView textView3 = (TextView) popupMatchTypeView.findViewById(R.id.mine_match);
        TextView textView4 = (TextView) popupMatchTypeView.findViewById(R.id.team_match);

        // Only the entry that matches matchType gets the default accent color; the other three are
        // set to black.
        if (matchType == 2) {
            textView1.setTextColor(getResources().getColor(R.color.default_color));
            textView2.setTextColor(Color.parseColor("#000000"));
            textView3.setTextColor(Color.parseColor("#000000"));
            textView4.setTextColor(Color.parseColor("#000000"));
        } else if (matchType == 1) {
            textView1.setTextColor(Color.parseColor("#000000"));
            textView2.setTextColor(getResources().getColor(R.color.default_color));
            textView3.setTextColor(Color.parseColor("#000000"));
            textView4.setTextColor(Color.parseColor("#000000"));
        } else if (matchType == 3) {
            textView1.setTextColor(Color.parseColor("#000000"));
            textView2.setTextColor(Color.parseColor("#000000"));
            textView3.setTextColor(getResources().getColor(R.color.default_color));
            textView4.setTextColor(Color.parseColor("#000000"));
        } else if (matchType == 4) {
            textView1.setTextColor(Color.parseColor("#000000"));
            textView2.setTextColor(Color.parseColor("#000000"));
            textView3.setTextColor(Color.parseColor("#000000"));
            textView4.setTextColor(getResources().getColor(R.color.default_color));
        }
        textView1.setOnClickListener(new CircuseeMatchAllClickListener(this));
        textView2.setOnClickListener(new CircuseeMatchFriendsStartListener(this));
        //团队
        textView4.setOnClickListener(new CircuseeMatchStartClickListener(this));

        //个人的
        textView3.setOnClickListener(new CircuseeMatchStartListener(this));

        //setup the popup window
        filterPopup = new PopupWindow(popupMatchTypeView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        // A translucent black background, with alpha 0x98 (152 of 255), dims the screen behind the
        // popup. Setting a background drawable also lets outside touches dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x98000000);
        filterPopup.setBackgroundDrawable(dw);
        filterPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupMatchTypeView.setOnTouchListener(new MatchPopupTouchListener(this));
    }

    /**
     * Both branches check canLoadMore the same way and return without doing anything when it is
     * false. Unlike startLoading, more pages load without a wait dialog.
     */
    @Override
    public void onLoadMore() {
        Thread thread;
        if (scoringMode) {
            if (!canLoadMore) {
                return;
            }

            canLoadMore = false;
            thread = new LoadScoringMatchesThread();
        } else {
            if (!canLoadMore) {
                return;
            }

            canLoadMore = false;

            thread = new LoadMatchesThread();
        }
        thread.start();
    }

    /**
     * Left empty, so a pull-to-refresh starts no reload.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found and listeners set before startLoading, so the first results have a list
        // to fill.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        initTitleBar();
        initViews();
        bindTitleViews();
        startLoading();
    }

    /**
     * 计分的线程类
     */
    class LoadScoringMatchesThread extends Thread {
        @Override
        public void run() {
            // mineMatchPage is read when the thread runs, not when it is created. A failure sends
            // 10004 instead, so every 10002 message carries a list.
            Message msg = handler.obtainMessage(10002);
            ArrayList<ScoringMatch> items = new ArrayList<ScoringMatch>();

            ScoringMatchListRequest splRequest = new ScoringMatchListRequest(mineMatchPage);
            splRequest.execute();

            if (splRequest.isSuccess()) {
                if (mineMatchPage == 1) {
                    scoringMatchCache = splRequest.getAllMatches();
                }

                items = splRequest.getMatches();
                msg.obj = items;

                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(10004);
            }
        }
    }

    class LoadMatchesThread extends Thread {
        @Override
        public void run() {
            // Only the joined matches are posted with 10001. The created matches are kept in
            // cachedMatches, and only when this was page 1.
            ArrayList<MatchInfo> joined = new ArrayList<MatchInfo>();
            GetMatchListProtocol request = new GetMatchListProtocol(allMatchPage);
            request.execute();

            if (request.isSuccess()) {
                if (allMatchPage == 1) {
                    cachedMatches = request.getCreatedMatches();
                }

                joined = request.getJoinedMatches();
                final Message msg = handler.obtainMessage(10001);
                msg.obj = joined;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(10004);
            }

        }

    }

    /**
     * Runs the delete request and ignores its outcome; it sends no message to the handler.
     */
    class MatchDeleteThread extends Thread {
        private String matchId;

        public MatchDeleteThread(String matchId) {
            this.matchId = matchId;
        }

        @Override
        public void run() {
            EventIdRequest request = new EventIdRequest(matchId);
            request.execute();
        }
    }

}
