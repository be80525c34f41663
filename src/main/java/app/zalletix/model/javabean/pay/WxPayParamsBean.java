/*
 * Mirrors AliPayParamsBean's top-level fields, but TBean here carries the separate signing values
 * instead of a single order string.
 */
package app.zalletix.model.javabean.pay;

import app.zalletix.entity.resulte.YLResponseEntity;

/**
 * 微信支付参数；payWay 为 YL_WAY 时走银联
 */
public class WxPayParamsBean {
    private String tradeNo;
    private boolean zeroPay;
    private String payWay;
    /**
     * Typed to Object, unlike the Ali bean's AliAppPayRequest, so no fields of the request are
     * known at compile time; whoever reads getYl must cast or convert it.
     */
    private YLResponseEntity<Object> yl;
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

    public YLResponseEntity<Object> getYl() {
        return yl;
    }

    public TBean getT() {
        return t;
    }

    /**
     * Seven read-only strings, all null until set; timeStamp is kept as text rather than as a
     * number.
     */
    public static class TBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
