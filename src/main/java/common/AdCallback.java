package common;

public interface AdCallback {
    // Called when the launch ad is over: shown and closed, or none to show
    void onAdClosed();
}
