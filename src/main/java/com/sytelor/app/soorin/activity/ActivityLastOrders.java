/*
 * Screen for past orders. onCreate binds the order list and the toolbar, then fetchOrders shows
 * the loading state and queues an uncached POST to the base URL. OrdersResponseListener and
 * OrdersErrorListener each get this activity to handle the result.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class ActivityLastOrders extends BaseActivity {
    RecyclerView ordersRecycler;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.activity_last_orders);

        ordersRecycler = findViewById(R.id.last_orders_recycler);

        initToolbar(this, getString(R.string.last_orders));
        setupToolbarIcons();

        fetchOrders();
    }

    /**
     * Caching is off, so every visit to the screen sends a fresh request.
     */
    void fetchOrders() {
        showLoading();
        com.android.volley.Request<String> request = new LastOrdersRequest(
                this,
                com.android.volley.Request.Method.POST,
                General.getInstance().getBaseUrl(),
                new OrdersResponseListener(this),
                new OrdersErrorListener(this)
        );
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

}
