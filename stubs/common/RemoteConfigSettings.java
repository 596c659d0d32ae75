// Stand-in for the remote-config SDK's settings.
package common;

public class RemoteConfigSettings {

    public final long fetchInterval;

    public RemoteConfigSettings(Builder builder) {
        fetchInterval = builder.fetchInterval;
    }

    public static class Builder {

        private long fetchInterval = 43200L;

        public void setFetchInterval(long seconds) {
            fetchInterval = seconds;
        }
    }
}
