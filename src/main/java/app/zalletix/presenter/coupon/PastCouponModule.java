/*
 * Declares an empty public class with no fields or methods.
 */
package app.zalletix.presenter.coupon;

public class PastCouponModule {
}
