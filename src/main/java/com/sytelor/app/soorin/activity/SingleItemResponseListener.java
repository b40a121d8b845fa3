/*
 * Handles the item answer. It hides loading, parses the answer into the activity's item field,
 * then adds a ProductSingleFragment or a BlogSingleFragment according to isWoo and binds the item
 * to it. A parse failure offers the retry and returns before any fragment is added.
 */
package com.sytelor.app.soorin.activity;

import app.blog.detail.BlogSingleFragment;
import app.blog.detail.ProductSingleFragment;

import ir.hadana.sr.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the product's or the post's fragment on the screen and binds the item to it; an unreadable
 * answer offers the retry.
 */
class SingleItemResponseListener implements com.android.volley.Response.Listener<String> {

    final SingleActivity activity;

    SingleItemResponseListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            activity.item = new JSONObject(response);
        } catch (JSONException e) {
            activity.showRetry(new SingleItemRetryRunnable(activity));
            return;
        }
        if (activity.isWoo) {
            ProductSingleFragment fragment = new ProductSingleFragment();
            // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
            // added before bindProduct is called. It also lets the commit go ahead after the
            // activity's state has been saved.
            activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmant_container, fragment).commitNowAllowingStateLoss();
            fragment.bindProduct(activity.item);
        } else {
            BlogSingleFragment fragment = new BlogSingleFragment();
            activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmant_container, fragment).commitNowAllowingStateLoss();
            fragment.bindPost(activity.item);
        }
    }
}
