/*
 * Fetches rooms for a set of ids via RoomRepositoryImpl.fetchMultiple; execute is absent from the
 * interface, so callers need this concrete type.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

class GetMultipleRoomsUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetMultipleRoomsUseCase {

    suspend fun execute(roomIds: Set<Long>) =
        (roomRepository as RoomRepositoryImpl).fetchMultiple(roomIds)
}
