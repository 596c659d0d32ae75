// Stand-in for the remote-config SDK.
package common;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteConfigManager {

    private static RemoteConfigManager instance;
    private final MyApplication app = MyApplication.instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final RemoteConfigClient client = new RemoteConfigClient();
    public volatile RemoteConfigSettings settings = new RemoteConfigSettings(new RemoteConfigSettings.Builder());
    public final Map<String, String> fetched = new HashMap<>();
    public volatile Map<String, String> active = new HashMap<>();
    public long lastFetch;
    public AppCallbacks realtimeListener;

    // One per app
    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null || instance.app != MyApplication.instance) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
