/*
 * Binds a list of RelatedProduct items into archive_item rows, switching between post rows and
 * product rows by the isWoo flag fixed at construction. Post rows show the date. Product rows show
 * the price, a struck-through regular price when on offer, and the stock. A tap on a row hands
 * OpenScreenClickListener an intent for SingleActivity carrying the item's id and the same isWoo
 * flag. The list is stored as passed, so later changes to it show only after the adapter is
 * notified.
 */
package store.client.app.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytelor.app.soorin.activity.OpenScreenClickListener;
import com.sytelor.app.soorin.activity.SingleActivity;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.NumberFormatter;

import ir.hadana.sr.android.R;

import java.util.List;

import store.client.app.main.model.RelatedProduct;

/**
 * The rows of an archive (or a screen's related items): image and title, with the date for posts,
 * or the prices and the stock for products; a tap opens the item's detail.
 */
public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveItemHolder> {

    final Activity activity;
    final List<RelatedProduct> items;
    final boolean isWoo;

    public ArchiveAdapter(Activity activity, List<RelatedProduct> items, boolean isWoo) {
        this.activity = activity;
        this.items = items;
        this.isWoo = isWoo;
    }

    /**
     * Gives the same value as getItemCount: the size of the list passed in.
     */
    public int getPostCount() {
        return items.size();
    }

    @Override
    public ArchiveItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArchiveItemHolder(LayoutInflater.from(activity).inflate(R.layout.archive_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ArchiveItemHolder holder, int position) {
        RelatedProduct item = items.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new OpenScreenClickListener(activity,
                new Intent(activity, SingleActivity.class).putExtra("postId", item.id).putExtra("isWoo", isWoo)));
        Glide.with(activity).load(item.image).placeholder(R.drawable.ic_empty).into(holder.image);
        // Visibility is set on every bind because holders are recycled, so a product row reused
        // for a post must hide its prices and stock again.
        holder.date.setVisibility(isWoo ? View.GONE : View.VISIBLE);
        holder.date.setText(item.date);
        holder.salePrice.setVisibility(isWoo ? View.VISIBLE : View.GONE);
        // The regular price shows only when specialOffer is "true" in any case; otherwise the main
        // price line already holds the regular price.
        holder.regularPrice.setVisibility(isWoo && "true".equalsIgnoreCase(item.specialOffer) ? View.VISIBLE : View.GONE);
        holder.stock.setVisibility(isWoo ? View.VISIBLE : View.GONE);
        // Post rows stop here, and their price and stock texts are left as they were because those
        // views are hidden.
        if (!isWoo)
            return;
        String currency = AppPreferences.getInstance(activity).getCurrency();
        // On sale: the sale price, and the regular price struck through.
        String price = "true".equalsIgnoreCase(item.specialOffer) ? item.salePrice : item.regularPrice;
        holder.salePrice.setText(Html.fromHtml(NumberFormatter.formatNumber(price) + " " + currency));
        holder.regularPrice.setText(Html.fromHtml(NumberFormatter.formatNumber(item.regularPrice) + " " + currency));
        holder.regularPrice.setPaintFlags(holder.regularPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the literal "false" in any case counts as out of stock, so null, empty or any other
        // value shows the in-stock text and colour.
        boolean inStock = !"false".equalsIgnoreCase(item.inStock);
        holder.stock.setText(inStock ? R.string.archive_in_stock : R.string.archive_out_of_stock);
        holder.stock.setTextColor(inStock ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
