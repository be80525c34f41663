/*
 * Global constants plus string and flag storage in the "zalletix" preferences. Each accessor opens
 * the file through App.getContext, so App.onCreate must have run first. Missing strings read back
 * as an empty string rather than null. Writes use apply, which updates memory at once and saves to
 * disk in the background.
 */
package app.zalletix.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.BuildConfig;

/**
 * 全局常量与登录信息的存取
 */
public class Constants {
    /**
     * 接口地址，系统属性 shop.url 可指向本机
     */
    public static String URL = System.getProperty("shop.url", BuildConfig.URL + "/");
    /**
     * Lookup order is shop.update.url, then shop.url as given, then BuildConfig.UPDATE_URL with a
     * slash added; both URLs are read once when the class loads.
     */
    public static String UPDATE_URL = System.getProperty("shop.update.url", System.getProperty("shop.url", BuildConfig.UPDATE_URL + "/"));

    public static final String PAYCHANNEL_ALIPAY = "ALIPAY";
    public static final String PAYCHANNEL_WXPAY = "WXPAY";
    public static final String PAYCHANNEL_BALANCE = "BALANCE";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_INFO = "customer_info";

    public static String getToken() {
        return get(KEY_TOKEN);
    }

    public static void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    /**
     * 会员信息 JSON（LoginResult.CustomerInfoBean）
     */
    public static String getInfo() {
        return get(KEY_INFO);
    }

    public static void setInfo(String info) {
        put(KEY_INFO, info);
    }

    /**
     * This class has readers but no writers for the next three keys.
     */
    public static String getChannelId() {
        return get("channel_id");
    }

    public static String getPlatFormTemplatedId() {
        return get("platform_template_id");
    }

    public static String getWxAppId() {
        return get("wx_app_id");
    }

    public static boolean isOpenService() {
        return sp().getBoolean("open_service", false);
    }

    public static void setOpenService(boolean open) {
        sp().edit().putBoolean("open_service", open).apply();
    }

    static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(App.SP_NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
