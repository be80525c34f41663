/*
 * Declares an empty class: no fields, methods or explicit constructor.
 */
package app.zalletix.model.javabean.order;

public class OrderRefundsDetailRequest {
}
