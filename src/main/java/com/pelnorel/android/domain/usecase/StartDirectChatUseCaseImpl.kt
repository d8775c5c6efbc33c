/*
 * Starts a direct chat through RoomRepository using the absolute value of the target ID.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

import kotlin.math.abs

class StartDirectChatUseCaseImpl(
    private val roomRepository: RoomRepository,
) : StartDirectChatUseCase {
    /**
     * Example: -42 becomes 42, but abs(Long.MIN_VALUE) overflows and stays negative.
     */
    suspend fun execute(targetAccountId: Long) =
        // 送り先のアカウントIDは絶対値にして渡す
        roomRepository.startDirectChat(abs(targetAccountId))
}
