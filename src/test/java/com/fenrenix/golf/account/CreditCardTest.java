/*
 * Checks the credit card screens against scripted replies. The card screen reads
 * CreditCardInfoRequest and shows its bank and number. The bind screen is filled and tapped by
 * bindFilledCard, which all three tests' bind cases share. The success and failure binds differ
 * only in the scripted code, 200 or 500.
 */
package com.fenrenix.golf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.AccountConnectCreditCardActivity;
import com.fenrenix.golf.ui.activity.AccountCreditCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Credit cards: the member's card is shown, and a card is bound. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        // Every test must assign standIn, or this line throws after the test.
        standIn.server.stop();
    }

    @Test
    public void showsTheMembersCard() throws Exception {
        // The bank and credit fields of cardInfo are the strings expected later in bankName and
        // cardNum.
        standIn = new StandIn("{\"CreditCardInfoRequest\":[{\"code\":200,\"cardInfo\":{\"bank\":\"招商银行\",\"credit\":\"6225880011112222\"}}]}");
        AccountCreditCardActivity activity = Robolectric.buildActivity(AccountCreditCardActivity.class).setup().get();
        // The views are read only after this wait, since the screen fills them from the reply.
        standIn.await("CreditCardInfoRequest");

        assertEquals("招商银行", ((TextView) activity.findViewById(R.id.bankName)).getText().toString());
        assertEquals("6225880011112222", ((TextView) activity.findViewById(R.id.cardNum)).getText().toString());
    }

    @Test
    public void bindsACard() throws Exception {
        standIn = new StandIn("{\"CreditCardBindRequest\":[{\"code\":200}]}");
        bindFilledCard();

        // The form's number and name reach the server as creditNum and creditName; the other
        // filled fields are not checked here.
        assertEquals("6225880011112222", standIn.server.lastParams("CreditCardBindRequest").get("creditNum"));
        assertEquals("张三", standIn.server.lastParams("CreditCardBindRequest").get("creditName"));
    }

    @Test
    public void aFailedBindClosesTheWaitAndSaysSo() throws Exception {
        // Code 500 drives the bind screen's failure branch, with the same form input as the
        // success case.
        standIn = new StandIn("{\"CreditCardBindRequest\":[{\"code\":500}]}");
        AccountConnectCreditCardActivity activity = bindFilledCard();

        // Dialog id 1022 must no longer be registered once the failed reply is handled. The error
        // toast must show, and the screen must stay open so the card can be retried.
        assertNull(shadowOf(activity).getDialogById(1022));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The bind screen with a card filled in, once its bind button was tapped and the request answered. */
    private AccountConnectCreditCardActivity bindFilledCard() throws Exception {
        // Every field is filled before the tap, and both callers rely on CreditCardBindRequest
        // having been sent and answered when this returns.
        AccountConnectCreditCardActivity activity = Robolectric.buildActivity(AccountConnectCreditCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.creditNum)).setText("6225880011112222");
        ((EditText) activity.findViewById(R.id.creditName)).setText("张三");
        ((EditText) activity.findViewById(R.id.creditIndate)).setText("12/28");
        ((EditText) activity.findViewById(R.id.creditCVV2)).setText("123");
        ((EditText) activity.findViewById(R.id.creditPhone)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.verification)).setText("1234");
        activity.findViewById(R.id.bindCredit).performClick();
        standIn.await("CreditCardBindRequest");
        return activity;
    }
}
