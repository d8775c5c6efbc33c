/*
 * Declares a keyword message search that takes an optional cursor, plus a hasResults query.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.type.MessageMap

interface MessageSearchUseCase {
  suspend fun searchMessage(keyword: String, cursor: Long?): Result<Pair<MessageMap, List<String>>>
  fun hasResults(): Boolean
}
