// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): answers "6001" (user cancelled, not paid) unless a test sets another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** Tests only: the status the next payments answer. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }
}
