/*
 * Callbacks after payment: success, trade number, third-party pay result or failure, integral
 * payment success, failure and pay time.
 */
package app.zalletix.presenter.orderpay;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ThirdPayResultBean;

public interface PaySuccessView extends BaseView {

    void paySuccess();

    void dealTradeNo(String tradeNo);

    void onThirdPayKnown(ThirdPayResultBean resultBean);

    void onThirdPayFailed();

    void onIntegralPaySuccess();


    void onPayFail();

    void onGetPayTime(String payTime);

}
