/*
 * Draws a vertical strip of fifteen index letters and turns touches on it into letter events.
 * onDraw spaces the letters evenly down the view's measured height. onTouchEvent maps the touch's
 * y position to a letter band using the same spacing. While a finger is down or moving, it
 * highlights the background and reports the letter; on release, it clears the highlight and tells
 * the listener.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

public class NavigationBar extends View {
	private char[] letters;
	private int padding = 1;
	private int textColor = 0xff858c94;
	private OnLetterSelectedListener listener;

	public NavigationBar(Context context) {
		super(context);
		initLetters();
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLetters();
	}

	public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLetters();
	}

	/**
	 * Only these fifteen letters appear, so touch bands and draw rows are sized by this array's
	 * length, not by the full alphabet.
	 */
	private void initLetters() {
		letters = new char[] {
				'A', 'B', 'C', 
				'F', 'G', 'H',
				'J', 'L', 'N',
				'Q', 'S', 'T',
				'X', 'Y', 'Z'};
	}
	
	public void setOnLetterSelectedListener(
			OnLetterSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(textColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		// The text size scales with the app-wide pixel scale, so 25 units become 50 px when the
		// scale is 2.
		float textSize = 25 * GolfHousekeeper.pixelScale;
		float x = getMeasuredWidth() / 2;
		if (letters.length > 0) {
			// Each letter's baseline sits at the bottom of its own band: with a height of 600 the
			// step is 40, so the baselines fall at 40, 80, … 600.
			float y = getMeasuredHeight() / letters.length;
			for (int i = 0; i < letters.length; i++) {
				String text = String.valueOf(letters[i]);
				paint.setTextSize(textSize);
				canvas.drawText(text, x, y * (i + 1), paint);
			}
		}
		super.onDraw(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		int currentY = (int) event.getY();
		int height = getMeasuredHeight();
		// Integer division picks the touched band: with a height of 600 each band is 40, so y =
		// 130 gives 3, which is 'F'.
		int index = currentY / (height / letters.length);
		// A move can leave the view, giving a y above 0 or past the bottom, so the index is
		// clamped to the first or last letter.
		if (index >= letters.length)
			index = letters.length - 1;
		else if (index < 0)
			index = 0;
		if (event.getAction() == MotionEvent.ACTION_DOWN || 
				event.getAction() == MotionEvent.ACTION_MOVE) {
			setBackgroundResource(R.drawable.navigation_bar_index_bg);
			listener.onLetterSelected(String.valueOf(letters[index]));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Clears the highlight by setting a fully transparent color.
			setBackgroundDrawable(new ColorDrawable(00000000));
			listener.onLetterReleased();
		}
		// Returning true consumes the gesture, so the later MOVE and UP events keep arriving here.
		return true;
	}

	public interface OnLetterSelectedListener {
		public void onLetterReleased();
		public void onLetterSelected(String letter);
	}
}
