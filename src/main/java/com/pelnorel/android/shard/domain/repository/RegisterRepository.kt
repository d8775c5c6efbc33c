/*
 * Declares one suspend pre-registration from an IdToken, yielding a String in Result.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.IdToken

interface RegisterRepository {
    suspend fun preRegisterByIdToken(token: IdToken): Result<String>
}
