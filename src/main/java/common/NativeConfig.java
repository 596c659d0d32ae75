package common;

import android.os.Build;

public class NativeConfig {
    // 1 when the device's first ABI is armeabi-v7a, else 0
    public static final int abiCode = "armeabi-v7a".equals(Build.SUPPORTED_ABIS[0]) ? 1 : 0;
}
