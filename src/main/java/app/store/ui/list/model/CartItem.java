/*
 * Plain holder of one cart line's values as strings, filled through its setters; getFinalPrice
 * turns the price that applies into a number for totals.
 */
package app.store.ui.list.model;

/**
 * One cart line as ActivityCart reads it from the preferences.
 */
public class CartItem {
    String itemId;
    /**
     * Kept as text; CartAdapter parses it with Long and Integer, so it must hold a whole number.
     */
    String count;
    String title;
    String imageLink;
    String regularPrice;
    /**
     * An empty string means no sale price; a null would throw in getFinalPrice.
     */
    String salePrice;
    public String variation;
    public String variationId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * The price paid for one: the sale price where there is one, else the regular price.
     */
    public long getFinalPrice() {
        // Example: sale "" and regular "1200" give 1200, sale "900" gives 900; a non-numeric
        // string throws NumberFormatException.
        return Long.parseLong(salePrice.isEmpty() ? regularPrice : salePrice);
    }
}
