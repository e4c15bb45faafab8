package com.tallezo.videochat;

/** Settings of the app. */
public class AppConfig {
    /** The app's privacy page; a placeholder address until the real page is set here. */
    public static final String privacyUrl = "https://example.com/privacy";
}
