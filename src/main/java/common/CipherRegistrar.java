package common;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public class CipherRegistrar {
    // Registers Tink's AEAD ciphers
    public static void register() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
