package com.pelnorel.android.core.ext

import android.os.Build

/**
 * True on API level 29 and above.
 */
fun isAndroidQOrLater(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
