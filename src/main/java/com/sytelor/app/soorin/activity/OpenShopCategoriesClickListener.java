package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The toolbar's categories icon: opens the shop categories.
 */
class OpenShopCategoriesClickListener implements View.OnClickListener {

    final Activity activity;

    OpenShopCategoriesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityShopCategories.class));
    }
}
