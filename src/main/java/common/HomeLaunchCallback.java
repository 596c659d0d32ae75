package common;

// Hands the end of the launch ad on to the caller's callback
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
