// Stand-in for the ad-consent service: makes the request.
package common;

import android.app.Activity;

public class ConsentRequestTask implements Runnable {

    private final ConsentRequester requester;
    private final Activity activity;
    private final Runnable onDone;
    private final ConsentInformation.OnFailureListener onError;

    public ConsentRequestTask(ConsentRequester requester, Activity activity, ConsentRequest request,
                              Runnable onDone, ConsentInformation.OnFailureListener onError) {
        this.requester = requester;
        this.activity = activity;
        this.onDone = onDone;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            PreferencesHolder.preferences.edit().putInt("consent_status", requester.request(activity)).apply();
            requester.information.requestInProgress = false;
            onDone.run();
        } catch (RuntimeException e) {
            requester.information.requestInProgress = false;
            onError.onFailure(e);
        }
    }
}
