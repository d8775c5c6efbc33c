/*
 * Hands the same room id and mute flag to the live repository's joinable call and returns its
 * Result unchanged, adding no logic of its own.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

internal class FetchPelnorelLiveJoinableUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : FetchPelnorelLiveJoinableUseCase {
    override suspend fun fetchPelnorelLiveJoinable(roomId: String, videoMuted: Boolean) =
        pelnorelLiveRepository.fetchPelnorelLiveJoinable(roomId, videoMuted)
}
