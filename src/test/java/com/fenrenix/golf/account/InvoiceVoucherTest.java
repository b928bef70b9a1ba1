/*
 * Walks from the hub's voucher entry to the voucher explanation, then through the invoice form to
 * its records and one record's detail. Each screen is built with Robolectric from the intent the
 * previous one started. Each step awaits the request that screen sends before asserting. The
 * submitted invoice content is checked in the server's last parameters, and the listed record's
 * money in the detail screen.
 */
package com.fenrenix.golf.account;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.AccountInvoiceActivity;
import com.fenrenix.golf.ui.activity.AccountInvoiceDetailActivity;
import com.fenrenix.golf.ui.activity.AccountInvoiceRecordActivity;
import com.fenrenix.golf.ui.activity.AccountVoucherActivity;
import com.fenrenix.golf.ui.activity.AccountVoucherExplainActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Vouchers (from the hub) with their explanation; an invoice is requested, then listed and shown in detail. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceVoucherTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void voucherExplanationAndInvoiceRequestRecordDetail() throws Exception {
        // vouchers_explain V is the text the explanation screen must show. The single
        // InvoiceRecordRequest entry, with money 300, is the row opened later.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"AccountVoucherRequest\":[{\"code\":200}],"
                + "\"ParamsRequest\":[{\"code\":200,\"params\":{\"vouchers_explain\":\"V\",\"site_explain\":\"S\"}}],"
                + "\"SubmitInvoiceRequest\":[{\"code\":200}],"
                + "\"InvoiceRecordRequest\":[{\"code\":200,\"result\":[{\"title\":\"公司\",\"money\":\"300\",\"time\":1500000000000,\"status\":1}]}]}");
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_voucher_lin).performClick();
        AccountVoucherActivity vouchers = StandIn.next(main, AccountVoucherActivity.class);
        standIn.await("AccountVoucherRequest", 1);
        // right_button starts the explanation screen, which sends ParamsRequest itself once set
        // up.
        vouchers.findViewById(R.id.right_button).performClick();
        Intent explain = shadowOf(vouchers).getNextStartedActivity();
        AccountVoucherExplainActivity explainScreen = Robolectric.buildActivity(AccountVoucherExplainActivity.class, explain).setup().get();
        standIn.await("ParamsRequest", 1);
        assertEquals("V", ((TextView) explainScreen.findViewById(R.id.accountvoucher_explain)).getText().toString());

        // the invoice form (only the personal center, which nothing opens, opens it) allows the member's billNum
        AccountInvoiceActivity form = Robolectric.buildActivity(AccountInvoiceActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.inputMoneyEditText)).setText("300");
        ((EditText) form.findViewById(R.id.inputTitleEditText)).setText("公司");
        // Tapping content_layout opens a list dialog; choosing item 0 sets the invoice content,
        // which the request later carries as the expected string.
        form.findViewById(R.id.content_layout).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        ((EditText) form.findViewById(R.id.inputAddressEditText)).setText("深圳");
        ((EditText) form.findViewById(R.id.inputuserNameEditText)).setText("张三");
        ((EditText) form.findViewById(R.id.inputUserPhoneEditText)).setText("13812345678");
        // Submitting sends SubmitInvoiceRequest, and after the reply the form starts the record
        // screen taken up below.
        form.findViewById(R.id.bt_sure).performClick();
        standIn.await("SubmitInvoiceRequest", 1);
        assertEquals("订场费", standIn.server.lastParams("SubmitInvoiceRequest").get("content"));

        Intent records = shadowOf(form).getNextStartedActivity();
        AccountInvoiceRecordActivity recordScreen = Robolectric.buildActivity(AccountInvoiceRecordActivity.class, records).setup().get();
        standIn.await("InvoiceRecordRequest", 1);
        ListView list = (ListView) recordScreen.findViewById(R.id.invoiceList);
        // performItemClick needs a view, so the adapter's own view for row 0 is built and passed
        // as the clicked row.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(recordScreen).getNextStartedActivity();
        AccountInvoiceDetailActivity detailScreen = Robolectric.buildActivity(AccountInvoiceDetailActivity.class, detail).setup().get();
        // The record's money of 300 reaches the detail screen through the intent and is shown with
        // a unit suffix appended.
        assertEquals("300元", ((TextView) detailScreen.findViewById(R.id.money)).getText().toString());
    }
}
