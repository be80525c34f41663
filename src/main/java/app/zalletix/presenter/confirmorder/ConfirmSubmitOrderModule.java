/*
 * Holds the parameters of an order submission: store and order identifiers, buyer location and
 * remark, fee and threshold amounts, a satisfied flag, and nested delivery, extra-fee, discount
 * and item objects. Callers fill it through setters. Apart from getAddressId and
 * DeliveryBean.getDeliveryType, nothing can be read back through a method. Amounts, coordinates
 * and most type codes are kept as strings; the delivery type, extra-fee type and quantity are
 * ints. Nothing is validated or defaulted, so any field left unset stays null, false or 0.
 */
package app.zalletix.presenter.confirmorder;

import app.zalletix.model.javabean.shopcart.ShoppingCartBean;

import java.util.List;

/**
 * 提交订单参数
 */
public class ConfirmSubmitOrderModule {
    private String storeId;
    private String orderType;
    private String orderSource;
    private String addressId;
    /**
     * Latitude and longitude are stored as the strings passed in, with no parsing or range check.
     */
    private String lat;
    private String lng;
    private String buyerRemark;
    private String realInfo;
    private String stockHandle;
    private String groupOrderNo;
    /**
     * This fee field and the threshold fields below keep the amount text exactly as given, with no
     * numeric conversion, so their format is whatever the caller supplies.
     */
    private String packageFee;
    private String baseFreight;
    private String otherFeeDetail;
    private String overweight;
    private String overweightFreight;
    private String freeAmountLimit;
    private String startSendAmount;
    private String feeType;
    /**
     * As a primitive boolean this is false until set, while the String fields stay null until set.
     */
    private boolean satisfied;
    private DeliveryBean delivery;
    /**
     * The list setters store the caller's list reference, so later changes made to that list are
     * seen here as well.
     */
    private List<ExtraFeesBean> extraFees;
    private List<DiscountsBean> discounts;
    private List<OrderItemsBean> orderItems;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public void setRealInfo(String realInfo) {
        this.realInfo = realInfo;
    }

    public void setStockHandle(String stockHandle) {
        this.stockHandle = stockHandle;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public void setBaseFreight(String baseFreight) {
        this.baseFreight = baseFreight;
    }

    public void setOtherFeeDetail(String otherFeeDetail) {
        this.otherFeeDetail = otherFeeDetail;
    }

    public void setOverweight(String overweight) {
        this.overweight = overweight;
    }

    public void setOverweightFreight(String overweightFreight) {
        this.overweightFreight = overweightFreight;
    }

    public void setFreeAmountLimit(String freeAmountLimit) {
        this.freeAmountLimit = freeAmountLimit;
    }

    public void setStartSendAmount(String startSendAmount) {
        this.startSendAmount = startSendAmount;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setSatisfied(boolean satisfied) {
        this.satisfied = satisfied;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setExtraFees(List<ExtraFeesBean> extraFees) {
        this.extraFees = extraFees;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Delivery details for the order. deliveryType is its only readable field, and as an int it is
     * 0 until setDeliveryType is called.
     */
    public static class DeliveryBean {
        private int deliveryType;
        private String bespokeTimeFrom;
        private String bespokeTimeTo;
        private String configId;
        private String storeDeliveryInfo;
        private String buyerName;
        private String buyerPhone;

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setBespokeTimeFrom(String bespokeTimeFrom) {
            this.bespokeTimeFrom = bespokeTimeFrom;
        }

        public void setBespokeTimeTo(String bespokeTimeTo) {
            this.bespokeTimeTo = bespokeTimeTo;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public void setStoreDeliveryInfo(String storeDeliveryInfo) {
            this.storeDeliveryInfo = storeDeliveryInfo;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }
    }

    /**
     * One extra charge: an int type code paired with its expense amount as text.
     */
    public static class ExtraFeesBean {
        private int type;
        private String expense;

        public void setType(int type) {
            this.type = type;
        }

        public void setExpense(String expense) {
            this.expense = expense;
        }
    }

    /**
     * Identifies one applied discount by its type and number, both held as strings.
     */
    public static class DiscountsBean {
        private String discountType;
        private String discountNo;

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setDiscountNo(String discountNo) {
            this.discountNo = discountNo;
        }
    }

    /**
     * One ordered product line. gifts uses the cart's own gift bean type, so gift lists from the
     * cart can be passed in without conversion.
     */
    public static class OrderItemsBean {
        private String commodityId;
        private String skuId;
        /**
         * Stays 0 if setQuantity is never called.
         */
        private int quantity;
        private List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> gifts;

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setGifts(List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> gifts) {
            this.gifts = gifts;
        }
    }
}
