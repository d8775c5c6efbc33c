package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.RoomRepository
import javax.inject.Inject

/**
 * A implementation of [UpdateHasDraftMessageUseCase]
 *
 * param[roomRepository] a room repository
 */
class UpdateHasDraftMessageUseCaseImpl @Inject constructor(
    internal val roomRepository: RoomRepository
) : UpdateHasDraftMessageUseCase
