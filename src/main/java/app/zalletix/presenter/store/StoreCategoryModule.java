/*
 * Declares an empty public class holding no state or behaviour.
 */
package app.zalletix.presenter.store;

public class StoreCategoryModule {
}
