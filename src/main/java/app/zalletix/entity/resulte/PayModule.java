/*
 * Carries only payChannel, which this class lets callers set but not read.
 */
package app.zalletix.entity.resulte;

/**
 * 支付请求体
 */
public class PayModule {
    private String payChannel;

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
