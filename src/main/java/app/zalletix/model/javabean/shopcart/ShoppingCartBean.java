/*
 * Nests three levels: a store with its amount, partitions that each hold cart items, and for each
 * item a cart id, name and quantity. GiftBean sits inside CartItemsBean and is referred to by
 * ConfirmShopBean's item gift list. Every field is read-only here and reads null or 0 until set.
 */
package app.zalletix.model.javabean.shopcart;

import java.util.List;

/**
 * 购物车中已勾选的商品（按店铺）
 */
public class ShoppingCartBean {
    private String storeId;
    private String amount;
    /**
     * Reaching one item takes two list hops, validPartition and then cartItems, and either list
     * may be null.
     */
    private List<ValidPartitionBean> validPartition;

    public String getStoreId() {
        return storeId;
    }

    public String getAmount() {
        return amount;
    }

    public List<ValidPartitionBean> getValidPartition() {
        return validPartition;
    }

    public static class ValidPartitionBean {
        private List<CartItemsBean> cartItems;

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        public static class CartItemsBean {
            private String cartId;
            private String commodityName;
            private int quantity;

            public String getCartId() {
                return cartId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * 赠品
             */
            public static class GiftBean {
                /**
                 * Gift type and quantity are ints that read 0 when unset.
                 */
                private int commodityType;
                private String pictureUrl;
                private int quantity;

                public int getCommodityType() {
                    return commodityType;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public int getQuantity() {
                    return quantity;
                }
            }
        }
    }
}
