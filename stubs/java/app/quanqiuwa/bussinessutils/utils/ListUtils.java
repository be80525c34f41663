// Stand-in for the private app.quanqiuwa.bussinessutils library (no registry serves it): list helpers.
package app.quanqiuwa.bussinessutils.utils;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
