/*
 * Passes all three arguments unchanged to startPelnorelLive and returns the repository's Result as
 * is, whether it holds a success or a failure.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

class StartPelnorelLiveUseCaseImpl(private val pelnorelLiveRepository: PelnorelLiveRepository) : StartPelnorelLiveUseCase {

    override suspend fun execute(roomId: Long, accountIds: List<Long>, isStartLive: Boolean) =
        pelnorelLiveRepository.startPelnorelLive(roomId, accountIds, isStartLive)
}
