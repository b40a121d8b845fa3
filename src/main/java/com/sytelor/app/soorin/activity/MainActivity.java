/*
 * Home screen that sets the toolbar, starts the Cheshmak tracker with the session key, tries to
 * start ServerService, and builds the home sections from the JSON array saved in the session. An
 * empty array or unparseable JSON shows a toast and a retry. reload fetches settings again through
 * SettingsRequest, whose listeners are separate classes.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.services.ServerService;
import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

import me.cheshmak.android.sdk.core.Cheshmak;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends BaseActivity {

    LinearLayout fullLayout;

    RecyclerView recyclerView;

    /**
     * Throws JSONException when the stored index is not a JSON array, leaving the caller to offer
     * a retry.
     */
    void loadArchiveList() throws JSONException {

        String bgColor = session.getMainPageBg();
        // A stored background shorter than six characters, such as an empty string, falls back to
        // white.
        if (bgColor.length()<6) bgColor="ffffff";
        fullLayout.setBackgroundColor(Color.parseColor("#"+bgColor));
        JSONArray archiveList = new JSONArray(session.getIndex());
        if (archiveList.length()==0){

            Toast.makeText(this,getString(R.string.admin_doesnt_setup),Toast.LENGTH_SHORT).show();
            showRetry(new MainEmptyRetryRunnable(this));

        } else {

            HomeSectionAdapter adapter = new HomeSectionAdapter(this,archiveList);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
            recyclerView.setAdapter(adapter);

            // Keeps up to 20 off-screen section views cached so scrolling back does not rebind
            // them.
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        }

    }

    /**
     * Fetches the settings from the site, stores them and shows the home list again.
     */
    void reload() {
        showLoading();
        SettingsRequest request = new SettingsRequest(com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new SettingsResponseListener(this), new SettingsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        refreshToolbar();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);
        refreshToolbar();
        setToolbarTitle(this, session.getAppName());

        fullLayout=findViewById(R.id.full_LL);
        recyclerView=findViewById(R.id.recycler_main);

        Cheshmak.with(this);
        Cheshmak.initTracker(session.getCheshmak());

        Intent intent = new Intent(this, ServerService.class);
        try {
            // Any exception from startService is swallowed so the home list below still loads.
            startService(intent);
        } catch (Exception e){
        }


        // A JSON error shows the same setup message as an empty list but with a different retry
        // action, MainErrorRetryRunnable.
        try{loadArchiveList();} catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(this,getString(R.string.admin_doesnt_setup),Toast.LENGTH_SHORT).show();
            showRetry(new MainErrorRetryRunnable(this));
        }

    }
}
