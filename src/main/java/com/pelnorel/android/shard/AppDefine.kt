package com.pelnorel.android.shard

/**
 * Names the app gives its bindings.
 */
object AppDefine {
    object SecurePrefs {
        /** The qualifier of the encrypted preferences. */
        const val TAG = "SecurePrefs"
    }
}
