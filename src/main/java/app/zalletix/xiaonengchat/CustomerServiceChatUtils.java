/*
 * Opens a customer service chat by passing the activity and chat parameters to the Ntalker SDK's
 * base instance. The class keeps no state and exposes one shared instance created eagerly.
 */
package app.zalletix.xiaonengchat;

import android.app.Activity;

import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.bean.ChatParamsBody;

/**
 * 小能在线客服
 */
public class CustomerServiceChatUtils {
    private static final CustomerServiceChatUtils INSTANCE = new CustomerServiceChatUtils();

    public static CustomerServiceChatUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 打开客服会话
     */
    public void startChat(Activity activity, ChatParamsBody body) {
        Ntalker.getBaseInstance().startChat(activity, body);
    }
}
