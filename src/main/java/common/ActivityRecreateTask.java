/*
 * A Runnable that calls recreate on its activity, so the platform rebuilds that screen when it
 * runs.
 */
package common;

import android.app.Activity;

public class ActivityRecreateTask implements Runnable {

    private final Activity activity;

    public ActivityRecreateTask(int id, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recreate();
    }
}
