package app.blog.model;

/**
 * A tag of a post or product; its archive is of the post type, in the shop's or the blog's tag
 * taxonomy.
 */
public class ProductTag {

    public final String name;
    public final String slug;
    public final String id;
    public final String postType;
    /**
     * True for product_tag, false for post_tag in ProductTagAdapter.
     */
    public final boolean isWoo;

    public ProductTag(String name, String slug, String id, String postType, boolean isWoo) {
        this.name = name;
        this.slug = slug;
        this.id = id;
        this.postType = postType;
        this.isWoo = isWoo;
    }
}
