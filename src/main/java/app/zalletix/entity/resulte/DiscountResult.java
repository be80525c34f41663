/*
 * A name and price pair, both strings with getters and setters; DiscountDialog prints them as the
 * name, then -¥ and the price.
 */
package app.zalletix.entity.resulte;

/**
 * 优惠明细的一项
 */
public class DiscountResult {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
