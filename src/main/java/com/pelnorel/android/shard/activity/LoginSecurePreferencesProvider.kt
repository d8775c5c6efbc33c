/*
 * Builds a new SecurePreferences on the application context each time it is called, returned as
 * Any, so callers must cast it.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.misc.SecurePreferences
import com.pelnorel.android.shard.CwApplication

object LoginSecurePreferencesProvider : () -> Any
{
    override fun invoke(): Any
    {
        return SecurePreferences(CwApplication.context())
    }
}
