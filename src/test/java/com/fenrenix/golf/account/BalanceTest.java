/*
 * Runs the balance screen end to end under Robolectric, with StandIn answering each named request
 * from the JSON script passed to its constructor. Every step awaits the request it triggers before
 * asserting on views, or on the parameters the server last received. The UnionPay screen is built
 * from the intent the balance screen started, and its result is handed back through receiveResult,
 * which is what produces the checked toast. MEMBER and openBalance are shared with
 * WithdrawalsTest.
 */
package com.fenrenix.golf.account;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.AccountBalanceActivity;
import com.fenrenix.golf.ui.activity.AccountDetailActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Balance (from the hub): the member's balance shows, a UnionPay recharge reaches the stand-in and stays unpaid, the bill list loads. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        // Runs after each test, so every test must assign standIn before anything can fail, or
        // this line throws.
        standIn.server.stop();
    }

    /** The member, with 100 on the account. */
    static final String MEMBER = StandIn.MEMBER.replace("\"balance\":\"0\"", "\"balance\":\"100\"");

    /** The hub's balance entry: the account balance, once it has fetched the member again. */
    static AccountBalanceActivity openBalance(StandIn standIn) throws Exception {
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_balance_lin).performClick();
        AccountBalanceActivity balance = StandIn.next(main, AccountBalanceActivity.class);
        // Counts given to await grow with each repeat of a request (1, then 2, elsewhere), so 3
        // here also counts the MemberInfoRequests sent before the balance screen opened.
        standIn.await("MemberInfoRequest", 3);
        return balance;
    }

    @Test
    public void unionPayRechargeStaysUnpaidAndBillsList() throws Exception {
        // The billId b1 from PaymentRequest must come back in BillRequest, and BillRequest's
        // billInfo tn9 becomes the tn extra of the payment intent. The one balances record later
        // gives one bill row.
        standIn = new StandIn("{" + MEMBER + ","
                + "\"PaymentRequest\":[{\"code\":200,\"resultMap\":{\"billId\":\"b1\"}}],"
                + "\"BillRequest\":[{\"code\":200,\"billInfo\":\"tn9\"}],"
                + "\"AccountBalancesRequest\":[{\"code\":200,\"balances\":[{\"_id\":\"1\",\"xmoney\":\"50\",\"ctime\":\"1500000000\",\"type\":\"1\"}]}]}");
        AccountBalanceActivity activity = openBalance(standIn);
        // The balance of 100 from MEMBER is shown with two decimals.
        assertEquals("100.00", ((TextView) activity.findViewById(R.id.balance_textview)).getText().toString());

        // Choosing the UnionPay option before entering the amount and confirming sends the
        // recharge down that path, which the test checks as type 2 in PaymentRequest.
        activity.findViewById(R.id.relativelayout_yinlian).performClick();
        ((EditText) activity.findViewById(R.id.accountbalance_pay)).setText("50");
        activity.findViewById(R.id.bt_chongzhi_sure).performClick();
        // BillRequest carries the billId from the PaymentRequest reply, so the waits follow that
        // order.
        standIn.await("PaymentRequest", 1);
        standIn.await("BillRequest", 1);
        assertEquals(2, ((Number) standIn.server.lastParams("PaymentRequest").get("type")).intValue());
        assertEquals("b1", standIn.server.lastParams("BillRequest").get("billId"));

        // The payment screen must be the next activity started, with the tn from BillRequest as
        // its extra.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("tn9", pay.getStringExtra("tn"));
        // Setting up PayActivity and feeding its result code and intent back to the balance screen
        // plays the return from payment, and the balance screen answers with the expected toast.
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        shadowOf(activity).receiveResult(pay, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertEquals("银联充值取消", ShadowToast.getTextOfLatestToast());

        // The details entry starts the bill list, which fetches AccountBalancesRequest on its own;
        // the single scripted record gives exactly one adapter row.
        activity.findViewById(R.id.balance_details).performClick();
        Intent bills = shadowOf(activity).getNextStartedActivity();
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class, bills).setup().get();
        standIn.await("AccountBalancesRequest", 1);
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_balance_details)).getAdapter().getCount());
    }
}
