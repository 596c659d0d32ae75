package common;

import android.app.Activity;

// Base of the app's screens; the app tracks them while they are alive
public class AdAwareActivity extends Activity implements ResumedActivityHolder {
}
