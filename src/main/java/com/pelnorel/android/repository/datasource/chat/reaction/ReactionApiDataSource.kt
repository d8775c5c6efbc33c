/*
 * Declares the suspend call that loads the reaction type list as a Result.
 */
package com.pelnorel.android.repository.datasource.chat.reaction

/**
 * API からデータを取得
 */
interface ReactionApiDataSource {

    suspend fun getReactionTypes(): Result<ReactionTypesResponse>
}
