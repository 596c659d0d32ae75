// Stand-in for the remote-config server.
package common;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigBackend {

    public static final Map<String, String> parameters = new HashMap<>();
    public static volatile boolean reachable = true;

    public static synchronized Map<String, String> fetch() throws RemoteConfigFetchException {
        if (!reachable) {
            throw new RemoteConfigFetchException("Remote config backend unreachable");
        }
        return new HashMap<>(parameters);
    }

    // Pushes them to the client and tells its realtime listener
    public static synchronized void publish(Map<String, String> values) {
        parameters.putAll(values);
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        manager.executor.execute(() -> {
            manager.fetched.putAll(values);
            manager.realtimeListener.onRealtimeConfigUpdate();
        });
    }
}
