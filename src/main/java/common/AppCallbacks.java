/*
 * Application hooks for showing the launch ad in a container and for hearing realtime config
 * updates or their failures.
 */
package common;

import android.widget.FrameLayout;

import com.android.launcher8.BaseActivity;

public interface AppCallbacks {
    void showLaunchAd(BaseActivity activity, FrameLayout container, AdCallback callback);

    void onRealtimeConfigUpdate();

    void onConfigUpdateFailed(RemoteConfigFetchException exception);
}
