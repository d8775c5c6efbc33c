/*
 * fetchReactionTypes reports only success or failure, and both reaction lists are read
 * synchronously.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.ReactionType

interface ReactionRepository {
    suspend fun fetchReactionTypes(): Result<Unit>
    fun getAllReactionTypes(): List<ReactionType>
    fun getPresetReactionTypes(): List<ReactionType>
}
