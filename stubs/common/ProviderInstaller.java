// Stand-in for Play services' security-provider update: checks the platform's TLS.
package common;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class ProviderInstaller {
    public static void install() throws NoSuchAlgorithmException {
        SSLContext.getDefault();
    }
}
