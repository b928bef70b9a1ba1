/*
 * Opens the hole-in-one web page from the first item of the hub's activity gallery and drives its
 * order flow: choosing a scoring site, a time and an applicant, then paying. openFromTheHub sets
 * up the StandIn replies and waits for the page's site and applicant loads. choose builds on it
 * and ends with the pay tap, so each test starts from that state. The tests cover a missing site,
 * the pay page's extras, the signing dialog for a contracted site, UnionPay returning a cancel,
 * and failed order and balance-payment replies.
 */
package com.fenrenix.golf.holeinone;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.HoleInOneWebActivity;
import com.fenrenix.golf.ui.activity.HoleInOneWebPayActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.ScoringSiteSelect;
import com.fenrenix.golf.util.widget.view.NumberPicker;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The hole-in-one web page, as the hub's activity gallery opens it: site, time and applicants lead
 * to the pay page (no site asks for one); UnionPay there stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class HoleInOneWebTest {

    /**
     * Assigned by openFromTheHub in every test and stopped in tearDown.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /** The hub's activity gallery opens the web page (type 3), which loads the sites and applicants. */
    private HoleInOneWebActivity openFromTheHub(String signContract, String more) throws Exception {
        // signContract goes into the one site's sign_contract. more is appended after the
        // applicants reply, so it must start with a comma when it is not empty.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"ActivitiesRequest\":[{\"code\":200,\"activities\":[{\"title\":\"一杆进洞\",\"type\":\"3\"}]}],"
                + "\"ScoringSiteListRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSites\":"
                + "[{\"name\":\"东郊球场\",\"siteid\":\"s1\",\"city\":\"北京\",\"sign_contract\":\"" + signContract + "\"}]}}],"
                + "\"ApplicantListRequest\":[{\"code\":200,\"applicants\":[{\"_id\":\"a1\",\"username\":\"张三\",\"fivemoney\":5,\"tenmoney\":10}]}]" + more + "}");
        MainActivity main = standIn.hub();
        // The gallery is only filled after the activities reply, so that reply is awaited before
        // the click.
        standIn.await("ActivitiesRequest");
        AdapterView<?> gallery = (AdapterView<?>) main.findViewById(R.id.myGallery);
        // Position 0 is the only activity, of type 3, and it starts the web page.
        gallery.performItemClick(null, 0, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HoleInOneWebActivity.class.getName(), page.getComponent().getClassName());
        HoleInOneWebActivity web = Robolectric.buildActivity(HoleInOneWebActivity.class, page).setup().get();
        // The page asks for sites and applicants while it opens, and both replies are awaited
        // before its views are used.
        standIn.await("ScoringSiteListRequest", 1);
        standIn.await("ApplicantListRequest", 1);
        return web;
    }

    /** Chooses the site (signed or not) unless told not to, a time and a five-money applicant, then taps pay. */
    private HoleInOneWebActivity choose(String signContract, boolean site, String more) throws Exception {
        HoleInOneWebActivity web = openFromTheHub(signContract, more);
        if (site) {
            web.findViewById(R.id.hoinoneweb_relativelayout_name).performClick();
            Intent select = shadowOf(web).getNextStartedActivity();
            assertEquals(ScoringSiteSelect.class.getName(), select.getComponent().getClassName());
            // The chooser's result carries only the site name. The siteid s1 seen later on the pay
            // intent is the id the site list reply gave to that name.
            shadowOf(web).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("sitename", "东郊球场"));
        }

        web.findViewById(R.id.hoinoneweb_relativelayout_time).performClick();
        // The time popup is the application's latest popup window. Its hour and minute pickers are
        // set directly to 23:59, and popup_sure applies them.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) pop.getContentView().findViewById(R.id.hour_stadium)).setValue(23);
        ((NumberPicker) pop.getContentView().findViewById(R.id.minute_stadium)).setValue(59);
        pop.getContentView().findViewById(R.id.popup_sure).performClick();

        ListView list = (ListView) web.findViewById(R.id.hoinoneweb_listview_application);
        View row = list.getAdapter().getView(0, null, list);
        // Ticking the five checkbox selects applicant a1 at the price 5 that the pay intent later
        // carries.
        row.findViewById(R.id.account_checkbox_five).performClick();
        web.findViewById(R.id.hoinoneweb_pay).performClick();
        return web;
    }

    @Test
    public void payingWithNoCourseChosenAsksForOne() throws Exception {
        // With no site chosen, the pay tap shows the toast 请选择球场 and starts nothing.
        HoleInOneWebActivity web = choose("0", false, "");
        assertEquals("请选择球场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void choosingSiteTimeAndApplicantOpensThePayPage() throws Exception {
        HoleInOneWebActivity web = choose("0", true, "");
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(HoleInOneWebPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("s1", pay.getStringExtra("siteid"));
        assertEquals("a1", pay.getStringExtra("applicant_policy_holder"));
        assertEquals(5, pay.getIntExtra("applicant_price", 0));
    }

    @Test
    public void aSignedSiteAsksForTheAgreementFirst() throws Exception {
        // With sign_contract "1", the pay tap starts nothing and shows a signing dialog first. Its
        // confirm button then starts the pay page.
        HoleInOneWebActivity web = choose("1", true, "");
        assertNull(shadowOf(web).getNextStartedActivity());
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign.isShowing());
        sign.findViewById(R.id.surprise_sure_sign).performClick();
        assertEquals(HoleInOneWebPayActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unionPayReachesTheStandInAndACancelStaysUnpaid() throws Exception {
        // The order reply hands back bill b7, and the bill reply returns tn7, which is passed on
        // to the UnionPay screen as tn.
        HoleInOneWebActivity web = choose("0", true, ",\"InsuranceOrderRequest2\":[{\"code\":200,\"extras\":{\"billId\":\"b7\"}}],"
                + "\"BillRequest2\":[{\"code\":200,\"result\":\"tn7\"}]");
        HoleInOneWebPayActivity payPage = StandIn.next(web, HoleInOneWebPayActivity.class);
        // Choosing the UnionPay option before confirming sends the order request first and then
        // the bill request for b7.
        payPage.findViewById(R.id.relativelayout_yinglian).performClick();
        payPage.findViewById(R.id.bt_chongzhi_sure).performClick();
        standIn.await("InsuranceOrderRequest2", 1);
        standIn.await("BillRequest2", 1);
        // The order request's type is read through Number, so any numeric type in the parameters
        // passes.
        assertEquals(2, ((Number) standIn.server.lastParams("InsuranceOrderRequest2").get("type")).intValue());
        assertEquals("b7", standIn.server.lastParams("BillRequest2").get("billId"));

        Intent pay = shadowOf(payPage).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("tn7", pay.getStringExtra("tn"));
        // Building the UnionPay activity here leaves a result with pay_result cancel. That result
        // is relayed to the pay page, which must neither finish nor start anything.
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertEquals("cancel", shadowOf(payScreen).getResultIntent().getStringExtra("pay_result"));
        shadowOf(payPage).receiveResult(pay, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertFalse(payPage.isFinishing());
        assertNull(shadowOf(payPage).getNextStartedActivity());
    }

    @Test
    public void aFailedOrderClosesTheWaitAndSaysSo() throws Exception {
        HoleInOneWebActivity web = choose("0", true, ",\"InsuranceOrderRequest2\":[{\"code\":500}]");
        HoleInOneWebPayActivity payPage = StandIn.next(web, HoleInOneWebPayActivity.class);
        payPage.findViewById(R.id.relativelayout_yinglian).performClick();
        payPage.findViewById(R.id.bt_chongzhi_sure).performClick();
        standIn.await("InsuranceOrderRequest2", 1);
        // After the 500 reply, the pay page holds no dialog with id 1022, exactly one toast has
        // been shown, and the page stays open.
        assertNull(shadowOf(payPage).getDialogById(1022));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(payPage.isFinishing());
    }

    @Test
    public void aFailedBalancePaymentClosesTheWaitAndSaysSo() throws Exception {
        // The later MemberInfoRequest replaces StandIn.MEMBER's: the member has 100 to pay with.
        HoleInOneWebActivity web = choose("0", true, "," + StandIn.MEMBER.replace("\"balance\":\"0\"", "\"balance\":\"100\"")
                + ",\"InsuranceOrderRequest2\":[{\"code\":200,\"extras\":{\"billId\":\"b7\"}}],\"BillDetailRequest2\":[{\"code\":500}]");
        HoleInOneWebPayActivity payPage = StandIn.next(web, HoleInOneWebPayActivity.class);
        // Without choosing UnionPay, the confirm takes the balance path. The order reply's b7 is
        // sent on in a BillDetailRequest2, whose 500 reply gives the server-error toast.
        payPage.findViewById(R.id.bt_chongzhi_sure).performClick();
        standIn.await("BillDetailRequest2", 1);
        assertEquals("b7", standIn.server.lastParams("BillDetailRequest2").get("billId"));
        assertNull(shadowOf(payPage).getDialogById(1022));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
    }
}
