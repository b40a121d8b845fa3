/*
 * Applies the category dialog's choice. Only when the dialog sits in a ListingActivity are the
 * selected slugs and label passed to that activity and the dialog dismissed; under any other host
 * the tap does nothing.
 */
package app.blog.detail;

import android.view.View;

import com.sytelor.app.soorin.activity.ListingActivity;

import java.util.List;

class CategoryApplyListener implements View.OnClickListener {
    final CategorySortFragment fragment;

    CategoryApplyListener(CategorySortFragment categorySortFragment) {
        this.fragment = categorySortFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof ListingActivity) {
            ListingActivity listingActivity = (ListingActivity) fragment.getActivity();
            // Null when the dialog's recycler has no adapter, and it is passed on unchanged.
            List<String> selectedTermSlugs = fragment.getSelectedIds();
            String selectedLabel = fragment.getSelectedLabel();
            listingActivity.applyCategories(selectedTermSlugs, selectedLabel);
            fragment.dismiss();
        }
    }
}
