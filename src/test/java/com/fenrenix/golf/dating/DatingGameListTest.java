package com.fenrenix.golf.dating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.ui.activity.DatingGameActivity;
import com.fenrenix.golf.ui.activity.DatingGameCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Games list: the stored games that are not canceled are listed; the add button starts a new game. */
@RunWith(RobolectricTestRunner.class)
public class DatingGameListTest {

    static void storeGame(String id, boolean canceled) {
        DatingGame game = new DatingGame();
        game.set_id(id);
        game.setCanceled(canceled);
        game.setDate(String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        game.setNumber("4");
        game.setPrice("300");
        game.setPriceType("0");
        game.setPay("0");
        game.setCar("0");
        game.setGamble("0");
        game.setExpect("1");
        game.getSite().setName("南山球场");
        game.getSite().setSiteType("course");
        game.getOwner().set_id("u9");
        game.getOwner().setNick("老王");
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(game, values);
        // BaseDao remembers created tables across the tests' databases, so the table is made here.
        GolfHousekeeper.database.execSQL(TableMapper.buildCreateTableSql(DatingGame.class));
        GolfHousekeeper.database.insert(TableMapper.getTableName(DatingGame.class), null, values);
    }

    @Test
    public void listsOpenGamesAndStartsANewOne() throws Exception {
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth1").commit();
        storeGame("g1", false);
        storeGame("g2", true);

        DatingGameActivity activity = Robolectric.buildActivity(DatingGameActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = (ListView) activity.findViewById(R.id.datinggame_listview);
        assertEquals(1, list.getAdapter().getCount());

        activity.findViewById(R.id.title_clear).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingGameCreateActivity.class.getName(), next.getComponent().getClassName());
    }
}
