// Part of the site stand-in (see SiteServer): the payment page that the cart opens in the
// browser. It records an order for the ids and counts it is given and answers with that order.
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

class CartActions {

    static void register(SiteServer server) {
        server.on("checkout", form -> checkout(server, form));
    }

    /**
     * "ids" is Base64 of "id:count,id:count"; an id may be a product's or one of its variations'.
     */
    static String checkout(SiteServer server, Map<String, String> form) throws JSONException {
        String ids = new String(Base64.getMimeDecoder().decode(form.get("ids").replace(' ', '+')), StandardCharsets.UTF_8);
        JSONArray items = new JSONArray();
        long total = 0;
        for (String line : ids.trim().split(",")) {
            String[] idAndCount = line.split(":");
            JSONObject product = findProduct(server, idAndCount[0]);
            int count = Integer.parseInt(idAndCount[1]);
            total += ArchiveActions.price(product) * count;
            items.put(new JSONObject().put("id", idAndCount[0]).put("title", product.getString("title")).put("count", count));
        }
        JSONArray orders = server.data.getJSONArray("orders");
        JSONObject order = new JSONObject().put("id", String.valueOf(600 + orders.length()))
                .put("user_id", form.get("userId")).put("status", "pending").put("date", java.time.LocalDate.now().toString())
                .put("total", String.valueOf(total)).put("items", items);
        orders.put(order);
        return order.toString();
    }

    /**
     * The product, or the variation (with its product's title), that has the id.
     */
    static JSONObject findProduct(SiteServer server, String id) throws JSONException {
        JSONArray products = server.items("product");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (product.getString("id").equals(id)) {
                return product;
            }
            JSONArray variations = product.getJSONArray("variations");
            for (int j = 0; j < variations.length(); j++) {
                JSONObject variation = variations.getJSONObject(j);
                if (variation.getString("variation_id").equals(id)) {
                    return new JSONObject(variation.toString()).put("title", product.getString("title"));
                }
            }
        }
        throw new JSONException("no product " + id);
    }
}
