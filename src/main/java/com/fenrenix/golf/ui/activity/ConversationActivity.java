package com.fenrenix.golf.ui.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.request.RoomInfoRequest;
import com.fenrenix.golf.rong.RongCloudEvent;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.user_defined.DButton;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields are shared with the inner adapter, receiver and loader thread, which read and write
 * them without making copies.
 */
public class ConversationActivity extends FragmentActivity {
    /**
     * Chat or room id from the URI's targetId parameter; it is used to load the fragment, to
     * request room info and to join the socket score room.
     */
    String targetId;
    String title; // 聊天的Title名字
    /**
     * In a discussion, a non-null targetIds makes the right button open the group screen instead
     * of fetching the discussion by targetId.
     */
    private String targetIds;
    private String discussionId;
    /**
     * Message code that ScoreLoadThread posts to the handler after a successful room-info request.
     */
    private final int MSG_DATA_LOADED = 1001;
    public final int MSG_SECOND = 1002;
    /**
     * Written on ScoreLoadThread's thread and shown by updatePublicStatus; only status codes 1, 2,
     * 4 and 5 have texts.
     */
    private int publicStatus,viewerCount;// 存放 公开状态，围观人数

    private ConversationFragment conversationFragment;
    Conversation.ConversationType conversationType;//会话类型

    DButton rightButton;//右上方的button 可能是群组 ，可能是 菜单 可能是 ...
    private TextView publicStatusView;
    private TextView viewerCountView; //  公开状态文本  围观人数文本
    private RelativeLayout topLayout;
    private RelativeLayout titleLayout;
    private LinearLayout publicLayout;
    private LinearLayout quantityLayout;
    private LinearLayout contentLayout;

    private DButton leftButton;//左方Button
    private LinearLayout titleBarLayout;// 返回布局
    private LinearLayout matchLayout;

    //MATCH 轮播
    private DTextView interactButton; // 互动
    private DTextView outsButton; //大赛
    PopupWindow scoringPopup;//分成积分板的窗口  用于显示popwindow

    private TextView titleView; // 标题

    private TextView player1View;//选手之一
    private TextView player2View;
    private TextView player3View;
    private TextView player4View;
    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;
    private TextView nameView4;
    private TextView teeView1;
    private TextView teeView2;
    private TextView teeView3;
    private TextView teeView4;
    private TextView totalParView;
    private TextView totalView1;
    private TextView totalView2;
    private TextView totalView3;
    private TextView totalView4;
    private LinearLayout playerLayout1;
    private LinearLayout playerLayout2;
    private LinearLayout playerLayout3;
    private LinearLayout playerLayout4;
    private HorizontalScrollView  scoringCardScroll;//计分板的底层布局  用于左右滑
    private GridView  scoringGrid;//计分板的Grid布局 用于实现计分板
    private DTextView matchText;// MATCH轮播通知的文本
    private Intent serviceIntent;
    /**
     * Set only by matching the URI title in initFromIntent; any other title leaves it at 0.
     */
    private int matchType = 0; // type 0 代表记分比赛  ，1 代表 直播  2 代表多组赛事
    /**
     * Each site contributes 9 holes, so the grid has siteCount*9 columns; applyScoreUpdate can
     * raise it from 1 to 2.
     */
    private int siteCount = 1;  // 轮次数 默认是1轮
    /**
     * showScoringPopup overwrites this with the group's player count; the adapter draws
     * playerCount+1 rows, the extra one being the header.
     */
    private int playerCount = 4; // 队员个数 默认是4个

    /**
     * Flat list of holes in column order. The adapter reads entries 0 to siteCount*9-1, and
     * applyScoreUpdate appends a second site's holes when one first appears.
     */
    ArrayList<SiteCup> cupList = new ArrayList<SiteCup>();
    /**
     * Score data the receiver updates in place; a rebuilt adapter renders it again.
     */
    ScoringPlayerGroup playerGroup = new ScoringPlayerGroup();
    private SiteCup currentCup;
    /**
     * Zero-based positions into a hole's comma-separated tee string, each set to a player's
     * teeColor minus 1; the default 3 applies until a player fills the slot.
     */
    private int teeIndex1 = 3, teeIndex2 = 3, teeIndex3 = 3, teeIndex4 = 3;

    SocketService socketService;
    /**
     * Set when the live match closes; it changes what the back key does.
     */
    boolean matchEnded = false;
    Handler handler = new ConversationHandler(this);
    ServiceConnection serviceConnection = new ConversationServiceConnection(this);

    // dp 转换为 px
    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 70dp at density 1.75
        // gives 122.5 + 0.5 = 123px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Collects the union of hole names that any player has a putt entry for, then adds the cupNum
     * of the first cupList hole with each name. Example: one player has putts on holes "1" and
     * "2", another on "2" and "3", and their cupNums are 4, 3 and 5, giving "12". A name not found
     * in cupList adds nothing, and no players gives "0".
     */
    String computeTotalPar(ScoringPlayerGroup scoringPlayerGroup) {
        ArrayList<String> totalParList = new ArrayList<String>();
        for (int i = 0; i < scoringPlayerGroup.scoringPlayers.size(); i++) {
            ScoringPlayer scoringPlayer = scoringPlayerGroup.scoringPlayers.get(i);
            Set<String> keySet = scoringPlayer.putvalue.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // The contains check drops duplicates, so a hole played by several players is
                // counted once.
                if (!totalParList.contains(key)) {
                    totalParList.add(key);
                }
            }
        }
        int totalParNum = 0;
        Iterator<String> iterator2 = totalParList.iterator();
        while (iterator2.hasNext()) {
            String key = iterator2.next();
            for (int j = 0; j < cupList.size(); j++) {
                if (cupList.get(j).getCupName().equals(key)) {
                    totalParNum += Integer.parseInt(cupList.get(j).getCupNum());
                    break;
                }
            }
        }
        return "" + totalParNum;
    }

    /**
     * Adds all values and returns "" when the sum is 0, so an empty map and a real total of zero
     * both show as a blank cell.
     */
    private String sumValues(LinkedHashMap<String, Integer> linkedHashMap) {
        int total = 0;
        for (Map.Entry<String, Integer> entry : linkedHashMap.entrySet()) {
            Integer number = entry.getValue();
            total = total + number;
        }
        if (total == 0)
            return "";
        else
            return "" + total;
    }

    /**
     * Codes 1 to 5 choose black, gold, blue, white and red backgrounds; any other code returns
     * early and leaves the view's current background unchanged.
     */
    private void setTeeColorBackground(TextView view, int teeColor) {
        int resId = 0;
        switch (teeColor) {
            case 1:
                resId = R.drawable.scoring_teecolor_black;
                break;
            case 2:
                resId = R.drawable.scoring_teecolor_gold;
                break;
            case 3:
                resId = R.drawable.scoring_teecolor_blue;
                break;
            case 4:
                resId = R.drawable.scoring_teecolor_white;
                break;
            case 5:
                resId = R.drawable.scoring_teecolor_red;
                break;
            default:
                return;
        }
        view.setBackgroundResource(resId);
    }

    /**
     * Clears the background for null or the empty literal; otherwise it compares the score with
     * the hole's cupNum. Example with cupNum 4: score 5 gets blue, 4 gets black, 3 gets red. Both
     * strings must parse as integers.
     */
    private void setScoreBackground(TextView extraText, String charSequence,
            SiteCup currentCup) {
        if (charSequence == null || charSequence == "") {
            extraText.setBackgroundDrawable(null);
        } else {
            int resId = 0;
            if (Integer.parseInt(charSequence) > Integer.parseInt(currentCup.getCupNum())) {
                resId = R.drawable.scoring_teecolor_blue;
            } else if (Integer.parseInt(charSequence) == Integer.parseInt(currentCup.getCupNum())) {
                resId = R.drawable.scoring_teecolor_black;
            } else {
                resId = R.drawable.scoring_teecolor_red;
            }
            extraText.setBackgroundResource(resId);
        }
    }

    private void loadConversation(Conversation.ConversationType type, String targetId) {
        conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(type.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();

        conversationFragment.setUri(uri);
    }


    /**
     * The request runs on its own thread; results come back only through the handler message.
     */
    private void startScoreLoader() {
        //请求
        new ScoreLoadThread().start();
    }

    /**
     * Builds the score popup once; if scoringPopup already exists it returns at once, so the view
     * fields bound here stay the ones applyScoreUpdate later updates. The popup is only created
     * here, not shown.
     */
    private void showScoringPopup(ScoringPlayerGroup group) {
        if(scoringPopup!=null){
            return;
        }
        here:{
            View contentView = getLayoutInflater().inflate(R.layout.activity_match_popwindow, null, true);
            ImageView cancelImage = (ImageView) contentView.findViewById(R.id.cancel);
            ((TextView) contentView.findViewById(R.id.siteName)).setText(group.scoringSite.getName());
            ((TextView) contentView.findViewById(R.id.siteTime)).setText(DateUtils.formatTime(group.getTime()));
            titleView = (TextView) contentView.findViewById(R.id.title);
            // Match status 1 reads as in progress; every other value reads as ended.
            titleView.setText(group.getMatchStatus() == 1 ? "进行中" : "已结束");
            playerLayout1 = (LinearLayout) contentView.findViewById(R.id.playerLayout1);
            playerLayout2 = (LinearLayout) contentView.findViewById(R.id.playerLayout2);
            playerLayout3 = (LinearLayout) contentView.findViewById(R.id.playerLayout3);
            playerLayout4 = (LinearLayout) contentView.findViewById(R.id.playerLayout4);
            teeView1 = (TextView) contentView.findViewById(R.id.playerTee1);
            teeView2 = (TextView) contentView.findViewById(R.id.playerTee2);
            teeView3 = (TextView) contentView.findViewById(R.id.playerTee3);
            teeView4 = (TextView) contentView.findViewById(R.id.playerTee4);
            player1View = (TextView) contentView.findViewById(R.id.player1);
            player2View = (TextView) contentView.findViewById(R.id.player2);
            player3View = (TextView) contentView.findViewById(R.id.player3);
            player4View = (TextView) contentView.findViewById(R.id.player4);
            nameView1 = (TextView) contentView.findViewById(R.id.name1);
            nameView2 = (TextView) contentView.findViewById(R.id.name2);
            nameView3 = (TextView) contentView.findViewById(R.id.name3);
            nameView4 = (TextView) contentView.findViewById(R.id.name4);
            totalView1 = (TextView) contentView.findViewById(R.id.total1);
            totalView2 = (TextView) contentView.findViewById(R.id.total2);
            totalView3 = (TextView) contentView.findViewById(R.id.total3);
            totalView4 = (TextView) contentView.findViewById(R.id.total4);
            totalParView = (TextView) contentView.findViewById(R.id.totalpar);
            totalParView.setText(computeTotalPar(group));

            // These two fields also drive the adapter's cell count, so they must be set before the
            // adapter below is created.
            playerCount = group.scoringPlayers.size();
            if(group.getSecondSiteName()==null){
                siteCount=1;
            }else{
                siteCount=2;
            }

            // Only indices 0 to 3 have view slots; the switch skips any player beyond the fourth.
            for (int i = 0; i < group.getScoringPlayers().size(); i++) {
                ScoringPlayer player = group.getScoringPlayers().get(i);
                //初始
                switch (i) {
                    case 0:
                        player1View.setText(player.name);
                        nameView1.setText(player.name);
                        // The adapter uses this index to pick this player's yardage from each
                        // hole's tee list, e.g. teeColor 3 picks element 2.
                        teeIndex1 = player.teeColor - 1;
                        setTeeColorBackground(teeView1, player.teeColor);
                        totalView1.setText(sumValues(player.realValue));
                        break;
                    case 1:
                        player2View.setText(player.name);
                        nameView2.setText(player.name);
                        teeIndex2 = player.teeColor - 1;
                        setTeeColorBackground(teeView2, player.teeColor);
                        totalView2.setText(sumValues(player.realValue));
                        break;
                    case 2:
                        player3View.setText(player.name);
                        nameView3.setText(player.name);
                        teeIndex3 = player.teeColor - 1;
                        setTeeColorBackground(teeView3, player.teeColor);
                        totalView3.setText(sumValues(player.realValue));
                        break;
                    case 3:
                        player4View.setText(player.name);
                        nameView4.setText(player.name);
                        teeIndex4 = player.teeColor - 1;
                        setTeeColorBackground(teeView4, player.teeColor);
                        totalView4.setText(sumValues(player.realValue));
                        break;
                }
            }
            // Hides the slots after the last player. Layouts and totals become INVISIBLE and keep
            // their space, while name views become GONE. A count of 4, or any count outside 1 to
            // 3, hides nothing.
            switch (playerCount) {
                case 3:
                    playerLayout4.setVisibility(View.INVISIBLE);
                    totalView4.setVisibility(View.INVISIBLE);
                    nameView4.setVisibility(View.GONE);
                    break;
                case 2:
                    playerLayout3.setVisibility(View.INVISIBLE);
                    playerLayout4.setVisibility(View.INVISIBLE);
                    totalView3.setVisibility(View.INVISIBLE);
                    totalView4.setVisibility(View.INVISIBLE);
                    nameView3.setVisibility(View.GONE);
                    nameView4.setVisibility(View.GONE);
                    break;
                case 1:
                    playerLayout2.setVisibility(View.INVISIBLE);
                    playerLayout3.setVisibility(View.INVISIBLE);
                    playerLayout4.setVisibility(View.INVISIBLE);
                    totalView2.setVisibility(View.INVISIBLE);
                    totalView3.setVisibility(View.INVISIBLE);
                    totalView4.setVisibility(View.INVISIBLE);
                    nameView2.setVisibility(View.GONE);
                    nameView3.setVisibility(View.GONE);
                    nameView4.setVisibility(View.GONE);
                    break;
            }

            scoringCardScroll = (HorizontalScrollView) contentView.findViewById(R.id.ScoringCardLayout);
            scoringGrid = (GridView) contentView.findViewById(R.id.gridView);

            // Each hole column is 70dp wide (630dp per 9-hole site) and each row is 70dp tall.
            // Example: 2 sites and 3 players give 18 columns, 1260dp by 280dp.
            scoringGrid.setNumColumns(siteCount*9);
            LayoutParams mGridViewSetting =
                    new LinearLayout.LayoutParams(dpToPx(ConversationActivity.this, siteCount*630),
                            dpToPx(ConversationActivity.this, (playerCount+1) * 70));
            scoringGrid.setLayoutParams(mGridViewSetting);
            // The adapter reads cupList and the activity's counters live, so it must be created
            // after they are final.
            scoringGrid.setAdapter(new ScoringCardAdapter(this,group));
            cancelImage.setOnClickListener(new ConversationDismissClickListener(this));

            // Full-screen, focusable popup with a semi-transparent black backdrop; a touch outside
            // the content is allowed to dismiss it.
            scoringPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            scoringPopup.setOutsideTouchable(true);
            scoringPopup.setFocusable(true);
            ColorDrawable colorDrawable = new ColorDrawable(0x98000000);
            scoringPopup.setBackgroundDrawable(colorDrawable);
            scoringPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Applies one live hole score, but only while the popup is showing; updates that arrive while
     * it is hidden or not built are dropped. The payload loses its first and last characters
     * before parsing, so it must be one JSON object wrapped by a single character on each side,
     * e.g. a one-element array.
     */
    private void applyScoreUpdate(String jsonStr){
        if(scoringPopup!=null && scoringPopup.isShowing()){
            if(StringUtils.isBlank(jsonStr)){
                return;
            }
            // childScoreSiteNumber indexes this list, so the site chosen depends on the key
            // iteration order of cupMaps; scoreHoleNumber is then a zero-based index into that
            // site's hole list.
            ArrayList<String> sites=new ArrayList<>();
            for (String site:playerGroup.scoringSite.cupMaps.keySet()){
                sites.add(site);
            }
                try {
                    JSONObject json=new JSONObject(jsonStr.substring(1,jsonStr.length()-1));
                    currentCup=playerGroup.scoringSite.cupMaps.get(sites.get(json.getInt("childScoreSiteNumber"))).get(json.getInt("scoreHoleNumber"));

                    // The first player whose name equals hole_owner gets three entries keyed by
                    // hole name: gross, putts, and gross minus par. Example: gross 5 and par 4
                    // store 1 in value. If no name matches, nothing changes.
                    for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
                        //初始
                        if(playerGroup.scoringPlayers.get(i).name.equals(json.getString("hole_owner"))){
                            playerGroup.scoringPlayers.get(i).realValue.put(currentCup.getCupName(), Integer.parseInt(json.getString("gross")));
                            playerGroup.scoringPlayers.get(i).putvalue.put(currentCup.getCupName(), Integer.parseInt(json.getString("putt")));
                            playerGroup.scoringPlayers.get(i).value.put(currentCup.getCupName(),Integer.parseInt(json.getString("gross")) - Integer.parseInt(json.getString("par")));
                            break;
                        }
                    }
                    // When the group so far has one site, the update says a second site exists and
                    // the hole is not on the first site, that site's holes are appended to cupList
                    // and siteCount becomes 2. Because secondSiteName is then set, this happens
                    // only once.
                    if(playerGroup.getSecondSiteName()==null && json.getInt("isHasSecondSite")==1
                            && !currentCup.getSiteName().equals(playerGroup.getFirstSiteName())) {//不存在的轮次数
                        cupList.addAll(playerGroup.scoringSite.cupMaps.get(currentCup.getSiteName()));
                        playerGroup.setSecondSiteName(currentCup.getSiteName());
                        siteCount = 2;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Refreshes names, tee colours and totals for up to four players. The popup's
                // separate name row (nameView1 to 4) is not touched here.
                for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
                    ScoringPlayer player = playerGroup.getScoringPlayers().get(i);
                    //初始
                    switch (i) {
                        case 0:
                            player1View.setText(player.name);
                            teeIndex1 = player.teeColor - 1;
                            setTeeColorBackground(teeView1, player.teeColor);
                            totalView1.setText(sumValues(player.realValue));
                            break;
                        case 1:
                            player2View.setText(player.name);
                            teeIndex2 = player.teeColor - 1;
                            setTeeColorBackground(teeView2, player.teeColor);
                            totalView2.setText(sumValues(player.realValue));
                            break;
                        case 2:
                            player3View.setText(player.name);
                            teeIndex3 = player.teeColor - 1;
                            setTeeColorBackground(teeView3, player.teeColor);
                            totalView3.setText(sumValues(player.realValue));
                            break;
                        case 3:
                            player4View.setText(player.name);
                            teeIndex4 = player.teeColor - 1;
                            setTeeColorBackground(teeView4, player.teeColor);
                            totalView4.setText(sumValues(player.realValue));
                            break;
                    }
                }
                // Putt entries may have added a hole, so the par total is recomputed.
                totalParView.setText(computeTotalPar(playerGroup));

                // Same sizing as showScoringPopup, because siteCount may have just become 2.
                // playerCount is not recomputed here. A new adapter makes every cell render again.
                scoringGrid.setNumColumns(siteCount*9);
                LayoutParams mGridViewSetting =
                        new LinearLayout.LayoutParams(dpToPx(ConversationActivity.this, siteCount*630),
                                dpToPx(ConversationActivity.this, (playerCount+1) * 70));

                scoringGrid.setLayoutParams(mGridViewSetting);
                scoringGrid.setAdapter(new ScoringCardAdapter(this,playerGroup));

        }
    }
    /**
     * Each listed id must exist in the conversation layout; otherwise findViewById returns null
     * and addPreDrawListeners fails on it.
     */
    private void registerPreDrawViews() {
        addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.match_text, R.id.bt_interact, R.id.bt_Outs });
    }
    // 设置公开状态
    final void updatePublicStatus() {
        // Status codes other than 1, 2, 4 and 5 leave the earlier text in place; the viewer count
        // is always written. It touches views, so it must run on the UI thread.
        if (publicStatus == 1) {
            publicStatusView.setText("公开状态：仅对好友公开");
        } else if (publicStatus == 2) {
            publicStatusView.setText("公开状态：对所有人公开");
        } else if (publicStatus == 4) {
            publicStatusView.setText("公开状态：仅对本组公开");
        } else if (publicStatus == 5) {
            publicStatusView.setText("公开状态：对队内公开");
        }
        viewerCountView.setText(viewerCount + "人在围观");
    }

    //查找顶部标题布局 所有View
    private void findTitleViews(){
        // These lookups must run after setContentView and before initFromIntent and initButtons,
        // which use the views found here.
        titleLayout = (RelativeLayout) findViewById(R.id.common_title_relativeLayout);
        matchLayout = (LinearLayout) findViewById(R.id.match_layout);
        matchText = (DTextView) findViewById(R.id.match_text);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);
        interactButton = (DTextView) findViewById(R.id.bt_interact);
        outsButton = (DTextView) findViewById(R.id.bt_Outs);
        leftButton = (DButton) findViewById(R.id.left_button);
        rightButton = (DButton) findViewById(R.id.right_button);
        titleBarLayout = (LinearLayout) findViewById(R.id.common_title_linearLayout);
    }

    //从消息中解析的到数据
    private void initFromIntent(){
        // Only rong-scheme URIs marked push=true record the push event and reconnect. Reconnecting
        // uses a token stored in the "test" preferences, and an empty token skips it.
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getScheme().equals("rong")) {
            //push
            if ((getIntent().getData().getQueryParameter("push") != null)
                    && getIntent().getData().getQueryParameter("push").equals("true")) {
                RongCloudEvent.getInstance().onPushOpened();
                Log.i("info", "hello==============push");
                String id = getIntent().getData().getQueryParameter("pushId");
                RongIM.getInstance().getRongIMClient().recordNotificationEvent(id);
                String mToken = getSharedPreferences("test", MODE_PRIVATE).getString("circusee_token", "");
                if (mToken != null && !mToken.equals(""))
                    RongIM.connect(mToken,new ConversationConnectCallback(this));
            }
        }
        // 把 URL 链接中的 路径信息 强制转换成大写字母的形式
        conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        targetId = getIntent().getData().getQueryParameter("targetId");
        targetIds = getIntent().getData().getQueryParameter("targetIds");
        discussionId = getIntent().getData().getQueryParameter("discussionId");
        loadConversation(conversationType, targetId);

        //聊天关联主题
        title = getIntent().getData().getQueryParameter("title");
        // title must be present in the URI because equals is called on it; an unmatched title
        // keeps matchType 0.
        if (title.equals("@golf记分比赛"))
            matchType = 0;
        else if (title.equals("@golf多组赛事"))
            matchType = 2;
        else if (title.equals("@golf直播比赛"))
            matchType = 1;

        topLayout = (RelativeLayout) findViewById(R.id.circuseecurrentseepeoplecount_toplayout);
        publicLayout = (LinearLayout) findViewById(R.id.circusee_public_linearlayout);
        quantityLayout = (LinearLayout) findViewById(R.id.circusee_quantity_linearlayout);
        publicStatusView = (TextView) findViewById(R.id.circusee_public);
        viewerCountView = (TextView) findViewById(R.id.circusee_quantity);

        // The fragment's root view is used below to give the chat area the same translucent
        // background.
        View view = conversationFragment.getView();

        if (conversationType == null)
            return;

        // Private chats get a settings button. Discussions with only targetId fetch the discussion
        // asynchronously, and those with targetIds get a group button.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            rightButton.setBackgroundResource(R.drawable.btn_talk_set);
            rightButton.setOnClickListener(new ConversationSettingClickListener(this));
        } else if (conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            if (targetId != null && targetIds == null) {
                RongIM.getInstance().getRongIMClient().getDiscussion(targetId, new ConversationDiscussionCallback(this));
            } else if (targetIds != null) {
                rightButton.setBackgroundResource(R.drawable.btn_talk_set);
                rightButton.setOnClickListener(new ConversationGroupClickListener(this));
            }

        } else if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
            // Scoring chatroom: replaces the title, hides the back controls, starts the room-info
            // request and shows the viewer/status bar. It tints the bars and chat area with the
            // same half-transparent grey (alpha 0x80).
            if (matchType == 0) {
                title = "围观互动";
                leftButton.setVisibility(View.GONE);
                titleBarLayout.setVisibility(View.GONE);
                startScoreLoader();
                topLayout.setVisibility(View.VISIBLE);
                topLayout.setBackgroundColor(Color.parseColor("#804d4d4d"));
                titleLayout.setBackgroundColor(Color.parseColor("#804d4d4d"));
                matchText.setBackgroundColor(Color.parseColor("#804d4d4d"));
                matchLayout.setBackgroundColor(Color.parseColor("#804d4d4d"));
                contentLayout.setVisibility(View.GONE);
                view.setBackgroundColor(Color.parseColor("#804d4d4d"));

                rightButton.setBackgroundResource(R.drawable.more_return);
                rightButton.setOnClickListener(new ConversationCloseListener(this));

            } else if(matchType == 1) {

                title = "围观互动";

                contentLayout.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                titleBarLayout.setVisibility(View.GONE);
                // 标题背景设置成透明
                titleLayout.setBackgroundColor(Color.parseColor("#804d4d4d"));
                matchText.setBackgroundColor(Color.parseColor("#804d4d4d"));
                matchLayout.setBackgroundColor(Color.parseColor("#804d4d4d"));
                contentLayout.setVisibility(View.GONE);
                view.setBackgroundColor(Color.parseColor("#804d4d4d"));

                rightButton.setBackgroundResource(R.drawable.more_return);
                rightButton.setOnClickListener(new ConversationCloseClickListener(this));

            } else if (matchType == 2) {
                matchLayout.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run after initFromIntent: title may have been replaced there, and the back listener
     * depends on the final matchType.
     */
    final void initButtons(){
        matchText.setText(title);
        interactButton.setOnClickListener(new ConversationEmptyClickListener(this));
        outsButton.setOnClickListener(new ConversationCloseClickListener2(this));

        leftButton.setOnClickListener(matchType == 1 ? new ConversationBackListener(this) : new ConversationBackToMainClickListener(this));
    }

    private void registerTypingListener() {
        // A static setter, so this listener replaces any typing listener set earlier in the
        // process.
        RongIMClient.setTypingStatusListener(new ConversationTypingStatusListener(this));
    }

    //SETTER

    protected void setMatchText(String s) {
        matchText.setText(s);
    }

    /**
     * Adds a new ViewPreDrawListener to each view's tree observer; calling it twice for the same
     * id adds a second listener.
     */
    protected void addPreDrawListeners(int[] resIds) {
        for (int resId : resIds) {
            View view = findViewById(resId);
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewPreDrawListener(view));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("info","返回的数据＝＝＝＝＝＝＝＝" + requestCode + "sfdsdg" + requestCode);
        switch (requestCode) {
        case 1:
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "抱歉，您已被移出群组！", Toast.LENGTH_SHORT).show();
                rightButton.setVisibility(View.GONE);
            }
            break;
        case 520:
            if (resultCode == 521) {
                if (conversationType.equals(Conversation.ConversationType.PRIVATE))
                    setMatchText(data.getStringExtra("remark"));
            }
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, and the layout must be set before
        // any findViewById or fragment lookup.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏

        // The intent is kept because onResume also passes it to startService, so the service keeps
        // running beyond the binding.
        serviceIntent = new Intent(this,SocketService.class);
        bindService(serviceIntent,serviceConnection, BIND_AUTO_CREATE);
        setContentView(R.layout.conversation);

        findTitleViews();//获得所有View
        initFromIntent();//从消息中解析的到数据
        registerPreDrawViews();
        initButtons();
        registerTypingListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press (repeat count 0) and consumes it by returning true, so
        // the default back handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // While the match is live, MainActivity is started only when a running task has this
            // activity at its root, so leaving does not end on an empty stack; finish is reached
            // on every pass through the task list. After the match has ended, back always returns
            // to MainActivity.
            if (!matchEnded) {
                ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);

                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                    if (runningTaskInfo.baseActivity.getClassName().equals("com.fenrenix.golf.ui.activity.ConversationActivity"))
                        startActivity(new Intent(this, MainActivity.class));
                    this.finish();
                }
            } else {
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only live chatrooms listen for socket broadcasts; for other conversation types receiver
        // stays null and onPause has nothing to unregister.
        if (matchType == 1 && conversationType.equals(Conversation.ConversationType.CHATROOM)) {
            startService(serviceIntent);
            IntentFilter filter = new IntentFilter();
            filter.addAction("receive:audience:close");
            filter.addAction("receive:audience:modify");
            filter.addAction("successful");

            receiver = new MyBroadcastReceiver();
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The live room's receiver from onResume; the next resume registers a new one.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Holds the receiver between onResume and onPause; a null value means none is registered.
     */
    private BroadcastReceiver receiver;

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch views
     * directly.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("receive:audience:close")) {
                // Marking the match ended changes the back key to always open MainActivity.
                matchEnded = true;
                // titleView belongs to the score popup, which only showScoringPopup builds.
                if (titleView != null) {
                    titleView.setText("已结束");
                }
                Toast.makeText(getApplicationContext(),"直播结束",2000).show();
            } else if (intent.getAction().equals("receive:audience:modify")){
                if (playerGroup!=null) {
                    // The "score" extra is the wrapped JSON string that applyScoreUpdate parses.
                    applyScoreUpdate(intent.getStringExtra("score"));
                }
            } else if (intent.getAction().equals("successful")) {
                // The socket reports success, and the activity then joins the score room for this
                // chat; this relies on socketService having been set through the service binding.
                socketService.joinScoreRoom(targetId);
            }
        }
    }

    /**
     * Row-major grid: the column is position % (siteCount*9) and the row is position /
     * (siteCount*9). Row 0 shows each hole's name and cupNum, and rows 1 to 4 show players 0 to 3.
     * It reads the activity's counters and cupList live rather than keeping copies.
     */
    class ScoringCardAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ScoringPlayerGroup mScoringPlayerGroup;
        private SiteCup currentCup;
        private String currentScore = null;
        public ScoringCardAdapter(Context context, ScoringPlayerGroup group) {
            mInflater = LayoutInflater.from(context);
            mScoringPlayerGroup = group;
        }

        @Override
        public int getCount() {
            // Example: 4 players and 1 site give 5 * 9 = 45 cells.
            return (playerCount+1) * siteCount * 9;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScoreCellHolder holder = null;

            if (convertView == null) {
                holder = new ScoreCellHolder();
                convertView = mInflater.inflate(R.layout.activity_scoring_simpleitem, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.t1);
                holder.scoreText = (TextView) convertView.findViewById(R.id.t2);
                holder.extraText = (TextView) convertView.findViewById(R.id.e1);
                holder.cellLayout = (RelativeLayout) convertView.findViewById(R.id.r1);
                convertView.setTag(holder);
            } else {
                holder = (ScoreCellHolder) convertView.getTag();
            }
            // Every row maps to the same hole column, so cupList must hold at least siteCount*9
            // holes.
            int index=position%(siteCount*9);
            currentCup = cupList.get(index);
            // In the header row, position equals the column index, so cupList is read by position
            // directly.
            if (position < siteCount * 9) {
                holder.nameText.setText(cupList.get(position).getCupName());
                holder.nameText.setVisibility(View.VISIBLE);
                holder.scoreText.setText(cupList.get(position).getCupNum());
                holder.scoreText.setVisibility(View.VISIBLE);
            } else if (position < siteCount * 9 * 2) { // Player1
                holder.extraText.setVisibility(View.VISIBLE);
                // The value map stores gross minus par, so adding cupNum gives back the gross
                // shown. Example: value -1 on a par 4 shows 3 on a red background.
                currentScore = (mScoringPlayerGroup.getScoringPlayers()
                        .get(0).value.get(currentCup.getCupName()) == null) ? "" : ""
                        + mScoringPlayerGroup.getScoringPlayers()
                                .get(0).value.get(currentCup.getCupName());
                // This reference comparison works because the empty case above assigns the ""
                // literal itself.
                if (currentScore != "") {

                    holder.extraText.setText(currentScore == "" ? "" : ""
                            + (Integer.parseInt(currentScore) + Integer
                                    .parseInt(currentCup.getCupNum())));
                    // The text style is set in both branches because recycled cells keep the style
                    // of their previous use.
                    holder.extraText.setTextColor(Color.WHITE);
                    holder.extraText.setTextSize(22);
                    setScoreBackground(
                            holder.extraText,
                            currentScore == "" ? "" : ""
                                    + (Integer.parseInt(currentScore) + Integer
                                            .parseInt(currentCup.getCupNum())),
                            currentCup);

                } else {
                    // With no score yet, the cell shows this player's yardage instead: the hole's
                    // tee string is split on commas and element teeIndex1 is taken, and a lone
                    // space means blank. Example: "420,400,380,360" with index 3 shows "360码".
                    holder.extraText
                            .setText((currentCup.getTee().split(",")[teeIndex1]
                                    .equals(" ")) ? "" : currentCup.getTee()
                                    .split(",")[teeIndex1] + "码");
                    holder.extraText.setTextColor(0xFF808080);
                    holder.extraText.setTextSize(17);
                }

            } else if (position < siteCount * 9 * 3) { // Player2
                // Player 2 row: same rules as player 1, with player index 1 and teeIndex2.
                holder.extraText.setVisibility(View.VISIBLE);
                 currentScore = (mScoringPlayerGroup.getScoringPlayers()
                         .get(1).value.get(currentCup.getCupName()) == null) ? "" : ""
                         + mScoringPlayerGroup.getScoringPlayers()
                                 .get(1).value.get(currentCup.getCupName());
                 if (currentScore != "") {
                     holder.extraText.setText(currentScore == "" ? "" : ""
                             + (Integer.parseInt(currentScore) + Integer
                                     .parseInt(currentCup.getCupNum())));
                     holder.extraText.setTextColor(Color.WHITE);
                     holder.extraText.setTextSize(22);
                     setScoreBackground(
                             holder.extraText,
                             currentScore == "" ? "" : ""
                                     + (Integer.parseInt(currentScore) + Integer
                                             .parseInt(currentCup.getCupNum())),
                             currentCup);
                 } else {
                     holder.extraText
                             .setText((currentCup.getTee().split(",")[teeIndex2]
                                     .equals(" ")) ? "" : currentCup.getTee()
                                     .split(",")[teeIndex2] + "码");
                     holder.extraText.setTextColor(0xFF808080);
                     holder.extraText.setTextSize(17);
                 }
            } else if (position < siteCount * 9 * 4) {
                // Player 3 row: player index 2 and teeIndex3.
                holder.extraText.setVisibility(View.VISIBLE);
                 currentScore = (mScoringPlayerGroup.getScoringPlayers()
                         .get(2).value.get(currentCup.getCupName()) == null) ? "" : ""
                         + mScoringPlayerGroup.getScoringPlayers()
                                 .get(2).value.get(currentCup.getCupName());
                 if (currentScore != "") {
                     holder.extraText.setText(currentScore == "" ? "" : ""
                             + (Integer.parseInt(currentScore) + Integer
                                     .parseInt(currentCup.getCupNum())));
                     holder.extraText.setTextColor(Color.WHITE);
                     holder.extraText.setTextSize(22);
                     setScoreBackground(
                             holder.extraText,
                             currentScore == "" ? "" : ""
                                     + (Integer.parseInt(currentScore) + Integer
                                             .parseInt(currentCup.getCupNum())),
                             currentCup);
                 } else {
                     holder.extraText
                             .setText((currentCup.getTee().split(",")[teeIndex3]
                                     .equals(" ")) ? "" : currentCup.getTee()
                                     .split(",")[teeIndex3] + "码");
                     holder.extraText.setTextColor(0xFF808080);
                     holder.extraText.setTextSize(17);
                 }
            } else if (position < siteCount * 9 * 5) {
                // Player 4 row: player index 3 and teeIndex4; positions beyond five rows fall
                // through and the cell is returned as it was.
                holder.extraText.setVisibility(View.VISIBLE);
                 currentScore = (mScoringPlayerGroup.getScoringPlayers()
                         .get(3).value.get(currentCup.getCupName()) == null) ? "" : ""
                         + mScoringPlayerGroup.getScoringPlayers()
                                 .get(3).value.get(currentCup.getCupName());
                 if (currentScore != "") {
                     holder.extraText.setText(currentScore == "" ? "" : ""
                             + (Integer.parseInt(currentScore) + Integer
                                     .parseInt(currentCup.getCupNum())));
                     holder.extraText.setTextColor(Color.WHITE);
                     holder.extraText.setTextSize(22);
                     setScoreBackground(
                             holder.extraText,
                             currentScore == "" ? "" : ""
                                     + (Integer.parseInt(currentScore) + Integer
                                             .parseInt(currentCup.getCupNum())),
                             currentCup);
                 } else {
                     holder.extraText
                             .setText((currentCup.getTee().split(",")[teeIndex4]
                                     .equals(" ")) ? "" : currentCup.getTee()
                                     .split(",")[teeIndex4] + "码");
                     holder.extraText.setTextColor(0xFF808080);
                     holder.extraText.setTextSize(17);
                 }
            }

            return convertView;
        }

        /**
         * Caches the cell's child views in the convertView tag so recycled cells skip the lookups.
         */
        private class ScoreCellHolder {
            TextView nameText;
            TextView scoreText;
            TextView extraText;
            RelativeLayout cellLayout;
        }

    }

    /**
     * Runs the room-info request off the main thread. On success it stores status and viewer count
     * and posts MSG_DATA_LOADED so the views are updated on the UI thread. On failure nothing is
     * posted and the fields keep their old values.
     */
    class ScoreLoadThread extends Thread{
        @Override
        public void run() {
            super.run();
            //请求
            RoomInfoRequest request=new RoomInfoRequest(targetId);
            request.execute();
            if(request.isSuccess()) {
                publicStatus = request.getMinValue();
                viewerCount = request.getMaxValue();
                handler.sendEmptyMessage(MSG_DATA_LOADED);
            }
        }
    }
}
