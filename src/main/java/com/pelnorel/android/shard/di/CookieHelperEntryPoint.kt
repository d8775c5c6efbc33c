/*
 * Lets code outside Hilt injection obtain CookieHelper from the singleton component through
 * EntryPointAccessors.fromApplication.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.helper.CookieHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CookieHelperEntryPoint {
    fun getCookieHelper(): CookieHelper
}
