/*
 * Declares an empty class that holds an empty nested static ListBean.
 */
package app.zalletix.model.javabean;

public class GroupBuyInfoBean {

    public static class ListBean {
    }
}
