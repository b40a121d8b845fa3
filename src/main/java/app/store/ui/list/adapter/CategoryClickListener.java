package app.store.ui.list.adapter;

import android.view.View;

import app.store.ui.list.model.Category;

import org.json.JSONException;

/**
 * A tap on a category row: opens its children or its archive.
 */
class CategoryClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final Category category;

    CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.open(category);
        } catch (JSONException e) {
            // A malformed child list is only printed; the current level stays shown.
            e.printStackTrace();
        }
    }
}
