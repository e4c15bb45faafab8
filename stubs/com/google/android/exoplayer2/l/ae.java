package com.google.android.exoplayer2.l;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/** Stub: the release build's shrunk name for ExoPlayer's Util, handing on to it. */
public final class ae {
    public static String a(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
