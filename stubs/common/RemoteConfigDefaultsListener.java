// Stand-in for the remote-config SDK: told when the defaults are set.
package common;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class RemoteConfigDefaultsListener implements ResultTask.OnSuccessListener<ConfigContainer> {

    public RemoteConfigDefaultsListener(int id) {
    }

    @Override
    public void onSuccess(ConfigContainer defaults) {
        AppLogger.logger.info("Remote config defaults set: %s", defaults.configs);
    }
}
