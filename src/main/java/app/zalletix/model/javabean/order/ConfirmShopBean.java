/*
 * Models the data for confirming an order as a tree of nested static classes. It holds order
 * amounts, the items being settled with their gifts and presale deposit details, usable coupons
 * and a raw Gson JsonObject of discounts. It also holds identity records, an address, store
 * delivery options with per-type freight, and supplier freight. No field is initialized here, so
 * until filled every list and object reads null, every int 0 and every boolean false. Apart from a
 * few item-level setters the tree is read-only, and isIntegral is its one derived value.
 */
package app.zalletix.model.javabean.order;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

import app.zalletix.model.javabean.CouponNewVo;
import app.zalletix.model.javabean.shopcart.ShoppingCartBean;

/**
 * 结算（确认订单）数据
 */
public class ConfirmShopBean {
    /**
     * Holds the items being settled; getValidPartition returns this list itself, or null when none
     * was set.
     */
    private List<ValidPartitionBean> validPartition;
    /**
     * Money, weight and order type are kept as text, so any sum or comparison must parse them
     * first. A null or malformed value fails at that parse, not here.
     */
    private String amount;
    private String depositAmount;
    private String itemTotalWeight;
    private String orderType;
    /**
     * Feeds isIntegral, where only whether it is zero matters.
     */
    private int integral;
    private boolean c2M;
    /**
     * Each coupon carries its own check flag, so marking one selected mutates the CouponNewVo
     * inside this list.
     */
    private List<CouponNewVo> usableCoupons;
    /**
     * Kept as an untyped JsonObject, so this class does not fix its keys or value types; callers
     * read it through Gson's JsonObject accessors.
     */
    private JsonObject discountMap;
    private List<CustomerIdentities> customerIdentities;
    private AddressBean address;
    /**
     * Store and supplier delivery data sit in separate objects. Either may be null, and nothing
     * here requires exactly one of them to be present.
     */
    private StoreDeliveryInfoBean storeDeliveryInfo;
    private SupplierDeliveryInfoBean supplierDeliveryInfo;

    public List<ValidPartitionBean> getValidPartition() {
        return validPartition;
    }

    public String getAmount() {
        return amount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getItemTotalWeight() {
        return itemTotalWeight;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isC2M() {
        return c2M;
    }

    public List<CouponNewVo> getUsableCoupons() {
        return usableCoupons;
    }

    public JsonObject getDiscountMap() {
        return discountMap;
    }

    public List<CustomerIdentities> getCustomerIdentities() {
        return customerIdentities;
    }

    public AddressBean getAddress() {
        return address;
    }

    public StoreDeliveryInfoBean getStoreDeliveryInfo() {
        return storeDeliveryInfo;
    }

    public SupplierDeliveryInfoBean getSupplierDeliveryInfo() {
        return supplierDeliveryInfo;
    }

    /**
     * 积分订单：integral 不为 0
     */
    public boolean isIntegral() {
        // Any non-zero value counts, negatives included: integral 0 gives false, while 100 or -1
        // gives true.
        return integral != 0;
    }

    /**
     * 结算商品；itemType 与 gift 只在页面上使用
     */
    public static class ValidPartitionBean {
        /**
         * Ids, name, price and picture URL are text, while quantity and commodityType are plain
         * ints returned unchanged.
         */
        private String commodityId;
        private String skuId;
        private String commodityName;
        private String price;
        private int quantity;
        private int commodityType;
        private String picUrl;
        /**
         * Reuses the shopping cart's GiftBean type, so a change to that class also changes what
         * this list holds.
         */
        private List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> giftDetailVos;
        private List<PromotionInfosBean> promotionInfos;
        /**
         * itemType reads 0 and gift reads false until their setters below assign them. picUrl is
         * the only other field here with a setter.
         */
        private int itemType;
        private boolean gift;

        public String getCommodityId() {
            return commodityId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * Replaces the picture URL in place, so every holder of this same item object sees the new
         * value.
         */
        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> getGiftDetailVos() {
            return giftDetailVos;
        }

        public List<PromotionInfosBean> getPromotionInfos() {
            return promotionInfos;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isGift() {
            return gift;
        }

        public void setGift(boolean gift) {
            this.gift = gift;
        }

        public static class PromotionInfosBean {
            /**
             * Null when the item has no presale deposit information.
             */
            private DepositPreSaleInfo depositPreSaleInfo;

            public DepositPreSaleInfo getDepositPreSaleInfo() {
                return depositPreSaleInfo;
            }

            /**
             * 预售定金信息
             */
            public static class DepositPreSaleInfo {
                /**
                 * Labels and prices are all strings, and no arithmetic is done on them here.
                 */
                private String depositText;
                private String depositDeductionText;
                private String depositPrice;
                private String finalPayText;
                private String depositFinalPrice;
                /**
                 * Reads false unless set.
                 */
                private boolean returnDeposit;

                public String getDepositText() {
                    return depositText;
                }

                public String getDepositDeductionText() {
                    return depositDeductionText;
                }

                public String getDepositPrice() {
                    return depositPrice;
                }

                public String getFinalPayText() {
                    return finalPayText;
                }

                public String getDepositFinalPrice() {
                    return depositFinalPrice;
                }

                public boolean isReturnDeposit() {
                    return returnDeposit;
                }
            }
        }
    }

    /**
     * 实名身份
     */
    public static class CustomerIdentities {
        /**
         * Identity holder: name, card number and the front and back image URLs, all read-only
         * strings.
         */
        private String id;
        private String name;
        private String idCard;
        private String idCardFrontUrl;
        private String idCardBackUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }
    }

    public static class AddressBean {
        /**
         * area and houseNumber are held separately, and no method here joins them into one line.
         */
        private String id;
        private String name;
        private String mobile;
        private String area;
        private String houseNumber;
        private String remark;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class StoreDeliveryInfoBean {
        /**
         * Gathers store identity, delivery configuration and a list of freight entries, one per
         * delivery type; any of the three may be null.
         */
        private StoreInfoBean storeInfo;
        private StoreDeliveryConfig storeDeliveryConfig;
        private List<PostFeeListBean> postFeeList;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public StoreDeliveryConfig getStoreDeliveryConfig() {
            return storeDeliveryConfig;
        }

        public List<PostFeeListBean> getPostFeeList() {
            return postFeeList;
        }

        public static class StoreInfoBean {
            private String storeId;
            private String channelId;
            private String name;
            /**
             * The free-shipping threshold and the minimum order amount are text, like the other
             * amounts.
             */
            private String freeAmountLimit;
            private String startSendAmount;
            /**
             * Shares its element type with StoreDeliveryConfig's list, so both lists hold the same
             * SupportDeliveryListBean shape; nothing here keeps the two lists in step.
             */
            private List<SupportDeliveryListBean> supportDeliveryList;
            private List<ConfigList> configList;

            public String getStoreId() {
                return storeId;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getName() {
                return name;
            }

            public String getFreeAmountLimit() {
                return freeAmountLimit;
            }

            public String getStartSendAmount() {
                return startSendAmount;
            }

            public List<SupportDeliveryListBean> getSupportDeliveryList() {
                return supportDeliveryList;
            }

            public List<ConfigList> getConfigList() {
                return configList;
            }

            /**
             * 配送方式：1 快递配送，2 门店配送，3 门店自提
             */
            public static class SupportDeliveryListBean {
                /**
                 * type is the only field in this class with a setter, so a caller may rewrite it
                 * while desc and isEnable stay as received.
                 */
                private int type;
                private boolean isEnable;
                private String desc;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getDesc() {
                    return desc;
                }

                /**
                 * Returns the isEnable field, which reads false when unset.
                 */
                public boolean isEnable() {
                    return isEnable;
                }
            }

            public static class ConfigList {
                /**
                 * The weight limit is held as text, like itemTotalWeight, so comparing the two
                 * means parsing both.
                 */
                private String orderWeightLimit;

                public String getOrderWeightLimit() {
                    return orderWeightLimit;
                }
            }
        }

        public static class StoreDeliveryConfig {
            private List<StoreInfoBean.SupportDeliveryListBean> supportDeliveryList;
            /**
             * Self-pick points; a null or empty list leaves no point to choose from.
             */
            private List<SelfPickConfigVos> selfPickConfigVos;

            public List<StoreInfoBean.SupportDeliveryListBean> getSupportDeliveryList() {
                return supportDeliveryList;
            }

            public List<SelfPickConfigVos> getSelfPickConfigVos() {
                return selfPickConfigVos;
            }

            /**
             * 自提点
             */
            public static class SelfPickConfigVos implements Serializable {
                private String channelId;
                private String configId;
                private String name;
                private String address;
                private String contactName;
                private String contactPhone;
                private String contactTel;
                private String lat;
                private String lng;
                /**
                 * Two minimum purchase amounts, a regular one and a VIP one, both held as text.
                 */
                private String initPurchaseAmount;
                private String initPurchaseAmountVip;

                public String getChannelId() {
                    return channelId;
                }

                public String getConfigId() {
                    return configId;
                }

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public String getContactName() {
                    return contactName;
                }

                public String getContactPhone() {
                    return contactPhone;
                }

                public String getContactTel() {
                    return contactTel;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public String getInitPurchaseAmount() {
                    return initPurchaseAmount;
                }

                public String getInitPurchaseAmountVip() {
                    return initPurchaseAmountVip;
                }
            }
        }

        /**
         * 每种配送方式的运费
         */
        public static class PostFeeListBean {
            /**
             * Int code naming the delivery type this freight entry covers; it reads 0 when unset.
             */
            private int deliveryType;
            private DeliveryFreightVo deliveryFreightVo;
            private FreightFeeBean freightFee;
            private List<SelfPickStationConfigList> selfPickStationConfigList;

            public int getDeliveryType() {
                return deliveryType;
            }

            public DeliveryFreightVo getDeliveryFreightVo() {
                return deliveryFreightVo;
            }

            public FreightFeeBean getFreightFee() {
                return freightFee;
            }

            public List<SelfPickStationConfigList> getSelfPickStationConfigList() {
                return selfPickStationConfigList;
            }

            /**
             * 运费明细；freeReason 0 收基础运费，1 白金会员免运费，2 满额免运费
             */
            public static class DeliveryFreightVo {
                private String baseFreight;
                /**
                 * Reads 0 when unset, which is the base-freight case in the table above.
                 */
                private int freeReason;
                private String deliveryFreeAmount;
                private String deliveryRequireAmount;
                private String postFee;
                private String baseWeight;
                private String overweight;
                /**
                 * A separate int from freeReason; the table above describes freeReason only.
                 */
                private int overweightFreeReason;
                /**
                 * Fee and saving amounts are text, and this class does not compute one from the
                 * other.
                 */
                private String overweightFee;
                private String overweightSavingFee;

                public String getBaseFreight() {
                    return baseFreight;
                }

                public int getFreeReason() {
                    return freeReason;
                }

                public String getDeliveryFreeAmount() {
                    return deliveryFreeAmount;
                }

                public String getDeliveryRequireAmount() {
                    return deliveryRequireAmount;
                }

                public String getPostFee() {
                    return postFee;
                }

                public String getBaseWeight() {
                    return baseWeight;
                }

                public String getOverweight() {
                    return overweight;
                }

                public int getOverweightFreeReason() {
                    return overweightFreeReason;
                }

                public String getOverweightFee() {
                    return overweightFee;
                }

                public String getOverweightSavingFee() {
                    return overweightSavingFee;
                }
            }

            public static class FreightFeeBean {
                /**
                 * feeType reads 0 and satisfied reads false when unset.
                 */
                private int feeType;
                private boolean satisfied;

                public int getFeeType() {
                    return feeType;
                }

                public boolean isSatisfied() {
                    return satisfied;
                }
            }

            public static class SelfPickStationConfigList {
                /**
                 * Coordinates are strings, so any map or distance code must parse them.
                 */
                private String lat;
                private String lng;

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }
            }
        }
    }

    public static class SupplierDeliveryInfoBean {
        /**
         * Supplier details and supplier freight, both null until set.
         */
        private SupplierInfoBean supplierInfo;
        private SupplierFreightInfoBean supplierFreightInfo;

        public SupplierInfoBean getSupplierInfo() {
            return supplierInfo;
        }

        public SupplierFreightInfoBean getSupplierFreightInfo() {
            return supplierFreightInfo;
        }

        public static class SupplierInfoBean {
            private String supplierName;
            private String supplierLabel;
            /**
             * delivery reads false when unset.
             */
            private boolean delivery;

            public String getSupplierName() {
                return supplierName;
            }

            public String getSupplierLabel() {
                return supplierLabel;
            }

            public boolean isDelivery() {
                return delivery;
            }
        }

        public static class SupplierFreightInfoBean {
            /**
             * Shares four field names with DeliveryFreightVo but has no free-reason or
             * overweight-fee fields.
             */
            private String postFee;
            private String baseFreight;
            private String overweight;
            private String deliveryRequireAmount;

            public String getPostFee() {
                return postFee;
            }

            public String getBaseFreight() {
                return baseFreight;
            }

            public String getOverweight() {
                return overweight;
            }

            public String getDeliveryRequireAmount() {
                return deliveryRequireAmount;
            }
        }
    }
}
