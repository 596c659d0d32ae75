/*
 * Forwards the ad's close to the wrapped callback; a null callback throws NullPointerException
 * when the ad closes.
 */
package common;

public class HomeLaunchCallback implements AdCallback {

    private final AdCallback callback;

    public HomeLaunchCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }
}
