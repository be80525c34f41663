/*
 * Generic holder of one value t of type T, read only through getT.
 */
package app.zalletix.entity.resulte;

/**
 * 余额支付结果；余额与第三方组合支付时 t 为第三方支付的地址
 */
public class PayParamsBean<T> {
    private T t;

    public T getT() {
        return t;
    }
}
