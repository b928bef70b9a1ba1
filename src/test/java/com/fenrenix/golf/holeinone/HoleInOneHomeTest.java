/*
 * Reaches the hole-in-one home the way a user does: from the hub's order list, through a rebooked
 * course's booking screen. It then checks five things: the applicants list, returning the chosen
 * applicant with its amount, the insurance notice opened from a link in the explanation text,
 * adding an applicant while a duplicate is refused, and the birthday picker. It also edits an
 * existing applicant. Every test starts with openHome, which assigns the standIn field that
 * tearDown stops and takes the ApplicantListRequest and AddApplicantRequest replies each test
 * needs. After an add or edit screen returns RESULT_OK, the home is expected to ask for the
 * applicant list a second time.
 */
package com.fenrenix.golf.holeinone;

import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.booking.Hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.BookDetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.HoleInOneActivity;
import com.fenrenix.golf.ui.activity.HoleInOneAddApplicantActivity;
import com.fenrenix.golf.ui.activity.HoleInOneApplicantDetailActivity;
import com.fenrenix.golf.ui.activity.InsureNoticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hole-in-one home (from a course's booking screen): its applicants list, choosing one, the notice link, adding and editing applicants. */
@RunWith(RobolectricTestRunner.class)
public class HoleInOneHomeTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /**
     * The hub's 我的订单, 预订单: a confirmed order's 再订一次 opens its course's booking screen; for a
     * tee time chosen there its hole-in-one row opens the hole-in-one home, which loads the applicants (these further replies).
     */
    private HoleInOneActivity openHome(String more) throws Exception {
        // The test's own replies are spliced in after Hub.ORDER. For that reason, more must be one
        // or more request-name/reply-array pairs with no leading comma.
        standIn = new StandIn("{" + Hub.ORDER + "," + more + "}");
        BookDetailsStadiumActivity booking = Hub.rebook(standIn);
        // a tee time tomorrow (the default, two hours on, stays at the hour after 22:00)
        booking.findViewById(R.id.site_detail_time_ra).performClick();
        // The time row opens a popup, read as the application's latest popup window. Incrementing
        // its day picker once moves the date to the next day.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        picker.findViewById(R.id.day_stadium).findViewById(R.id.np__increment).performClick();
        picker.findViewById(R.id.popup_sure).performClick();
        // A count of 2 waits for the detail request that follows the confirmed time, beyond the
        // earlier one.
        standIn.await("BookSiteDetailRequest", 2);
        booking.findViewById(R.id.order_details_ball_price_layout).performClick();
        HoleInOneActivity home = StandIn.next(booking, HoleInOneActivity.class);
        // The booking screen passes its course id on to the home as siteId.
        assertEquals("s1", home.getIntent().getStringExtra("siteId"));
        // The home loads its applicants as it opens, so the list is only read after this first
        // reply has come.
        standIn.await("ApplicantListRequest", 1);
        return home;
    }

    @Test
    public void homeListsApplicantsReturnsTheChosenOneAndLinksTheNotice() throws Exception {
        HoleInOneActivity home = openHome("\"ApplicantListRequest\":[{\"code\":200,\"applicants\":"
                + "[{\"_id\":\"a1\",\"username\":\"张三\",\"fivemoney\":5,\"tenmoney\":10}]}]");
        ListView list = (ListView) home.findViewById(R.id.hole_in_one_listview_applicant);
        assertEquals(1, StandIn.rows(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.holeinoneweb_item_adapter_select_name)).getText().toString());

        // Ticking the five checkbox picks this applicant with its fivemoney of 5. The add button
        // then finishes the home, returning the _id and that amount as the string "5".
        row.findViewById(R.id.account_checkbox_five).performClick();
        home.findViewById(R.id.bt_hole_in_one_add_applicant).performClick();
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertEquals("a1", shadowOf(home).getResultIntent().getStringExtra("applicant_policy_holder"));
        assertEquals("5", shadowOf(home).getResultIntent().getStringExtra("insurance_amount"));

        TextView explain = (TextView) home.findViewById(R.id.hole_in_one_explain);
        Spanned text = (Spanned) explain.getText();
        // The explanation text carries a clickable span, and calling the first span's onClick
        // stands for a tap on the link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(explain);
        Intent notice = shadowOf(home).getNextStartedActivity();
        assertEquals(InsureNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // Building the notice screen from the started intent checks that it can start with it.
        Robolectric.buildActivity(InsureNoticeActivity.class, notice).setup();
    }

    @Test
    public void addingAnApplicantClosesOnSuccessAndWarnsOfADuplicate() throws Exception {
        // The first AddApplicantRequest reply is keyed by the username 李四 and answers 401, which
        // shows below as the duplicate toast. The renamed second submit gets the 200 reply.
        HoleInOneActivity home = openHome("\"ApplicantListRequest\":[{\"code\":200}],"
                + "\"AddApplicantRequest\":[{\"when\":{\"username\":\"李四\"},\"code\":401},{\"code\":200}]");
        home.findViewById(R.id.right_button).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(HoleInOneAddApplicantActivity.class.getName(), add.getComponent().getClassName());

        HoleInOneAddApplicantActivity screen = Robolectric.buildActivity(HoleInOneAddApplicantActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.add_applicant_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.add_applicant_phone)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.add_applicant_number)).setText("110101199001011234");
        screen.findViewById(R.id.add_applicant_submit).performClick();
        standIn.await("AddApplicantRequest", 1);
        assertEquals("已有此人，请重新添加", ShadowToast.getTextOfLatestToast());
        // On a 401 the add screen stays open so the name can be changed and sent again.
        assertTrue(!screen.isFinishing());

        ((EditText) screen.findViewById(R.id.add_applicant_name)).setText("王五");
        screen.findViewById(R.id.add_applicant_submit).performClick();
        standIn.await("AddApplicantRequest", 2);
        // The phone goes out as mobile. zj_type is sent as "01" though the test never sets it, so
        // that value comes from the screen itself.
        assertEquals("13900000000", standIn.server.lastParams("AddApplicantRequest").get("mobile"));
        assertEquals("01", standIn.server.lastParams("AddApplicantRequest").get("zj_type"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The home's result handler is what reloads the list, so the result is delivered by hand
        // and a second ApplicantListRequest is awaited.
        shadowOf(home).receiveResult(add, Activity.RESULT_OK, new Intent());
        standIn.await("ApplicantListRequest", 2);
    }

    @Test
    public void birthdayPickerOpensWhenTheAgeIsCleared() throws Exception {
        HoleInOneActivity home = openHome("\"ApplicantListRequest\":[{\"code\":200,\"applicants\":"
                + "[{\"_id\":\"a1\",\"username\":\"张三\",\"age\":30}]}]");
        ListView list = (ListView) home.findViewById(R.id.hole_in_one_listview_applicant);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        HoleInOneApplicantDetailActivity detail = StandIn.next(home, HoleInOneApplicantDetailActivity.class);
        ((EditText) detail.findViewById(R.id.ageapplicant_details_age)).setText("");
        detail.findViewById(R.id.ageapplicant_details_birthday).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void applicantDetailSavesTheChangesAndTheHomeReloads() throws Exception {
        HoleInOneActivity home = openHome("\"ApplicantListRequest\":[{\"code\":200,\"applicants\":"
                + "[{\"_id\":\"a1\",\"username\":\"张三\",\"mobile\":\"139\",\"zjhao\":\"110\",\"zj_type\":\"01\"}]}],"
                + "\"AddApplicantRequest\":[{\"code\":200}]");
        ListView list = (ListView) home.findViewById(R.id.hole_in_one_listview_applicant);
        // A row tap opens the detail screen for this applicant, with its fields prefilled from the
        // list reply.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HoleInOneApplicantDetailActivity.class.getName(), open.getComponent().getClassName());

        HoleInOneApplicantDetailActivity detail = Robolectric.buildActivity(HoleInOneApplicantDetailActivity.class, open).setup().get();
        EditText name = (EditText) detail.findViewById(R.id.ageapplicant_details_name);
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        // The edit goes out as an AddApplicantRequest carrying the existing _id a1, so the same
        // request serves both adding and updating.
        detail.findViewById(R.id.ageapplicant_details_submit).performClick();
        standIn.await("AddApplicantRequest", 1);
        assertEquals("a1", standIn.server.lastParams("AddApplicantRequest").get("_id"));
        assertEquals("张三丰", standIn.server.lastParams("AddApplicantRequest").get("username"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        shadowOf(home).receiveResult(open, Activity.RESULT_OK, new Intent());
        standIn.await("ApplicantListRequest", 2);
    }
}
