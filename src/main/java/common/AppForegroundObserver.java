/*
 * RemoteConfigRefresher sets isRemoteConfigReady only after it activates a config, so until then
 * every ON_START queues another refresh; ON_STOP does nothing here.
 */
package common;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

// Coming to the foreground retries a remote config that is not active yet
public class AppForegroundObserver implements LifecycleEvent.Observer {

    private final MyApplication app;

    public AppForegroundObserver(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onEvent(LifecycleEvent.Event event) {
        if (event == LifecycleEvent.Event.ON_START && !app.isRemoteConfigReady.get()) {
            RemoteConfigRefresher.refresh();
        }
    }
}
