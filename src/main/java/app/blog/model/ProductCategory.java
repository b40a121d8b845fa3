package app.blog.model;

import app.store.ui.list.model.Category;

import org.json.JSONArray;

/**
 * A category of the category chooser: the shop categories' model, its title indented by level.
 */
public class ProductCategory extends Category {

    /**
     * Passes every field unchanged; level dashes must already be in title.
     */
    public ProductCategory(String title, String slug, String id, String image, JSONArray children, String count) {
        super(title, slug, id, image, children, count);
    }
}
