/*
 * abiCode is 1 when the device's first ABI is armeabi-v7a and 0 otherwise, fixed at class load.
 */
package common;

import android.os.Build;

public class NativeConfig {
    public static final int abiCode = "armeabi-v7a".equals(Build.SUPPORTED_ABIS[0]) ? 1 : 0;
}
