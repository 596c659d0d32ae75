// Stand-in for the Audience Network ad screen.
package com.facebook.ads;

import android.app.Activity;

/**
 * Empty here, while the Audience Network activity displays the ad.
 */
public class AudienceNetworkActivity extends Activity {
}
