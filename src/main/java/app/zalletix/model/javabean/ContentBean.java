/*
 * Pairs a name with a selection flag that reads false until setSelect changes it.
 */
package app.zalletix.model.javabean;

/**
 * 评价标签
 */
public class ContentBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
