/*
 * Process-wide listener list; post calls each listener synchronously on the caller's thread, in
 * registration order.
 */
package app.zalletix.common.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内事件分发，事件码见 EventBusCode
 */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();
    /**
     * Copy-on-write lets a listener register or unregister inside onEvent without breaking the
     * running loop, which keeps its snapshot.
     */
    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnEventListener {
        void onEvent(int code, Object data);
    }

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void register(OnEventListener listener) {
        listeners.add(listener);
    }

    public void unregister(OnEventListener listener) {
        listeners.remove(listener);
    }

    public void post(int code, Object data) {
        for (OnEventListener listener : listeners) {
            listener.onEvent(code, data);
        }
    }
}
