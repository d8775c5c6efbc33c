/*
 * Declares one suspend call that fetches reaction types wrapped in Result.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.chat.reaction.ReactionTypesResponse

interface ReactionApiProvider {

    suspend fun getReactionTypes(): Result<ReactionTypesResponse>
}
