// Stand-in for the remote-config SDK: the defaults store.
package common;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class RemoteConfigClient {

    public volatile ConfigContainer defaults;

    public ResultTask<ConfigContainer> setDefaults(ConfigContainer container) {
        defaults = container;
        return TaskUtils.markComplete(container);
    }
}
