/*
 * Callbacks for loading coupons: the result on success, or the error.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.model.javabean.CouponNewResult;

public interface PastCouponView {
    void getCoupon(CouponNewResult result);
    void onFail(Throwable e);
}
