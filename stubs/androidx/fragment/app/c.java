/*
 * Makes Fragment's onCreate, onCreateView, onAttach, onRequestPermissionsResult, onResume, onPause
 * and onDestroy final, so subclasses hook in only through the short-named methods, whereas
 * androidx Fragment lets them override those callbacks directly.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stub: the release build's shrunk name for androidx's Fragment. Fragment's callbacks hand on to
 * the shrunk names that the app overrides, and those hand back to Fragment's own.
 */
public class c extends Fragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        a(context);
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        w();
    }

    public void w() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        x();
    }

    public void x() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        C();
    }

    public void C() {
        super.onDestroy();
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public final void b(Bundle args) {
        setArguments(args);
    }

    public final Bundle g() {
        return getArguments();
    }

    public final int d() {
        return getId();
    }
}
