/*
 * Declares an empty public class that holds no state or methods.
 */
package app.zalletix.presenter.forget;

public class ForgetResetModule {
}
