/*
 * Turns the orders response, a JSON array of order objects, into Order models and shows them in
 * the activity's orders list. The loading view is hidden first. A JSONException, from a body that
 * is not an array or from a missing key, shows a retry action that calls fetchOrders again.
 */
package com.sytelor.app.soorin.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.client.app.main.adapter.OrdersAdapter;
import store.client.app.main.model.Order;

class OrdersResponseListener implements com.android.volley.Response.Listener<String> {
    final ActivityLastOrders activity;

    OrdersResponseListener(ActivityLastOrders activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        List<Order> mOrders = new ArrayList<>();

        try {
            JSONObject object = null;
            // Every element must have all six keys; one missing key throws and leaves the list
            // unset, even for orders parsed before it.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                object = jsonArray.getJSONObject(i);

                Order order = new Order();
                order.orderId = (object.get("order_id").toString());
                // The items are kept as the raw JSONArray for the adapter.
                order.items = (object.getJSONArray("items"));
                order.status = (object.get("status").toString());
                order.total = (object.get("total").toString());
                order.orderName = (object.get("order_name").toString());
                order.isDownloadable = (object.get("is_downloadable").toString());

                mOrders.add(order);
            }

            // An empty array still installs an adapter with no rows.
            activity.ordersRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            OrdersAdapter adapter = new OrdersAdapter(activity, mOrders);
            activity.ordersRecycler.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new RetryOrdersRunnable(this));
        }
    }
}
