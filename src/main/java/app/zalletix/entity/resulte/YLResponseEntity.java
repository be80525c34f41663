/*
 * Wraps one payload whose type the caller picks through T. AliAppPayRequest is one such type, and
 * it exposes only appScheme.
 */
package app.zalletix.entity.resulte;

/**
 * 银联支付参数，appPayRequest 原样转成 JSON 交给银联插件
 */
public class YLResponseEntity<T> {
    private T appPayRequest;

    public T getAppPayRequest() {
        return appPayRequest;
    }

    /**
     * 银联走支付宝时的支付请求；appScheme 不为空时走小程序
     */
    public static class AliAppPayRequest {
        private String qrCode;
        private String appScheme;

        public String getAppScheme() {
            return appScheme;
        }
    }
}
