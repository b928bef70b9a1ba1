/*
 * Walks the logged-out hub by touches: area l1 raises a dialog whose OK leads to LoginActivity,
 * logging in returns a hub, and from there each area, the drawer's entries, the pager's next page
 * and the menu's grid entries must open their screens. Every screen, dialog, drawer and popup
 * reached goes through controlsShow, which records zero-sized or off-window controls in faults
 * instead of failing at once, so one run lists them all; faults is asserted only after the server
 * stops. touch asserts that each target is visible and that a dispatched tap reaches it, and tap
 * and swipe then draw thirty frames so animations settle.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.fenrenix.golf.ui.activity.AccountBalanceActivity;
import com.fenrenix.golf.ui.activity.AccountVoucherActivity;
import com.fenrenix.golf.ui.activity.BookSiteListActivity;
import com.fenrenix.golf.ui.activity.CaddyUserMainActivity;
import com.fenrenix.golf.ui.activity.ChooseCityActivity;
import com.fenrenix.golf.ui.activity.CircuseeMatchActivity;
import com.fenrenix.golf.ui.activity.CoachMainActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.MemberShipActivity;
import com.fenrenix.golf.ui.activity.MessageActivity;
import com.fenrenix.golf.ui.activity.MySetActivity;
import com.fenrenix.golf.ui.activity.OrderCategoryActivity;
import com.fenrenix.golf.ui.activity.PersonModifyUserInfoActivity;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;
import com.fenrenix.golf.ui.activity.SeckillActivity;
import com.fenrenix.golf.ui.activity.TeamMainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/**
 * The member's way in on a phone of 360 by 740 dp, drawn with native graphics: from the launcher
 * by touch to the hub, its areas, its menu and its drawer. Each screen reached must show every
 * control the code gives a listener with a size and on the screen, and each touch at a control's
 * centre must reach it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {

    /** The controls found 0 px or off the screen. */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesIsOnTheScreenAndReached() throws Exception {
        // Adds a when object naming auth1 to the first member reply; the substring drops the
        // closing bracket so a second reply, a bare 404, can be appended before it is closed
        // again.
        String member = StandIn.MEMBER.replace("[{", "[{\"when\":{\"auth\":\"auth1\"},");
        // loggedOut stores no auth, so the hub starts logged out; LoginRequest returns auth1 and
        // SeckillGoodsRequest answers with empty lists.
        StandIn standIn = StandIn.loggedOut("{" + member.substring(0, member.length() - 1) + ",{\"code\":404}],"
                + "\"LoginRequest\":[{\"code\":200,\"auth\":\"auth1\"}],"
                + "\"SeckillGoodsRequest\":[{\"code\":200,\"seckills\":[],\"goods\":[]}]}");
        MainActivity start = standIn.hub();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            controlsShow(start.getWindow().getDecorView());
            // Tapped while logged out, l1 raises a confirmation dialog whose OK must lead to
            // LoginActivity.
            touch(start.findViewById(R.id.l1));
            controlsShow(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok));
            // LoginActivity is started from the first hub, so its intent is read from start.
            LoginActivity login = reached(start, LoginActivity.class);
            ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_login_key)).setText("secret");
            touch(login.findViewById(R.id.bt_login_logged_in));
            // Login starts the hub from a thread, so its intent comes from StandIn.started
            // polling.
            MainActivity hub = reached(login, StandIn.started(login), MainActivity.class);
            // Waits until the third member request in all has arrived, so the new hub has its
            // member before its areas are tapped.
            standIn.await("MemberInfoRequest", 3);

            // Each opens taps the same hub, and reached consumes the started intent, so the next
            // check sees only the next screen.
            opens(hub, R.id.l1, BookSiteListActivity.class);
            opens(hub, R.id.l2, ScoringMainActivity.class);
            opens(hub, R.id.l3, CircuseeMatchActivity.class);
            opens(hub, R.id.l4, CaddyUserMainActivity.class);
            opens(hub, R.id.l5, CoachMainActivity.class);
            opens(hub, R.id.common_title_text, ChooseCityActivity.class);

            // Opens the drawer; its entries are then checked from the drawer's root view.
            touch(hub.findViewById(R.id.left_button));
            controlsShow(hub.findViewById(R.id.my_order_lin).getRootView());
            opens(hub, R.id.my_order_lin, OrderCategoryActivity.class);
            opens(hub, R.id.my_balance_lin, AccountBalanceActivity.class);
            opens(hub, R.id.my_message_lin, MessageActivity.class);
            opens(hub, R.id.my_voucher_lin, AccountVoucherActivity.class);
            opens(hub, R.id.my_set_lin, MySetActivity.class);
            opens(hub, R.id.user_icon_ra, PersonModifyUserInfoActivity.class);
            View page = hub.getWindow().getDecorView();
            // Taps 10 px from the right edge at mid height, beside the drawer.
            tap(page, page.getWidth() - 10, page.getHeight() / 2);
            assertTrue("a touch beside the drawer closes it", !hub.drawerLayout.isDrawerVisible(Gravity.START));

            View pages = hub.findViewById(R.id.viewpager);
            int[] at = new int[2];
            pages.getLocationInWindow(at);
            // Swipes right to left across the pager's middle to move to its next page before
            // tapping main_dating; the return swipe goes back.
            swipe(pages.getRootView(), pages.getWidth() - 20, 20, at[1] + pages.getHeight() / 2);
            touch(hub.findViewById(R.id.main_dating));
            controlsShow(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel));
            swipe(pages.getRootView(), 20, pages.getWidth() - 20, at[1] + pages.getHeight() / 2);

            touch(hub.findViewById(R.id.l6));
            // The popup is found through the application's shadow, since it is not in the hub's
            // window.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("the menu opens", menu != null && menu.isShowing());
            controlsShow(menu.getContentView().getRootView());
            ViewGroup entries = (ViewGroup) menu.getContentView().findViewById(R.id.menu_GridView);
            // Grid entries 0, 2 and 4 are tapped, and each must start its screen from the hub.
            touch(entries.getChildAt(0));
            reached(hub, SeckillActivity.class);
            touch(entries.getChildAt(2));
            reached(hub, MemberShipActivity.class);
            touch(entries.getChildAt(4));
            reached(hub, TeamMainActivity.class);
        } finally {
            // The server stops even when an assertion fails partway through.
            standIn.server.stop();
        }
        // Faults gathered along the way fail the test together, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** A touch on the hub's control opens the screen, and the screen's controls show. */
    private void opens(Activity hub, int control, Class<? extends Activity> screen) {
        // The started intent is checked and consumed by reached, which also checks the new
        // screen's controls.
        touch(hub.findViewById(control));
        reached(hub, screen);
    }

    private <T extends Activity> T reached(Activity from, Class<T> screen) {
        // Reads and consumes the next intent this screen started.
        return reached(from, shadowOf(from).getNextStartedActivity(), screen);
    }

    private <T extends Activity> T reached(Activity from, Intent intent, Class<T> screen) {
        // A missing intent compares as null, so the assertion names the expected screen instead of
        // throwing a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        // Sets the screen up and runs the main looper before its controls are checked.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        controlsShow(opened.getWindow().getDecorView());
        return opened;
    }

    /** A finger's touch at the view's centre, which must lie on the screen and reach the view. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The centre in window coordinates is location plus half the size, e.g. a 100 px wide view
        // at x 20 gives x 70.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The view must be visible, have a size, and have its centre below the window's width and
        // height.
        assertTrue(name(view) + " is on the screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && x < root.getWidth() && y < root.getHeight());
        boolean[] reached = {false};
        // A temporary touch listener records whether a dispatch from the root reaches this view;
        // it returns false so the view still handles the tap, and it is cleared afterwards.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        // Dispatching from the root lets overlapping views or intercepting parents take the touch,
        // which the flag then reveals.
        tap(root, x, y);
        view.setOnTouchListener(null);
        assertTrue("a touch reaches " + name(view), reached[0]);
    }

    /** A finger's touch at this place in the window, and the frames after it. */
    private static void tap(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time and come 50 ms apart at the same point, so the view
        // receives a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(root);
    }

    /** A finger's swipe across the window from one place to another, and the frames after it. */
    private static void swipe(View root, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves 10 ms apart, each a further tenth of the way, e.g. from 340 to 20 the x values
        // step by 32.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, toX, y, 0));
        frames(root);
    }

    /** The frames of the next half second, drawn as the screen draws them (a drawer slides in them). */
    private static void frames(View root) {
        // Thirty steps of 17 ms advance the main looper about half a second, drawing the root into
        // a bitmap of its size after each step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            root.draw(canvas);
        }
    }

    /** Every shown control the code listens to has a size and lies on the screen, or scrolls into it. */
    private void controlsShow(View view) {
        // Hidden views and their children are skipped.
        if (!view.isShown()) {
            return;
        }
        View root = view.getRootView();
        // Only views with click listeners count as controls.
        if (view.hasOnClickListeners()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A zero-sized control is reported as such and not also checked for position.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight()) {
                faults.add(name(view) + " is off the screen");
            }
        }
        // Children of scrolling containers are not checked, as they may lie off the screen until
        // scrolled into it.
        boolean scrolls = view instanceof ScrollView || view instanceof HorizontalScrollView
                || view instanceof AbsListView || view instanceof ViewPager;
        if (view instanceof ViewGroup && !scrolls) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controlsShow(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        // Views without an id are named by toString, the others by resource entry name and their
        // screen's class.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId())
                + " on " + view.getContext().getClass().getSimpleName();
    }
}
