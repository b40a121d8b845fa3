// Part of the site stand-in (see SiteServer): archive pages (post type, taxonomy and terms, author,
// stock, price range, sort, pages of a fixed size) and the category tree with item counts.
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ArchiveActions {

    static final int PAGE_SIZE = 3;

    static void register(SiteServer server) {
        server.on("getArchivePosts", form -> archivePosts(form, server.items(form.get("post_type"))));
        server.on("getCategories", form -> categories(server, form));
    }

    /**
     * The item field that holds a taxonomy's terms; an unknown taxonomy is refused.
     */
    static String termField(String taxonomy) {
        if ("category".equals(taxonomy) || "product_cat".equals(taxonomy)) {
            return "categories";
        }
        if ("post_tag".equals(taxonomy) || "product_tag".equals(taxonomy)) {
            return "tags";
        }
        throw new IllegalArgumentException("unknown taxonomy " + taxonomy);
    }

    /**
     * What the item sells for: the sale price when it has one, else the regular price.
     */
    static long price(JSONObject item) {
        String price = item.optString("sale_price").isEmpty() ? item.optString("regular_price") : item.optString("sale_price");
        return price.isEmpty() ? 0 : Long.parseLong(price);
    }

    static boolean hasTerm(JSONObject item, String field, List<String> terms) throws JSONException {
        JSONArray itemTerms = item.getJSONArray(field);
        for (int i = 0; i < itemTerms.length(); i++) {
            if (terms.contains(itemTerms.getString(i))) {
                return true;
            }
        }
        return false;
    }

    static String archivePosts(Map<String, String> form, JSONArray all) throws JSONException {
        String postType = form.get("post_type");
        String field = termField(form.get("taxonomy"));
        List<String> terms = new ArrayList<>();
        for (String term : form.getOrDefault("terms", "").split(",")) {
            if (!term.trim().isEmpty()) {
                terms.add(term.trim());
            }
        }
        String author = form.getOrDefault("author_id", "");
        String low = form.getOrDefault("low_price", "");
        String high = form.getOrDefault("high_price", "");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if ((terms.isEmpty() || hasTerm(item, field, terms))
                    && (author.isEmpty() || author.equals(item.optString("author_id")))
                    && (!"true".equals(form.get("in_stock")) || item.optBoolean("in_stock"))
                    && (low.isEmpty() || price(item) >= Long.parseLong(low))
                    && (high.isEmpty() || price(item) <= Long.parseLong(high))) {
                found.add(item);
            }
        }
        Comparator<JSONObject> byDate = Comparator.comparing(item -> item.optString("date"));
        Comparator<JSONObject> byPrice = Comparator.comparingLong(ArchiveActions::price);
        switch (form.getOrDefault("sort", "default")) {
            case "date_desc": found.sort(byDate.reversed()); break;
            case "date_asc": found.sort(byDate); break;
            case "cheap": found.sort(byPrice); break;
            case "expensive": found.sort(byPrice.reversed()); break;
            default: break;
        }
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        JSONArray posts = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JSONObject item = found.get(i);
            posts.put(new JSONObject().put("id", item.getString("id")).put("title", item.getString("title"))
                    .put("date", item.getString("date")).put("image", item.getString("image")).put("post_type", postType)
                    .put("regular_price", item.optString("regular_price")).put("sale_price", item.optString("sale_price"))
                    .put("special_offer", item.has("sale_price") ? String.valueOf(!item.getString("sale_price").isEmpty()) : "")
                    .put("in_stock", item.optString("in_stock")));
        }
        int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return new JSONObject().put("posts", posts).put("total_pages", pages).toString();
    }

    /**
     * The category tree of a post type, each category with the number of its items.
     */
    static String categories(SiteServer server, Map<String, String> form) throws JSONException {
        String postType = form.get("post_type");
        String field = termField(form.get("taxonomy"));
        JSONArray tree = server.data.getJSONObject("categories").getJSONArray("product".equals(postType) ? "product" : "post");
        return withCounts(tree, server.items(postType), field).toString();
    }

    static JSONArray withCounts(JSONArray categories, JSONArray items, String field) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
            int count = 0;
            for (int j = 0; j < items.length(); j++) {
                if (hasTerm(items.getJSONObject(j), field, Arrays.asList(category.getString("slug")))) {
                    count++;
                }
            }
            category.put("count", count);
            category.put("children", withCounts(category.getJSONArray("children"), items, field));
            result.put(category);
        }
        return result;
    }
}
