package app.blog.adapter;

import android.view.View;

import app.blog.model.ProductCategory;

/**
 * A tap on a category row: chooses it or clears its choice.
 */
class ProductCategoryClickListener implements View.OnClickListener {

    final ProductCategoryAdapter adapter;
    final ProductCategory category;

    ProductCategoryClickListener(ProductCategoryAdapter adapter, ProductCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The category was fixed at bind time, so the tap toggles that row's slug.
        adapter.toggle(category);
    }
}
