// Part of the site stand-in (see SiteServer): the app settings with the home screen's sections.
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeActions {

    static void register(SiteServer server) {
        server.on("getAppSettings", form -> settings(server));
    }

    /**
     * The stored settings, with each home section filled with its newest items of its post type
     * (and term, where the section names one).
     */
    static String settings(SiteServer server) throws JSONException {
        JSONObject settings = new JSONObject(server.data.getJSONObject("settings").toString());
        JSONArray index = settings.getJSONArray("index");
        for (int i = 0; i < index.length(); i++) {
            JSONObject section = index.getJSONObject(i);
            JSONArray all = server.items(section.getString("post_type"));
            JSONArray items = new JSONArray();
            for (int j = all.length() - 1; j >= 0 && items.length() < section.optInt("count", 10); j--) {
                JSONObject item = all.getJSONObject(j);
                String term = section.optString("term_slug", "");
                if (term.isEmpty() || item.getJSONArray("categories").toString().contains("\"" + term + "\"")) {
                    items.put(new JSONObject().put("id", item.getString("id")).put("title", item.getString("title"))
                            .put("image", item.getString("image")));
                }
            }
            section.put("items", items);
        }
        return settings.toString();
    }
}
