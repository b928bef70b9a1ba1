// Stand-in for the Alipay SDK's PayTask (billing; the SDK is not served). Nothing is paid: pay
// answers at once with resultStatus 6001 (cancelled by the user), unless a test has called
// setTestResultStatus. Called members only.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String testResultStatus;

    private final Activity activity;

    /** Test hook: the result status pay answers (e.g. "9000" for paid); null for "6001". */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
