// Stand-in for the remote-config SDK: puts settings in force.
package common;

public class ConfigSettingsTask implements Runnable {

    private final RemoteConfigManager manager;
    private final RemoteConfigSettings settings;

    public ConfigSettingsTask(RemoteConfigManager manager, RemoteConfigSettings settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public void run() {
        manager.settings = settings;
    }
}
