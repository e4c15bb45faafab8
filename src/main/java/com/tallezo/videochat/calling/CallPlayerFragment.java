/*
 * Plays a short queue of asset media files in a PlayerView as a simulated call, and reports when
 * the call is over. newInstance stores the requested file followed by "busy_sound.mp3" in the
 * arguments, and f copies them into playlist. a(LayoutInflater, …) takes the head into currentFile
 * and calls playFile, and the player's listener takes the next file each time playback reaches
 * Player.STATE_ENDED. When the queue is empty at that point, or the end-call button is pressed
 * while files remain, a fragmentChangeAction intent with endAction and this fragment's d() value
 * is sent. x releases the player, and w replays currentFile from its start.
 */
package com.tallezo.videochat.calling;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.k.o;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.l.ae;
import com.google.android.exoplayer2.source.m;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.z;
import com.iceprincessvideoandphonecallsimulator.R;
import com.tallezo.videochat.Helpers.ActionKeys;
import com.tallezo.videochat.Helpers.AssetUriBuilder;

import java.util.ArrayList;

public class CallPlayerFragment extends androidx.fragment.app.c {
    private PlayerView playerView;
    private ag player;
    /**
     * Files still waiting to play, in order; the file playing now has already been removed from
     * here and is held in currentFile.
     */
    private ArrayList<String> playlist = new ArrayList<>();
    private Context context;
    /**
     * Set by x and never cleared, so once x has run, every later w call restarts currentFile.
     */
    private boolean paused = false;
    private String currentFile;

    public CallPlayerFragment() {
        this.playlist = new ArrayList<>();
    }

    /**
     * Example: newInstance("intro.mp4") stores [intro.mp4, busy_sound.mp3] under "filesToPlay", so
     * the requested file plays first and the busy sound follows it.
     */
    public static CallPlayerFragment newInstance(String filename) {
        CallPlayerFragment fragment = new CallPlayerFragment();
        ArrayList<String> files = new ArrayList<>();
        files.add(filename);
        files.add("busy_sound.mp3");
        Bundle b = new Bundle();
        b.putStringArrayList("filesToPlay", files);
        fragment.b(b);
        return fragment;
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // Without arguments the playlist stays empty, and the later playlist.get(0) in view
        // creation throws IndexOutOfBoundsException.
        if (g() != null) {
            this.playlist = new ArrayList<>(g().getStringArrayList("filesToPlay"));
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_chat, container, false);
        setupEndCallButton(v);
        // The head of the queue is taken before playback starts. currentFile is what gets replayed
        // after paused is set.
        currentFile = playlist.get(0);
        playlist.remove(0);
        playerView = v.findViewById(R.id.player_view);
        playFile(currentFile);
        return v;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
    }

    @Override
    public void C() {
        super.C();
        // Both this method and x release the player, and whichever runs first frees it; the null
        // check keeps the second from calling p on a released instance.
        if (player != null) {
            player.p(); //release player
            player = null;
        }
        // callEndedAction is sent each time this runs, even if the listener already sent the end
        // intent when the queue ran out.
        Intent intent = new Intent(ActionKeys.callEndedAction);
        androidx.h.a.a.a(context).a(intent);

    }

    @Override
    public void x() {
        super.x();
        paused = true;
        if (player != null) {
            player.p(); //release player
            player = null;
        }
    }

    @Override
    public void w() {
        super.w();
        // paused skips the first pass, where view creation already called playFile; after x has
        // released the player, playFile builds a new one and currentFile starts over from the
        // beginning.
        if (paused) {
            playFile(currentFile);
        }
    }

    private void setupEndCallButton(View v) {
        ImageView endCallButton = v.findViewById(R.id.imageViewAudioChatEndCall);
        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only acts while files remain queued. With the default two-file queue
                // it works during the first file, then does nothing once busy_sound.mp3 has been
                // taken, which leaves the listener's end intent to close the call.
                if (playlist.size() > 0) {
                    Intent i = new Intent(ActionKeys.fragmentChangeAction);
                    i.putExtra(ActionKeys.methodKey, ActionKeys.endAction);
                    i.putExtra(ActionKeys.fragmentIdKey, CallPlayerFragment.this.d());
                    androidx.h.a.a.a(context).a(i);
                }
            }
        });
    }

    private void playFile(String filename) {
        // A player and its listener are built only when none exists, so queued files reuse one
        // player; after a release the next call builds both again. playerView must already be set,
        // and view creation sets it before its first playFile.
        if (player == null) {
            player = k_2.a(context);
            player.a(true);
            player.a(new z.a() {
                @Override
                public void a(boolean playWhenReady, int playbackState) {
                    // Example with [busy_sound.mp3] left: when the first file ends, busy_sound.mp3
                    // is taken and played; when it ends, the queue is empty and the end intent
                    // goes out.
                    if (playbackState == Player.STATE_ENDED) {
                        if (playlist.size() > 0) {
                            currentFile = playlist.get(0);
                            playlist.remove(0);
                            playFile(currentFile);
                        } else {
                            Intent intent = new Intent(ActionKeys.fragmentChangeAction);
                            intent.putExtra(ActionKeys.methodKey, ActionKeys.endAction);
                            intent.putExtra(ActionKeys.fragmentIdKey, CallPlayerFragment.this.d());
                            androidx.h.a.a.a(context).a(intent);
                        }
                    }
                }
            });
            playerView.setPlayer(player);
        }
        // A new factory and media source are built for every file; the asset Uri from
        // AssetUriBuilder selects the file, and the source is handed to player.a.
        o dataSourceFactory = new o(context, ae.a(context, "demoapp.videoChat"));
        Uri uri = AssetUriBuilder.buildAssetUri(filename, context);
        m mediaSource = new m.a(dataSourceFactory).a(uri);
        player.a(mediaSource);
    }
}
