/*
 * Registers Tink's AEAD primitives; a failure reaches the caller as GeneralSecurityException.
 */
package common;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public class CipherRegistrar {
    public static void register() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
