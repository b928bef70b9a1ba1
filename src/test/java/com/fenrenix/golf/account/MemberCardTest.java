/*
 * Covers two member flows with scripted replies. The member center leads to the card's consumption
 * screen, which leads to its records list. The hub's popup menu leads to the membership list, its
 * second page, one membership's info and the release form. The membership helper makes each page's
 * entries distinct by a number n, and openMemberships builds the shared script and navigation.
 * Callers append extra replies through the more argument.
 */
package com.fenrenix.golf.account;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ConsumeRecordActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.MemberCenterActivity;
import com.fenrenix.golf.ui.activity.MemberConsumptionActivity;
import com.fenrenix.golf.ui.activity.MemberShipActivity;
import com.fenrenix.golf.ui.activity.MemberShipInfoActivity;
import com.fenrenix.golf.ui.activity.MemberShipReleaseActivity;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member center to the card's consumption and its records; the membership list from the hub's menu
 * (its second page, a membership's info) and releasing a membership.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        // Every test must assign standIn, or this line throws after the test.
        standIn.server.stop();
    }

    @Test
    public void centerCardConsumptionAndItsRecords() throws Exception {
        // balance and currBalance 70 give the card's balance text, and the single list entry gives
        // one record row.
        standIn = new StandIn("{" + StandIn.MEMBER + ","
                + "\"ConsumeRecordRequest\":[{\"code\":200,\"balance\":70,\"total\":30,\"currBalance\":70,"
                + "\"list\":[{\"_id\":\"r1\",\"date\":1500000000,\"type\":\"spent\",\"sum\":\"30\",\"siteName\":\"球场\"}]}]}");
        // The center is built directly rather than from the hub, and it fetches MemberInfoRequest
        // itself.
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        standIn.await("MemberInfoRequest", 1);
        center.findViewById(R.id.rlyt_members_card).performClick();
        MemberConsumptionActivity card = Robolectric.buildActivity(MemberConsumptionActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        standIn.await("ConsumeRecordRequest", 1);
        // 70 from the reply is shown with a unit suffix, and the name comes from MEMBER.
        assertEquals("70元", ((TextView) card.findViewById(R.id.tv_card_balance)).getText().toString());
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString());
        // The consumption detail entry must start ConsumeRecordActivity, which is checked by class
        // name before it is built.
        card.findViewById(R.id.rlyt_consume_detail).performClick();
        Intent toRecords = shadowOf(card).getNextStartedActivity();
        assertEquals(ConsumeRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        ConsumeRecordActivity records = Robolectric.buildActivity(ConsumeRecordActivity.class, toRecords).setup().get();
        standIn.await("ConsumeRecordRequest", 1);
        assertEquals(1, StandIn.rows((ListView) records.findViewById(R.id.consumeListView)));
    }

    /**
     * Entry n gets time "150000000" followed by n, so membership(4), the last of the first page,
     * has time 1500000004. That is the value the load-more request must send.
     */
    private static String membership(int n) {
        return "{\"membershipId\":\"m" + n + "\",\"name\":\"湖景会籍" + n + "\",\"validity\":\"30\",\"annualFee\":\"5000\","
                + "\"Xprice\":\"35\",\"time\":\"150000000" + n + "\"}";
    }

    /** The hub's menu (会籍) opens the membership list, which loads its first page. */
    private MemberShipActivity openMemberships(String more) throws Exception {
        // The first MemberShipListRequest reply carries four memberships and the second carries
        // one. more is appended inside the outer object, so it is either empty or starts with a
        // comma.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"MemberShipListRequest\":[{\"when\":{\"time\":2100},\"code\":200,\"memberships\":["
                + membership(1) + "," + membership(2) + "," + membership(3) + "," + membership(4) + "]},"
                + "{\"code\":200,\"memberships\":[" + membership(5) + "]}]" + more + "}");
        MainActivity main = standIn.hub();
        // l6 opens the hub's popup menu, and position 2 of its grid is the entry whose started
        // intent is checked to be MemberShipActivity.
        main.findViewById(R.id.l6).performClick();
        GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.menu_GridView);
        menu.performItemClick(null, 2, 2);
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberShipActivity.class.getName(), toList.getComponent().getClassName());
        MemberShipActivity list = Robolectric.buildActivity(MemberShipActivity.class, toList).setup().get();
        standIn.await("MemberShipListRequest", 1);
        return list;
    }

    @Test
    public void membershipListLoadsItsSecondPageAndOpensAMembership() throws Exception {
        MemberShipActivity list = openMemberships("");
        ListView cards = (ListView) list.findViewById(R.id.MemberShip_ListView);
        assertEquals(4, StandIn.rows(cards));

        // Clicking the view built for the last adapter position asks for the next page, which
        // carries the time of the last loaded membership, 1500000004.
        cards.getAdapter().getView(cards.getAdapter().getCount() - 1, null, cards).performClick();
        standIn.await("MemberShipListRequest", 2);
        assertEquals(1500000004L, standIn.server.lastParams("MemberShipListRequest").get("time"));
        // The one membership of the second reply is added to the four already shown: 4 + 1 = 5
        // rows.
        assertEquals(5, StandIn.rows(cards));

        // Every membership has validity 30, so any opened info screen shows 30 with a year suffix.
        cards.performItemClick(null, 5, 5);
        MemberShipInfoActivity info = Robolectric.buildActivity(MemberShipInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("30年", ((TextView) info.findViewById(R.id.member_ship_info_validity_data)).getText().toString());
    }

    @Test
    public void releaseWithoutATermAsksForOneThenSendsThePickedTerm() throws Exception {
        // The release reply is appended through more, with a leading comma as openMemberships
        // requires.
        MemberShipActivity list = openMemberships(",\"MemberShipReleaseRequest\":[{\"code\":200,\"valid\":true}]");
        list.findViewById(R.id.right_button).performClick();
        MemberShipReleaseActivity release = Robolectric.buildActivity(MemberShipReleaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.inputNameEditText)).setText("湖景会籍");
        ((EditText) release.findViewById(R.id.inputPriceEditText)).setText("35");
        ((EditText) release.findViewById(R.id.inputAnnualFeeEditText)).setText("5000");
        ((EditText) release.findViewById(R.id.inputPhoneEditText)).setText("13812345678");
        // Publishing before a term is picked only shows the checked toast. The received count of 1
        // below proves this first tap sent no request.
        release.findViewById(R.id.release_public).performClick();
        assertEquals("请选择会籍年限", ShadowToast.getTextOfLatestToast());

        release.findViewById(R.id.validityLayout).performClick();
        // The picker dialog is walked by index. Child 1 of the layout is set to 70 as a
        // NumberPicker, and child 2 of child 0 is clicked. The request then carries validity 30,
        // so the value sent is not the raw picker value.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) picker.getChildAt(1)).setValue(70);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        release.findViewById(R.id.release_public).performClick();
        standIn.await("MemberShipReleaseRequest", 1);
        assertEquals(1, standIn.received("MemberShipReleaseRequest"));
        assertEquals("30", standIn.server.lastParams("MemberShipReleaseRequest").get("validity"));
        assertEquals("发布会籍成功", ShadowToast.getTextOfLatestToast());
        // A successful release shows the success toast and finishes the form.
        assertTrue(release.isFinishing());
    }
}
