/*
 * Carries cart checkout parameters: the cart ids and delivery type come from the constructor, and
 * the rest are filled in through setters. Unlike BuyShopNowModule, deliveryType can be changed
 * after construction.
 */
package app.zalletix.presenter.confirmorder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车结算参数
 */
public class ConfirmSubmitModule implements Serializable {
    private List<String> cartIds;
    private int deliveryType;
    private String addressId;
    private String deliveryConfigId;
    private String storeId;
    private String lat;
    private String lng;

    /**
     * Keeps the caller's list rather than a copy, so adding to it later also changes what
     * getCartIds returns. The parameter is an ArrayList, which is Serializable, while the field is
     * declared as List.
     */
    public ConfirmSubmitModule(ArrayList<String> cartIds, int deliveryType) {
        this.cartIds = cartIds;
        this.deliveryType = deliveryType;
    }

    public List<String> getCartIds() {
        return cartIds;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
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
