package com.fenrenix.golf.dating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.DatingGameActivity;
import com.fenrenix.golf.ui.activity.DatingGameCreateActivity;
import com.fenrenix.golf.ui.activity.DatingGameMySiteActivity;
import com.fenrenix.golf.ui.activity.DatingGameSiteBaseInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Games list: the games the server sent for their info screens (GameRequest) are kept, those not
 * canceled are listed; a row opens its game, the add button starts a new game.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingGameListTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /** The server's reply to GameRequest for that game, owned by 老王 (u9), tomorrow. */
    static String game(String id, boolean canceled) {
        return "{\"when\":{\"gameId\":\"" + id + "\"},\"code\":200,\"game\":{\"_id\":\"" + id + "\",\"canceled\":" + canceled
                + ",\"date\":\"" + (System.currentTimeMillis() / 1000 + 86400) + "\",\"number\":\"4\",\"price\":\"300\",\"priceType\":\"0\","
                + "\"pay\":\"0\",\"car\":\"0\",\"gamble\":\"0\",\"expect\":\"1\",\"site\":{\"name\":\"南山球场\",\"siteType\":\"course\"},"
                + "\"owner\":{\"_id\":\"u9\",\"nick\":\"老王\"}}}";
    }

    /** The game's info screen (the games list opens it from its row), once the server's game has come. */
    static DatingGameSiteBaseInfoActivity open(StandIn standIn, Intent intent) throws Exception {
        int asked = standIn.received("GameRequest");
        DatingGameSiteBaseInfoActivity info = Robolectric.buildActivity(DatingGameSiteBaseInfoActivity.class, intent).setup().get();
        standIn.await("GameRequest", asked + 1);
        return info;
    }

    @Test
    public void listsOpenGamesAndStartsANewOne() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"GameRequest\":[" + game("g1", false) + "," + game("g2", true) + "]}");
        standIn.hub();
        open(standIn, new Intent().putExtra("game_id", "g1"));
        open(standIn, new Intent().putExtra("game_id", "g2"));

        DatingGameActivity activity = Robolectric.buildActivity(DatingGameActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.datinggame_listview);
        for (int i = 0; i < 50 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingGameSiteBaseInfoActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("g1", row.getStringExtra("game_id"));

        activity.findViewById(R.id.title_clear).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingGameCreateActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The member's own games screen hands the games it read to its list (no screen stores any, so it is empty). */
    @Test
    public void myGamesScreenListsTheGamesItRead() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + "}");
        standIn.hub();
        DatingGameMySiteActivity mine = Robolectric.buildActivity(DatingGameMySiteActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.mysite_listview);
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getAdapter().getCount());
    }
}
