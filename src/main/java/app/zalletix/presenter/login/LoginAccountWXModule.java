/*
 * An empty public class; it declares no fields or methods.
 */
package app.zalletix.presenter.login;

public class LoginAccountWXModule {
}
