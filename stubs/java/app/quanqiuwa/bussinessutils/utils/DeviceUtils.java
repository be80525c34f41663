// Stand-in for the private app.quanqiuwa.bussinessutils library (no registry serves it): device facts.
package app.quanqiuwa.bussinessutils.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
