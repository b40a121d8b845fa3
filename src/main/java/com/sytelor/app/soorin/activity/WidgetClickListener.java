/*
 * Click handler that calls reload on the activity held by its ArchiveHolder, for any click on its
 * view.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class WidgetClickListener implements View.OnClickListener {

    final ArchiveHolder archiveHolder;

    WidgetClickListener(ArchiveHolder archiveHolder) {
        this.archiveHolder = archiveHolder;
    }

    @Override
    public void onClick(View v) {
        archiveHolder.activity.reload();
    }

}
