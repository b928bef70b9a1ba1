/*
 * Shows a screen where the holes of up to six sites from a ScoringPlayerGroup, passed in the
 * launching intent, are laid out as rows of nine buttons, one row per site. onCreate inflates the
 * layout and measures the screen. readIntentData then fills siteNames and ballparkCount, and
 * initView builds the per-site SiteCup lists on playerGroup, styles and sizes each button, loads
 * par values and attaches a click listener to all 54 buttons. The key order of the scoring site
 * map is the shared site index: site k uses buttons k*9 to k*9+8, the k-th par list, and the k-th
 * label and layout. Two worker threads send a request for playerGroup and report the outcome to
 * handler81.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.request.ScoringGroupRequest2;
import com.fenrenix.golf.request.ScoringMatchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoringSelectSiteType extends BaseActivity {

	private LayoutInflater inflater;
	private View contentView;
	/**
	 * One container per site index; initView hides the ones past ballparkCount, and when two sites
	 * hold flagged cups it shows only those two.
	 */
	private RelativeLayout siteLayout1, siteLayout2, siteLayout3, siteLayout4,
			siteLayout5, siteLayout6;
	/**
	 * Each label receives the site name at the same index in siteNames.
	 */
	private TextView siteTypeLabel1, siteTypeLabel2, siteTypeLabel3,
			siteTypeLabel4, siteTypeLabel5, siteTypeLabel6;
	/**
	 * Filled in onCreate before initView; every button size and margin is a fraction of its
	 * widthPixels.
	 */
	private DisplayMetrics metrics;
	RelativeLayout.LayoutParams layoutParams;
	ScoringPlayerGroup playerGroup;
	/**
	 * Set from scoringSite.ballparks in readIntentData; it picks which branch of initView
	 * configures the grid, and 0 or more than 6 leaves every button unstyled.
	 */
	private int ballparkCount = 0;
	/**
	 * Maps each site name to the CUP values of its ScoringBallPark entries, in list order.
	 */
	private Map<String, ArrayList<String>> cupNamesBySite = new HashMap<String, ArrayList<String>>();
	/**
	 * One par list per site index; each starts empty and is replaced in initView only for indices
	 * below ballparkCount, so getParAt finds entries only for those sites.
	 */
	private ArrayList<Integer> firstParList = new ArrayList<Integer>(),
			secondParList = new ArrayList<Integer>(),
			thirdParList = new ArrayList<Integer>(),
			fourthParList = new ArrayList<Integer>(),
			fifthParList = new ArrayList<Integer>(),
			sixthParList = new ArrayList<Integer>();
	/**
	 * Key order of the scoring site map as read in readIntentData; its index is the site index
	 * used by buttonIds, the par lists, labels and layouts.
	 */
	ArrayList<String> siteNames;
	/**
	 * Holds 54 view ids after initView, nine per site, so entry k*9+i is hole i of site k.
	 */
	ArrayList<Integer> buttonIds = new ArrayList<Integer>();

	private HashMap<Integer, Integer> bgColorMap = new HashMap<Integer, Integer>();
	String fromPage;
	/**
	 * Rebuilt in initView when exactly one or two sites have a flagged cup; otherwise it keeps its
	 * empty initial list.
	 */
	ArrayList<String> selectedSiteNames = new ArrayList<String>();
	/**
	 * Receives the worker threads' messages, with what set to 10002, 10003 or 401.
	 */
	private Handler handler81 = new ScoringSelectHandler(this);

	SiteCup cup = new SiteCup();

	/**
	 * Converts each site's ScoringBallPark list into SiteCup objects and keeps the sites in m's
	 * key iteration order, because the result is a LinkedHashMap filled in that order.
	 */
	private LinkedHashMap<String, ArrayList<SiteCup>> buildCupMap(
			Map<String, ArrayList<ScoringBallPark>> m) {
		LinkedHashMap<String, ArrayList<SiteCup>> m1 = new LinkedHashMap<String, ArrayList<SiteCup>>();
		ArrayList<String> siteNames = new ArrayList<String>();

		// Keys are copied first so that vs and siteNames share an index and the j-th cup list is
		// stored under the j-th name.
		for (String s : m.keySet())
			siteNames.add(s);

		ArrayList<ArrayList<ScoringBallPark>> vs = new ArrayList<ArrayList<ScoringBallPark>>();
		for (int i = 0; i < siteNames.size(); i++)
			vs.add(m.get(siteNames.get(i)));

		for (int j = 0; j < vs.size(); j++) {
			ArrayList<ScoringBallPark> xdd = vs.get(j);
			ArrayList<SiteCup> list = new ArrayList<SiteCup>();
			// Copies CUP, PAR (as cupNum), Tee and ballPark; ids and flags are left unset here,
			// and initView assigns the ids.
			for (int k = 0; k < xdd.size(); k++) {
				SiteCup i = new SiteCup();
				i.setCupName(xdd.get(k).CUP);
				i.setCupNum(xdd.get(k).PAR);
				i.setTee(xdd.get(k).Tee);
				i.setSiteName(xdd.get(k).ballPark);
				list.add(i);
			}
			m1.put(siteNames.get(j), list);
		}

		return m1;
	}

	/**
	 * Returns the CUP value of each entry for siteName, in list order. siteName must be a key of
	 * the map; otherwise get returns null and the size() call throws NullPointerException.
	 */
	private ArrayList<String> getCupNames(String siteName) {
		ArrayList<String> lists = new ArrayList<String>();
		List<ScoringBallPark> lsVector = playerGroup.getScoringSite().getMap()
				.get(siteName);
		for (int i = 0; i < lsVector.size(); i++) {
			ArrayList<ScoringBallPark> list = playerGroup.getScoringSite()
					.getMap().get(siteName);
			ScoringBallPark ball = list.get(i);
			lists.add(ball.CUP);
		}
		return lists;
	}

	/**
	 * Gives the left margin of a hole button as a fraction of screen width. Index i and i+5 share
	 * an offset, so holes 0 to 4 and 5 to 8 line up in the same five columns. Each step is 0.19,
	 * the 0.15 button width plus a 0.04 gap; at 1080 px, index 2 gives (int)(1080*0.42) = 453 px.
	 */
	private double getMarginRatio(int i) {
		double result = 0.0;
		switch (i) {
		case 0:
		case 5:
			result = 0.04;
			break;
		case 1:
		case 6:
			result = 0.23;
			break;
		case 2:
		case 7:
			result = 0.42;
			break;
		case 3:
		case 8:
			result = 0.61;
			break;
		default:
			result = 0.8;
			break;
		}
		return result;
	}

	int selectedSiteCount = 0;

	/**
	 * Takes a string of the form "viewId,code", for example "12345,1", and sets the background of
	 * that button in contentView. Without a comma, split yields one element and buttonSpec[1]
	 * throws, and a non-numeric id makes parseInt throw.
	 */
	private void setButtonBackground(String bgMap) {
		String[] buttonSpec = bgMap.split(",");
		Button button;
		// All three branches look up the button the same way; only the background chosen below
		// depends on the code.
		if (buttonSpec[1].equals("2"))
			button = (Button) contentView.findViewById(Integer
					.parseInt(buttonSpec[0]));
		else if (buttonSpec[1].equals("1"))
			button = (Button) contentView.findViewById(Integer
					.parseInt(buttonSpec[0]));
		else
			button = (Button) contentView.findViewById(Integer
					.parseInt(buttonSpec[0]));

		// Code "2" gives scoring_parname_bg and "1" gives scoring_parname_bg3; any other text,
		// including "null" from a null colour in the concatenation, gives scoring_parname_bg2.
		if (buttonSpec[1].equals("2"))
			button.setBackgroundResource(R.drawable.scoring_parname_bg);
		else if (buttonSpec[1].equals("1"))
			button.setBackgroundResource(R.drawable.scoring_parname_bg3);
		else
			button.setBackgroundResource(R.drawable.scoring_parname_bg2);
	}

	/**
	 * 根据球洞序号获得该洞所对应的标准杆数
	 */
	final int getParAt(int id) {
		ArrayList<Integer> parList;
		// id is a global hole index: id/9 picks the site and id%9 the hole within it. For example,
		// id 13 reads secondParList at position 4. A negative id such as -1 lands in case 0,
		// because Java division truncates toward zero, and the negative remainder then makes get
		// throw.
		switch (id / 9) {
		case 0:
			parList = firstParList;
			break;
		case 1:
			parList = secondParList;
			break;
		case 2:
			parList = thirdParList;
			break;
		case 3:
			parList = fourthParList;
			break;
		case 4:
			parList = fifthParList;
			break;
		case 5:
			parList = sixthParList;
			break;

		// Ids of 54 and above are past the sixth site and yield 0 instead of an index error.
		default:
			return 0;

		}
		// Throws IndexOutOfBoundsException if that site's list was never filled or holds fewer
		// than id%9+1 pars.
		return parList.get(id % 9);
	}

	/**
	 * Needs setContentView, metrics and readIntentData to have run, since it reads views,
	 * widthPixels, playerGroup, siteNames and ballparkCount without null checks.
	 */
	private void initView() {

		{
			siteLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
			siteLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
			siteLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout3);
			siteLayout4 = (RelativeLayout) findViewById(R.id.relativeLayout4);
			siteLayout5 = (RelativeLayout) findViewById(R.id.relativeLayout5);
			siteLayout6 = (RelativeLayout) findViewById(R.id.relativeLayout6);
			siteTypeLabel1 = (TextView) findViewById(R.id.typename1);
			siteTypeLabel2 = (TextView) findViewById(R.id.typename2);
			siteTypeLabel3 = (TextView) findViewById(R.id.typename3);
			siteTypeLabel4 = (TextView) findViewById(R.id.typename4);
			siteTypeLabel5 = (TextView) findViewById(R.id.typename5);
			siteTypeLabel6 = (TextView) findViewById(R.id.typename6);
			// Order matters: the position in this list is k*9+i for hole i of site k, and both the
			// id assignment and the button loops below index it that way.
			buttonIds.add(R.id.abt1);
			buttonIds.add(R.id.abt2);
			buttonIds.add(R.id.abt3);

			buttonIds.add(R.id.abt4);
			buttonIds.add(R.id.abt5);
			buttonIds.add(R.id.abt6);

			buttonIds.add(R.id.abt7);
			buttonIds.add(R.id.abt8);
			buttonIds.add(R.id.abt9);

			buttonIds.add(R.id.bbt1);
			buttonIds.add(R.id.bbt2);
			buttonIds.add(R.id.bbt3);

			buttonIds.add(R.id.bbt4);
			buttonIds.add(R.id.bbt5);
			buttonIds.add(R.id.bbt6);

			buttonIds.add(R.id.bbt7);
			buttonIds.add(R.id.bbt8);
			buttonIds.add(R.id.bbt9);

			buttonIds.add(R.id.cbt1);
			buttonIds.add(R.id.cbt2);
			buttonIds.add(R.id.cbt3);

			buttonIds.add(R.id.cbt4);
			buttonIds.add(R.id.cbt5);
			buttonIds.add(R.id.cbt6);

			buttonIds.add(R.id.cbt7);
			buttonIds.add(R.id.cbt8);
			buttonIds.add(R.id.cbt9);

			buttonIds.add(R.id.dbt1);
			buttonIds.add(R.id.dbt2);
			buttonIds.add(R.id.dbt3);

			buttonIds.add(R.id.dbt4);
			buttonIds.add(R.id.dbt5);
			buttonIds.add(R.id.dbt6);

			buttonIds.add(R.id.dbt7);
			buttonIds.add(R.id.dbt8);
			buttonIds.add(R.id.dbt9);

			buttonIds.add(R.id.ebt1);
			buttonIds.add(R.id.ebt2);
			buttonIds.add(R.id.ebt3);

			buttonIds.add(R.id.ebt4);
			buttonIds.add(R.id.ebt5);
			buttonIds.add(R.id.ebt6);

			buttonIds.add(R.id.ebt7);
			buttonIds.add(R.id.ebt8);
			buttonIds.add(R.id.ebt9);

			buttonIds.add(R.id.fbt1);
			buttonIds.add(R.id.fbt2);
			buttonIds.add(R.id.fbt3);

			buttonIds.add(R.id.fbt4);
			buttonIds.add(R.id.fbt5);
			buttonIds.add(R.id.fbt6);

			buttonIds.add(R.id.fbt7);
			buttonIds.add(R.id.fbt8);
			buttonIds.add(R.id.fbt9);
		}

		// Builds the cup lists only when playerGroup has none yet, so cups that already carry ids
		// and flags on the passed-in group are kept.
		if (playerGroup.scoringSite.cupMaps.size() == 0) {
			playerGroup.scoringSite.cupMaps = buildCupMap(playerGroup.scoringSite
					.getMap());
			for (int k = 0; k < playerGroup.scoringSite.cupMaps.size(); k++) {
				// Assumes at least nine cups per site and no more than six sites; fewer cups or a
				// seventh site make get throw.
				for (int i = 0; i < 9; i++) {
					playerGroup.scoringSite.cupMaps
							.get(siteNames.get(k)).get(i)
							.setId("" + String.valueOf(buttonIds.get(k * 9 + i)));
				}
			}
		}

		// count is the number of sites with at least one flagged cup, and ss holds their site
		// indices as digits in order, so "03" means sites 0 and 3.
		int count = 0;
		String ss = "";
		ArrayList<Integer> columns = new ArrayList<Integer>();
		for (int k = 0; k < siteNames.size(); k++) {
			ArrayList<SiteCup> cups = playerGroup.scoringSite.cupMaps
					.get(siteNames.get(k));
			for (int i = 0; i < cups.size(); i++) {
				if (cups.get(i).isFlag()) {
					count++;
					// Indices stay single digits only while there are at most ten sites, which the
					// substring checks below rely on.
					ss += k;
					// Stopping at the first flagged cup makes each site add at most one digit.
					break;
				}
			}
		}

		// With one flagged site, only its layout is made visible here and its name becomes the
		// first site; the other layouts are left as they are.
		if (count == 1) {
			selectedSiteNames = new ArrayList<String>();
			if (ss.substring(0, 1).equals("0")) {
				siteLayout1.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(0));
				playerGroup.setFirstSiteName(siteNames.get(0));
			} else if (ss.substring(0, 1).equals("1")) {
				siteLayout2.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(1));
				playerGroup.setFirstSiteName(siteNames.get(1));
			} else if (ss.substring(0, 1).equals("2")) {
				siteLayout3.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(2));
				playerGroup.setFirstSiteName(siteNames.get(2));
			} else if (ss.substring(0, 1).equals("3")) {
				siteLayout4.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(3));
				playerGroup.setFirstSiteName(siteNames.get(3));
			} else if (ss.substring(0, 1).equals("4")) {
				siteLayout5.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(4));
				playerGroup.setFirstSiteName(siteNames.get(4));
			} else if (ss.substring(0, 1).equals("5")) {
				siteLayout6.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(5));
				playerGroup.setFirstSiteName(siteNames.get(5));
			}
		} else if (count == 2) {
			// With two flagged sites, every layout is hidden first, so only the two chosen ones
			// remain visible; the first digit sets the first site name and the second digit the
			// second.
			selectedSiteNames = new ArrayList<String>();
			siteLayout1.setVisibility(View.GONE);
			siteLayout2.setVisibility(View.GONE);
			siteLayout3.setVisibility(View.GONE);
			siteLayout4.setVisibility(View.GONE);
			siteLayout5.setVisibility(View.GONE);
			siteLayout6.setVisibility(View.GONE);
			if (ss.substring(0, 1).equals("0")) {
				siteLayout1.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(0));
				playerGroup.setFirstSiteName(siteNames.get(0));
			} else if (ss.substring(0, 1).equals("1")) {
				siteLayout2.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(1));
				playerGroup.setFirstSiteName(siteNames.get(1));
			} else if (ss.substring(0, 1).equals("2")) {
				siteLayout3.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(2));
				playerGroup.setFirstSiteName(siteNames.get(2));
			} else if (ss.substring(0, 1).equals("3")) {
				siteLayout4.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(3));
				playerGroup.setFirstSiteName(siteNames.get(3));
			} else if (ss.substring(0, 1).equals("4")) {
				siteLayout5.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(4));
				playerGroup.setFirstSiteName(siteNames.get(4));
			} else if (ss.substring(0, 1).equals("5")) {
				siteLayout6.setVisibility(View.VISIBLE);
				selectedSiteNames.add(siteNames.get(5));
				playerGroup.setFirstSiteName(siteNames.get(5));
			}

			if (ss.substring(1, 2).equals("0")) {
				siteLayout1.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(0));
				playerGroup.setSecondSiteName(siteNames.get(0));
			} else if (ss.substring(1, 2).equals("1")) {
				siteLayout2.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(1));
				playerGroup.setSecondSiteName(siteNames.get(1));
			} else if (ss.substring(1, 2).equals("2")) {
				siteLayout3.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(2));
				playerGroup.setSecondSiteName(siteNames.get(2));
			} else if (ss.substring(1, 2).equals("3")) {
				siteLayout4.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(3));
				playerGroup.setSecondSiteName(siteNames.get(3));
			} else if (ss.substring(1, 2).equals("4")) {
				siteLayout5.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(4));
				playerGroup.setSecondSiteName(siteNames.get(4));
			} else if (ss.substring(1, 2).equals("5")) {
				siteLayout6.setVisibility(View.VISIBLE);

				selectedSiteNames.add(siteNames.get(5));
				playerGroup.setSecondSiteName(siteNames.get(5));
			}
		}

		// The six branches differ only in how many sites they fill: each loads par lists and
		// labels for indices below ballparkCount and hides the layouts above it. These branches
		// never make a layout visible again, so layouts hidden by the flag step stay hidden.
		if (ballparkCount == 1) {
			firstParList = getParList(siteNames.get(0));
			siteLayout2.setVisibility(View.GONE);
			siteLayout3.setVisibility(View.GONE);
			siteLayout4.setVisibility(View.GONE);
			siteLayout5.setVisibility(View.GONE);
			siteLayout6.setVisibility(View.GONE);
			siteTypeLabel1.setText(siteNames.get(0));

			// k runs across all sites, so k equals j*9+i and matches the buttonIds ordering.
			int k = 0;
			for (int j = 0; j < ballparkCount; j++) {
				for (int i = 0; i < 9; i++) {
					Button button = (Button) findViewById(buttonIds.get(k));
					// Builds the "viewId,code" string that setButtonBackground parses, using the
					// cup's stored colour code.
					String btnNum = buttonIds.get(k) + ","
							+ playerGroup.scoringSite.cupMaps
									.get(siteNames.get(j)).get(i).getBgColor();

					setButtonBackground(btnNum);
					button.setText(playerGroup.scoringSite.cupMaps
							.get(siteNames.get(j)).get(i).getCupName());
					// Square buttons of 15% of screen width; at 1080 px this is (int)162.0 = 162
					// px on each side.
					layoutParams = new RelativeLayout.LayoutParams(
							(int) (metrics.widthPixels * 0.15),
							(int) (metrics.widthPixels * 0.15));
					// The left margin comes from the column position; top and bottom are 4% of
					// width, which is (int)43.2 = 43 px at 1080 px.
					layoutParams.setMargins(
							(int) (metrics.widthPixels * getMarginRatio(i)),
							(int) (metrics.widthPixels * 0.04), 0,
							(int) (metrics.widthPixels * 0.04));
					button.setLayoutParams(layoutParams);
					k++;
				}
			}
		} else if (ballparkCount == 2) {
			firstParList = getParList(siteNames.get(0));
			secondParList = getParList(siteNames.get(1));
			siteLayout3.setVisibility(View.GONE);
			siteLayout4.setVisibility(View.GONE);
			siteLayout5.setVisibility(View.GONE);
			siteLayout6.setVisibility(View.GONE);
			siteTypeLabel1.setText(siteNames.get(0));
			siteTypeLabel2.setText(siteNames.get(1));
			int k = 0;
			for (int j = 0; j < ballparkCount; j++) {
				for (int i = 0; i < 9; i++) {

					Button button = (Button) findViewById(buttonIds.get(k));
					String btnNum = buttonIds.get(k) + ","
							+ playerGroup.scoringSite.cupMaps
									.get(siteNames.get(j)).get(i).getBgColor();

					setButtonBackground(btnNum);

					button.setText(playerGroup.scoringSite.cupMaps
							.get(siteNames.get(j)).get(i).getCupName());
					layoutParams = new RelativeLayout.LayoutParams(
							(int) (metrics.widthPixels * 0.15),
							(int) (metrics.widthPixels * 0.15));
					layoutParams.setMargins(
							(int) (metrics.widthPixels * getMarginRatio(i)),
							(int) (metrics.widthPixels * 0.04), 0,
							(int) (metrics.widthPixels * 0.04));
					button.setLayoutParams(layoutParams);
					k++;
				}
			}
		} else if (ballparkCount == 3) {
			firstParList = getParList(siteNames.get(0));
			secondParList = getParList(siteNames.get(1));
			thirdParList = getParList(siteNames.get(2));
			siteLayout4.setVisibility(View.GONE);
			siteLayout5.setVisibility(View.GONE);
			siteLayout6.setVisibility(View.GONE);
			siteTypeLabel1.setText(siteNames.get(0));
			siteTypeLabel2.setText(siteNames.get(1));
			siteTypeLabel3.setText(siteNames.get(2));
			int k = 0;
			for (int j = 0; j < ballparkCount; j++) {
				for (int i = 0; i < 9; i++) {
					Button button = (Button) findViewById(buttonIds.get(k));

					String btnNum = buttonIds.get(k) + ","
							+ playerGroup.scoringSite.cupMaps
									.get(siteNames.get(j)).get(i).getBgColor();
					setButtonBackground(btnNum);
					button.setText(playerGroup.scoringSite.cupMaps
							.get(siteNames.get(j)).get(i).getCupName());
					layoutParams = new RelativeLayout.LayoutParams(
							(int) (metrics.widthPixels * 0.15),
							(int) (metrics.widthPixels * 0.15));
					layoutParams.setMargins(
							(int) (metrics.widthPixels * getMarginRatio(i)),
							(int) (metrics.widthPixels * 0.04), 0,
							(int) (metrics.widthPixels * 0.04));
					button.setLayoutParams(layoutParams);
					k++;
				}
			}
		} else if (ballparkCount == 4) {
			firstParList = getParList(siteNames.get(0));
			secondParList = getParList(siteNames.get(1));
			thirdParList = getParList(siteNames.get(2));
			fourthParList = getParList(siteNames.get(3));
			siteLayout5.setVisibility(View.GONE);
			siteLayout6.setVisibility(View.GONE);
			siteTypeLabel1.setText(siteNames.get(0));
			siteTypeLabel2.setText(siteNames.get(1));
			siteTypeLabel3.setText(siteNames.get(2));
			siteTypeLabel4.setText(siteNames.get(3));
			int k = 0;
			for (int j = 0; j < ballparkCount; j++) {
				for (int i = 0; i < 9; i++) {
					Button button = (Button) findViewById(buttonIds.get(k));
					String btnNum = buttonIds.get(k) + ","
							+ playerGroup.scoringSite.cupMaps
									.get(siteNames.get(j)).get(i).getBgColor();
					setButtonBackground(btnNum);
					button.setText(playerGroup.scoringSite.cupMaps
							.get(siteNames.get(j)).get(i).getCupName());
					layoutParams = new RelativeLayout.LayoutParams(
							(int) (metrics.widthPixels * 0.15),
							(int) (metrics.widthPixels * 0.15));
					layoutParams.setMargins(
							(int) (metrics.widthPixels * getMarginRatio(i)),
							(int) (metrics.widthPixels * 0.04), 0,
							(int) (metrics.widthPixels * 0.04));
					button.setLayoutParams(layoutParams);
					k++;
				}
			}
		} else if (ballparkCount == 5) {
			firstParList = getParList(siteNames.get(0));
			secondParList = getParList(siteNames.get(1));
			thirdParList = getParList(siteNames.get(2));
			fourthParList = getParList(siteNames.get(3));
			fifthParList = getParList(siteNames.get(4));
			siteLayout6.setVisibility(View.GONE);
			siteTypeLabel1.setText(siteNames.get(0));
			siteTypeLabel2.setText(siteNames.get(1));
			siteTypeLabel3.setText(siteNames.get(2));
			siteTypeLabel4.setText(siteNames.get(3));
			siteTypeLabel5.setText(siteNames.get(4));
			int k = 0;
			for (int j = 0; j < ballparkCount; j++) {
				for (int i = 0; i < 9; i++) {
					Button button = (Button) findViewById(buttonIds.get(k));

					String btnNum = buttonIds.get(k) + ","
							+ playerGroup.scoringSite.cupMaps
									.get(siteNames.get(j)).get(i).getBgColor();
					setButtonBackground(btnNum);
					button.setText(playerGroup.scoringSite.cupMaps
							.get(siteNames.get(j)).get(i).getCupName());
					layoutParams = new RelativeLayout.LayoutParams(
							(int) (metrics.widthPixels * 0.15),
							(int) (metrics.widthPixels * 0.15));
					layoutParams.setMargins(
							(int) (metrics.widthPixels * getMarginRatio(i)),
							(int) (metrics.widthPixels * 0.04), 0,
							(int) (metrics.widthPixels * 0.04));
					button.setLayoutParams(layoutParams);
					k++;
				}
			}
		} else if (ballparkCount == 6) {
			firstParList = getParList(siteNames.get(0));
			secondParList = getParList(siteNames.get(1));
			thirdParList = getParList(siteNames.get(2));
			fourthParList = getParList(siteNames.get(3));
			fifthParList = getParList(siteNames.get(4));
			sixthParList = getParList(siteNames.get(5));
			siteTypeLabel1.setText(siteNames.get(0));
			siteTypeLabel2.setText(siteNames.get(1));
			siteTypeLabel3.setText(siteNames.get(2));
			siteTypeLabel4.setText(siteNames.get(3));
			siteTypeLabel5.setText(siteNames.get(4));
			siteTypeLabel6.setText(siteNames.get(5));
			int k = 0;
			for (int j = 0; j < ballparkCount; j++) {
				for (int i = 0; i < 9; i++) {
					Button button = (Button) findViewById(buttonIds.get(k));
					String btnNum = buttonIds.get(k) + ","
							+ playerGroup.scoringSite.cupMaps
									.get(siteNames.get(j)).get(i).getBgColor();

					setButtonBackground(btnNum);
					button.setText(playerGroup.scoringSite.cupMaps
							.get(siteNames.get(j)).get(i).getCupName());
					layoutParams = new RelativeLayout.LayoutParams(
							(int) (metrics.widthPixels * 0.15),
							(int) (metrics.widthPixels * 0.15));
					layoutParams.setMargins(
							(int) (metrics.widthPixels * getMarginRatio(i)),
							(int) (metrics.widthPixels * 0.04), 0,
							(int) (metrics.widthPixels * 0.04));
					button.setLayoutParams(layoutParams);
					k++;
				}
			}
		}

		// Listeners go on all 54 buttons, including those in hidden layouts, each with its own
		// ScoringSiteClickListener bound to this activity.
		for (int i = 0; i < buttonIds.size(); i++) {
			contentView.findViewById(buttonIds.get(i)).setOnClickListener(
					new ScoringSiteClickListener(this));
		}
	}

	/**
	 * Returns the PAR values of siteName's entries as integers, in list order. It returns an empty
	 * list when no key matches and null when playerGroup is null. A PAR that is not a number after
	 * trimming, such as " 4 " becoming 4 and passing, makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private ArrayList<Integer> getParList(String siteName) {
		ArrayList<Integer> intArray = new ArrayList<Integer>();
		if (playerGroup != null) {
			Map<String, ArrayList<ScoringBallPark>> space = playerGroup
					.scoringSite.getMap();
			for (String key : space.keySet()) {
				if (key.equals(siteName)) {
					List<ScoringBallPark> lsVector = space.get(key);
					for (ScoringBallPark value : lsVector)
						intArray.add(Integer.valueOf(value.PAR.trim()));
				}
			}
		} else
			return null;

		return intArray;
	}

	private void hideCommonTitle() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button });
	}

	/**
	 * initView reads playerGroup and siteNames without checks, so the "ScoringPlayerGroup" extra
	 * must be present for the screen to build.
	 */
	private void readIntentData() {
		Intent intent = getIntent();
		playerGroup = (ScoringPlayerGroup) intent
				.getSerializableExtra("ScoringPlayerGroup");
		if (playerGroup != null) {
			bgColorMap = playerGroup.bgMap;
			Map<String, ArrayList<ScoringBallPark>> space = playerGroup
					.getScoringSite().getMap();
			// Counted from ballparks rather than from the map's keys, so the two sizes must agree
			// for the loops in initView to stay within siteNames.
			ballparkCount = playerGroup.scoringSite.ballparks.size();
			siteNames = new ArrayList<String>();
			// This key iteration order fixes the site index used across the class.
			for (String key : space.keySet()) {
				siteNames.add(key);
			}

			for (int i = 0; i < siteNames.size(); i++) {

				ArrayList<String> list = getCupNames(siteNames.get(i));
				cupNamesBySite.put(siteNames.get(i), list);

			}
		}
		// Read even when the group extra is missing.
		fromPage = intent.getStringExtra("from");

	}

	private void setupTitleBar() {
		setTitleText("选择球洞");
		setLeftButtonText("返回", new CloseSiteTypeClickListener(this));
	}

	/**
	 * The order of steps is required: metrics and setContentView come before initView, which sizes
	 * buttons and looks up views, and readIntentData comes before initView, which depends on the
	 * group data.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);

		contentView = inflater.inflate(R.layout.activity_scoring_selectsitetype,
				null);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		setContentView(contentView);
		setupTitleBar();
		hideCommonTitle();

		readIntentData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private ArrayList<String> pendingSiteNames = new ArrayList<String>();

	/**
	 * Runs ScoringGroupRequest2 for playerGroup off the main thread and posts message 10002
	 * carrying the request's name.
	 */
	class ScoringFetchThread extends Thread {

		@Override
		public void run() {

			Message message = null;
			message = handler81.obtainMessage(10002);

			ScoringGroupRequest2 request = new ScoringGroupRequest2(playerGroup);
			request.execute();
			// On failure nothing is sent, so the handler gets no 10002 message for that attempt.
			if (request.isSuccess()) {
				message.obj = request.getName();
				handler81.sendMessage(message);
			}
		}
	}

	/**
	 * Runs ScoringMatchRequest for playerGroup and posts message 10003 carrying the note on
	 * success.
	 */
	class ScoringSubmitThread extends Thread {

		@Override
		public void run() {

			Message message = null;
			message = handler81.obtainMessage(10003);

			ScoringMatchRequest request = new ScoringMatchRequest(playerGroup);
			request.execute();
			if (request.isSuccess()) {
				message.obj = request.getNote();
			} else {
				// On failure, a player count of 401 turns the message into what = 401 with no obj;
				// any other failure returns without sending anything.
				if (request.getPlayerCount() == 401) {
					message.what = 401;
				} else
					return;
			}
			handler81.sendMessage(message);
		}
	}
}
