/*
 * Strings that senders and receivers of the app's local broadcasts must agree on: the two actions,
 * the values of the method extra, and the extras that a screen change carries.
 */
package com.tallezo.videochat.Helpers;

/** Actions and extra keys of the app's local broadcasts. */
public class ActionKeys {
    public static final String fragmentChangeAction = "com.tallezo.videochat.FRAGMENT_CHANGE";
    public static final String callEndedAction = "com.tallezo.videochat.CALL_ENDED";
    public static final String methodKey = "method";
    public static final String changeAction = "change";
    public static final String endAction = "end";
    public static final String fragmentNameKey = "fragmentName";
    public static final String fragmentIdKey = "fragmentId";
    public static final String shouldReplaceKey = "shouldReplace";
}
