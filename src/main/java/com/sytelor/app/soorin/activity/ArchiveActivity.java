/*
 * Shows a paged list of posts or products for one term. The term comes either from a deep-link URI
 * path or from intent extras. onCreate reads those parameters, sets the empty-list text and
 * toolbar title and fires the first requestPosts call. It then shows the stock checkbox and the
 * collapsible price filter only when isWoo is true, and builds the sort spinner. requestPosts
 * queues a POST request whose response and error listeners are told the page number.
 * initRecyclerView rebuilds the adapter and pagination over archiveItems, and refreshPosts
 * restarts from page 1. The paging, sort and filter fields are package-visible, and each listener
 * and request object created here receives this activity.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.NumberFormatWatcher;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import store.client.app.main.adapter.ArchiveAdapter;
import store.client.app.main.model.RelatedProduct;

public class ArchiveActivity extends BaseActivity {

    TextView emptyText;
    RecyclerView archiveRecycler;
    List<RelatedProduct> archiveItems;
    ArchiveAdapter archiveAdapter;
    boolean isFiltered = false;
    /**
     * Next page to ask for. refreshPosts resets it to 1, and requestPosts takes the page as a
     * parameter without changing this field.
     */
    int page = 1;
    /**
     * Set to true by requestPosts when a request is queued. refreshPosts clears isLastPage only
     * when a pagination listener already exists.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * Stays empty when the deep-link path cannot be parsed.
     */
    String termSlug = "";
    String postType;
    String taxonomy;
    String authorId;
    String termName;
    boolean isWoo = false;
    CheckBox inStockCheckBox;
    Spinner sortSpinner;
    TextView priceFilterText;
    ImageView priceFilterDot;
    LinearLayout priceFilterLayout;
    LinearLayout priceFilterSettingsLayout;
    String minPrice = "";
    String maxPrice = "";
    com.paginate.Paginate scrollListener;
    String sortOption = "default"; // values: default, date_desc, date_asc, cheap, expensive
    String stockStatus = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.archive_activity);

        emptyText = findViewById(R.id.no_post_avail);
        archiveRecycler = findViewById(R.id.recyclerArchive);
        inStockCheckBox = findViewById(R.id.checkBoxInStock);
        sortSpinner = findViewById(R.id.spinner_sort);
        priceFilterText = findViewById(R.id.tv_price_filter);
        priceFilterDot = findViewById(R.id.dot_price_filter);
        priceFilterLayout = findViewById(R.id.price_filter_ll);
        priceFilterSettingsLayout = findViewById(R.id.price_filter_settings_ll);

        try {
            // A deep link takes precedence over extras, and both branches end by setting the empty
            // text and the toolbar title.
            if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
                String path = getIntent().getData().getPath();
                try {
                    // path: /<post_type>/<taxonomy>/<section>/<term_slug>
                    String[] paths = path.split("/");
                    // Splitting a path with a leading slash gives an empty first element, so the
                    // segments start at index 1. For example, "/product/product_cat/shop/shoes"
                    // gives postType "product", taxonomy "product_cat", section "shop" (so isWoo
                    // is true) and termSlug "shoes".
                    postType = paths[1];
                    taxonomy = paths[2];
                    String section = paths[3];
                    // Any section other than "blog" (case ignored) is treated as shop content.
                    isWoo = !section.equalsIgnoreCase("blog");
                    termSlug = paths[4];
                } catch (Exception e) {
                    // A path with fewer than five segments throws an index exception, which resets
                    // every value to the blog "post"/"category" defaults with an empty slug,
                    // including fields already assigned before the throw.
                    postType = "post";
                    taxonomy = "category";
                    termSlug = "";
                    isWoo = false;
                }
                emptyText.setText(isWoo ? getString(R.string.no_product_available_here) : getString(R.string.no_post_available_here));
                // Deep links carry no term name, so a generic archive title is shown instead.
                termName = getString(R.string.archive_text);
                setToolbarTitle(ArchiveActivity.this, termName);
                refreshToolbar();
            } else {
                // If there are no extras, getExtras returns null and the resulting exception is
                // caught below, so no page is requested.
                Bundle bundle = getIntent().getExtras();
                termSlug = bundle.getString("term_slug");
                postType = bundle.getString("post_type");
                taxonomy = bundle.getString("taxonomy");
                isWoo = bundle.getBoolean("isWoo");
                if (bundle.get("author_id") != null)
                    authorId = bundle.get("author_id").toString();
                emptyText.setText(isWoo ? getString(R.string.no_product_available_here) : getString(R.string.no_post_available_here));
                termName = bundle.getString("term_name");
                setToolbarTitle(ArchiveActivity.this, termName);
                refreshToolbar();
            }

            // The first page is requested only after every parameter above is set, because the
            // request reads them.
            requestPosts(page);
        } catch (Exception e) {
        }

        // isWoo is final by this point; it keeps its default of false if parsing failed before it
        // was set.
        if(isWoo) {
            inStockCheckBox.setVisibility(View.VISIBLE);
            inStockCheckBox.setOnCheckedChangeListener(new InStockCheckedListener(this));
            priceFilterLayout.setVisibility( View.VISIBLE);
            // A "+" prefix marks the price filter as collapsed and "-" marks it as expanded.
            priceFilterText.setText("+ " + getString(R.string.price_filter_plus));
            priceFilterDot.setVisibility(View.GONE);
            priceFilterSettingsLayout.setVisibility(View.GONE);
            priceFilterText.setOnClickListener(new PriceFilterToggleListener(this));
        }else{
            priceFilterLayout.setVisibility( View.GONE);
            // Blog lists keep the checkbox's space in the layout (INVISIBLE rather than GONE) but
            // disable it.
            inStockCheckBox.setVisibility(View.INVISIBLE);
            inStockCheckBox.setEnabled(false);
        }

        // Runs last so the spinner sees the final isWoo value and offers the price sort options
        // only for shop lists.
        setupSortSpinner();
    }

    /**
     * Switches the header to "-", swaps its click listener for one that collapses the filter, and
     * wires the filter and clear cards to listeners that both receive the from and to price
     * fields.
     */
    final void expandPriceFilter() {
        priceFilterText.setText("- " + getString(R.string.price_filter_plus));
        priceFilterSettingsLayout.setVisibility(View.VISIBLE);
        priceFilterText.setOnClickListener(null);
        priceFilterText.setOnClickListener(new CollapsePriceFilterListener(this));

        EditText from_et = findViewById(R.id.from_price_et);
        EditText to_et = findViewById(R.id.to_price_et);
        // Each price field gets its own NumberFormatWatcher bound to that field.
        from_et.addTextChangedListener(new NumberFormatWatcher(from_et));
        to_et.addTextChangedListener(new NumberFormatWatcher(to_et));

        findViewById(R.id.filter_card).setOnClickListener(new ApplyPriceFilterListener(this, from_et, to_et));

        findViewById(R.id.clear_card).setOnClickListener(new ClearPriceFilterListener(this, from_et, to_et));

    }

    /**
     * Reverses expandPriceFilter's header change and hides the settings, so the next click expands
     * the filter again.
     */
    final void collapsePriceFilter() {
        priceFilterText.setText( "+ " + getString(R.string.price_filter_plus));
        priceFilterSettingsLayout.setVisibility(View.GONE);
        priceFilterText.setOnClickListener(null);
        priceFilterText.setOnClickListener(new ExpandPriceFilterListener(this));
    }

    /**
     * Rebuilds the adapter from archiveItems on every call, so archiveItems must be non-null
     * beforehand. The same click-listener object is passed to the pagination library as its
     * callbacks.
     */
    final void initRecyclerView() {
        ArchiveItemClickListener clickListener = new ArchiveItemClickListener(this);
        if (archiveRecycler.getAdapter() != null)
            archiveRecycler.setAdapter(null);
        archiveAdapter = new ArchiveAdapter(ArchiveActivity.this, archiveItems, isWoo);
        archiveRecycler.setLayoutManager(new LinearLayoutManager(ArchiveActivity.this, RecyclerView.VERTICAL, false));
        archiveRecycler.setAdapter(archiveAdapter);
        com.paginate.recycler.RecyclerPaginate.Builder onScrollListenerBuilder = com.paginate.Paginate.with(archiveRecycler, clickListener);
        // A threshold of 1 asks for the next page when the list is scrolled to within one item of
        // its end, and addLoadingListItem adds a loading row at the bottom.
        onScrollListenerBuilder.setLoadingTriggerThreshold(1);
        onScrollListenerBuilder.addLoadingListItem(true);
        scrollListener = onScrollListenerBuilder.build();

        // An empty result hides the list and shows the empty text; scrollListener.unbind() is
        // called only in this branch.
        if (archiveItems.size() != 0) {
            archiveRecycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            // empty
            scrollListener.unbind();
            if (archiveAdapter.getPostCount() == 0)
                archiveRecycler.setVisibility(View.GONE);
            archiveRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pagination is re-enabled only if initRecyclerView has already created it. The page is reset
     * to 1 in every case.
     */
    final void refreshPosts() {
        if(scrollListener != null) {
            scrollListener.setHasMoreDataToLoad(true);
            isLastPage = false;
        }

        page = 1;
        requestPosts(page);
    }

    /**
     * The two lists are filled in the same order, so spinner position i matches
     * sortOptions.get(i)[1]. For example, position 3 maps to "cheap", which exists only when isWoo
     * is true, and position 0 is the "default" label.
     */
    private void setupSortSpinner() {
        List<String[]> sortOptions = new ArrayList<>();
        List<String> sortOptionsStrings = new ArrayList<>();

		sortOptionsStrings.add(ArchiveActivity.this.getString(R.string.sort_options));
		sortOptionsStrings.add(ArchiveActivity.this.getString(R.string.sort_by_date_desc));
		sortOptionsStrings.add(ArchiveActivity.this.getString(R.string.sort_by_date));
		sortOptions.add(new String[]{ArchiveActivity.this.getString(R.string.sort_options), "default"});
		sortOptions.add(new String[]{ArchiveActivity.this.getString(R.string.sort_by_date_desc), "date_desc"});
		sortOptions.add(new String[]{ArchiveActivity.this.getString(R.string.sort_by_date), "date_asc"});

		if (isWoo) {
			sortOptions.add(new String[]{ArchiveActivity.this.getString(R.string.sort_by_low_price), "cheap"});
			sortOptions.add(new String[]{ArchiveActivity.this.getString(R.string.sort_by_high_price), "expensive"});
			sortOptionsStrings.add(ArchiveActivity.this.getString(R.string.sort_by_low_price));
			sortOptionsStrings.add(ArchiveActivity.this.getString(R.string.sort_by_high_price));
		}

        ArrayAdapter<String> adapter = new ArrayAdapter<>(ArchiveActivity.this, R.layout.simple_small_spinner_item, sortOptionsStrings);
        adapter.setDropDownViewResource(R.layout.simple_small_spinner_drop_item);
        sortSpinner.setAdapter(adapter);
        sortSpinner.setOnItemSelectedListener(new SortSelectedListener(this, sortOptions));

    }

    /**
     * The full-screen loading view is shown only for page 1; later pages rely on the list's
     * loading row. The page is passed to both listeners and to the request so each knows which
     * page it handles.
     */
    public void requestPosts(final int page) {
		if (page == 1)
			showLoading();

        isLoading = true;
        ArchivePostsRequest request = new ArchivePostsRequest(ArchiveActivity.this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new PostsResponseListener(ArchiveActivity.this, page), new PostsErrorListener(ArchiveActivity.this, page), page);

        // Caching is off so every page and filter combination is fetched fresh.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

}
