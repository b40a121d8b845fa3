/*
 * Builds a plain-text send intent with the title as subject and the title plus link as body, then
 * shows the system chooser titled with the share string.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.hadana.sr.android.R;

/**
 * Shares a post's or product's title and link through the apps that take text.
 */
class ShareClickListener implements View.OnClickListener {
    final Fragment fragment;
    final String title;
    final String link;

    ShareClickListener(Fragment fragment, String title, String link) {
        this.fragment = fragment;
        this.title = title;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Example body: for title "Hello" and link L, the text is "Hello", a newline, then L.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + link);
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
    }
}
