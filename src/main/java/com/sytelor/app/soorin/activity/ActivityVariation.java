/*
 * Lets the user pick one variation of a product. The intent extras carry a JSON array of
 * variations together with the parent item id, image and title. Each entry becomes a Variation,
 * and all of them are shown through a VariationAdapter that also gets the parent product details.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.ui.list.adapter.VariationAdapter;
import app.store.ui.list.model.Variation;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityVariation extends BaseActivity {

    RecyclerView variationRecycler;
    List<Variation> variations;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.activity_variation);

        variationRecycler = findViewById(R.id.recyclerView);

        variations = new ArrayList<>();

        // "variation" must be a JSON array string. Each entry needs variation_id, regular_price,
        // sale_price, isOnSale and an "attr" array.
        String variationsData = getIntent().getExtras().getString("variation");
        String image = getIntent().getExtras().getString("image");
        String itemId = getIntent().getExtras().getString("itemId");
        String title = getIntent().getExtras().getString("title");

        try {

            JSONArray va = new JSONArray(variationsData);
            for (int i = 0; i < va.length(); i++) {
                JSONObject vobj = va.getJSONObject(i);
                String isOnSale = vobj.get("isOnSale").toString();
                variations.add(new Variation(vobj.get("variation_id").toString(), vobj.get("regular_price").toString(), vobj.get("sale_price").toString(), vobj.getJSONArray("attr"), isOnSale));
            }
            LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            variationRecycler.setLayoutManager(linearManager);
            // itemId, image and title are passed on so the adapter can refer back to the parent
            // product.
            VariationAdapter adapter = new VariationAdapter(this, variations, itemId, image, title);
            variationRecycler.setAdapter(adapter);


        } catch (JSONException e) {

            // On a parse error, the adapter is set only if the error came after it, so the list
            // can stay empty. The toolbar below is still set up because it comes after the try
            // block.
            e.printStackTrace();
        }


        initToolbar(this, getString(R.string.variation_select));
        setupToolbarIcons();
    }
}
