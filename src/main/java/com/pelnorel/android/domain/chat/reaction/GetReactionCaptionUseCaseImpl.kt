/*
 * Finds a caption by reading every reaction type from the repository, which must be a
 * ReactionRepositoryImpl for the cast to succeed, and comparing only the type field, so other
 * fields of the argument play no part.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.ReactionRepository
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionRepositoryImpl

/**
 * リアクションのキャプションを取得するユースケース実装
 *
 * リポジトリ実装に委譲します。
 */
class GetReactionCaptionUseCaseImpl(
    private val reactionRepository: ReactionRepository
) : GetReactionCaptionUseCase {

    /**
     * 指定されたReactionTypeに対応するcaptionを取得します
     *
     * @param reactionType リアクションタイプ
     * @return caption文字列（見つからない場合は空文字）
     */
    override suspend fun execute(reactionType: ReactionType): String {
        // typeが一致するリアクションタイプのキャプションを取得
        val allReactionTypes = (reactionRepository as ReactionRepositoryImpl).getAllReactionTypes()
        // find stops at the first match, so if two entries share a type the earlier one's caption
        // wins; for example, entries A:"x" then A:"y" give "x".
        return allReactionTypes.find { it.type == reactionType.type }?.caption ?: ""
    }
}
