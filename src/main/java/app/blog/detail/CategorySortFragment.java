/*
 * Dialog that shows a nested category JSON tree as a flat, dash-indented list and can preselect
 * given slugs. newInstance puts the tree, as a string, and the slug list into the arguments.
 * onCreateView parses them back, wires the apply control to CategoryApplyListener and calls
 * loadCategories. loadCategories flattens the tree into a ProductCategoryAdapter and then applies
 * the preselection. The selection getters read that adapter, so they depend on loadCategories
 * having installed it.
 */
package app.blog.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.adapter.ProductCategoryAdapter;
import app.blog.model.ProductCategory;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategorySortFragment extends androidx.fragment.app.DialogFragment {

    JSONArray categoriesJson;
    View chooseLayout;
    RecyclerView categoryRecycler;

    /**
     * The category array is stored as its string form and parsed back in onCreateView. A null
     * termSlugs means nothing is preselected.
     */
    public static CategorySortFragment newInstance(JSONArray appCategories, ArrayList<String> termSlugs) {

        CategorySortFragment f = new CategorySortFragment();

        Bundle args = new Bundle();
        args.putString("catArr", appCategories.toString());
        args.putStringArrayList("termSlugs", termSlugs);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_dialog_category_sort, container, false);
        chooseLayout = rootView.findViewById(R.id.choose_ll);
        categoryRecycler = rootView.findViewById(R.id.recyclerView);

        try {

            // If parsing fails, the apply listener is not attached and no categories load, so the
            // dialog opens empty.
            categoriesJson = new JSONArray(getArguments().getString("catArr"));

            chooseLayout.setOnClickListener(new CategoryApplyListener(this));
            loadCategories();

        } catch (Exception e) {
        }

        return rootView;
    }

    /**
     * Does nothing for a null list or before an adapter is installed, so it must run after
     * loadCategories sets the adapter.
     */
    public void selectTerms(List<String> termSlugs) {

        if (termSlugs != null) {

            ProductCategoryAdapter categoryAdapter = (ProductCategoryAdapter) categoryRecycler.getAdapter();
            if (categoryAdapter != null) {

                categoryAdapter.setSelectedTerms(termSlugs);

            }

        }

    }

    /**
     * Returns null when no adapter is installed; callers receive that null as is.
     */
    public List<String> getSelectedIds() {

        List<String> result = null;

        ProductCategoryAdapter categoryAdapter = (ProductCategoryAdapter) categoryRecycler.getAdapter();
        if (categoryAdapter != null) {

            result = categoryAdapter.getSelectedIds();

        }

        return result;

    }

    public String getSelectedLabel() {

        ProductCategoryAdapter categoryAdapter = (ProductCategoryAdapter) categoryRecycler.getAdapter();
        if (categoryAdapter != null) {

            return categoryAdapter.getSelectedLabel();

        }

        // Without an adapter, the label falls back to the generic "some categories" string
        // resource.
        return getString(R.string.some_categories);

    }

    /**
     * Flattens one level of children depth-first, adding spLevel dashes before each title. Each
     * node is followed directly by its own subtree: A > B > C gives "- B" then "-- C" after A. A
     * failure on one item ends that sibling list but keeps the entries already added.
     */
    private List<ProductCategory> buildCategoryTree(int spLevel, JSONArray childrenJsonArr) {

        List<ProductCategory> result = new ArrayList<>();

        String dash = "";
        // Builds one dash per level; level 2 gives "--", so a title becomes "-- Shoes".
        for (int i = 0; i < spLevel; i++) {
            dash = "-" + dash;
        }

        try {

            for (int i = 0; i < childrenJsonArr.length(); i++) {

                JSONObject itemJsonObject = childrenJsonArr.getJSONObject(i);
                result.add(new ProductCategory(dash + " " + itemJsonObject.get("title").toString(), itemJsonObject.get("slug").toString(), itemJsonObject.get("id").toString(), itemJsonObject.get("image").toString(), null, itemJsonObject.get("count").toString()));

                try {
                    // A node without "children" throws into the empty catch and is kept as a leaf.
                    JSONArray innerChildrenJsonArr = itemJsonObject.getJSONArray("children");
                    if (innerChildrenJsonArr.length() > 0) {

                        result.addAll(buildCategoryTree(spLevel + 1, innerChildrenJsonArr));

                    }
                } catch (Exception es) {
                }

            }

        } catch (Exception e) {
        }

        return result;

    }

    public void loadCategories() {


        List<ProductCategory> categoriesArr = new ArrayList<>();
        try {

            for (int i = 0; i < categoriesJson.length(); i++) {

                JSONObject itemJsonObject = categoriesJson.getJSONObject(i);
                // Top-level titles get no dash prefix, while their children start at level 1 ("-
                // ").
                categoriesArr.add(new ProductCategory(itemJsonObject.get("title").toString(), itemJsonObject.get("slug").toString(), itemJsonObject.get("id").toString(), itemJsonObject.get("image").toString(), null, itemJsonObject.get("count").toString()));

                try {
                    JSONArray innerChildrenJsonArr = itemJsonObject.getJSONArray("children");
                    if (innerChildrenJsonArr.length() > 0) {

                        // Children go directly after their parent, in tree order.
                        categoriesArr.addAll(buildCategoryTree(1, innerChildrenJsonArr));

                    }
                } catch (Exception es) {
                    // A top-level item without "children" only prints a trace, and the loop goes
                    // on.
                    es.printStackTrace();
                }

            }

            LinearLayoutManager lLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            categoryRecycler.setLayoutManager(lLayoutManager);
            ProductCategoryAdapter productCategoryAdapter = new ProductCategoryAdapter(getActivity(), categoriesArr, false);
            categoryRecycler.setAdapter(productCategoryAdapter);
            // Preselection runs only after setAdapter, because selectTerms reads the adapter from
            // the recycler.
            selectTerms(getArguments().getStringArrayList("termSlugs"));

        } catch (Exception e) {
        }

    }

}
