/*
 * Serves reaction type lookups by casting the stored provider back to ReactionApiProviderImpl and
 * returning that call's result unchanged.
 */
package com.pelnorel.android.datasource.remote.chat.reaction

import com.pelnorel.android.datasource.remote.common.api.ReactionApiProvider
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionApiDataSource
import com.pelnorel.android.shard.network.apiprovider.ReactionApiProviderImpl

/**
 * ReactionApiDataSource の実装
 */
class ReactionApiDataSourceImpl(
    reactionApiProvider: ReactionApiProviderImpl
) : ReactionApiDataSource {

    /**
     * Held under the interface type; getReactionTypes casts it back to the concrete class.
     */
    private val reactionApiProvider: ReactionApiProvider = reactionApiProvider

    /**
     * リアクションタイプ一覧を取得する。
     */
    override suspend fun getReactionTypes() =
        (reactionApiProvider as ReactionApiProviderImpl).getReactionTypes()
}
