/*
 * Application lifecycle callbacks that keep the app's list of live AdAwareActivity screens. They
 * also count started screens to send app-wide events through AppLifecycleRegistry: ON_START when
 * the count leaves zero while the app is marked as in the background, and ON_STOP when the count
 * reaches zero and still reads zero when the posted check runs.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private final MyApplication app;
    private int started;
    /**
     * Starts true, so the very first screen to start sends ON_START.
     */
    private boolean inBackground = true;

    public ActivityTracker(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof AdAwareActivity) {
            app.activeActivities.add((AdAwareActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1 && inBackground) {
            inBackground = false;
            AppLifecycleRegistry.instance.dispatcher.dispatch(LifecycleEvent.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    // Posted, so that a screen replaced by another is no trip to the background
    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            // AppLifecycleRegistry's handler must be assigned before any screen stops, or this
            // throws NullPointerException.
            AppLifecycleRegistry.instance.handler.post(() -> {
                if (started == 0 && !inBackground) {
                    inBackground = true;
                    AppLifecycleRegistry.instance.dispatcher.dispatch(LifecycleEvent.Event.ON_STOP);
                }
            });
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        app.activeActivities.remove(activity);
    }
}
