/*
 * Fetches reaction types by delegating to the reaction repository's fetchReactionTypes and
 * returning its Result<Unit>, so callers get no types back from this call.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.ReactionRepository
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionRepositoryImpl

/**
 * リアクションタイプを取得するユースケース実装
 *
 * リポジトリ実装に委譲します。
 */
class FetchReactionTypesUseCaseImpl(
    private val reactionRepository: ReactionRepository
) : FetchReactionTypesUseCase {

    /**
     * リアクションタイプを取得します
     *
     * @return 取得と保存の結果
     */
    override suspend fun execute(): Result<Unit> {
        // The repository must be a ReactionRepositoryImpl, or this cast throws ClassCastException.
        return (reactionRepository as ReactionRepositoryImpl).fetchReactionTypes()
    }
}
