/*
 * Holds a single text, confirmPagePoint, with a getter and setter; null until set.
 */
package app.zalletix.entity.resulte;

/**
 * 店铺公告：确认订单页提示
 */
public class NoticeResult {
    private String confirmPagePoint;

    public String getConfirmPagePoint() {
        return confirmPagePoint;
    }

    public void setConfirmPagePoint(String confirmPagePoint) {
        this.confirmPagePoint = confirmPagePoint;
    }
}
