package store.client.app.main.model;

/**
 * One post or product of a list (an archive page, a screen's related items): for posts the
 * prices, offer and stock are empty or null.
 */
public class RelatedProduct {

    public final boolean isWoo;
    public final String id;
    public final String title;
    public final String image;
    public final String postType;
    public final String excerpt;
    public final String regularPrice;
    public final String salePrice;
    /**
     * Text flags, not booleans; ArchiveAdapter compares them case-insensitively with "true" and
     * "false".
     */
    public final String specialOffer;
    public final String inStock;
    /**
     * date and humanDiff are not final: they are set after construction through the setters and
     * stay null until then.
     */
    public String date;
    public String humanDiff;

    public RelatedProduct(boolean isWoo, String id, String title, String image, String postType, String excerpt,
                          String regularPrice, String salePrice, String specialOffer, String inStock) {
        this.isWoo = isWoo;
        this.id = id;
        this.title = title;
        this.image = image;
        this.postType = postType;
        this.excerpt = excerpt;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.specialOffer = specialOffer;
        this.inStock = inStock;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHumanDiff(String humanDiff) {
        this.humanDiff = humanDiff;
    }
}
