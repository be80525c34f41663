/*
 * Holds a single store name, readable only through its getter.
 */
package app.zalletix.model.javabean.store;

/**
 * 店铺首页信息
 */
public class StoreHomeBeanResult {
    private String storeName;

    public String getStoreName() {
        return storeName;
    }
}
