/*
 * Passes the live id straight to the live repository and returns whatever its receive call yields.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

class ReceivePelnorelLiveUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : ReceivePelnorelLiveUseCase {
    override suspend fun execute(liveId: String) =
        pelnorelLiveRepository.receivePelnorelLive(liveId)
}
