/*
 * Exercises shared widgets directly in a bare Activity under a plain Application, with no app
 * screens. It covers XListView's pull and footer callbacks, LoadingDialog's animation,
 * NumberPicker's bounds and wrapping, BirthPickerDialog's day clamping and ArraySectionIndexer's
 * mapping. Each test builds its widget fresh and drives it with synthetic touches or clicks.
 * Listener calls are recorded in a list whose toString is asserted.
 */
package com.fenrenix.golf.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.LoadingDialog;
import com.fenrenix.golf.util.sectionlist.ArraySectionIndexer;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;
import com.fenrenix.golf.util.widget.picker.PickerConfig;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules in the shared widgets that screens rest on: the loading dialog's animation, the
 * list's refresh and load-more callbacks, the number picker's range, the date picker's days per month, the section index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own set-up Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a touch at x 10 and the given y, with down time and event time both now; only y
     * matters to the pull checks.
     */
    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Test
    public void xListViewCallsRefreshOnPullAndLoadMoreOncePerLoad() {
        XListView list = new XListView(activity);
        // One data row, so the footer is the last adapter position.
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a" }));
        // Pull-load is enabled so the footer can call onLoadMore.
        list.setPullLoadEnable(true);
        final List<String> calls = new ArrayList<String>();
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });

        // a short pull does not refresh, a long one does
        list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        // A 20-pixel pull does not call onRefresh.
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 20));
        list.onTouchEvent(touch(MotionEvent.ACTION_UP, 20));
        assertTrue(calls.isEmpty());
        list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        // A 400-pixel pull does call onRefresh.
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 400));
        list.onTouchEvent(touch(MotionEvent.ACTION_UP, 400));
        assertEquals("[refresh]", calls.toString());

        // The last adapter position holds the load-more footer.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        // A second click while a load is running does not call onLoadMore again.
        footer.performClick();
        assertEquals("[refresh, more]", calls.toString());
        // stopLoadMore ends the load, so the next click calls it again.
        list.stopLoadMore();
        footer.performClick();
        assertEquals("[refresh, more, more]", calls.toString());
        // With pull-load disabled the footer calls nothing, so the count stays at 3.
        list.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(3, calls.size());
    }

    @Test
    public void loadingDialogAnimatesOnceItHasFocus() {
        LoadingDialog dialog = LoadingDialog.show(activity);
        dialog.show();
        // Focus is delivered by hand, then the loading image's background animation must be
        // running.
        dialog.onWindowFocusChanged(true);
        assertTrue(((AnimationDrawable) dialog.findViewById(R.id.loadingImageView).getBackground()).isRunning());
    }

    @Test
    public void numberPickerStaysInRangeUnlessItWraps() {
        NumberPicker picker = new NumberPicker(activity);
        // Range 1 to 12, starting at the top value.
        picker.setMinValue(1);
        picker.setMaxValue(12);
        picker.setValue(12);
        final List<String> changes = new ArrayList<String>();
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal, EditText editText) {
                changes.add(oldVal + ">" + newVal + ":" + editText.getText());
            }
        });
        View increment = picker.findViewById(R.id.np__increment);
        // At the maximum without wrapping, increment leaves 12 and fires no change.
        increment.performClick();
        assertEquals(12, picker.getValue());
        assertTrue(changes.isEmpty());

        // With wrapping on, increment from 12 goes to 1, and the listener's EditText shows the
        // displayed value for 1, 1月.
        picker.setWrapSelectorWheel(true);
        picker.setDisplayedValues(new String[] { "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月",
                "11月", "12月" });
        increment.performClick();
        assertEquals(1, picker.getValue());
        assertEquals("[12>1:1月]", changes.toString());
    }

    @Test
    public void birthPickerOffersTheDaysOfTheChosenMonth() {
        // PickerConfig's year range is static and is set before the dialog is built.
        PickerConfig.minYear = 1990;
        PickerConfig.maxYear = 2020;
        // Month 1 is February here, so months count from 0; day 31 is asked for.
        BirthPickerDialog dialog = new BirthPickerDialog(activity, 2016, 1, 31);
        final List<String> picked = new ArrayList<String>();
        dialog.setListener(new BirthPickerDialog.OnDatePickedListener() {
            @Override
            public boolean onDatePicked(int year, int month, int day, long timeInMillis) {
                picked.add(year + "-" + month + "-" + day);
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        dialog.show();
        // February 2016 has 29 days, so 31 comes down to 29
        assertEquals(29, dialog.getDay());
        // Pressing 确定 reports the clamped date and closes the dialog, even though the listener
        // returns false.
        findButton(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("[2016-1-29]", picked.toString());
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals the given text,
     * or null; contentEquals compares against the CharSequence that getText returns.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sectionIndexMapsPositionsToSectionsByCount() {
        // sections A, B, C holding 2, 3 and 2 rows
        ArraySectionIndexer indexer = new ArraySectionIndexer(new String[] { "A", "B", "C" }, new int[] { 2, 3, 2 });
        // Section 1, B, starts after A's 2 rows, at position 2.
        assertEquals(2, indexer.getPositionForSection(1));
        // Position 4 lies within B's rows 2 to 4.
        assertEquals(1, indexer.getSectionForPosition(4));
        // Position 5 is the first row of C, which covers 5 and 6.
        assertEquals(2, indexer.getSectionForPosition(5));
        // Section 3 is past the last section, so the result is -1.
        assertEquals(-1, indexer.getPositionForSection(3));
        // Position 7 is past the 7 rows in total, 0 to 6, so the result is -1.
        assertEquals(-1, indexer.getSectionForPosition(7));
    }
}
