package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

/** Stub: the release build's shrunk name for a progressive media source, on ExoPlayer 2.19.1. */
public final class m {
    public final MediaSource source;

    private m(MediaSource source) {
        this.source = source;
    }

    /** The source's factory. */
    public static final class a {
        private final ProgressiveMediaSource.Factory factory;

        public a(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public m a(Uri uri) {
            return new m(factory.createMediaSource(MediaItem.fromUri(uri)));
        }
    }
}
