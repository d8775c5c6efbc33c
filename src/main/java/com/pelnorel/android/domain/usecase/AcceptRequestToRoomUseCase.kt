/*
 * Declares accepting join requests to a room for a list of accounts, with an invitation message.
 */
package com.pelnorel.android.domain.usecase

interface AcceptRequestToRoomUseCase {
    suspend fun execute(roomId: Long, accountIds: List<Long>, invitationMessage: String): Result<Unit>
}
