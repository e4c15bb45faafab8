/*
 * Builds the home screen, where three image buttons lead away from the app and three call buttons
 * ask the host to switch fragments. The call, video call and chat buttons each send a
 * fragmentChangeAction intent with changeAction, the target fragment's class name and
 * shouldReplaceKey false, and the two call buttons also pass isVideo. The video call button first
 * checks the camera permission; when it is missing, the button requests it with code 1, so that
 * a(int, String[], int[]) sends the same video intent once it is granted. Every listener reads
 * context, which a(Context) stores and which must be set before any click.
 */
package com.tallezo.videochat.calling;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.iceprincessvideoandphonecallsimulator.R;
import com.tallezo.videochat.AppConfig;
import com.tallezo.videochat.Helpers.ActionKeys;
import com.tallezo.videochat.WebView;

public class HomeFragment extends androidx.fragment.app.c {
    private ImageView rateUsButton, privacyButton, moreAppsButton;
    private Button callButton, videoCallButton, chatButton;
    private Context context;
    /**
     * One animation instance fading to 70% opacity is shared by all three call buttons, while the
     * image buttons load R.anim.button_click_animation on each click.
     */
    private AlphaAnimation buttonAnimation = new AlphaAnimation(1F, 0.7F);

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initState has an empty body, so only the two setup calls give the view its behaviour.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        initState();
        setupImageButtons(v);
        setupCallButtons(v);
        return v;
    }

    @Override
    public void a(int requestCode, String permissions[], int[] grantResults) {
        // request code 1 is the camera request made by the video call button
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            // Only the first entry is checked, because the only request made asks for CAMERA
            // alone; a denial sends nothing, so the user stays on this screen.
            if(permissions[0].equals(Manifest.permission.CAMERA)) {
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(ActionKeys.fragmentChangeAction);
                    intent.putExtra(ActionKeys.methodKey, ActionKeys.changeAction);
                    intent.putExtra(ActionKeys.fragmentNameKey, CallingFragment.class.getName());
                    // This matches the intent the video call button sends when the permission is
                    // already held, so both paths open CallingFragment the same way.
                    intent.putExtra("isVideo", true);
                    intent.putExtra(ActionKeys.shouldReplaceKey, false);
                    androidx.h.a.a.a(context).a(intent);
                }
            }
        }
    }

    private void setupImageButtons(View v) {
        rateUsButton = v.findViewById(R.id.imageViewRateUs);
        // The ids do not match the field names: imageViewStore drives the privacy page, and
        // imageViewShare drives the store search.
        privacyButton = v.findViewById(R.id.imageViewStore);
        moreAppsButton = v.findViewById(R.id.imageViewShare);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_click_animation));
                // AppConfig.privacyUrl is the page to load, and "PRIVACY" is the title passed
                // along for the WebView screen to show.
                openWebPage(AppConfig.privacyUrl, "PRIVACY");
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_click_animation));
                // Builds a market: search URI for the fixed publisher name and hands it to a as an
                // ACTION_VIEW intent.
                String url = "market://search?q=pub:" + "Sample Studio";
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse(url));
                a(myIntent);
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_click_animation));
                // Uses this app's own package name, so the store page opened is the one for the
                // installed app.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                a(goToMarket);
            }
        });
    }

    private void setupCallButtons(View v) {
        callButton = v.findViewById(R.id.buttonCall);
        videoCallButton = v.findViewById(R.id.buttonVideoCall);
        chatButton = v.findViewById(R.id.buttonChat);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(buttonAnimation);
                Intent intent = new Intent(ActionKeys.fragmentChangeAction);
                intent.putExtra(ActionKeys.methodKey, ActionKeys.changeAction);
                intent.putExtra(ActionKeys.fragmentNameKey, CallingFragment.class.getName());
                intent.putExtra("isVideo", false);
                intent.putExtra(ActionKeys.shouldReplaceKey, false);
                androidx.h.a.a.a(context).a(intent);
            }
        });

        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(buttonAnimation);
                // When CAMERA is already granted the intent goes out at once; otherwise request
                // code 1 sends the answer to the result handler above.
                if( androidx.core.a.a_2.a(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    a(new String[]{Manifest.permission.CAMERA},1);
                }else{
                    Intent intent = new Intent(ActionKeys.fragmentChangeAction);
                    intent.putExtra(ActionKeys.methodKey, ActionKeys.changeAction);
                    intent.putExtra(ActionKeys.fragmentNameKey, CallingFragment.class.getName());
                    intent.putExtra("isVideo", true);
                    intent.putExtra(ActionKeys.shouldReplaceKey, false);
                    androidx.h.a.a.a(context).a(intent);
                }
            }
        });

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(buttonAnimation);
                Intent intent = new Intent(ActionKeys.fragmentChangeAction);
                intent.putExtra(ActionKeys.methodKey, ActionKeys.changeAction);
                // Chat passes no isVideo extra, unlike the two call buttons.
                intent.putExtra(ActionKeys.fragmentNameKey, ChatFragment.class.getName());
                intent.putExtra(ActionKeys.shouldReplaceKey, false);
                androidx.h.a.a.a(context).a(intent);
            }
        });
    }

    //open web page to show url
    private void openWebPage(String url, String titleToShow) {
        try {
            // A null context skips the launch without notice, and any exception from building or
            // starting the activity is printed and caught, so the click does not end the screen.
            if (context != null) {
                Intent intent = new Intent(context, WebView.class);
                Bundle b = new Bundle();
                b.putString("urlToVisit", url);
                b.putString("titleToShow", titleToShow);
                // Both strings travel inside a nested Bundle under the key "passing url", so the
                // WebView activity has to read that Bundle before it can read urlToVisit and
                // titleToShow.
                intent.putExtra("passing url", b);
                a(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Every listener and openWebPage read this field, so nothing on the screen can act until
        // it is set here.
        this.context = context;

    }

    private void initState() {

    }

    @Override
    public void C() {
        super.C();
    }

}
