/*
 * Shows a list of Order objects in order_row rows. Each bind writes the order name and status as
 * given, then the total formatted by NumberFormatter followed by the currency from AppPreferences.
 * Last comes one line per entry of the order's items array.
 */
package store.client.app.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.NumberFormatter;

import ir.hadana.sr.android.R;

import org.json.JSONObject;

import java.util.List;

import store.client.app.main.model.Order;

/**
 * One row per order: its name, status, total in the shop's currency and its items with their
 * counts.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrderHolder> {

    final Context context;
    final List<Order> orders;

    public OrdersAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.order_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        Order order = orders.get(position);
        holder.nameTv.setText(order.orderName);
        holder.statusTv.setText(order.status);
        // The currency goes through Html.fromHtml, so stored entities or tags turn into plain text
        // before they are joined to the amount.
        holder.totalTv.setText(NumberFormatter.formatNumber(order.total) + " "
                + Html.fromHtml(AppPreferences.getInstance(context).getCurrency()));
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < order.items.length(); i++) {
            JSONObject item = order.items.optJSONObject(i);
            // A newline goes only between entries, so two items give "Blue shirt × 1", a line
            // break, then "Wool scarf × 2". optString returns an empty string for a missing title
            // or count.
            items.append(i > 0 ? "\n" : "").append(item.optString("title")).append(" × ").append(item.optString("count"));
        }
        holder.itemsTv.setText(items);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
