/*
 * Makes the application RemoteConfigManager's listener for realtime config updates.
 */
package common;

public class AppInitializer {
    public static void init(AppCallbacks app) {
        RemoteConfigManager.getInstance().realtimeListener = app;
    }
}
