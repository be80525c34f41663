/*
 * Holds a coupon's number, threshold and discount as strings, plus its delivery types as one
 * comma-joined string. The check flag starts false and is the only field with a setter, so
 * selection is the one state callers can change.
 */
package app.zalletix.model.javabean;

/**
 * 优惠券；useDeliveryType 为可用的配送方式，如 "2,3"
 */
public class CouponNewVo {
    private String couponDetailNo;
    private String requiredMoney;
    private String discountMoney;
    private String useDeliveryType;
    private boolean check;

    public String getCouponDetailNo() {
        return couponDetailNo;
    }

    public String getRequiredMoney() {
        return requiredMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getUseDeliveryType() {
        return useDeliveryType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
