package app.store.ui.list.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One variation of a product: its id, prices, attributes ({"name", "value"} objects) and whether
 * it is on sale.
 */
public class Variation {
    public final String variationId;
    public final String regularPrice;
    public final String salePrice;
    public final JSONArray attributes;
    public final String isOnSale;

    public Variation(String variationId, String regularPrice, String salePrice, JSONArray attributes, String isOnSale) {
        this.variationId = variationId;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.attributes = attributes;
        this.isOnSale = isOnSale;
    }

    /**
     * The attributes as the cart names the variation, e.g. "Size: M, Colour: Blue".
     */
    public String getName() {
        // Empty with no attributes; attribute order shapes the name, and the cart matches lines by
        // it.
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < attributes.length(); i++) {
            JSONObject attribute = attributes.optJSONObject(i);
            if (name.length() > 0) {
                name.append(", ");
            }
            name.append(attribute.optString("name")).append(": ").append(attribute.optString("value"));
        }
        return name.toString();
    }

    public String getFinalPrice() {
        // Only "true", in any case, counts as on sale; otherwise the regular price, even if a sale
        // price is set.
        return isOnSale.equalsIgnoreCase("true") ? salePrice : regularPrice;
    }
}
