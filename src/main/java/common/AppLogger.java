/*
 * Formats with String.format and writes to logcat under the tag AppLogger, where the tests look
 * for exact messages.
 */
package common;

import android.util.Log;

public class AppLogger {

    public static final AppLogger logger = new AppLogger();

    public void info(String format, Object... args) {
        Log.i("AppLogger", String.format(format, args));
    }

    public void error(Throwable throwable, String format, Object... args) {
        Log.e("AppLogger", String.format(format, args), throwable);
    }
}
