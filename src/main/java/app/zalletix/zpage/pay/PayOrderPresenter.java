/*
 * Sends one of three payment requests, chosen by payType, and turns each answer into calls on the
 * view or the shared ThirdPayProxy. On the balance path, an empty thirdPayType finishes the
 * payment; otherwise the string the server returns is handed to the proxy to pay the remainder. On
 * the Alipay and WeChat paths, the trade number goes to the view before the SDK starts. Error
 * codes from every payment call pass through PayObserver, which picks the matching view method.
 */
package app.zalletix.zpage.pay;

import android.text.TextUtils;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import app.zalletix.common.Constants;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.PayParamsBean;
import app.zalletix.model.javabean.pay.AliPayParamsBean;
import app.zalletix.model.javabean.pay.WxPayParamsBean;
import app.zalletix.proxy.ThirdPayProxy;
import app.zalletix.remote.NetFactory;

/**
 * 订单支付：余额、支付宝、微信，或余额加其中一种
 */
public class PayOrderPresenter implements PayOrderContract.Presenter {
    /**
     * 支付密码错误，message 里带剩余次数
     */
    public static final String CODE_PWD_ERROR = "300101";
    /**
     * 支付密码错误次数已用完
     */
    public static final String CODE_PWD_LIMIT = "300102";

    private final PayOrderContract.View view;
    /**
     * Used only as the host passed to the proxy when an SDK payment is started.
     */
    private final RxAppCompatActivity activity;
    private final ThirdPayProxy thirdPayProxy;

    public PayOrderPresenter(PayOrderContract.View view, RxAppCompatActivity activity, ThirdPayProxy thirdPayProxy) {
        this.view = view;
        this.activity = activity;
        this.thirdPayProxy = thirdPayProxy;
    }

    /**
     * payType 为 BALANCE 时用余额（thirdPayType 不为空则余额不足的部分走该第三方），否则只走 thirdPayType
     */
    @Override
    public void dealBalancePayAndThirdPay(String orderNo, String payType, String payPassword, String balance, String thirdPayType) {
        // Every endpoint gets the same four keys; unused ones carry the empty or "0" values the
        // caller passed.
        HashMap<String, Object> json = new HashMap<>();
        json.put("payChannel", payType);
        json.put("payPassword", payPassword);
        json.put("balance", balance);
        json.put("thirdPayChannel", thirdPayType);
        // A payType that matches none of the three constants sends nothing and calls no view
        // method.
        if (Constants.PAYCHANNEL_BALANCE.equals(payType)) {
            NetFactory.SERVICE_API.orderPayByBalance(json, orderNo).subscribe(new PayObserver<PayParamsBean<String>>() {
                @Override
                public void onSuccess(PayParamsBean<String> model) {
                    if (TextUtils.isEmpty(thirdPayType)) {
                        view.dealPaySuccess(false);
                    } else {
                        // The view is told the balance part succeeded before the third-party part
                        // is started with the returned value as its url.
                        view.dealBalanceResult(model.getT());
                        HashMap<String, Object> payModule = new HashMap<>();
                        payModule.put("payChannel", thirdPayType);
                        thirdPayProxy.startDealPayByUrl(payModule, thirdPayType, model.getT(), activity, Constants.getToken());
                    }
                }
            });
        } else if (Constants.PAYCHANNEL_ALIPAY.equals(payType)) {
            NetFactory.SERVICE_API.orderPayContainAli(json, orderNo).subscribe(new PayObserver<AliPayParamsBean>() {
                @Override
                public void onSuccess(AliPayParamsBean model) {
                    // Recording the trade number first lets later success or resume checks query
                    // the right trade.
                    view.dealTradeNo(model.getTradeNo());
                    thirdPayProxy.startAliPay(model, activity);
                }
            });
        } else if (Constants.PAYCHANNEL_WXPAY.equals(payType)) {
            NetFactory.SERVICE_API.orderPayContainWx(json, orderNo).subscribe(new PayObserver<WxPayParamsBean>() {
                @Override
                public void onSuccess(WxPayParamsBean model) {
                    view.dealTradeNo(model.getTradeNo());
                    thirdPayProxy.startWxPay(model, activity);
                }
            });
        }
    }

    @Override
    public void getOrderPayTime(String orderNo) {
        // Only success updates the view; on failure the deadline label stays empty.
        NetFactory.SERVICE_API.getPayTime(orderNo).subscribe(new SuccessObserver<String>() {
            @Override
            public void onSuccess(String times) {
                view.onGetOrderPayTime(times);
            }
        });
    }

    /**
     * 密码错误与次数用完交给页面，其他失败提示后按支付失败处理
     */
    private abstract class PayObserver<T> extends SuccessObserver<T> {
        @Override
        protected boolean onFail(String errorCode, String errorMsg) {
            if (CODE_PWD_ERROR.equals(errorCode)) {
                // replaceAll("\\D", "") keeps only digits, so "2 tries left" becomes "2". This
                // branch alone returns false to SuccessObserver, and dealPayFail is not called, so
                // the password popup stays open for another try.
                view.onPayPwdError(errorMsg.replaceAll("\\D", ""), errorMsg);
                return false;
            }
            if (CODE_PWD_LIMIT.equals(errorCode)) {
                // The view disables balance payment; the popup is closed there.
                view.onLimitingError();
                return true;
            }
            // Every other error code ends as a plain payment failure.
            view.dealPayFail();
            return true;
        }
    }
}
