/*
 * Holds one name string, readable through its getter, with no setter.
 */
package app.zalletix.model.javabean;

/**
 * 城市列表项
 */
public class CityListBean {
    private String name;

    public String getName() {
        return name;
    }
}
