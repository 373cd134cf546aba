/*
 * Mirrors lifecycle visibility into GlobalEvents: onStart sets the show flag to false and onStop
 * sets it to true, so the flag is true while the owner is stopped.
 */
package app.billing;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.translate.GlobalEvents;

public final class VisibilityObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("tagDataShow", "onStart");
        GlobalEvents.INSTANCE.setShow(false);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("tagDataShow", "onStop");
        GlobalEvents.INSTANCE.setShow(true);
    }
}
