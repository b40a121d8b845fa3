package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Leaves the full-screen video, handing its position and play state back.
 */
class ExitFullscreenClickListener implements View.OnClickListener {
    final FullScreenVideoExoplayer player;

    ExitFullscreenClickListener(FullScreenVideoExoplayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // Same path as the Back key, so both hand back position and play state.
        player.returnToCaller();
    }
}
