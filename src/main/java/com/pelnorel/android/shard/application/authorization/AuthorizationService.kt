package com.pelnorel.android.shard.application.authorization

/**
 * Whether the current account is logged in on this device.
 */
interface AuthorizationService {

    fun isAuthorized(): Boolean
}
