// Stand-in for the Zhuge analytics SDK: nothing is sent; tracked events are kept in order in EVENTS.
package com.zhuge.analysis.stat;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZhugeSDK {
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String event) {
        EVENTS.add(event);
    }
}
