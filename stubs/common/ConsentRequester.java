// Stand-in for the ad-consent service: with no server to ask, consent is not required.
package common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentRequester {

    // Runs a request on the main thread, after the caller returns
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
    final ConsentInformation information;

    ConsentRequester(ConsentInformation information) {
        this.information = information;
    }

    int request(Activity activity) {
        if (activity.isFinishing()) {
            throw new IllegalStateException("No consent form can be shown on a finishing screen");
        }
        return ConsentInformation.NOT_REQUIRED;
    }
}
