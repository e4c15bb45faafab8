/*
 * Drives the app in Robolectric through its Home buttons and checks what each one leads to: the
 * fragments shown, the intents started, the camera request and the media the player loads. Each
 * test gets a fresh activity, built in the field initialisers and destroyed after the test. The
 * helpers click a view and then idle the main looper, so that broadcasts and fragment transactions
 * have run before the fragments are read. Fragment counts include Home, so a count of 1 means Home
 * is all that remains.
 */
package com.tallezo.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.iceprincessvideoandphonecallsimulator.R;
import com.tallezo.videochat.calling.ChatFragment;
import com.tallezo.videochat.calling.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.List;

/** Each job of the app, run from its Home screen as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test starts from its own created, started and
     * resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * This is not final because the recreate test swaps in the new activity.
     */
    private MainActivity activity = controller.get();

    @After
    public void destroy() {
        controller.destroy();
    }

    private List<Fragment> fragments() {
        return activity.getSupportFragmentManager().getFragments();
    }

    private List<Fragment> click(int id) {
        activity.findViewById(id).performClick();
        // Clicks post local broadcasts and commit transactions asynchronously, so the looper must
        // run before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragments();
    }

    private Player player() {
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private String playing() {
        // Throws if player_view has no player or nothing is loaded.
        return player().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Steps the main looper, with real time for the player, until file plays or, for null, Home shows. */
    private void playUntil(String file) throws InterruptedException {
        // The limit is 20 seconds. Each round advances looper time by 10 ms and sleeps 1 ms of
        // real time, so the player's own thread can make progress.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // A null file waits until one fragment, Home, is left.
            if (file == null ? fragments().size() == 1 : file.equals(playing())) {
                return;
            }
        }
        throw new AssertionError("not reached: " + file);
    }

    private List<Fragment> answerCameraRequest(int result) {
        // Without the camera permission the button only asks for it, so Home stays alone.
        assertEquals(1, click(R.id.buttonVideoCall).size());
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the low 16 bits are compared, because the activity keeps its own bits above the
        // code that the fragment asked with, here 1.
        assertEquals(1, request.requestCode & 0xffff);
        // The result goes through the activity so that it reaches the requesting fragment's
        // callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
        return fragments();
    }

    @Test
    public void startsOnHomeWithSixButtons() {
        assertTrue(fragments().get(0) instanceof HomeFragment);
        for (int id : new int[]{R.id.imageViewRateUs, R.id.imageViewStore, R.id.imageViewShare,
                R.id.buttonCall, R.id.buttonVideoCall, R.id.buttonChat}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void linksOpenTheStore() {
        click(R.id.imageViewRateUs);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.imageViewShare);
        assertEquals("market://search?q=pub:Sample Studio", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyOpensWebView() {
        click(R.id.imageViewStore);
        // Builds WebView from the intent Home started, so the title and url come from the extras
        // Home put in it.
        WebView web = Robolectric.buildActivity(WebView.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("PRIVACY", web.getTitle());
        ViewGroup content = web.findViewById(android.R.id.content);
        // The web view is the content view's child, put there by setContentView.
        assertEquals(AppConfig.privacyUrl, shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void chatShowsChatFragment() {
        // Index 1 because the chat fragment sits above Home.
        assertTrue(click(R.id.buttonChat).get(1) instanceof ChatFragment);
    }

    @Test
    public void videoCallWithCameraPlaysVideoClip() {
        // With CAMERA already granted, the video call starts at once, without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(click(R.id.buttonVideoCall).get(1).getArguments().getBoolean("isVideo"));
        assertEquals("asset:///video_call.mp4", playing());
    }

    @Test
    public void videoCallDeniedCameraStaysHome() {
        assertEquals(1, answerCameraRequest(PackageManager.PERMISSION_DENIED).size());
    }

    @Test
    public void videoCallStartsOnceCameraIsGranted() {
        assertTrue(answerCameraRequest(PackageManager.PERMISSION_GRANTED).get(1).getArguments().getBoolean("isVideo"));
    }

    @Test
    public void voiceCallPlaysClipThenBusyToneAndEndsOnHome() throws InterruptedException {
        // The default is true, so reading false proves isVideo was set to false rather than
        // missing.
        assertEquals(false, click(R.id.buttonCall).get(1).getArguments().getBoolean("isVideo", true));
        assertEquals("asset:///voice_call.mp3", playing());
        playUntil("asset:///busy_sound.mp3");
        // After the busy tone, the end button leaves three fragments. playUntil then waits until
        // Home is the only one.
        assertEquals(3, click(R.id.imageViewAudioChatEndCall).size());
        playUntil(null);
    }

    @Test
    public void endCallGoesBackHome() {
        click(R.id.buttonCall);
        // Before the busy tone, ending returns straight to Home alone.
        assertEquals(1, click(R.id.imageViewAudioChatEndCall).size());
    }

    @Test
    public void pauseResumesCurrentFileAndRecreateRestartsCall() throws InterruptedException {
        click(R.id.buttonCall);
        Player first = player();
        controller.pause();
        // Pausing leaves the old player idle, and resuming attaches a different player that is
        // still on the voice clip.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        controller.resume();
        assertNotSame(first, player());
        assertEquals("asset:///voice_call.mp3", playing());
        playUntil("asset:///busy_sound.mp3");
        // Once the busy tone is playing, pausing and resuming keeps it rather than restarting the
        // clip.
        controller.pause().resume();
        assertEquals("asset:///busy_sound.mp3", playing());
        // After recreation three fragments come back, and the call starts over from the voice
        // clip.
        activity = controller.recreate().get();
        assertEquals(3, fragments().size());
        assertEquals("asset:///voice_call.mp3", playing());
    }
}
