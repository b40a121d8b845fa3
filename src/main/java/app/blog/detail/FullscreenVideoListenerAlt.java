package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.x;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

class FullscreenVideoListenerAlt implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final x player;
    final String url;

    FullscreenVideoListenerAlt(ProductSingleFragment productSingleFragment, x exoPlayer, String videoUrl) {
        this.fragment = productSingleFragment;
        this.player = exoPlayer;
        this.url = videoUrl;
    }

    @Override
    public void onClick(View view) {
        boolean isPlaying;
        // playback state 3: ready
        isPlaying = player.s() && (player.o() == 3);

        player.c(false);
        long timePosition = player.getCurrentPosition();
        fragment.player = player;
        Intent intent = new Intent(fragment.g(), FullScreenVideoExoplayer.class);
        intent.putExtra("url", "" + url);
        intent.putExtra("seek", timePosition);
        intent.putExtra("isPlaying", isPlaying);
        fragment.startActivityForResult(intent, 12);
    }
}
