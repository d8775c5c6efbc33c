/*
 * Declares a suspending operation that takes a room and account ids and yields a Result of
 * CwLiveStart.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.CwLiveStart

interface StartPelnorelLiveUseCase {
    suspend fun execute(roomId: Long, accountIds: List<Long>, isStartLive: Boolean): Result<CwLiveStart>
}
