/*
 * Shared preferences for the whole app, set by BaseApplication.onCreate and null before it runs.
 */
package common;

import android.content.SharedPreferences;

public class PreferencesHolder {
    public static SharedPreferences preferences;
}
