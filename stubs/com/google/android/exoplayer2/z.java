package com.google.android.exoplayer2;

/** Stub: the release build's shrunk name for the player's listener, on ExoPlayer 2.19.1. */
public interface z {
    abstract class a implements Player.Listener {
        public abstract void a(boolean playWhenReady, int playbackState);

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            a(playWhenReady, playbackState);
        }
    }
}
