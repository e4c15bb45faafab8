package com.google.android.exoplayer2;

import android.content.Context;

/** Stub: the release build's shrunk name for the player factory, building an ExoPlayer 2.19.1. */
public final class k_2 {
    public static ag a(Context context) {
        return new ag(new ExoPlayer.Builder(context).build());
    }
}
