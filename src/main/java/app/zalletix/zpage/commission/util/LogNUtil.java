/*
 * Writes error-level messages to the Android log under the fixed tag LogNUtil.
 */
package app.zalletix.zpage.commission.util;

import android.util.Log;

public class LogNUtil {
    private static final String TAG = "LogNUtil";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
