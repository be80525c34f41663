/*
 * Pairs a filter name with its values; getValues hands back the stored list itself, not a copy.
 */
package app.zalletix.model.javabean;

import java.util.List;

/**
 * 筛选条件：名称与可选值
 */
public class FilterBean {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}
