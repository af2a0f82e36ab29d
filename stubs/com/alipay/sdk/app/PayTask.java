// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). There is no Alipay here, so a payment is
// answered unpaid: resultStatus "6001" (the user left the payment) with an empty "result". The map's
// keys are the ones the app's PayResult reads: "resultStatus", "result" and "memo". Only a test may set
// another answer, through setResultForTests.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> resultForTests;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next payments; null goes back to unpaid. */
    public static void setResultForTests(Map<String, String> result) {
        resultForTests = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (resultForTests != null) {
            return new HashMap<>(resultForTests);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
