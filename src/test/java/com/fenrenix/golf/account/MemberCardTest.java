package com.fenrenix.golf.account;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ConsumeRecordActivity;
import com.fenrenix.golf.ui.activity.MemberCenterActivity;
import com.fenrenix.golf.ui.activity.MemberConsumptionActivity;
import com.fenrenix.golf.ui.activity.MemberShipActivity;
import com.fenrenix.golf.ui.activity.MemberShipInfoActivity;
import com.fenrenix.golf.ui.activity.MemberShipReleaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Member center to the card's consumption and its records; the member card list, a card's info, releasing a card. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void centerCardConsumptionListInfoAndRelease() throws Exception {
        standIn = new StandIn("{\"MemberInfoRequest\":[{\"code\":200,\"memberInfo\":{\"name\":\"张三\",\"auth\":\"auth1\"}}],"
                + "\"ConsumeRecordRequest\":[{\"code\":200,\"balance\":70,\"total\":30,\"currBalance\":70,"
                + "\"list\":[{\"_id\":\"r1\",\"date\":1500000000,\"type\":\"spent\",\"sum\":\"30\",\"siteName\":\"球场\"}]}],"
                + "\"MemberShipListRequest\":[{\"code\":200,\"memberships\":[{\"membershipId\":\"m1\",\"name\":\"湖景会籍\","
                + "\"validity\":\"30\",\"annualFee\":\"5000\",\"Xprice\":\"35\",\"phone\":\"0755-1234567\"}]}],"
                + "\"MemberShipReleaseRequest\":[{\"code\":200,\"valid\":true}]}");
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        standIn.await("MemberInfoRequest", 1);
        center.findViewById(R.id.rlyt_members_card).performClick();
        MemberConsumptionActivity card = Robolectric.buildActivity(MemberConsumptionActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        standIn.await("ConsumeRecordRequest", 1);
        assertEquals("70元", ((TextView) card.findViewById(R.id.tv_card_balance)).getText().toString());
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString());
        card.findViewById(R.id.rlyt_consume_detail).performClick();
        Intent toRecords = shadowOf(card).getNextStartedActivity();
        assertEquals(ConsumeRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        ConsumeRecordActivity records = Robolectric.buildActivity(ConsumeRecordActivity.class, toRecords).setup().get();
        standIn.await("ConsumeRecordRequest", 1);
        assertEquals(1, StandIn.rows((ListView) records.findViewById(R.id.consumeListView)));

        MemberShipActivity list = Robolectric.buildActivity(MemberShipActivity.class).setup().get();
        standIn.await("MemberShipListRequest", 1);
        ListView cards = (ListView) list.findViewById(R.id.MemberShip_ListView);
        cards.performItemClick(null, 1, 1);
        MemberShipInfoActivity info = Robolectric.buildActivity(MemberShipInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("30年", ((TextView) info.findViewById(R.id.member_ship_info_validity_data)).getText().toString());

        list.findViewById(R.id.right_button).performClick();
        MemberShipReleaseActivity release = Robolectric.buildActivity(MemberShipReleaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.inputNameEditText)).setText("湖景会籍");
        ((EditText) release.findViewById(R.id.inputPriceEditText)).setText("35");
        ((TextView) release.findViewById(R.id.inputValidityEditText)).setText("30年");
        ((EditText) release.findViewById(R.id.inputAnnualFeeEditText)).setText("5000");
        ((EditText) release.findViewById(R.id.inputPhoneEditText)).setText("13812345678");
        release.findViewById(R.id.release_public).performClick();
        standIn.await("MemberShipReleaseRequest", 1);
        assertEquals("30", standIn.server.lastParams("MemberShipReleaseRequest").get("validity"));
        assertEquals("发布会籍成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
    }
}
