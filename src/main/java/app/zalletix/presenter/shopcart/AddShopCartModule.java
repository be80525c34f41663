/*
 * Declares an empty public class; no fields or methods exist.
 */
package app.zalletix.presenter.shopcart;

public class AddShopCartModule {
}
