// Stand-in for the private app.quanqiuwa.bussinessutils library (no registry serves it): string helpers.
package app.quanqiuwa.bussinessutils.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
