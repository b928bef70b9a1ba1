/*
 * Sets up a golf scoring round on one screen. The logged-in member becomes the first of up to four
 * players, and the user picks a course (or a custom A/B course), a date, a visibility level, a
 * match to join and photos before starting. onCreate loads the member and the intent extras,
 * bindListeners and readIntentExtras wire the views, and restoreTopPhotos starts a nearby-course
 * lookup. Results from picker screens arrive in onActivityResult and update the shared fields
 * playerInfos, selectedSite, matchStatus and topPhotoList. startMatch packs these into a
 * ScoringPlayerGroup, background threads call the server and report to the handler by message
 * code, and openScoringPage then picks the next screen or request.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.PlayerInfo;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BallParkListRequest;
import com.fenrenix.golf.request.NearbyScoringSiteRequest;
import com.fenrenix.golf.request.RoomAvatarRequest;
import com.fenrenix.golf.request.ScoringGroupRequest2;
import com.fenrenix.golf.request.ScoringMatchRequest;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.PhotoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Listener classes are referenced here without imports, so they sit in this package and can reach
 * the package-visible fields and methods; each is constructed with this activity.
 */
public class ScoringActivity extends BaseActivity {

	private final static String TAG = "ScoringActivity";
	/**
	 * Set to the newest screen in onCreate and never cleared in this class.
	 */
	public static ScoringActivity instance = null;

	/**
	 * Both are read from the "dingwei" preferences in onCreate and passed to the nearby-course
	 * request; either is null when nothing was saved under its key.
	 */
	private String latitude, longitude;
	private final static int REQUEST_ADD_PLAYER = 2;
	/**
	 * Shares its handling with REQUEST_JOIN_MATCH, whose case falls through into this one in
	 * onActivityResult.
	 */
	private final static int REQUEST_SELECT_SITE = 1;
	private String playerName;
	private String playerPhone;
	private RelativeLayout playerLayout1, playerLayout2, playerLayout3,
			playerLayout4;
	private ImageView playerIcon1, playerIcon2, playerIcon3, playerIcon4,
			playerImage1, imagePlayer2, imagePlayer3, imagePlayer4;
	private TextView playerNameText1, playerNameText2, playerNameText3,
			playerNameText4;
	private TextView courtTextView, matchNameText, matchStatusText;
	TextView dateTextView2;
	TextView teeText1, teeText2, teeText3, teeText4;
	private Button startButton;
	private EditText courtNameEdit;
	private LinearLayout siteSpinnerLayout;
	private RelativeLayout matchStatusLayout;
	private RelativeLayout joinMatchLayout;
	/**
	 * Tee code in the 1–5 range that setTeeColorView draws; starts at 3 (the blue swatch) and is
	 * replaced by the member's stored colour in onCreate.
	 */
	private int teeColor = 3;
	PopupWindow teeColorPopup;
	SharedPreferences locationPrefs;
	private ArrayList<String> playerNames;
	/**
	 * Courses matched by exact name against a picked site name; the list starts empty.
	 */
	ArrayList<ScoringSite> sites = new ArrayList<ScoringSite>();
	ScoringPlayerGroup scoringGroup;
	ScoringSite currentSite;
	ArrayList<ScoringSite> siteList;
	ScoringSite selectedSite;

	ScoringSite scoringSite;
	private DisplayMetrics dm;
	/**
	 * Taken from the "date" extra; formatDate multiplies its argument by 1000, so the value is
	 * read there as seconds.
	 */
	private long dateMillis = 0;
	private RelativeLayout.LayoutParams layoutParams1,layoutParams2,layoutParams3,layoutParams4,layoutParams5;

	private String scoringMatchId;
	String scoringMatchName;
	String city;
	/**
	 * Visibility level, labelled in onActivityResult: 0 to 3 each get a label. It is reset to 0
	 * for a custom course and forced to 2 in read-only mode or when a match arrives through
	 * onNewIntent.
	 */
	private int matchStatus = 0;
	private Bitmap bitmap;
	private Uri imageUri;
	String playName = "";
	String siteName = null;
	/**
	 * Set when the "name" extra is longer than one character; bindListeners then shows and parses
	 * the passed date instead of today.
	 */
	boolean hasSavedDate = false;
	PhotoAdapter photoAdapter;
	ImageView takePictureView;
	GridView photoGrid;
	/**
	 * True only when the date is non-zero and the name, match name and event id extras are all
	 * non-empty; bindListeners then disables editing of players, course and date.
	 */
	private boolean isReadOnly = false;
	/**
	 * Players in slot order, with index 0 drawn in slot 1; showPlayers draws only lists of 0 to 4
	 * entries, and startMatch gives each player its index as id.
	 */
	ArrayList<PlayerInfo> playerInfos = new ArrayList<PlayerInfo>();
	private PlayerInfo selfPlayerInfo;
	private final static int REQUEST_MATCH_STATUS = 1000;
	private final static int REQUEST_JOIN_MATCH = 2000;

	int groupSize = 1;

	private String fromSource;

	private Handler handler = new ScoringActivityHandler(this);
	/**
	 * Round date with a 0-based month, as Calendar uses; startMatch turns it into epoch seconds
	 * through dateToEpochSeconds.
	 */
	int year2, month2, day2;
	public boolean isCustomSite = false;

	/**
	 * openScoringPage reads the first ball park of groups 0 and 1, so this must hold at least two
	 * non-empty groups before that call.
	 */
	ArrayList<ArrayList<ScoringBallPark>> ballParkGroups = new ArrayList<ArrayList<ScoringBallPark>>();

	/**
	 * Last picked photo as a Base64 PNG string, handed to PhotoUploadThread.
	 */
	private String photoBase64;

	/**
	 * Resolves a content Uri to a file path through the MediaStore DATA column. A null Uri gives
	 * null, a null cursor throws IllegalArgumentException, and any row count other than one gives
	 * null. The cursor is closed in finally on every path.
	 */
	private String getFilePathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String[] projection = {android.provider.MediaStore.Images.ImageColumns.DATA};
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			throw new IllegalArgumentException("Query on " + uri + " returns null result.");
		}
		try {
			if ((cursor.getCount() == 1) && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.ImageColumns.DATA);
				return cursor.getString(columnIndex);
			}
			return null;
		} finally {
			cursor.close();
		}
	}
	/**
	 * Turns each ball park list into SiteCup objects: CUP becomes the cup name, PAR the cup
	 * number, Tee the tee and ballPark the site name. Keys keep the input map's iteration order in
	 * the LinkedHashMap. An empty map gives an empty result, and a null list under a key throws on
	 * size().
	 */
	LinkedHashMap<String, ArrayList<SiteCup>> convertCupMap(
			Map<String, ArrayList<ScoringBallPark>> map) {
		LinkedHashMap<String, ArrayList<SiteCup>> siteCupMap = new LinkedHashMap<>();
		ArrayList<String> siteNameList = new ArrayList<>();
		// Keys are copied to a list so the index loop below can fetch each list by name in the
		// map's own order.
		for (String cupName : map.keySet()) {
			siteNameList.add(cupName);
		}
		ArrayList<ScoringBallPark> scoringBallParks = new ArrayList<>();
		for (int i = 0; i < siteNameList.size(); i++) {
			scoringBallParks = map.get(siteNameList.get(i));
			ArrayList<SiteCup> cups = new ArrayList<>();
			for (int j = 0; j < scoringBallParks.size(); j++) {
				SiteCup cup = new SiteCup();
				cup.setCupName(scoringBallParks.get(j).CUP);
				cup.setCupNum(scoringBallParks.get(j).PAR);
				cup.setTee(scoringBallParks.get(j).Tee);
				cup.setSiteName(scoringBallParks.get(j).ballPark);
				cups.add(cup);
			}
			siteCupMap.put(siteNameList.get(i), cups);
		}

		return siteCupMap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		isMemberMissingFromGroup();
		
		instance = this;
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// The city falls back to the literal default when none was saved; a "city" intent extra
		// overrides it a few lines below.
		locationPrefs = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
		latitude = locationPrefs.getString("Location_Latitude", null);
		longitude = locationPrefs.getString("Location_Longitude", null);
		String authStr = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		city = locationPrefs.getString("Location_city_select", "北京");
		
		initView();
		
		// The member is looked up by the saved login auth string; its name, phone and tee colour
		// form selfPlayerInfo, which is the first entry of playerInfos.
		MemberInfo memberInfo = MemberInfoDao.findByAuth(authStr);
		playerName = memberInfo.name;
		playerPhone = memberInfo.memberPhoneNum;
		teeColor = memberInfo.teecolor;
		selfPlayerInfo = new PlayerInfo();
		selfPlayerInfo.setPlayerName(playerName);
		selfPlayerInfo.setPlayerPhone(playerPhone);
		selfPlayerInfo.setTeeColor(teeColor);
		playerInfos.add(selfPlayerInfo);
		
		// If the "game_name" extra is absent, the isEmpty call throws and the empty catch skips
		// every later step here, leaving hasSavedDate and isReadOnly false and playerInfos holding
		// only the member.
		try {
			dateMillis = getIntent().getLongExtra("date", 0);
			playName = getIntent().getStringExtra("name");
			scoringMatchName = getIntent().getStringExtra("game_name");
			scoringMatchId = getIntent().getStringExtra("eventId");
			if (getIntent().getStringExtra("city") != null) {
				city = getIntent().getStringExtra("city");
			}
			// A non-empty match name swaps in the passed player list as a whole, so selfPlayerInfo
			// stays only if that list carries it.
			if (!scoringMatchName.isEmpty()) {
				playerInfos = (ArrayList<PlayerInfo>) getIntent().getSerializableExtra("currentPlayerInfo");
			}
			if (playName != null && playName.length() > 1) {
				hasSavedDate = true;
			}
			if (dateMillis != 0 && !playName.isEmpty() && !scoringMatchName.isEmpty() && !scoringMatchId.isEmpty()) {
				isReadOnly = true;
			}
		} catch (Exception e) {
        }
		// Must run after initView, which binds the slot views, and after playerInfos is final.
		// bindListeners then reads the names back from those views.
		showPlayers(playerInfos);
		initTitleBar();
        hideTitleBarViews();
		bindListeners();
		// readIntentExtras sets fromSource, which restoreTopPhotos reads to choose between
		// restoring photos and starting the nearby-course lookup, so this order must stay.
		readIntentExtras();
		restoreTopPhotos(savedInstanceState);
	}

    /**
     * Only binds the slot views. playerNameText1 receives whatever playerName holds when this
     * runs; showPlayers later overwrites it from playerInfos.
     */
    private void initView() {
        playerLayout1 = (RelativeLayout) findViewById(R.id.ll_player1);
        playerLayout2 = (RelativeLayout) findViewById(R.id.ll_player2);
        playerLayout3 = (RelativeLayout) findViewById(R.id.ll_player3);
        playerLayout4 = (RelativeLayout) findViewById(R.id.ll_player4);
        playerIcon1 = (ImageView) findViewById(R.id.icon_player1);
        playerIcon2 = (ImageView) findViewById(R.id.icon_player2);
        playerIcon3 = (ImageView) findViewById(R.id.icon_player3);
        playerIcon4 = (ImageView) findViewById(R.id.icon_player4);
        playerNameText1 = (TextView) findViewById(R.id.text_player1);
		playerNameText1.setText(playerName);
        playerNameText2 = (TextView) findViewById(R.id.text_player2);
        playerNameText3 = (TextView) findViewById(R.id.text_player3);
        playerNameText4 = (TextView) findViewById(R.id.text_player4);
        teeText1 = (TextView) findViewById(R.id.text_tee1);
        teeText2 = (TextView) findViewById(R.id.text_tee2);
        teeText3 = (TextView) findViewById(R.id.text_tee3);
        teeText4 = (TextView) findViewById(R.id.text_tee4);

        playerImage1 = (ImageView) findViewById(R.id.image_player1);
        imagePlayer2 = (ImageView) findViewById(R.id.image_player2);
        imagePlayer3 = (ImageView) findViewById(R.id.image_player3);
        imagePlayer4 = (ImageView) findViewById(R.id.image_player4);
        
        photoGrid = (GridView) findViewById(R.id.scoring_show_photo);
        siteSpinnerLayout = (LinearLayout) findViewById(R.id.input_site_spinner_layout);
        courtTextView = (TextView) findViewById(R.id.clickInputCourtTextView);
        dateTextView2 = (TextView) findViewById(R.id.clickInputDateTextView);
        courtNameEdit = (EditText) findViewById(R.id.clickInputCourtEditText);
        matchStatusText = (TextView) findViewById(R.id.matchStatusText);
        matchStatusLayout = (RelativeLayout) findViewById(R.id.match_status);
    }

    /**
     * Passes the title bar ids and the course/date row id to the base-class addPreDrawListeners.
     */
    private void hideTitleBarViews() {
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
                R.id.clickInputCourtDateLayout});
    }

    /**
     * Stores the first site whose name equals the given name; if none match, selectedSite keeps
     * its old value.
     */
    final void selectSiteByName(final String name) {
		if (!sites.isEmpty()) {
			for (int i = 0; i < sites.size(); i++) {
				ScoringSite site = sites.get(i);
				if (site.getName().equals(name)) {
					selectedSite = site;
					break;
				}
			}
		}
	}

    /**
     * The first guard applies only to a custom course with an empty name field. The second applies
     * when the course label is still showing its initial prompt text, meaning no course was
     * picked.
     */
    final void startMatch() {
        if (isCustomSite && TextUtils.isEmpty(courtNameEdit.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入球场名称", Toast.LENGTH_LONG).show();
            return;
        } else if (courtTextView.getVisibility() == View.VISIBLE && courtTextView.getText().toString().equals("选择球场")) {
            Toast.makeText(getApplicationContext(), "请先选择城市与球场", Toast.LENGTH_LONG).show();
            return;
        }
        // Players 1..n-1 are built in the loop and player 0 is then inserted at the front, so
        // scPlayers ends up in the same order as playerInfos with ids equal to their indexes.
        if (playerInfos.size() != 0) {
            int size = playerInfos.size();
            scoringGroup = new ScoringPlayerGroup();
            ArrayList<ScoringPlayer> scPlayers = new ArrayList<ScoringPlayer>();
            for (int i = 1; i < size; i++) {

                ScoringPlayer temp = new ScoringPlayer();
                temp.setName(playerInfos.get(i).getPlayerName());
                // Every player, including player 0 below, gets the same four init calls with 9.
                temp.initValues(9);
                temp.initNextValues(9);

                temp.initPutValues(9);
                temp.initNextPutValues(9);
                temp.setId(i);
                temp.setPhone(playerInfos.get(i).getPlayerPhone());
                temp.setTeeColor(playerInfos.get(i).getTeeColor());
                scPlayers.add(temp);
            }
            ScoringPlayer temp = new ScoringPlayer();
            temp.setName(playerInfos.get(0).getPlayerName());
            temp.setPhone(playerInfos.get(0).getPlayerPhone());
            temp.initValues(9);
            temp.initNextValues(9);
            temp.initPutValues(9);
            temp.initNextPutValues(9);
            temp.setId(0);
            temp.setTeeColor(playerInfos.get(0).getTeeColor());
            scPlayers.add(0, temp);
            // A custom course has no server record, so the typed name becomes the site name here;
            // selectedSite must already be set by readIntentExtras or onActivityResult.
            if (isCustomSite) {
                selectedSite.setName(courtNameEdit.getText().toString());
            }
            scoringGroup.setScoringSite(selectedSite);
            scoringGroup.setScoringPlayers(scPlayers);
            scoringGroup.temPlayer.addAll(scoringGroup.getScoringPlayers());
            scoringGroup.setTime(dateToEpochSeconds(year2, month2, day2));
            // String concatenation turns a missing coordinate into the text "null", so with
            // nothing saved the location is "null,null".
            String location = locationPrefs.getString("Location_Latitude", null)+","+locationPrefs.getString("Location_Longitude", null);
            scoringGroup.setLocation(location);
            scoringGroup.setMatchStatus(matchStatus);
            scoringGroup.setCreator(true);
            scoringGroup.setScoringMatchId(scoringMatchId);
            scoringGroup.setScoringMatchName(scoringMatchName);
            // Photo names are sent as one comma-separated string built by joinStrings.
            scoringGroup.setPicName(joinStrings(topPhotoList));

            // A custom course goes straight to the custom scoring screen. Any other course first
            // fetches its ball park groups by site id on a background thread, and the result is
            // posted to the handler as message 1002.
            if (isCustomSite) {
                Intent intent = new Intent(this, ScoringCustomActivity.class);
                intent.putExtra("ScoringPlayerGroup", scoringGroup);
                intent.putExtra("isFirstBegin", true);
                startActivity(intent);
            } else {
                SiteCupThread thread = new SiteCupThread(scoringGroup.scoringSite.siteid);
                startThreadDialog(R.string.common_waiting_please, thread);
                thread.start();
            }
        } else {
            Toast.makeText(getApplicationContext(), "请先添加球友", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the names back from the slot text views, one per player for 1 to 4 players; the
     * single-player case is not trimmed. Any other size gives an empty list.
     */
    private ArrayList<String> collectPlayerNames() {
        ArrayList<String> names = new ArrayList<String>();
        if (playerInfos.size() == 1) {
            names.add(playerNameText1.getText().toString());
        } else if (playerInfos.size() == 2) {
            String text1 = playerNameText1.getText().toString().trim();
            String text2 = playerNameText2.getText().toString().trim();

            names.add(text1);
            names.add(text2);
        } else if (playerInfos.size() == 3) {
            String text1 = playerNameText1.getText().toString().trim();
            String text2 = playerNameText2.getText().toString().trim();
            String text3 = playerNameText3.getText().toString().trim();

            names.add(text1);
            names.add(text2);
            names.add(text3);
        } else if (playerInfos.size() == 4) {
            String text1 = playerNameText1.getText().toString().trim();
            String text2 = playerNameText2.getText().toString().trim();
            String text3 = playerNameText3.getText().toString().trim();
            String text4 = playerNameText4.getText().toString().trim();

            names.add(text1);
            names.add(text2);
            names.add(text3);
            names.add(text4);
        }
        return names;
    }

    /**
     * Calendar.set with three fields keeps the current hour, minute, second and millisecond, so
     * the result depends on when this is called. Integer division by 1000 drops the milliseconds,
     * and the month must be 0-based.
     */
    private long dateToEpochSeconds(int year, int month, int day) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		cal.set(year, month, day);
		long timeMillis = cal.getTimeInMillis();
		long timeSeconds = timeMillis / 1000;
		return timeSeconds;
	}

	/**
	 * Formats in the device's default time zone, while dateToEpochSeconds builds times in
	 * GMT+08:00.
	 */
	private String formatDate(long epochSeconds) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(epochSeconds * 1000);
		return sdf.format(date);
	}

    /**
     * Applies the course passed by a launch whose "from" extra equals the literal "自定义球场". A named
     * course fills the label and selects the matching entry in sites. The literal itself as the
     * site name switches to custom-course mode.
     */
    private void readIntentExtras() {
        fromSource = getIntent().getStringExtra("from");
        if ((fromSource != null) && fromSource.equals("自定义球场")) {
            siteName = getIntent().getStringExtra("sitename");
            if (!"自定义球场".equals(siteName)) {
                courtTextView.setText(siteName);
                for (int i = 0; i < sites.size(); i++) {
                    ScoringSite site = sites.get(i);
                    if (site.getName().equals(siteName)) {
                        selectedSite = site;
                        break;
                    }
                }
            } else {
                isCustomSite = true;
                courtTextView.setVisibility(View.GONE);
                courtNameEdit.setVisibility(View.VISIBLE);
                selectedSite = new ScoringSite();
                // Default custom layout of two nines, A1–A9 and B1–B9, each with par "4" and tee
                // "1,1,1,1,1". onActivityResult builds the same layout for REQUEST_SELECT_SITE, so
                // changes must be made in both places.
                LinkedHashMap<String, ArrayList<SiteCup>> siteCupMap = new LinkedHashMap<String, ArrayList<SiteCup>>();
                ArrayList<SiteCup> aCups = new ArrayList<SiteCup>();
                for (int i = 0; i < 9; i++) {
                    SiteCup Acup = new SiteCup();
                    Acup.setCupName("A" + (i + 1));
                    Acup.setCupNum("4");
                    Acup.setTee("1,1,1,1,1");
                    Acup.setSiteName("A");
                    aCups.add(Acup);
                }
                siteCupMap.put("A", aCups);
                ArrayList<SiteCup> bCups = new ArrayList<SiteCup>();
                for (int i = 0; i < 9; i++) {
                    SiteCup bCup = new SiteCup();
                    bCup.setCupName("B" + (i + 1));
                    bCup.setCupNum("4");
                    bCup.setTee("1,1,1,1,1");
                    bCup.setSiteName("B");
                    bCups.add(bCup);
                }
                siteCupMap.put("B", bCups);
                selectedSite.cupMaps = siteCupMap;
                // Custom mode hides the visibility and join-match rows and clears any match link,
                // so matchStatus 0 and null match fields go into the group.
                matchStatusLayout.setVisibility(View.GONE);
                findViewById(R.id.line1).setVisibility(View.GONE);
                findViewById(R.id.line2).setVisibility(View.GONE);
                findViewById(R.id.line3).setVisibility(View.GONE);
                findViewById(R.id.line4).setVisibility(View.GONE);
                findViewById(R.id.join_match).setVisibility(View.GONE);
                matchStatus = 0;
                scoringMatchName = null;
                scoringMatchId = null;
            }
        }
    }

    /**
     * Stores the names of the first two ball parks as the first and second site names, then
     * chooses how to continue. Index access needs two non-empty groups in ballParkGroups, or it
     * throws.
     */
    final void openScoringPage() {
		scoringGroup.setFirstSiteName(ballParkGroups.get(0).get(0).ballPark);
		scoringGroup.setFirstSiteName_true(ballParkGroups.get(0).get(0).ballPark);
		scoringGroup.setSecondSiteName(ballParkGroups.get(1).get(0).ballPark);
		scoringGroup.setSecondSiteName_true(ballParkGroups.get(1).get(0).ballPark);
		
		// The local path is taken when a room id is present or no match id is set. A match id
		// without a room id submits the round to the server through SubmitScoringThread instead.
		if (!StringUtils.isBlank(scoringGroup.getRoomId())
				|| StringUtils.isBlank(scoringGroup.getScoringMatchId())) {
			if (scoringGroup.getMatchStatus() == 0) {
				Intent intent = null;
				SharedPreferences preferences = getSharedPreferences("ScoringType", Context.MODE_PRIVATE);
				// The "ScoringType" preference picks the screen: "wheelType" opens
				// ScoringControlActivity, and any other value, including the "simpleType" default,
				// opens ScoringSimpleActivity.
				String scoreType = preferences.getString("Type", "simpleType");
				if (scoreType.equals("wheelType")) {
					intent = new Intent(ScoringActivity.this, ScoringControlActivity.class);
				} else {
					intent = new Intent(ScoringActivity.this, ScoringSimpleActivity.class);
				}
				ScoringSite site = scoringGroup.scoringSite;
				// cupMaps is rebuilt from the site's ball park map so the scoring screen receives
				// SiteCup objects.
				site.cupMaps = convertCupMap(site.getMap());
				intent.putExtra("from", "scoringactivity");
				intent.putExtra("ScoringPlayerGroup", scoringGroup);
				intent.putExtra("cupPosition", 0);
				intent.putExtra("isFirstBegin", true);
				ArrayList<String> nameList = new ArrayList<String>();
				intent.putStringArrayListExtra("nameList", nameList);
				// The starting cup is the first cup under the first group's ball park name; that
				// name must be a key of cupMaps, or get returns null and the chained get throws.
				intent.putExtra("siteCup", (SiteCup) scoringGroup.scoringSite.cupMaps.get(ballParkGroups.get(0).get(0).ballPark).get(0));
				startActivity(intent);
				// Only this branch closes the setup screen; the room-id branch below leaves it
				// open.
				finish();
			}else {
				if (scoringGroup.getRoomId() != null) {
					Intent intent = new Intent(ScoringActivity.this,ScoringSimpleActivity.class);
					ScoringSite site = scoringGroup.scoringSite;
					site.cupMaps = convertCupMap(site.getMap());
					intent.putStringArrayListExtra("nameList", new ArrayList<String>());
					intent.putExtra("from", "scoringactivity");
					intent.putExtra("ScoringPlayerGroup", scoringGroup);
					intent.putExtra("siteCup", (SiteCup) site.cupMaps.get(ballParkGroups.get(0).get(0).ballPark).get(0));
					intent.putExtra("cupPosition", 0);
					intent.putExtra("isFirstBegin", true);
					startActivity(intent);
				}else {
					// With a non-zero visibility and no room id, the match is created on the
					// server first, and success is reported as message 10005.
					new CreateMatchThread().start();
				}
			}
		}else {
			new SubmitScoringThread().start();
		}
	}

    /**
     * Builds a full-screen popup of five tee swatches laid out as fractions of the screen width.
     * Each swatch is a square 15% of the width, with a 4% top margin and left margins stepping by
     * 19%. On a 1080-pixel-wide screen each swatch is 162 px, and the left margins are 43, 248,
     * 453, 658 and 864 px after int truncation.
     */
    final void showTeeColorPopup() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_scoring_teecolor, null);
        teeColorPopup = new PopupWindow(view1, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        teeColorPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        teeColorPopup.setFocusable(true);
        teeColorPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        view1.setOnTouchListener(new ScoringPopupDismissTouchListener(this));
        TextView color_black = (TextView) view1.findViewById(R.id.color_black);
        TextView color_gold = (TextView) view1.findViewById(R.id.color_gold);
        TextView color_blue = (TextView) view1.findViewById(R.id.color_blue);
        TextView color_white = (TextView) view1.findViewById(R.id.color_white);
        TextView color_red = (TextView) view1.findViewById(R.id.color_red);
        layoutParams1 = new RelativeLayout.LayoutParams((int) (0.15 * dm.widthPixels), (int) (0.15 * dm.widthPixels));
        layoutParams1.setMargins((int) (0.04 * dm.widthPixels), (int) (0.04 * dm.widthPixels), 0, 0);
        color_black.setBackgroundResource(R.drawable.scoring_teecolor_black);
        color_black.setLayoutParams(layoutParams1);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (0.15 * dm.widthPixels), (int) (0.15 * dm.widthPixels));
        layoutParams2.setMargins((int) (0.23 * dm.widthPixels), (int) (0.04 * dm.widthPixels), 0, 0);
        color_gold.setBackgroundResource(R.drawable.scoring_teecolor_gold);
        color_gold.setLayoutParams(layoutParams2);
        layoutParams3 = new RelativeLayout.LayoutParams((int) (0.15 * dm.widthPixels), (int) (0.15 * dm.widthPixels));
        layoutParams3.setMargins((int) (0.42 * dm.widthPixels), (int) (0.04 * dm.widthPixels), 0, 0);
        color_blue.setBackgroundResource(R.drawable.scoring_teecolor_blue);
        color_blue.setLayoutParams(layoutParams3);
        layoutParams4 = new RelativeLayout.LayoutParams((int) (0.15 * dm.widthPixels), (int) (0.15 * dm.widthPixels));
        layoutParams4.setMargins((int) (0.61 * dm.widthPixels), (int) (0.04 * dm.widthPixels), 0, 0);
        color_white.setBackgroundResource(R.drawable.scoring_teecolor_white);
        color_white.setLayoutParams(layoutParams4);
        layoutParams5 = new RelativeLayout.LayoutParams((int) (0.15 * dm.widthPixels), (int) (0.15 * dm.widthPixels));
        layoutParams5.setMargins((int) (0.80 * dm.widthPixels), (int) (0.04 * dm.widthPixels), 0, 0);
        color_red.setBackgroundResource(R.drawable.scoring_teecolor_red);
        color_red.setLayoutParams(layoutParams5);
        // The swatches are built here in black, gold, blue, white, red order, matching tee codes 1
        // to 5 in setTeeColorView.
        color_gold.setOnClickListener(new TeeColorClickListener(this));
        color_black.setOnClickListener(new ScoringBlackTeeColorClickListener(this));
        color_blue.setOnClickListener(new ScoringTeeColorListener(this));
        color_white.setOnClickListener(new TeeColorResetClickListener(this));
        color_red.setOnClickListener(new ScoringRedTeeColorListener(this));
    }

    /**
     * Shows one filled slot per player and puts the add-player image in the next free slot. That
     * image is hidden in read-only mode, and later slots are made INVISIBLE so the row keeps its
     * layout. With zero players slot 1 shows only the add image, and with four there is no add
     * image. Sizes above four change nothing.
     */
    void showPlayers(ArrayList<PlayerInfo> playerInfos) {
		if (playerInfos.size() == 0) {
			playerLayout1.setVisibility(RelativeLayout.VISIBLE);
			playerImage1.setVisibility(ImageView.VISIBLE);
			playerIcon1.setVisibility(ImageView.GONE);
			playerNameText1.setVisibility(TextView.GONE);
			teeText1.setVisibility(TextView.GONE);
			playerLayout2.setVisibility(RelativeLayout.INVISIBLE);
			playerLayout3.setVisibility(RelativeLayout.INVISIBLE);
			playerLayout4.setVisibility(RelativeLayout.INVISIBLE);
		}else if (playerInfos.size() == 1) {
			playerLayout1.setVisibility(RelativeLayout.VISIBLE);
			playerImage1.setVisibility(ImageView.GONE);
			playerIcon1.setVisibility(ImageView.VISIBLE);
			playerNameText1.setVisibility(TextView.VISIBLE);
			teeText1.setVisibility(TextView.VISIBLE);
			playerLayout2.setVisibility(RelativeLayout.VISIBLE);
			if (isReadOnly) {
				imagePlayer2.setVisibility(ImageView.GONE);
			} else {
				imagePlayer2.setVisibility(ImageView.VISIBLE);
			}
			playerIcon2.setVisibility(ImageView.GONE);
			playerNameText2.setVisibility(TextView.GONE);
			teeText2.setVisibility(TextView.GONE);
			playerLayout3.setVisibility(RelativeLayout.INVISIBLE);
			playerLayout4.setVisibility(RelativeLayout.INVISIBLE);
			playerNameText1.setText(playerInfos.get(0).getPlayerName());

			teeText1.setVisibility(TextView.VISIBLE);
			setTeeColorView(teeText1, playerInfos.get(0).getTeeColor());
		} else if (playerInfos.size() == 2) {
			playerLayout1.setVisibility(RelativeLayout.VISIBLE);
			playerImage1.setVisibility(ImageView.GONE);
			playerIcon1.setVisibility(ImageView.VISIBLE);
			playerNameText1.setVisibility(TextView.VISIBLE);
			teeText1.setVisibility(TextView.VISIBLE);
			playerLayout2.setVisibility(RelativeLayout.VISIBLE);
			imagePlayer2.setVisibility(ImageView.GONE);
			playerIcon2.setVisibility(ImageView.VISIBLE);
			playerNameText2.setVisibility(TextView.VISIBLE);
			teeText2.setVisibility(TextView.VISIBLE);
			playerLayout3.setVisibility(RelativeLayout.VISIBLE);
			if (isReadOnly) {
				imagePlayer3.setVisibility(ImageView.GONE);
			} else {
				imagePlayer3.setVisibility(ImageView.VISIBLE);
			}
			playerIcon3.setVisibility(ImageView.GONE);
			playerNameText3.setVisibility(TextView.GONE);
			teeText3.setVisibility(TextView.GONE);
			playerLayout4.setVisibility(RelativeLayout.INVISIBLE);
			playerNameText1.setText(playerInfos.get(0).getPlayerName());
			playerNameText2.setText(playerInfos.get(1).getPlayerName());
			setTeeColorView(teeText1, playerInfos.get(0).getTeeColor());
			setTeeColorView(teeText2, playerInfos.get(1).getTeeColor());
		} else if (playerInfos.size() == 3) {
			playerLayout1.setVisibility(RelativeLayout.VISIBLE);
			playerImage1.setVisibility(ImageView.GONE);
			playerIcon1.setVisibility(ImageView.VISIBLE);
			playerNameText1.setVisibility(TextView.VISIBLE);
			teeText1.setVisibility(TextView.VISIBLE);
			playerLayout2.setVisibility(RelativeLayout.VISIBLE);
			imagePlayer2.setVisibility(ImageView.GONE);
			playerIcon2.setVisibility(ImageView.VISIBLE);
			playerNameText2.setVisibility(TextView.VISIBLE);
			teeText2.setVisibility(TextView.VISIBLE);
			playerLayout3.setVisibility(RelativeLayout.VISIBLE);
			imagePlayer3.setVisibility(ImageView.GONE);
			playerIcon3.setVisibility(ImageView.VISIBLE);
			playerNameText3.setVisibility(TextView.VISIBLE);
			teeText3.setVisibility(TextView.VISIBLE);
			playerLayout4.setVisibility(RelativeLayout.VISIBLE);
			if (isReadOnly) {
				imagePlayer4.setVisibility(ImageView.GONE);
			} else {
				imagePlayer4.setVisibility(ImageView.VISIBLE);
			}
			playerIcon4.setVisibility(ImageView.GONE);
			playerNameText4.setVisibility(TextView.GONE);
			teeText4.setVisibility(TextView.GONE);
			playerNameText1.setText(playerInfos.get(0).getPlayerName());
			playerNameText2.setText(playerInfos.get(1).getPlayerName());
			playerNameText3.setText(playerInfos.get(2).getPlayerName());
			setTeeColorView(teeText1, playerInfos.get(0).getTeeColor());
			setTeeColorView(teeText2, playerInfos.get(1).getTeeColor());
			setTeeColorView(teeText3, playerInfos.get(2).getTeeColor());
		} else if (playerInfos.size() == 4) {
			playerLayout1.setVisibility(RelativeLayout.VISIBLE);
			playerImage1.setVisibility(ImageView.GONE);
			playerIcon1.setVisibility(ImageView.VISIBLE);
			playerNameText1.setVisibility(TextView.VISIBLE);
			teeText1.setVisibility(TextView.VISIBLE);
			playerLayout2.setVisibility(RelativeLayout.VISIBLE);
			imagePlayer2.setVisibility(ImageView.GONE);
			playerIcon2.setVisibility(ImageView.VISIBLE);
			playerNameText2.setVisibility(TextView.VISIBLE);
			teeText2.setVisibility(TextView.VISIBLE);
			playerLayout3.setVisibility(RelativeLayout.VISIBLE);
			imagePlayer3.setVisibility(ImageView.GONE);
			playerIcon3.setVisibility(ImageView.VISIBLE);
			playerNameText3.setVisibility(TextView.VISIBLE);
			teeText3.setVisibility(TextView.VISIBLE);
			playerLayout4.setVisibility(RelativeLayout.VISIBLE);
			imagePlayer4.setVisibility(ImageView.GONE);
			playerIcon4.setVisibility(ImageView.VISIBLE);
			playerNameText4.setVisibility(TextView.VISIBLE);
			teeText4.setVisibility(TextView.VISIBLE);
			playerNameText1.setText(playerInfos.get(0).getPlayerName());
			playerNameText2.setText(playerInfos.get(1).getPlayerName());
			playerNameText3.setText(playerInfos.get(2).getPlayerName());
			playerNameText4.setText(playerInfos.get(3).getPlayerName());
			setTeeColorView(teeText1, playerInfos.get(0).getTeeColor());
			setTeeColorView(teeText2, playerInfos.get(1).getTeeColor());
			setTeeColorView(teeText3, playerInfos.get(2).getTeeColor());
			setTeeColorView(teeText4, playerInfos.get(3).getTeeColor());
		}
    }

    /**
     * Maps tee code 1 to black, 2 gold, 3 blue, 4 white and 5 red, each with its own label and
     * drawable; any other code falls back to the blue look.
     */
    void setTeeColorView(TextView teeView, int teeColor) {
		switch (teeColor) {
		case 1:
			teeView.setText("黑");
			teeView.setTextColor(Color.WHITE);
			teeView.setBackgroundResource(R.drawable.scoring_teecolor_black);
			break;
		case 2:
			teeView.setText("金");
			teeView.setTextColor(Color.WHITE);
			teeView.setBackgroundResource(R.drawable.scoring_teecolor_gold);
			break;
		case 3:
			teeView.setText("蓝");
			teeView.setTextColor(Color.WHITE);
			teeView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
			break;
		case 4:
			teeView.setText("白");
			// White is the only swatch given black text, so the label stays readable on it.
			teeView.setTextColor(Color.BLACK);
			teeView.setBackgroundResource(R.drawable.scoring_teecolor_white);
			break;
		case 5:
			teeView.setText("红");
			teeView.setTextColor(Color.WHITE);
			teeView.setBackgroundResource(R.drawable.scoring_teecolor_red);
			break;
		default:
			teeView.setText("蓝");
			teeView.setTextColor(Color.WHITE);
			teeView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
			break;
		}
	}

    /**
     * Also fixes the round date: today in GMT+08:00 by default, or the date passed in when
     * hasSavedDate is set. It then locks the screen when isReadOnly is set.
     */
    final void bindListeners() {
        matchStatusLayout.setOnClickListener(new OpenMatchStatusListener(this));
        photoGrid.setOnItemClickListener(new ScoringPhotoItemClickListener(this));
        matchNameText = (TextView) findViewById(R.id.matchNameText);
        joinMatchLayout = (RelativeLayout) findViewById(R.id.join_match);
        joinMatchLayout.setOnClickListener(new ScoringMatchClickListener(this));
        // selectedSite is normally still null here, since readIntentExtras and onActivityResult
        // set it later.
        if (selectedSite != null) {
            courtTextView.setText(selectedSite.getName());
        }
        // Reads the names that showPlayers has already written into the slot views during
        // onCreate.
        playerNames = collectPlayerNames();
        playerIcon1.setOnClickListener(new ScoringPlayerIconClickListener(this));
        playerIcon1.setOnLongClickListener(new ScoringLongClickListener(this));
        playerIcon2.setOnLongClickListener(new ScoringLongClickListener2(this));
        playerIcon3.setOnLongClickListener(new DeletePlayerLongClickListener(this));
        playerIcon4.setOnLongClickListener(new ScoringDeletePlayerLongClickListener(this));

        playerIcon2.setOnClickListener(new ScoringReplacePlayerClickListener(this));
        playerIcon3.setOnClickListener(new ScoringReplaceThirdPlayerClickListener(this));
        playerIcon4.setOnClickListener(new ScoringReplacePlayerListener(this));
        teeText1.setOnClickListener(new ScoringPopupClickListener(this));
        teeText2.setOnClickListener(new ScoringPopupShowListener(this));
        teeText3.setOnClickListener(new ScoringPopupShowListener2(this));
        teeText4.setOnClickListener(new ScoringShowPopupListener(this));
        playerImage1.setOnClickListener(new ScoringAddPlayerListener(this));
        imagePlayer2.setOnClickListener(new AddPlayerClickListener(this));
        imagePlayer3.setOnClickListener(new ScoringAddNewPlayerClickListener(this));
        imagePlayer4.setOnClickListener(new ScoringPlayerImageClickListener(this));
        takePictureView = (ImageView) findViewById(R.id.iv_takepicture);
        takePictureView.setOnClickListener(new ScoringMemberPicClickListener(this));

        startButton = (Button) findViewById(R.id.start_button);
        startButton.setOnClickListener(new ScoringStartClickListener(this));
        siteSpinnerLayout.setOnClickListener(new ScoringSiteListClickListener(this));


        Calendar cal;
        cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        year2 = cal.get(Calendar.YEAR);
        month2 = cal.get(Calendar.MONTH);
        day2 = cal.get(Calendar.DAY_OF_MONTH);
        if (hasSavedDate) {
            dateTextView2.setText(formatDate(dateMillis));
            // The substring positions expect the year in chars 0–3, the month in 5–6 and the day
            // in 8–9 of DateUtils.toDateString's output. The month is lowered by one for Calendar,
            // so month text "07" gives month2 6.
            String cnOurDate = DateUtils.toDateString(dateMillis);
            year2 = Integer.parseInt(cnOurDate.substring(0, 4));
            month2 = Integer.parseInt(cnOurDate.substring(5, 7)) - 1;
            day2 = Integer.parseInt(cnOurDate.substring(8, 10));
        } else {
            // No zero padding is applied, so month index 2 and day 5 show as "...-3-5".
            dateTextView2.setText((year2) + "-" + (month2 + 1) + "-" + day2);
        }
        dateTextView2.setOnClickListener(new ScoringStartTimePickClickListener(this));
        initTimeSelector(new ScoringDateMessageHandler(this));

        // Read-only rounds belong to a passed match, so every add, replace and pick control is
        // disabled and the visibility rows are hidden.
        if (isReadOnly) {
            playerIcon1.setClickable(false);
            playerIcon2.setClickable(false);
            playerIcon3.setClickable(false);
            playerIcon4.setClickable(false);
            playerIcon1.setEnabled(false);
            playerIcon2.setEnabled(false);
            playerIcon3.setEnabled(false);
            playerIcon4.setEnabled(false);

            playerImage1.setClickable(false);
            imagePlayer2.setClickable(false);
            imagePlayer3.setClickable(false);
            imagePlayer4.setClickable(false);
            siteSpinnerLayout.setClickable(false);
            dateTextView2.setClickable(false);
            joinMatchLayout.setClickable(false);
            findViewById(R.id.right_button).setClickable(false);
            matchNameText.setText(scoringMatchName);
            // 2: public to everyone
            matchStatus = 2;
            findViewById(R.id.match_status).setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            findViewById(R.id.matchrightarrow).setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        setTitleText("记分设置");
        setLeftButtonText("返回", new ScoringCloseClickListener(this));
    }

    /**
     * Writes the bitmap as PNG to temp.jpg in external storage, then encodes a second PNG copy
     * from memory. Bitmap.compress ignores the quality value for PNG. Base64.DEFAULT inserts line
     * breaks into the output.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * Joins the entries with commas, skipping nulls. A comma is added after every kept entry
     * except the one at the last index, so skipping the last entry leaves a trailing comma:
     * ["a","b",null] gives "a,b,". A null or empty list gives "".
     */
    public String joinStrings(List<String> strings) {
        StringBuffer buffer = new StringBuffer();
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                if (strings.get(i) != null && strings.get(i) != "") {
                    buffer.append(strings.get(i));
                    if (i < strings.size() - 1) {
                        buffer.append(",");
                    }

                }

            }
        }
        return buffer.toString();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A joined match also carries a site, so after the match name is stored this case
            // falls into the site handling below with the same data.
            case REQUEST_JOIN_MATCH:
                if (resultCode == RESULT_OK) {
                    scoringMatchName = data.getStringExtra("matchName");
                    matchNameText.setText(scoringMatchName);
                }
                // falls through to the site handling
            case REQUEST_SELECT_SITE:
                // A named course is matched against sites; the literal "自定义球场" switches to custom
                // mode exactly as readIntentExtras does.
                if (resultCode == RESULT_OK) {
                    siteName = data.getStringExtra("sitename");
                    if (!"自定义球场".equals(siteName)) {
                        courtTextView.setText(siteName);
                        for (int i = 0; i < sites.size(); i++) {
                            ScoringSite site = sites.get(i);
                            if (site.getName().equals(siteName)) {
                                selectedSite = site;
                                break;
                            }
                        }
                    } else {
                        isCustomSite = true;
                        courtTextView.setVisibility(View.GONE);
                        courtNameEdit.setVisibility(View.VISIBLE);
                        selectedSite = new ScoringSite();
                        LinkedHashMap<String, ArrayList<SiteCup>> siteCupMap = new LinkedHashMap<String, ArrayList<SiteCup>>();
                        ArrayList<SiteCup> aCups = new ArrayList<SiteCup>();
                        for (int i = 0; i < 9; i++) {
                            SiteCup Acup = new SiteCup();
                            Acup.setCupName("A" + (i + 1));
                            Acup.setCupNum("4");
                            Acup.setTee("1,1,1,1,1");
                            Acup.setSiteName("A");
                            aCups.add(Acup);
                        }
                        siteCupMap.put("A", aCups);
                        ArrayList<SiteCup> bCups = new ArrayList<SiteCup>();
                        for (int i = 0; i < 9; i++) {
                            SiteCup Acup = new SiteCup();
                            Acup.setCupName("B" + (i + 1));
                            Acup.setCupNum("4");
                            Acup.setTee("1,1,1,1,1");
                            Acup.setSiteName("B");
                            bCups.add(Acup);
                        }
                        siteCupMap.put("B", bCups);
                        selectedSite.cupMaps = siteCupMap;
                        matchStatusLayout.setVisibility(View.GONE);
                        findViewById(R.id.line1).setVisibility(View.GONE);
                        findViewById(R.id.line2).setVisibility(View.GONE);
                        findViewById(R.id.line3).setVisibility(View.GONE);
                        findViewById(R.id.line4).setVisibility(View.GONE);

                        findViewById(R.id.join_match).setVisibility(View.GONE);
                        matchStatus = 0;
                        scoringMatchName = null;
                        scoringMatchId = null;

                    }
                }
                break;
            // Result codes 3 and 4 both refill the existing list object, so other holders of
            // playerInfos see the change; any other code returns before redrawing.
            case REQUEST_ADD_PLAYER:
                switch (resultCode) {
                    case 3:
                        ArrayList<PlayerInfo> arrayList = (ArrayList<PlayerInfo>) data.getSerializableExtra("currentPlayerInfo");
                        playerInfos.clear();
                        for (int i = 0; i < arrayList.size(); i++) {
                            playerInfos.add(arrayList.get(i));
                        }
                        break;
                    case 4:
                        ArrayList<PlayerInfo> arrayList2 = (ArrayList<PlayerInfo>) data.getSerializableExtra("currentPlayerInfo");
                        playerInfos.clear();
                        for (int i = 0; i < arrayList2.size(); i++) {
                            playerInfos.add(arrayList2.get(i));
                        }
                        break;
                    default:
                        return;
                }
                showPlayers(playerInfos);
                break;
            // Photo list edited on another screen; a null or empty list hides the grid and shows
            // the take-picture button again.
            case 122:
                if (resultCode == RESULT_OK) {
                    topPhotoList = data.getStringArrayListExtra("topPhotoList");
                    photoAdapter.setPhotoPaths(topPhotoList);
                    if (topPhotoList == null || topPhotoList.size() == 0) {
                        takePictureView.setVisibility(View.VISIBLE);
                        photoGrid.setVisibility(View.GONE);
                    }
                }
                break;
            // Values outside 0–3 are stored but leave the label unchanged.
            case REQUEST_MATCH_STATUS:
                if (resultCode == RESULT_OK) {
                    matchStatus = data.getIntExtra("matchStatus", 0);
                    switch (matchStatus) {
                        case 0:
                            matchStatusText.setText("不公开");
                            break;
                        case 1:
                            matchStatusText.setText("仅对好友公开");
                            break;
                        case 2:
                            matchStatusText.setText("对所有人公开");
                            break;
                        case 3:
                            matchStatusText.setText("仅对本组公开");
                            break;
                        default:
                            break;
                    }
                }
                break;
			// Album pick: the image is decoded scaled by ImageUtils and rotated by the EXIF
			// rotation read from its file path, then uploaded. Any exception is printed and the
			// upload is skipped.
			case 2205:
				if (resultCode == RESULT_OK) {
					try {
						imageUri = data.getData();
						bitmap = ImageUtils.decodeScaled(null, null, this, data.getData(), 200, false);
                        bitmap = ImageUtils.rotateBitmap(ImageUtils.readRotationDegrees(getFilePathFromUri(this, data.getData())), bitmap);
                        if (bitmap != null) {
                            photoBase64 = bitmapToBase64(bitmap);
                            PhotoUploadThread thread = new PhotoUploadThread(photoBase64, "");
                            startThreadDialog(R.string.common_waiting_please, thread);
                            thread.start();
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;

			// Camera shot saved to temp.jpg. A half-size decode is saved to the gallery, and an
			// eighth-size decode is uploaded. inSampleSize 8 divides each side by 8, so 4000x3000
			// becomes 500x375.
			case 2207:
				if (resultCode == RESULT_OK) {
					File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
					Uri uri = Uri.fromFile(temp);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 2;
					bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
					bitmap = ImageUtils.rotateBitmap(ImageUtils.readRotationDegrees(uri.getPath()), bitmap);
					// The gallery copy is made only when isMemberMissingFromGroup returns false.
					if (!isMemberMissingFromGroup()) {
						String imageUriString = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", null);
						// 图库没有存下图片时imageUriString为null，不通知
						if (imageUriString != null)
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + getFilePathFromUri(this, Uri.parse(imageUriString)))));
					}
                    if (uri != null) {
                        BitmapFactory.Options options1 = new BitmapFactory.Options();
                        options1.inSampleSize = 8;
                        bitmap = BitmapFactory.decodeFile(uri.getPath(), options1);
                        bitmap = ImageUtils.rotateBitmap(ImageUtils.readRotationDegrees(uri.getPath()), bitmap);
					}
                    if (bitmap != null) {
                        photoBase64 = bitmapToBase64(bitmap);
                        PhotoUploadThread thread = new PhotoUploadThread(photoBase64, "");
                        startThreadDialog(R.string.common_waiting_please, thread);
                        thread.start();
                    }
				}
				break;
			// Result of the photo-source chooser: its "ButtonType" extra "TAKE_PICTURES" starts
			// the camera with 2207, and "FROM_ALBUM" starts the gallery picker with 2205. Both
			// need mounted external storage, since the camera writes to temp.jpg there.
			case 2201:
				if (resultCode == RESULT_OK) {
					Intent getImageByCamera = new Intent();
					getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
					if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
						String actionType = (String) data.getExtras().get("ButtonType");
						if ("TAKE_PICTURES".equals(actionType)) {
							startActivityForResult(getImageByCamera, 2207);
						} else if ("FROM_ALBUM".equals(actionType)) {
							Intent getImage = new Intent(Intent.ACTION_PICK, null);
							getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
							startActivityForResult(getImage, 2205);
						}
					} else {
						Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
					}
				}
				break;
		default:
			Log.d(TAG, "Error onActivityResult event! no case selected!");
		}
	}

    /**
     * Returns true only when the "Member-Coach-Auth" preference equals "3" and the logged-in
     * member's phone matches no player's phone; in every other case it returns false.
     */
    private boolean isMemberMissingFromGroup() {
        boolean result = false;
        String authString = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0");
        if (authString.equals("3")) {
            String userAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
            MemberInfo info = MemberInfoDao.findByAuth(userAuth);
            System.out.println(info.memberPhoneNum);
            result = true;
            for (PlayerInfo playerInfo : playerInfos) {
                if (info.memberPhoneNum.equals(playerInfo.getPlayerPhone())) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

	/**
	 * Handles a relaunch of this screen. A passed player list replaces playerInfos by reference,
	 * unlike the refill done in onActivityResult. A match with both id and name non-blank is
	 * adopted with visibility forced to 2.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		try {
			ArrayList<PlayerInfo> playerInfo = (ArrayList<PlayerInfo>) getIntent().getSerializableExtra("currentPlayerInfo");
			if (playerInfo != null) {
				playerInfos = playerInfo;
				showPlayers(playerInfos);
			}
		} catch (Exception e) {
		}
		
		try {
			String matchId = getIntent().getStringExtra("ScoringMatchId");
			String matchName = getIntent().getStringExtra("ScoringMatchName");
			if (!StringUtils.isBlank(matchName) && !StringUtils.isBlank(matchId)) {
				scoringMatchId = matchId;
				scoringMatchName = matchName;
				matchNameText.setText(scoringMatchName);
				matchStatus = 2;
				findViewById(R.id.match_status).setVisibility(View.GONE);
				findViewById(R.id.line1).setVisibility(View.GONE);
				findViewById(R.id.line2).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Keeps the photo list across recreation; restoreTopPhotos reads it back under the same key.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putStringArrayList("topPhotoList", topPhotoList);
		super.onSaveInstanceState(outState);
	}

    /**
     * Fetches the ball park groups of one site. On success it sends message 1002 with the groups;
     * on failure it sends 1010 with the error message id as arg1.
     */
    class SiteCupThread extends Thread {
        private String siteId;

        public SiteCupThread(String siteId) {
            super();
            this.siteId = siteId;
        }

        @Override
        public void run() {
            Message msg = handler.obtainMessage(1002);
            BallParkListRequest request = new BallParkListRequest(siteId);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getGroups();
                handler.sendMessage(msg);
            } else {
                handler.obtainMessage(1010, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    /**
     * Looks up courses near the saved location and city; message 1001 is sent even on failure,
     * with a null obj.
     */
    private class LocationSiteThread extends Thread {

        @Override
        public void run() {
            Message msg = handler.obtainMessage(1001);
            NearbyScoringSiteRequest request = new NearbyScoringSiteRequest(latitude, longitude, city);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getBundleSite();
            }
            handler.sendMessage(msg);
        }
    }

    ArrayList<String> topPhotoList = new ArrayList<String>();

    private class PhotoUploadThread extends Thread {
        /**
         * Holds the Base64 image string passed by the caller, not a file path.
         */
        private String photoPath;
        private String remark;

        public PhotoUploadThread(String photo, String remark) {
            super();
            photoPath = photo;
            this.remark = remark;
        }

        @Override
        public void run() {
            // Message 10020 is sent on success; a failed upload sends 1010 with the error text.
            Message msg = handler.obtainMessage(10020);
            RoomAvatarRequest request = new RoomAvatarRequest(photoPath, remark);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getResult();
                handler.sendMessage(msg);
            } else {
                handler.obtainMessage(1010, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    /**
     * A custom-course launch only restores saved photos. Any other launch starts the nearby-course
     * lookup every time, showing the waiting dialog only on a fresh start and restoring photos on
     * recreation.
     */
    private void restoreTopPhotos(Bundle savedInstanceState) {
        if (fromSource != null && fromSource.equals("自定义球场")) {
            if (savedInstanceState != null) {
                topPhotoList = savedInstanceState.getStringArrayList("topPhotoList");
            }
        } else {
            LocationSiteThread thread = new LocationSiteThread();
            if (savedInstanceState == null) {
                startThreadDialog(R.string.common_waiting_please, thread);
            } else {
                topPhotoList = savedInstanceState.getStringArrayList("topPhotoList");
            }
            thread.start();
        }
    }

    /**
     * Submits the round linked to a match. Success sends 10003 with the returned note, and a 401
     * from getPlayerCount sends the message as code 401.
     */
    class SubmitScoringThread extends Thread {

		@Override
		public void run() {
			Message msg = handler.obtainMessage(10003);
			ScoringMatchRequest thread = new ScoringMatchRequest(scoringGroup);
			thread.execute();
			if (thread.isSuccess()) {
				msg.obj = thread.getNote();
			} else if (thread.getPlayerCount() == 401) {
				msg.what = 401;
			} else {
				// Any other failure sends nothing, so the handler is never told.
				return;
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Creates the match on the server and sends 10005 with the returned name only on success;
	 * failure sends nothing.
	 */
	class CreateMatchThread extends Thread {
		@Override
		public void run() {
			Message msg = handler.obtainMessage(10005);
			ScoringGroupRequest2 thread = new ScoringGroupRequest2(scoringGroup);
			thread.execute();
			if (thread.isSuccess()) {
				msg.obj = thread.getName();
				handler.sendMessage(msg);
			}
		}
	}
}
