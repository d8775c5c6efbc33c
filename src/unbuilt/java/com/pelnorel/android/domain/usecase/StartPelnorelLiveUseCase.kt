package com.pelnorel.android.domain.usecase

interface StartPelnorelLiveUseCase {
    suspend fun execute(roomId: Long, accountIds: List<Long>, isStartLive: Boolean): Result<String>
}
