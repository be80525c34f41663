// Stand-in for the Xiaoneng (NTalker) chat SDK's entry point: no chat service is reached; each chat it is
// asked to open is kept in CHATS (its templateId and erpparam as given).
package cn.ntalker.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.ntalker.manager.bean.ChatParamsBody;

public class Ntalker {
    public static final List<ChatParamsBody> CHATS = new CopyOnWriteArrayList<>();
    private static final Ntalker INSTANCE = new Ntalker();

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    /**
     * @return 0 表示已打开会话
     */
    public int startChat(Context context, ChatParamsBody body) {
        CHATS.add(body);
        return 0;
    }
}
