package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachMainActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Student side: the coach list with its filter drawer, as the hub's 教练 opens it. */
@RunWith(RobolectricTestRunner.class)
public class CoachListTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void listsCoachesAndFiltersBySex() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachSearchRequest\":[{\"code\":200,\"coaches\":[{\"id\":\"c1\",\"coach_name\":\"王教练\","
                + "\"distance\":\"1.5\",\"charges\":\"200\",\"coach_sex\":\"1\",\"is_recommend\":\"1\"}]}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.l5).performClick();
        CoachMainActivity activity = StandIn.next(main, CoachMainActivity.class);
        standIn.await("CoachSearchRequest");
        assertTrue(((ListView) activity.findViewById(R.id.coach_lv)).getAdapter().getCount() > 0);

        activity.findViewById(R.id.coach_sx_sex_man).performClick();
        activity.findViewById(R.id.shai_xuan_ok).performClick();
        standIn.await("CoachSearchRequest", 2);

        assertEquals("1", String.valueOf(standIn.server.lastParams("CoachSearchRequest").get("coach_sex")));
    }
}
