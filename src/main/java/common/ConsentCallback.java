/*
 * When run, sets the app's consent flag if the consent status allows ads. It never sets the flag
 * to false, so a status that forbids ads leaves any earlier true in place.
 */
package common;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

public class ConsentCallback implements Runnable {

    private final MyApplication app;
    private final ConsentInformation consentInformation;

    public ConsentCallback(MyApplication app, ConsentInformation consentInformation) {
        this.app = app;
        this.consentInformation = consentInformation;
    }

    @Override
    public void run() {
        if (consentInformation.canRequestAds()) {
            app.isConsentGiven.set(true);
        }
    }
}
