/*
 * Adds Bouncy Castle once, as the lowest-priority provider; later calls find it and do nothing.
 */
package common;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

public class SecurityProvider {
    public static void install() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
