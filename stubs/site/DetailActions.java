// Part of the site stand-in (see SiteServer): one product or blog post with everything its detail
// screen shows (prices, stock, variations, attributes, gallery, media, tags, related items, vendor
// or author and category, comments and rating state).
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DetailActions {

    static void register(SiteServer server) {
        server.on("getSinglePost", form -> single(server, form));
    }

    static String single(SiteServer server, Map<String, String> form) throws JSONException {
        String id = form.get("postId");
        for (String postType : new String[]{"product", "post"}) {
            JSONArray items = server.items(postType);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("id").equals(id)) {
                    JSONObject single = summary(item, postType).put("link", "http://127.0.0.1:" + server.http.getAddress().getPort() + "/?p=" + id)
                            .put("content", item.getString("content"));
                    for (String media : new String[]{"audio_gallery", "video_gallery"}) {
                        single.put(media, item.has(media) ? item.get(media) : new JSONObject());
                        single.put(media + "_extra", item.has(media + "_extra") ? item.get(media + "_extra") : new JSONArray());
                    }
                    return ("product".equals(postType) ? product(server, item, single) : post(server, item, single)).toString();
                }
            }
        }
        throw new JSONException("no item " + id);
    }

    /**
     * What a list of related items shows of an item.
     */
    static JSONObject summary(JSONObject item, String postType) throws JSONException {
        String date = item.getString("date");
        JSONObject summary = new JSONObject().put("id", item.getString("id")).put("title", item.getString("title"))
                .put("date", date).put("image", item.getString("image")).put("post_type", postType)
                .put("human_diff", ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now()) + " روز پیش");
        if ("product".equals(postType)) {
            summary.put("regular_price", item.getString("regular_price")).put("sale_price", item.getString("sale_price"))
                    .put("special_offer", String.valueOf(!item.getString("sale_price").isEmpty()))
                    .put("in_stock", String.valueOf(item.getBoolean("in_stock")));
        }
        return summary;
    }

    static JSONArray tags(JSONObject item) throws JSONException {
        JSONArray tags = new JSONArray();
        JSONArray slugs = item.getJSONArray("tags");
        for (int i = 0; i < slugs.length(); i++) {
            tags.put(new JSONObject().put("id", slugs.getString(i)).put("slug", slugs.getString(i)).put("name", slugs.getString(i)));
        }
        return tags;
    }

    static JSONObject product(SiteServer server, JSONObject item, JSONObject single) throws JSONException {
        JSONArray variations = item.getJSONArray("variations");
        single.put("is_variable", String.valueOf(variations.length() > 0)).put("variation_array", variations)
                .putOpt("short_content", item.opt("short_description")).put("attributes", item.getJSONArray("attributes"))
                .put("product_tags", tags(item)).put("comments_open", item.optBoolean("comments_open", true) ? "yes" : "no")
                .put("rating_open", String.valueOf(item.getBoolean("rating_open")))
                .put("rating_required", String.valueOf(item.getBoolean("rating_required")));
        JSONArray gallery = new JSONArray();
        for (int i = 0; i < item.getJSONArray("gallery").length(); i++) {
            gallery.put(new JSONObject().put("url", item.getJSONArray("gallery").getString(i)));
        }
        single.put("gallery", gallery);
        int ratings = 0;
        double sum = 0;
        JSONArray comments = item.getJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            if (comments.getJSONObject(i).has("rating")) {
                ratings++;
                sum += comments.getJSONObject(i).getInt("rating");
            }
        }
        single.put("rating_count", String.valueOf(ratings)).put("average_rating", String.valueOf(ratings == 0 ? 0 : sum / ratings));
        JSONArray related = new JSONArray();
        JSONArray relatedIds = item.getJSONArray("related");
        for (int i = 0; i < relatedIds.length(); i++) {
            related.put(summary(CartActions.findProduct(server, relatedIds.getString(i)), "product"));
        }
        single.put("related", related).put("dokan_vendor", JSONObject.NULL);
        JSONObject vendor = AccountActions.user(server, "id", item.optString("author_id"));
        if (vendor != null) {
            single.put("dokan_vendor", new JSONObject().put("store_name", vendor.getString("display_name")))
                    .put("vendor_id", vendor.getString("id"));
        }
        return single;
    }

    static JSONObject post(SiteServer server, JSONObject item, JSONObject single) throws JSONException {
        single.put("content_gallery", item.optJSONArray("gallery") == null ? new JSONArray() : item.getJSONArray("gallery"))
                .put("show_author_blog", server.data.getJSONObject("settings").getString("show_author_blog"))
                .put("author_id", item.optString("author_id")).put("author_name", item.getString("author"))
                .put("post_tags", tags(item)).put("comments_open", String.valueOf(item.optBoolean("comments_open", true)));
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < item.getJSONArray("categories").length(); i++) {
            categories.add(item.getJSONArray("categories").getString(i));
        }
        JSONArray tree = server.data.getJSONObject("categories").getJSONArray("post");
        for (int i = 0; i < tree.length(); i++) {
            JSONObject category = tree.getJSONObject(i);
            if (!categories.isEmpty() && category.getString("slug").equals(categories.get(0))) {
                single.put("cat", category.getString("title")).put("cat_id", category.getString("id")).put("cat_slug", categories.get(0));
            }
        }
        JSONArray related = new JSONArray();
        JSONArray posts = server.items("post");
        for (int i = 0; i < posts.length(); i++) {
            JSONObject other = posts.getJSONObject(i);
            if (other != item && ArchiveActions.hasTerm(other, "categories", categories)) {
                related.put(summary(other, "post"));
            }
        }
        return single.put("related_blog", related);
    }
}
