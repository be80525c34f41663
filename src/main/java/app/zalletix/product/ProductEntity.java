/*
 * Declares an empty generic class with type parameter T and no members.
 */
package app.zalletix.product;

public class ProductEntity<T> {
}
