package com.android.launcher8

import common.AdAwareActivity

// Base of the launcher's screens
open class BaseActivity : AdAwareActivity()
