/*
 * Turns one page of the archive reply into RelatedProduct items and merges them into the archive
 * screen's page, isLastPage, archiveItems and adapter. It clears isLoading and hides the loading
 * view first, so both happen even when parsing fails and the retry is offered.
 */
package com.sytelor.app.soorin.activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.client.app.main.model.RelatedProduct;

/**
 * One archive page: page 1 builds the list, later pages are appended; the last page ends paging.
 * An unreadable answer offers the retry of that page.
 */
class PostsResponseListener implements com.android.volley.Response.Listener<String> {

    final ArchiveActivity activity;
    final int page;

    PostsResponseListener(ArchiveActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        activity.isLoading = false;
        activity.hideLoading();
        try {
            JSONObject result = new JSONObject(response);
            JSONArray posts = result.getJSONArray("posts");
            // Items collect in a local list, so a failure partway through leaves archiveItems as
            // it was.
            List<RelatedProduct> items = new ArrayList<>();
            for (int i = 0; i < posts.length(); i++) {
                JSONObject post = posts.getJSONObject(i);
                // Every field is read with get, so a post missing any of these keys fails the
                // whole page; a JSON null becomes the text "null".
                RelatedProduct item = new RelatedProduct(activity.isWoo, post.get("id").toString(), post.get("title").toString(),
                        post.get("image").toString(), post.get("post_type").toString(), null, post.get("regular_price").toString(),
                        post.get("sale_price").toString(), post.get("special_offer").toString(), post.get("in_stock").toString());
                item.setDate(post.get("date").toString());
                items.add(item);
            }
            activity.page = page;
            // For example, page 3 of total_pages 3 is the last page; with total_pages 0, even page
            // 1 is the last.
            activity.isLastPage = page >= result.getInt("total_pages");
            if (page == 1) {
                // Page 1 replaces the list and rebuilds the recycler view, so earlier pages are
                // dropped.
                activity.archiveItems = items;
                activity.initRecyclerView();
            } else {
                activity.archiveItems.addAll(items);
                // The inserted range starts at the old size: 20 items plus 10 new ones notify
                // positions 20 to 29.
                activity.archiveAdapter.notifyItemRangeInserted(activity.archiveItems.size() - items.size(), items.size());
            }
            if (activity.isLastPage)
                activity.scrollListener.setHasMoreDataToLoad(false);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new PostsRetryRunnable(activity, page));
        }
    }
}
