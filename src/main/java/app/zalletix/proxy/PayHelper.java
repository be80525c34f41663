package app.zalletix.proxy;

import com.chinaums.pppay.unify.UnifyPayListener;

/**
 * 银联走支付宝时结果经应用回来（插件不回调），由这里交给登记的监听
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

    /**
     * 交回银联结果，监听只用一次
     */
    public void dealUnifyPayResult(String resultCode, String resultInfo) {
        UnifyPayListener listener = unifyPayListener;
        unifyPayListener = null;
        if (listener != null) {
            listener.onResult(resultCode, resultInfo);
        }
    }
}
