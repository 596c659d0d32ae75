// Stand-in for the Google ad SDK's ad screen.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Empty here, while the Google Mobile Ads AdActivity displays the ad.
 */
public class AdActivity extends Activity {
}
