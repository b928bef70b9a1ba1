/*
 * Drives per-hole scoring for a group of players. It reads the hole, the player group and the list
 * of site names from the launching Intent, rebuilds the group's per-hole arrays and front/back
 * totals, and shows a stroke wheel, a putter wheel and a one-column grid of player tiles. Stored
 * hole values are treated as strokes minus par, so the wheels, the tiles and computeScore all
 * convert through parValue. A horizontal fling moves between holes by starting a new instance of
 * this activity with the updated group and hole, then finishing the current one. Score submission,
 * photo upload and share lookups run on plain threads that post coded messages to handler, and
 * onPause serialises the group and hole to app files unless saveScoring has turned that off.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.AuthValueRequest;
import com.fenrenix.golf.request.RoomAvatarRequest;
import com.fenrenix.golf.request.ScoringGroupRequest;
import com.fenrenix.golf.request.SubmitScoringProtocol;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.ui.util.NetworkUtils;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;
import com.fenrenix.golf.util.widget.NumberWheelAdapter;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGridAdapter;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;
import com.fenrenix.golf.util.widget.ScoringNameLayout;
import com.fenrenix.golf.util.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoringControlActivity extends BaseActivity {
    /**
     * Round state passed in through the Intent and mutated in place. updateParValues,
     * buildCupMaps, the comparators and the fling navigation all read and write it, and it is
     * handed on to the next instance unchanged in identity.
     */
    ScoringPlayerGroup playerGroup;
    /**
     * Player whose score the wheels currently edit. readIntent sets it to the first player,
     * initViews resets it to the first player after sorting, and PlayerClickListener changes it
     * when a tile is tapped.
     */
    ScoringPlayer currentPlayer;
    String fromPage;
    /**
     * Player count captured once in readIntent. It sizes the tile list and bounds the click loop;
     * GridAdapter.itemCount returns it, so it must stay equal to nameLayouts.size().
     */
    private int playerCount;
    PagedDragDropGrid pagedGrid;
    private GridAdapter gridAdapter;
    /**
     * Item index i on this wheel stands for i + 1 strokes; computeScore and the tiles add 1 to
     * getCurrentItem().
     */
    WheelView scoreWheel;
    /**
     * Its adapter is rebuilt in updateWheels with bounds 0 and the score wheel's current index
     * each time a player is loaded.
     */
    WheelView putterWheel;

    TextView parNameView;
    private TextView dongView;
    private TextView parView;
    TextView playerNameView;
    TextView scoreView;

    private Button leftButton;
    private Button rightButton;
    private TextView confirmView;
    private TextView simpleTextView;

    // Score wheel labels for a par-3 hole (also used for any par other than 4 and 5)
    private String[] scoreNamesThree = {
            "一杆进洞    1", "        小鸟    2",
            "    标准杆    3", "        柏忌    4",
            "    双柏忌    5", "         (+3)    6",
            "         (+4)    7", "         (+5)    8",
            "         (+6)    9", "         (+7)    10",
            "         (+8)    11", "         (+9)    12",
            "         (+10)  13", "         (+11)  14",
            "         (+12)  15", "         (+13)  16",
            "         (+14)  17", "         (+15)  18",
            "         (+16)  19", "         (+17)  20",
            "         (+18)  21", "         (+19)  22",
            "         (+20)  23", "         (+21)  24",
            "         (+22)  25", "         (+23)  26",
            "         (+24)  27", "         (+25)  28",
            "         (+26)  29", "         (+27)  30",
            "         (+28)  31"
    };
    /**
     * Labels for a par-4 hole: entry i shows stroke count i + 1, so the par label sits at index 3,
     * which is where updateWheels puts an unscored hole (parValue - 1).
     */
    private String[] scoreNamesFour = {
            "一杆进洞    1",  "        老鹰    2",  "        小鸟    3",  "    标准杆    4",
            "        柏忌    5",  "    双柏忌    6",  "         (+3)    7",  "         (+4)    8",
            "         (+5)    9",  "         (+6)  10",  "         (+7)  11",  "         (+8)  12",
            "         (+9)  13",  "         (+10)  14",  "         (+11)  15",  "         (+12)  16",
            "         (+13)  17",  "         (+14)  18",  "         (+15)  19",  "         (+16)  20",
            "         (+17)  21",  "         (+18)  22",  "         (+19)  23",  "         (+20)  24",
            "         (+21)  25",  "         (+22)  26",  "         (+23)  27",  "         (+24)  28",
            "         (+25)  29",  "         (+26)  30",  "         (+27)  31"
    };
    /**
     * Labels for a par-5 hole, chosen in initViews only when parValue is 5; the par label is at
     * index 4.
     */
    private String[] scoreNamesFive = {
            "一杆进洞    1",  "    信天翁    2",  "        老鹰    3",  "        小鸟    4",  "    标准杆    5",
            "        柏忌    6",  "    双柏忌    7",  "         (+3)    8",  "         (+4)    9",
            "         (+5)  10",  "         (+6)  11",  "         (+7)  12",
            "         (+8)  13",  "         (+9)  14",  "         (+10)  15",  "         (+11)  16",
            "         (+12)  17",  "         (+13)  18",  "         (+14)  19",  "         (+15)  20",
            "         (+16)  21",  "         (+17)  22",  "         (+18)  23",  "         (+19)  24",
            "         (+20)  25",  "         (+21)  26",  "         (+22)  27",  "         (+23)  28",
            "         (+24)  29",  "         (+25)  30",  "         (+26)  31"
    };
    private boolean scoreNameFlag = false;
    private GestureDetector gestureDetector;// 监听手势

    String photoPath;
    /**
     * Created only in showPopupMenu, so it stays null until that has run; saveScoring checks for
     * null before dismissing.
     */
    PopupWindow popupWindow;

    /**
     * Last camera photo decoded in the 2207 result, rotated by its EXIF degree and replaced by the
     * smaller upload copy before encoding.
     */
    private Bitmap photoBitmap;
    /**
     * Despite the name, holds the Base64 PNG text produced by encodeBitmap, which is what
     * PhotoUploadThread sends.
     */
    private String uploadedPhotoUrl;

    /**
     * Hole being scored. FlingListener overwrites its name, number, id and site name in place and
     * then passes it to the next instance, so it always describes the target hole at that point.
     */
    SiteCup siteCup;
    private TextView promptingView;
    /**
     * Hole lists for the group's first and second site names, looked up in cupMaps by
     * buildCupMaps. The second is null for a single-site round, and the code guards every use of
     * it.
     */
    private ArrayList<SiteCup> firstSiteCups, secondSiteCups;
    /**
     * Assigned on the SaveRecordThread worker before its message is sent; showResultRecord reads
     * it to open the saved record.
     */
    private String recordId;
    boolean pendingFlag;
    /**
     * Set to false by the online path of saveScoring after it deletes the cached record, so the
     * following onPause does not write the cache back.
     */
    boolean shouldSaveOnPause = true;
    /**
     * Player tiles, kept index-aligned with playerGroup's player list; each tile's view id equals
     * its index, which PlayerClickListener relies on and swapPlayers preserves.
     */
    List<ScoringNameLayout> nameLayouts = new ArrayList<ScoringNameLayout>();
    private int unusedCounter = 0;
    /**
     * Par of the current hole, parsed from the cup number. It is the offset between stored values
     * and strokes: a stored 1 on a par 4 is shown as 5 strokes.
     */
    int parValue;

    /**
     * Returns true only when the "Member-Coach-Auth" preference is "3" and the logged-in member's
     * phone number matches no player in the group; for any other auth value it returns false. The
     * camera result uses this to decide whether to copy the photo into the gallery.
     */
    private boolean isMemberNotInGroup() {
        String auth = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0");
        if (auth.equals("3")) {
            MemberInfo defaultMemberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
            System.out.println(defaultMemberInfo.memberPhoneNum);
            for (ScoringPlayer sp : playerGroup.getScoringPlayers()) {
                if (defaultMemberInfo.memberPhoneNum.equals(sp.getPhone()))
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Finishes any open ScoringActivity, records the wheel scoring type and clears the custom flag
     * in their own preference files, then runs readIntent, initButtons, initViews and
     * registerViewIds in that order, because initViews reads the fields readIntent fills. A
     * CrashHandler is installed as the process-wide default handler on every create.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_control);
        if (ScoringActivity.instance != null) {
            ScoringActivity.instance.finish();
        }
        SharedPreferences preferences = getSharedPreferences("ScoringType", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Type", "wheelType");
        editor.commit();
        getSharedPreferences("Custom", Context.MODE_PRIVATE).edit().putBoolean("isCustom", false).commit();
        readIntent();
        initButtons();
        initViews();
        registerViewIds();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ScoringControlActivity.this));
    }

    private void registerViewIds() {
        // Hands these layout ids to the inherited addPreDrawListeners, covering the title bar,
        // wheels, labels and prompt text.
        addPreDrawListeners(new int[]{R.id.simple_text, R.id.wheel_text, R.id.common_title_layout, R.id.left_button, R.id.right_button,
                                             R.id.common_title_relativeLayout, R.id.wheel_layout, R.id.wheel_scoring, R.id.wheel_putter, R.id.pole, R.id.push_rod,
                                             R.id.playerName, R.id.score, R.id.parname, R.id.par, R.id.prompting, R.id.score_value, R.id.player_name, R.id.put_value, R.id.scoring_line});
    }

    private void readIntent() {
        // Expects extras "siteCup", "nameList", "from" and "ScoringPlayerGroup". parValue is
        // parsed outside the try, so a missing hole or a non-numeric cup number throws out of
        // onCreate rather than reaching the toast below.
        Intent intent = getIntent();
        siteCup = (SiteCup) intent.getSerializableExtra("siteCup");
        nameList = intent.getStringArrayListExtra("nameList");
        fromPage = intent.getStringExtra("from");
        String numStr = siteCup.getCupNum();
        parValue = Integer.parseInt(numStr.trim());
        try {
            playerGroup = (ScoringPlayerGroup) intent.getSerializableExtra("ScoringPlayerGroup");
            // sortTemPlayer gets its own list holding the players in their incoming order, so
            // later sorting of getScoringPlayers() does not reorder it.
            playerGroup.sortTemPlayer = new ArrayList<>(playerGroup.getScoringPlayers());
            currentPlayer = playerGroup.getScoringPlayers().get(0);
            playerCount = playerGroup.getScoringPlayers().size();
            buildCupMaps();
            // Ranks follow the incoming list order (0, 1, 2, ...); initViews sorts the list
            // afterwards without renumbering them.
            for (int i = 0; i < playerCount; ++i)
                playerGroup.getScoringPlayers().get(i).setRank(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 计算球员到当前球洞为止的累计杆数差
     */
    int computeScore(ScoringPlayer sp) {
        // For the player being edited it sums the stored values of holes entered before this one
        // and adds the live wheel value minus par. For any other player it sums stored values up
        // to and including this hole. Holes are taken in the value map's insertion order.
        int size = playerGroup.scoringPlayers.size();
        LinkedHashMap<String, Integer> scorevalue = new LinkedHashMap<String, Integer>();
        String cupName = siteCup.getCupName();
        for (int i = 0; i < size; i++) {
            if (playerGroup.scoringPlayers.get(i).id == sp.id) {
                scorevalue = playerGroup.scoringPlayers.get(i).value;
                break;
            }
        }
        // Hole names come from the key set's toString, e.g. "[1, 2, 3]": the brackets are stripped
        // and the rest is split on commas, and each piece is trimmed before lookup. An empty map
        // yields "" and so no holes.
        Set<String> scorecup = scorevalue.keySet();
        String cups = scorecup.toString().substring(1, scorecup.toString().length() - 1).trim();
        String[] playedCups;
        if (cups.length() != 0)
            playedCups = scorecup.toString().substring(1, scorecup.toString().length() - 1).split(",");
        else playedCups = new String[0];
        int total = 0;
        // Players are told apart by trimmed name here, while the value map above was found by id.
        if (currentPlayer.name.trim().equals(sp.name.trim())) {
            // If this hole has no entry yet, every stored hole counts; otherwise summing stops at
            // this hole so its stored value is replaced by the live wheel. Example: values {1:+1,
            // 2:0, 3:+2}, current hole "2", par 4, wheel item 3 gives 1 + (4 - 4) = 1.
            if (cups.indexOf(cupName) == -1) {
                for (int i = 0; i < playedCups.length; i++) {
                    total += scorevalue.get(playedCups[i].trim());
                }
            } else {
                for (int i = 0; i < playedCups.length; i++) {
                    if (playedCups[i].trim().equals(cupName)) {
                        break;
                    } else {
                        total += scorevalue.get(playedCups[i].trim());
                    }
                }
            }
            // The wheel item is converted to strokes (item + 1) and then to strokes over par;
            // wheel item 5 on a par 4 adds +2.
            total += (scoreWheel.getCurrentItem() + 1) - parValue;
        } else {
            // Re-fetches the value map by name, then sums through this hole inclusive; with {1:+1,
            // 2:0, 3:+2} and hole "2" the result is 1.
            for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
                if (playerGroup.scoringPlayers.get(i).name.trim().equals(sp.name.trim())) {
                    scorevalue = playerGroup.scoringPlayers.get(i).value;
                    break;
                }
            }
            for (int i = 0; i < playedCups.length; i++) {
                if (playedCups[i].trim().equals(cupName)) {
                    total = total + scorevalue.get(playedCups[i].trim());
                    break;
                } else {
                    total = total + scorevalue.get(playedCups[i].trim());
                }
            }
        }
        return total;
    }

    int indexOfPlayer(ScoringPlayerGroup group, int playerId) {
        // Linear search by id; returns 0 both when the first player matches and when nothing
        // matches.
        for (int i = 0; i < group.scoringPlayers.size(); ++i) {
            if (group.scoringPlayers.get(i).id == playerId)
                return i;
        }
        return 0;
    }

    void showResultRecord(boolean saved) {
        // Acts only when the save succeeded. CLEAR_TOP is set and the record id is passed as
        // "oneScoring" only when one was returned, then this screen is closed.
        if (saved) {
            Intent intent = new Intent(this, ScoringResultRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!TextUtils.isEmpty(recordId)) {
                intent.putExtra("oneScoring", recordId);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * 按当前球员刷新杆数和推杆滚轮
     */
    final void updateWheels(String cupName) {
        // The score text is computed from the wheel position before it is moved below, so callers
        // such as PlayerClickListener and initViews set it again after this returns.
        scoreView.setText(formatScore(computeScore(currentPlayer)));
        playerNameView.setText(currentPlayer.name);
        int size = playerGroup.scoringPlayers.size();
        // On each pass, a non-matching player resets the wheels to par with 2 putts, and the
        // current player's stored score, if any, wins and returns. Example: par 4 with nothing
        // stored leaves the stroke wheel at item 3 (4 strokes) and the putter at 2.
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                if (currentPlayer.id == playerGroup.scoringPlayers.get(i).id && playerGroup.scoringPlayers.get(i).value.get(cupName) != null) {
                    // Stored value plus par gives strokes, and minus one gives the wheel index:
                    // stored +1 on par 4 selects item 4, i.e. 5 strokes.
                    scoreWheel.setCurrentItem(playerGroup.scoringPlayers.get(i).value.get(cupName) - 1 + parValue);
                    // The putter adapter is rebuilt so its upper bound follows the score wheel's
                    // index before the saved putt count is selected.
                    NumberWheelAdapter putterAdapter = new NumberWheelAdapter(0, scoreWheel.getCurrentItem());
                    putterWheel.setAdapter(putterAdapter);
                    putterWheel.setCurrentItem(playerGroup.scoringPlayers.get(i).putvalue.get(cupName));
                    return;
                }
                scoreWheel.setCurrentItem(parValue - 1);
                NumberWheelAdapter putterAdapter = new NumberWheelAdapter(0, scoreWheel.getCurrentItem());
                putterWheel.setAdapter(putterAdapter);
                putterWheel.setCurrentItem(2);
            }
            return;
        }
        // Reached only for an empty player list: default to par and 2 putts.
        scoreWheel.setCurrentItem(parValue - 1);
        NumberWheelAdapter putterAdapter = new NumberWheelAdapter(0, scoreWheel.getCurrentItem());
        putterWheel.setAdapter(putterAdapter);
        putterWheel.setCurrentItem(2);
    }

    final void startShareQrCode(String url) {
        // Opens the QR share screen with the "halfShare" id, the whole group as an extra and the
        // given url.
        Intent intent = new Intent();
        intent.setClass(this, ShareQrCodeActivity.class);
        intent.putExtra("_id", "halfShare");
        intent.putExtra("scoringPlayerGroup", playerGroup);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    final String formatScore(int score) {
        // Every non-negative value gets a plus sign: 3 gives "+3" and 0 gives "+0", while -2 keeps
        // its own minus and gives "-2".
        if (score > 0) {
            return "+" + score;
        }
        if (score == 0) {
            return "+0";
        }
        return score + "";
    }

    /**
     * 初始化中间部分控件
     **/
    private void initViews() {
        // The detector is fed from onTouchEvent; FlingListener turns horizontal swipes into hole
        // changes.
        gestureDetector = new GestureDetector(this, new FlingListener());// 实例化手势监听器
        dongView = (TextView) findViewById(R.id.dong);
        dongView.setOnClickListener(new StartSiteSelectListener(ScoringControlActivity.this));

        promptingView = (TextView) findViewById(R.id.prompting);
        promptingView.setTextColor(getResources().getColor(R.color.help_button_view));
        promptingView.setText("<左右滑动切换球洞>");
        playerNameView = (TextView) findViewById(R.id.playerName);
        playerNameView.setText(currentPlayer.name);
        scoreView = (TextView) findViewById(R.id.score);
        parNameView = (TextView) findViewById(R.id.parname);
        parNameView.setText(siteCup.getCupName());
        parNameView.setOnClickListener(new ScoringControlSiteTypeListener(ScoringControlActivity.this));
        parView = (TextView) findViewById(R.id.par);
        parView.setText("Par" + siteCup.getCupNum());
        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setOnClickListener(new ScoringNextCupListener(ScoringControlActivity.this));

        scoreWheel = (WheelView) findViewById(R.id.wheel_scoring);
        putterWheel = (WheelView) findViewById(R.id.wheel_putter);

        // Par 5 and par 4 get their own label sets; any other par, including 3, uses the par-3
        // labels.
        NumberWheelAdapter wheelAdapter = parValue == 5 ? new NumberWheelAdapter(0, 29, "", scoreNamesFive)
                : parValue == 4 ? new NumberWheelAdapter(0, 29, "", scoreNamesFour)
                : new NumberWheelAdapter(0, 29, "", scoreNamesThree);
        scoreWheel.setAdapter(wheelAdapter);
        // Both listener objects are registered on both wheels, so a turn of either wheel notifies
        // each of them.
        WheelChangeListener wheelChangeListener = new WheelChangeListener(ScoringControlActivity.this);
        ScoringWheelChangeListener scoringWheelChangeListener = new ScoringWheelChangeListener(ScoringControlActivity.this);
        scoreWheel.addOnWheelChangeListener(wheelChangeListener);
        putterWheel.addOnWheelChangeListener(wheelChangeListener);
        scoreWheel.addOnWheelChangeListener(scoringWheelChangeListener);
        putterWheel.addOnWheelChangeListener(scoringWheelChangeListener);

        // Runs before sorting because ScoreComparator reads the values and nextValues lists that
        // updateParValues fills, and it uses parCount set just below.
        updateParValues();
        if (playerGroup.scoringPlayers.size() > 0) {
            // parCount is the number of scored-hole names and selects which column ScoreComparator
            // compares.
            parCount = playerGroup.parNames.size();
            Collections.sort(playerGroup.getScoringPlayers(), new ScoreComparator());
        } else {
            parCount = 0;
        }
        // The sort may have changed the order, so the first player after sorting becomes the one
        // being edited.
        currentPlayer = playerGroup.getScoringPlayers().get(0);
        nameLayouts = new ArrayList<ScoringNameLayout>();
        // Tile i gets view id i and the name of player i in sorted order; PlayerClickListener maps
        // a tile click back to the player through this id.
        for (int i = 0; i < playerCount; ++i) {
            ScoringNameLayout scoreNameLayout = new ScoringNameLayout(this);
            scoreNameLayout.setId(i);
            scoreNameLayout.setPlayerName(playerGroup.getScoringPlayers().get(i).getName());
            scoreNameLayout.setBackgroundResource(R.drawable.scoring_button_bg);
            scoreNameLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Each tile gets its own pre-draw listener from the shared utility.
            scoreNameLayout.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(scoreNameLayout));
            nameLayouts.add(scoreNameLayout);
        }
        updateWheels(siteCup.getCupName());
        scoreView.setText(formatScore(computeScore(currentPlayer)));
        int curr = playerGroup.scoringPlayers.size();
        // Players with a stored score for this hole show the pressed background with putts and
        // strokes (stored value plus par); the rest are plain with values hidden.
        for (int i = 0; i < curr; i++) {
            if (playerGroup.scoringPlayers.get(i).value.get(siteCup.getCupName()) != null) {
                nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_press_bg);
                nameLayouts.get(i).showValues();
                nameLayouts.get(i).setPutValue("" + String.valueOf(playerGroup.scoringPlayers.get(i).putvalue.get(siteCup.getCupName())));
                nameLayouts.get(i).setAllValue("" + (playerGroup.scoringPlayers.get(i).value.get(siteCup.getCupName()) + parValue));
            } else {
                nameLayouts.get(i).hideValues();
                nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_bg);
            }
        }
        // The first tile is then marked as the current player and shows the live wheel values
        // instead of the stored ones.
        nameLayouts.get(0).setBackgroundResource(R.drawable.scoring_button_blau_bg);
        nameLayouts.get(0).setPutValue("" + putterWheel.getCurrentItem());
        nameLayouts.get(0).setAllValue("" + (scoreWheel.getCurrentItem() + 1));
        pagedGrid = (PagedDragDropGrid) findViewById(R.id.pagedDragDropGrid);
        // The adapter reads nameLayouts directly, so the tiles must exist before the grid is given
        // its adapter.
        gridAdapter = new GridAdapter(this, new PlayerClickListener(), new ScoringControlLongClickListener(ScoringControlActivity.this));
        pagedGrid.setAdapter(gridAdapter);
        pagedGrid.setOnPageChangedListener(new ScoringControlPageListener(ScoringControlActivity.this));
    }

    /**
     * 创建场地Map
     */
    private void buildCupMaps() {

        // The first site's list must exist in cupMaps; the second may be null when the round uses
        // one site.
        firstSiteCups = playerGroup.getScoringSite().cupMaps.get(playerGroup.firstSiteName);
        secondSiteCups = playerGroup.getScoringSite().cupMaps.get(playerGroup.secondSiteName);
        ArrayList<Integer> pars = new ArrayList<Integer>();
        ArrayList<Integer> parnex = new ArrayList<Integer>();
        ArrayList<String> parnames = new ArrayList<String>();
        ArrayList<String> firstsitecups = new ArrayList<String>();
        ArrayList<String> secondsitecups = new ArrayList<String>();
        // Par numbers of the first site go to allpars, those of the second to allnextPars, and all
        // hole names of both sites in order go to allparNames.
        for (int i = 0; i < firstSiteCups.size(); i++) {
            pars.add(Integer.parseInt(firstSiteCups.get(i).getCupNum().trim()));
            parnames.add(firstSiteCups.get(i).getCupName());
            firstsitecups.add(firstSiteCups.get(i).getCupName());
        }

        LinkedHashMap<String, Integer> linkmap = playerGroup.parMap;
        if (secondSiteCups != null) {
            for (int i = 0; i < secondSiteCups.size(); i++) {
                parnex.add(Integer.parseInt(secondSiteCups.get(i).getCupNum().trim()));
                parnames.add(secondSiteCups.get(i).getCupName());
                secondsitecups.add(secondSiteCups.get(i).getCupName());
            }
        }
        playerGroup.allnextPars = parnex;
        playerGroup.allpars = pars;
        playerGroup.allparNames = parnames;
        ArrayList<String> firstcupName = new ArrayList<String>();
        ArrayList<String> secondcupName = new ArrayList<String>();
        for (int i = 0; i < firstSiteCups.size(); i++) {
            firstcupName.add(firstSiteCups.get(i).getCupName());
        }
        if (secondSiteCups != null) {
            for (int i = 0; i < secondSiteCups.size(); i++) {
                secondcupName.add(secondSiteCups.get(i).getCupName());
            }
        }

        // 统计每个球员前后九洞的总杆数和已打洞数
        for (int j = 0; j < playerGroup.scoringPlayers.size(); j++) {
            // Totals are reset before counting, so repeated calls from readIntent and
            // updateParValues do not add up twice.
            playerGroup.scoringPlayers.get(j).total_out = 0;
            playerGroup.scoringPlayers.get(j).total_in = 0;
            playerGroup.scoringPlayers.get(j).hole_num = 0;
            // Hole names come from the keys of getValue() but the amounts come from
            // getRealValue(). Example: stored holes A1 and A2 of the first site and B1 of the
            // second with real values 4, 5 and 3 give total_out 9, total_in 3 and hole_num 3.
            Set<String> realscore = playerGroup.scoringPlayers.get(j).getValue().keySet();
            for (String realstring : realscore) {
                if (firstcupName.contains(realstring)) {
                    for (int i = 0; i < firstSiteCups.size(); i++) {
                        if (firstSiteCups.get(i).getCupName().equals(realstring)) {
                            playerGroup.scoringPlayers.get(j).total_out += playerGroup.scoringPlayers.get(j).getRealValue().get(firstSiteCups.get(i).getCupName());
                            playerGroup.scoringPlayers.get(j).hole_num++;
                            System.out.println(playerGroup.scoringPlayers.get(j).total_out);
                        }
                    }
                }
                // A hole name present in both sites' lists is counted in both totals and twice in
                // hole_num.
                if (secondSiteCups != null && secondSiteCups.size() != 0 && secondcupName.contains(realstring)) {
                    for (int i = 0; i < secondSiteCups.size(); i++) {
                        if (secondSiteCups.get(i).getCupName().equals(realstring)) {
                            playerGroup.scoringPlayers.get(j).total_in += playerGroup.scoringPlayers.get(j).getRealValue().get(secondSiteCups.get(i).getCupName());
                            playerGroup.scoringPlayers.get(j).hole_num++;
                            System.out.println(playerGroup.scoringPlayers.get(j).total_in);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化周围一排按钮
     **/
    private void initButtons() {
        // Binds the title bar: the text on the left goes home, the left button goes back and the
        // right button opens the popup menu, each through a listener given this activity.
        simpleTextView = (TextView) findViewById(R.id.simple_text);
        simpleTextView.setOnClickListener(new ScoringControlHomeClickListener(ScoringControlActivity.this));
        leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setOnClickListener(new ScoringBackClickListener(ScoringControlActivity.this));
        rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setOnClickListener(new PopupClickListener(ScoringControlActivity.this));
    }

    /**
     * Submits the group with ScoringGroupRequest off the main thread and reports through handler.
     */
    class ScoreUploadThread extends Thread {
        private ScoringPlayerGroup playerGroup;

        public ScoreUploadThread(ScoringPlayerGroup playerGroup) {
            this.playerGroup = playerGroup;
        }

        @Override
        public void run() {
            // The message is taken before the request runs; on success it carries the request's
            // remark as code 10003.
            Message m = handler.obtainMessage(10003);
            ScoringGroupRequest scoringGroupRequest = new ScoringGroupRequest(playerGroup);
            scoringGroupRequest.execute();
            // Sent on success; a failed request sends 1010 with the error text.
            if (scoringGroupRequest.isSuccess()) {
                m.obj = scoringGroupRequest.getRemark();
                handler.sendMessage(m);
            } else {
                handler.obtainMessage(1010, scoringGroupRequest.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    /**
     * Number of scored-hole names, set in initViews before sorting; 0 makes ScoreComparator treat
     * all players as equal.
     */
    private int parCount = 0;
    int extraCounter = 0;

    final void updateParValues() {
        // When a second site exists, the two site names are swapped if needed so the first
        // compares lower, e.g. "B" and "A" become "A" and "B".
        if (!TextUtils.isEmpty(playerGroup.secondSiteName) && playerGroup.firstSiteName.compareTo(playerGroup.secondSiteName) > 0) {
            String temSite = playerGroup.firstSiteName;
            playerGroup.firstSiteName = playerGroup.secondSiteName;
            playerGroup.secondSiteName = temSite;
        }
        // Rebuilds the ordered hole names and the cup maps from the swapped names before the
        // per-player lists are filled.
        buildParNames(playerGroup.parMap);
        buildCupMaps();
        List<String> parnextNames = playerGroup.parNames;
        int size = parnextNames.size();
        int playerCount = playerGroup.scoringPlayers.size();
        // The first nine ordered holes fill values and putvalues at the same index; holes from the
        // tenth on fill nextValues and nextputValues at index i - 9, so hole index 10 lands in
        // nextValues[1]. These lists must already be long enough for set().
        if (size < 10) {
            for (int j = 0; j < playerCount; j++) {
                LinkedHashMap<String, Integer> parvalue = playerGroup.scoringPlayers.get(j).value;
                LinkedHashMap<String, Integer> putparvalue = playerGroup.scoringPlayers.get(j).putvalue;
                for (int i = 0; i < size; i++) {
                    // Holes without a stored score are written as -100, which ScoreComparator
                    // later reads as 100.
                    playerGroup.scoringPlayers.get(j).values.set(i, parvalue.get(parnextNames.get(i)) == null ? -100 : parvalue.get(parnextNames.get(i)));
                    playerGroup.scoringPlayers.get(j).putvalues.set(i, putparvalue.get(parnextNames.get(i)) == null ? -100 : putparvalue.get(parnextNames.get(i)));
                }
            }
        }
        if (size > 9) {
            for (int j = 0; j < playerCount; j++) {
                LinkedHashMap<String, Integer> parvalue = playerGroup.scoringPlayers.get(j).value;
                LinkedHashMap<String, Integer> putparvalue = playerGroup.scoringPlayers.get(j).putvalue;
                for (int i = 0; i < 9; i++) {
                    playerGroup.scoringPlayers.get(j).values.set(i, parvalue.get(parnextNames.get(i)) == null ? -100 : parvalue.get(parnextNames.get(i)));
                    playerGroup.scoringPlayers.get(j).putvalues.set(i, putparvalue.get(parnextNames.get(i)) == null ? -100 : putparvalue.get(parnextNames.get(i)));
                }
                for (int i = 9; i < size; i++) {
                    playerGroup.scoringPlayers.get(j).nextValues.set(i - 9, parvalue.get(parnextNames.get(i)) == null ? -100 : parvalue.get(parnextNames.get(i)));
                    playerGroup.scoringPlayers.get(j).nextputValues.set(i - 9, putparvalue.get(parnextNames.get(i)) == null ? -100 : putparvalue.get(parnextNames.get(i)));
                }
            }
        }
    }

    /**
     * 创建杆值列表
     **/
    private void buildParNames(LinkedHashMap<String, Integer> linkmap) {
        // Sorts the par map's entries with ScoringEntryNameComparator and records their names in
        // that order. The first nine pars go to setPars and the rest to setNextPars: 18 entries
        // split 9 and 9, while 7 entries give 7 and an empty list.
        playerGroup.parNames = new ArrayList<String>();
        List<Map.Entry<String, Integer>> infoIds = new ArrayList<Map.Entry<String, Integer>>(
                linkmap.entrySet());
        Collections.sort(infoIds, new ScoringEntryNameComparator(this));
        ArrayList<Integer> parList1 = new ArrayList<Integer>();
        ArrayList<Integer> parList2 = new ArrayList<Integer>();
        if (infoIds.size() < 10) {
            for (int i = 0; i < infoIds.size(); i++) {
                playerGroup.parNames.add(infoIds.get(i).getKey());
                parList1.add(infoIds.get(i).getValue());
            }
        } else {
            for (int i = 0; i < 9; i++) {
                playerGroup.parNames.add(infoIds.get(i).getKey());
                parList1.add(infoIds.get(i).getValue());
            }
            for (int i = 9; i < infoIds.size(); i++) {
                playerGroup.parNames.add(infoIds.get(i).getKey());
                parList2.add(infoIds.get(i).getValue());
            }
        }
        playerGroup.setPars(parList1);
        playerGroup.setNextPars(parList2);

        for (Map.Entry<String, Integer> entry : infoIds) {
        }
    }

    /**
     * 弹出拍照、分享、记分卡菜单
     */
    final void showPopupMenu() {
        // Builds the four-option popup (photo, share, scorecard, end and save) into popupWindow
        // and wires each option to its listener; this method makes no show call.
        View view = getLayoutInflater().inflate(R.layout.activity_popwindow, null, true);
        TextView textView1 = (TextView) view.findViewById(R.id.textView1);
        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
        TextView textView = (TextView) view.findViewById(R.id.textView3);
        TextView textView3 = (TextView) view.findViewById(R.id.textView4);
        LinearLayout l3 = (LinearLayout) view.findViewById(R.id.l3);
        l3.setVisibility(View.VISIBLE);
        textView1.setText("拍照");
        textView2.setText("分享");
        textView.setText("记分卡");
        textView3.setText("结束记分并保存");
        textView3.setVisibility(View.VISIBLE);
        textView1.setOnClickListener(new TakePhotoClickListener(ScoringControlActivity.this));
        textView2.setOnClickListener(new ScoringControlStartListener(ScoringControlActivity.this));
        textView.setOnClickListener(new StartScoringClickListener(ScoringControlActivity.this));
        textView3.setOnClickListener(new ScoringSortClickListener(ScoringControlActivity.this));
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // A background drawable is set so outside touches can dismiss the popup; colour 0 keeps it
        // transparent.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        view.setOnTouchListener(new ScoringControlTouchListener(ScoringControlActivity.this));
    }

    final void restorePreferences() {
        // Picture urls are stored per room id, with "notsave" marking none. A found url is copied
        // into the group, then each preference file is cleared entirely, including entries for
        // other rooms.
        SharedPreferences picPreferences = getSharedPreferences("picUrl", Context.MODE_PRIVATE);
        String picUrl = picPreferences.getString(playerGroup.getRoomId(), "notsave");
        if (!"notsave".equals(picUrl)) {
            playerGroup.picName = picUrl;
        }
        picPreferences.edit().clear().commit();
        SharedPreferences lastPicPreferences = getSharedPreferences("lastPicUrl", Context.MODE_PRIVATE);
        String lastPicUrl = lastPicPreferences.getString(playerGroup.getRoomId(), "notsave");
        if (!"notsave".equals(lastPicUrl)) {
            playerGroup.setLastPicUrl(lastPicUrl);
        }
        lastPicPreferences.edit().clear().commit();
    }

    /**
     * 结束记分并提交到服务器，无网络时询问是否保存到本地
     */
    final void saveScoring() {
        // Offline, the user is asked whether to keep the round locally and nothing is submitted
        // here.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showCustomDialog(this, "", "没有可用的网络，是否保存到本地？", "取消", "确定",
                    new OfflineSaveCancelListener(this), new OfflineSaveConfirmListener(this));
        } else {
            // The local cache is removed before submitting, and shouldSaveOnPause is cleared so
            // onPause does not recreate it.
            File file = new File(getApplicationContext().getFilesDir() + "/" + getLoginAuth() + "scoringrecord.txt");
            if (file.exists()) {
                file.delete();
            }
            shouldSaveOnPause = false;
            // With no scored hole names there is nothing to submit, so only a toast is shown.
            if (playerGroup.parNames.size() == 0) {
                Toast.makeText(getApplicationContext(), "请记分后再保存", Toast.LENGTH_SHORT).show();
            } else {
                // Refreshes the per-hole lists so the submitted group matches the stored maps.
                updateParValues();
                // popupWindow is only created in showPopupMenu; the last hole's confirm saves without it.
                if (popupWindow != null) popupWindow.dismiss();
                // The "needSave" mode is passed to SubmitScoringProtocol; the wait dialog is tied
                // to the thread before the thread starts.
                Thread saveRecordThread = new SaveRecordThread(playerGroup, "needSave");
                startThreadDialog(R.string.member_ship_release_update, saveRecordThread);
                saveRecordThread.start();
            }
        }
    }

    /**
     * Presents the tiles as one page with one column and one row per tile. Drag is disabled, items
     * are the nameLayouts entries, and a swap reorders players and tiles together.
     */
    private class GridAdapter implements PagedDragDropGridAdapter {
        private View.OnClickListener onClickListener;
        private View.OnLongClickListener onLongClickListener;

        public GridAdapter(Context context,
                           View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
            this.onClickListener = onClickListener;
            this.onLongClickListener = onLongClickListener;
        }

        public void onItemLongPressed(int page, int location) {

        }

        @Override
        public void swapItems(int page, int startPagePos, int overPagePos) {
            // The page number is ignored because there is only one page; positions index straight
            // into both lists.
            swapPlayers(startPagePos, overPagePos);
        }

        @Override
        public void onItemDeleted(int page, int location) {

        }

        public void onDragFinished(int page, int emptyPos) {

        }

        public boolean isDragEnabled() {
            return false;
        }

        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int columnCount() {
            return 1;
        }

        @Override
        public int rowCount() {
            // Rows equal tiles, giving one tile per row in the single column.
            return nameLayouts.size();
        }

        @Override
        public int pageWidth(int page) {
            return 0;
        }

        @Override
        public void onItemMovedToPreviousPage(int page, int index) {
        }

        @Override
        public void onItemMovedToNextPage(int page, int index) {
        }

        @Override
        public boolean isDeleteZoneShown() {
            return false;
        }

        @Override
        public boolean isPageZoomDisabled() {
            return false;
        }

        @Override
        public Object getItem(int page, int location) {
            return nameLayouts.get(location);
        }

        public int getItemViewType(int page) {
            return 0;
        }

        @Override
        public View getView(int page, int location) {
            // Click and long-click listeners are attached on each call, so a tile moved by a swap
            // keeps working.
            ScoringNameLayout view = nameLayouts.get(location);
            view.setClickable(true);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            return view;
        }

        @Override
        public int itemCountInPage(int page) {
            return nameLayouts.size();
        }

        @Override
        public int pageCount() {
            return 1;
        }

        public boolean isPageScrollable() {
            return false;
        }

        @Override
        public int itemCount() {
            // Uses playerCount rather than nameLayouts.size(); initViews creates exactly
            // playerCount tiles, so both agree.
            return playerCount;
        }
    }

    /**
     * Swaps the two players and the two tiles, then renumbers every rank and view id so id ==
     * index holds again. Example: swapping 0 and 2 of three gives the former third player rank 0
     * and its tile id 0.
     */
    private void swapPlayers(int firstPos, int secondPos) {
        Collections.swap(playerGroup.getScoringPlayers(), firstPos, secondPos);
        for (int i = 0; i < playerGroup.getScoringPlayers().size(); ++i)
            playerGroup.getScoringPlayers().get(i).setRank(i);
        Collections.swap(nameLayouts, firstPos, secondPos);
        for (int i = 0; i < nameLayouts.size(); ++i)
            nameLayouts.get(i).setId(i);
    }

    /**
     * Fetches a value with AuthValueRequest and posts it to handler as code 1009; started once
     * from onResume when the share flag is set.
     */
    class ShareZoneThread extends Thread {

        @Override
        public void run() {
            super.run();
            // This posts only on success.
            Message m = handler.obtainMessage(1009);
            AuthValueRequest request = new AuthValueRequest();
            request.execute();
            if (request.isSuccess()) {
                m.obj = request.getValue();
                handler.sendMessage(m);
            }
        }
    }

    /**
     * Maps a content Uri to a file path through the media DATA column. A null Uri gives null, a
     * query returning anything other than one row gives null, and a null cursor throws
     * IllegalArgumentException. The cursor is closed in every case where it exists.
     */
    private String getImagePath(Context context, Uri imageUri) {
        if (imageUri == null) return null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(imageUri,
                filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() != 1) {
                    return null;
                }
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(
                            MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
            return null;
        }
        throw new IllegalArgumentException("Query on " + imageUri + " returns null result.");
    }

    /**
     * Dispatches on request code: 2201 is the chooser result that picks camera or album, 1008
     * returns a picture name, 2205 is an album pick and 2207 is a camera shot written to temp.jpg.
     * Every branch ignores results other than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 2201:
                if (resultCode != RESULT_OK) {
                    return;
                }
                Intent photoIntent = new Intent();//创建Intent对象
                photoIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is told to write its photo to temp.jpg in external storage; the 2207
                // branch reads the same path back.
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                //判断SD Card是否成功装载
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    Toast.makeText(ScoringControlActivity.this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = data.getExtras();
                // The chooser reports its choice in the "ButtonType" extra; any value other than
                // the two handled ones does nothing.
                String buttonType = (String) bundle.get("ButtonType");
                if ("TAKE_PICTURES".equals(buttonType)) {
                    startActivityForResult(photoIntent, 2207);
                } else if ("FROM_ALBUM".equals(buttonType)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(intent, 2205);
                }
                break;
            case 1008:
                if (resultCode != RESULT_OK) {
                    return;
                }
                playerGroup.setPicName(data.getStringExtra("picname"));
                break;
            case 2205:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // The picked image is decoded scaled with limit 400, then rotated by the EXIF
                    // degree read from its file path.
                    Bitmap bitmapCourse = ImageUtils.decodeScaled(null, null, ScoringControlActivity.this, data.getData(), 400, false);
                    bitmapCourse = ImageUtils.rotateBitmap(
                            ImageUtils.readRotationDegrees(getImagePath(ScoringControlActivity.this, data.getData())),
                            bitmapCourse);
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        Toast.makeText(getApplicationContext(), "没有可用的网络", Toast.LENGTH_SHORT).show();
                    } else {
                        if (bitmapCourse != null) {
                            // Only a successfully decoded bitmap is encoded and uploaded; a null
                            // bitmap shows the upload-failed toast.
                            uploadedPhotoUrl = encodeBitmap(bitmapCourse);
                            PhotoUploadThread photoUploadThread = new PhotoUploadThread(uploadedPhotoUrl, playerGroup.getRoomId());
                            startThreadDialog(R.string.common_waiting_photo_upload, photoUploadThread);
                            photoUploadThread.start();
                        } else {
                            Toast.makeText(ScoringControlActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2207:
                if (resultCode == RESULT_OK) {
                    //获取照片Uri
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each side for the copy saved to the gallery: a
                    // 4000×3000 shot decodes to 2000×1500.
                    options.inSampleSize = 2;
                    photoBitmap = BitmapFactory.decodeFile(uri.getPath(), options);
                    photoBitmap = ImageUtils.rotateBitmap(ImageUtils.readRotationDegrees(uri.getPath()), photoBitmap);
                    // The gallery copy is skipped only for a coach-level user who is not one of
                    // the players.
                    if (!isMemberNotInGroup()) {
                        String tempp = MediaStore.Images.Media.insertImage(getContentResolver(), photoBitmap, System.currentTimeMillis() + ".jpg", null);
                        // 通知图库更新（图库没有存下图片时tempp为null，不通知）
                        if (tempp != null)
                            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + getImagePath(ScoringControlActivity.this, Uri.parse(tempp)))));
                    }
                    Bitmap tempbitmap;
                    if (uri != null) {
                        BitmapFactory.Options options1 = new BitmapFactory.Options();
                        // The upload copy is decoded again at 1/8 per side (4000×3000 becomes
                        // 500×375), rotated, and replaces photoBitmap before encoding.
                        options1.inSampleSize = 8;
                        int degree = ImageUtils.readRotationDegrees(uri.getPath());
                        tempbitmap = BitmapFactory.decodeFile(uri.getPath(), options1);
                        photoBitmap = ImageUtils.rotateBitmap(degree, tempbitmap);
                    } else {
                        tempbitmap = null;
                    }

                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        Toast.makeText(getApplicationContext(), "没有可用的网络", Toast.LENGTH_SHORT).show();
                    } else {
                        if (tempbitmap != null) {
                            uploadedPhotoUrl = encodeBitmap(photoBitmap);
                            PhotoUploadThread photoUploadThread = new PhotoUploadThread(uploadedPhotoUrl, playerGroup.getRoomId());
                            startThreadDialog(R.string.common_waiting_photo_upload, photoUploadThread);
                            photoUploadThread.start();
                        } else {
                            Toast.makeText(ScoringControlActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the bitmap as PNG (the quality argument has no effect for PNG) twice. One copy
     * overwrites temp.jpg in external storage, and the other is Base64 encoded with the DEFAULT
     * flag, which inserts line breaks, and returned for upload.
     */
    public String encodeBitmap(Bitmap jpegData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A missing external directory only prints the error, and the Base64 result is still
            // produced.
            FileOutputStream outi = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
            jpegData.compress(Bitmap.CompressFormat.PNG, 100, outi);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        jpegData.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bitmapBytes = out.toByteArray();
        String pic = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        return pic;
    }

    /**
     * Uploads a room picture off the main thread; callers pass the Base64 text from encodeBitmap
     * as photoPath along with the group's room id.
     */
    private class PhotoUploadThread extends Thread {
        private String photoPath;
        private String roomId;

        public PhotoUploadThread(String photoPath, String roomId) {
            this.photoPath = photoPath;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            // On success the request's result is posted as code 10020.
            Message m = handler.obtainMessage(10020);
            RoomAvatarRequest req = new RoomAvatarRequest(photoPath, roomId);
            req.execute();
            // 10020 on success; a failed upload sends 1010 with the error text.
            if (req.isSuccess()) {
                m.obj = req.getResult();
                handler.sendMessage(m);
            } else {
                handler.obtainMessage(1010, req.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    public String getLoginAuth() {
        // The login auth string prefixes the cache file names, so each login has its own files;
        // with no login the names start with the bare suffix.
        String firstStr = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
        return firstStr;
    }

    /**
     * 将记分卡缓存到本地 *
     */
    final void saveRecordToFile() {
        // Both cache files are deleted first, then the group and the current hole are written as
        // serialized objects. A failure is only printed, and a failure on the first write leaves
        // the hole file unwritten.
        File file = new File(getApplicationContext().getFilesDir() + "/" + getLoginAuth() + "scoringrecord.txt");
        if (file.exists()) {
            file.delete();
        }
        File file1 = new File(getApplicationContext().getFilesDir() + "/" + getLoginAuth() + "siteCup.txt");
        if (file1.exists()) {
            file1.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(getApplicationContext().getFilesDir() + "/" + getLoginAuth() + "scoringrecord.txt"), false);
            ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
            oos.writeObject(playerGroup);
            oos.flush();
            oos.close();
            FileOutputStream fileOutputStream1 = new FileOutputStream(new File(getApplicationContext().getFilesDir() + "/" + getLoginAuth() + "siteCup.txt"), false);
            ObjectOutputStream cocvert = new ObjectOutputStream(fileOutputStream1);
            cocvert.writeObject(siteCup);
            cocvert.flush();
            cocvert.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the group with SubmitScoringProtocol in the given save mode.
     */
    private class SaveRecordThread extends Thread {
        private ScoringPlayerGroup playerGroup;
        private String saveType;

        public SaveRecordThread(ScoringPlayerGroup playerGroup, String saveType) {
            this.playerGroup = playerGroup;
            this.saveType = saveType;
        }

        @Override
        public void run() {
            // Code 1005 is posted whether or not the submit succeeded; on failure its obj stays
            // null and recordId is left unchanged.
            Message m = handler.obtainMessage(1005);
            SubmitScoringProtocol submitScoringProtocol = new SubmitScoringProtocol(playerGroup, saveType);
            submitScoringProtocol.execute();
            if (submitScoringProtocol.isSuccess()) {
                m.obj = submitScoringProtocol.enabled;
                // recordId is set on this worker thread before the message is sent, so the handler
                // can read it when 1005 arrives.
                recordId = submitScoringProtocol.getFirstLabel();
            }

            handler.sendMessage(m);
        }
    }

    /**
     * Back from the ScoringMain flow caches the round locally when it has no room id, returns to
     * ScoringMainActivity and finishes, then still passes the key to super. Any other origin shows
     * a confirm dialog and consumes the key by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("ScoringMain".equals(fromPage)) {
                if (TextUtils.isEmpty(playerGroup.getRoomId())) {
                    restorePreferences();
                    saveRecordToFile();
                }
                startActivity(new Intent(ScoringControlActivity.this, ScoringMainActivity.class));
                finish();
            } else {
                showCustomDialog(ScoringControlActivity.this, "温馨提示", "返回主界面？", "确定", "取消", new ScoringControlHomeConfirmClickListener(ScoringControlActivity.this), new ScoringControlClickListener(ScoringControlActivity.this));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives every thread result in this activity: 1005 save, 1009 share value, 1010 request
     * errors, 10003 group upload and 10020 photo upload.
     */
    private Handler handler = new ScoringControlHandler(this);

    /**
     * Caches the round to files on every pause until shouldSaveOnPause is cleared.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (shouldSaveOnPause)
            saveRecordToFile();
    }

    /**
     * Touches are fed to the gesture detector for swipe detection, and the return value is always
     * the superclass's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);// 让GestureDetector响应触碰事件
        return super.onTouchEvent(event);
    }

    /**
     * Runs the share lookup once: only when the initialized flag and the SHARE_ZONE preference are
     * both set, and both are cleared right after starting the thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (GolfHousekeeper.initialized && GolfHousekeeper.defaultPrefs.getBoolean("SHARE_ZONE", false)) {
            new ShareZoneThread().start();
            GolfHousekeeper.initialized = false;
            SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
            editor.putBoolean("SHARE_ZONE", false);
            editor.commit();
        }
    }

    /**
     * Picks the column from parCount: 1 to 9 compares values[parCount - 1], above 9 compares
     * nextValues[parCount - 10] (parCount 12 uses nextValues[2]), and 0 makes all players equal.
     * Example: 2 against unscored -100 gives 2 - 100 = -98, so the scored player sorts first.
     */
    class ScoreComparator implements Comparator<Object> {
        // 升序排序，未记分的按100杆计
        @Override
        public int compare(Object arg0, Object arg1) {
            ScoringPlayer temSP1 = (ScoringPlayer) arg0;
            ScoringPlayer temSP2 = (ScoringPlayer) arg1;
            if (parCount > 0 && parCount < 10) {
                return (temSP1.getValues().get(parCount - 1) != -100 ? temSP1.getValues().get(parCount - 1) : 100) - (temSP2.getValues().get(parCount - 1) != -100 ? temSP2.getValues().get(parCount - 1) : 100);
            }
            if (parCount > 9) {
                return (temSP1.getNextValues().get(parCount - 10) != -100 ? temSP1.getNextValues().get(parCount - 10) : 100) - (temSP2.getNextValues().get(parCount - 10) != -100 ? temSP2.getNextValues().get(parCount - 10) : 100);
            }
            return 0;
        }
    }

    /**
     * Orders players by more holes played first; with equal hole counts the lower front-plus-back
     * total comes first. Example: 9 holes for 40 against 8 holes for 35 returns 8 - 9 = -1, so the
     * nine-hole player leads.
     */
    class PlayerComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            ScoringPlayer one = (ScoringPlayer) obj1;
            ScoringPlayer two = (ScoringPlayer) obj2;
            int parct1 = one.hole_num;
            int parct2 = two.hole_num;
            int flag = parct1 - parct2;
            if (flag != 0) {
                return parct2 - parct1;
            } else {
                int val1 = one.total_in + one.total_out;
                int val2 = two.total_in + two.total_out;
                return val1 - val2;
            }
        }
    }

    /**
     * Site names from the Intent; with two names, FlingListener walks the first site's holes and
     * then the second's as one sequence.
     */
    ArrayList<String> nameList = new ArrayList<String>();

    private class PlayerClickListener implements View.OnClickListener {
        /**
         * Tile ids equal list indices, so the tapped tile's player becomes current and its wheels
         * are reloaded. Every other tile is matched to a player by name and shows the pressed look
         * with stored putts and strokes when that player has this hole, or the plain look
         * otherwise.
         */
        @Override
        public void onClick(View v) {
            Log.e("PlayerClickListener", "view.getid" + v.getId());
            for (int i = 0; i < playerCount; i++) {
                if (v.getId() == i) {
                    currentPlayer = playerGroup.getScoringPlayers().get(i);
                    updateWheels(siteCup.getCupName());
                    playerNameView.setText(currentPlayer.name);
                    scoreView.setText(formatScore(computeScore(currentPlayer)));
                    nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_blau_bg);
                    nameLayouts.get(i).setPutValue("" + putterWheel.getCurrentItem());
                    nameLayouts.get(i).setAllValue("" + (scoreWheel.getCurrentItem() + 1));
                } else {
                    // Non-matching players reset the tile to plain until a matching player with a
                    // score is found and breaks out, so the final state depends only on whether
                    // such a player exists.
                    for (int j = 0; j < playerGroup.getScoringPlayers().size(); ++j) {
                        if (nameLayouts.get(i).getPlayerName().equals(playerGroup.getScoringPlayers().get(j).name)
                                && playerGroup.getScoringPlayers().get(j).value.get(
                                siteCup.getCupName()) != null) {
                            nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_press_bg);
                            nameLayouts.get(i).showValues();
                            nameLayouts.get(i).setPutValue("" + String.valueOf(playerGroup.getScoringPlayers().get(j).putvalue.get(siteCup.getCupName())));
                            nameLayouts.get(i).setAllValue("" + (playerGroup.getScoringPlayers().get(j).value.get(siteCup.getCupName()) + parValue));
                            break;
                        } else {
                            nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_bg);
                            nameLayouts.get(i).hideValues();
                        }
                    }
                }

            }
        }
    }

    private class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Horizontal swipes of more than 100 raw pixels change hole. Left moves to the next hole
         * whose isFlag() is false and right moves to the previous hole whose isFlag() is true.
         * Each move rewrites siteCup and parValue, starts a new instance with the group, names,
         * origin and hole, and finishes this one.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            float x1 = e1.getRawX();
            float x2 = e2.getRawX();
            if (x1 - x2 > 100) {              // 左滑动屏幕
                // 下一页布局
                ArrayList<SiteCup> a = new ArrayList<SiteCup>();
                LinkedHashMap<String, ArrayList<SiteCup>> cupMaps = playerGroup.scoringSite.cupMaps;
                ArrayList<SiteCup> arrayList1 = new ArrayList<SiteCup>();
                ArrayList<SiteCup> arrayList2 = new ArrayList<SiteCup>();
                // Two site names join both hole lists in order; otherwise only the current hole's
                // site list is used.
                if (nameList.size() == 2) {
                    arrayList1 = cupMaps.get(nameList.get(0));
                    arrayList2 = cupMaps.get(nameList.get(1));
                    for (int i = 0; i < arrayList1.size(); i++) {
                        a.add(arrayList1.get(i));
                    }
                    for (int i = 0; i < arrayList2.size(); i++) {
                        a.add(arrayList2.get(i));
                    }
                } else {
                    a = cupMaps.get(siteCup.getSiteName());
                }
                // The scan keeps the last position whose name matches the current hole, and stays
                // 0 when none matches.
                int current = 0;
                for (int i = 0; i < a.size(); i++) {
                    if (a.get(i).getCupName().equals(siteCup.getCupName())) {
                        current = i;
                    }
                }
                boolean hasNext = false;
                // For a nine-hole list only holes after the current one are searched; if none
                // qualifies, site-type selection opens and this screen stays open.
                if (a.size() == 9) {
                    for (int i = current + 1; i < a.size(); i++) {
                        if (!a.get(i).isFlag()) {
                            if (i < a.size()) {
                                siteCup.setCupName(a.get(i).getCupName());
                                siteCup.setCupNum(a.get(i).getCupNum());
                                siteCup.setId(a.get(i).getId());
                                parValue = Integer.parseInt(a.get(i).getCupNum().trim());
                                Intent intent11 = new Intent(ScoringControlActivity.this, ScoringControlActivity.class);
                                intent11.putExtra("ScoringPlayerGroup", playerGroup);
                                intent11.putStringArrayListExtra("nameList", nameList);

                                intent11.putExtra("from", fromPage);
                                intent11.putExtra("siteCup", siteCup);
                                startActivity(intent11);
                                overridePendingTransition(R.anim.from_right_anim2, R.anim.out_left_anim);
                                hasNext = true;
                                finish();
                                break;
                            }
                        }
                    }
                    if (!hasNext) {

                        Intent intent = new Intent(ScoringControlActivity.this, ScoringSelectSiteType.class);
                        intent.putExtra("from", fromPage);
                        intent.putExtra("ScoringPlayerGroup", playerGroup);
                        startActivity(intent);

                    }
                } else {
                    for (int i = current + 1; i < a.size(); i++) {
                        if (!a.get(i).isFlag()) {
                            if (i < a.size()) {
                                siteCup.setCupName(a.get(i).getCupName());
                                siteCup.setCupNum(a.get(i).getCupNum());
                                siteCup.setId(a.get(i).getId());
                                // Positions below 9, or a single site, belong to the first site
                                // name; later positions to the second. Moving from index 8 to
                                // index 9 on two nine-hole sites switches to the second site.
                                if (i < 9 || nameList.size() < 2) {
                                    siteCup.setSiteName(nameList.get(0));
                                } else {
                                    siteCup.setSiteName(nameList.get(1));
                                }
                                parValue = Integer.parseInt(a.get(i).getCupNum().trim());
                                Intent intent11 = new Intent(ScoringControlActivity.this, ScoringControlActivity.class);
                                intent11.putExtra("ScoringPlayerGroup", playerGroup);
                                intent11.putStringArrayListExtra("nameList", nameList);

                                intent11.putExtra("from", fromPage);
                                intent11.putExtra("siteCup", siteCup);
                                startActivity(intent11);
                                overridePendingTransition(R.anim.from_right_anim2, R.anim.out_left_anim);
                                hasNext = true;
                                finish();
                                break;
                            }
                        }
                    }
                    // No qualifying hole after the current one, so the search wraps to the start
                    // of the list.
                    if (!hasNext) {

                        for (int i = 0; i < a.size(); i++) {
                            if (!a.get(i).isFlag()) {
                                siteCup.setCupName(a.get(i).getCupName());
                                siteCup.setCupNum(a.get(i).getCupNum());
                                siteCup.setId(a.get(i).getId());
                                if (i < 9 || nameList.size() < 2) {
                                    siteCup.setSiteName(nameList.get(0));
                                } else {
                                    siteCup.setSiteName(nameList.get(1));
                                }
                                parValue = Integer.parseInt(a.get(i).getCupNum().trim());
                                Intent intent11 = new Intent(ScoringControlActivity.this, ScoringControlActivity.class);
                                intent11.putExtra("ScoringPlayerGroup", playerGroup);
                                intent11.putStringArrayListExtra("nameList", nameList);

                                intent11.putExtra("from", fromPage);
                                intent11.putExtra("siteCup", siteCup);
                                startActivity(intent11);
                                overridePendingTransition(R.anim.from_right_anim2, R.anim.out_left_anim);
                                hasNext = true;
                                finish();
                                break;
                            }
                        }
                    }
                    // Only when no hole in the whole list qualifies does site-type selection open.
                    if (!hasNext) {

                        Intent intent = new Intent(ScoringControlActivity.this, ScoringSelectSiteType.class);
                        intent.putExtra("from", fromPage);
                        intent.putExtra("ScoringPlayerGroup", playerGroup);
                        startActivity(intent);
                    }
                }
            }
            if (x2 - x1 > 100) {                // 右滑动屏幕
                // 上一页布局
                ArrayList<SiteCup> a = new ArrayList<SiteCup>();
                LinkedHashMap<String, ArrayList<SiteCup>> cupMaps = playerGroup.scoringSite.cupMaps;
                ArrayList<SiteCup> arrayList1 = new ArrayList<SiteCup>();
                ArrayList<SiteCup> arrayList2 = new ArrayList<SiteCup>();
                if (nameList.size() == 2) {
                    arrayList1 = cupMaps.get(nameList.get(0));
                    arrayList2 = cupMaps.get(nameList.get(1));
                    for (int i = 0; i < arrayList1.size(); i++) {
                        a.add(arrayList1.get(i));
                    }
                    for (int i = 0; i < arrayList2.size(); i++) {
                        a.add(arrayList2.get(i));
                    }
                } else {
                    a = cupMaps.get(siteCup.getSiteName());
                }
                boolean hasNext = false;
                int current = 0;
                // Scanning from the end keeps the first matching position, so with duplicate names
                // the earliest one becomes current.
                for (int i = a.size() - 1; i >= 0; i--) {
                    if (a.get(i).getCupName().equals(siteCup.getCupName())) {
                        current = i;
                    }
                }
                // Walks backwards for a hole whose isFlag() is true; a nine-hole list keeps its
                // current site name.
                for (int i = current - 1; i >= 0; i--) {

                    if (a.get(i).isFlag()) {
                        if (i < a.size()) {
                            siteCup.setCupName(a.get(i).getCupName());
                            siteCup.setCupNum(a.get(i).getCupNum());
                            siteCup.setId(a.get(i).getId());
                            if (a.size() == 9) {
                                siteCup.setSiteName(siteCup.getSiteName());
                            } else {
                                if (i < 9 || nameList.size() < 2) {
                                    siteCup.setSiteName(nameList.get(0));
                                } else {
                                    siteCup.setSiteName(nameList.get(1));
                                }
                            }
                            parValue = Integer.parseInt(a.get(i).getCupNum().trim());
                            Intent intent11 = new Intent(ScoringControlActivity.this, ScoringControlActivity.class);
                            intent11.putExtra("ScoringPlayerGroup", playerGroup);
                            intent11.putStringArrayListExtra("nameList", nameList);
                            intent11.putExtra("siteCup", siteCup);
                            intent11.putExtra("from", fromPage);
                            startActivity(intent11);
                            overridePendingTransition(R.anim.from_left_anim, R.anim.out_right_anim);
                            hasNext = true;
                            finish();
                            break;
                        }
                    }
                }
                // Nothing earlier qualifies, so the search wraps to the last qualifying hole; this
                // direction has no site-selection fallback.
                if (!hasNext) {
                    for (int i = a.size() - 1; i >= 0; i--) {
                        if (a.get(i).isFlag()) {
                            siteCup.setCupName(a.get(i).getCupName());
                            siteCup.setCupNum(a.get(i).getCupNum());
                            siteCup.setId(a.get(i).getId());
                            if (a.size() == 9) {
                                siteCup.setSiteName(siteCup.getSiteName());
                            } else {
                                if (i < 9 || nameList.size() < 2) {
                                    siteCup.setSiteName(nameList.get(0));
                                } else {
                                    siteCup.setSiteName(nameList.get(1));
                                }
                            }
                            parValue = Integer.parseInt(a.get(i).getCupNum().trim());
                            Intent intent11 = new Intent(ScoringControlActivity.this, ScoringControlActivity.class);
                            intent11.putExtra("ScoringPlayerGroup", playerGroup);
                            intent11.putStringArrayListExtra("nameList", nameList);
                            intent11.putExtra("from", fromPage);
                            intent11.putExtra("siteCup", siteCup);
                            startActivity(intent11);
                            overridePendingTransition(R.anim.from_left_anim, R.anim.out_right_anim);
                            hasNext = true;
                            finish();
                            break;
                        }
                    }
                }
            }

            // The result comes from SimpleOnGestureListener, whose default onFling returns false,
            // whether or not a hole change was started above.
            return super.onFling(e1, e2, velocityX, velocityY);

        }
    }

}
