/*
 * refresh only queues its work on RemoteConfigManager's executor and returns. That work updates
 * the manager's lastFetch, fetched and active fields and finally sets the app's
 * isRemoteConfigReady.
 */
package common;

import android.os.SystemClock;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteConfigRefresher {

    // Fetches at most once an interval, then activates the defaults overlaid by what was fetched
    public static void refresh() {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        manager.executor.execute(() -> {
            long now = SystemClock.elapsedRealtime();
            // fetchInterval counts seconds against milliseconds since boot, so 720 allows a new
            // fetch only 720000 ms after the last one; a lastFetch of 0 means no fetch has
            // succeeded yet.
            if (manager.lastFetch == 0 || now - manager.lastFetch >= manager.settings.fetchInterval * 1000) {
                try {
                    manager.fetched.putAll(RemoteConfigBackend.fetch());
                    manager.lastFetch = now;
                } catch (RemoteConfigFetchException e) {
                    AppLogger.logger.error(e, "Remote config fetch failed");
                    // lastFetch, active and the ready flag stay as they were, so the next refresh
                    // tries to fetch again.
                    return;
                }
            }
            Map<String, String> active = new HashMap<>();
            for (Iterator<String> keys = manager.client.defaults.configs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                active.put(key, manager.client.defaults.configs.optString(key));
            }
            active.putAll(manager.fetched);
            manager.active = active;
            MyApplication.instance.isRemoteConfigReady.set(true);
        });
    }
}
