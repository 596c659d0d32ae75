/*
 * Screen base that ActivityTracker adds to the app's active list.
 */
package common;

import android.app.Activity;

public class AdAwareActivity extends Activity implements ResumedActivityHolder {
}
