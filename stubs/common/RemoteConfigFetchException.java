// Stand-in for the remote-config SDK.
package common;

public class RemoteConfigFetchException extends Exception {
    public RemoteConfigFetchException(String message) {
        super(message);
    }
}
