/*
 * Response shape for goods. The nested ListBean holds one item's name, stock, prices as strings,
 * sales count, optional deposit pre-sale and member prices, promotion summaries and extend tags.
 * Fields have getters only, so they are filled by Gson, which sets private fields directly.
 * Anything missing from the JSON stays null, 0 or false.
 */
package app.zalletix.entity.resulte;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品列表（ListBean 为其中一件商品）
 */
public class CategoryCommoditiesResult {
    /**
     * Static, so Gson can create it without an outer instance.
     */
    public static class ListBean {
        private String name;
        private int stock;
        /**
         * Prices stay strings as received; convert them before any arithmetic.
         */
        private String finalPrice;
        private String sourcePrice;
        /**
         * 已售数量（整数）
         */
        private String soldNum;
        private DepositPreSalePriceMap depositPreSalePriceMap;
        private List<PromotionSummaryInfosBean> promotionSummaryInfos;
        /**
         * Null when the JSON has no priceMap, so readers must check it before calling get_$2.
         */
        private PriceMapBean priceMap;
        private List<ExtendTagEntity> extendTags;

        public String getName() {
            return name;
        }

        public int getStock() {
            return stock;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getSourcePrice() {
            return sourcePrice;
        }

        public String getSoldNum() {
            return soldNum;
        }

        public DepositPreSalePriceMap getDepositPreSalePriceMap() {
            return depositPreSalePriceMap;
        }

        public List<PromotionSummaryInfosBean> getPromotionSummaryInfos() {
            return promotionSummaryInfos;
        }

        public PriceMapBean getPriceMap() {
            return priceMap;
        }

        public List<ExtendTagEntity> getExtendTags() {
            return extendTags;
        }

        /**
         * 定金预售价格
         */
        public static class DepositPreSalePriceMap {
            private String depositPreSaleSourcePrice;

            public String getDepositPreSaleSourcePrice() {
                return depositPreSaleSourcePrice;
            }
        }

        /**
         * 会员价格表，键为会员类型
         */
        public static class PriceMapBean {
            /**
             * 白金价
             */
            @SerializedName("2")
            private String _$2;

            public String get_$2() {
                return _$2;
            }
        }

        /**
         * One promotion attached to an item; each int code defaults to 0 when the JSON leaves it
         * out.
         */
        public static class PromotionSummaryInfosBean {
            private int scope;
            private int promotionType;
            private String cornerLabel;
            private int status;
            private String tag;
            private int limitBuyNum;
            private boolean overLimitAvailable;
            /**
             * groupBuyInfo and shippingInfo are null when the promotion JSON lacks them.
             */
            private GroupBuyInfoBean groupBuyInfo;
            private ShippingInfoBean shippingInfo;

            public int getScope() {
                return scope;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public String getCornerLabel() {
                return cornerLabel;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public int getLimitBuyNum() {
                return limitBuyNum;
            }

            public boolean isOverLimitAvailable() {
                return overLimitAvailable;
            }

            public GroupBuyInfoBean getGroupBuyInfo() {
                return groupBuyInfo;
            }

            public ShippingInfoBean getShippingInfo() {
                return shippingInfo;
            }

            /**
             * Wraps groupBuyNumber in its own object, matching a nested JSON object.
             */
            public static class GroupBuyInfoBean {
                private int groupBuyNumber;

                public int getGroupBuyNumber() {
                    return groupBuyNumber;
                }
            }

            /**
             * Its tag is separate from the promotion's own tag field, and free defaults to false.
             */
            public static class ShippingInfoBean {
                private boolean free;
                private String tag;

                public boolean isFree() {
                    return free;
                }

                public String getTag() {
                    return tag;
                }
            }
        }
    }
}
