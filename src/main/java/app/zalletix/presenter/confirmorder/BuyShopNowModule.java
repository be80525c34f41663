/*
 * Holds the parameters for buying one item directly. The constructor fixes the item, quantity and
 * types, while the address, delivery config, store and coordinates are filled in later through
 * setters. Of all these fields, only the address id and the two type fields can be read back here.
 */
package app.zalletix.presenter.confirmorder;

import java.io.Serializable;

/**
 * 立即购买结算参数
 */
public class BuyShopNowModule implements Serializable {
    private String commodityId;
    private String skuId;
    private int quantity;
    private int commodityType;
    private int deliveryType;
    private String addressId;
    private String deliveryConfigId;
    private String storeId;
    /**
     * Coordinates are strings and are set only through setLat and setLng.
     */
    private String lat;
    private String lng;

    /**
     * Stores the arguments as given with no checks, so a quantity of 0 or a null skuId is kept
     * unchanged.
     */
    public BuyShopNowModule(String commodityId, String skuId, int quantity, int commodityType, int deliveryType) {
        this.commodityId = commodityId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.commodityType = commodityType;
        this.deliveryType = deliveryType;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDeliveryConfigId(String deliveryConfigId) {
        this.deliveryConfigId = deliveryConfigId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
