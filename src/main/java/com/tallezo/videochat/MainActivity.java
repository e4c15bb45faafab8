/*
 * Shows the app's screens as fragments stacked in the window's content view, starting with Home,
 * and changes them when a local fragmentChangeAction broadcast arrives. A change broadcast builds
 * a fragment from a class name and adds or replaces it. An end broadcast removes the fragment
 * found under an id. The receiver is registered in onCreate and unregistered in onDestroy, so
 * broadcasts sent outside that span go unheard.
 */
package com.tallezo.videochat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tallezo.videochat.Helpers.ActionKeys;
import com.tallezo.videochat.calling.HomeFragment;

/** Shows the app's screens in one container, changed through ActionKeys.fragmentChangeAction. */
public class MainActivity extends FragmentActivity {
    private static final int container = android.R.id.content;

    private final BroadcastReceiver fragmentChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String method = intent.getStringExtra(ActionKeys.methodKey);
            if (ActionKeys.changeAction.equals(method)) {
                // The whole extras bundle, method and name keys included, becomes the fragment's
                // arguments, so keys such as isVideo reach the new screen.
                Fragment fragment = Fragment.instantiate(MainActivity.this,
                        intent.getStringExtra(ActionKeys.fragmentNameKey), intent.getExtras());
                // A missing flag means add: the new fragment goes over the current ones, which
                // stay in the manager.
                if (intent.getBooleanExtra(ActionKeys.shouldReplaceKey, false)) {
                    transaction.replace(container, fragment).commit();
                } else {
                    transaction.add(container, fragment).commit();
                }
            } else if (ActionKeys.endAction.equals(method)) {
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentById(intent.getIntExtra(ActionKeys.fragmentIdKey, 0));
                if (fragment != null) {
                    transaction.remove(fragment).commit();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the saved
        // fragments itself and adding Home again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container, HomeFragment.newInstance()).commit();
        }
        androidx.h.a.a.a(this).a(fragmentChangeReceiver, new IntentFilter(ActionKeys.fragmentChangeAction));
    }

    @Override
    protected void onDestroy() {
        // The singleton manager would otherwise keep holding the inner receiver and, through it,
        // this destroyed activity.
        androidx.h.a.a.a(this).a(fragmentChangeReceiver);
        super.onDestroy();
    }
}
