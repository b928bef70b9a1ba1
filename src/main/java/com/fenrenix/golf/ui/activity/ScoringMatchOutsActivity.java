/*
 * Shows a match's live scoreboard and a paged list of matches on one screen. The grid has one
 * header row of hole names and pars, followed by one row per player, up to four players. Worker
 * threads call the request classes and post their results to messageHandler under codes 10001 to
 * 10005. MyBroadcastReceiver reacts to two broadcasts: a close broadcast marks the match as ended,
 * and a modify broadcast hands score JSON to updateScore. updateScore merges that JSON into
 * scoringGroup, refreshes the player header and rebuilds the grid adapter. The adapter reads the
 * shared fields siteCups, siteCount and the four tee indexes, so these must be updated before the
 * adapter is replaced.
 */
package com.fenrenix.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.PlayerInfo;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.request.EventDetailRequest2;
import com.fenrenix.golf.request.GameTeamMatchRequest;
import com.fenrenix.golf.request.MatchListRequest2;
import com.fenrenix.golf.request.ScoringRoomRequest;
import com.fenrenix.golf.user_defined.DButton;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.adapter.MatchTeamAdapter;
import com.fenrenix.golf.adapter.TeamAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements XListView.OnLoadMoreListener so the match list can ask for further pages through
 * onLoadMore.
 */
public class ScoringMatchOutsActivity extends BaseActivity implements XListView.OnLoadMoreListener {
    private TextView matchNameText;
    private TextView statusText;
    private TextView player1Text;
    private TextView player2Text;
    private TextView player3Text;
    private TextView player4Text;
    private TextView player1TeeView;
    private TextView player2TeeView;
    private TextView player3TeeView;
    private TextView player4TeeView;
    private TextView totalScoreText;
    private TextView player1ScoreText;
    private TextView player2ScoreText;
    private TextView player3ScoreText;
    private TextView player4ScoreText;
    private GridView scoreGrid;
    /**
     * Each tee index selects one entry of a hole's comma-separated tee string. updateScore sets it
     * to teeColor - 1, so the default 3 is the index that tee colour 4 would give.
     */
    private int player1TeeIndex = 3;
    private int player2TeeIndex = 3;
    private int player3TeeIndex = 3;
    private int player4TeeIndex = 3;
    private SiteCup currentCup;
    private RelativeLayout titleRelativeLayout;
    private LinearLayout titleLinearLayout;
    private DButton leftButton;
    private DButton rightButton;
    private DTextView interactButton;
    private DTextView outsButton;
    private DTextView matchText;
    private LinearLayout matchLayout;
    private LinearLayout contentLayout;

    private PopupWindow cupPopupWindow;

    private RelativeLayout allOutsLayout;
    Button endButton;
    String eventId;
    String gameName = "";
    String teamName = "";
    String fromActivity;
    long matchDate;
    /**
     * Holes in grid column order; the adapter reads the first siteCount * 9 entries, and
     * updateScore appends the second site's holes.
     */
    ArrayList<SiteCup> siteCups = new ArrayList<SiteCup>();
    ScoringPlayerGroup scoringGroup = new ScoringPlayerGroup();


    private String teamId = "";
    private String gameId = "";
    ArrayList<MatchInfo> matchInfos = new ArrayList<MatchInfo>();
    int totalCount = 0;
    int resultCount = 0;
    /**
     * Page counter for the match list: onLoadMore increments it and onResume resets it to 1 in
     * team mode.
     */
    int pageNo = 1;
    int selectedIndex = 0;
    ArrayList<PlayerInfo> playerInfos = new ArrayList<PlayerInfo>();

    /**
     * Sets both the grid's column count and the adapter's cell count; updateScore raises it to 2
     * once a second site appears.
     */
    private int siteCount = 1;      // 场地数，每个场地9列
    /**
     * The grid has rowCount + 1 rows, because the header row comes first.
     */
    private int rowCount = 4;        // 球员行数

    /**
     * Set to true by the close broadcast.
     */
    private boolean matchClosed = false;

    XListView teamListView;
    TeamAdapter scoreLoader;
    MatchTeamAdapter outsLoader;

    /*------------------------------------------------------*/
    // 工具类函数
    /*
     * 函数
     * 将dp值转换为px值
     * */
    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 70dp at density 1.75 gives
        // 122.5 + 0.5 = 123.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /*
     * 函数
     * 计算已记录球洞的标准杆总数
     * */
    private String totalCupScore(ScoringPlayerGroup group) {
        // Collects each distinct hole name that any player has a putt entry for. Only putvalue
        // keys count; stroke entries alone do not add a hole.
        ArrayList<String> cupList = new ArrayList<String>();
        for (int i = 0; i < group.scoringPlayers.size(); i++) {
            for (String key : group.scoringPlayers.get(i).putvalue.keySet()) {
                if (!cupList.contains(key)) {
                    cupList.add(key);
                }
            }
        }
        int total = 0;
        // Sums the par of each collected hole by looking it up in siteCups. For example, holes par
        // 4 and par 3 give "7". A hole name missing from siteCups adds nothing.
        for (String key : cupList) {
            for (int m = 0; m < siteCups.size(); m++) {
                if (siteCups.get(m).getCupName().equals(key)) {
                    total += Integer.parseInt(siteCups.get(m).getCupNum());
                    break;
                }
            }

        }

        return total + "";
    }

    /*
     * 函数
     * 计算杆数总和，总和为0时返回空串
     * */
    private String sumValues(LinkedHashMap<String, Integer> lhp) {
        // An empty map and a sum of zero both return "", so a player with no strokes shows a blank
        // total.
        int sum = 0;
        for (Map.Entry<String, Integer> entry : lhp.entrySet()) {
            sum += entry.getValue();
        }
        if (sum == 0) {
            return "";
        }
        return sum + "";
    }

    /**
     * Colours a stroke cell against par: over par is blue, equal is black, under is red. For
     * example, 5 strokes on a par 4 is blue. A null or "" argument, as the callers pass for a
     * missing score, clears the background instead.
     */
    private void setScoreBackground(TextView textView, String scoreText, SiteCup site) {
        if (scoreText == null || scoreText == "") {
            textView.setBackgroundDrawable(null);
            return;
        }
        int score = Integer.parseInt(scoreText);
        int par = Integer.parseInt(site.getCupNum());
        int bkg;
        if (score > par) {
            bkg = R.drawable.scoring_teecolor_blue;
        } else if (score == par) {
            bkg = R.drawable.scoring_teecolor_black;
        } else {
            bkg = R.drawable.scoring_teecolor_red;
        }
        textView.setBackgroundResource(bkg);
    }

    /**
     * Maps tee colour codes 1 to 5 to drawables. Any other code returns early and leaves the
     * current background as it was.
     */
    private void setTeeColorBackground(TextView textView, int colorNum) {
        int bkg = 0;
        switch (colorNum) {
            case 1:
                bkg = R.drawable.scoring_teecolor_black;
                break;
            case 2:
                bkg = R.drawable.scoring_teecolor_gold;
                break;
            case 3:
                bkg = R.drawable.scoring_teecolor_blue;
                break;
            case 4:
                bkg = R.drawable.scoring_teecolor_white;
                break;
            case 5:
                bkg = R.drawable.scoring_teecolor_red;
                break;
            default:
                return;
        }
        textView.setBackgroundResource(bkg);
    }
    /*------------------------------------------------------*/

    /*
     * 适配器类
     * 用于将服务器获得的值填入GridView
     * */
    class ScoreGridAdapter extends BaseAdapter {

        /**
         * Holds the current cell's score relative to par as text; "" means the player has no score
         * for that hole.
         */
        private String currentScore;
        private LayoutInflater inflater;
        private ScoringPlayerGroup playerGroup;
        /**
         * Set again for every cell from its column, so it always matches the cell being built.
         */
        private SiteCup currentCup;
        public ScoreGridAdapter(Context context, ScoringPlayerGroup group) {
            this.currentScore = null;
            inflater = LayoutInflater.from(context);
            playerGroup = group;
        }

        @Override
        public int getCount() {
            // Columns times rows; for example, two sites give 18 * 5 = 90 cells.
            return siteCount * 9 * (rowCount + 1);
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
            ViewHolder holder;
            View v = convertView;
            // Inflates and caches child views only for new cells; recycled cells reuse the holder
            // stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                v = inflater.inflate(R.layout.activity_scoring_simpleitem, null);
                holder.nameText = (TextView) v.findViewById(R.id.t1);
                holder.cupNumText = (TextView) v.findViewById(R.id.t2);
                holder.scoreText = (TextView) v.findViewById(R.id.e1);
                holder.layout = (RelativeLayout) v.findViewById(R.id.r1);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The column, position modulo the column count, selects the hole, so siteCups must
            // hold at least siteCount * 9 entries.
            currentCup = siteCups.get(position % (siteCount * 9));
            // Row number minus one is the player index; a row with no matching player is left
            // blank. With two players and one site, position 30 gives 30 / 9 - 1 = 2, which is not
            // below 2, so the cell is blank.
            if (position >= siteCount * 9 && position / (siteCount * 9) - 1 >= playerGroup.getScoringPlayers().size()) {
                holder.scoreText.setText("");
                holder.scoreText.setBackgroundDrawable(null);
                return v;
            }
            if (position < siteCount * 9) {                   // 第一行显示球洞名和标准杆
                holder.nameText.setText(siteCups.get(position).getCupName());
                holder.nameText.setVisibility(View.VISIBLE);
                holder.cupNumText.setText(siteCups.get(position).getCupNum());
                holder.cupNumText.setVisibility(View.VISIBLE);

            } else if (position < siteCount * 9 * 2) {          // 第二行
                // Player rows read players 0..3 by fixed index; rows past the group's players were
                // left blank above.
                holder.scoreText.setVisibility(View.VISIBLE);
                // scoringGroup的第一个元素对应第一个球员，球员栏的第一个元素
                this.currentScore = playerGroup.getScoringPlayers().get(0).value.get(currentCup.getCupName()) == null ? ""
                        : "" + String.valueOf(playerGroup.getScoringPlayers().get(0).value.get(currentCup.getCupName()));
                // With no score for this hole, the cell shows in grey the yardage at this player's
                // tee index. For example, the tee string "380,360,340,320,300" with index 3 shows
                // "320码", and an entry that is a single space shows blank.
                if (this.currentScore == "") {
                    holder.scoreText.setText(currentCup.getTee().split(",")[player1TeeIndex].equals(" ") ? "" : currentCup.getTee().split(",")[player1TeeIndex] + "码");
                    holder.scoreText.setTextColor(0xFF808080);
                    holder.scoreText.setTextSize(17);
                    return v;
                }
                // Stored values are relative to par, so adding the par back gives the strokes: -1
                // on a par 4 shows 3 with a red background.
                holder.scoreText.setText(this.currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "");
                holder.scoreText.setTextColor(Color.WHITE);
                holder.scoreText.setTextSize(22);
                setScoreBackground(holder.scoreText, currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "", currentCup);
            }
            else if (position < siteCount * 9 * 3) {                   // 第三行
                // Same steps as the row above, but for player index 1 and player2TeeIndex.
                holder.scoreText.setVisibility(View.VISIBLE);
                this.currentScore = playerGroup.getScoringPlayers().get(1).value.get(currentCup.getCupName()) == null ? ""
                        : "" + String.valueOf(playerGroup.getScoringPlayers().get(1).value.get(currentCup.getCupName()));
                if (this.currentScore == "") {
                    holder.scoreText.setText(currentCup.getTee().split(",")[player2TeeIndex].equals(" ") ? "" : currentCup.getTee().split(",")[player2TeeIndex] + "码");
                    holder.scoreText.setTextColor(0xFF808080);
                    holder.scoreText.setTextSize(17);
                    return v;
                }
                holder.scoreText.setText(this.currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "");
                holder.scoreText.setTextColor(Color.WHITE);
                holder.scoreText.setTextSize(22);
                setScoreBackground(holder.scoreText, currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "", currentCup);
            }
            else if (position < siteCount * 9 * 4) {                   // 第四行
                // Same steps for player index 2 and player3TeeIndex.
                holder.scoreText.setVisibility(View.VISIBLE);
                this.currentScore = playerGroup.getScoringPlayers().get(2).value.get(currentCup.getCupName()) == null ? ""
                        : "" + String.valueOf(playerGroup.getScoringPlayers().get(2).value.get(currentCup.getCupName()));
                if (this.currentScore == "") {
                    holder.scoreText.setText(currentCup.getTee().split(",")[player3TeeIndex].equals(" ") ? "" : currentCup.getTee().split(",")[player3TeeIndex] + "码");
                    holder.scoreText.setTextColor(0xFF808080);
                    holder.scoreText.setTextSize(17);
                    return v;
                }
                holder.scoreText.setText(this.currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "");
                holder.scoreText.setTextColor(Color.WHITE);
                holder.scoreText.setTextSize(22);
                setScoreBackground(holder.scoreText, currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "", currentCup);
            }

            else if (position < siteCount * 9 * 5) {                // 第五行
                // Same steps for player index 3 and player4TeeIndex.
                holder.scoreText.setVisibility(View.VISIBLE);
                this.currentScore = playerGroup.getScoringPlayers().get(3).value.get(currentCup.getCupName()) == null ? ""
                        : "" + String.valueOf(playerGroup.getScoringPlayers().get(3).value.get(currentCup.getCupName()));
                if (this.currentScore == "") {
                    holder.scoreText.setText(currentCup.getTee().split(",")[player4TeeIndex].equals(" ") ? "" : currentCup.getTee().split(",")[player4TeeIndex] + "码");
                    holder.scoreText.setTextColor(0xFF808080);
                    holder.scoreText.setTextSize(17);
                    return v;
                }
                holder.scoreText.setText(this.currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "");
                holder.scoreText.setTextColor(Color.WHITE);
                holder.scoreText.setTextSize(22);
                setScoreBackground(holder.scoreText, currentScore == "" ? "" : Integer.parseInt(this.currentScore) + Integer.parseInt(currentCup.getCupNum()) + "", currentCup);
            }
            return v;
        }

        /**
         * Caches the child views that are looked up once per inflated cell.
         */
        private class ViewHolder {
            TextView nameText;
            TextView scoreText;
            TextView cupNumText;
            RelativeLayout layout;
        }
    }

    /**
     * 载入页面
     *
     * @param eventId
     * @param pageNo
     */
    private void loadScoringData(String eventId, int pageNo) {
        // Team mode ignores eventId and pageNo and loads the list by gameId and teamId. Otherwise
        // the page counter goes in as GameLoadThread's second constructor argument, and 1 as its
        // third.
        if (fromActivity.equals("TeamMatchInfoActivity")) { //查看队内赛事
            Thread t = new TeamGameThread(gameId, teamId);
            // The waiting dialog is set up with the thread before the thread starts.
            startThreadDialog(R.string.common_waiting_please, t);
            t.start();
        } else {    // 查看全部赛事
            Thread t = new GameLoadThread(eventId, pageNo, 1);
            startThreadDialog(R.string.common_waiting_please, t);
            t.start();
        }
    }

    /**
     * 更新分数信息
     * @param json
     */
    private void updateScore(String json) {
        // Updates are applied only while the hole popup is showing; at any other time, and for
        // blank JSON, the update is dropped.
        if (cupPopupWindow != null && cupPopupWindow.isShowing()) {
            if (StringUtils.isBlank(json)) {
                return;
            }
            // Site names in cupMaps' iteration order; the payload's childScoreSiteNumber is used
            // as a 0-based index into this list.
            ArrayList<String> siteNames = new ArrayList<String>();
            for (String siteName : scoringGroup.scoringSite.cupMaps.keySet()) {
                siteNames.add(siteName);
            }
            JSONObject jb;
            try {
                // Drops the first and last characters so the rest parses as a single JSON object.
                json = json.substring(1,json.length()-1);
                jb = new JSONObject(json);

                // scoreHoleNumber indexes that site's hole list directly. An index out of range is
                // not a JSONException, so the catch below does not handle it.
                currentCup = scoringGroup.scoringSite.cupMaps.get(siteNames.get(jb.getInt("childScoreSiteNumber"))).get
                        (jb.getInt("scoreHoleNumber"));
                // Only the first player whose name equals hole_owner is updated. For example,
                // gross 5 with par 4 stores 5 as the stroke total, the putt count as putts, and 1
                // as the value relative to par. The three fields are parsed with Integer.parseInt,
                // which the catch below does not cover.
                for (int i = 0; i < scoringGroup.scoringPlayers.size(); i++) {
                    if (scoringGroup.scoringPlayers.get(i).name.equals(jb.getString("hole_owner"))) {
                        scoringGroup.scoringPlayers.get(i).realValue.put(currentCup.getCupName(), Integer.parseInt(jb.getString("gross")));
                        scoringGroup.scoringPlayers.get(i).putvalue.put(currentCup.getCupName(), Integer.parseInt(jb.getString("putt")));
                        scoringGroup.scoringPlayers.get(i).value.put(currentCup.getCupName(), Integer.parseInt
                                (jb.getString("gross")) - Integer.parseInt(jb.getString("par")));
                        break;
                    }
                }
                // 如果有第二个场地，且尚未创建
                if (scoringGroup.getSecondSiteName() == null && jb.getInt("isHasSecondSite") == 1
                        && !currentCup.getSiteName().equals(scoringGroup.getFirstSiteName())) {
                    siteCups.addAll(scoringGroup.scoringSite.cupMaps.get(currentCup.getSiteName()));
                    scoringGroup.setSecondSiteName(currentCup.getSiteName());
                    siteCount = 2;
                }
            } catch (JSONException e) {
                // After a JSONException the merge is skipped, but the header and grid below are
                // still refreshed from the current state.
                e.printStackTrace();
            }
            // Refreshes the first four players' name, tee and stroke total; any further players
            // are not shown. Tee index teeColor - 1 follows the 1-based codes used by
            // setTeeColorBackground.
            for (int i = 0; i < scoringGroup.getScoringPlayers().size(); i++) {
                ScoringPlayer player = scoringGroup.getScoringPlayers().get(i);
                switch (i) {
                    case 0:
                        player1Text.setText(player.name);
                        player1TeeIndex = player.teeColor - 1;
                        setTeeColorBackground(player1TeeView, player.teeColor);
                        player1ScoreText.setText(sumValues(player.realValue));
                        break;
                    case 1:
                        player2Text.setText(player.name);
                        player2TeeIndex = player.teeColor - 1;
                        setTeeColorBackground(player2TeeView, player.teeColor);
                        player2ScoreText.setText(sumValues(player.realValue));
                        break;
                    case 2:
                        player3Text.setText(player.name);
                        player3TeeIndex = player.teeColor - 1;
                        setTeeColorBackground(player3TeeView, player.teeColor);
                        player3ScoreText.setText(sumValues(player.realValue));
                        break;
                    case 3:
                        player4Text.setText(player.name);
                        player4TeeIndex = player.teeColor - 1;
                        setTeeColorBackground(player4TeeView, player.teeColor);
                        player4ScoreText.setText(sumValues(player.realValue));
                        break;
                    default:
                        break;
                }
            }
            totalScoreText.setText(totalCupScore(scoringGroup));
            scoreGrid.setNumColumns(siteCount * 9);
            // Each site is 9 columns of 70dp, which is 630dp, and each row is 70dp. Two sites give
            // a grid 1260dp wide and 350dp high.
            scoreGrid.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, siteCount * 630),dpToPx(this, 70 * (rowCount + 1))));

            // A new adapter is set on every update so the grid picks up the new siteCount and cell
            // count.
            scoreGrid.setAdapter(new ScoreGridAdapter(ScoringMatchOutsActivity.this, scoringGroup));
        }
    }
    /*------------------------------------------------------*/
    // 线程

    // 载入赛事列表
    class GameLoadThread extends Thread {
        private String eventId;
        private int round;
        private int page;

        public GameLoadThread(String eventId, int round, int page) {
            this.eventId = eventId;
            this.round = round;
            this.page = page;
        }

        @Override
        public void run() {
            // Message codes: 10001 match list, 10002 event detail, 10003 viewers, 10004 cup
            // scores. A failed request sends 10005 with its error text.
            Message msg = messageHandler.obtainMessage(10001);
            MatchListRequest2 request = new MatchListRequest2(eventId, round, page);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getMatches();
                msg.arg1 = request.getTotal();
                msg.arg2 = request.getCount();
                messageHandler.sendMessage(msg);
            } else {
                // The failure message carries the request's error message id in arg1.
                messageHandler.obtainMessage(10005, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    // 载入队内赛事列表
    class TeamGameThread extends Thread {
        private String gameId;
        private String teamId;

        public TeamGameThread(String gameId, String teamId) {
            this.gameId = gameId;
            this.teamId = teamId;

        }

        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10001);
            GameTeamMatchRequest request = new GameTeamMatchRequest(gameId, teamId);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getMatches();
                msg.arg1 = request.getTotal();
                msg.arg2 = request.getPages();
                messageHandler.sendMessage(msg);
            } else {
                messageHandler.obtainMessage(10005, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    // 载入赛事详情
    class MatchInfoThread extends Thread {
        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10002);
            EventDetailRequest2 request = new EventDetailRequest2(eventId);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getDetail();
                messageHandler.sendMessage(msg);
            } else {
                messageHandler.obtainMessage(10005, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    /**
     * 服务器返回观众列表
     */
    class ViewerLoadThread extends Thread {
        String siteId;
        View view;

        public ViewerLoadThread(String siteId, View view) {
            this.siteId = siteId;
            this.view = view;
        }

        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10003);
            // The site id is sent with the fixed arguments 2 and 1.
            ScoringRoomRequest request = new ScoringRoomRequest(siteId, 2, 1);

            request.execute();
            if (request.isSuccess()) {
                ArrayList tempList = new ArrayList();
                tempList.add(request.getGroup());
                tempList.add(view);
                msg.obj = tempList;
                messageHandler.sendMessage(msg);
            } else {
                messageHandler.obtainMessage(10005, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    /**
     * Loads the scores of one site and hole and posts the group under code 10004.
     */
    class CupScoreThread extends Thread {
        String eventId;
        int siteNumber;
        int holeNumber;

        public CupScoreThread(String eventId, int siteNumber, int holeNumber) {
            this.eventId = eventId;
            this.siteNumber = siteNumber;
            this.holeNumber = holeNumber;
        }

        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10004);
            ScoringRoomRequest request = new ScoringRoomRequest(eventId, siteNumber, holeNumber);
            request.execute();

            if (request.isSuccess()) {
                msg.obj = request.getGroup();
                messageHandler.sendMessage(msg);
            } else {
                messageHandler.obtainMessage(10005, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }
    /*------------------------------------------------------*/

    Handler messageHandler = new ScoringMatchOutsHandler(this);

    /* Override 函数 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initViews because the title uses gameName. initOutsViews must run
        // before onResume touches teamListView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_matchouts);
        readIntentExtras();
        initViews();
        initOutsViews();
        initClickViews();
        // Team mode loads in onResume instead, so its list is reloaded each time the screen
        // returns; any other mode loads once here.
        if (!fromActivity.equals("TeamMatchInfoActivity")) {
            loadScoringData(eventId, pageNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and clears the loaded matches before reloading, so returning to the screen
        // does not add duplicate entries.
        if (fromActivity.equals("TeamMatchInfoActivity")) { // 队内赛事处理
            teamListView.stopLoadMore();
            teamListView.setPullLoadEnable(false);
            pageNo = 1;
            matchInfos.clear();
            loadScoringData(eventId, pageNo);
        }

    }

    /*-------------------------------------------------------------------------*/

    /**
     * 整个界面的标题位置
     */
    private void initClickViews() {
        this.addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.bt_interact, R.id.bt_Outs});
    }

    private void readIntentExtras() {
        // The "from" extra must be present, because equals is called on it here and in later
        // methods. The team extras are read only in team mode, and matchDate defaults to 0.
        eventId = getIntent().getStringExtra("eventId");
        gameName = getIntent().getStringExtra("game_name");
        fromActivity = getIntent().getStringExtra("from");
        if (fromActivity.equals("TeamMatchInfoActivity")) { // 如果是队内赛事，添加队伍名等
            teamId = getIntent().getStringExtra("teamId");
            gameId = getIntent().getStringExtra("gameId");
            teamName = getIntent().getStringExtra("name");
            matchDate = getIntent().getLongExtra("date", 0);
        }
    }

    private void initViews() {
        titleRelativeLayout = (RelativeLayout) findViewById(R.id.common_title_relativeLayout);
        matchNameText = (TextView) findViewById(R.id.scoring_name_match);
        matchNameText.setText(gameName + "赛况");
        matchLayout = (LinearLayout) findViewById(R.id.match_layout);
        matchText = (DTextView) findViewById(R.id.match_text);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);
        interactButton = (DTextView) findViewById(R.id.bt_interact);
        outsButton = (DTextView) findViewById(R.id.bt_Outs);
        leftButton = (DButton) findViewById(R.id.left_button);
        rightButton = (DButton) findViewById(R.id.right_button);
        titleLinearLayout = (LinearLayout) findViewById(R.id.common_title_linearLayout);
        interactButton.setOnClickListener(new ScoringMatchChatClickListener(this));
        leftButton.setOnClickListener(new ScoringMatchOutsCloseListener(this));
    }

    /*
     * 初始化赛况列表
     * */
    private void initOutsViews() {

        allOutsLayout = (RelativeLayout) findViewById(R.id.all_outs);
        endButton = (Button) findViewById(R.id.bt_end);
        endButton.setOnClickListener(new ForceEndMatchClickListener(this));

        //listView
        teamListView = (XListView) findViewById(R.id.team_list);
        // The list starts with pull-to-refresh and load-more both disabled.
        teamListView.setPullRefreshEnable(false);
        teamListView.stopLoadMore();
        teamListView.setPullLoadEnable(false);
        teamListView.setXListViewListener(this);
        allOutsLayout.setOnClickListener(new ScoringMatchCardListener(this));
        teamListView.setOnItemClickListener(new MatchItemClickListener(this));
    }

    @Override
    public void onLoadMore() {
        // Increments the page before loading, so the next page is requested.
        pageNo++;
        loadScoringData(eventId, pageNo);
    }

    /**
     * Left empty because pull-to-refresh is turned off in initOutsViews.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Acts on its activity field, which must refer to the running activity before any broadcast
     * arrives.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        ScoringMatchOutsActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("receive:audience:close")) {
                activity.matchClosed = true;
                activity.statusText.setText("已结束");
            } else if (intent.getAction().equals("receive:audience:modify")) {
                // 如果scoringGroup尚未初始化完成
                if (activity.scoringGroup == null) {
                    return;
                } else {
                    // Passes the score extra to updateScore, which ignores it unless the hole
                    // popup is showing.
                    activity.updateScore(intent.getStringExtra("score"));
                }

            }
        }
    }
}
