/*
 * An empty public class with no fields, methods or behaviour.
 */
package app.zalletix.presenter.forget;

public class ForgetModule {
}
