/*
 * An empty public class with no members, state or behaviour.
 */
package app.zalletix.presenter.search;

public class GoodsSearchModule {
}
