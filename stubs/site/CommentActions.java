// Part of the site stand-in (see SiteServer): the comments of posts and products, with each
// rating on products, and the storing of a new comment sent by a user.
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

class CommentActions {

    static void register(SiteServer server) {
        server.on("getComments", form -> comments(server, form));
        server.on("insertComment", form -> insert(server, form));
    }

    /**
     * The post's or product's comments, newest first.
     */
    static String comments(SiteServer server, Map<String, String> form) throws JSONException {
        JSONObject item = find(server, form.get("postId"));
        if (item == null) {
            return "{\"status\":\"false\"}";
        }
        JSONArray stored = item.getJSONArray("comments");
        JSONArray comments = new JSONArray();
        for (int i = stored.length() - 1; i >= 0; i--) {
            comments.put(stored.get(i));
        }
        return new JSONObject().put("status", "true").put("comments", comments).toString();
    }

    /**
     * Stores the comment under the user's name, with its rating when one is given; an unknown
     * post or user, or an empty comment, is refused.
     */
    static String insert(SiteServer server, Map<String, String> form) throws JSONException {
        JSONObject item = find(server, form.get("postId"));
        JSONObject user = AccountActions.user(server, "id", form.get("userId"));
        String text = form.getOrDefault("comment", "").trim();
        if (item == null || user == null || text.isEmpty()) {
            return "{\"status\":\"false\"}";
        }
        JSONArray comments = item.getJSONArray("comments");
        JSONObject comment = new JSONObject().put("id", item.getString("id") + "-" + (comments.length() + 1)).put("author", user.getString("display_name"))
                .put("content", text).put("date", LocalDate.now().toString());
        if (Integer.parseInt(form.getOrDefault("rating", "0")) > 0) {
            comment.put("rating", Integer.parseInt(form.get("rating")));
        }
        comments.put(comment);
        return new JSONObject().put("status", "true").put("comment", comment).toString();
    }

    static JSONObject find(SiteServer server, String id) throws JSONException {
        for (String list : new String[]{"posts", "products"}) {
            JSONArray items = server.data.getJSONArray(list);
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getString("id").equals(id)) {
                    return items.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
