/*
 * Application subclass that, on startup, stores itself as the static instance and starts the
 * Cheshmak tracker with the stored key. It then sets the default SERIF font from the LANG resource
 * or a stored font name. The Volley queue is created lazily on first use and reached by services
 * such as the license check through getInstance.
 */
package com.sytelor.app.soorin.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.hadana.sr.android.R;

import me.cheshmak.android.sdk.core.Cheshmak;

/**
 * Application class that holds the shared request queue and common helpers.
 */
public class General extends androidx.multidex.MultiDexApplication {
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static General instance;
    private com.android.volley.RequestQueue requestQueue;

    public static final String TAG = General.class.getSimpleName();

    public static float convertDpToPx(Context context, float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Activity context){

        InputMethodManager inputManager =
                (InputMethodManager) context.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        View v = context.getCurrentFocus();

        // When nothing has focus, a new view is used so the call still has a view to take a window
        // token from.
        if (v == null)
            v = new View(context);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPreferences prefs = AppPreferences.getInstance(this);
        Cheshmak.with(this);
        Cheshmak.initTracker(prefs.getCheshmak());

        String fontApp = AppPreferences.getInstance(this).getFontApp();

        try{
            // English always uses quicksand, and other languages use the stored font name, so
            // "ir_yekan" gives fonts/ir_yekan.ttf.
            if(this.getResources().getString(R.string.LANG).equalsIgnoreCase("en")){
                FontsOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/quicksand.ttf");
            }else{
                FontsOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/" + fontApp + ".ttf");
            }

        }catch (Exception e){
            // Any exception in the block above falls back to this fixed font.
            FontsOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/ir_yekan.ttf");
        }

    }

    public static synchronized General getInstance() {
        return instance;
    }

    public com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> req) {
        // Tagging every request with TAG lets all of them be cancelled together through the
        // queue's cancelAll.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public String getBaseUrl(){
        // Joins the stored scheme and the HOST_ADDRESS resource without adding any separator.
        String baseUrl = AppPreferences.getInstance(this).getScheme() + getResources().getString(R.string.HOST_ADDRESS);
        return baseUrl;
    }
}
