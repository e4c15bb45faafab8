package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.m;

/** Stub: the release build's shrunk name for the player, handing on to ExoPlayer 2.19.1. */
public final class ag extends ForwardingPlayer {
    private final ExoPlayer player;

    ag(ExoPlayer player) {
        super(player);
        this.player = player;
    }

    public void a(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void a(z.a listener) {
        addListener(listener);
    }

    public void a(m source) {
        player.setMediaSource(source.source);
        player.prepare();
    }

    public void p() {
        release();
    }
}
