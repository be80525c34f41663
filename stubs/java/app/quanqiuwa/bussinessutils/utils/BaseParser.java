// Stand-in for the private app.quanqiuwa.bussinessutils library (no registry serves it): lenient number parsing.
package app.quanqiuwa.bussinessutils.utils;

public class BaseParser {

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseInt(int defaultValue, String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
