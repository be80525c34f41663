/*
 * Carries the result of a submitted order; being Serializable lets it be stored in a Bundle.
 * orderNo and amount can only be read, while delivery type, order type and picture URL have both
 * getters and setters.
 */
package app.zalletix.presenter.confirmorder;

import java.io.Serializable;

/**
 * 提交订单成功的结果，传给支付页（extra "successBean"）
 */
public class ConfirmSuccessBean implements Serializable {
    private String orderNo;
    /**
     * 应付金额
     */
    private String amount;
    private int deliveryType;
    private int orderType;
    private String picUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
