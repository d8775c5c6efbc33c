package com.pelnorel.android.core

/**
 * Build-time values and the servers' base addresses; BuildConfigProviderImpl gives them.
 */
interface BuildConfigProvider {

    val isDebug: Boolean

    /** The gateway's host, as its cookies name their domain. */
    val apiBaseDomain: String

    /** The web pages' host, as their cookies name their domain. */
    val webBaseDomain: String

    fun getCwBaseUrl(): String

    fun getKcwBaseUrl(): String

    /** Ends at "lang=", so a language code is appended. */
    val deleteAccountUrl: String

    val admobBannerId: String

    val pelnorelBotId: Long
}
