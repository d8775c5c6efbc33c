/*
 * Fetches a nonce and pre-registers from an ID token, both as string Results.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.IdToken

interface RegisterUseCase {
    suspend fun getNonce(): Result<String>
    suspend fun preRegisterByIdToken(idToken: IdToken): Result<String>
}
