/*
 * Declares a suspending lookup of the join-request users for a room id.
 */
package com.pelnorel.android.domain.joinrequest

interface GetJoinRequestsUseCase {
    suspend fun execute(roomId: Long): List<JoinRequestUser>
}
