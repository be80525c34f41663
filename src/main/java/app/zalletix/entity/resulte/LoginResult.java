/*
 * Login response: a token plus a CustomerInfoBean. LoginManager stores the token and saves the
 * bean as JSON, so its fields are what survives a restart.
 */
package app.zalletix.entity.resulte;

/**
 * 登录结果：token 与会员信息
 */
public class LoginResult {
    private String token;
    private CustomerInfoBean customerInfo;

    public String getToken() {
        return token;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public static class CustomerInfoBean {
        /**
         * customerId is the value LoginManager passes to the statistics sign-in.
         */
        private String customerId;
        private String userId;
        private String phone;
        private VipTypeBean vipType;

        public String getCustomerId() {
            return customerId;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public VipTypeBean getVipType() {
            return vipType;
        }

        /**
         * vipType sits inside its own object, so the JSON nests it one level below the customer
         * info.
         */
        public static class VipTypeBean {
            /**
             * 1 普通会员，2 白金会员，3 黄金会员
             */
            private int vipType;

            public int getVipType() {
                return vipType;
            }
        }
    }
}
