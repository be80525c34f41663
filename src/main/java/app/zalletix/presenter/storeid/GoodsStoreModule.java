/*
 * Declares an empty public class; it contains no fields or methods.
 */
package app.zalletix.presenter.storeid;

public class GoodsStoreModule {
}
