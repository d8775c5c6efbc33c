package com.pelnorel.android.shard.usecase

/**
 * UseCase - StartPelnorelLive
 */
interface StartPelnorelLiveUseCase {

    /**
     * Sets which members take part in a room's Pelnorel Live.
     */
    suspend fun execute(
        roomId: Long,
        members: List<PelnorelLiveMember>,
        enabled: Boolean
    ): Result<Unit>
}
