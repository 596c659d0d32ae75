// Stand-in for the crash-reporting service: keeps the reports it is sent and logs each.
package common;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReporter {

    private static CrashReporter instance;
    public final FirebaseHolder firebaseHolder = new FirebaseHolder();
    public final List<Throwable> reports = new CopyOnWriteArrayList<>();

    // One per app, known by its preferences
    public static synchronized CrashReporter getInstance() {
        if (instance == null || instance.firebaseHolder.settings.preferences != PreferencesHolder.preferences) {
            instance = new CrashReporter();
        }
        return instance;
    }

    // Sent once collection is on
    public void log(Throwable throwable) {
        firebaseHolder.settings.task.addOnSuccessListener(DirectExecutor.INSTANCE, result -> {
            reports.add(throwable);
            Log.e("CrashReporter", "Report sent", throwable);
        });
    }
}
