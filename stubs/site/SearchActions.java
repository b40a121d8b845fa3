// Part of the site stand-in (see SiteServer): search of the shop or the blog, matching the text in
// the titles and the content (without its tags), paged, sorted and filtered like an archive.
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class SearchActions {

    static void register(SiteServer server) {
        server.on("search", form -> search(server, form));
    }

    static String search(SiteServer server, Map<String, String> form) throws JSONException {
        String text = form.get("search_text").toLowerCase();
        JSONArray all = server.items(form.get("post_type"));
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if ((item.getString("title") + " " + item.getString("content").replaceAll("<[^>]*>", " ")).toLowerCase().contains(text)) {
                found.put(item);
            }
        }
        return ArchiveActions.archivePosts(form, found);
    }
}
