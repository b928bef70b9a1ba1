/*
 * Covers two screens of the dating feature under Robolectric. The filter screen returns its chosen
 * time and player count in its result intent. The editor of one's own player info fills its form
 * from the StandIn server's UserRequest reply and closes after saving. The second test owns its
 * StandIn locally and stops it in a finally block, because this class has no teardown.
 */
package com.fenrenix.golf.dating;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.DatingGameEditPerInfoActivity;
import com.fenrenix.golf.ui.activity.DatingGameFiltrateSiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Game filter: a time and a player count are chosen and confirmed; one's own player info is loaded for editing and saved. */
@RunWith(RobolectricTestRunner.class)
public class DatingGameFilterEditTest {

    @Test
    public void filterReturnsTheChosenTimeAndPlayers() {
        DatingGameFiltrateSiteActivity activity = Robolectric.buildActivity(DatingGameFiltrateSiteActivity.class).setup().get();
        activity.findViewById(R.id.btn_datinggame_filtrate_time1).performClick();
        activity.findViewById(R.id.layout_datinggame_filtrate_people).performClick();
        // Item index 2 in the player-count list is the third choice, shown as 3人.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("3人", ((TextView) activity.findViewById(R.id.text_datinggame_filtrate_people)).getText().toString());

        // The menu button confirms the filter and sets the result code and intent that are read
        // below.
        activity.findViewById(R.id.menu).performClick();
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // A timeCode of 1 matches the first time button clicked above. Index 4 of filterCodes
        // carries the player count, 3, which matches the third list item.
        assertEquals(1, result.getIntExtra("timeCode", -1));
        assertEquals(3, result.getIntArrayExtra("filterCodes")[4]);
    }

    @Test
    public void loadsOwnInfoAndSaves() throws Exception {
        // The reply's gender 1 and almost 15 are what the form maps to the male radio and the
        // 10-to-20 bucket checked below.
        StandIn standIn = new StandIn("{\"UserRequest\":[{\"code\":200,\"user\":{\"nick\":\"老王\",\"name\":\"王五\","
                + "\"gender\":1,\"birth\":0,\"tag\":\"\",\"almost\":15,\"mobile\":\"13800000000\"}}]}");
        try {
            DatingGameEditPerInfoActivity activity = Robolectric.buildActivity(DatingGameEditPerInfoActivity.class).setup().get();
            // The form is filled only once this reply has arrived, so reading the nick field
            // before the wait would race it.
            standIn.await("UserRequest");
            EditText nick = (EditText) activity.findViewById(R.id.nick_edittext);
            assertEquals("老王", nick.getText().toString());
            assertTrue(((RadioButton) activity.findViewById(R.id.radio_male)).isChecked());
            assertTrue(((RadioButton) activity.findViewById(R.id.radio_almost_10_to_20)).isChecked());
            nick.setText("小王");
            activity.findViewById(R.id.button_save).performClick();
            // Saving leaves work on the main looper; idling it lets the screen finish before
            // isFinishing is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        } finally {
            standIn.server.stop();
        }
    }
}
