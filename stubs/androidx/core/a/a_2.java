package androidx.core.a;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stub: the release build's shrunk name for androidx's ContextCompat, handing on to it. */
public final class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
