/*
 * Contract turning a ReactionType into caption text; it suspends and its result is never null.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType

/**
 * リアクションのキャプションを取得するユースケース
 *
 * 指定されたReactionTypeとtypeが一致するリアクションタイプのcaptionを取得します。
 */
interface GetReactionCaptionUseCase {
    suspend fun execute(reactionType: ReactionType): String
}
