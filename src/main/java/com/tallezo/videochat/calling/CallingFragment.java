/*
 * Starts a call screen. On creation it adds a CallPlayerFragment to its own container, choosing
 * the clip from the isVideo argument. While it is resumed, a callEndedAction broadcast makes it
 * ask MainActivity, under its container id, for a removal.
 */
package com.tallezo.videochat.calling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.tallezo.videochat.Helpers.ActionKeys;

/**
 * Starts a call: puts a CallPlayerFragment with the video or the voice clip over itself, and asks
 * for its own removal when the call has ended.
 */
public class CallingFragment extends androidx.fragment.app.c {
    private Context context;

    private final BroadcastReceiver callEndedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            Intent i = new Intent(ActionKeys.fragmentChangeAction);
            i.putExtra(ActionKeys.methodKey, ActionKeys.endAction);
            // d() is the container's id, which MainActivity uses to look the fragment up.
            i.putExtra(ActionKeys.fragmentIdKey, d());
            androidx.h.a.a.a(context).a(i);
        }
    };

    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // After recreation the manager restores the player fragment, so a player is added only
        // when the container does not already show one.
        if (!(getFragmentManager().findFragmentById(d()) instanceof CallPlayerFragment)) {
            // A missing isVideo reads as false and picks the voice clip. The arguments must exist,
            // or g() gives null.
            String file = g().getBoolean("isVideo") ? "video_call.mp4" : "voice_call.mp3";
            getFragmentManager().beginTransaction().add(d(), CallPlayerFragment.newInstance(file)).commit();
        }
    }

    @Override
    public void w() {
        super.w();
        // Registered only between resume and pause, so a call-ended broadcast sent while paused is
        // missed.
        androidx.h.a.a.a(context).a(callEndedReceiver, new IntentFilter(ActionKeys.callEndedAction));
    }

    @Override
    public void x() {
        super.x();
        androidx.h.a.a.a(context).a(callEndedReceiver);
    }
}
