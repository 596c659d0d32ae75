/*
 * Callback that an ad calls when it closes.
 */
package common;

public interface AdCallback {
    void onAdClosed();
}
