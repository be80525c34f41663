/*
 * Drives a payment from order request to final result. startDealPayByUrl posts the order to a
 * server path, and the returned parameters go to startAliPay or startWxPay. Each start does one of
 * three things: it reports success at once when isZeroPay is true, sends the request through the
 * UnifyPay plugin when payWay equals YINLIAN, or launches the Alipay or WeChat helper. The helpers
 * and the plugin report back into this object through payCallBack and onResult, which show an
 * optional toast and forward the outcome to the single PayResultListener. isYinLianPay records
 * whether the last start reached the plugin, and queryThirdPayResult asks the server for a trade's
 * status; the listener has to be set before a start, or the outcomes are dropped.
 */
package app.zalletix.proxy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.YLResponseEntity;
import app.zalletix.model.javabean.pay.AliPayParamsBean;
import app.zalletix.model.javabean.pay.WxPayParamsBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.sdk.pay.AliPayHelper;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.WXPayHelper;

import cn.hotapk.fastandrutils.utils.FToastUtils;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * Both callback paths converge: helpers call payCallBack directly with 0, -1 or -2, and plugin
 * results arrive in onResult, which translates them into those same codes.
 */
public class ThirdPayProxy implements IPayCallBack,UnifyPayListener{

    /**
     * Toast texts used by payCallBack and queryThirdPayResult; they are only shown while
     * isShowToast is true.
     */
    private static final String PAY_SUCCESS = "支付成功";
    private static final String PAY_ERROR = "支付失败";
    private static final String PAY_CANCEL = "支付取消";

    /**
     * Created on the first Alipay helper start and reused afterwards, whereas the WeChat helper is
     * rebuilt on every start.
     */
    private AliPayHelper aliPayHelper;

    private WXPayHelper wxPayHelper;

    /**
     * Defaults to true; onResult switches it off only for the duration of a cancel callback.
     */
    private boolean isShowToast = true;

    /**
     * Only one listener is held, and every use checks it for null, so with no listener set all
     * results are silently dropped.
     */
    private PayResultListener payResultListener;


    /**
     * True only once the last start reached the plugin send; each start and each
     * queryThirdPayResult call reset it to false.
     */
    public boolean isYinLianPay() {
        return isYinLianPay;
    }

    private boolean isYinLianPay;

    /**
     * Created lazily on the first plugin payment and used to serialize the app pay request into
     * payData.
     */
    private Gson gson;

    /**
     * A null payModule, or a channel that matches neither constant, does nothing, and no listener
     * callback fires.
     */
    public void startDealPayByUrl(HashMap<String, Object> payModule, String channel, String url, RxAppCompatActivity activity,String token) {
        if (payModule != null) {
            if (channel.equals(Constants.PAYCHANNEL_ALIPAY)) {
                dealAliPayByUrl(payModule, url, activity);

            } else if (channel.equals(Constants.PAYCHANNEL_WXPAY)) {
                dealWxPayByUrl(payModule, url, activity,token);
            }
        }
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void setIsShowToast(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    /**
     * The url is a path appended to Constants.URL and payModule is the request body. On success
     * the trade number reaches the listener before Alipay is launched.
     */
    private void dealAliPayByUrl(HashMap<String, Object> payModule, String url, Activity activity) {
        String requestUrl = Constants.URL + url;
        NetFactory.SERVICE_API.orderAliPayInfoByUrl(requestUrl, payModule)
                .subscribe(new SuccessObserver<AliPayParamsBean>() {
                    @Override
                    public void onSuccess(AliPayParamsBean model) {
                        if (payResultListener != null) payResultListener.onDealOnNext(model.getTradeNo());
                        startAliPay(model, activity);
                    }

                    @Override
                    protected boolean onFail(String errorCode, String errorMsg) {
                        if (payResultListener != null) payResultListener.onDealError(errorCode, errorMsg);
                        // Takes its return value from the parent's onFail, whereas the WeChat and
                        // query paths return false directly.
                        return super.onFail(errorCode, errorMsg);
                    }
                });
    }

    private void dealWxPayByUrl(HashMap<String, Object> payModule, String url, RxAppCompatActivity activity,String token) {
        String requestUrl = Constants.URL + url;
        NetFactory.SERVICE_API.orderWxPayInfoByUrl(requestUrl, payModule)
                .subscribe(new SuccessObserver<WxPayParamsBean>() {

                    @Override
                    public void onSuccess(WxPayParamsBean model) {
                        // Here the WeChat launch happens before onDealOnNext, which is the reverse
                        // of the Alipay order.
                        startWxPay(model, activity);
                        if (payResultListener != null) payResultListener.onDealOnNext(model.getTradeNo());

                    }

                    @Override
                    protected boolean onFail(String errorCode, String errorMsg) {
                        if (payResultListener != null)
                            payResultListener.onDealError(errorCode, errorMsg);
                        return false;
                    }
                });
    }

    public void startWxPay(WxPayParamsBean wxPayBean, Context context) {
        isYinLianPay=false;
        // Zero-pay orders skip every SDK and go straight to onPaySuccess, with no toast.
        if (wxPayBean.isZeroPay()) {
            paySuccess();
        } else {
            String payWay = wxPayBean.getPayWay();
            // TextUtils.isEmpty filters out a null payWay before equals is called.
            if (!TextUtils.isEmpty(payWay) && payWay.equals(YINLIAN)) {
                // The WeChat plugin path initializes the plugin with the WeChat app id, uses
                // payChannel "01", and sets this object as the listener so that the result comes
                // back through onResult.
                UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(context);
                unifyPayPlugin.initialize(Constants.getWxAppId());
                UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
                unifyPayRequest.payChannel = "01";
                // If yl or its app pay request is null, nothing is sent, no callback fires, and
                // isYinLianPay stays false.
                if (wxPayBean.getYl() != null) {
                    if (gson == null) gson = new Gson();
                    if (wxPayBean.getYl().getAppPayRequest() != null) {
                        unifyPayRequest.payData = gson.toJson(wxPayBean.getYl().getAppPayRequest());
                        unifyPayPlugin.setListener(this);
                        unifyPayPlugin.sendPayRequest(unifyPayRequest);
                        // Set only after the request has been sent.
                        isYinLianPay=true;
                    }
                }
            } else {
                // Copies the server's fields into the helper parameters, with partnerId becoming
                // mchId; a new helper is built for each call, with this object as its callback.
                WxPayParamsBean.TBean wxPayParamsBean = wxPayBean.getT();
                WXPayHelper.WXPayParams wXPayParams = new WXPayHelper.WXPayParams();
                wXPayParams.setAppId(wxPayParamsBean.getAppId());
                wXPayParams.setMchId(wxPayParamsBean.getPartnerId());
                wXPayParams.setPrepay_id(wxPayParamsBean.getPrepayId());
                wXPayParams.setPackageValue(wxPayParamsBean.getPackageValue());
                wXPayParams.setNonceStr(wxPayParamsBean.getNonceStr());
                wXPayParams.setTimeStamp(wxPayParamsBean.getTimeStamp());
                wXPayParams.setSign(wxPayParamsBean.getSign());
                wxPayHelper = new WXPayHelper(context, wXPayParams, this);
                wxPayHelper.startPay();
            }
        }
    }

    public void startAliPay(AliPayParamsBean bean, Context context) {
        isYinLianPay=false;
        if (bean.isZeroPay()) {
            paySuccess();
        } else {
            String payWay = bean.getPayWay();
            if (!TextUtils.isEmpty(payWay) && payWay.equals(YINLIAN)) {
                // This path registers this object through PayHelper rather than calling
                // setListener on the plugin.
                UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(context);
                UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
                if (bean.getYl() != null) {
                    if (gson == null) gson = new Gson();
                    YLResponseEntity.AliAppPayRequest payRequest= bean.getYl().getAppPayRequest();
                    if (payRequest != null) {
                        // Set before the send, unlike the WeChat path, where it is set after.
                        isYinLianPay=true;
                        // The channel depends on the app scheme: a non-empty scheme gives "04",
                        // and an empty or null one gives "02".
                        if(!TextUtils.isEmpty(payRequest.getAppScheme())){
                            unifyPayRequest.payChannel = "04";
                        }else {
                            unifyPayRequest.payChannel = "02";
                        }
                        PayHelper.getInstance().registIPayUnifyPayListener(this);
                        unifyPayRequest.payData = gson.toJson(bean.getYl().getAppPayRequest());
                        unifyPayPlugin.sendPayRequest(unifyPayRequest);
                    }
                }
            } else {
                if (aliPayHelper == null) {
                    aliPayHelper = new AliPayHelper(context, this);
                }
                // The server's order string is passed to the helper unchanged.
                aliPayHelper.startPay(bean.getT().getOrderString());
            }
        }
    }

    private void showMsgToast(String msg) {
        if (isShowToast) {
            FToastUtils.init().show(msg);
        }
    }

    /**
     * Shows no toast itself; callers that want one show it first.
     */
    private void paySuccess() {
        if (payResultListener != null) {
            payResultListener.onPaySuccess();
        }
    }

    @Override
    public void payCallBack(int result) {
        // 0 means success, -1 failure and -2 cancel; any other value is ignored, with no toast and
        // no callback.
        switch (result) {
            case 0:
                showMsgToast(PAY_SUCCESS);
                paySuccess();
                break;
            case -1:
                showMsgToast(PAY_ERROR);
                if (payResultListener != null) {
                    payResultListener.onPayFail();
                }
                break;
            case -2:
                showMsgToast(PAY_CANCEL);
                if (payResultListener != null) {
                    payResultListener.onPayCancel();
                }
                break;
            default:
                break;
        }
    }

    //银联支付回调
        private static final String YINLIAN = "YL_WAY";
    private String TAG=getClass().getSimpleName();
        @Override
        public void onResult(String resultCode, String resultInfo) {
            Log.e(TAG, "resultCode = "+resultCode+","+resultInfo);
            if(resultCode!=null){
                switch (resultCode){
                    case "1000":
                        // Cancelling shows no toast; the setting is restored for later payments.
                        boolean showToast = isShowToast;
                        isShowToast=false;
                        payCallBack(-2);
                        isShowToast=showToast;
                        break;
                    case "0000":
                        payCallBack(0);
                        break;
                    default:
                        payCallBack(-1);
                        break;
                }
            }
        }



    /**
     * Sends the trade number with the current user as a CUSTOMER operator. This requires
     * LoginManager to hold user info, because getUserInfo().getUserId() is dereferenced directly.
     */
    public void queryThirdPayResult(String tradeNo){
        isYinLianPay=false;
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo",tradeNo);
        map.put("optUserType","CUSTOMER");
        map.put("optUser",""+LoginManager.getInstance().getUserInfo().getUserId());
        NetFactory.SERVICE_API.queryThirdPayResult(map).subscribe(new SuccessObserver<ThirdPayResultBean>() {
            @Override
            public void onSuccess(ThirdPayResultBean model) {
                if(model!=null){
                    // Status 2 calls onThirdPaySuccess with no toast, status 3 shows the failure
                    // toast and calls onThirdPayFailed, and any other status passes the model to
                    // onThirdPayUnknown. A null model is ignored.
                    if(model.getTradeStatus()==2){
                        if(payResultListener!=null){
                            payResultListener.onThirdPaySuccess();
                        }
                    }else if(model.getTradeStatus()==3){
                        showMsgToast(PAY_ERROR);
                        if(payResultListener!=null){
                            payResultListener.onThirdPayFailed();
                        }
                    }else {
                        if(payResultListener!=null){
                            payResultListener.onThirdPayUnknown(model);
                        }
                    }
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (payResultListener != null) payResultListener.onDealError(errorCode, errorMsg);
                return false;
            }
        });
    }


    /**
     * The Pay methods carry SDK and plugin outcomes, the Deal methods carry order-request results
     * and errors, and the ThirdPay methods carry the server-side status query.
     */
    public interface PayResultListener {

        void onPaySuccess();

        void onPayCancel();

        void onPayFail();

        void onDealError(String errorCode, String errorMsg);

        void onDealCancel();

        void onDealOnNext(String tradeNo);

        void onThirdPaySuccess();

        void onThirdPayFailed();

        void onThirdPayUnknown(ThirdPayResultBean model);
    }
}
