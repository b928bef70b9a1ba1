// Stand-in for the UnionPay SDK's UPPayAssistEx (billing; the SDK is not served). It starts the given
// pay activity (the PayActivity stand-in) for request code 10 with the order; that screen answers
// "cancel", unless a test has called setTestPayResult. Called members only.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    /** The request code the pay screen answers under. */
    public static final int REQUEST_CODE = 10;

    private static String testPayResult;

    /** Test hook: the pay_result the pay screen answers ("success", "fail"); null for "cancel". */
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }

    /** The pay_result the pay screen answers: "cancel" unless a test set another. */
    public static String getPayResult() {
        return testPayResult == null ? "cancel" : testPayResult;
    }

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
