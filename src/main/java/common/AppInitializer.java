package common;

public class AppInitializer {
    // Registers the app as the remote config's realtime listener
    public static void init(AppCallbacks app) {
        RemoteConfigManager.getInstance().realtimeListener = app;
    }
}
