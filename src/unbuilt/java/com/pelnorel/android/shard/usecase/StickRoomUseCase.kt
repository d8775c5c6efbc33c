package com.pelnorel.android.shard.usecase

/**
 * Declares no members. execute exists only on StickRoomUseCaseImpl, not here.
 */
interface StickRoomUseCase {
}
