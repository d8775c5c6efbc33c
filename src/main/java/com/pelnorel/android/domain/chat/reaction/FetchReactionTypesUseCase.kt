/*
 * Contract for fetching reaction types that reports only success or failure through Result<Unit>.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType

/**
 * リアクションタイプ取得のユースケース
 */
interface FetchReactionTypesUseCase {
    suspend fun execute(): Result<Unit>
}
