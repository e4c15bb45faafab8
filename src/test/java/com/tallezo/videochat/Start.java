/*
 * Prints the started MainActivity's view tree, from the content view down, one line per view. Each
 * level is indented by two more spaces, and a line shows the view's class, its resource entry
 * name, and its text or content description.
 */
package com.tallezo.videochat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and prints what its screen shows: run with mvn -q test -Dtest=Start. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        print(Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content), "");
    }

    private static void print(View v, String indent) {
        // A view without an id prints no name. An id that is not a resource would make
        // getResourceEntryName throw.
        String id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        System.out.println(indent + v.getClass().getSimpleName() + id + (text == null ? "" : " \"" + text + "\""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
