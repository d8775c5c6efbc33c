/*
 * Declares a single no-argument operation, openContactLimitHelp.
 */
package com.pelnorel.android.shard.helper

interface ContactLimitHelpLauncher {
    fun openContactLimitHelp()
}
