package com.sytelor.app.soorin.activity;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlayer;
import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The detail screen of one product or blog post ("postId", and "isWoo" for a shop item): fetches
 * it and shows it in the product's or the post's fragment; its audio and video players are paused
 * and released with the screen.
 */
public class SingleActivity extends BaseActivity {

    /**
     * Filled from outside this class; every player listed here is paused in onPause and released
     * in onDestroy.
     */
    public List<MediaPlayer> audioPlayers = new ArrayList<>();
    public List<ExoPlayer> videoPlayers = new ArrayList<>();
    /**
     * The fetched item as the fragment was given it.
     */
    public JSONObject item;
    String postId;
    boolean isWoo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.single_activity);
        postId = getIntent().getStringExtra("postId");
        // Without the extra the item is treated as a blog post.
        isWoo = getIntent().getBooleanExtra("isWoo", false);
        setToolbarTitle(this, isWoo ? session.getShopDisplay() : session.getBlogDisplay());
        requestItem();
    }

    final void requestItem() {
        showLoading();
        SingleItemRequest request = new SingleItemRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new SingleItemResponseListener(this), new SingleItemErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playing audio is paused; pause on a MediaPlayer in another state can throw.
        for (MediaPlayer player : audioPlayers) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        for (ExoPlayer player : videoPlayers) {
            // Stops playback only; position and buffers are kept for a later resume.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the lists are not cleared, so nothing may use these
        // players after this.
        for (MediaPlayer player : audioPlayers) {
            player.release();
        }
        for (ExoPlayer player : videoPlayers) {
            player.release();
        }
    }
}
