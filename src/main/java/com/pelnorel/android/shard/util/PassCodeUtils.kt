package com.pelnorel.android.shard.util

/**
 * Stores the passcode lock's switches. It is implemented by PassCodeUtilsImpl.
 */
interface PassCodeUtils {
    /**
     * While set, the passcode screen is not shown again, as after a configuration change.
     */
    fun setPreventPassCodeEnabled(isPreventPassCode: Boolean)

    /**
     * Set while an external app (a browser, a viewer) is in front of this one.
     */
    fun setVisibleExternalApps(previewMode: Boolean)
}
