/*
 * Declares a single suspending lookup of a user's ConnectType by userId.
 */
package com.pelnorel.android.domain.contact

interface GetContactConnectTypeUseCase {
    suspend fun execute(
        userId: Long,
    ): ConnectType
}
