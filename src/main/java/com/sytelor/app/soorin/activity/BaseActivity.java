package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

/**
 * Base of every screen: a toolbar over the screen's own layout, with a loading overlay and a
 * retry view on top of that layout.
 */
public class BaseActivity extends AppCompatActivity {

    public AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before setContentLayout, because refreshToolbar
        // reads its colours from this session.
        session = AppPreferences.getInstance(this);
    }

    /**
     * Puts the layout under the toolbar.
     */
    public void setContentLayout(int layoutId) {
        // Each call replaces the whole view tree. The screen's layout goes into base_content,
        // while the toolbar, loading and retry views come from base_activity.
        setContentView(R.layout.base_activity);
        ViewGroup content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutId, content, true);
        refreshToolbar();
    }

    /**
     * Puts the layout on the whole screen, without the toolbar.
     */
    public void setBareContentLayout(int layoutId) {
        setContentLayout(layoutId);
        // The toolbar is still inflated and styled, only hidden, so its views are still found by
        // refreshToolbar and the icon setup.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

    public void setToolbarTitle(Activity activity, String title) {
        // Looks up the title on the given activity, not on this one, so that activity must use the
        // base layout.
        TextView titleView = activity.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }

    public void initToolbar(Activity activity, String title) {
        setToolbarTitle(activity, title);
        refreshToolbar();
    }

    /**
     * Applies the toolbar colours from the preferences and sets up its icons.
     */
    public void refreshToolbar() {
        // Preference colours are hex without the leading #, so 3F51B5 becomes #3F51B5. parseColor
        // throws on any other form.
        int textColor = Color.parseColor("#" + session.getToolbarText());
        findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor("#" + session.getToolbarColor()));
        ((TextView) findViewById(R.id.toolbar_title)).setTextColor(textColor);
        ((ImageView) findViewById(R.id.toolbar_cart_iv)).setColorFilter(textColor);
        ((ImageView) findViewById(R.id.toolbar_profile_iv)).setColorFilter(textColor);
        ((ImageView) findViewById(R.id.toolbar_categories_iv)).setColorFilter(textColor);
        ((ImageView) findViewById(R.id.toolbar_search_iv)).setColorFilter(textColor);
        // Icon listeners are set again on every refresh and replace the previous ones.
        setupToolbarIcons();
    }

    public void setupToolbarIcons() {
        setupToolbarIcon((ImageView) findViewById(R.id.toolbar_cart_iv));
        findViewById(R.id.toolbar_profile_iv).setOnClickListener(new ProfileIconClickListener(this));
        findViewById(R.id.toolbar_categories_iv).setOnClickListener(new OpenScreenClickListener(this, ActivityShopCategories.class));
        findViewById(R.id.toolbar_search_iv).setOnClickListener(new SearchDialogOpener(this));
    }

    /**
     * The cart icon; screens that should not offer it hide it here.
     */
    public void setupToolbarIcon(ImageView imageView) {
        // Made visible on every call, so an override that hides the icon must not call this
        // version.
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new OpenScreenClickListener(this, ActivityCart.class));
    }

    public void showLoading() {
        // Loading and retry never show together: showing loading hides retry, and showRetry hides
        // loading.
        findViewById(R.id.retry_view).setVisibility(View.GONE);
        findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        findViewById(R.id.loading_view).setVisibility(View.GONE);
    }

    /**
     * Shows the retry view; its button hides the view and runs the action.
     */
    public void showRetry(Runnable action) {
        hideLoading();
        View retryView = findViewById(R.id.retry_view);
        retryView.setVisibility(View.VISIBLE);
        // A new listener is set on each call, so only the latest action runs from the button.
        findViewById(R.id.retry_btn).setOnClickListener(new RetryClickListener(retryView, action));
    }
}
