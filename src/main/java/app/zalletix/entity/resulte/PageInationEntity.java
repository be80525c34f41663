/*
 * Empty generic class declaring one type parameter T and no members.
 */
package app.zalletix.entity.resulte;

public class PageInationEntity<T> {
}
