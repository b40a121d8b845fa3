/*
 * Plays one audio row in a list. getView inflates the row, with its seek bar, buffering spinner
 * and play, pause and stop buttons, and those buttons drive a MediaPlayer that streams the given
 * URL. The first play prepares the player in the background, and PreparedListener then marks it
 * prepared, starts it and begins progress updates. Later plays restart from the beginning. The
 * seek-bar methods read views from the row that getView inflates, so before it runs their
 * exceptions are caught and they have no effect.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.hadana.sr.android.R;

public class AudioRowPlayer {
    String title = null;
    Context context;
    String url;
    public MediaPlayer mediaPlayer;
    View rowView;
    ProgressBar bufferingBar;
    /**
     * Set by PreparedListener, and until then play prepares instead of starting.
     */
    boolean prepared = false;

    public AudioRowPlayer(Context context, String url, String title) {

        this.title = title;
        this.context = context;
        this.url = url;
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Sets the maximum to the track duration and the position to progress, and ignores any
     * failure, such as no row having been inflated yet.
     */
    final void updateSeekBar(int progress) {
        try {
            if (this.mediaPlayer != null) {
                SeekBar seekBar = rowView.findViewById(R.id.seek_bar);
                seekBar.setMax(this.mediaPlayer.getDuration());
                seekBar.setProgress(progress);
            }
        } catch (Exception ex) {

        }
    }

    final void pause() {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }

    }

    final void play() {
        if (this.prepared) {
            // Pressing play during playback restarts from the beginning instead of carrying on.
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.mediaPlayer.seekTo(0);
            }

            this.mediaPlayer.start();
            this.startProgressUpdates();
        } else {
            this.prepare();
        }

    }

    private void prepare() {
        try {
            // MediaPlayer accepts this only in its idle state, so any exception, including one
            // from a second play before preparation ends, is caught and ignored.
            this.mediaPlayer.setDataSource(this.url);
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        } catch (Exception e) {

        }

    }

    final void startProgressUpdates() {
        try {
            SeekBar seekBar = this.rowView.findViewById(R.id.seek_bar);
            Handler handler = new Handler();
            // The first update runs after 500 ms on the current thread's looper, and
            // ProgressUpdater reposts itself while playing. Each call also replaces the seek-bar
            // and info listeners.
            handler.postDelayed(new ProgressUpdater(this, seekBar, handler), 500L);
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
            this.mediaPlayer.setOnInfoListener(new InfoListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Pauses and rewinds rather than stopping, so the player stays prepared and play can resume
     * without preparing again. Before preparation has finished, the player is reset instead, so
     * the next play prepares it again.
     */
    final void stop() {
        this.updateSeekBar(0);
        if (this.prepared) {
            this.mediaPlayer.pause();
            this.mediaPlayer.seekTo(0);
        } else {
            this.mediaPlayer.reset();
        }
    }

    public View getView() {
        // Inflates a new row on each call, and only the latest one is kept in rowView for the
        // other methods.
        rowView = LayoutInflater.from(context).inflate(R.layout.audio_row, null);
        SeekBar seekBar = rowView.findViewById(R.id.seek_bar);
        bufferingBar = rowView.findViewById(R.id.is_buffering_progressbar);
        // The maximum is set again from the duration on each progress update and each user seek.
        seekBar.setMax(this.mediaPlayer.getDuration());
        seekBar.setProgress(0);
        ImageView playView = rowView.findViewById(R.id.play_iv);
        ImageView pauseView = rowView.findViewById(R.id.pause_iv);
        ImageView stopView = rowView.findViewById(R.id.stop_iv);
        TextView tv = rowView.findViewById(R.id.sound_title);
        playView.setOnClickListener(new PlayClickListener(this));
        stopView.setOnClickListener(new StopClickListener(this));
        pauseView.setOnClickListener(new PauseClickListener(this));
        if (title == null)
            tv.setVisibility(View.GONE);
        else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(title);
        }
        return rowView;
    }
}
