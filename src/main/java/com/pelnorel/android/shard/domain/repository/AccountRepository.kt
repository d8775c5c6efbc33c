/*
 * Gives account access: five getters are synchronous, while fetchAccountId and verifyAccount
 * suspend and wrap their outcomes in Result.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.PelnorelId
import com.pelnorel.android.shard.model.Plan

interface AccountRepository {
    fun getAccessToken(): String
    fun getMyId(): Long
    fun isLoggedIn(): Boolean
    fun getName(): String
    fun getPlan(): Plan
    suspend fun fetchAccountId(): Result<PelnorelId>
    suspend fun verifyAccount(pelnorelId: PelnorelId): Result<Boolean>
}
