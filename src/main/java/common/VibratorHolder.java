package common;

import android.os.Vibrator;

public class VibratorHolder {
    public static Vibrator vibrator;
}
