// Stand-in for the ad-consent service.
package common;

import android.content.Context;

public class ConsentInformationProvider {

    private static final ConsentInformationProvider instance = new ConsentInformationProvider();
    private final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformationProvider getInstance(Context context) {
        return instance;
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }
}
