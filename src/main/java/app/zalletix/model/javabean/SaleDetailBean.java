/*
 * Holds a sales report for one period: its start and end times, time type, month time, sales total
 * and a list of orders, where each order carries its own list of commodity lines. The outer bean
 * and each OrderListBean implement MultiItemEntity and return item types 0 and 1, so a multi-type
 * adapter from that library can tell the summary entry apart from orders. DetailListBean rows have
 * no item type and are reached only through their order's getDetailList. Only the two total
 * getters on the outer levels pass their strings through MoneyUtil.toNormalMoney. Every money
 * field on a detail line is returned exactly as stored.
 */
package app.zalletix.model.javabean;

import app.zalletix.zpage.commission.util.MoneyUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Serves as the summary entry of the list. The hasChooseStartTime flag is not among the sample
 * fields above. It starts false and changes only through its setter.
 */
public class SaleDetailBean implements MultiItemEntity {

    /**
     * startTime : string
     * endTime : string
     * timeType : 0
     * mothTime : string
     * salesTotal : string
     * orderList : [{"nickName":"string","customerImg":"string","orderPayTime":"string","totalCommissionMoney":"string","orderNo":"string","commissionOrderId":0,"detailList":[{"commodityName":"string","skuId":0,"num":0,"backNum":0,"price":"string","commissionMoney":"string","commodityPic":"string","commissionOrderId":0,"type":0,"regressionNumber": 0}]}]
     */

    /**
     * 是否已选择开始时间
     */
    private boolean hasChooseStartTime = false;

    public boolean isHasChooseStartTime() {
        return hasChooseStartTime;
    }

    public void setHasChooseStartTime(boolean hasChooseStartTime) {
        this.hasChooseStartTime = hasChooseStartTime;
    }

    private String startTime;
    private String endTime;
    /**
     * An int, so it reads 0 when never set, which matches the value shown in the field sample.
     */
    private int timeType;
    private String mothTime;
    private String salesTotal;
    /**
     * Stays null until setOrderList is called, so callers of getOrderList must handle null as well
     * as an empty list.
     */
    private List<OrderListBean> orderList;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getMothTime() {
        return mothTime;
    }

    public void setMothTime(String mothTime) {
        this.mothTime = mothTime;
    }

    /**
     * Returns the stored string after conversion by MoneyUtil.toNormalMoney, while setSalesTotal
     * stores it unconverted. Display formatting for the total therefore belongs in the getter, not
     * the field.
     */
    public String getSalesTotal() {
        return MoneyUtil.toNormalMoney(salesTotal);
    }

    public void setSalesTotal(String salesTotal) {
        this.salesTotal = salesTotal;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Item type 0 marks the summary entry and must stay different from the 1 that OrderListBean
     * returns, or a multi-type adapter cannot tell them apart.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * One order in the report: the buyer's nickname and image, the pay time, the order number, the
     * commission total, and its commodity lines in detailList.
     */
    public static class OrderListBean implements MultiItemEntity {
        /**
         * nickName : string
         * customerImg : string
         * orderPayTime : string
         * totalCommissionMoney : string
         * orderNo : string
         * commissionOrderId : 0
         * detailList : [{"commodityName":"string","skuId":0,"num":0,"backNum":0,"price":"string","commissionMoney":"string","commodityPic":"string","commissionOrderId":0,"type":0,"regressionNumber":0}]
         */

        private String nickName;
        private String customerImg;
        private String orderPayTime;
        private String totalCommissionMoney;
        private String orderNo;
        /**
         * DetailListBean has a field of the same name. Nothing in these classes keeps the two
         * values in step.
         */
        private int commissionOrderId;
        /**
         * Null until set, like orderList in the outer bean.
         */
        private List<DetailListBean> detailList;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCustomerImg() {
            return customerImg;
        }

        public void setCustomerImg(String customerImg) {
            this.customerImg = customerImg;
        }

        public String getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(String orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        /**
         * Converted through MoneyUtil.toNormalMoney like the outer sales total, whereas the
         * per-line commissionMoney and serviceCommissionMoney are returned raw.
         */
        public String getTotalCommissionMoney() {
            return MoneyUtil.toNormalMoney(totalCommissionMoney);
        }

        public void setTotalCommissionMoney(String totalCommissionMoney) {
            this.totalCommissionMoney = totalCommissionMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCommissionOrderId() {
            return commissionOrderId;
        }

        public void setCommissionOrderId(int commissionOrderId) {
            this.commissionOrderId = commissionOrderId;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }


        /**
         * Item type 1 separates orders from the summary entry of type 0.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * A single commodity line. It does not implement MultiItemEntity, so it carries no item
         * type of its own.
         */
        public static class DetailListBean {
            /**
             * commodityName : string
             * skuId : 0
             * num : 0
             * backNum : 0
             * price : string
             * commissionMoney : string
             * commodityPic : string
             * commissionOrderId : 0
             * type : 0
             * regressionNumber : 0
             */

            private String commodityName;
            private int skuId;
            /**
             * num and backNum are independent ints that default to 0. No relation between them is
             * enforced here.
             */
            private int num;
            private int backNum;
            /**
             * Held as raw text. getPrice, getCommissionMoney and getTotalAmount apply no MoneyUtil
             * conversion, unlike the order and report totals.
             */
            private String price;
            private String commissionMoney;
            private String commodityPic;
            private int commissionOrderId;
            private int type;
            private int regressionNumber;
            private int commodityId; //分销商品id
            /**
             * Held as a String while commodityId is an int, so the two ids cannot be compared
             * without conversion.
             */
            private String storeCommodityId;//全局门店商品id
            private String totalAmount;//实付金额
            /**
             * An int that reads 0 when the field is absent.
             */
            private int commissionType;//佣金类型
            private String serviceCommissionMoney;//自有品牌服务费佣金

            public String getTotalAmount() {
                return totalAmount;
            }

            public int getCommissionType() {
                return commissionType;
            }

            public void setCommissionType(int commissionType) {
                this.commissionType = commissionType;
            }

            public void setServiceCommissionMoney(String serviceCommissionMoney) {
                this.serviceCommissionMoney = serviceCommissionMoney;
            }

            public String getServiceCommissionMoney() {
                return serviceCommissionMoney;

            }

            public String getStoreCommodityId() {
                return storeCommodityId;
            }

            public void setStoreCommodityId(String storeCommodityId) {
                this.storeCommodityId = storeCommodityId;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getBackNum() {
                return backNum;
            }

            public void setBackNum(int backNum) {
                this.backNum = backNum;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCommissionMoney() {
                return commissionMoney;
            }

            public void setCommissionMoney(String commissionMoney) {
                this.commissionMoney = commissionMoney;
            }

            public String getCommodityPic() {
                return commodityPic;
            }

            public void setCommodityPic(String commodityPic) {
                this.commodityPic = commodityPic;
            }

            public int getCommissionOrderId() {
                return commissionOrderId;
            }

            public void setCommissionOrderId(int commissionOrderId) {
                this.commissionOrderId = commissionOrderId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getRegressionNumber() {
                return regressionNumber;
            }

            public void setRegressionNumber(int regressionNumber) {
                this.regressionNumber = regressionNumber;
            }
        }
    }


}
