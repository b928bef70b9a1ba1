/*
 * Withdraws from the balance screen for a member who has no payout account yet. The balance
 * screen, opened through BalanceTest.openBalance with a balance of 100, sends WithdrawalsRequest.
 * Its is_add false reply leads to the registration form. Registering sends BankCardInfoRequest,
 * whose message becomes the bankId of the later WithdrawRequest. The withdrawal screen's balance
 * label is checked before and after withdrawing 20, then the records list is opened.
 */
package com.fenrenix.golf.account;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.AccountBalanceActivity;
import com.fenrenix.golf.ui.activity.WithdrawalsActivity;
import com.fenrenix.golf.ui.activity.WithdrawalsDetailActivity;
import com.fenrenix.golf.ui.activity.WithdrawalsRegistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Withdrawals: with no account yet one is registered, a withdrawal is applied for, the records list. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void registerAccountApplyAndListWithdrawals() throws Exception {
        // BalanceTest.MEMBER supplies the 100 balance, and card7 from BankCardInfoRequest is what
        // WithdrawRequest must send as bankId.
        standIn = new StandIn("{" + BalanceTest.MEMBER + ","
                + "\"WithdrawalsRequest\":[{\"code\":200,\"withdrawals\":{\"is_add\":false}}],"
                + "\"BankCardInfoRequest\":[{\"code\":200,\"status\":200,\"message\":\"card7\"}],"
                + "\"WithdrawRequest\":[{\"code\":200}],"
                + "\"WithdrawalsListRequest\":[{\"code\":200,\"withdrawalsList\":[{\"money\":\"20\",\"add_time\":1500000000,\"state\":1}]}]}");
        AccountBalanceActivity balance = BalanceTest.openBalance(standIn);
        balance.findViewById(R.id.bt_withdrawals).performClick();
        // With is_add false, the next started activity is the registration form rather than the
        // withdrawal screen.
        standIn.await("WithdrawalsRequest", 1);

        Intent regist = shadowOf(balance).getNextStartedActivity();
        WithdrawalsRegistActivity form = Robolectric.buildActivity(WithdrawalsRegistActivity.class, regist).setup().get();
        ((EditText) form.findViewById(R.id.withdrawals_input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.withdrawals_input_phone)).setText("13812345678");
        ((EditText) form.findViewById(R.id.withdrawals_input_card)).setText("6222020200112233446");
        ((EditText) form.findViewById(R.id.withdrawals_input_bank)).setText("工商银行");
        // caddy_regist_bt submits the form, and the typed card number is sent as card_number.
        form.findViewById(R.id.caddy_regist_bt).performClick();
        standIn.await("BankCardInfoRequest", 1);
        assertEquals("6222020200112233446", standIn.server.lastParams("BankCardInfoRequest").get("card_number"));

        Intent apply = shadowOf(form).getNextStartedActivity();
        WithdrawalsActivity withdrawals = Robolectric.buildActivity(WithdrawalsActivity.class, apply).setup().get();
        // The 100 from MEMBER is shown with two decimals inside the label.
        assertEquals("账户余额100.00元", ((TextView) withdrawals.findViewById(R.id.withdrawals_balance)).getText().toString());
        ((EditText) withdrawals.findViewById(R.id.withdrawal_input_money_et)).setText("20");
        withdrawals.findViewById(R.id.bt_withdrawals_sure).performClick();
        standIn.await("WithdrawRequest", 1);
        assertEquals("card7", standIn.server.lastParams("WithdrawRequest").get("bankId"));
        // After the reply, the label drops by the amount withdrawn: 100 - 20 = 80.00.
        assertEquals("账户余额80.00元", ((TextView) withdrawals.findViewById(R.id.withdrawals_balance)).getText().toString());

        // right_button starts the records screen, whose one scripted entry gives one row.
        withdrawals.findViewById(R.id.right_button).performClick();
        Intent records = shadowOf(withdrawals).getNextStartedActivity();
        WithdrawalsDetailActivity list = Robolectric.buildActivity(WithdrawalsDetailActivity.class, records).setup().get();
        standIn.await("WithdrawalsListRequest", 1);
        assertEquals(1, StandIn.rows((ListView) list.findViewById(R.id.withdrawa_detail_lv)));
    }
}
