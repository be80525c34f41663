/*
 * Mutable holder pairing a value string with a unit string; both stay null until set.
 */
package app.zalletix.zpage.confirmorder;

/**
 * 一段文字：前半为说明，后半为金额
 */
public class TextItem {
    private String value;
    private String unit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
