// Stand-in for the crash-reporting service's settings.
package common;

import android.content.SharedPreferences;

public class CrashlyticsSettings {

    public final Object lock = new Object();
    public final SharedPreferences preferences = PreferencesHolder.preferences;
    public boolean enabledOverride;
    public Boolean enabledValue;
    public boolean isResultSet;
    public ResultTask<Void> task = new ResultTask<>();

    public boolean isCollectionEnabled() {
        return enabledValue != null ? enabledValue : preferences.getBoolean("firebase_crashlytics_collection_enabled", true);
    }
}
