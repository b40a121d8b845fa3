/*
 * Shows a single store product built from one JSON object. onCreateView picks one of two layouts
 * from the saved shop style and caches its views. bindProduct must run after that; it fills the
 * views section by section, and most sections sit in their own try, so a bad or missing key hides
 * or skips only that part. It builds audio and video rows, registers each player in the host
 * SingleActivity's lists, and wires click listeners that carry product values to other screens.
 * onActivityResult restores seek position and play state on the player field, and
 * onActivityCreated tints two side bars.
 */
package app.blog.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.adapter.ImageSliderAdapter;
import app.blog.adapter.ProductTagAdapter;
import store.client.app.main.adapter.ArchiveAdapter;
import app.blog.model.ProductTag;
import store.client.app.main.model.RelatedProduct;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.smarteist.autoimageslider.SliderView;
import com.sytelor.app.soorin.activity.SingleActivity;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.AudioRowPlayer;
import com.sytelor.app.soorin.utils.HtmlImageGetter;
import com.sytelor.app.soorin.utils.NumberFormatter;
import com.sytelor.app.soorin.utils.PlayerFactory;
import com.sytelor.app.soorin.utils.TextWrapper;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductSingleFragment extends Fragment {
    SliderView imageSlider;
    View relatedSideView, vendorSideView;
    ImageView shareButton;
    TextView titleText, descriptionText, shortDescriptionText, salePriceText, regularPriceText,
            cartButtonText, discountPercentText, showVendorText, vendorNameText,
            specialOfferText;
    LinearLayout mediaLayout, specialOfferLayout, relatedLayout, shortDescriptionLayout,
            vendorLayout;
    CardView attributesCard, commentCard, addToCartCard;
    RecyclerView tagRecycler, relatedRecycler;

    /**
     * Set in onCreateView and read by bindProduct and onActivityCreated, so both depend on
     * onCreateView having run first.
     */
    AppPreferences settings;
    /**
     * Read only by onActivityResult, which leaves playback alone while this is null.
     */
    ExoPlayer player = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        settings = AppPreferences.getInstance(getActivity());

        // Any getSingleShop value other than style_two, compared case-insensitively, selects the
        // default layout. findViewById returns null for an id the chosen layout lacks, and later
        // calls on that field would throw.
        View view = inflater.inflate(settings.getSingleShop().equalsIgnoreCase("style_two") ?
                        R.layout.product_single_fragment_second :
                        R.layout.product_single_fragment,
                container, false);

        imageSlider = view.findViewById(R.id.slider);
        relatedSideView = view.findViewById(R.id.view_side_related_text);
        vendorSideView = view.findViewById(R.id.view_side_vendor);
        shareButton = view.findViewById(R.id.share_btn);
        titleText = view.findViewById(R.id.product_title_tv);
        specialOfferLayout = view.findViewById(R.id.special_offer_ll);
        specialOfferText = view.findViewById(R.id.special_offer_tv);
        discountPercentText = view.findViewById(R.id.discount_percent_tv);
        attributesCard = view.findViewById(R.id.attr_card);
        commentCard = view.findViewById(R.id.comment_card);
        descriptionText = view.findViewById(R.id.desc_tv);
        shortDescriptionText = view.findViewById(R.id.short_desc_tv);
        shortDescriptionLayout = view.findViewById(R.id.short_description_ll);
        addToCartCard = view.findViewById(R.id.add_to_cart_card);
        salePriceText = view.findViewById(R.id.sale_price_tv);
        regularPriceText = view.findViewById(R.id.regular_price_tv);
        tagRecycler = view.findViewById(R.id.tag_recycler);
        relatedRecycler = view.findViewById(R.id.related_recycler);
        cartButtonText = view.findViewById(R.id.cart_btn_tv);
        relatedLayout = view.findViewById(R.id.relatedLL);
        mediaLayout = view.findViewById(R.id.audioVideoLL);
        vendorLayout = view.findViewById(R.id.vendor_ll);
        vendorNameText = view.findViewById(R.id.vendor_name_tv);
        showVendorText = view.findViewById(R.id.show_vendor_tv);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 12 are handled. A missing intent or a missing extras
        // bundle leaves playback untouched.
        if (requestCode == 12) {
            if (data == null) {
                return;
            }

            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            try {
                if (player != null) {
                    // Missing keys read as 0 and false from the bundle, so an incomplete result
                    // rewinds to the start and pauses. Any exception from the player is swallowed.
                    long seek = extras.getLong("seek");
                    player.seekTo(seek);
                    boolean isPlaying = extras.getBoolean("isPlaying");
                    player.setPlayWhenReady(isPlaying);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Requires the keys id, title, post_type and is_variable, and later special_offer. If any of
     * them is missing, a JSONException jumps to the outer catch, and nothing from that read onward
     * is bound. Other keys are optional; a failure there only hides that section or leaves it at
     * its default. The host activity must be a SingleActivity, because its player lists are cast
     * and reset here.
     */
    public void bindProduct(final JSONObject product) {
        String title, postType, id, specialOffer;
        String isVariable;
        boolean inStock;

        // The activity's audio and video player lists are replaced with empty ones, so afterwards
        // they hold only the players this call creates.
        try {
            ((SingleActivity) getActivity()).audioPlayers = new ArrayList<>();
            ((SingleActivity) getActivity()).videoPlayers = new ArrayList<>();

            id = product.get("id").toString();
            title = product.get("title").toString();
            postType = product.get("post_type").toString();
            isVariable = product.get("is_variable").toString();

            // HTML entities are decoded for display only; for example, &amp; becomes &. The
            // listeners below receive the raw title.
            titleText.setText(StringEscapeUtils.unescapeHtml4(title));

            /**
             * Handle product description
             * */
            try {
                // The view is made visible first so that a later call can undo the INVISIBLE set
                // by the catch. INVISIBLE keeps the space, unlike the GONE used elsewhere.
                descriptionText.setVisibility(View.VISIBLE);
                String description = product.get("content").toString();
                // Newlines become <br />, and carriage returns and tabs are dropped, all before
                // entities are unescaped. As a result, entity-encoded markup in the content also
                // turns into real tags.
                description = StringEscapeUtils.unescapeHtml4(description
                        .replace("\n", "<br />")
                        .replace("\r", "")
                        .replace("\t", ""));
                // Each image is pushed onto a new line and both break spellings are unified.
                // Doubled breaks then collapse in a single left-to-right pass: a\n\nb gives
                // a<br/><br/>b and then a<br/>b, while three breaks in a row leave two.
                String description2 = description
                        .replace("<img","<br/><img")
                        .replaceAll("<br />", "<br/>")
                        .replaceAll("<br/><br/>", "<br/>");
                // The TextView and activity are handed to HtmlImageGetter for inline images.
                // LinkMovementMethod makes links in the rendered text clickable.
                descriptionText.setText(Html.fromHtml(description2, new HtmlImageGetter(descriptionText, getActivity()), null));
                descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                TextWrapper.wrapText(descriptionText);

            } catch (Exception e) {
                descriptionText.setVisibility(View.INVISIBLE);
            }

            /**
             * Product short description: the key is read, the layout always stays hidden
             * */
            product.optString("short_content");
            shortDescriptionLayout.setVisibility(View.GONE);


            /**
             * Handle product price and regular price
             * */
            specialOffer = product.get("special_offer").toString();

            try {
                String regularPrice = product.get("regular_price").toString();

                // Only the text true, in any case, counts as a special offer. In that case the
                // struck-through regular price sits beside the sale price. Both prices pass
                // through NumberFormatter and get the currency from settings appended.
                if (specialOffer.equalsIgnoreCase("true")) {
                    String salePrice = product.get("sale_price").toString();

                    salePriceText.setText(NumberFormatter.formatNumber(salePrice) + " " + settings.getCurrency()); //SALE
                    regularPriceText.setText(NumberFormatter.formatNumber(regularPrice) + " " + settings.getCurrency()); //REGULAR
                    regularPriceText.setPaintFlags(regularPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //make strike through

                    // The discount is 100 minus the sale price as a percentage of the regular
                    // price, truncated by the int cast. For example, sale 80 and regular 120 give
                    // 100 - 66.67 = 33.33, shown as 33%. A price that does not parse as a double
                    // leaves only the % sign.
                    try {
                        //calculate discount percent
                        double percent = 100 - (Double.parseDouble(salePrice) / Double.parseDouble(regularPrice) * 100);
                        String discountText = ((int) percent + "%");
                        discountPercentText.setText(discountText);
                    } catch (Exception e) {
                        discountPercentText.setText("%"); //do not calculate if failed
                    }

                } else {
                    //not on sale, show regular as sale
                    salePriceText.setText(NumberFormatter.formatNumber(regularPrice) + " " + settings.getCurrency());
                    // With no offer, the regular price is already shown in the sale slot, so its
                    // own view is hidden.
                    regularPriceText.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                //no price
                salePriceText.setText("");
                // Reached when regular_price is missing, when sale_price is missing during an
                // offer, or when anything else in the block throws. The price text is cleared and
                // the strike-through view hidden.
                regularPriceText.setVisibility(View.GONE);
            }

            //check if on sale and show special offer tag
            try {
                // Uses the same true test as the price block, so the badge and the strike-through
                // price appear together.
                specialOfferLayout.setVisibility(specialOffer.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
            }

            /**
             * Handle share button
             * */
            try {
                // The button is shown first and hidden again by the catch if the link key is
                // missing.
                shareButton.setVisibility(View.VISIBLE);
                final String shareLink = product.get("link").toString();

                // The share action receives the raw, still-escaped title.
                shareButton.setOnClickListener(new ShareClickListener(this, title, shareLink));
            } catch (Exception e) {
                shareButton.setVisibility(View.GONE);
            }

            /**
             * Handle audio uploads
             * */
            try {
                /**
                 * Handle product type
                 * */
                try {
                    product.get("is_virtual").toString();
                    product.get("is_downloadable").toString();
                } catch (Exception e) {
                    //can be ignored
                }

                // Audio Gallery
                JSONObject audioGallery = product.getJSONObject("audio_gallery");

                if (audioGallery.length() > 0) {
                    for (int a = 0; a < audioGallery.length(); a++) {
                        // audio_gallery is an object keyed by arbitrary names, so entries are
                        // visited through names(). Each entry needs guid and post_title. The first
                        // bad entry ends the loop with a stack trace, and rows already added stay
                        // in place.
                        JSONObject audioObject = audioGallery.getJSONObject(audioGallery.names().get(a).toString());

                        String guid = audioObject.get("guid").toString();
                        String postTitle = audioObject.get("post_title").toString();

                        // Each row's view goes into mediaLayout and its mediaPlayer into the
                        // activity's audio list. The activity's list therefore holds every audio
                        // player made here.
                        AudioRowPlayer audioPlayer = new AudioRowPlayer(getActivity(), guid, postTitle);
                        View view = audioPlayer.getView();

                        mediaLayout.addView(view);

                        ((SingleActivity) getActivity()).audioPlayers.add(audioPlayer.mediaPlayer);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            /**
             * Handle extra audio uploads
             * */
            try {
                // audio_gallery_extra is a plain array of guid strings, so its rows get empty
                // titles. A missing key or a bad entry is silently ignored.
                JSONArray audioExtra = product.getJSONArray("audio_gallery_extra");

                for (int i = 0; i < audioExtra.length(); i++) {
                    String guid = audioExtra.get(i).toString();

                    AudioRowPlayer audioPlayer = new AudioRowPlayer(getActivity(), guid, "");
                    View view = audioPlayer.getView();

                    mediaLayout.addView(view);

                    ((SingleActivity) getActivity()).audioPlayers.add(audioPlayer.mediaPlayer);
                }
            } catch (Exception e) {
                //can be ignored
            }

            /**
             * Handle video uploads
             * */
            try {
                //screen size
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;

                // Video Gallery
                JSONObject videoGallery = product.getJSONObject("video_gallery");

                if (videoGallery.length() > 0) {
                    for (int a = 0; a < videoGallery.length(); a++) {
                        // Walks the keyed object the same way as the audio gallery; an entry
                        // missing post_title or guid stops the loop silently.
                        JSONObject videoObject = videoGallery.getJSONObject(videoGallery.names().get(a).toString());

                        String postTitle = videoObject.get("post_title").toString();
                        String guid = videoObject.get("guid").toString();

                        PlayerFactory playerFactory = new PlayerFactory();
                        // Declared locally, so it shadows the player field that onActivityResult
                        // reads.
                        ExoPlayer player = playerFactory.createPlayer(getActivity(), guid);

                        final PlayerView playerView = new PlayerView(getActivity());
                        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 10, 0, 10);
                        // Video height is 65 percent of the screen width in pixels, with 10 px
                        // margins above and below; for example, a 1080 px wide screen gives 702
                        // px.
                        params.height = (int) (screenWidth * 0.65);
                        playerView.setLayoutParams(params);
                        playerView.setPlayer(player);
                        playerView.hideController();

                        // Each video gets its own inflated row with a title and a fullscreen
                        // button bound to that player and guid. The row, not the bare PlayerView,
                        // is what goes into mediaLayout.
                        View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
                        TextView textView = rowView.findViewById(R.id.video_title);
                        textView.setText(postTitle);

                        LinearLayout container = rowView.findViewById(R.id.videoPlayerContainerLL);
                        container.addView(playerView);

                        View fullScreenBtn = rowView.findViewById(R.id.switch_fullscreen);

                        fullScreenBtn.setOnClickListener(new FullscreenVideoListener(this, player, guid));

                        mediaLayout.addView(rowView);

                        ((SingleActivity) getActivity()).videoPlayers.add(player);

                    }
                }

            } catch (Exception e) {
                //can be ignored
            }

            /**
             * Handle extra video uploads
             * */
            try {
                //screen size
                DisplayMetrics displayMetric = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetric);
                int width = displayMetric.widthPixels;

                // video_gallery_extra holds guid strings only, so these rows get empty titles and
                // FullscreenVideoListenerAlt. Unlike the gallery rows, no buffering indicator is
                // set.
                JSONArray videoExtra = product.getJSONArray("video_gallery_extra");

                for (int i = 0; i < videoExtra.length(); i++) {
                    String guid = videoExtra.get(i).toString();

                    PlayerFactory playerFactory = new PlayerFactory();
                    ExoPlayer player = playerFactory.createPlayer(getActivity(), guid);

                    final PlayerView playerView = new PlayerView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 10, 0, 10);
                    params.height = (int) (width * 0.65);
                    playerView.setLayoutParams(params);
                    playerView.setPlayer(player);
                    playerView.hideController();


                    View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
                    TextView textView = rowView.findViewById(R.id.video_title);
                    textView.setText("");

                    LinearLayout container = rowView.findViewById(R.id.videoPlayerContainerLL);
                    container.addView(playerView);

                    View fullScreenBtn = rowView.findViewById(R.id.switch_fullscreen);

                    fullScreenBtn.setOnClickListener(new FullscreenVideoListenerAlt(this, player, guid));

                    mediaLayout.addView(rowView);


                    ((SingleActivity) getActivity()).videoPlayers.add(player);

                }
            } catch (Exception e) {
                //can be ignored
            }

            /**
             * Handle product Tags
             * */
            try {
                // Each tag needs name, slug and id, and is built with the product's post type and
                // isWoo set to true. An empty array leaves the recycler with no layout manager or
                // adapter.
                List<ProductTag> productTags = new ArrayList<>();

                JSONArray tags = product.getJSONArray("product_tags");
                if (tags.length() > 0) {
                    for (int i = 0; i < tags.length(); i++) {
                        JSONObject tag = tags.getJSONObject(i);
                        String tagName = tag.get("name").toString();
                        String tagSlug = tag.get("slug").toString();
                        String tagId = tag.get("id").toString();
                        String tagType = postType;
                        boolean isWoo = true;
                        ProductTag productTag = new ProductTag(tagName, tagSlug, tagId, tagType, isWoo);
                        productTags.add(productTag);
                    }
                    //apply tag recyclerView params
                    tagRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    tagRecycler.setAdapter(new ProductTagAdapter(getActivity(), productTags));
                }
            } catch (Exception e) {
                //can be ignored
            }

            /**
             * Handle inStock and addToCart button
             * */
            try {
                // Any value except false, in any case, counts as in stock, so 0 or no still enable
                // the button. A missing in_stock key throws before either branch runs, which
                // leaves the card with no click listener.
                inStock = !product.get("in_stock").toString().equalsIgnoreCase("false");

                if (!inStock) {
                    // Out of stock clears both price texts, overriding the prices set above, so
                    // this block must stay after the price block.
                    addToCartCard.setCardBackgroundColor(getResources().getColor(R.color.smooth_red));
                    cartButtonText.setText(getString(R.string.doesnt_available));
                    addToCartCard.setClickable(false);
                    addToCartCard.setEnabled(false);
                    salePriceText.setText(""); //sale price
                    regularPriceText.setText(""); //regular price

                } else {
                    /**
                     * Handle AddToCart button Click
                     * */
                    addToCartCard.setOnClickListener(new AddToCartListener(this, product,
                            isVariable, specialOffer,
                            id, title));
                }

            } catch (Exception e) {
                //can be ignored
            }

            try {
                // Only yes, in any case, enables reviews; every other value hides the card. If
                // comments_open or any of the four rating keys is missing, the card stays visible
                // with no listener.
                if (product.get("comments_open").toString().equalsIgnoreCase("yes")) {
                    final String ratingCount = product.get("rating_count").toString();
                    final String average = product.get("average_rating").toString();
                    String ratingOpen = product.get("rating_open").toString();
                    String ratingRequired = product.get("rating_required").toString();

                    /**
                     * Handle attributes and reviews button
                     * */
                    commentCard.setOnClickListener(new CommentsClickListener(this, title, average, ratingCount,
                            id, postType, ratingOpen, ratingRequired));

                } else {
                    commentCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                //can be ignored
            }

            try {
                JSONArray attrs = product.getJSONArray("attributes");
                // An empty array hides the card. A missing attributes key throws and leaves the
                // card's visibility unchanged.
                if (attrs.length() == 0) {
                    attributesCard.setVisibility(View.GONE);
                } else {
                    attributesCard.setVisibility(View.VISIBLE);

                    attributesCard.setOnClickListener(new AttributesClickListener(this, title, attrs));
                }
            } catch (Exception e) {
                //can be ignored
            }

            /**
             * Handle Images
             * */
            try {
                String mainImage = product.get("image").toString();
                // A main image of false or empty gives a one-item list holding an empty string,
                // plus a null gallery. Otherwise the list is the main image followed by each
                // gallery entry's url; for example, main m and urls a and b give [m, a, b].
                if (mainImage.equalsIgnoreCase("false") || mainImage.equalsIgnoreCase("")) {
                    List<String> sliders = new ArrayList<>();
                    sliders.add("");
                    imageSlider.setSliderAdapter(new ImageSliderAdapter(getActivity(), sliders, null, ""));
                } else {
                    // A missing gallery key throws here, so the slider gets no adapter and keeps
                    // its layout height.
                    JSONArray gallery = product.getJSONArray("gallery");

                    List<String> sliders = new ArrayList<>();
                    sliders.add(mainImage);
                    if (gallery.length() > 0) {
                        for (int i = 0; i < gallery.length(); i++) {
                            sliders.add(gallery.getJSONObject(i).get("url").toString());
                        }
                    }
                    imageSlider.setSliderAdapter(new ImageSliderAdapter(getActivity(), sliders, gallery, mainImage));
                }

                //slider height from half the screen width
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The height is half the width in pixels plus 100 px, so 1080 px wide gives 640.
                float halfWidth = displayMetrics.widthPixels / 2f;
                imageSlider.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) halfWidth + 100
                ));

            } catch (Exception e) {
            }

            // RELATED
            try {
                JSONArray related = product.getJSONArray("related");

                // If any of the ten keys is missing from one related entry, the code throws. The
                // catch then hides the whole section, even if earlier entries parsed.
                if (related.length() == 0) {
                    relatedLayout.setVisibility(View.GONE);
                } else {

                    List<RelatedProduct> relatedProducts = new ArrayList<>();

                    if (related.length() > 0) {
                        for (int i = 0; i < related.length(); i++) {
                            JSONObject relatedPost = related.getJSONObject(i);

                            String post_title = relatedPost.get("title").toString();
                            String post_id = relatedPost.get("id").toString();
                            String post_date = relatedPost.get("date").toString(); //published date
                            String post_human_diff = relatedPost.get("human_diff").toString();
                            String post_image = relatedPost.get("image").toString();
                            String post_sale_price = relatedPost.get("sale_price").toString();
                            String post_regular_price = relatedPost.get("regular_price").toString();
                            String post_post_type = relatedPost.get("post_type").toString();
                            String post_is_in_stock = relatedPost.get("in_stock").toString();
                            String post_special_offer = relatedPost.get("special_offer").toString();

                            RelatedProduct relatedProduct = new RelatedProduct(true, post_id, post_title, post_image, post_post_type, null,
                                    post_regular_price,
                                    post_sale_price, post_special_offer, post_is_in_stock);

                            relatedProduct.setDate(post_date);
                            relatedProduct.setHumanDiff(post_human_diff);
                            //add to list
                            relatedProducts.add(relatedProduct);
                        }

                        relatedLayout.setVisibility(View.VISIBLE);
                        // The old adapter is detached before the horizontal layout manager and the
                        // new ArchiveAdapter are set.
                        relatedRecycler.setAdapter(null);
                        //apply recyclerView params

                        relatedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        //apply adapter
                        relatedRecycler.setAdapter(new ArchiveAdapter(getActivity(), relatedProducts, true));
                    }
                }
            } catch (Exception e) {
                relatedLayout.setVisibility(View.GONE);
            }

            /**
             * Handle product vendor information
             * */
            try {
                // isNull is true both for a missing key and for a JSON null, and either one hides
                // the vendor row. The author id comes from the product's vendor_id, not from the
                // vendor object.
                if (!product.isNull("dokan_vendor")) {
                    final JSONObject vendor = product.getJSONObject("dokan_vendor");
                    String vendorName = vendor.get("store_name").toString();
                    String authorId = product.get("vendor_id").toString();

                    showVendorText.setOnClickListener(new VendorArchiveClickListener(this, postType, authorId));

                    vendorLayout.setVisibility(View.VISIBLE);
                    vendorNameText.setText(vendorName);
                } else {
                    vendorLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored primary color has no leading #, so one is added; for example, FF5722 becomes
        // #FF5722. The value must be six or eight hex digits, because Color.parseColor throws on
        // anything else.
        relatedSideView.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        vendorSideView.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
    }

}
