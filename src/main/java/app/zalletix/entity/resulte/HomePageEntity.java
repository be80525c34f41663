/*
 * Empty outer class whose only member is the empty nested MatchedStore class.
 */
package app.zalletix.entity.resulte;

public class HomePageEntity {
    public static class MatchedStore {
    }
}
