package app.zalletix.sdk.pay;

/**
 * 支付 SDK 的结果：0 成功，-1 失败，-2 取消
 */
public interface IPayCallBack {
    /**
     * The result is always 0, -1 or -2; each SDK helper maps its own codes to these.
     */
    void payCallBack(int result);
}
