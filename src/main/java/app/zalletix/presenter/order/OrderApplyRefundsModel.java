/*
 * Declares an empty public class; nothing inside it is defined.
 */
package app.zalletix.presenter.order;

public class OrderApplyRefundsModel {
}
