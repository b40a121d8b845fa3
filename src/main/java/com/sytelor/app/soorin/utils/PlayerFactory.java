/*
 * Builds an ExoPlayer for one progressive stream at the given URI. It uses an HTTP data source
 * with the app name in its user agent, a default track selector and default load control. The
 * player comes back prepared but paused, and the caller owns it and must release it.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ExoPlayer;
import ir.hadana.sr.android.R;

public class PlayerFactory {
    public ExoPlayer createPlayer(Context context, String ref) {

        Uri uri = Uri.parse(ref);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(new DefaultLoadControl()).build();
        new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();

        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        // The last argument lets HTTP redirects cross between http and https.
        com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent, null,
                com.google.android.exoplayer2.upstream.DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, com.google.android.exoplayer2.upstream.DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);

        com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory mediaSourceFactory = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory);
        // Preparing starts buffering at once, before any play request.
        player.prepare(mediaSourceFactory.createMediaSource(uri));
        // The player stays paused until a caller sets play-when-ready to true.
        player.setPlayWhenReady(false);
        player.addListener(new PlayerEventListener(this));
        return player;
    }
}
