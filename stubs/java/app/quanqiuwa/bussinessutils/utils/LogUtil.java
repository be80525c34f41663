// Stand-in for the private app.quanqiuwa.bussinessutils library (no registry serves it): logging.
package app.quanqiuwa.bussinessutils.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
