/*
 * Declares an empty public class; it has no members at all.
 */
package app.zalletix.presenter.coupon;

public class StoreCouponModule {
}
