/*
 * Runs the blocking PayTask.payV2 on a new thread, maps its resultStatus to an IPayCallBack code,
 * and posts the callback to the main looper so it always runs on the UI thread.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：PayTask 在子线程调起，结果回到主线程
 */
public class AliPayHelper {
    private final Context context;
    private final IPayCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPayHelper(Context context, IPayCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void startPay(String orderString) {
        new Thread(() -> {
            // The context must be an Activity, or this cast throws ClassCastException on the
            // worker thread.
            Map<String, String> result = new PayTask((Activity) context).payV2(orderString, true);
            int code = toCode(result.get("resultStatus"));
            handler.post(() -> callBack.payCallBack(code));
        }).start();
    }

    /**
     * 9000 成功，6001 用户取消，其他失败
     */
    private static int toCode(String resultStatus) {
        // Example: "9000" gives 0 and "6001" gives -2; null (a missing key) or any other status
        // gives -1.
        if ("9000".equals(resultStatus)) {
            return 0;
        } else if ("6001".equals(resultStatus)) {
            return -2;
        }
        return -1;
    }
}
