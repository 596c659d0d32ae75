/*
 * Open base screen class; as an AdAwareActivity, ActivityTracker lists each instance.
 */
package com.android.launcher8

import common.AdAwareActivity

open class BaseActivity : AdAwareActivity()
