// Stand-in for the remote-config SDK's settings.
package common;

public class RemoteConfigSettings {

    public final long fetchInterval;

    public RemoteConfigSettings(Builder builder) {
        fetchInterval = builder.fetchInterval;
    }

    public static class Builder {

        // Seconds between fetches, twelve hours unless set
        private long fetchInterval = 43200L;

        public void setFetchInterval(long seconds) {
            fetchInterval = seconds;
        }
    }
}
