package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository

/**
 * Keeps the room repository but defines no methods of its own.
 */
class GetRoomNameUseCaseImpl(
    private val roomRepository: RoomRepository
) : GetRoomNameUseCase
