package com.tallezo.videochat.calling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iceprincessvideoandphonecallsimulator.R;

/** The chat screen, shown over Home by the chat button. */
public class ChatFragment extends androidx.fragment.app.c {
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }
}
