/*
 * Declares suspending existence checks for a PelnorelId. The @Throws on existOrThrow lets Java
 * callers see Exception declared.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.PelnorelId

/**
 * Whether a Pelnorel ID is taken.
 */
interface PelnorelIdExistenceService {

    suspend fun exist(pelnorelId: PelnorelId): Boolean

    @Throws(Exception::class)
    suspend fun existOrThrow(pelnorelId: PelnorelId): Boolean
}
