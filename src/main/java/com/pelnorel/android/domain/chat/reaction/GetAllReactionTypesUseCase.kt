/*
 * Contract for listing all reaction types, callable as useCase() through invoke.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType

/**
 * リアクションタイプを取得するユースケース
 */
interface GetAllReactionTypesUseCase {
    operator fun invoke(): List<ReactionType>
}
