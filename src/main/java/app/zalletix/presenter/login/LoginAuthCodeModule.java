/*
 * Declares an empty public class with no state and no behaviour.
 */
package app.zalletix.presenter.login;

public class LoginAuthCodeModule {
}
