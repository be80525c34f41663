/*
 * An empty public class that defines no fields or methods.
 */
package app.zalletix.presenter.shopcart;

public class ModityCartShopModule {
}
