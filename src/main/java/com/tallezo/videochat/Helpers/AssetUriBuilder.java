package com.tallezo.videochat.Helpers;

import android.content.Context;
import android.net.Uri;

public class AssetUriBuilder {
    /** The Uri of a file in the app's assets, as the player's data source opens it. */
    public static Uri buildAssetUri(String filename, Context context) {
        return Uri.parse("asset:///" + filename);
    }
}
