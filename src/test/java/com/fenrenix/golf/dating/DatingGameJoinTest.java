/*
 * Opens the info screen for game g1 through the list test's helpers and checks the owner nick
 * taken from the server's GameRequest reply. It then checks that the owner area starts the
 * personal info screen and that confirming the join dialog sends a GameStatusRequest for g1.
 * StandIn is held in a field so tearDown can stop its server after the test.
 */
package com.fenrenix.golf.dating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.DatingGamePerInfoActivity;
import com.fenrenix.golf.ui.activity.DatingGameSiteBaseInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A game's base info: the server's game shows its owner, whose info opens, and joining with a reason applies for the game. */
@RunWith(RobolectricTestRunner.class)
public class DatingGameJoinTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void showsOwnerAndAppliesToJoin() throws Exception {
        // Two request types are answered: game g1, not canceled, and a plain success for the
        // status change.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"GameRequest\":[" + DatingGameListTest.game("g1", false) + "],"
                + "\"GameStatusRequest\":[{\"code\":200}]}");
        standIn.hub();
        DatingGameSiteBaseInfoActivity activity = DatingGameListTest.open(standIn, new Intent().putExtra("game_id", "g1"));
        assertEquals("老王", ((TextView) activity.findViewById(R.id.txt_owner_nick)).getText().toString());

        activity.findViewById(R.id.frame_container_owner_info_view).performClick();
        Intent owner = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingGamePerInfoActivity.class.getName(), owner.getComponent().getClassName());

        // The action button's dialog is only there after the main looper runs, so the looper is
        // idled before the latest alert dialog is read.
        activity.findViewById(R.id.btn_site_info_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        standIn.await("GameStatusRequest");
        // lastParams gives the parameters of the latest GameStatusRequest; String.valueOf accepts
        // a gameId of any type.
        assertEquals("g1", String.valueOf(standIn.server.lastParams("GameStatusRequest").get("gameId")));
    }
}
