/*
 * Carries one int status with a getter; when unset it reads 0, which is an unknown status.
 */
package app.zalletix.entity.resulte;

/**
 * 第三方支付交易查询结果：tradeStatus 2 成功，3 失败，其他为未知
 */
public class ThirdPayResultBean {
    private int tradeStatus;

    public int getTradeStatus() {
        return tradeStatus;
    }
}
