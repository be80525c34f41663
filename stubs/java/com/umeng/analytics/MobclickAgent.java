// Stand-in for Umeng's analytics service (MobclickAgent): nothing is sent; what it is told is kept in order
// in RECORDS, one line each ("pageStart name", "event name {properties}", "signIn uid", "signOff").
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public static final List<String> RECORDS = new CopyOnWriteArrayList<>();

    public static void onPageStart(String page) {
        RECORDS.add("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        RECORDS.add("pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId) {
        RECORDS.add("event " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        RECORDS.add("event " + eventId + " " + properties);
    }

    public static void onProfileSignIn(String uid) {
        RECORDS.add("signIn " + uid);
    }

    public static void onProfileSignOff() {
        RECORDS.add("signOff");
    }
}
