/*
 * Declares an empty public class with neither fields nor methods.
 */
package app.zalletix.presenter.platinum;

public class PayPlatinumModule {
}
