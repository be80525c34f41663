/*
 * Holds one shared instance, created when the class loads, that keeps the most recently registered
 * UnifyPayListener. Each registration replaces the earlier listener.
 */
package app.zalletix.proxy;

import com.chinaums.pppay.unify.UnifyPayListener;

/**
 * 登记银联支付的结果监听
 */
public class PayHelper {
    private static final PayHelper INSTANCE = new PayHelper();

    private UnifyPayListener unifyPayListener;

    public static PayHelper getInstance() {
        return INSTANCE;
    }

    public void registIPayUnifyPayListener(UnifyPayListener listener) {
        this.unifyPayListener = listener;
    }
}
