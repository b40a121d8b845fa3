/*
 * Keeps the chosen category slugs for a list of categories and shows each row checked when its
 * slug is in that list. A row tap goes through ProductCategoryClickListener to toggle, which edits
 * selectedSlugs and redraws every row, while setSelectedTerms replaces the whole choice from
 * outside. getSelectedIds and getSelectedLabel both read the same list, so they reflect every
 * toggle made so far.
 */
package app.blog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.blog.model.ProductCategory;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories to choose: several when multi, else one (a tap on the chosen one clears it).
 */
public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryHolder> {

    final Context context;
    final List<ProductCategory> categories;
    final boolean multi;
    /**
     * Chosen categories by slug, and getSelectedIds returns a copy of this list; toggle keeps it
     * to at most one entry when multi is false, but setSelectedTerms copies in whatever it is
     * given.
     */
    final List<String> selectedSlugs = new ArrayList<>();

    public ProductCategoryAdapter(Context context, List<ProductCategory> categories, boolean multi) {
        this.context = context;
        this.categories = categories;
        this.multi = multi;
    }

    public void setSelectedTerms(List<String> termSlugs) {
        selectedSlugs.clear();
        selectedSlugs.addAll(termSlugs);
        notifyDataSetChanged();
    }

    void toggle(ProductCategory category) {
        // remove returns true when the slug was already chosen, so a tap on a chosen row only
        // clears it; otherwise single mode drops the earlier choice before adding. Example in
        // single mode: [a], tap b gives [b], tap b again gives [].
        if (!selectedSlugs.remove(category.slug)) {
            if (!multi)
                selectedSlugs.clear();
            selectedSlugs.add(category.slug);
        }
        notifyDataSetChanged();
    }

    /**
     * The slugs of the chosen categories.
     */
    public List<String> getSelectedIds() {
        // A fresh list, so changes made by the caller do not touch the adapter's choice.
        return new ArrayList<>(selectedSlugs);
    }

    /**
     * The chosen category's title without its level dashes, "some categories" for several, "all"
     * for none.
     */
    public String getSelectedLabel() {
        // Example: [a, b] gives the some-categories string; [a] gives a's title with a leading run
        // of dashes and one space cut, so "-- Shoes" becomes "Shoes"; [] or slugs matching no
        // category give the all string.
        if (selectedSlugs.size() > 1)
            return context.getString(R.string.some_categories);
        for (ProductCategory category : categories) {
            if (selectedSlugs.contains(category.slug))
                return category.title.replaceFirst("^-+ ", "");
        }
        return context.getString(R.string.all_of);
    }

    @Override
    public ProductCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductCategoryHolder(LayoutInflater.from(context).inflate(multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductCategoryHolder holder, int position) {
        ProductCategory category = categories.get(position);
        holder.title.setText(category.title);
        holder.title.setChecked(selectedSlugs.contains(category.slug));
        holder.itemView.setOnClickListener(new ProductCategoryClickListener(this, category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
