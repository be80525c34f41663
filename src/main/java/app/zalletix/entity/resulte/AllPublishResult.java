/*
 * Empty public class with no members beyond the default constructor.
 */
package app.zalletix.entity.resulte;

public class AllPublishResult {
}
