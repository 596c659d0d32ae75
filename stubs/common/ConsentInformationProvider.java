// Stand-in for Google's ad-consent service.
package common;

import android.content.Context;

public class ConsentInformationProvider {

    private static ConsentInformationProvider instance;
    private final ConsentInformation consentInformation;

    private ConsentInformationProvider(Context app) {
        consentInformation = new ConsentInformation(app);
    }

    // One per app
    public static synchronized ConsentInformationProvider getInstance(Context context) {
        if (instance == null || instance.consentInformation.app != context.getApplicationContext()) {
            instance = new ConsentInformationProvider(context.getApplicationContext());
        }
        return instance;
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }
}
