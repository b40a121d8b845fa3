/*
 * On click, builds and shows a search dialog with a term field and optional blog and shop radio
 * buttons. The radios are hidden when shop support is off, or when both shop and blog status are
 * "disable". Otherwise each radio is labeled from the session's display names and gets a listener
 * that holds the other button. The confirm card is handled with the dialog and the term field, and
 * the keyboard search action triggers that same card.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import ir.hadana.sr.android.R;

class SearchDialogOpener implements View.OnClickListener {
    final BaseActivity activity;

    SearchDialogOpener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_search);

        final EditText et = dialog.findViewById(R.id.term_text_et);
        final View linearLayoutRadios = dialog.findViewById(R.id.ll_radios);

        // For example, with shop support on and only the blog disabled, the radios are still
        // shown.
        if (!activity.session.isWoocommerceEnabled() || (activity.session.getShopStatus().equalsIgnoreCase("disable") && activity.session.getBlogStatus().equalsIgnoreCase("disable"))) {
            linearLayoutRadios.setVisibility(View.GONE);
        } else {
            linearLayoutRadios.setVisibility(View.VISIBLE);
            RadioButton blogRadio = dialog.findViewById(R.id.blog_rb);
            blogRadio.setText(activity.session.getBlogDisplay());
            RadioButton shopRadio = dialog.findViewById(R.id.shop_rb);
            shopRadio.setText(activity.session.getShopDisplay());

            blogRadio.setOnCheckedChangeListener(new BlogRadioCheckedListener(this, shopRadio));
            shopRadio.setOnCheckedChangeListener(new ShopRadioCheckedListener(this, blogRadio));
        }

        dialog.findViewById(R.id.yes_card).setOnClickListener(new SearchDialogClickListener(this, dialog, et));

        et.setOnEditorActionListener(new SearchSubmitListener(this, dialog));

        // A transparent window background means only the layout's own background is drawn, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
