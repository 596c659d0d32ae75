/*
 * Sets the shared preferences at startup; PreferencesHolder.preferences is null until this
 * onCreate has run.
 */
package common;

import android.app.Application;
import android.preference.PreferenceManager;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferencesHolder.preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
