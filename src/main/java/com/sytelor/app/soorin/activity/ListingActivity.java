/*
 * Reuses ArchiveActivity for search. Before the archive's onCreate runs, it rewrites the intent
 * extras: it picks the shop or blog post type and taxonomy and puts the search text in as the
 * title. It then places a categories label at the top of the archive layout. requestPosts sends a
 * SearchRequest to the same page listeners. The label fetches the categories once and opens
 * CategorySortFragment, and applyCategories turns the chosen slugs into the term filter.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.blog.detail.CategorySortFragment;

import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The search results for "search_text" in the shop or the blog (by "isWoo"), paged, sorted and
 * filtered like an archive, and narrowed to the categories chosen in CategorySortFragment.
 */
public class ListingActivity extends ArchiveActivity {

    /**
     * The slugs chosen so far, handed back to the chooser on each open; each apply replaces this
     * list with a copy.
     */
    ArrayList<String> termSlugs = new ArrayList<>();
    /**
     * Null until the first categories fetch succeeds; after that it is kept, so later taps open
     * the chooser without a request.
     */
    JSONArray categoriesJson;
    TextView categoriesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The archive takes its post type, taxonomy, terms and title from the extras.
        AppPreferences prefs = AppPreferences.getInstance(this);
        boolean woo = getIntent().getBooleanExtra("isWoo", false);
        getIntent().putExtra("post_type", woo ? prefs.getShopPostType() : prefs.getBlogPostTypeApp());
        getIntent().putExtra("taxonomy", woo ? prefs.getShopTaxonomyApp() : prefs.getBlogTaxonomyApp());
        // Stays empty until applyCategories joins the chosen slugs into termSlug.
        getIntent().putExtra("term_slug", "");
        getIntent().putExtra("term_name", getIntent().getStringExtra("search_text"));
        // Must come after the putExtra calls; called earlier, the archive would read the caller's
        // extras.
        super.onCreate(savedInstanceState);
        // The label is made the first child of base_content's first child, so it comes ahead of
        // the archive's other views.
        ViewGroup archive = (ViewGroup) ((ViewGroup) findViewById(R.id.base_content)).getChildAt(0);
        categoriesText = (TextView) getLayoutInflater().inflate(R.layout.listing_categories, archive, false);
        archive.addView(categoriesText, 0);
        categoriesText.setOnClickListener(new ListingClickListener(this));
    }

    @Override
    public void requestPosts(final int page) {
        // Only page 1 shows the loading view; later pages load while the list stays on screen.
        if (page == 1)
            showLoading();
        // isLoading stays true until PostsResponseListener or PostsErrorListener clears it.
        isLoading = true;
        SearchRequest request = new SearchRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new PostsResponseListener(this, page), new PostsErrorListener(this, page), page);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Opens the category chooser with the slugs chosen so far; fetches the categories first.
     */
    public void handleClick() {
        if (categoriesJson != null) {
            CategorySortFragment.newInstance(categoriesJson, termSlugs).show(getSupportFragmentManager(), "category_sort");
            return;
        }
        showLoading();
        CategoriesRequest request = new CategoriesRequest(postType, taxonomy, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new ListingCategoriesResponseListener(this), new ListingCategoriesErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    public void applyCategories(List<String> slugs, String label) {
        termSlugs = new ArrayList<>(slugs);
        // For example, slugs [a, b] become termSlug "a,b", and an empty list gives an empty
        // string.
        termSlug = TextUtils.join(",", slugs);
        categoriesText.setText(label);
        refreshPosts();
    }
}
