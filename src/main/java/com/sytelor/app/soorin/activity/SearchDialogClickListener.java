/*
 * Handles the search dialog's submit button. It chooses a blog or shop search, checks that text
 * was entered, and opens ListingActivity with the query.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

class SearchDialogClickListener implements View.OnClickListener {
    final SearchDialogOpener opener;
    final Dialog dialog;
    final EditText searchText;

    SearchDialogClickListener(SearchDialogOpener opener, Dialog dialog, EditText editText) {
        this.opener = opener;
        this.dialog = dialog;
        searchText = editText;
    }

    @Override
    public void onClick(View view) {
        // Shop search is used only when WooCommerce is enabled and the shop radio button is
        // checked. Otherwise the search is always a blog search.
        String searchType = "blog";
        if (opener.activity.session.isWoocommerceEnabled() && ((RadioButton)dialog.findViewById(R.id.shop_rb)).isChecked()) {
            searchType = "shop";
        }

        String text = searchText.getText().toString();
        // Empty text only shows a toast, and the dialog stays open for input.
        if (text.length() == 0) {
            Toast.makeText(opener.activity, R.string.please_enter_text, Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intent;
                // Both branches open ListingActivity. They differ only in the "isWoo" flag.
                if (searchType.equalsIgnoreCase("blog")) {
                    intent = new Intent(opener.activity, ListingActivity.class);
                    intent.putExtra("isWoo", false);
                } else {
                    intent = new Intent(opener.activity, ListingActivity.class);
                    intent.putExtra("isWoo", true);
                }

                intent.putExtra("search_text", text);
                opener.activity.startActivity(intent);
                // The keyboard is hidden and the dialog dismissed only after startActivity
                // returns. Any exception is swallowed, which leaves the dialog open.
                General.hideKeyboard(opener.activity);
                dialog.dismiss();
            } catch (Exception e) {}

        }
    }
}
