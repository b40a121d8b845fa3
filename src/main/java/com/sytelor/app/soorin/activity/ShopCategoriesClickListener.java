/*
 * Click handler that calls ActivityShopCategories.goBackCategory for any click on its view.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ShopCategoriesClickListener implements View.OnClickListener {

    final ActivityShopCategories activity;

    ShopCategoriesClickListener(ActivityShopCategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackCategory();
    }

}
