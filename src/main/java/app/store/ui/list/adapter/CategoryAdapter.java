/*
 * Drives a drill-down list of shop categories in one adapter by swapping items. open either starts
 * ArchiveActivity for a leaf or pushes the current level onto upperLevels and the category title
 * onto openedTitles, then shows the children; handleBack pops both stacks together. The two stacks
 * always have equal length, and the activity's current category is set to the last opened title,
 * or null back at the top.
 */
package app.store.ui.list.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.store.ui.list.model.Category;

import com.bumptech.glide.Glide;
import com.sytelor.app.soorin.activity.ActivityShopCategories;
import com.sytelor.app.soorin.activity.ArchiveActivity;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One level of the shop categories: a category with children opens them in place (the levels
 * above are kept for handleBack), one without opens its archive; "all" (no slug) opens the whole
 * shop.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {

    final ActivityShopCategories activity;
    /**
     * The level shown now; open and handleBack replace it.
     */
    public List<Category> items;
    /**
     * Stack of the levels above the shown one, parallel to openedTitles: entry i is the list from
     * which the category titled openedTitles entry i was opened.
     */
    final List<List<Category>> upperLevels = new ArrayList<>();
    final List<String> openedTitles = new ArrayList<>();

    public CategoryAdapter(ActivityShopCategories activity, List<Category> categories) {
        this.activity = activity;
        this.items = categories;
    }

    void open(Category category) throws JSONException {
        // A null or empty children array marks a leaf; it leaves the adapter's levels unchanged
        // and opens the archive in the shop taxonomy instead.
        if (category.children == null || category.children.length() == 0) {
            Intent intent = new Intent(activity, ArchiveActivity.class);
            intent.putExtra("post_type", activity.session.getShopPostType());
            intent.putExtra("taxonomy", activity.session.getShopTaxonomyApp());
            intent.putExtra("term_slug", category.slug);
            intent.putExtra("term_name", category.title);
            intent.putExtra("isWoo", true);
            activity.startActivity(intent);
            return;
        }
        List<Category> children = new ArrayList<>();
        // Each child needs title, slug, id, image, children and count; a missing one throws
        // JSONException before any state changes, so a failed open leaves the current level on
        // screen.
        for (int i = 0; i < category.children.length(); i++) {
            JSONObject child = category.children.getJSONObject(i);
            children.add(new Category(child.get("title").toString(), child.get("slug").toString(), child.get("id").toString(),
                    child.get("image").toString(), child.getJSONArray("children"), child.get("count").toString()));
        }
        // Pushed before items is replaced so that handleBack can restore this level.
        upperLevels.add(items);
        openedTitles.add(category.title);
        items = children;
        activity.setCurrentCategory(category.title);
        notifyDataSetChanged();
    }

    /**
     * Goes up one level; false when already at the level the adapter started with.
     */
    public boolean handleBack() {
        if (upperLevels.isEmpty())
            return false;
        items = upperLevels.remove(upperLevels.size() - 1);
        openedTitles.remove(openedTitles.size() - 1);
        // Example: open Clothes, then Shirts; back shows Clothes' children with the title Clothes,
        // and a second back shows the top level with a null title.
        activity.setCurrentCategory(openedTitles.isEmpty() ? null : openedTitles.get(openedTitles.size() - 1));
        notifyDataSetChanged();
        return true;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        Category category = items.get(position);
        holder.title.setText(category.title);
        holder.count.setText(category.count);
        holder.count.setVisibility(category.count.isEmpty() ? View.GONE : View.VISIBLE);
        Glide.with(activity).load(category.image).placeholder(R.drawable.ic_empty).into(holder.image);
        holder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
