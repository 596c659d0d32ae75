// Stand-in for the crash-reporting service.
package common;

public class FirebaseHolder {
    public final CrashlyticsSettings settings = new CrashlyticsSettings();
}
