/*
 * Contract that suspends and returns ReactionWithUser entries for reaction types, which callers
 * must pass as an ArrayList.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.model.ReactionWithUser

/**
 * リアクションとユーザー情報を取得するユースケース
 */
interface GetReactionWithUserUseCase {
    suspend fun fetchReactionsWithUsers(arg: ArrayList<ReactionType>): List<ReactionWithUser>
}
