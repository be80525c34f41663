/*
 * Holds one trade's payment reply: the trade number, a zeroPay flag, the payWay text, a YL wrapper
 * typed to AliAppPayRequest, and a TBean whose only field is orderString. Every field is
 * read-only.
 */
package app.zalletix.model.javabean.pay;

import app.zalletix.entity.resulte.YLResponseEntity;

/**
 * 支付宝支付参数；payWay 为 YL_WAY 时走银联
 */
public class AliPayParamsBean {
    private String tradeNo;
    private boolean zeroPay;
    private String payWay;
    private YLResponseEntity<YLResponseEntity.AliAppPayRequest> yl;
    private TBean t;

    public String getTradeNo() {
        return tradeNo;
    }

    public boolean isZeroPay() {
        return zeroPay;
    }

    public String getPayWay() {
        return payWay;
    }

    public YLResponseEntity<YLResponseEntity.AliAppPayRequest> getYl() {
        return yl;
    }

    public TBean getT() {
        return t;
    }

    public static class TBean {
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
