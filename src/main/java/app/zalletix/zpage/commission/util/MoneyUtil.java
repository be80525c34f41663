/*
 * Formats money strings to exactly two decimal places, and treats null or blank input as zero.
 */
package app.zalletix.zpage.commission.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    /**
     * 金额保留两位小数；空值为 0.00
     */
    public static String toNormalMoney(String money) {
        if (money == null || money.trim().isEmpty()) {
            return "0.00";
        }
        // HALF_UP turns 12.345 into 12.35, and trimming lets " 3 " give 3.00. A non-numeric string
        // makes BigDecimal throw NumberFormatException.
        return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
