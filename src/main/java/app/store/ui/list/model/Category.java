package app.store.ui.list.model;

import org.json.JSONArray;

/**
 * One shop category: its sub-categories (null or empty for none) and how many items it has.
 */
public class Category {

    public final String title;
    public final String slug;
    public final String id;
    public final String image;
    public final JSONArray children;
    /**
     * Shown as the row's badge; an empty string hides it.
     */
    public final String count;

    public Category(String title, String slug, String id, String image, JSONArray children, String count) {
        this.title = title;
        this.slug = slug;
        this.id = id;
        this.image = image;
        this.children = children;
        this.count = count;
    }
}
