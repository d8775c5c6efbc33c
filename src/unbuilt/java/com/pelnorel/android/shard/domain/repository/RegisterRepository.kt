package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.IdToken

interface RegisterRepository {
    suspend fun preRegisterByIdToken(token: IdToken): Result<String>
    /**
     * A success carries a String; the token goes in as the typed IdToken.
     */
    suspend fun registerIdToken(idToken: IdToken): Result<String>
}
