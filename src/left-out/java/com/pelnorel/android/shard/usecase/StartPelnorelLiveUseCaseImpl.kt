/*
 * Starts or stops a room's Pelnorel Live for the given members by passing all three arguments
 * unchanged to the repository and returning its Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PelnorelLiveRepository

class StartPelnorelLiveUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : StartPelnorelLiveUseCase {

    override suspend fun execute(
        roomId: Long,
        members: List<PelnorelLiveMember>,
        enabled: Boolean
    ): Result<Unit> =
        pelnorelLiveRepository.updateLiveMembers(roomId, members, enabled)
}
