/*
 * Shop category browser that fetches the category tree, renders the top level with an "all" entry
 * first, and handles back navigation through nested categories. The fetch listener hands the array
 * to setCategoriesJson, which stores it and calls showCategories to build a fresh CategoryAdapter.
 * goBackCategory compares the adapter's current items with the categories field to tell whether
 * the root level is showing. It lets the adapter step back one level, or rebuilds the root, and
 * onBackPressed finishes the activity only at the root. The categories field is filled only by
 * parseCategories, so the root check depends on that method having run.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.ui.list.adapter.CategoryAdapter;
import app.store.ui.list.model.Category;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityShopCategories extends BaseActivity {

    RecyclerView categoriesRecycler;

    JSONArray categoriesJson;
    List<Category> categories;

    LinearLayout catTitleLayout;
    TextView currentCatNameTv;
    CardView returnCard;
    String productPostType;
    String categoryTaxonomy;

    /**
     * Rebuilds the categories field, first with an "all" entry using id "-2", then one Category
     * per JSON object. A parse error is swallowed, which keeps the entries added so far.
     */
    void parseCategories(JSONArray data) {
        categories = new ArrayList<>();
        try {
            categories.add(new Category(getString(R.string.all_of), "", "-2", "", null, ""));
            for (int i = 0; i < data.length(); i++) {
                JSONObject jobj = data.getJSONObject(i);

                categories.add(new Category(jobj.get("title").toString(), jobj.get("slug").toString(), jobj.get("id").toString(), jobj.get("image").toString(), jobj.getJSONArray("children"), jobj.get("count").toString()));

            }

        } catch (Exception ex) {

        }
    }

    final void fetchCategories() {
        showLoading();
        com.android.volley.Request<String> request = new CategoriesRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(), new CategoriesResponseListener(this), new CategoriesErrorListener(this));
        request.setShouldCache(false);
        // With -1 max retries, Volley sends the request once and does not resend it on timeout or
        // error.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, -1, 1.0F));
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * A null title hides the title bar. Any other title shows it with the return card, whose
     * listener gets this activity.
     */
    public void setCurrentCategory(final String catTitle) {

        if (catTitle == null) {
            catTitleLayout.setVisibility(View.GONE);
        } else {
            catTitleLayout.setVisibility(View.VISIBLE);
            currentCatNameTv.setText(catTitle);

            returnCard.setOnClickListener(new ShopCategoriesClickListener(this));
        }
    }

    public void setCategoriesJson(JSONArray data) {
        this.categoriesJson = data;

        showCategories();
    }

    /**
     * Two lists match only when they have the same length and the same ids in the same order,
     * compared ignoring case. For example, ids [-2, 5, 7] against [-2, 5, 8] gives false.
     */
    boolean sameCategories(List<Category> items1, List<Category> items2) {
        boolean same = true;

        if (items1.size() != items2.size())
            return false;

        for (int i = 0; i < items1.size(); i++) {
            Category item1 = items1.get(i);
            Category item2 = items2.get(i);
            if (!item1.id.equalsIgnoreCase(item2.id))
                same = false;
        }

        return same;
    }

    @Override
    public void onBackPressed() {
        // Back is consumed when goBackCategory reports that it moved up a level.
        if (!goBackCategory())
            super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.activity_shop_categories);

        initToolbar(this, getString(R.string.categories_shop).replace("xxxx", session.getShopDisplay()));
        setupToolbarIcons();

        categoriesRecycler = findViewById(R.id.recyclerView);

        catTitleLayout = findViewById(R.id.cat_title_LL);
        currentCatNameTv = findViewById(R.id.current_cat_name_tv);
        returnCard = findViewById(R.id.return_card);

        productPostType = "product";
        categoryTaxonomy = "product_cat";

        fetchCategories();
    }

    /**
     * Builds a local list the same way as parseCategories and installs a new adapter each time,
     * which resets any nested level the old adapter was showing. If categoriesJson is null or an
     * entry lacks a key, or "children" is not an array, the exception is swallowed and the old
     * adapter stays.
     */
    public void showCategories() {
        List<Category> categories = new ArrayList<>();

        try {
            categories.add(new Category(getString(R.string.all_of), "", "-2", "", null, ""));

            for (int i = 0; i < categoriesJson.length(); i++) {
                JSONObject jobj = categoriesJson.getJSONObject(i);

                categories.add(new Category(jobj.get("title").toString(), jobj.get("slug").toString(), jobj.get("id").toString(), jobj.get("image").toString(), jobj.getJSONArray("children"), jobj.get("count").toString()));
            }


            LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            categoriesRecycler.setLayoutManager(linearManager);
            CategoryAdapter catListAdapter = new CategoryAdapter(this, categories);

            categoriesRecycler.setAdapter(catListAdapter);

        } catch (Exception ex) {

        }
    }

    /**
     * Returns false when the adapter shows the root list, so the activity can close. Otherwise it
     * returns true, and if the adapter's handleBack returns false, the root list is rebuilt. If
     * the categories field or the adapter is null, the exception lands in the catch and back falls
     * through to the system.
     */
    public boolean goBackCategory() {
        boolean goBack = false;

        try {
            if (sameCategories(((CategoryAdapter) categoriesRecycler.getAdapter()).items, categories))
                goBack = false;
            else {
                goBack = true;
                if (((CategoryAdapter) categoriesRecycler.getAdapter()) != null) {
                    if (!((CategoryAdapter) categoriesRecycler.getAdapter()).handleBack()) {
                        showCategories();
                    }
                }
            }
        } catch (Exception ex) {
            goBack = false;
        }
        return goBack;
    }
}
