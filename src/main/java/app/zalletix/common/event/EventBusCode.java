/*
 * Holds integer codes used to tag events, grouped by what they concern: the cart, the home top
 * bar, the pet card and invoices.
 */
package app.zalletix.common.event;

public class EventBusCode {
    public static final int REFRESH_CART = 1;

    public static final int DELETE_CART = 6;
    public static final int CART_SHOW = 9;

    public static final int HOMETOP_SHOW = 2;
    public static final int HOMETOP_HIDE = 3;
    public static final int SLIDE_TOP = 4;

    public static final int RESHOW = 5;

    public static final int HOMETOP_CHECK = 6;

    public static final int REFRESH_PETCARD = 7;

    public static final int INVOICE_TYPE = 7;
    public static final int INVOICE_TYPE_APPLY = 8;
}
