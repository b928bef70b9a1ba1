/*
 * A vertical button for one player: a name line above a row with two values, one for strokes and
 * one for putts. The constructor builds both lines and hides the values until showValues is
 * called. The setters store text in fields and rewrite all three views through updateView.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 记分页上一个球员的按钮：姓名，以及本洞杆数、推杆数（可隐藏）
 */
public class ScoringNameLayout extends LinearLayout {

	private final TextView nameView;
	private final TextView allValueView;
	private final TextView putValueView;
	/**
	 * Start empty so updateView has text to show before any setter runs.
	 */
	private String playerName = "";
	private String allValue = "";
	private String putValue = "";

	public ScoringNameLayout(Context context) {
		this(context, null);
	}

	public ScoringNameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		nameView = new TextView(context);
		nameView.setGravity(Gravity.CENTER);
		addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout values = new LinearLayout(context);
		values.setOrientation(HORIZONTAL);
		values.setGravity(Gravity.CENTER);
		allValueView = new TextView(context);
		values.addView(allValueView);
		putValueView = new TextView(context);
		putValueView.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
		values.addView(putValueView);
		addView(values, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The value row starts hidden. Callers must call showValues to display strokes and putts.
		hideValues();
	}

	public void setPlayerName(String name) {
		// null becomes an empty string, so getPlayerName never returns null.
		playerName = name == null ? "" : name;
		nameView.setText(playerName);
	}

	public void setName(String name) {
		setPlayerName(name);
	}

	public String getPlayerName() {
		return playerName;
	}

	/** 杆数 */
	public void setAllValue(String value) {
		// Unlike the name, this is stored as given with no null check. updateView then redraws all
		// three texts.
		allValue = value;
		updateView();
	}

	/** 推杆数 */
	public void setPutValue(String value) {
		putValue = value;
		updateView();
	}

	public void showValues() {
		allValueView.setVisibility(View.VISIBLE);
		putValueView.setVisibility(View.VISIBLE);
	}

	public void hideValues() {
		allValueView.setVisibility(View.GONE);
		putValueView.setVisibility(View.GONE);
	}

	/**
	 * Copies all three stored strings into their views, whichever one changed.
	 */
	public void updateView() {
		nameView.setText(playerName);
		allValueView.setText(allValue);
		putValueView.setText(putValue);
	}

	public void refresh() {
		updateView();
		invalidate();
	}
}
