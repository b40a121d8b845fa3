/*
 * Binds the cart lines held in items and routes the plus, minus and remove buttons through
 * CartCountClickListener to changeCount. changeCount writes the new count to the activity's stored
 * cart session and then calls ActivityCart.loadCart; the adapter's own list changes only when a
 * line is removed. getTotalAmount sums over whatever list setItems last supplied. Counts and
 * prices are strings that must parse as whole numbers.
 */
package app.store.ui.list.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.store.ui.list.model.CartItem;

import com.bumptech.glide.Glide;
import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.utils.PriceUtils;

import ir.hadana.sr.android.R;

import java.util.List;

/**
 * The cart's lines: title, image, prices and count, with controls that change the count or remove
 * the line in the stored cart and refresh the screen.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartHolder> {

    final ActivityCart activity;
    /**
     * Not final because setItems replaces it; changeCount removes from it, so the list passed in
     * must allow removal.
     */
    List<CartItem> items;

    public CartAdapter(ActivityCart activity, List<CartItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The sum of each line's price (the sale price where there is one) times its count.
     */
    public String getTotalAmount() {
        // Sums in a long. Example: a line with sale price 900 and count 2, plus a line with
        // regular price 500 and count 1, gives "2300"; a count that is not a number throws
        // NumberFormatException.
        long total = 0;
        for (CartItem item : items) {
            total += item.getFinalPrice() * Long.parseLong(item.getCount());
        }
        return String.valueOf(total);
    }

    /**
     * Stores the line's new count (0 removes it) and reloads the cart screen.
     */
    void changeCount(CartItem item, int count) {
        // A failed JSON update is only printed; the steps below still run and the cart is
        // reloaded.
        try {
            activity.session.updateCartItemCount(item.getItemId(), count, item.variation);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // Only a removal changes the local list here; a new non-zero count is not applied to items
        // but left to activity.loadCart.
        if (count == 0) {
            items.remove(item);
            notifyDataSetChanged();
        }
        activity.loadCart();
    }

    @Override
    public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartHolder(LayoutInflater.from(activity).inflate(R.layout.cart_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CartHolder holder, int position) {
        CartItem item = items.get(position);
        // A variation line shows the variation name after the title, e.g. "Shirt - Size: M".
        holder.title.setText(item.variation == null ? item.getTitle() : item.getTitle() + " - " + item.variation);
        holder.count.setText(item.getCount());
        holder.regularPrice.setText(PriceUtils.formatPrice(item.getRegularPrice()) + " " + activity.session.getCurrency());
        // A sale price counts only when it is present and differs from the regular price; the
        // flags and visibility are set in both cases because rows are recycled, and setting 0 also
        // clears any other paint flags.
        boolean onSale = !item.getSalePrice().isEmpty() && !item.getSalePrice().equals(item.getRegularPrice());
        holder.regularPrice.setPaintFlags(onSale ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        holder.salePrice.setVisibility(onSale ? View.VISIBLE : View.GONE);
        holder.salePrice.setText(PriceUtils.formatPrice(item.getSalePrice()) + " " + activity.session.getCurrency());
        Glide.with(activity).load(item.getImageLink()).placeholder(R.drawable.ic_empty).into(holder.image);
        // Minus never goes below 1, so only the remove button passes 0 and deletes the line.
        // Example: count 3 gives plus 4 and minus 2; count 1 gives minus 1.
        int count = Integer.parseInt(item.getCount());
        holder.plus.setOnClickListener(new CartCountClickListener(this, item, count + 1));
        holder.minus.setOnClickListener(new CartCountClickListener(this, item, Math.max(count - 1, 1)));
        holder.remove.setOnClickListener(new CartCountClickListener(this, item, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CartHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;
        final TextView regularPrice;
        final TextView salePrice;
        final ImageView image;
        final View plus;
        final View minus;
        final View remove;

        CartHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cart_item_title_tv);
            count = itemView.findViewById(R.id.cart_item_count_tv);
            regularPrice = itemView.findViewById(R.id.regular_price_tv);
            salePrice = itemView.findViewById(R.id.sale_price_tv);
            image = itemView.findViewById(R.id.cart_item_iv);
            plus = itemView.findViewById(R.id.cart_plus_btn);
            minus = itemView.findViewById(R.id.cart_minus_btn);
            remove = itemView.findViewById(R.id.cart_remove_btn);
        }
    }
}
