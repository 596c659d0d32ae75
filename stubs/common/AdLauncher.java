// Stand-in for the launch ad: a placeholder named after its placement; a tap ends the ad.
package common;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdLauncher {
    public static void launch(Activity activity, FrameLayout container, String placement, AdCallback callback) {
        TextView placeholder = new TextView(activity);
        placeholder.setText(placement);
        placeholder.setOnClickListener(view -> callback.onAdClosed());
        container.addView(placeholder);
    }
}
