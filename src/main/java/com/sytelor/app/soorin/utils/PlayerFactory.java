package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.aa;
import com.google.android.exoplayer2.h.J;
import com.google.android.exoplayer2.t;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.y;
import com.wang.avi.R;

/**
 * Builds a player for one URI that is loaded but not started.
 */
public class PlayerFactory {
    public x createPlayer(Context context, String ref) {

        Uri uri = Uri.parse(ref);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        aa player = y.a(context, trackSelector, new t());
        new com.google.android.exoplayer2.g.m();

        // The user agent includes the app name string.
        String userAgent = J.a(context, context.getString(R.string.app_name));
        // Connect and read timeouts are 8000 ms each.
        com.google.android.exoplayer2.g.o dataSourceFactory = new com.google.android.exoplayer2.g.o(userAgent, null, 8000, 8000, true);

        com.google.android.exoplayer2.source.o.a_2 mediaSourceFactory = new com.google.android.exoplayer2.source.o.a_2(dataSourceFactory);
        player.a(mediaSourceFactory.a(uri));
        // Passing false leaves playback to the caller.
        player.c(false);
        player.a(new PlayerEventListener(this));
        return player;
    }
}
