/*
 * Sends a crypto failure to CrashReporter as a report.
 */
package common;

public class CryptoErrorLogger {
    public static void log(Throwable throwable) {
        CrashReporter.getInstance().log(throwable);
    }
}
