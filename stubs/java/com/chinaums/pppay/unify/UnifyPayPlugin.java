// Stand-in for the UnionPay (chinaums) unify pay plugin: records the request; for channel "01" it answers the listener
// later on the main looper with a failure code (not paid). Alipay channels answer nothing.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private static volatile UnifyPayRequest lastRequest;

    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void initialize(String wxAppId) {
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        UnifyPayListener target = listener;
        if (target != null && "01".equals(request.payChannel)) {
            new Handler(Looper.getMainLooper()).post(() -> target.onResult("9999", "未支付"));
        }
    }

    /** Tests only: the last request sent. */
    public static UnifyPayRequest getLastRequest() {
        return lastRequest;
    }
}
