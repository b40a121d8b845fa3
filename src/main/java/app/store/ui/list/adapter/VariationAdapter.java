/*
 * Lists a product's variations for ActivityVariation, one row each with getName's attribute text
 * and the final price in the session currency. The product id, image and title given to the
 * constructor are shared by all rows, and VariationClickListener reads them when it adds a row's
 * variation to the cart.
 */
package app.store.ui.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.store.ui.list.model.Variation;

import com.sytelor.app.soorin.activity.ActivityVariation;
import com.sytelor.app.soorin.utils.PriceUtils;

import ir.hadana.sr.android.R;

import java.util.List;

/**
 * The variations of one product: each shows its attributes and price; a tap puts it in the cart.
 */
public class VariationAdapter extends RecyclerView.Adapter<VariationAdapter.VariationHolder> {

    final ActivityVariation activity;
    final List<Variation> variations;
    final String itemId;
    final String image;
    final String title;

    public VariationAdapter(ActivityVariation activity, List<Variation> variations, String itemId, String image, String title) {
        this.activity = activity;
        this.variations = variations;
        this.itemId = itemId;
        this.image = image;
        this.title = title;
    }

    @Override
    public VariationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VariationHolder(LayoutInflater.from(activity).inflate(R.layout.variation_row, parent, false));
    }

    @Override
    public void onBindViewHolder(VariationHolder holder, int position) {
        Variation variation = variations.get(position);
        holder.attributes.setText(variation.getName());
        // getFinalPrice uses the sale price only when isOnSale equals "true" ignoring case, else
        // the regular price; e.g. "TRUE" with sale 80 and regular 100 shows 80.
        holder.price.setText(PriceUtils.formatPrice(variation.getFinalPrice()) + " " + activity.session.getCurrency());
        // A new listener on each bind, so a recycled row always adds the variation it now shows.
        holder.itemView.setOnClickListener(new VariationClickListener(this, variation));
    }

    @Override
    public int getItemCount() {
        return variations.size();
    }

    static class VariationHolder extends RecyclerView.ViewHolder {
        final TextView attributes;
        final TextView price;

        VariationHolder(View itemView) {
            super(itemView);
            attributes = itemView.findViewById(R.id.variation_attributes_tv);
            price = itemView.findViewById(R.id.variation_price_tv);
        }
    }
}
