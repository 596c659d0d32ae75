/*
 * Applies a dark-mode choice or a language, then recreates every screen through MyApplication's
 * recreateActivities so the change shows.
 */
package common;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Build;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

import java.util.Locale;

public class AppThemeManager {

    public interface Listener {
        void onThemeChanged();
    }

    public static final Listener instance = () -> MyApplication.instance.recreateActivities();

    // 0, 1, 2: follow the system, light, dark; -1 (nothing saved) follows the system
    public static void setDarkModeIndex(int index) {
        // The index is passed on as the night-mode constant itself, so 1 is MODE_NIGHT_NO and 2 is
        // MODE_NIGHT_YES; below API 31 no mode is set, but screens are still recreated.
        if (Build.VERSION.SDK_INT >= 31) {
            MyApplication.instance.getSystemService(UiModeManager.class)
                    .setApplicationNightMode(index < 0 ? UiModeManager.MODE_NIGHT_AUTO : index);
        }
        instance.onThemeChanged();
    }

    public static void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = MyApplication.instance.getResources().getConfiguration();
        configuration.setLocale(locale);
        MyApplication.instance.getResources().updateConfiguration(configuration, null);
        instance.onThemeChanged();
    }
}
