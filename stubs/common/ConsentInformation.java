// Stand-in for the ad-consent service: the status stays in the app's preferences.
package common;

public class ConsentInformation {

    public interface OnFailureListener {
        void onFailure(Exception error);
    }

    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;
    public final Object lock = new Object();
    public boolean requestInProgress;
    public ConsentRequest requestParameters;
    public final ConsentRequester requester = new ConsentRequester(this);

    public boolean canRequestAds() {
        int status = PreferencesHolder.preferences.getInt("consent_status", 0);
        return status == NOT_REQUIRED || status == OBTAINED;
    }
}
