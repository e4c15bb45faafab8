package com.google.android.exoplayer2.k;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** Stub: the release build's shrunk name for DefaultDataSourceFactory, handing on to it. */
public final class o implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public o(Context context, String userAgent) {
        factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
