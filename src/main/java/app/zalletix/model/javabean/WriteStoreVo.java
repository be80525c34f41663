/*
 * Declares an empty class that holds an empty nested static ListBean.
 */
package app.zalletix.model.javabean;

public class WriteStoreVo {
    public static class ListBean {
    }
}
