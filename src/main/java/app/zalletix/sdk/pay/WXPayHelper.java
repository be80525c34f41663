/*
 * Sends a WeChat PayReq built from WXPayParams and reports the outcome through IPayCallBack. The
 * static field current links the two halves: startPay sets it before sending, and
 * WXPayEntryActivity hands the returned Intent to handleIntent. handleIntent dispatches through
 * current's IWXAPI to onResp, which clears current before mapping the errCode. Only one payment
 * can be pending at a time. Starting another replaces current, so a later response reaches only
 * the newest helper's callback.
 */
package app.zalletix.sdk.pay;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：PayReq 经 IWXAPI 发给微信，微信的结果由 WXPayEntryActivity 交回 handleIntent
 */
public class WXPayHelper implements IWXAPIEventHandler {
    /**
     * 正在等微信结果的支付
     */
    private static WXPayHelper current;

    private final Context context;
    private final WXPayParams params;
    private final IPayCallBack callBack;
    /**
     * Set only by startPay. handleIntent reads current.api, so current must never be assigned
     * before api is.
     */
    private IWXAPI api;

    public WXPayHelper(Context context, WXPayParams params, IPayCallBack callBack) {
        this.context = context;
        this.params = params;
        this.callBack = callBack;
    }

    public void startPay() {
        api = WXAPIFactory.createWXAPI(context, params.appId);
        api.registerApp(params.appId);
        // When WeChat is not installed the callback gets -1 at once and current is left untouched.
        if (!api.isWXAppInstalled()) {
            callBack.payCallBack(-1);
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.appId;
        req.partnerId = params.mchId;
        req.prepayId = params.prepay_id;
        req.packageValue = params.packageValue;
        req.nonceStr = params.nonceStr;
        req.timeStamp = params.timeStamp;
        req.sign = params.sign;
        // Set before sendReq so it is in place for the reply; when sendReq returns false it is
        // cleared again and -1 is reported.
        current = this;
        if (!api.sendReq(req)) {
            current = null;
            callBack.payCallBack(-1);
        }
    }

    /**
     * 微信回调页收到的 Intent 交给正在支付的 helper
     */
    public static void handleIntent(Intent intent) {
        // With no pending payment the Intent is ignored.
        if (current != null) {
            current.api.handleIntent(intent, current);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cleared first so a repeated Intent finds no pending helper.
        current = null;
        // errCode：0 成功，-2 取消，其他都算失败
        int code = baseResp.errCode;
        // Example: 0 stays 0 and -2 stays -2, while -1 or -5 both become -1.
        callBack.payCallBack(code == 0 || code == -2 ? code : -1);
    }

    /**
     * startPay reads these private fields directly, as the enclosing class may. mchId becomes
     * partnerId and prepay_id becomes prepayId.
     */
    public static class WXPayParams {
        private String appId;
        private String mchId;
        private String prepay_id;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
