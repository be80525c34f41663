// Stand-in for the unserved com.android.net.remote network library: the shared Gson and JsonParser.
package com.android.net.remote;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class GsonProvider {
    private static final GsonProvider INSTANCE = new GsonProvider();
    private final Gson gson = new Gson();
    private final JsonParser parser = new JsonParser();

    public static GsonProvider getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public JsonParser getParser() {
        return parser;
    }
}
