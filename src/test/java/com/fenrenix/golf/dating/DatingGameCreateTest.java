/*
 * Drives the game-creation screen through one full pass: two players, a site handed back from the
 * site chooser, a member price of 300 set in the price dialog, the remaining options, and then a
 * submit from the title bar. It expects the tab screen to open on tab 1. Every step reads or
 * clicks views on the same activity, so the order matters: the site and the price are set before
 * the submit click that creates the game.
 */
package com.fenrenix.golf.dating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.DatingGameChooseSiteActivity;
import com.fenrenix.golf.ui.activity.DatingGameCreateActivity;
import com.fenrenix.golf.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Creating a game: players, a chosen site, a member price and the options; the game is made and the tabs open. */
@RunWith(RobolectricTestRunner.class)
public class DatingGameCreateTest {

    @Test
    public void createsAGameWithSitePriceAndPlayers() throws Exception {
        DatingGameCreateActivity activity = Robolectric.buildActivity(DatingGameCreateActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.radio_button_people2)).setChecked(true);
        // Tapping the venue button must start the site chooser, and its result is then handed back
        // by hand. It carries a site id and name as the chooser would return them.
        activity.findViewById(R.id.button_venue).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingGameChooseSiteActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("siteid", "s1").putExtra("sitename", "南山"));

        // The price value view opens a dialog. The latest shown dialog is that one, and its member
        // radio, its own price field and its confirm button are used before any other dialog
        // appears.
        activity.findViewById(R.id.play_dialog_price_value).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radio_member_price)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.play_dialog_price_value)).setText("300");
        dialog.findViewById(R.id.confirm_button).performClick();
        activity.findViewById(R.id.radio_button_price1).performClick();
        ((RadioButton) activity.findViewById(R.id.radio_button_car_no)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.radio_button_betting_no)).setChecked(true);

        // The tab screen is not started by the submit click alone. The loop sleeps 20 ms and idles
        // the main looper up to 100 times, about two seconds, until a started intent shows up.
        activity.findViewById(R.id.title_bar_right).performClick();
        Intent tabs = null;
        for (int i = 0; i < 100 && tabs == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            tabs = shadowOf(activity).getNextStartedActivity();
        }
        // The latest toast text is the failure message, so a refused creation reports what the
        // screen said. A null intent compares as null and fails here, before the next assertion
        // reads it.
        assertEquals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), TabActivity.class.getName(), tabs == null ? null : tabs.getComponent().getClassName());
        assertEquals(1, tabs.getIntExtra("select_tabs", 0));
    }
}
