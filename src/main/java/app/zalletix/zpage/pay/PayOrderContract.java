/*
 * Presenter and view contract for paying an order with balance, a third-party channel, or both;
 * the view hears of success, failure, unknown outcome, trade number, password or limit errors, and
 * payment time.
 */
package app.zalletix.zpage.pay;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ThirdPayResultBean;

public interface PayOrderContract {
    interface Presenter {
        void dealBalancePayAndThirdPay(String orderNo, String payType, String payPassword, String balance, String thirdPayType);

        void getOrderPayTime(String orderNo);
    }
    interface View extends BaseView {

        void dealBalanceResult(String thirdResult);

        void dealPayFail();

        void dealPayUnknown(ThirdPayResultBean payResultBean);

        void dealPaySuccess(boolean isThird);

        void dealTradeNo(String orderNo);

        void onPayPwdError(String theNum,String msg);

        void onLimitingError();

        void onGetOrderPayTime(String times);
    }
}
