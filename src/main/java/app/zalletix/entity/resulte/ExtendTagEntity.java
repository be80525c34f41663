/*
 * A tag's text plus its background and text colors, all strings exposed only through getters.
 */
package app.zalletix.entity.resulte;

/**
 * 商品拓展标签，颜色为 "#RRGGBB"
 */
public class ExtendTagEntity {
    private String value;
    private String bgcolor;
    private String txtcolor;

    public String getValue() {
        return value;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getTxtcolor() {
        return txtcolor;
    }
}
